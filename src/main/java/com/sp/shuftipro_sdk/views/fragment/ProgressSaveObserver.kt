/*
 * Reacts to each state of the progress-save request. Loading logs the upload, shows the
 * please-wait message and the blur overlay, and disables the primary button. Success logs the
 * response, sets the upload-progress flag and moves to the next service. Error logs the exception,
 * clears the flag and re-enables the button.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.view.View
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.sp.shuftipro_sdk.models.ShuftiResult
import com.sp.shuftipro_sdk.utilities.SPUtils
import com.sp.shuftipro_sdk.utilities.SocketIOManager
import com.sp.shuftipro_sdk.viewModels.SocketEventLogger
import org.json.JSONObject
import com.sp.shuftipro_sdk.views.fragment.ScreenLog.TAG

class ProgressSaveObserver(private val fragment: EddFragment) : (Any?) -> Unit {

    override fun invoke(it: Any?) {
        when (it) {
            is ShuftiResult.Success<*> -> {
                // The success payload must be a Gson JsonElement; it is serialised back to JSON
                // and logged under event SPMOB46.
                SocketEventLogger.log(
                    JSONObject(Gson().toJson(it.data as JsonElement)),
                    SocketIOManager.Companion,
                    "SPMOB46"
                )
                SPUtils.printLog(TAG, "progressSave Api ${it.data}")
                SPUtils.printLog(TAG, "service count ${fragment.mainViewModel.nextStepCountLiveData.value}")
                val stepIndex = fragment.mainViewModel.nextStepCountLiveData.value!!
                // Progress stays true only when the next-step count equals the service queue size,
                // for example step 3 of a 3-service queue; otherwise it is cleared before
                // advancing.
                if (stepIndex == fragment.mainViewModel.serviceQueue.size) {
                    fragment.mainViewModel.setUploadProgress(true)
                } else {
                    fragment.mainViewModel.setUploadProgress(false)
                }
                fragment.mainViewModel.nextScreenService(false)
            }

            is ShuftiResult.Error -> {
                SocketIOManager.emit("SPMOB46", it.exception.toString())
                SPUtils.printLog(TAG, "progressSave Api ${it.exception}")
                fragment.mainViewModel.setUploadProgress(false)
                fragment.binding.primaryButton.isEnabled = true
            }

            is ShuftiResult.Loading<*> -> {
                SPUtils.printLog(TAG, "progressSave Api $it")
                SocketIOManager.emit("SPMOB46", "EDD data uploading")
                fragment.mainViewModel.loadingMessageLiveData.postValue("SHOW_PLEASE_WAIT_LOADING")
                fragment.mainViewModel.setUploadProgress(true)
                fragment.binding.blurOverlay.visibility = View.VISIBLE
                fragment.binding.primaryButton.isEnabled = false
                fragment.binding.primaryButton.isEnabled = false
            }
        }
    }
}
