/*
 * Forwards a nullable Boolean to the fragment's init, inverted, but only once the fragment is
 * attached.
 */
package com.sp.shuftipro_sdk.views.fragment

import com.sp.shuftipro_sdk.utilities.SPUtils
import com.sp.shuftipro_sdk.views.fragment.ScreenLog.TAG

internal class CreateViewStateCallback(private val fragment: AutoCaptureFragment) :
    (Boolean?) -> Unit {
    override fun invoke(it: Boolean?) {
        // Only touch the UI while the fragment is attached
        if (fragment.isAdded && fragment.context != null) {
            // Null is dropped silently; true becomes init(false) and false becomes init(true).
            if (it != null) fragment.init(!it)
        } else {
            SPUtils.printLog(TAG, "Fragment not attached — skipping UI update")
        }
    }
}
