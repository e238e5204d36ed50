/*
 * Hosts UploadFragment in an activity whose MainViewModel is set to the "document" service with
 * service name "id_card" and serviceParams["id_card"] = true; the first test expects this setup to
 * show the back-side container. pick sets the side on the fragment's view model and feeds a temp
 * file plus a small bitmap straight into previewImage, then waits for it to finish. jpg builds
 * files of an exact byte length. The tests then read the Upload button's visibility, the JSON from
 * makeJsonObject and the toast count.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.sp.shuftipro_sdk.LocalApi
import com.sp.shuftipro_sdk.R
import com.sp.shuftipro_sdk.listener.ShuftiVerifyListener
import com.sp.shuftipro_sdk.models.DataClass
import com.sp.shuftipro_sdk.viewModels.MainViewModel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.io.RandomAccessFile

/** The upload screen: a two-sided document needs both sides before Upload shows, and a file of 20,000 KB or more is refused. */
@RunWith(RobolectricTestRunner::class)
class UploadFragmentTest {
    private lateinit var fragment: UploadFragment
    /**
     * The pixels are irrelevant here; only the file length changes between cases.
     */
    private val bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)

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
        mainViewModel.encryptedId = "enc-upload"
        mainViewModel.currentServiceLiveData.value = "document"
        mainViewModel.currentServiceName = "id_card"
        mainViewModel.serviceParams["id_card"] = true
        fragment = UploadFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun pick(side: String, file: File) {
        // Side and extension are set before the preview so it is recorded for the right side.
        fragment.viewModel.side = side
        fragment.viewModel.fileExtension = "jpg"
        var done = false
        // The coroutine runs on the fragment's lifecycleScope, which uses the main looper, so it
        // only advances while the loop below idles. done turns true after previewImage returns,
        // and the assert fails if 3000 ms pass first.
        fragment.lifecycleScope.launch { fragment.previewImage(file, bitmap); done = true }
        val deadline = System.currentTimeMillis() + 3000
        while (!done && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10)
        }
        assertTrue("preview finished", done)
    }

    private fun jpg(bytes: Long): File = File.createTempFile("proof", ".jpg").apply {
        // setLength sizes the file without writing any data. For example, jpg(1024) is exactly 1
        // KB.
        RandomAccessFile(this, "rw").use { it.setLength(bytes) }
        deleteOnExit()
    }

    @Test
    fun twoSidedDocumentNeedsBothSidesBeforeUpload() {
        val upload = fragment.uploadBinding.btnFrontUpload
        assertEquals(View.VISIBLE, fragment.uploadBinding.backUploadContainer.root.visibility)
        pick("FRONT_SIDE", jpg(1024))
        // After only the front side, Upload must still be hidden.
        assertEquals(View.GONE, upload.visibility)
        pick("BACK_SIDE", jpg(2048))
        assertEquals(View.VISIBLE, upload.visibility)
        // After both picks, makeJsonObject puts the document's data under "document", with a
        // non-empty proof and an additional_proof entry.
        val proof = fragment.makeJsonObject().getJSONObject("document")
        assertTrue(proof.getString("proof").isNotEmpty())
        assertTrue(proof.has("additional_proof"))
    }

    @Test
    fun fileOf20000KbOrMoreIsRefused() {
        // 20,480,000 bytes divided by 1024 is exactly 20,000 KB. This tests the boundary itself,
        // the smallest size the screen refuses.
        pick("FRONT_SIDE", jpg(20_480_000))
        // A refused file leaves frontData null, keeps Upload hidden and shows a toast.
        assertNull(fragment.viewModel.frontData)
        assertEquals(View.GONE, fragment.uploadBinding.btnFrontUpload.visibility)
        assertTrue(ShadowToast.shownToastCount() > 0)
    }
}
