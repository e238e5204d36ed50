// SuspendLambda is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.sp.shuftipro_sdk.repository

import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonObject
import com.sp.shuftipro_sdk.models.ShuftiResult
import com.sp.shuftipro_sdk.utilities.SPUtils
import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope
import retrofit2.Response

/**
 * Posts the version response body as a JsonObject Success; when the body is null it only logs the
 * error body and leaves liveData unchanged.
 */
internal class GetAndroidLatestSdkVersionResponseLambda(
    val response: Response<*>,
    val liveData: MutableLiveData<Any?>,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation),
    Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * Set by create to the CoroutineScope given to invoke.
     */
    var scope: Any? = null

    /**
     * Binds a new instance to completion and stores the scope it was given.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val responseLambda =
            GetAndroidLatestSdkVersionResponseLambda(response, liveData, completion as Continuation<Any?>)
        responseLambda.scope = value
        return responseLambda
    }

    /**
     * Runs a fresh instance with a Unit result, so repeated invokes do not share state.
     */
    override operator fun invoke(p1: CoroutineScope, p2: Continuation<Unit>) =
        (create(p1, p2) as GetAndroidLatestSdkVersionResponseLambda).invokeSuspend(
            Result.success(Unit)
        )

    /**
     * Ignores the resume result; the outcome depends only on the response body.
     */
    override fun invokeSuspend(result: Result<Any?>) = result.let {
        // The cast checks the type at run time, so a non-null body that is not a JsonObject throws
        // ClassCastException.
        val body = response.body() as JsonObject?
        if (body != null) {
            // postValue lets this run off the main thread.
            liveData.postValue(ShuftiResult.Success(body))
        } else {
            // toString() on a null error body gives "null", which is what is logged then.
            response.errorBody().also { logMessage ->
                SPUtils.sendErrorResponceToSentry(logMessage.toString())
            }
        }
    }
}
