/*
 * Adapts a function to a LiveData Observer: onChanged passes each value to it, and equals and
 * hashCode use that function, so two adapters wrapping the same function compare equal.
 */
package com.sp.shuftipro_sdk.views.fragment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

private class PhoneFragmentObserverAdapter(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            val otherFunction: Function<*> = other.functionDelegate
            return function == otherFunction
        }
        return false
    }

    override fun hashCode(): Int = function.hashCode()

    override fun onChanged(value: Any?): Unit = function.invoke(value)
}
