/*
 * Reports a failed latest-SDK-version response and posts its error body text to the LiveData as a
 * ShuftiResult.Error. It takes a Response of any type because only the error body is read.
 */
package com.sp.shuftipro_sdk.repository

import androidx.lifecycle.MutableLiveData
import com.sp.shuftipro_sdk.models.ShuftiResult
import com.sp.shuftipro_sdk.utilities.SPUtils
import kotlinx.coroutines.CoroutineScope
import retrofit2.Response

internal class ReactLatestSdkVersionErrorBody(
    private val response: Response<*>, private val liveData: MutableLiveData<Any>,
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // toString() gives the ResponseBody object's string form, not its content. A null error
        // body becomes the text "null".
        SPUtils.sendErrorResponceToSentry(response.errorBody()?.toString() + "")
        liveData.postValue(
            ShuftiResult.Error(
                Exception(
                    response.errorBody()?.string()
                )
            )
        )
    }
}
