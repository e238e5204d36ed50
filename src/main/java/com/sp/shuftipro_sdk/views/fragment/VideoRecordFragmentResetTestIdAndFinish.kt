/*
 * On the Main dispatcher in the fragment's lifecycle scope, turns the test ID off and then moves
 * to the next screen.
 */
package com.sp.shuftipro_sdk.views.fragment

import androidx.lifecycle.lifecycleScope
import com.sp.shuftipro_sdk.utilities.SPUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal fun VideoRecordFragment.resetTestIdAndFinish() = lifecycleScope.launch(Dispatchers.Main) {
    SPUtils.setTestIdEnable(mainViewModel, false)
    mainViewModel.nextScreenService(false)
}
