/*
 * Enabled from construction; a back press that reaches it is only logged, and nothing closes.
 */
package com.sp.shuftipro_sdk.views

import androidx.activity.OnBackPressedCallback
import com.sp.shuftipro_sdk.utilities.SPUtils

internal class OnBackPressHandler : OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        SPUtils.printLog(TAG, "handleOnBackPressed")
    }
}
