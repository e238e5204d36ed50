/*
 * Adds OcrFragment to a themed, online activity whose MainViewModel is set to the document service
 * with an OCR input map. The test then fills the form through ocrFormBinding and checks what Next
 * posts to the local API. In the map, only the first name, last name and document number are asked
 * for, so those are the required fields. The remaining fields are hidden and left out of the body.
 * pressNextAndWait clears the recorded requests, passes looper time, taps Next and polls up to 2 s
 * of real time for a request.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.sp.shuftipro_sdk.LocalApi
import com.sp.shuftipro_sdk.R
import com.sp.shuftipro_sdk.listener.ShuftiVerifyListener
import com.sp.shuftipro_sdk.models.DataClass
import com.sp.shuftipro_sdk.models.shuftiproModel.verificationDataModel.OcrInputs
import com.sp.shuftipro_sdk.models.shuftiproModel.verificationDataModel.PendingSteps
import com.sp.shuftipro_sdk.viewModels.MainViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.time.Duration

/**
 * The OCR review form of a document: the fields the pending step asks for are required unless
 * marked N/A; fields it does not ask for are neither shown nor checked.
 */
@RunWith(RobolectricTestRunner::class)
class OcrFragmentTest {
    private lateinit var fragment: OcrFragment
    /**
     * Read from the fragment on each use.
     */
    private val binding get() = fragment.ocrFormBinding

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
        mainViewModel.encryptedId = "enc-ocr"
        // The current service is document, matching the documentView step set below.
        mainViewModel.currentServiceLiveData.value = "document"
        // The form is built at once from the pending step (no OCR result is awaited).
        mainViewModel.verificationReason = true
        // "" = not asked for; any other value = asked for.
        mainViewModel.pendingSteps = PendingSteps(
            documentView = PendingSteps.StepView(
                ocrInputs = OcrInputs(
                    name = OcrInputs.Name(fullName = "", firstName = "1", lastName = "1"),
                    dob = "", documentNumber = "1", issueDate = "", expiryDate = "", gender = "",
                    address = "", nationality = "", businessName = "", businessIncorporationDate = ""
                )
            )
        )
        fragment = OcrFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun pressNextAndWait(): List<String> {
        LocalApi.requests.clear()
        // Next ignores taps less than 2 s apart.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        binding.btnNext.performClick()
        val deadline = System.currentTimeMillis() + 2000
        while (LocalApi.requests.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10)
        }
        return LocalApi.requests.toList()
    }

    @Test
    fun filledFormIsPostedWithOnlyTheAskedFields() {
        // The full name is not asked for, so its field is GONE.
        assertEquals(View.GONE, binding.etNameFullField.visibility)
        binding.etNameFirstField.setText("Jane")
        binding.etNameLastField.setText("Doe")
        binding.etDocNumField.setText("AB123456")
        // One post carries the encrypted id, first_name and document_number; full_name and dob do
        // not appear at all, not even as null.
        val posted = pressNextAndWait()
        assertEquals(posted.toString(), 1, posted.size)
        assertTrue(posted[0], posted[0].contains("enc-ocr"))
        assertTrue(posted[0], posted[0].contains("\"first_name\":\"Jane\""))
        assertTrue(posted[0], posted[0].contains("\"document_number\":\"AB123456\""))
        assertFalse(posted[0], posted[0].contains("full_name"))
        assertFalse(posted[0], posted[0].contains("\"dob\""))
    }

    @Test
    fun emptyRequiredFieldBlocksThePostUnlessMarkedNotAvailable() {
        binding.etNameFirstField.setText("Jane")
        binding.etDocNumField.setText("AB123456")
        // The last name is asked for and left empty, so nothing is posted.
        assertTrue(pressNextAndWait().isEmpty())

        // Turning on the last-name switch marks it N/A; the post then goes out with last_name as
        // JSON null.
        binding.switchNameLast.setOn(true)
        val posted = pressNextAndWait()
        assertEquals(posted.toString(), 1, posted.size)
        assertTrue(posted[0], posted[0].contains("\"last_name\":null"))
    }
}
