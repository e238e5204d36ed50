/*
 * Wraps a Kotlin function as a LiveData Observer, so a lambda can be registered as an observer.
 */
package com.sp.shuftipro_sdk.views

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

/** Observer that forwards every change to the wrapped function. */
internal class ShuftiProMainActivitySamObserver(
    private val function: Function1<Any?, Any?>
) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> {
        return this.function
    }

    override fun onChanged(value: Any?) {
        this.function.invoke(value)
    }

    /**
     * Two adapters are equal when they wrap the same function, so removing a fresh wrapper around
     * the same lambda matches the one already registered. hashCode uses the same delegate to stay
     * consistent with this.
     */
    override fun equals(other: Any?): Boolean {
        if ((other is Observer<*>) && (other is FunctionAdapter)) {
            return getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
