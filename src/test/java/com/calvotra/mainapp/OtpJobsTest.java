/*
 * Plays phone and email code sessions through DartSide.play and checks the printed text. A paste
 * line with the word code enters the code the server sent, while a paste of fixed digits enters a
 * wrong one. Checks look for the server's request and answer lines, the code-sent lines and view
 * texts. Where a text must appear only at one stage, the output is first cut at marker lines.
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
 * The phone and email code jobs as the Dart side starts them, against the stand-in server, which logs each code it
 * sends (the paste lines take it from there).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OtpJobsTest {
    /** Up to the phone screen; the request's country is Germany, the service offers SMS and WhatsApp. */
    private static String[] phone(String reference, String... lines) {
        // Consent, open the phone service, find the dial code by searching 'King' and tapping +44,
        // type the number and send it; the caller's lines follow.
        List<String> all = new ArrayList<>(List.of("call shuftipro_sdk start {\"clientId\":\"demo-client\",\"secretKey\":\"demo-secret\","
                + "\"request\":{\"reference\":\"" + reference + "\",\"country\":\"DE\",\"language\":\"EN\",\"verification_mode\":\"any\","
                + "\"phone\":{\"supported_channels\":[\"sms\",\"whatsapp\"]}},\"config\":{}}",
                "permission grant", "wait 2000", "tap sp_v6", "wait 3000", "tap sp_v1",
                "tap sp_v6", "type et_search_bar_sheet King", "tap +44", "type sp_v13 7400123456", "tap sp_v31", "wait 2500"));
        all.addAll(List.of(lines));
        return all.toArray(new String[0]);
    }

    @Test
    public void dialCodePickedAndNumberSentGetTheCodeBySmsWhosePasteVerifies() throws Exception {
        // Pasting 'code' enters the sent code; views prints the screen with the masked number
        // first.
        String printed = DartSide.play(phone("test-otp-sms", "views", "paste PasteAwareEditText#1 code", "wait 6000", "tap Done", "wait 1000"));
        assertTrue(printed, printed.contains("server: POST / -> 200 {\"error\":false,\"message\":\"Fields saved\",\"services\":{\"phone\":\"pending\"}}"));
        // The number carries the picked +44, although the request's country is DE.
        assertTrue(printed, printed.matches("(?s).*server: OTP \\d{6} sent by sms to \\+447400123456 for test-otp-sms.*"));
        // Only the dial code and the last two digits are shown; the rest are masked.
        assertTrue(printed, printed.contains("sp_v21 MaterialTextView \"Phone verification \n\n+44********56\""));
        assertTrue(printed, printed.contains("server: POST /verify/verify_code -> 200 {\"error\":false}"));
        assertTrue(printed, printed.matches("(?s).*reply shuftipro_sdk start: \\{reference=test-otp-sms, [^\n]*event=verification.accepted.*"));
    }

    @Test
    public void whatsappChosenThenAWrongCodeThenTheResendAfterTheTimerSendsAnotherByWhatsapp() throws Exception {
        // 000000 is pasted as a wrong code; clock 61000 moves time past the resend timer before
        // the second views.
        String printed = DartSide.play(phone("test-otp-whatsapp", "tap WhatsApp", "wait 2500", "paste PasteAwareEditText#1 000000", "wait 2500",
                "views", "clock 61000", "views", "tap Resend code", "wait 2500"));
        assertTrue(printed, printed.matches("(?s).*server: POST /api/v2/whatsapp -> 200 .*server: OTP \\d{6} sent by whatsapp to \\+447400123456.*"));
        // From the failed verify of the wrong code onward.
        String afterWrongCode = printed.substring(printed.indexOf("server: POST /verify/verify_code -> 200 {\"error\":true}"));
        // Up to the first view-tree root after the error text, i.e. the screen printed while the
        // timer still runs.
        String timerRunning = afterWrongCode.substring(0, afterWrongCode.indexOf("action_bar_root", afterWrongCode.indexOf("sp_v22")));
        assertTrue(printed, timerRunning.contains("sp_v22 MaterialTextView \"Invalid code, please try again\""));
        // While the timer runs, the resend option is not shown.
        assertFalse(printed, timerRunning.contains("Resend code"));
        String resent = afterWrongCode.substring(afterWrongCode.indexOf("sp_v24 MaterialTextView \"Resend code\""));
        // After the resend tap, the request goes to the /api/v2/sms path, yet the code is still
        // sent by the channel chosen earlier.
        assertTrue(printed, resent.matches("(?s).*server: POST /api/v2/sms -> 200 .*server: OTP \\d{6} sent by whatsapp to \\+447400123456.*"));
    }

    @Test
    public void malformedAddressIsRefusedThenAGoodOneGetsTheCodeWhichVerifies() throws Exception {
        // First an address without @, which the server refuses with 400, then a valid one whose
        // code is pasted and verified.
        String printed = DartSide.play("call shuftipro_sdk start {\"clientId\":\"demo-client\",\"secretKey\":\"demo-secret\","
                + "\"request\":{\"reference\":\"test-otp-email\",\"country\":\"GB\",\"language\":\"EN\",\"verification_mode\":\"any\",\"email\":{}},\"config\":{}}",
                "permission grant", "wait 2000", "tap sp_v6", "wait 3000", "tap sp_v1", "type sp_v9 someone.example.com", "tap sp_v31",
                "wait 2500", "type sp_v9 someone@example.com", "tap sp_v31", "wait 2500", "paste PasteAwareEditText#1 code", "wait 2500");
        assertTrue(printed, printed.contains("server: POST /api/v2/save/user/email -> 400 {\"event\":\"request.invalid\",\"error\":{\"service\":\"email\",\"key\":\"email\",\"message\":\"The email format is invalid.\"}}"));
        assertTrue(printed, printed.matches("(?s).*server: OTP \\d{6} sent by email to someone@example.com for test-otp-email.*"));
        assertTrue(printed, printed.contains("server: POST /verify/verify_email_code -> 200 {\"error\":false}"));
    }
}
