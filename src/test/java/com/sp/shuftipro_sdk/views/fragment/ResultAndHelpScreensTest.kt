/*
 * Hosts ResultFragment and HelpFeedbackFragment in a Robolectric AppCompatActivity, after setting
 * state on the activity's MainViewModel and on DataClass, then checks which layouts show and what
 * the screens send. setUp points the SDK's hosts at LocalApi and calls DataClass.clearMemory()
 * before every test. The declined-result test then polls LocalApi.requests for the status call
 * that the button sends, while the help-sheet test catches its payload through feedbackCallback
 * and never touches the network. Each step drains the paused main looper with idle() so LiveData
 * observers and click work have run before the asserts.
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
import com.sp.shuftipro_sdk.models.DeclineReasonObject
import com.sp.shuftipro_sdk.models.verificationStatusModel.Reason
import com.sp.shuftipro_sdk.viewModels.MainViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The result screen and the help sheet, hosted as the SDK's activity hosts them (activity-scoped MainViewModel). */
@RunWith(RobolectricTestRunner::class)
class ResultAndHelpScreensTest {
    private lateinit var activity: AppCompatActivity
    private lateinit var mainViewModel: MainViewModel

    @Before
    fun setUp() {
        LocalApi.pointSdkHere()
        DataClass.clearMemory()
        DataClass.shuftiVerifyListener = object : ShuftiVerifyListener {
            override fun verificationStatus(responseSet: Map<String, Any>) {}
        }
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        activity = controller.get()
        // The theme is set before setup() runs onCreate, so views inflated inside the activity use
        // the SDK theme's attributes.
        activity.setTheme(R.style.ShuftiProTheme)
        controller.setup()
        // This is keyed to the activity, so every later request for MainViewModel with this
        // activity returns this same instance.
        mainViewModel = ViewModelProvider(activity)[MainViewModel::class.java]
    }

    /**
     * This runs every task already queued on the paused main looper. Without it, posted LiveData
     * deliveries and click handlers would not have run when a test checks the views.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun declinedResultShowsTheReasonsOfEachServiceAndTheButtonFetchesTheFinalStatus() {
        DataClass.reference = "ref-42"
        // These values are set before the fragment is added. LiveData hands its current value to
        // an observer when the observer becomes active, so the screen sees them as soon as it
        // starts.
        mainViewModel.resultStatusLiveData.value = "verification.declined"
        mainViewModel.reasonLiveData.value = Reason(
            face = arrayListOf(DeclineReasonObject("blur", "Face is blurred", "")),
            document = arrayListOf()
        )
        val fragment = ResultFragment()
        // commitNow runs the transaction at once, so fragment.binding already exists on the next
        // lines.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        idle()

        val binding = fragment.binding
        assertEquals(View.VISIBLE, binding.errorLayout.visibility)
        assertEquals(View.GONE, binding.verifiedLayout.visibility)
        assertEquals(View.GONE, binding.pendingLayout.visibility)
        assertEquals(View.VISIBLE, binding.ts304.faceContainer.visibility)
        assertEquals(1, binding.ts304.faceList.adapter!!.itemCount)
        // A service with no reasons is hidden.
        assertEquals(View.GONE, binding.ts304.documentContainer.visibility)

        // Clearing first means only requests caused by this click are examined.
        LocalApi.requests.clear()
        binding.primaryButton.performClick()
        // The request arrives on LocalApi's own server thread. The loop therefore idles the looper
        // and sleeps 10 ms at a time until a request carrying "ref-42" shows up or 5000 ms pass.
        val deadline = System.currentTimeMillis() + 5000
        while (LocalApi.requests.none { it.contains("ref-42") } && System.currentTimeMillis() < deadline) {
            idle(); Thread.sleep(10)
        }
        // The whole request list is the failure message, so a failed run shows what did arrive.
        assertTrue(LocalApi.requests.toString(), LocalApi.requests.any { it.startsWith("POST") && it.contains("ref-42") })
        // One press: the button cannot send the request twice.
        assertEquals(false, binding.primaryButton.isEnabled)
    }

    @Test
    fun pendingAndAcceptedResultsShowTheirOwnLayout() {
        mainViewModel.resultStatusLiveData.value = "request.pending"
        val fragment = ResultFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        idle()
        assertEquals(View.VISIBLE, fragment.binding.pendingLayout.visibility)
        assertEquals(View.GONE, fragment.binding.errorLayout.visibility)

        // The value changes on the live fragment, so the layout switch comes from its observer,
        // not from building the fragment again.
        mainViewModel.resultStatusLiveData.value = "verification.accepted"
        idle()
        assertEquals(View.VISIBLE, fragment.binding.verifiedLayout.visibility)
        assertEquals(View.GONE, fragment.binding.pendingLayout.visibility)
    }

    @Test
    fun helpSheetSendsTheTypedReasonWithTheRequestAndSendsNothingWhenEmpty() {
        DataClass.reference = "ref-7"
        // These values are expected back in the payload under request_id and service.
        mainViewModel.encryptedId = "enc-7"
        mainViewModel.currentServiceLiveData.value = "face"
        val sent = ArrayList<HashMap<String, String>>()
        val sheet = HelpFeedbackFragment()
        // This captures each payload map, so the test never depends on a network call.
        sheet.feedbackCallback = { sent.add(it) }
        sheet.show(activity.supportFragmentManager, "HelpFeedbackFragment")
        idle()

        // Nothing typed and nothing picked: the send does nothing.
        sheet.onSubmitClicked(sheet.binding.actionButton)
        assertEquals(0, sent.size)

        // The text carries leading and trailing spaces, and the reason asserted below has none.
        // The trimmed text is therefore what is sent.
        sheet.binding.inputField.setText("  The camera does not start  ")
        // Idling lets any queued reaction to the new text run before the button's enabled state is
        // read.
        idle()
        assertTrue(sheet.binding.actionButton.isEnabled)
        sheet.binding.actionButton.performClick()
        idle()
        assertEquals(1, sent.size)
        assertEquals("The camera does not start", sent[0]["reason"])
        assertEquals("ref-7", sent[0]["reference"])
        assertEquals("enc-7", sent[0]["request_id"])
        assertEquals("face", sent[0]["service"])
    }
}
