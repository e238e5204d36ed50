package com.sp.shuftipro_sdk.repository

import androidx.lifecycle.MutableLiveData
import com.sp.shuftipro_sdk.models.ShuftiResult

/**
 * Posts an Error whose message ExceptionMessageHelper builds from the exception and this repository.
 */
internal fun IShuftiRepositoryImp.serviceRetryFailure(data: MutableLiveData<ShuftiResult<*>>,exception:Exception) {
    data.postValue(
        ShuftiResult.Error(
            Exception(ExceptionMessageHelper.exceptionMessage(exception, this))
        )
    )
}
