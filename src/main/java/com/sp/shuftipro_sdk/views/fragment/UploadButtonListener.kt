/*
 * Click handler that starts the upload. It shows the upload loader and sets the loading state,
 * then calls uploadService on an IO thread. The call gets the auth token, the JSON built by the
 * fragment, and the service-index LiveData for progress.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class UploadButtonListener(private val fragment: UploadFragment) : (View) -> Unit {
    override fun invoke(v: View) {
        fragment.mainViewModel.loadingMessageLiveData.postValue("SHOW_UPLOAD_LOADING")
        fragment.mainViewModel.setLoading(true)
        // makeJsonObject runs inside this coroutine on an IO thread, not on the click's thread.
        // The job ends if the fragment's lifecycle scope is cancelled.
        fragment.lifecycleScope.launch(Dispatchers.IO) {
            fragment.mainViewModel.uploadService(
                authToken = fragment.mainViewModel.authToken,
                serviceObject = fragment.makeJsonObject(),
                updatePercentage = fragment.mainViewModel.serviceIndexLiveData
            )
        }
    }
}
