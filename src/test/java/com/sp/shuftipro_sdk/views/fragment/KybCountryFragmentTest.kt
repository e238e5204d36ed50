/*
 * Adds KybCountryFragment to a themed activity that has an internet-capable network and a kyb
 * pending step, then checks whether pressing Next posts the company fields to the local API. The
 * activity-scoped MainViewModel supplies the encrypted id and the pending steps the fragment
 * reads. The error flags the tests check are variables on the fragment's binding. pressNextAndWait
 * clears the recorded requests, taps Next and polls up to 2 s of real time for a request to
 * arrive.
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
import com.sp.shuftipro_sdk.databinding.FragmentKybCountryBinding
import com.sp.shuftipro_sdk.listener.ShuftiVerifyListener
import com.sp.shuftipro_sdk.models.DataClass
import com.sp.shuftipro_sdk.models.shuftiproModel.verificationDataModel.PendingSteps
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

/** The KYB form: both company fields are required (at least 4 characters) before anything is posted. */
@RunWith(RobolectricTestRunner::class)
class KybCountryFragmentTest {
    private lateinit var fragment: KybCountryFragment
    /**
     * Looked up from the fragment's view on each use rather than stored.
     */
    private val binding get() = DataBindingUtil.getBinding<FragmentKybCountryBinding>(fragment.requireView())!!

    @Before
    fun setUp() {
        LocalApi.pointSdkHere()
        LocalApi.respond = { 200 to "{\"error\": false}" }
        DataClass.clearMemory()
        DataClass.shuftiVerifyListener = object : ShuftiVerifyListener {
            override fun verificationStatus(responseSet: Map<String, Any>) {}
        }
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        val activity = controller.get()
        activity.setTheme(R.style.ShuftiProTheme)
        controller.setup()
        val cm = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        val mainViewModel = ViewModelProvider(activity)[MainViewModel::class.java]
        mainViewModel.encryptedId = "enc-kyb"
        // The kyb step gives the country "gb" and an empty label list.
        mainViewModel.pendingSteps = PendingSteps(
            kybView = PendingSteps.StepView(kybCountry = "gb", kybCountryLableList = emptyList())
        )
        fragment = KybCountryFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun pressNextAndWait(): List<String> {
        LocalApi.requests.clear()
        binding.btnNext.performClick()
        val deadline = System.currentTimeMillis() + 2000
        while (LocalApi.requests.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10)
        }
        return LocalApi.requests.toList()
    }

    @Test
    fun shortCompanyNameIsFlaggedAndNothingIsPosted() {
        // The padded name is six characters long but only two once trimmed, below the four needed.
        // So only the name error is raised, while the eight-character number passes.
        binding.etCompanyName.setText("  ab  ")
        binding.etCompanyRegistrationNumber.setText("12345678")
        assertTrue(pressNextAndWait().isEmpty())
        assertEquals(true, binding.companyNameError)
        assertEquals(false, binding.registrationError)
    }

    @Test
    fun aRegistrationNumberCorrectedAfterAShortOneIsPostedOnTheNextTap() {
        // Turning off isCompanyNameRequired leaves only the number to check, and "12" fails. After
        // the number is corrected, the next tap posts exactly once with the new value, so the
        // earlier error does not block it.
        binding.isCompanyNameRequired = false
        binding.etCompanyRegistrationNumber.setText("12")
        assertTrue(pressNextAndWait().isEmpty())
        assertEquals(true, binding.registrationError)
        binding.etCompanyRegistrationNumber.setText("HRB 12345")
        // Two seconds of looper time pass between the two taps.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val posted = pressNextAndWait()
        assertEquals(posted.toString(), 1, posted.size)
        assertTrue(posted[0], posted[0].contains("\"company_registration_number\":\"HRB 12345\""))
    }

    @Test
    fun validCompanyIsPostedWithTheRequest() {
        // With both fields valid, one POST goes out whose JSON body carries company_name,
        // company_registration_number and the encrypted id.
        binding.etCompanyName.setText("Acme Trading")
        binding.etCompanyRegistrationNumber.setText("0123-456")
        val posted = pressNextAndWait()
        assertEquals(posted.toString(), 1, posted.size)
        assertTrue(posted[0], posted[0].startsWith("POST"))
        assertTrue(posted[0], posted[0].contains("\"company_name\":\"Acme Trading\""))
        assertTrue(posted[0], posted[0].contains("\"company_registration_number\":\"0123-456\""))
        assertTrue(posted[0], posted[0].contains("enc-kyb"))
    }
}
