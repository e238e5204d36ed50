/*
 * Shows the activity's no-internet dialog whenever the observed value is true; false is ignored.
 */
package com.sp.shuftipro_sdk.views

internal class ShowNoInternetDialogObserver(private val activity: ShuftiProMainActivity) :
    Function1<Any?, Unit> {

    override fun invoke(isConnected: Any?) {
        if (isConnected as Boolean) {
            activity.showNoInternetDialog()
        }
    }
}
