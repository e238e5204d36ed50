/*
 * Feeds upload progress values into a MutableLiveData, calling postValue for each one from a task
 * queued on the main looper.
 */
package com.sp.shuftipro_sdk.viewModels

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.sp.shuftipro_sdk.api.UploadProgressListener

class UploadRequestListener(private val updatePercentage: MutableLiveData<Int>) : UploadProgressListener {
    override fun onUploadProgress(v: Int) {
        Handler(Looper.getMainLooper()).post { updatePercentage.postValue(v) }
    }
}
