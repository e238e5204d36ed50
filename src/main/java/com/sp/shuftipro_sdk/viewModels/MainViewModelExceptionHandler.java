/*
 * Uncaught exception handler that hands the failing thread and throwable to
 * MainViewModel.handleUncaughtException.
 */
package com.sp.shuftipro_sdk.viewModels;

public final class MainViewModelExceptionHandler implements Thread.UncaughtExceptionHandler {
    @Override
    public final void uncaughtException(Thread thread, Throwable e) {
        MainViewModel.handleUncaughtException(thread, e);
    }
}
