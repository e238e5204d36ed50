package com.calvotra.mainapp;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

/**
 * The SDK's verification jobs as the Dart side starts them through the app's engine, against the stand-in
 * server. NATIVE graphics gives these tests their own sandbox, whose API clients point at that server.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VerificationJobsTest {
    private static final String START = "call shuftipro_sdk start {\"clientId\":\"demo-client\",\"secretKey\":\"demo-secret\","
            + "\"request\":{\"reference\":\"ref-test\",\"country\":\"GB\",\"language\":\"EN\",\"verification_mode\":\"any\","
            + "\"face\":{}},\"config\":{}}";
    private final List<String> out = new ArrayList<>();

    private String run(String... lines) throws Exception {
        DartSide dart = DartSide.start(out::add);
        for (String line : lines) {
            dart.run(line);
        }
        return String.join("\n", out);
    }

    @Test
    public void startSendsTheRequestAndShowsTheConsentSheetWithTheEncryptedId() throws Exception {
        String printed = run(START, "permission grant", "wait 2000", "views");
        assertTrue(printed, printed.contains("server: POST / -> 200 {\"reference\":\"ref-test\",\"event\":\"request.pending\""));
        assertTrue(printed, printed.contains("server: GET /api/v2/verify/data/"));
        assertTrue(printed, printed.matches("(?s).*tv_encrypted_key MaterialTextView \"\\w{32}\".*"));
    }

    @Test
    public void deniedCameraEndsWithPermissionDeniedToTheDartSide() throws Exception {
        String printed = run(START, "permission deny", "tap sp_v4");
        assertTrue(printed, printed.contains("reply shuftipro_sdk start: {event=permission.denied, required_permissions=android.permission.CAMERA"));
    }
}
