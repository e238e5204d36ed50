/*
 * Shows ConsentFragment as a dialog over a plain themed AppCompatActivity and watches what the
 * local API receives when the consent box changes. The activity-scoped MainViewModel carries the
 * encrypted id that the post must include. LocalApi.respond fixes the answer, and
 * LocalApi.requests records each request as text. online switches the shadowed network between
 * having and lacking the internet capability, and the tests set it before tickAndWait so the sheet
 * sees that state when the box changes.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.sp.shuftipro_sdk.LocalApi
import com.sp.shuftipro_sdk.R
import com.sp.shuftipro_sdk.databinding.FragmentConsentBinding
import com.sp.shuftipro_sdk.listener.ShuftiVerifyListener
import com.sp.shuftipro_sdk.models.DataClass
import com.sp.shuftipro_sdk.viewModels.MainViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.time.Duration

/** The consent sheet: ticking the box sends the consent and closes the sheet; offline nothing is sent. */
@RunWith(RobolectricTestRunner::class)
class ConsentFragmentTest {
    private lateinit var activity: AppCompatActivity
    private lateinit var sheet: ConsentFragment

    @Before
    fun setUp() {
        LocalApi.pointSdkHere()
        // Every request is answered with status 200 and a body whose error is false.
        LocalApi.respond = { 200 to "{\"error\": false, \"message\": \"ok\"}" }
        DataClass.clearMemory()
        DataClass.shuftiVerifyListener = object : ShuftiVerifyListener {
            override fun verificationStatus(responseSet: Map<String, Any>) {}
        }
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        activity = controller.get()
        activity.setTheme(R.style.ShuftiProTheme)
        // The theme is applied before setup() so that the views inflated during setup use it.
        controller.setup()
        ViewModelProvider(activity)[MainViewModel::class.java].encryptedId = "enc-consent"
        sheet = ConsentFragment()
        // The sheet is shown under a tag and the looper is idled, so its view exists before the
        // tests read its binding.
        sheet.show(activity.supportFragmentManager, "ConsentDialogFragment")
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun online(yes: Boolean) {
        val cm = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val caps = ShadowNetworkCapabilities.newInstance()
        // Without the internet capability, the active network reports no connectivity.
        if (yes) shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    private fun tickAndWait(): List<String> {
        // Cleared first, so only the requests caused by this tick are returned.
        LocalApi.requests.clear()
        val binding = DataBindingUtil.getBinding<FragmentConsentBinding>(sheet.requireView())!!
        binding.consentCheckBox.isChecked = true
        // 400 ms of looper time runs delayed main-thread work from the tick. The loop then polls
        // real time for up to 2 s, because the request can arrive after the looper is idle, and
        // stops at the first one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        val deadline = System.currentTimeMillis() + 2000
        while (LocalApi.requests.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10)
        }
        // A copy is returned, so a later clear does not change what the caller holds.
        return LocalApi.requests.toList()
    }

    @Test
    fun tickingTheBoxSendsTheConsentAndClosesTheSheet() {
        online(true)
        val sent = tickAndWait()
        // Exactly one POST naming user_consent and carrying the encrypted id is expected;
        // afterwards the sheet has no dialog or a hidden one.
        assertEquals(sent.toString(), 1, sent.size)
        assertTrue(sent[0], sent[0].startsWith("POST") && sent[0].contains("user_consent"))
        assertTrue(sent[0], sent[0].contains("enc-consent"))
        assertTrue(sheet.dialog == null || !sheet.dialog!!.isShowing)
    }

    @Test
    fun offlineNothingIsSentAndTheBoxCanBeTickedAgainOrUnticked() {
        online(false)
        assertTrue(tickAndWait().isEmpty())
        val binding = DataBindingUtil.getBinding<FragmentConsentBinding>(sheet.requireView())!!
        // Offline, the box stays enabled and the sheet stays open.
        assertTrue(binding.consentCheckBox.isEnabled)
        assertTrue(sheet.dialog!!.isShowing)
        // Unticking the box that stayed ticked withdraws the consent: nothing is sent
        online(true)
        binding.consentCheckBox.isChecked = false
        // The wait mixes looper time and real time, so a late request would still be recorded
        // before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        Thread.sleep(500)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(LocalApi.requests.toString(), LocalApi.requests.isEmpty())
        assertTrue(sheet.dialog!!.isShowing)
    }
}
