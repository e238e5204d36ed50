package com.sp.shuftipro_sdk.repository

import androidx.lifecycle.MutableLiveData
import com.sp.shuftipro_sdk.models.ShuftiResult

internal suspend fun handleVerificationException(
    statusResponseData: MutableLiveData<ShuftiResult<*>>,
    iShuftiRepositoryImp: IShuftiRepositoryImp, throwable: Exception
) {
    // Only the text from ExceptionMessageHelper.exceptionMessage reaches observers; the thrown exception is not attached
    // as the cause.
    var errorMsg = ExceptionMessageHelper.exceptionMessage(throwable, iShuftiRepositoryImp)
    var error =
        ShuftiResult.Error(Exception(errorMsg))
    statusResponseData.postValue(error)
}
