package com.sp.shuftipro_sdk.repository

import androidx.lifecycle.MutableLiveData
import com.sp.shuftipro_sdk.models.ShuftiResult

/**
 * The message text comes from ExceptionMessageHelper, which is given this repository.
 */
internal fun IShuftiRepositoryImp.sendOtpFailure(data: MutableLiveData<ShuftiResult<*>>,exception:Exception) {
    data.postValue(
        ShuftiResult.Error(
            Exception(ExceptionMessageHelper.exceptionMessage(exception, this))
        )
    )
}
