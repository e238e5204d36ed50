/*
 * Runs three scripted sessions under Robolectric. Each builds its request with start() and passes
 * it, along with a step script, to DartSide.play, then searches the printed transcript. The
 * transcript holds server replies, "views" screen dumps and the final start reply. The first
 * session submits a declined sample, retries, and then submits an accepted one. The second reviews
 * document fields, with one of them required and empty, and then fills a business form. The third
 * enters KYB company details with a country picked by search.
 */
package com.calvotra.mainapp;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;


/**
 * The SDK's form jobs (sandbox test IDs, OCR review with the business form, KYB) as the Dart side starts them
 * through the app's engine, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FormJobsTest {
    /** The Dart side's start call with this request; the server takes each reference once. */
    private static String start(String request) {
        // The request is spliced in as raw text, so it must be a complete JSON object. Client id,
        // secret and the empty config are the same for every test.
        return "call shuftipro_sdk start {\"clientId\":\"demo-client\",\"secretKey\":\"demo-secret\",\"request\":" + request + ",\"config\":{}}";
    }

    @Test
    public void declinedTestIdIsDeclinedWithARetryThenAnAcceptedOneIsAccepted() throws Exception {
        String printed = DartSide.play(start("{\"reference\":\"test-ids\",\"country\":\"GB\",\"language\":\"EN\",\"verification_mode\":\"any\",\"enable_realistic_verification_data\":\"1\","
                        + "\"document\":{\"supported_types\":[\"driving_license\",\"passport\"],\"allow_online\":\"0\",\"allow_offline\":\"1\"}}"),
                "permission grant", "wait 2000", "tap sp_v6", "wait 6000",
                "tap sp_test_ids", "wait 1500", "swipe recyclerView left", "wait 500", "tap Declined sample: driving licence", "wait 1000",
                "tap inc_capture_preview_layout_19/sp_v4", "wait 3000", "views",
                "tap Try again", "wait 3000", "tap sp_test_ids", "wait 1500", "tap recyclerView/sp_v1", "wait 1000",
                "tap inc_capture_preview_layout_19/sp_v4", "wait 4000", "views", "tap Done", "wait 1000");
        assertTrue(printed, printed.contains("server: POST / -> 200 {\"error\":false,\"message\":\"Proofs received\",\"services\":{\"document\":\"declined\"}}"));
        assertTrue(printed, printed.contains("- MaterialTextView \"The proof is smaller than 200 x 200 pixels.\""));
        assertTrue(printed, printed.contains("MaterialButton \"Try again\""));
        assertTrue(printed, printed.contains("server: POST / -> 200 {\"error\":false,\"message\":\"Proofs received\",\"services\":{\"document\":\"accepted\"}}"));
        // The request sends country "GB", but the reply's verification_data is expected to hold
        // lower-case "gb".
        assertTrue(printed, printed.contains("reply shuftipro_sdk start: {reference=test-ids, verification_data={\"document\":{\"selected_type\":\"driving_license\",\"country\":\"gb\"}}"));
    }

    @Test
    public void reviewedDocumentFieldsNeedTheEmptyOneThenTheBusinessFormIsPosted() throws Exception {
        // The request has show_ocr_form on, pre-fills first_name as JANE, and leaves
        // document_number and business_name empty. These empty values are what the script later
        // types in. The first "views" dump comes before any Next.
        String printed = DartSide.play(start("{\"reference\":\"test-ocr\",\"country\":\"GB\",\"language\":\"EN\",\"enable_realistic_verification_data\":\"1\","
                        + "\"document\":{\"supported_types\":[\"driving_license\"],\"allow_online\":\"0\",\"allow_offline\":\"1\",\"show_ocr_form\":\"1\","
                        + "\"name\":{\"first_name\":\"JANE\",\"last_name\":\"Doe\"},\"document_number\":\"\"},"
                        + "\"aml_for_businesses\":{\"business_name\":\"\"}}"),
                "permission grant", "wait 2000", "tap sp_v6", "wait 6000",
                "tap sp_test_ids", "wait 1500", "tap recyclerView/sp_v1", "wait 1000", "tap inc_capture_preview_layout_19/sp_v4", "wait 10000",
                "views", "tap Next", "wait 1000", "views", "type sp_ocr_first_name Jane", "type sp_ocr_document_number 123456789", "wait 2500",
                "tap Next", "wait 4000", "type sp_ocr_business_name Acme Trading Ltd", "wait 2500", "tap Next", "wait 4000", "tap Done", "wait 1000");
        assertTrue(printed, printed.contains("sp_ocr_first_name AppCompatEditText \"JANE\""));
        assertTrue(printed, printed.contains("sp_ocr_document_number AppCompatEditText \"\""));
        // Next with the required number empty posts nothing: the form is still there
        String empty = "sp_ocr_document_number AppCompatEditText \"\"";
        // The empty-number line appears once in each "views" dump. Searching from one past the
        // first hit finds the second, and nothing before it may say Fields saved. If there were no
        // second hit, indexOf would return -1 and substring would throw.
        assertFalse(printed, printed.substring(0, printed.indexOf(empty, printed.indexOf(empty) + 1)).contains("Fields saved"));
        // The document fields and the business form are expected as two separate posts, each with
        // its own service result.
        assertTrue(printed, printed.contains("server: POST / -> 200 {\"error\":false,\"message\":\"Fields saved\",\"services\":{\"document\":\"accepted\"}}"));
        assertTrue(printed, printed.contains("server: POST / -> 200 {\"error\":false,\"message\":\"Fields saved\",\"services\":{\"aml_for_businesses\":\"accepted\"}}"));
        assertTrue(printed, printed.contains("verification_data={\"document\":{\"name\":{\"first_name\":\"Jane\""));
        assertTrue(printed, printed.contains("\"document_number\":\"123456789\""));
        assertTrue(printed, printed.contains("\"aml_for_businesses\":{\"business_name\":\"Acme Trading Ltd\""));
    }

    @Test
    public void kybCompanyWithItsPickedCountryIsPostedAndAccepted() throws Exception {
        // The country comes from typing "Germ" in nav_host_fragment/sp_v2 and tapping Germany, not
        // from the request. Both kyb fields in the request are empty.
        String printed = DartSide.play(start("{\"reference\":\"test-kyb\",\"country\":\"GB\",\"language\":\"EN\","
                        + "\"kyb\":{\"company_name\":\"\",\"company_registration_number\":\"\"}}"),
                "permission grant", "wait 2000", "tap sp_v6", "wait 3000", "type nav_host_fragment/sp_v2 Germ", "wait 500", "tap Germany",
                "wait 500", "type nav_host_fragment/sp_v4 Acme Trading GmbH", "type nav_host_fragment/sp_v5 HRB 12345", "wait 1500",
                "tap nav_host_fragment/sp_v6", "wait 4000", "tap Done", "wait 1000");
        assertTrue(printed, printed.contains("server: POST / -> 200 {\"error\":false,\"message\":\"Fields saved\",\"services\":{\"kyb\":\"accepted\"}}"));
        // The country picked by the name Germany must come back as the code "DE". The key order is
        // matched exactly, with the registration number before the company name.
        assertTrue(printed, printed.contains("reply shuftipro_sdk start: {reference=test-kyb, verification_data={\"kyb\":{\"company_registration_number\":\"HRB 12345\","
                + "\"company_name\":\"Acme Trading GmbH\",\"country\":\"DE\"}}, verification_result={\"kyb\":1}, event=verification.accepted"));
    }
}
