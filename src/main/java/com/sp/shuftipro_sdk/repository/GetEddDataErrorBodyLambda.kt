// SuspendLambda is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.sp.shuftipro_sdk.repository

import androidx.lifecycle.MutableLiveData
import com.sp.shuftipro_sdk.models.ShuftiResult
import com.sp.shuftipro_sdk.utilities.SPUtils
import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope
import retrofit2.Response

/**
 * Handles an unsuccessful EDD response. It reports the error body, then posts ShuftiResult.Error
 * with its text.
 */
internal class GetEddDataErrorBodyLambda(
    val response: Response<*>,
    val liveData: MutableLiveData<Any?>,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation),
    Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return GetEddDataErrorBodyLambda(response, liveData, completion as Continuation<Any?>)
    }

    override operator fun invoke(p1: CoroutineScope, p2: Continuation<Unit>) =
        (create(p1, p2) as GetEddDataErrorBodyLambda).invokeSuspend(
            Result.success(Unit)
        )

    override fun invokeSuspend(result: Result<Any?>) = result.let {
        /**
        Log response error
        */
        val errorText = response.errorBody()?.string()
        SPUtils.sendErrorResponceToSentry(errorText.toString())

        /**
        Response result
        */
        // string() consumes the error body, so it yields its content only once. The message is
        // null when there is no error body.
        val customException = Exception(errorText)
        // postValue lets this run off the main thread. Observers get the value there.
        liveData.postValue(ShuftiResult.Error(customException))
    }
}
