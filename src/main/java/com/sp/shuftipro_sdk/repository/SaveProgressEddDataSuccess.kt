/*
 * Delivers the JSON body of a successful HTTP response to a LiveData observer inside a coroutine.
 * create makes a new instance with the same response and LiveData, bound to the supplied
 * continuation, and records the scope it was given; invoke runs that instance at once with a
 * success result. A non-null body is posted as a success result; a null body is only reported
 * through the error-logging helper.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.sp.shuftipro_sdk.repository

import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonObject
import com.sp.shuftipro_sdk.models.ShuftiResult
import com.sp.shuftipro_sdk.utilities.SPUtils
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import retrofit2.Response

internal class SaveProgressEddDataSuccess(private val response: Response<*>, private val liveData: MutableLiveData<Any?>, completion: Continuation<Any?>?): SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    var scope: CoroutineScope? = null
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val saveProgressEddDataSuccess = SaveProgressEddDataSuccess(response, liveData, completion as Continuation<Any?>)
        // The first argument is cast to CoroutineScope, so a caller passing anything else gets a
        // ClassCastException here.
        saveProgressEddDataSuccess.scope = value as CoroutineScope
        return saveProgressEddDataSuccess
    }

    override fun invoke(value: CoroutineScope, completable: Continuation<Unit>): Any {
        return (create(value, completable) as SaveProgressEddDataSuccess).invokeSuspend(Result.success(Unit))
    }

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Result<Any?>): Any {
        // A failed resumption is rethrown here, before the body is read.
        result.getOrThrow()
        val coroutineScope = this.scope
        // The as? is not used, so a non-null body of another type throws ClassCastException
        // instead of falling into the null branch.
        val body = response.body() as JsonObject?
        var postValue: MutableLiveData<Any?> = liveData
        // With a null body the observer receives no value at all, so it keeps whatever it last
        // held.
        if (body != null) {
            postValue.postValue(ShuftiResult.Success(body))
        } else {
            SPUtils.sendErrorResponceToSentry(response.errorBody().toString() + "")
        }
        return Unit
    }
}
