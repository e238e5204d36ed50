/*
 * Wraps a stored failure result and an error callback as a no-argument Kotlin function. When
 * invoked, it takes the Throwable held in the result's b field, hands it to the callback, and
 * returns Unit. The variant number selects a switch branch, but every branch, including the
 * default, runs the same steps, so any integer gives the same behaviour.
 */
package com.stripe.android.financialconnections.features.consent;

import com.stripe.android.financialconnections.presentation.Async;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AsyncFailureHandler implements Function0 {
    public final int variant;
    public final Function1 errorHandler;
    /**
     * Must be an Async.Fail by the time invoke runs. Each branch casts it, so any other Async
     * subtype throws ClassCastException before the callback is reached.
     */
    public final Async async;

    public AsyncFailureHandler(Function1 function1, Async async, int i) {
        this.variant = i;
        this.errorHandler = function1;
        this.async = async;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Variants 0 through 8 and the default are identical; for example, variant 5 and variant
        // 42 both pass the same Throwable to errorHandler.
        switch (this.variant) {
            case 0: {
                Throwable error = ((Async.Fail) this.async).b;
                this.errorHandler.invoke(error);
                // Unit.INSTANCE is the Function0 result, because invoke is declared to return
                // Object.
                return Unit.INSTANCE;
            }
            case 1: {
                Throwable error = ((Async.Fail) this.async).b;
                this.errorHandler.invoke(error);
                return Unit.INSTANCE;
            }
            case 2: {
                Throwable error = ((Async.Fail) this.async).b;
                this.errorHandler.invoke(error);
                return Unit.INSTANCE;
            }
            case 3: {
                Throwable error = ((Async.Fail) this.async).b;
                this.errorHandler.invoke(error);
                return Unit.INSTANCE;
            }
            case 4: {
                Throwable error = ((Async.Fail) this.async).b;
                this.errorHandler.invoke(error);
                return Unit.INSTANCE;
            }
            case 5: {
                Throwable error = ((Async.Fail) this.async).b;
                this.errorHandler.invoke(error);
                return Unit.INSTANCE;
            }
            case 6: {
                Throwable error = ((Async.Fail) this.async).b;
                this.errorHandler.invoke(error);
                return Unit.INSTANCE;
            }
            case 7: {
                Throwable error = ((Async.Fail) this.async).b;
                this.errorHandler.invoke(error);
                return Unit.INSTANCE;
            }
            case 8: {
                Throwable error = ((Async.Fail) this.async).b;
                this.errorHandler.invoke(error);
                return Unit.INSTANCE;
            }
            default: {
                Throwable error = ((Async.Fail) this.async).b;
                this.errorHandler.invoke(error);
                return Unit.INSTANCE;
            }
        }
    }
}
