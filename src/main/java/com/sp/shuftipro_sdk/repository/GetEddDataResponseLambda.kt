// SuspendLambda is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.sp.shuftipro_sdk.repository

import androidx.lifecycle.MutableLiveData
import com.sp.shuftipro_sdk.models.ShuftiResult
import com.sp.shuftipro_sdk.models.eddModel.EddReponse
import com.sp.shuftipro_sdk.utilities.SPUtils
import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope
import retrofit2.Response

/**
 * Posts a Success with the EddReponse body when one is present; a null body is only logged, and
 * liveData gets no update.
 */
internal class GetEddDataResponseLambda(
    val response: Response<*>,
    val liveData: MutableLiveData<Any?>,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation),
    Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * Stores the CoroutineScope that create receives.
     */
    var scope: Any? = null

    /**
     * Each call gets its own instance, which resumes completion and keeps the scope.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val responseLambda =
            GetEddDataResponseLambda(response, liveData, completion as Continuation<Any?>)
        responseLambda.scope = value
        return responseLambda
    }

    /**
     * Runs the new instance at once with a Unit result.
     */
    override operator fun invoke(p1: CoroutineScope, p2: Continuation<Unit>) =
        (create(p1, p2) as GetEddDataResponseLambda).invokeSuspend(
            Result.success(Unit)
        )

    /**
     * The resume result is discarded; the response decides the branch.
     */
    override fun invokeSuspend(result: Result<Any?>) = result.let {
        // The run-time cast throws ClassCastException if a non-null body is not an EddReponse.
        val body = response.body() as EddReponse?
        if (body != null) {
            // postValue delivers on the main thread and keeps only the latest pending value.
            liveData.postValue(ShuftiResult.Success(body))
        } else {
            // Without an error body, toString() yields "null" and that text is logged.
            response.errorBody().also { logMessage ->
                SPUtils.sendErrorResponceToSentry(logMessage.toString())
            }
        }
    }
}
