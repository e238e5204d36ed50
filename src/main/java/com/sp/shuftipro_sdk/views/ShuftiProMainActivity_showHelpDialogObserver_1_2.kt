package com.sp.shuftipro_sdk.views

/**
 * Empty callback: invoking it does nothing and returns Unit.
 */
internal object ShuftiProMainActivity_showHelpDialogObserver_1_2 : Function0<Unit> {
    override fun invoke(): Unit {
    }
}
