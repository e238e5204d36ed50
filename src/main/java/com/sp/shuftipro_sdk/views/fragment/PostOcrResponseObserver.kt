package com.sp.shuftipro_sdk.views.fragment

import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.sp.shuftipro_sdk.models.DataClass
import com.sp.shuftipro_sdk.models.OcrRequestResponse
import com.sp.shuftipro_sdk.models.ShuftiResult
import com.sp.shuftipro_sdk.utilities.SPUtils
import com.sp.shuftipro_sdk.utilities.SocketIOManager
import com.sp.shuftipro_sdk.viewModels.SocketEventLogger
import com.sp.shuftipro_sdk.views.ErrorJsonMapper
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject
import com.sp.shuftipro_sdk.views.fragment.ScreenLog.TAG

/**
 * Observer for the post OCR response.
 *
 * This observer listens to the result of a post OCR request and handles the UI updates accordingly.
 *
 * @property fragment The fragment that contains the UI elements to be updated.
 */
class PostOcrResponseObserver(
    private val fragment: OcrFragment
) : (Any?) -> Unit {

    /**
     * Called when the post OCR request result is available.
     *
     * @param it The result of the post OCR request.
     */
    override fun invoke(it: Any?) {
        SPUtils.printLog(TAG, it.toString())
        when (it) {
            is ShuftiResult.Loading<*> -> {
                fragment.ocrFormBinding.isLoading = true
                fragment.mainViewModel.loaderLiveData.value = true
            }

            is ShuftiResult.Success<*> -> {
                // The response is logged before moving on; the data must be an OcrRequestResponse
                // or the cast below throws.
                SocketEventLogger.log(
                    JSONObject(Gson().toJson(it.data)),
                    SocketIOManager,
                    "SPMOB54"
                )
                fragment.mainViewModel.nextScreenService(false)
                SPUtils.printLog(TAG, (it.data as OcrRequestResponse).message.toString())
                // Loading stays on for 500 ms after advancing; the coroutine is tied to the
                // fragment lifecycle, so it is cancelled if the fragment is destroyed first.
                fragment.lifecycleScope.launch {
                    delay(500)
                    fragment.ocrFormBinding.isLoading = false
                    fragment.mainViewModel.loaderLiveData.value = false
                }
            }

            is ShuftiResult.Error -> {
                fragment.ocrFormBinding.isLoading = false
                fragment.mainViewModel.loaderLiveData.value = false
                SocketEventLogger.log(
                    JSONObject(ErrorJsonMapper.map(it.exception)),
                    SocketIOManager,
                    "SPMOB54"
                )
                // On failure the flow advances only when both demo flags are set; otherwise it
                // stays here with loading cleared.
                if (DataClass.configObject.demoAppRequest && DataClass.demoApp) {
                    fragment.mainViewModel.nextScreenService(false)
                }
                SPUtils.printLog(TAG, it.exception.message.toString())
            }
        }
    }
}
