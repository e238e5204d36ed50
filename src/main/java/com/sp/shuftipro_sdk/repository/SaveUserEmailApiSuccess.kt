/*
 * Delivers a parsed OcrRequestResponse body to a LiveData observer within a coroutine. create
 * builds a new instance with the same response and LiveData bound to the given continuation and
 * stores the scope it received; invoke runs that instance straight away with a success result. A
 * non-null body is posted as a success result, while a null body only sends a fixed message to the
 * error-logging helper.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.sp.shuftipro_sdk.repository

import androidx.lifecycle.MutableLiveData
import com.sp.shuftipro_sdk.models.OcrRequestResponse
import com.sp.shuftipro_sdk.models.ShuftiResult
import com.sp.shuftipro_sdk.utilities.SPUtils
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import retrofit2.Response

internal class SaveUserEmailApiSuccess(private val response: Response<*>, private val liveData: MutableLiveData<Any?>, completion: Continuation<Any?>?): SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    var scope: CoroutineScope? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        var saveUserEmailApiSuccess = SaveUserEmailApiSuccess(response, liveData, completion as Continuation<Any?>)
        // The first argument must be a CoroutineScope; any other type fails this cast.
        saveUserEmailApiSuccess.scope = value as CoroutineScope
        return saveUserEmailApiSuccess
    }

    override fun invoke(value: CoroutineScope, scope: Continuation<Unit>): Any {
        return (create(value, scope) as SaveUserEmailApiSuccess).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any {
        result.getOrThrow()
        val coroutineScope = this.scope
        // A non-null body of another type throws ClassCastException here rather than taking the
        // null branch.
        val body = response.body() as OcrRequestResponse?
        if (body != null) {
            liveData.postValue(ShuftiResult.Success(body))
        } else {
            // No value is posted for a null body, so the observer sees no change.
            SPUtils.sendErrorResponceToSentry("Api  body null")
        }
        return Unit
    }
}
