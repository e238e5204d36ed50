/*
 * Turns a failed OCR-fields request into a ShuftiResult.Error posted to the shared LiveData.
 * ErrorMessages.getErrorMessage builds the message from the caught exception and the repository.
 * As a suspend CoroutineScope receiver function, it can be passed straight to a coroutine builder.
 */
package com.sp.shuftipro_sdk.repository

import androidx.lifecycle.MutableLiveData
import com.sp.shuftipro_sdk.models.ShuftiResult
import kotlinx.coroutines.CoroutineScope

internal class OcrFieldsFailure(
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
