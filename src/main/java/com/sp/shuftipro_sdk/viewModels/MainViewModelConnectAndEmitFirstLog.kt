/*
 * Returns a success callback that, unless the current service is ekyc_view, sets sdkProcessing,
 * logs the response data as JSON, and passes it to handleVerificationApiResponse while
 * verificationFetched is false.
 */
package com.sp.shuftipro_sdk.viewModels

import com.google.gson.Gson
import com.sp.shuftipro_sdk.models.ShuftiResult
import com.sp.shuftipro_sdk.utilities.SPUtils
import org.json.JSONObject

internal fun MainViewModel.connectAndEmitFirstLog(): (ShuftiResult.Success<*>) -> Unit = { success ->
    if (currentServiceLiveData.value != "ekyc_view") {
        this.sdkProcessing = true
        SPUtils.printLog(
            TAG, JSONObject(Gson().toJson(success.data)).toString()
        )


        if (!verificationFetched) {
            handleVerificationApiResponse(success)
        }
    }
}
