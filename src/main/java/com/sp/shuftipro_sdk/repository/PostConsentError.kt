/*
 * Posts a caught consent-request exception as an Error result, with the message text built by
 * ExceptionMessageHelper from the exception and the repository.
 */
package com.sp.shuftipro_sdk.repository

import androidx.lifecycle.MutableLiveData
import com.sp.shuftipro_sdk.models.ShuftiResult
import com.sp.shuftipro_sdk.models.consentModel.ConsentData

internal fun postConsentError(
    liveData: MutableLiveData<ShuftiResult<ConsentData>>,
    repository: IShuftiRepositoryImp,
    e: Exception
) {
    val errorMessage =ExceptionMessageHelper.exceptionMessage(e,repository)
    liveData.postValue(
        ShuftiResult.Error(
            Exception(
               errorMessage
            )
        )
    )
}
