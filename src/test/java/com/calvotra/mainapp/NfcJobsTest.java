package com.calvotra.mainapp;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;


/**
 * The SDK's NFC job as the Dart side starts it, against the stand-in servers: the camera is CameraDevice, the NFC
 * module's screen and the chip are the stand-in nfc.shuti.sdk.nfc.NFCActivity, played from a chip file.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NfcJobsTest {
    @Test
    public void chipOpenedWithTheMrzOfTheNfcSocketIsReadBeforeTheUpload() throws Exception {
        String printed = DartSide.play("call shuftipro_sdk start {\"clientId\":\"demo-client\",\"secretKey\":\"demo-secret\","
                + "\"request\":{\"reference\":\"test-nfc\",\"country\":\"GB\",\"language\":\"EN\",\"verification_mode\":\"any\","
                + "\"document\":{\"supported_types\":[\"passport\"],\"document_number\":\"AB1234567\",\"dob\":\"1990-05-17\","
                + "\"expiry_date\":\"2031-01-01\",\"allow_online\":\"1\",\"allow_offline\":\"0\"}},\"config\":{}}",
                "permission grant", "wait 2000", "tap sp_v6", "wait 2000", "tap tv_supportedType", "wait 1000", "tap Passport", "wait 2000",
                "camera examples/document.png", "wait 1500", "camera examples/document.png", "wait 3000", "tap Continue",
                "wait 10000 Hold the chip of document AB1234567 to the back of the phone", "views", "nfc examples/chip.json", "wait 10000 Done",
                "tap Done", "wait 1000");
        assertTrue(printed, printed.matches("(?s).*socket documenttwo frame for test-nfc -> \\{\"reference\":\"test-nfc\",\"result\":\"true\","
                + "\"response\":\\{\"mrz_info\":\\{\"document_number\":\"AB1234567\",.*"
                + "socket log log SPMOB102 \\{\"docNumber\":\"AB1234567\",\"expiry\":\"310101\",\"dob\":\"900517\"}.*"
                + "TextView \"Hold the chip of document AB1234567 to the back of the phone\".*"
                + "server: alert \\{\"attachments\":\\[\\{\"title\":\"NFC Successful\".*\"surname\":\"DOE\".*"));
        // The alert and the upload are sent at the same time: either may reach the server first
        assertTrue(printed, printed.matches("(?s).*SPMOB102 .*"
                + "server: POST / -> 200 \\{\"error\":false,\"message\":\"Proofs received\",\"services\":\\{\"document\":\"accepted\"}}.*"));
        assertTrue(printed, printed.contains("reply shuftipro_sdk start: {reference=test-nfc, verification_data="
                + "{\"document\":{\"selected_type\":\"passport\",\"country\":\"gb\"}}, verification_result={\"document\":1}, event=verification.accepted"));
    }
}
