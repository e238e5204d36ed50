/*
 * Converts the image JSON to Gson form and requests OCR fields for id into ocrResponseLiveData.
 */
package com.sp.shuftipro_sdk.viewModels

import com.sp.shuftipro_sdk.utilities.SPUtils
import org.json.JSONObject

internal suspend fun MainViewModel.fetchOcrField(
    id: String,
    base64Image: JSONObject
) {
    repository.getOCRFields(
        ocrResponseLiveData, SPUtils.jsonToGson(base64Image), id
    )
}
