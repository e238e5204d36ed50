package com.sp.shuftipro_sdk.views.fragment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Adapts a lambda to an [Observer]. Two adapters are equal when they wrap the same function.
 */
internal class OcrFragmentObserver(private val function: (Any?) -> Unit) :
    Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    /**
     * Matches any Observer that is also a FunctionAdapter, so a PersistentIDsFragmentObserver
     * wrapping the same function compares equal.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && this.function == other.getFunctionDelegate()
    }

    /**
     * Hashes only the function, consistent with equals.
     */
    override fun hashCode(): Int {
        return function.hashCode()
    }
}
