/*
 * Wraps a verification response's VerificationData in ShuftiResult.Success and posts it to the
 * LiveData. When the body is null, it reports a fixed message through SPUtils and then posts a
 * ShuftiResult.Error with that message.
 */
package com.sp.shuftipro_sdk.repository

import androidx.lifecycle.MutableLiveData
import com.sp.shuftipro_sdk.models.ShuftiResult
import com.sp.shuftipro_sdk.models.shuftiproModel.verificationDataModel.VerificationData
import com.sp.shuftipro_sdk.utilities.SPUtils
import kotlinx.coroutines.CoroutineScope
import retrofit2.Response

internal class VerificationDataSuccess(
    private val response: Response<VerificationData>, private val liveData: MutableLiveData<Any>,
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val data = response.body()
        if (data != null) {
            val success = ShuftiResult.Success(data)
            // postValue hands the value to the main thread, so this may run on a background
            // dispatcher. If several values are posted before the main thread runs, observers see
            // only the last.
            liveData.postValue(success)
        } else {
            SPUtils.sendErrorResponceToSentry("Api  body null")
            liveData.postValue(
                ShuftiResult.Error(
                    Exception("Api  body null")
                )
            )
        }
    }
}
