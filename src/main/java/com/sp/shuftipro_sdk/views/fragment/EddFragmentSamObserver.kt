/*
 * Wraps a Kotlin function as a LiveData Observer that hands each changed value straight to it;
 * equality and hash come from the wrapped function, so two wrappers around the same function
 * compare equal.
 */
package com.sp.shuftipro_sdk.views.fragment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class EddFragmentSamObserver<T>(private val functionDelegate: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> {
        return functionDelegate
    }

    override fun onChanged(t: T) {
        functionDelegate(t)
    }

    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && functionDelegate == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
