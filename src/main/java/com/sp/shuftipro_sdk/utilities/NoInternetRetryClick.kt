/*
 * Click handler that ignores the clicked view and only runs the retry action.
 */
package com.sp.shuftipro_sdk.utilities

import android.view.View

class NoInternetRetryClick(private val retryAction: () -> Unit) : (View) -> Unit {
        override fun invoke(view: View) {
            retryAction.invoke()
        }
    }
