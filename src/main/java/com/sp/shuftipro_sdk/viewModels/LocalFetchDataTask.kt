/*
 * Loads a bundled JSON asset, maps it to VerificationData with Gson and posts it as a success on
 * flutterVersionLiveData, so observers get data without a network call.
 */
package com.sp.shuftipro_sdk.viewModels

import com.google.gson.Gson
import com.sp.shuftipro_sdk.models.ShuftiResult
import com.sp.shuftipro_sdk.models.shuftiproModel.verificationDataModel.VerificationData
import com.sp.shuftipro_sdk.utilities.SPUtils
import android.content.Context
import org.json.JSONObject

internal fun localFetchData(activity: Context, viewModel: MainViewModel) {
    // Reading file
    val result =
        activity.resources.assets.open("ResponseObject.json").use { inputStream ->
            inputStream.bufferedReader().use {
                it.readText()
            }
        }
    // Parsing
    val resultObj = try {
        JSONObject(result)
    } catch (err: Exception) {
        SPUtils.printLog(TAG,
                 err.message ?: "JSON parsing error"
        )
        // Bad JSON falls back to an empty object, so Gson still builds a VerificationData with
        // unset fields and a Success is still posted.
        JSONObject()
    }
    val resultData: VerificationData = Gson().fromJson(resultObj.toString(), VerificationData::class.java)

    // Setting up the data for views to observe
    viewModel.flutterVersionLiveData.postValue(ShuftiResult.Success(resultData))
}
