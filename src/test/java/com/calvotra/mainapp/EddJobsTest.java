/*
 * Drives one questionnaire session under Robolectric, from a three-page JSON definition to the
 * final reply. The test builds the definition, hands DartSide.play a scripted run of taps, typing,
 * waits, a permission grant and a file result, and gets back the printed transcript. The script
 * answers every question, saves progress on page two, taps Try again, moves on, uploads a file and
 * submits. The assertions then check the save reply, a retry request to the server, and the final
 * reply that carries all nine answers.
 */
package com.calvotra.mainapp;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;


/** The EDD questionnaire as the Dart side starts it through the app's engine, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EddJobsTest {
    @Test
    public void everyKindOfQuestionAnsweredSavedResumedAndSubmitted() throws Exception {
        // The four %s slots take the key, name, type and a suffix placed after is_required. The
        // suffix is either empty, as in "true}", or starts with a comma, so each object stays
        // valid JSON.
        String question = "{\"unique_key\":\"%s\",\"question_name\":\"%s\",\"question_type\":\"%s\",\"is_required\":true%s}";
        // On page p1, the hide rule applies to q_company whenever q_funds != "Business". The
        // script picks Business and then types into field #4, and the final reply expects
        // q_company, so the script depends on that choice.
        String pages = "[{\"page_unique_key\":\"p1\",\"page_title\":\"About you\",\"questions\":["
                + String.format(question, "q_name", "Full name", "text", "") + ","
                + String.format(question, "q_dob", "Date of birth", "datetime", "") + ","
                + String.format(question, "q_funds", "Source of funds", "select", ",\"options\":[\"Salary\",\"Business\"]") + ","
                + String.format(question, "q_company", "Company name", "text", "") + ","
                + String.format(question, "q_country", "Country of residence", "countries_list", "") + "],"
                + "\"page_rules\":[{\"rule_type\":\"hide\",\"questions\":[{\"unique_key\":\"q_funds\",\"operator\":\"!=\","
                + "\"expected_answer\":\"Business\"}],\"show_hide_questions\":[{\"unique_key\":\"q_company\"}]}]},"
                + "{\"page_unique_key\":\"p2\",\"page_title\":\"Your activity\",\"questions\":["
                + String.format(question, "q_products", "Products", "multi_select", ",\"options\":[\"Cards\",\"Loans\",\"Savings\"]") + ","
                + String.format(question, "q_pep", "Politically exposed?", "radio", ",\"options\":[\"Yes\",\"No\"]") + ","
                + String.format(question, "q_volume", "Transactions a month", "range", ",\"start_range\":0,\"end_range\":100") + "]},"
                + "{\"page_unique_key\":\"p3\",\"page_title\":\"Documents\",\"questions\":["
                + String.format(question, "q_proof", "Proof of income", "file", ",\"upload_max_file\":2") + "]}]";
        String printed = DartSide.play(
                "call shuftipro_sdk start {\"clientId\":\"demo-client\",\"secretKey\":\"demo-secret\",\"request\":{\"reference\":\"test-edd\","
                        + "\"country\":\"GB\",\"language\":\"EN\",\"questionnaire\":{\"pages\":" + pages + "}},\"config\":{}}",
                "permission grant", "wait 2000", "tap sp_v6", "wait 3000",
                "type edd_question_filed#1 Jane Doe", "tap edd_question_filed#2", "tap OK", "tap edd_question_filed#3", "tap Business",
                "type edd_question_filed#4 Acme Ltd", "tap edd_question_filed#5", "type et_search_bar_sheet United K", "tap United Kingdom",
                "wait 500", "tap Next", "wait 1000",
                "tap edd_question_filed", "tap Cards", "tap Savings", "tap iv_cross_btn", "tap No", "type Slider#1 40", "wait 500",
                "tap Next", "wait 1000", "tap Save progress", "wait 3000", "tap Try again", "wait 3000",
                "tap Next", "wait 1000", "tap Next", "wait 1000", "tap Upload", "result examples/document.png", "wait 1000",
                "tap Submit", "wait 3000", "tap Done", "wait 1000");
        // Nine questions, minus q_proof, which is on page three and is not uploaded until after
        // the save, gives 8 saved answers and one unanswered key.
        assertTrue(printed, printed.contains("\"message\":\"8 answers saved\",\"status\":\"declined\",\"unanswered\":[\"q_proof\"]"));
        assertTrue(printed, printed.contains("server: POST /verify/service_retry -> 200"));
        // (?s) lets .* cross newlines. The date is matched by shape only, since tapping OK takes
        // whatever date the picker shows. Inside the regex, \\\\/ matches JSON's escaped slash \/.
        assertTrue(printed, printed.matches("(?s).*reply shuftipro_sdk start: \\{reference=test-edd, verification_data=\\{\"questionnaire\":"
                + "\\{\"q_name\":\"Jane Doe\",\"q_dob\":\"\\d{4}-\\d\\d-\\d\\d\",\"q_funds\":\"Business\",\"q_company\":\"Acme Ltd\","
                + "\"q_country\":\"United Kingdom\",\"q_products\":\"Cards, Savings\",\"q_pep\":\"No\",\"q_volume\":\"40\","
                + "\"q_proof\":\"data:image\\\\/png;base64,<base64>\"}}, verification_result=\\{\"questionnaire\":1}, event=verification.accepted.*"));
    }
}
