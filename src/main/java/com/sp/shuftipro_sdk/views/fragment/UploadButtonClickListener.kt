/*
 * Starts the upload only when a network with working internet is available; otherwise it flags the
 * view model's background check.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.sp.shuftipro_sdk.utilities.SPUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class UploadButtonClickListener(private val fragment: VideoRecordFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        if (SPUtils.isNetworkAvailable(fragment.requireActivity()) && SPUtils.doesNetworkHasInternet()) {
            fragment.mainViewModel.setLoading(true)
            // Slider video playback is released and the loading state is set on the calling thread
            // before the IO work starts.
            fragment.sliderAdapter.releaseVideo()

            fragment.mainViewModel.loadingMessageLiveData.postValue("SHOW_UPLOAD_LOADING")
            // makeJsonObject is evaluated inside this coroutine, so it runs on an IO thread
            // together with the upload.
            fragment.lifecycleScope.launch(Dispatchers.IO) {
                fragment.mainViewModel.uploadService(fragment.mainViewModel.authToken, fragment.makeJsonObject(), fragment.mainViewModel.serviceIndexLiveData)
            }

        } else {
            // Assigning value directly needs the main thread, which is where click handlers run.
            fragment.mainViewModel.backgroundCheckLiveData.value = true

        }

    }
}
