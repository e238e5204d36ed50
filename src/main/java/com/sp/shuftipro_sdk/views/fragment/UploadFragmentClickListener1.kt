package com.sp.shuftipro_sdk.views.fragment

import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class UploadFragmentClickListener1(private val fragment: UploadFragment) : (View) -> Unit {
    override fun invoke(v: View) {
        // The loader is shown on the click, before any upload work starts.
        fragment.mainViewModel.loaderState.postValue("SHOW_UPLOAD_LOADING")
        fragment.mainViewModel.setLoading(true)
        fragment.lifecycleScope.launch(Dispatchers.IO) {
            // makeJsonObject() and files are read inside the coroutine, on an IO thread, not at
            // click time.
            fragment.mainViewModel.uploadDocuments(
                token = fragment.mainViewModel.token,
                jsonObject = fragment.makeJsonObject(),
                files = fragment.mainViewModel.files
            )
        }
    }
}
