/*
 * Observer of a nullable open flag that acts only while the fragment is attached. On true it calls
 * defalutValue and on false observeIsEmail. On null it closes the country bottom sheet if that
 * sheet is currently showing.
 */
package com.sp.shuftipro_sdk.views.fragment

import com.sp.shuftipro_sdk.utilities.SPUtils
import com.sp.shuftipro_sdk.views.fragment.ScreenLog.TAG

internal class ConsentDialogPopupObserver(private val fragment: PhoneFragment): (Boolean?) -> Unit {
    override fun invoke(isOpen: Boolean?) {
        if (fragment.isAdded) {
            SPUtils.printLog(TAG, "sheet status$isOpen")
            isOpen?.let {
                if (it) fragment.defalutValue() else fragment.observeIsEmail()
            }
            if (isOpen == null && fragment.countryBottomSheet?.isShowing == true) {

                fragment.countryBottomSheet?.dismiss()
            }


        }
    }

}
