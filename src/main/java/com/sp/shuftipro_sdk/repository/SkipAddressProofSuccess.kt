/*
 * Posts a skip-address-proof JSON body as a Success result; a null body is reported to Sentry and
 * posted as an Error.
 */
package com.sp.shuftipro_sdk.repository

import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonObject
import com.sp.shuftipro_sdk.models.ShuftiResult
import com.sp.shuftipro_sdk.utilities.SPUtils
import retrofit2.Response

internal fun skipAddressProofSuccess(response: Response<*>, data: MutableLiveData<ShuftiResult<*>>) {
    // The body must be a Gson JsonObject or null; any other type throws ClassCastException.
    val body = response.body() as JsonObject?
    if (body != null) {
        data.postValue(
            ShuftiResult.Success(
                body
            )
        )
    } else {
        val errResponse = response.errorBody()?.toString() + ""
        SPUtils.sendErrorResponceToSentry(errResponse)
        data.postValue(ShuftiResult.Error(Exception(errResponse)))
    }
}
