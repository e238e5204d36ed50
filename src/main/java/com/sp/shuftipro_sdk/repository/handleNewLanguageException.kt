package com.sp.shuftipro_sdk.repository

import androidx.lifecycle.MutableLiveData
import com.sp.shuftipro_sdk.models.ShuftiResult

internal suspend fun handleNewLanguageException(
    newLanguageResponseData: MutableLiveData<ShuftiResult<*>>,
    iShuftiRepositoryImp: IShuftiRepositoryImp, throwable: Exception
) {
    // Only the text from ExceptionMessageHelper.exceptionMessage is posted; the thrown exception itself is not attached
    // to the Error.
    var errorMsg = ExceptionMessageHelper.exceptionMessage(throwable, iShuftiRepositoryImp)
    var error =
        ShuftiResult.Error(Exception(errorMsg))
    newLanguageResponseData.postValue(error)
}
