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
 * Handles an unsuccessful declined-request response. It reports the error body and posts
 * ShuftiResult.Error.
 */
internal class DeclinedRequestErrorBodyLambda(
    val response: Response<*>,
    val liveData: MutableLiveData<Any?>,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation),
    Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return DeclinedRequestErrorBodyLambda(response, liveData, completion as Continuation<Any?>)
    }

    override operator fun invoke(p1: CoroutineScope, p2: Continuation<Unit>) =
        (create(p1, p2) as DeclinedRequestErrorBodyLambda).invokeSuspend(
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
        // string() reads and consumes the error body, so it can be read only once. With no error
        // body, the message is null.
        val customException = Exception(errorText)
        // Observers receive this on the main thread, even though postValue is called off it.
        liveData.postValue(ShuftiResult.Error(customException))
    }
}
