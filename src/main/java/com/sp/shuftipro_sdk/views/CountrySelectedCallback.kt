package com.sp.shuftipro_sdk.views

import com.sp.shuftipro_sdk.R
import com.sp.shuftipro_sdk.views.fragment.DialogResultCallback
import com.sp.shuftipro_sdk.views.fragment.UploadFragment

/**
 * Result of the country sheet opened by the activity: the sheet is closed either way, and the
 * upload screen under it shows the picked country as after its own country sheet.
 */
internal class CountrySelectedCallback(private val activity: ShuftiProMainActivity) : (Boolean) -> Unit {
    override fun invoke(selected: Boolean) {
        activity.viewModel.isCountryDialogShown = false
        val screen = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
            ?.childFragmentManager?.primaryNavigationFragment
        if (screen is UploadFragment) DialogResultCallback(screen)(selected)
    }
}

/** Start callback of the activity's country sheet: nothing to do when it shows. */
internal object CountryDialogDismissed : () -> Unit {
    override fun invoke() {
    }
}
