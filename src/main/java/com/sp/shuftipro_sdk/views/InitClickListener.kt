/*
 * Click handler that sets the view model's init-view-clicked flag to true.
 */
package com.sp.shuftipro_sdk.views

import android.view.View

internal class InitClickListener(
    private val activity: ShuftiProMainActivity
) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.viewModel.initViewClicked.value = true
    }
}
