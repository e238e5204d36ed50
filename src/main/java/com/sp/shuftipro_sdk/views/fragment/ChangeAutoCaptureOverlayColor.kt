/*
 * Applies the overlay look to mainView. For the face service it sets a background drawable; for
 * other services it tints the existing background.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.content.res.ColorStateList
import com.sp.shuftipro_sdk.utilities.SPUtils
import kotlin.jvm.internal.Ref
import com.sp.shuftipro_sdk.views.fragment.ScreenLog.TAG

fun AutoCaptureFragment.changeAutoCaptureOverlayColor(
    backgroundResource: Ref.IntRef,
    tintColor: Ref.IntRef
) {
    // Both values come through IntRef holders, so each call reads whatever the caller last stored.
    SPUtils.printLog(TAG, "overlay log")
    if (viewModel.currentServiceLiveData.value == "face") {
        mainView.setBackgroundResource(backgroundResource.element)
    } else {
        mainView.backgroundTintList = ColorStateList.valueOf(tintColor.element)
    }
}
