/*
 * Wraps a lambda as a LiveData Observer that passes each changed value to it.
 */
package com.sp.shuftipro_sdk.views.fragment

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

// helper class to convert lambda into Observer class
internal class ObserverFunctionAdapter(private val function: (Any?) -> Unit) :
    Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun equals(other: Any?): Boolean {
        return when {
            // Any Observer that is also a FunctionAdapter with an equal delegate counts as equal,
            // so two wrappers of one lambda match.
            other is Observer<*> && other is FunctionAdapter -> function == other.functionDelegate
            else -> false
        }
    }

    override fun hashCode(): Int {
        // Hashes the lambda alone, consistent with equals.
        return function.hashCode()
    }

    override fun onChanged(t: Any?) {
        function.invoke(t)

    }
}
