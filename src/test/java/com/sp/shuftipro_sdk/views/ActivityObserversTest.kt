/*
 * Calls the activity's observers as plain functions and reads the outcome from activity.viewModel
 * and from the maps that reach the listener. ServiceStatusApiResponseObserver and
 * ShowExitDialogObserver are built with the activity and invoked with one value each. The
 * verification-data path is driven instead through viewModel.flutterVersionLiveData on an activity
 * run through setup(), so its registered observer and its navController are live. setUp clears
 * DataClass and records every listener call in reported.
 */
package com.sp.shuftipro_sdk.views

import android.os.Looper
import androidx.databinding.DataBindingUtil
import com.google.gson.Gson
import com.sp.shuftipro_sdk.databinding.DialogboxSpCoreBinding
import android.widget.ImageView
import com.sp.shuftipro_sdk.LocalApi
import com.sp.shuftipro_sdk.R
import com.sp.shuftipro_sdk.listener.ShuftiVerifyListener
import com.sp.shuftipro_sdk.models.DataClass
import com.sp.shuftipro_sdk.models.ServiceStatusResponse
import com.sp.shuftipro_sdk.models.ShuftiResult
import com.sp.shuftipro_sdk.models.shuftiproModel.verificationDataModel.VerificationData
import com.sp.shuftipro_sdk.views.fragment.ConsentFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The container's observers for the service status answer, the exit question and the verification data. */
@RunWith(RobolectricTestRunner::class)
class ActivityObserversTest {
    private val reported = ArrayList<Map<String, Any>>()
    private lateinit var activity: ShuftiProMainActivity

    @Before
    fun setUp() {
        LocalApi.pointSdkHere()
        DataClass.clearMemory()
        DataClass.shuftiVerifyListener = object : ShuftiVerifyListener {
            override fun verificationStatus(responseSet: Map<String, Any>) {
                reported.add(responseSet)
            }
        }
        // get() without setup() creates the activity but runs none of its lifecycle, so the theme
        // is applied by hand before any observer inflates a view with it.
        activity = Robolectric.buildActivity(ShuftiProMainActivity::class.java).get()
        activity.setTheme(R.style.ShuftiProTheme)
    }

    @Test
    fun declinedServiceStatusOpensTheRetryScreenWithTheProofs() {
        // A declined status opens the retry screen, raises retryFlagLiveData and keeps the whole
        // response on the view model, so the retry screen can reach its proofs.
        val proofs = listOf(ServiceStatusResponse.Proof("proof", "http://127.0.0.1/p.jpg"))
        ServiceStatusApiResponseObserver(activity)(
            ShuftiResult.Success(ServiceStatusResponse(error = false, status = "declined", proofs = proofs))
        )
        assertEquals("FRAG_RETRY", activity.viewModel.fragmentLiveData.value)
        assertEquals(true, activity.viewModel.retryFlagLiveData.value)
        assertEquals(proofs, activity.viewModel.serviceStatusResponse?.proofs)
    }

    @Test
    fun acceptedServiceStatusMovesOnAndAFailureIsKeptForTheRetry() {
        // An accepted status routes away from the retry screen and stores no response, so
        // serviceStatusResponse stays null.
        ServiceStatusApiResponseObserver(activity)(
            ShuftiResult.Success(ServiceStatusResponse(error = false, status = "accepted"))
        )
        assertTrue(activity.viewModel.fragmentLiveData.value != "FRAG_RETRY")
        assertNull(activity.viewModel.serviceStatusResponse)

        // The failure's message is JSON text; it is recorded on exceptionModel with type
        // SERVICE_STATUS and status true.
        ServiceStatusApiResponseObserver(activity)(ShuftiResult.Error(Exception("{\"exception\":\"timeout\"}")))
        assertEquals("SERVICE_STATUS", activity.viewModel.exceptionModel.type)
        assertEquals(true, activity.viewModel.exceptionModel.status)
    }

    @Test
    fun exitQuestionEndsTheVerificationAsCancelledOnlyWhenTheUserLeaves() {
        // The same observer is called twice, and each call shows a new dialog, which is read with
        // getLatestDialog once the looper has run.
        val observer = ShowExitDialogObserver(activity)
        observer(true)
        shadowOf(Looper.getMainLooper()).idle()
        var dialog = ShadowDialog.getLatestDialog()
        // Staying (the cross) reports nothing.
        dialog.findViewById<ImageView>(R.id.ivCrossIcon)!!.performClick()
        assertTrue(!dialog.isShowing)
        assertEquals(0, reported.size)

        observer(true)
        shadowOf(Looper.getMainLooper()).idle()
        dialog = ShadowDialog.getLatestDialog()
        // The dialog's layout is data-bound, so its binding is taken from the first child of the
        // content view; the primary button must read sp_exit.
        val content = dialog.findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0)
        val binding = DataBindingUtil.getBinding<DialogboxSpCoreBinding>(content)!!
        assertEquals(activity.getString(R.string.sp_exit), binding.primaryButton.text.toString())
        binding.primaryButton.performClick()
        // Leaving reports exactly one map, with event verification.cancelled, and sets
        // questionnaireLiveData to false.
        assertEquals(1, reported.size)
        assertEquals("verification.cancelled", reported[0]["event"])
        assertEquals(false, activity.viewModel.questionnaireLiveData.value)
    }

    @Test
    fun laterVerificationDataWhoseRequestHasNoCountryIsTakenWithoutACrash() {
        // setup() runs the full lifecycle, so the activity's observer of flutterVersionLiveData is
        // registered before a value is set.
        val started = Robolectric.buildActivity(ShuftiProMainActivity::class.java).setup().get()
        // The first response has already started the flow (its consent sheet).
        started.consentDialogFragment = ConsentFragment()
        // The request's country is JSON null; the observer must turn customCounty into an empty
        // string and still copy the reference into DataClass.
        val data = Gson().fromJson(
            "{\"error\":false,\"data\":{\"error\":false,\"request\":{\"reference\":\"r\",\"country\":null},\"translations\":[]}}",
            VerificationData::class.java
        )
        started.viewModel.flutterVersionLiveData.value = ShuftiResult.Success(data)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("", data.data!!.request!!.customCounty)
        assertEquals("r", DataClass.reference)
    }

    @Test
    fun dataOfTheEidvRedirectInAFlowWithoutConsentOpensTheNewVerificationsFirstService() {
        val started = Robolectric.buildActivity(ShuftiProMainActivity::class.java).setup().get()
        // Wraps the given pending_steps JSON in verification data with a fixed reference and
        // country and empty settings.
        fun data(steps: String) = ShuftiResult.Success(Gson().fromJson(
            "{\"data\":{\"request\":{\"reference\":\"r\",\"country\":\"GB\"},\"pending_steps\":$steps,\"settings\":[]}}",
            VerificationData::class.java))
        // An eKYC-only flow has no consent sheet; it opens the eIDV page.
        started.viewModel.flutterVersionLiveData.value = data("{\"ekyc_view\":{}}")
        // One second of looper time lets the navigation posted by the observer run before the
        // destination is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(R.id.eidvFragment, started.navController.currentDestination?.id)
        // The page redirects to a new verification (as EidvFragment does); its data comes next.
        started.viewModel.serviceQueue.clear()
        DataClass.redirectDocFromEidv = true
        started.viewModel.flutterVersionLiveData.value = data(
            "{\"document_view\":{\"supported_types\":[\"passport\"],\"allow_online\":\"0\",\"allow_offline\":\"1\",\"required_proofs\":[\"proof\"]}}")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(R.id.uploadFragment, started.navController.currentDestination?.id)
    }
}
