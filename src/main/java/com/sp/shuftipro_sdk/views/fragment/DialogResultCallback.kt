package com.sp.shuftipro_sdk.views.fragment

import android.view.View
import com.sp.shuftipro_sdk.utilities.CountryFlags
import com.sp.shuftipro_sdk.utilities.SPUtils

/**
 * Result of the country sheet opened from the upload screen: a picked country shows its flag and
 * decides again whether the chosen document type needs a back side. A cancel changes nothing.
 */
class DialogResultCallback(private val fragment: UploadFragment) : (Boolean) -> Unit {
    override fun invoke(selected: Boolean) {
        if (!selected) return
        SPUtils.showHideDrawables(fragment.uploadBinding.titleText, !fragment.mainViewModel.isSupportedTypeFromRequest)
        fragment.uploadBinding.selectedFileLabel.text = CountryFlags.getCountryFlag(fragment.mainViewModel.verificationId)
        fragment.backSideNeeded = fragment.checkBackSideRequiredForSupportedType()
        fragment.uploadBinding.backUploadContainer.root.visibility =
            if (fragment.backSideNeeded) View.VISIBLE else View.GONE
        fragment.showUploadButton()
    }
}
