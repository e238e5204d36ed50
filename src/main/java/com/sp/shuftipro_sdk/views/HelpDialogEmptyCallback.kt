/*
 * A no-op callback: invoking it does nothing and returns Unit.
 */
package com.sp.shuftipro_sdk.views

internal object HelpDialogEmptyCallback : Function0<Unit> {
    override fun invoke(): Unit {
    }
}
