/*
 * Converts the request JSON to Gson form and asks the repository for service status, passing
 * reactVersionLiveData, encryptedId and authToken.
 */
package com.sp.shuftipro_sdk.viewModels

import com.sp.shuftipro_sdk.utilities.SPUtils
import org.json.JSONObject

suspend fun MainViewModel.serviceStatusApi(requestData: JSONObject) {
    repository.getServiceStatus(
        reactVersionLiveData,
        SPUtils.jsonToGson(requestData),
        encryptedId,
        authToken
    )
}
