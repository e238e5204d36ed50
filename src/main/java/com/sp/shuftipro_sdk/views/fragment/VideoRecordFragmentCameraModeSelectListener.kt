/*
 * Handles a tap on one of three mode items by comparing its text with the three labels. Each
 * branch sets the view model's isMediaFlow flag. The camera and upload branches also post a screen
 * key string to fragmentLiveData.
 */
package com.sp.shuftipro_sdk.views.fragment

import androidx.navigation.fragment.findNavController
import com.sp.shuftipro_sdk.utilities.SPUtils
import com.sp.shuftipro_sdk.views.fragment.ScreenLog.TAG

/**
 * Click handler of the camera mode items (photo, camera, upload).
 * Implements Function2 so it can be passed as a lambda.
 */
internal class VideoRecordFragmentCameraModeSelectListener(
    private val frag: VideoRecordFragment,
    private val photoLabel: String,
    private val cameraLabel: String,
    private val uploadLabel: String,
) : (Int, String) -> Unit {
    override fun invoke(position: Int, item: String) {
        val f = frag
        // Matching uses the item text, and the position is ignored. Text equal to none of the
        // labels changes nothing. If two labels are equal, the first matching branch wins.
        when (item) {
            photoLabel -> {
                f.mainViewModel.isMediaFlow = false
                SPUtils.printLog(TAG, "Photo selection")
            }

            cameraLabel -> {
                f.mainViewModel.isMediaFlow = true
                val navController = f.findNavController()
                // The navigation controller goes up before the camera key is posted, so observers
                // of fragmentLiveData react after this screen is popped.
                navController.navigateUp()
                f.mainViewModel.fragmentLiveData.value = "FRAG_CAMERA"
            }

            uploadLabel -> {
                f.mainViewModel.isMediaFlow = true
                f.mainViewModel.fragmentLiveData.value = "FRAG_UPLOAD"
            }
        }
    }
}
