package com.sp.shuftipro_sdk.views.fragment

import androidx.lifecycle.lifecycleScope
import com.sp.shuftipro_sdk.utilities.SPUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Runs on the main thread in the fragment's lifecycleScope, so it is cancelled once the fragment
 * is destroyed.
 */
internal fun VideoRecordFragment.showBackSide() = lifecycleScope.launch(Dispatchers.Main) {
    SPUtils.showHideDrawables(binding.tvFlag, false)
    SPUtils.showHideDrawables(binding.tvSupportedType, false)
    currentSide = "BACK_SIDE"
    showRecordingLayout(true, true)
    showFlipAnimation()
}
