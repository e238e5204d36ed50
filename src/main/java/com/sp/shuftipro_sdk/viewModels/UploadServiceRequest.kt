/*
 * Uploads the current service's encrypted payload and reports upload progress to progressLiveData.
 * Before posting the request, it logs the request JSON as a socket event, with any proof images in
 * that JSON replaced by empty strings.
 */
package com.sp.shuftipro_sdk.viewModels

import androidx.lifecycle.MutableLiveData
import com.sp.shuftipro_sdk.api.ProgressRequestBody
import com.sp.shuftipro_sdk.utilities.SocketIOManager
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

internal suspend fun MainViewModel.uploadServiceRequest(
    authToken: String,
    json: JSONObject,
    progressLiveData: MutableLiveData<Int>
) {

    // encryptedPayload is turned into a string here, before json is changed below, so the blanking
    // never reaches the uploaded bytes.
    val requestBody = ProgressRequestBody(
        encryptedPayload.toString().toRequestBody("application/json".toMediaTypeOrNull()),
        UploadRequestListener(progressLiveData)
    )

    // currentServiceLiveData.value names the current service's entry in json. If json has no such
    // key, it is logged unchanged.
    val keyExists = json.has(currentServiceLiveData.value)

    // Blank out the proof images before the payload is logged
    if (keyExists) {
        val key1Exists =
            json.getJSONObject(currentServiceLiveData.value).has("proof")

        val key2Exists =
            json.getJSONObject(currentServiceLiveData.value).has("additional_proof")

        if (key1Exists) {
            json.getJSONObject(currentServiceLiveData.value).put("proof", "")
        }

        if (key2Exists) {
            json.getJSONObject(currentServiceLiveData.value).put("additional_proof", "")
        }
    }

    SocketEventLogger.log(json, SocketIOManager, "SPMOB46")

    // The repository's outcome goes to feedbackLiveData. Progress reaches progressLiveData only
    // through the listener wrapped around the body.
    repository.postServiceRequest(authToken, requestBody, feedbackLiveData)


}
