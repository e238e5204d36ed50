/*
 * Plays document upload sessions through DartSide.play, answering each file picker with a 'result'
 * line that names an example file, and checks the printed text. The passport helper runs the start
 * call, consent, type choice, one file picked for the front box and the upload tap, then any extra
 * lines the test adds. In these tests examples/photo.png draws an 'Image too small' or declined
 * answer, and examples/document.png is accepted. The output is cut at marker lines so each check
 * sees only the part of the session it concerns.
 */
package com.calvotra.mainapp;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

/**
 * The SDK's upload jobs as the Dart side starts them through the app's engine, against the stand-in server:
 * proofs picked from files, the server's statuses, retry, the skipped address proof and the result.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UploadJobsTest {
    /** The Dart side's start call with a document service (and more request keys); the server takes each reference once. */
    private static String start(String reference, String type, String more) {
        // more is spliced into the request before the document service, so it must start with a
        // comma or be empty; type is the only supported document type.
        return "call shuftipro_sdk start {\"clientId\":\"demo-client\",\"secretKey\":\"demo-secret\","
                + "\"request\":{\"reference\":\"" + reference + "\",\"country\":\"GB\",\"language\":\"EN\",\"verification_mode\":\"any\"" + more + ","
                + "\"document\":{\"supported_types\":[\"" + type + "\"],\"allow_online\":\"0\",\"allow_offline\":\"1\"}},\"config\":{}}";
    }

    /** Consent given, the document type picked, a file picked for the front and the upload button. */
    private static final String[] PASSPORT_FROM = {"permission grant", "wait 2000", "tap sp_v6", "wait 2000", "tap nav_host_fragment/sp_v4",
        "wait 1000", "tap Passport", "wait 1000", "tap inc_upload_dotted_container_1/sp_upload_action_button"};

    /**
     * The 'result' line answers the picker opened by PASSPORT_FROM's last tap; sp_v13 then
     * submits, and 5000 ms lets the upload and status check finish.
     */
    private String passport(String start, String file, String... after) throws Exception {
        List<String> lines = new ArrayList<>(List.of(start));
        lines.addAll(List.of(PASSPORT_FROM));
        lines.addAll(List.of("result " + file, "wait 2000", "tap nav_host_fragment/sp_v13", "wait 5000"));
        lines.addAll(List.of(after));
        return DartSide.play(lines.toArray(new String[0]));
    }

    @Test
    public void frontAndBackFromFilesShowInTheirBoxesAndTheUploadedServiceIsAccepted() throws Exception {
        // The front goes to box 1 and the back to box 0; each upload tap is answered at once by a
        // result line.
        String printed = DartSide.play(start("test-upload", "id_card", ""), "permission grant", "wait 2000", "tap sp_v6", "wait 2000",
                "tap nav_host_fragment/sp_v4", "wait 1000", "tap Id Card", "wait 1000",
                "tap inc_upload_dotted_container_1/sp_upload_action_button", "result examples/document.png", "wait 2000",
                "tap inc_upload_dotted_container_0/sp_upload_action_button", "result examples/document.png", "wait 2000", "views",
                "tap nav_host_fragment/sp_v13", "wait 5000", "views");
        // From the first box to the submitted request body, so the box checks see the view tree
        // printed before submitting.
        String boxes = printed.substring(printed.indexOf("inc_upload_dotted_container_0"), printed.indexOf("\"selected_type\":\"id_card\""));
        // Box 0 must read 'Back side' with a thumbnail, and later box 1 'Front side' with a
        // thumbnail.
        assertTrue(printed, boxes.matches("(?s)inc_upload_dotted_container_0[^\\n]*\\n[^\\n]*\"Back side\"\\s+sp_upload_thumbnail RoundedImageView.*"
                + "inc_upload_dotted_container_1[^\\n]*\\n[^\\n]*\"Front side\"\\s+sp_upload_thumbnail RoundedImageView.*"));
        // A box still waiting for a file would show this text.
        assertFalse(printed, boxes.contains("Tap to upload"));
        assertTrue(printed, printed.contains("\"country\":\"GB\",\"selected_type\":\"id_card\""));
        assertTrue(printed, printed.contains("server: POST / -> 200 {\"error\":false,\"message\":\"Proofs received\",\"services\":{\"document\":\"accepted\"}}"));
        // The status reply lists the front as proof and the back as additional_proof.
        assertTrue(printed, printed.matches("(?s).*server: POST /api/v2/service/status/\\S+ -> 200 \\{\"error\":false,\"service\":\"document\",\"status\":\"accepted\","
                + "\"proofs\":\\[\\{\"name\":\"proof\".*\\{\"name\":\"additional_proof\".*"));
        assertTrue(printed, printed.contains("sp_v18 MaterialTextView \"Verification successful\""));
    }

    @Test
    public void aServiceTheServerMarksForRetryIsRetriedFromTheRetryScreen() throws Exception {
        String printed = passport(start("test-retry", "passport", ""), "examples/photo.png", "views", "tap Try again", "wait 3000",
                "tap inc_upload_dotted_container_1/sp_upload_action_button", "result examples/document.png", "wait 2000",
                "tap nav_host_fragment/sp_v13", "wait 5000", "views");
        // From the status reply that marks the document for retry.
        String retry = printed.substring(printed.indexOf("\"has_retry\":true,\"retry_services\":[\"document\"]"));
        assertTrue(printed, retry.contains("sp_v2 MaterialTextView \"Image too small\""));
        assertTrue(printed, retry.contains("sp_v2 MaterialButton \"Try again\""));
        // After the retry request, the second upload, of document.png, must be accepted.
        String again = retry.substring(retry.indexOf("server: POST /verify/service_retry -> 200 {\"error\":false,\"message\":\"Retry started for document\"}"));
        assertTrue(printed, again.contains("server: POST / -> 200 {\"error\":false,\"message\":\"Proofs received\",\"services\":{\"document\":\"accepted\"}}"));
        assertTrue(printed, again.contains("sp_v18 MaterialTextView \"Verification successful\""));
    }

    @Test
    public void theAddressProofIsSkippedWhenTheDocumentCarriesTheAddress() throws Exception {
        // Adds an address service, and the replace puts an empty address key first in the document
        // object.
        String printed = passport(start("test-skip", "passport", ",\"address\":{\"supported_types\":[\"utility_bill\"]}")
                .replace("\"document\":{", "\"document\":{\"address\":\"\","), "examples/document.png", "views");
        // From the accepted document onward: the address proof is skipped rather than asked for.
        String after = printed.substring(printed.indexOf("\"services\":{\"document\":\"accepted\"}"));
        assertTrue(printed, after.contains("server: POST /verify/save/address/proof -> 200 {\"error\":false,\"message\":\"Address proof skipped\"}"));
        assertTrue(printed, after.contains("{\"status\":\"verification.accepted\""));
        assertTrue(printed, after.contains("sp_v18 MaterialTextView \"Verification successful\""));
    }

    @Test
    public void theResultScreenShowsTheReasonsAndDoneHandsTheResultToTheDartSide() throws Exception {
        // allow_retry is 0, so the declined photo leads straight to the result screen.
        String printed = passport(start("test-result", "passport", ",\"allow_retry\":\"0\""), "examples/photo.png", "views", "tap Done", "wait 2000");
        // The last result fragment printed, i.e. the final screen.
        String screen = printed.substring(printed.lastIndexOf("FRAG_RESULT"));
        assertTrue(printed, screen.contains("sp_v10 MaterialTextView \"Declined\""));
        assertTrue(printed, screen.contains("- MaterialTextView \"The proof is smaller than 200 x 200 pixels.\""));
        assertFalse(printed, screen.contains("Verification successful"));
        // Done hands the declined outcome to Dart, with 0 for the document service.
        assertTrue(printed, printed.contains("reply shuftipro_sdk start: {reference=test-result, verification_data={\"document\":{\"selected_type\":\"passport\","
                + "\"country\":\"GB\"}}, verification_result={\"document\":0}, event=verification.declined"));
        assertTrue(printed, printed.contains("declined_reason=The proof is smaller than 200 x 200 pixels.}"));
    }
}
