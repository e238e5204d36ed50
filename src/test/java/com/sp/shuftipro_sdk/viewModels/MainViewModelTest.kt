/*
 * Drives MainViewModel directly, with no activity, and checks which screen name it publishes on
 * fragmentLiveData for a given service and pending step. It also checks how the view model handles
 * a retry and what it reports when the flow ends. Each routing case goes through screenFor, which
 * fills the queue, current service, steps and request, calls nextScreenService and then runs the
 * main looper before the value is read. DataClass is shared global state, so setUp clears it and
 * installs a listener that appends every reported map to reported. Tests that check several cases
 * call setUp again between them to start from a fresh view model and a cleared DataClass.
 */
package com.sp.shuftipro_sdk.viewModels

import android.os.Looper
import com.sp.shuftipro_sdk.LocalApi
import com.sp.shuftipro_sdk.listener.ShuftiVerifyListener
import com.sp.shuftipro_sdk.models.DataClass
import com.sp.shuftipro_sdk.models.ShuftiResult
import com.sp.shuftipro_sdk.models.shuftiproModel.verificationDataModel.PendingSteps
import com.sp.shuftipro_sdk.models.shuftiproModel.verificationDataModel.PendingSteps.StepView
import com.sp.shuftipro_sdk.models.shuftiproModel.verificationDataModel.Request
import com.sp.shuftipro_sdk.models.shuftiproModel.verificationDataModel.VerificationData
import com.sp.shuftipro_sdk.models.verificationStatusModel.Data
import com.sp.shuftipro_sdk.models.verificationStatusModel.VerificationStatusResponse
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainViewModelTest {
    /**
     * JUnit builds a new instance for each test, so this list starts empty in each test; calling
     * setUp again inside a test does not clear it.
     */
    private val reported = ArrayList<Map<String, Any>>()
    private lateinit var viewModel: MainViewModel

    @Before
    fun setUp() {
        LocalApi.pointSdkHere()
        DataClass.clearMemory()
        DataClass.shuftiVerifyListener = object : ShuftiVerifyListener {
            override fun verificationStatus(responseSet: Map<String, Any>) {
                reported.add(responseSet)
            }
        }
        viewModel = MainViewModel(RuntimeEnvironment.getApplication())
    }

    /** Routes [service] as the only queued service and returns the screen chosen for it. */
    private fun screenFor(service: String, steps: PendingSteps, request: Request = Request()): String? {
        // The queue, current service, steps and request are all set, and the same request and
        // steps are also wrapped into verificationData, so whichever of them the routing reads,
        // they agree.
        viewModel.serviceQueue.add(service)
        viewModel.currentServiceLiveData.value = service
        viewModel.pendingSteps = steps
        viewModel.verificationRequest = request
        viewModel.verificationData = VerificationData(data = VerificationData.Data(request = request, pendingSteps = steps))
        viewModel.nextScreenService(true, true)
        // Advancing 600 ms of looper time runs the main-thread work that nextScreenService posted,
        // including posts delayed within that window, before fragmentLiveData is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        return viewModel.fragmentLiveData.value
    }

    /**
     * allowOnline and allowOffline take the strings "1" or "0"; each step built here requires one
     * proof, and mode stays null unless it is given.
     */
    private fun step(online: String, offline: String, mode: String? = null) =
        StepView(requiredProofs = listOf("proof"), allowOnline = online, allowOffline = offline, verificationMode = mode)

    @Test
    fun captureScreenFollowsWhatTheServiceAllows() {
        // Offline only leads to upload, and online only leads to video or camera depending on
        // verificationMode; with neither allowed the camera is still chosen.
        assertEquals("FRAG_UPLOAD", screenFor("document", PendingSteps(documentView = step("0", "1"))))
        setUp()
        assertEquals("FRAG_VIDEO", screenFor("face", PendingSteps(faceView = step("1", "0", "video_only"))))
        setUp()
        assertEquals("FRAG_CAMERA", screenFor("consent", PendingSteps(consentView = step("1", "0", "image_only"))))
        setUp()
        // Neither allowed: capture is forced on.
        assertEquals("FRAG_CAMERA", screenFor("face", PendingSteps(faceView = step("0", "0", "image_only"))))
    }

    @Test
    fun bothAllowedShowsProofSelectionExceptForAnAddressWithOneMode() {
        // When both online and offline are allowed, the proof selection screen is shown. The
        // exception is an address step whose mode is image_only, which goes straight to upload;
        // the mode "any" keeps the choice.
        assertEquals("FRAG_PROOF_SELECTION", screenFor("document", PendingSteps(documentView = step("1", "1", "image_only"))))
        setUp()
        assertEquals("FRAG_UPLOAD", screenFor("address", PendingSteps(addressView = step("1", "1", "image_only"))))
        setUp()
        assertEquals("FRAG_PROOF_SELECTION", screenFor("address", PendingSteps(addressView = step("1", "1", "any"))))
    }

    @Test
    fun phoneAndEmailShareOneScreenTellingThemApartByTheCancelledFlag() {
        // Both services use FRAG_PHONE; cancelledLiveData is what differs between them, false for
        // phone and true for email_verify.
        assertEquals("FRAG_PHONE", screenFor("phone", PendingSteps(phoneView = StepView())))
        assertEquals(false, viewModel.cancelledLiveData.value)
        setUp()
        assertEquals("FRAG_PHONE", screenFor("email_verify", PendingSteps(emailView = StepView())))
        assertEquals(true, viewModel.cancelledLiveData.value)
    }

    @Test
    fun withNoServiceLeftAHiddenResultIsShownAsPending() {
        // Nothing is queued, so routing reaches the result screen, and showResults "0" makes the
        // shown status request.pending.
        viewModel.verificationData = VerificationData(data = VerificationData.Data(request = Request(showResults = "0")))
        viewModel.nextScreenService(true, true)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))

        assertEquals("FRAG_RESULT", viewModel.fragmentLiveData.value)
        assertEquals("request.pending", viewModel.resultStatusLiveData.value)
    }

    @Test
    fun aRetryQueuesTheAllowedServicesInServiceOrder() {
        // The declined answer with hasRetry lists consent, an unknown name, face and document. The
        // queue comes out as face, document, consent, so the unknown name is dropped and the order
        // follows the view model's service order rather than the order of the list.
        viewModel.handleVerificationApiResponse(ShuftiResult.Success(VerificationStatusResponse(data = Data(
            status = "verification.declined", hasRetry = true, retryServices = listOf("consent", "unknown", "face", "document")))))

        assertEquals(listOf("face", "document", "consent"), viewModel.serviceQueue)
        assertEquals("FRAG_RETRY", viewModel.fragmentLiveData.value)
    }

    @Test
    fun theSingleWebSdkReportsOnlyTheReferenceWhenTheFlowEnds() {
        // With isSingleWebSdk set, the event map given to onVerificationFinished is not passed on.
        // The listener gets one map holding only the reference from DataClass, and the
        // verification is marked completed.
        DataClass.isSingleWebSdk = true
        DataClass.reference = "ref-9"
        viewModel.onVerificationFinished(hashMapOf("event" to "verification.accepted"))

        assertEquals(listOf(mapOf<String, Any>("reference" to "ref-9")), reported)
        assertEquals(true, DataClass.isVerificationCompleted)
    }
}
