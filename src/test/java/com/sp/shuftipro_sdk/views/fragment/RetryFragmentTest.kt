/*
 * Builds the SDK's navigation host around a MainViewModel that already holds an encrypted id, a
 * token, the service "document" and a retry flag of true. It then navigates to loaderFragment;
 * tryAgain expects the host's primary fragment to be a RetryFragment from then on. tryAgain
 * presses that screen's Try Again button and returns what LocalApi recorded. The test makes
 * LocalApi refuse every call with a 500 and checks that a press sends exactly one POST to
 * /verify/service_retry, both the first time and after the one-second guard has passed.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.sp.shuftipro_sdk.LocalApi
import com.sp.shuftipro_sdk.R
import com.sp.shuftipro_sdk.databinding.FragmentLoaderBinding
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
import java.time.Duration

/**
 * The retry screen (FRAG_RETRY), reached through the SDK's navigation graph: Try Again asks the server
 * to retry the current service, and a refused retry leaves Try Again retrying (only a failed data
 * fetch switches it to refetching the verification data).
 */
@RunWith(RobolectricTestRunner::class)
class RetryFragmentTest {
    private lateinit var host: NavHostFragment

    @Before
    fun setUp() {
        LocalApi.pointSdkHere()
        DataClass.clearMemory()
        DataClass.shuftiVerifyListener = object : ShuftiVerifyListener {
            override fun verificationStatus(responseSet: Map<String, Any>) {}
        }
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        val activity = controller.get()
        activity.setTheme(R.style.ShuftiProTheme)
        controller.setup()
        val mainViewModel = ViewModelProvider(activity)[MainViewModel::class.java]
        mainViewModel.encryptedId = "enc-retry"
        mainViewModel.authToken = "token"
        mainViewModel.currentServiceLiveData.value = "document"
        // The retry flag is set before the host exists. The cast in tryAgain relies on this
        // navigation ending on RetryFragment.
        mainViewModel.retryFlagLiveData.value = true
        host = NavHostFragment.create(R.xml.sp_nav_graph)
        // commitNow attaches the host at once, so navController can be used on the next line.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
        host.navController.navigate(R.id.loaderFragment)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun tryAgain(): List<String> {
        LocalApi.requests.clear()
        val retry = host.childFragmentManager.primaryNavigationFragment as RetryFragment
        // The retry screen is bound to the FragmentLoaderBinding layout. The binding is read back
        // from its view because the test keeps no reference to it.
        DataBindingUtil.getBinding<FragmentLoaderBinding>(retry.requireView())!!.btnTryAgain.performClick()
        // The wait lasts up to 3000 ms. Once the first request appears, the loop sleeps 100 ms
        // more and idles again, so a second, duplicate request would also land in the returned
        // list.
        val deadline = System.currentTimeMillis() + 3000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10)
            if (LocalApi.requests.isNotEmpty()) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle(); break }
        }
        // A snapshot is returned, so later clears do not change what the test asserts on.
        return LocalApi.requests.toList()
    }

    @Test
    fun tryAgainRetriesTheCurrentServiceAgainAfterARefusedRetry() {
        // Every request gets a 500 with an error body, which stands for a refused retry.
        LocalApi.respond = { 500 to "{\"error\": true}" }
        val first = tryAgain()
        assertEquals(first.toString(), 1, first.size)
        // Recorded lines read "METHOD path?query | Authorization | body". The prefix checks method
        // and path; the next assert looks in the body for the service name and the encrypted id.
        assertTrue(first[0], first[0].startsWith("POST /verify/service_retry"))
        assertTrue(first[0], first[0].contains("\"service_name\":\"document\"") && first[0].contains("enc-retry"))

        // Try Again ignores presses within a second of the last one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        val second = tryAgain()
        assertEquals(second.toString(), 1, second.size)
        assertTrue(second[0], second[0].startsWith("POST /verify/service_retry"))
    }
}
