/*
 * Toggles the fragment's content and blur overlay from the sheet status: false hides the content
 * behind the overlay, and true shows the content and hides the overlay.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.view.View
import com.sp.shuftipro_sdk.utilities.SPUtils
import com.sp.shuftipro_sdk.views.fragment.ScreenLog.TAG

class SheetStatusObserver(private val fragment: EddFragment) : (Boolean?) -> Unit {

    override fun invoke(status: Boolean?) {
        // Skipped when the fragment is detached; a null status also changes nothing.
        if (fragment.isAdded) {
            SPUtils.printLog(TAG, "sheet status$status")
            status?.let {
                if (!it) {
                    fragment.binding.contentLayout.visibility = View.GONE
                    fragment.binding.blurOverlay.visibility = View.VISIBLE
                } else {
                    fragment.binding.contentLayout.visibility = View.VISIBLE
                    fragment.binding.blurOverlay.visibility = View.GONE
                }
            }
        }
    }
}
