/*
 * Provides a no-argument callback that reads the singleton instance of
 * ComposableSingletons$AccountUpdateRequiredModalKt$1 and returns Unit.
 */
package com.stripe.android.financialconnections.features.accountupdate;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EmptyComposableAction implements Function0 {
    public final int selector;

    public EmptyComposableAction(int sel) {
        selector = sel;
    }

    @Override
    public final Object invoke() {
        // Both branches do the same thing, so any selector value, 0 or otherwise, gives the same
        // result.
        switch (selector) {
            case 0 -> {
                // Reading the static INSTANCE field makes Java initialize that class on the first
                // call if it has not been initialized yet.
                ComposableSingletons$AccountUpdateRequiredModalKt$1 instance = ComposableSingletons$AccountUpdateRequiredModalKt$1.INSTANCE;
                return Unit.INSTANCE;
            }
            default -> {
                ComposableSingletons$AccountUpdateRequiredModalKt$1 instance = ComposableSingletons$AccountUpdateRequiredModalKt$1.INSTANCE;
                return Unit.INSTANCE;
            }
        }
    }
}
