/*
 * Adds EddFragment to a plain themed activity and has the local API answer every request with a
 * questionnaire JSON. setUp then waits until the first page's title is shown. Tests answer
 * questions by unique key through questionViews, press the primary button and read the title to
 * see which page is shown. They read pageList to see which pages remain after the rules have run.
 * Each setText is followed by a looper idle, so rule effects such as hidden questions can be
 * checked before any press.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.sp.shuftipro_sdk.LocalApi
import com.sp.shuftipro_sdk.R
import com.sp.shuftipro_sdk.listener.ShuftiVerifyListener
import com.sp.shuftipro_sdk.models.DataClass
import com.sp.shuftipro_sdk.viewModels.MainViewModel
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The EDD questionnaire, fetched from the API and paged by the screen: required questions hold the
 * user on the page, and the page rules hide questions, skip pages or jump ahead.
 */
@RunWith(RobolectricTestRunner::class)
class EddFragmentTest {
    private lateinit var fragment: EddFragment

    /**
     * Page p1 holds q1 and q2, which are required, and q3, which is optional. Its four rules are
     * all keyed on q1: hide q2, hide q3 under a combined condition, skip p2, and jump to p4. Pages
     * p2 to p4 have no questions, so reaching one takes a single press.
     */
    private val questionnaire = """
        {"error": false, "data": {"data": [{"questionnaire_hash": "qa", "pages": [
          {"page_unique_key": "p1", "page_title": "About you", "questions": [
             {"unique_key": "q1", "question_name": "Code", "question_type": "text", "is_required": true},
             {"unique_key": "q2", "question_name": "Detail", "question_type": "text", "is_required": true},
             {"unique_key": "q3", "question_name": "Note", "question_type": "text", "is_required": false}],
           "page_rules": [
             {"rule_type": "hide", "questions": [{"unique_key": "q1", "operator": "==", "expected_answer": "hide"}],
              "show_hide_questions": [{"unique_key": "q2"}]},
             {"rule_type": "hide", "questions": [
               {"unique_key": "q1", "operator": "==", "expected_answer": "x", "condition": "&&"},
               {"unique_key": "q2", "operator": "==", "expected_answer": "more", "condition": "||"},
               {"unique_key": "q1", "operator": "==", "expected_answer": "either"}],
              "show_hide_questions": [{"unique_key": "q3"}]},
             {"rule_type": "skip", "questions": [{"unique_key": "q1", "operator": "==", "expected_answer": "skip"}],
              "skip_pages": [{"page_unique_key": "p2"}]},
             {"rule_type": "jump", "questions": [{"unique_key": "q1", "operator": "==", "expected_answer": "jump"}],
              "jump_to_unique_key": "p4"}]},
          {"page_unique_key": "p2", "page_title": "Page two", "questions": []},
          {"page_unique_key": "p3", "page_title": "Page three", "questions": []},
          {"page_unique_key": "p4", "page_title": "Page four", "questions": []}]}]}}
    """.trimIndent()

    @Before
    fun setUp() {
        LocalApi.pointSdkHere()
        LocalApi.respond = { 200 to questionnaire }
        DataClass.clearMemory()
        // The questionnaire is fetched from ra_url, so ra_url is pointed at the local API.
        DataClass.ra_url = LocalApi.url
        DataClass.shuftiVerifyListener = object : ShuftiVerifyListener {
            override fun verificationStatus(responseSet: Map<String, Any>) {}
        }
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        val activity = controller.get()
        activity.setTheme(R.style.ShuftiProTheme)
        controller.setup()
        ViewModelProvider(activity)[MainViewModel::class.java].encryptedId = "enc-edd"
        fragment = EddFragment()
        // commitNow attaches the fragment synchronously, so its view exists before the wait.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        waitFor { fragment.binding.titleText.text.toString() == "About you" }
    }

    /**
     * Polls real time for up to 3 s, idling the looper on each turn, then idles once more. If the
     * condition never holds, the test goes on and fails at its assertions.
     */
    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 3000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * The !! makes a missing key fail the test at once.
     */
    private fun field(key: String): View = fragment.questionViews[key]!!

    private fun answer(key: String, text: String) {
        field(key).findViewById<EditText>(R.id.edd_question_filed)!!.setText(text)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun pressNext(): String {
        // The button ignores presses less than a second apart.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // Returning the title after the press shows whether the page advanced.
        fragment.binding.primaryButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return fragment.binding.titleText.text.toString()
    }

    @Test
    fun requiredQuestionsHoldThePageUntilAnswered() {
        // q2 is required and still empty, so the page holds and q2's error text shows; once q2 is
        // answered, the press moves on.
        answer("q1", "abc")
        assertEquals("About you", pressNext())
        assertEquals(View.VISIBLE, field("q2").findViewById<View>(R.id.error_text)!!.visibility)
        answer("q2", "more")
        assertEquals("Page two", pressNext())
    }

    @Test
    fun hideRuleHidesTheQuestionAndItNoLongerBlocks() {
        // The hide rule sets q2 to GONE, and a hidden required question no longer blocks, so one
        // press reaches page two.
        answer("q1", "hide")
        assertEquals(View.GONE, field("q2").visibility)
        assertEquals("Page two", pressNext())
    }

    @Test
    fun aFalseAndTrueOrTrueConditionIsMet() {
        // The conditions join left to right. q1 == "x" is false and q2 == "more" is true, so the
        // && gives false; then || q1 == "either" is true, which gives true, so q3 is hidden.
        answer("q2", "more")
        answer("q1", "either")
        assertEquals(View.GONE, field("q3").visibility)
    }

    @Test
    fun skipRuleLeavesOutTheNamedPage() {
        // q2 must also be answered for the press to pass. The skip rule removes p2 from pageList,
        // so the next page is p3.
        answer("q1", "skip")
        answer("q2", "more")
        assertEquals("Page three", pressNext())
        assertEquals(listOf("p1", "p3", "p4"), fragment.pageList.map { it.pageUniqueKey })
    }

    @Test
    fun jumpRuleDropsThePagesBeforeItsTarget() {
        // The jump removes p2 and p3, the pages between p1 and its target p4.
        answer("q1", "jump")
        answer("q2", "more")
        assertEquals("Page four", pressNext())
        assertEquals(listOf("p1", "p4"), fragment.pageList.map { it.pageUniqueKey })
    }
}
