/*
 * Opens the country picker from the video screen and, after a successful pick, refreshes the flag,
 * drawables and layout.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.view.View
import com.sp.shuftipro_sdk.models.DataClass
import com.sp.shuftipro_sdk.utilities.CountryFlags
import com.sp.shuftipro_sdk.utilities.SPUtils

internal class VideoRecordFragmentCountryDialogOpener(private val fragment: VideoRecordFragment) :
    (@ParameterName(name = "it") View) -> Unit {
    override fun invoke(it: View) {
        // The country can be picked only while idle, on an uncaptured front side, and only if the
        // request supplied no country.
        if (!fragment.isRecording && fragment.currentSide == "FRONT_SIDE" && !fragment.isFrontSideCaptured && !DataClass.isUserSentCountryInRequestObject) {
            // A new dialog is made on every permitted tap.
            val countryDialog = CountryFragment()
            countryDialog.show(
                fragment.requireActivity().supportFragmentManager,
                "CountryDialogFragment"
            )
            countryDialog.onStartCallback = {
            }

            // A false result leaves the screen unchanged.
            countryDialog.onResultCallback = { result ->
                if (result) {
                    // Drawables are hidden unless the supported type came from the request.
                    SPUtils.showHideDrawables(
                        fragment.binding.tvSupportedType,
                        !fragment.mainViewModel.isSupportedTypeFromRequest
                    )
                    // The flag is looked up from the view model's verificationId.
                    fragment.binding.tvCountryFlag.text =
                        CountryFlags.getCountryFlag(fragment.mainViewModel.verificationId)
                    fragment.changesVideoLayout()
                    // Pending bindings run at once, so the changed layout is drawn in this pass
                    // rather than on the next frame.
                    fragment.binding.executePendingBindings()
                }
            }
        }
    }
}
