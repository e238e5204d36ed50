/*
 * Converts jsonObject to Gson form and requests persistent service status with encryptedId and
 * authToken, handing the repository androidVersionLiveData.
 */
package com.sp.shuftipro_sdk.viewModels

import com.sp.shuftipro_sdk.utilities.SPUtils
import org.json.JSONObject

internal suspend fun MainViewModel.getPersistanceServiceStatusApi(jsonObject: JSONObject) {
    repository.getPersistantServiceStatus(
        androidVersionLiveData,
        SPUtils.jsonToGson(jsonObject),
        encryptedId,
        authToken
    )
}
