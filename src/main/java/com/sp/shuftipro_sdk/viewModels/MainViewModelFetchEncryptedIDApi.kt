/*
 * Requests an encrypted id from the repository with authToken and the merchant request object,
 * first emitting both as a log payload; any exception is logged and not rethrown.
 */
package com.sp.shuftipro_sdk.viewModels

import com.google.gson.Gson
import com.sp.shuftipro_sdk.adapters.ExceptionLogger
import com.sp.shuftipro_sdk.models.DataClass
import com.sp.shuftipro_sdk.utilities.SPUtils
import com.sp.shuftipro_sdk.utilities.SocketIOManager
import org.json.JSONObject

internal suspend fun MainViewModel.fetchEncryptedIDApi() {
    try {
        val jsonobject = JSONObject()
        jsonobject.put("auth_token",authToken)
        // The request object is turned into Gson text and parsed again so that it nests as a JSON
        // object, not as a string.
        jsonobject.put("request_object",JSONObject(Gson().toJson(DataClass.merchantRequestObject).toString()))
        SocketIOManager.emitLog("SPMOB42",jsonobject.toString())
        repository.getEncryptedId(
            loadingLiveData, DataClass.merchantRequestObject, authToken
        )
    } catch (e: Exception) {
        ExceptionLogger.logException(e, SPUtils, "MainViewModel")
    }
}
