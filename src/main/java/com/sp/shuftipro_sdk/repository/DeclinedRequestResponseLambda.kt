// SuspendLambda is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.sp.shuftipro_sdk.repository

import androidx.lifecycle.MutableLiveData
import com.sp.shuftipro_sdk.models.ServiceRetryResponse
import com.sp.shuftipro_sdk.models.ShuftiResult
import com.sp.shuftipro_sdk.utilities.SPUtils
import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope
import retrofit2.Response

/**
 * Turns a finished declined-request response into a result on liveData: a ServiceRetryResponse
 * body becomes Success, and anything else becomes Error.
 */
internal class DeclinedRequestResponseLambda(
    val response: Response<*>,
    val liveData: MutableLiveData<Any?>,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation),
    Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * Holds the value given to create, which is the CoroutineScope passed to invoke.
     */
    var scope: Any? = null

    /**
     * Each instance runs for one call; the copy keeps the same response and liveData, resumes
     * completion, and records the scope.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val responseLambda =
            DeclinedRequestResponseLambda(response, liveData, completion as Continuation<Any?>)
        responseLambda.scope = value
        return responseLambda
    }

    /**
     * Runs a new instance straight away with a Unit result, so the body runs on the caller's
     * thread without suspending.
     */
    override operator fun invoke(p1: CoroutineScope, p2: Continuation<Unit>) =
        (create(p1, p2) as DeclinedRequestResponseLambda).invokeSuspend(
            Result.success(Unit)
        )

    /**
     * The body is read twice, once for the log and once for the result; Retrofit keeps the parsed
     * body, so both reads see the same object.
     */
    override fun invokeSuspend(result: Result<Any?>) = result.let {
        /**
        Log response
        */
        SPUtils.printLog(TAG, "${response.body()}")

        /**
        Response result
        */
        val body = response.body() as ServiceRetryResponse?
        if (body != null) {
            // A non-null body of another type would already have thrown ClassCastException at the
            // cast above.
            liveData.postValue(ShuftiResult.Success(body))
        } else {
            // toString() on the error body does not read its stream, and a null error body is
            // logged as "null".
            response.errorBody().also { logMessage ->
                SPUtils.sendErrorResponceToSentry(logMessage.toString())
            }
            // With no error body, the exception message is the text "null".
            liveData.postValue(ShuftiResult.Error(Exception(response.errorBody().toString())))
        }
    }
}
