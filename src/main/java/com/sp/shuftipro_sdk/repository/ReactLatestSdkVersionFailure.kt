/*
 * Converts an exception from the latest-SDK-version request into a ShuftiResult.Error on the
 * LiveData. Its message text comes from ErrorMessages.getErrorMessage, using the exception and
 * repository.
 */
package com.sp.shuftipro_sdk.repository

import androidx.lifecycle.MutableLiveData
import com.sp.shuftipro_sdk.models.ShuftiResult
import kotlinx.coroutines.CoroutineScope

internal class ReactLatestSdkVersionFailure(
    private val liveData: MutableLiveData<Any>,
    val repository: IShuftiRepositoryImp, val exception: Exception
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        liveData.postValue(
            ShuftiResult.Error(
                Exception(
                    ErrorMessages.getErrorMessage(
                        exception, repository
                    )
                )
            )
        )
    }
}
