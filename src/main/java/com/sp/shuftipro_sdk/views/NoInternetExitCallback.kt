/*
 * When invoked, sets the view model's questionnaireLiveData to true, notifying its observers.
 */
package com.sp.shuftipro_sdk.views

internal class NoInternetExitCallback(private val activity: ShuftiProMainActivity): (() -> Unit) {
    override fun invoke() {
        activity.viewModel.questionnaireLiveData.value = true
    }
}
