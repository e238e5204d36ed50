package com.sp.shuftipro_sdk.views

/** Result of the country sheet opened by the activity: the sheet is closed either way. */
internal class CountrySelectedCallback(private val activity: ShuftiProMainActivity) : (Boolean) -> Unit {
    override fun invoke(selected: Boolean) {
        activity.viewModel.isCountryDialogShown = false
    }
}

/** Start callback of the activity's country sheet: nothing to do when it shows. */
internal object CountryDialogDismissed : () -> Unit {
    override fun invoke() {
    }
}
