/*
 * Adds PhoneFragment to a themed activity and requests a code through the fragment's view model,
 * as the SMS option would. It then waits for the OTP boxes built from the answer's otp_length of
 * 4. The requests recorded up to that point are cleared, so the tests count only what follows. box
 * reads the edit text inside each chip of flexboxChips, and the tests read otpComplete on the
 * binding to see whether the code counts as complete.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.os.Looper
import android.view.KeyEvent
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.sp.shuftipro_sdk.LocalApi
import com.sp.shuftipro_sdk.R
import com.sp.shuftipro_sdk.listener.ShuftiVerifyListener
import com.sp.shuftipro_sdk.models.DataClass
import com.sp.shuftipro_sdk.utilities.PasteAwareEditText
import com.sp.shuftipro_sdk.viewModels.MainViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The OTP boxes of the phone screen: one box per digit of the sent code; typing moves on, backspace
 * in an empty box moves back, and a pasted code fills the boxes from the first and is verified once.
 */
@RunWith(RobolectricTestRunner::class)
class PhoneFragmentTest {
    private lateinit var fragment: PhoneFragment

    @Before
    fun setUp() {
        LocalApi.pointSdkHere()
        LocalApi.respond = { 200 to "{\"error\": false, \"otp_length\": 4}" }
        DataClass.clearMemory()
        DataClass.shuftiVerifyListener = object : ShuftiVerifyListener {
            override fun verificationStatus(responseSet: Map<String, Any>) {}
        }
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        val activity = controller.get()
        activity.setTheme(R.style.ShuftiProTheme)
        controller.setup()
        ViewModelProvider(activity)[MainViewModel::class.java].encryptedId = "enc-otp"
        fragment = PhoneFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // What the SMS option does: request a code; its answer gives the number of boxes.
        fragment.viewModel.sendCode("sms", "enc-otp")
        waitFor { fragment.binding.flexboxChips.childCount > 0 }
        // Cleared, so the code request itself is not counted by the tests.
        LocalApi.requests.clear()
    }

    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 3000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun box(i: Int) =
        (fragment.binding.flexboxChips.getChildAt(i) as ViewGroup).getChildAt(0) as PasteAwareEditText

    @Test
    fun typingMovesOnAndBackspaceInAnEmptyBoxMovesBack() {
        assertEquals(4, fragment.binding.flexboxChips.childCount)
        // Each typed digit moves focus to the next box. DEL in the empty third box moves focus
        // back to the second, and with only two digits entered the code is not complete.
        box(0).setText("1")
        assertTrue(box(1).hasFocus())
        box(1).setText("2")
        assertTrue(box(2).hasFocus())
        box(2).dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
        assertTrue(box(1).hasFocus())
        assertEquals(false, fragment.binding.otpComplete)
    }

    @Test
    fun pastedCodeFillsTheBoxesAndIsVerifiedOnce() {
        // Pasting "98-76 5" into the third box fills the boxes from the first with the digits
        // 9876. The dash and space are dropped, and the fifth digit does not fit into four boxes.
        box(2).onPasteCallback!!.invoke("98-76 5")
        waitFor { LocalApi.requests.isNotEmpty() }
        assertEquals("9876", (0 until 4).joinToString("") { box(it).text.toString() })
        assertEquals(true, fragment.binding.otpComplete)
        // A short real wait and an idle give a second verification request the chance to arrive;
        // exactly one request, containing 9876, is expected.
        Thread.sleep(200)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(LocalApi.requests.toString(), 1, LocalApi.requests.size)
        assertTrue(LocalApi.requests[0], LocalApi.requests[0].contains("9876"))
    }
}
