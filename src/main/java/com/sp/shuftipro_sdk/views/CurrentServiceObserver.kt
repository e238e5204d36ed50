/*
 * Reacts to a new current-service name by clearing the view model's pending flag and loading
 * back-side proofs after a short delay.
 */
package com.sp.shuftipro_sdk.views

import androidx.lifecycle.lifecycleScope
import com.sp.shuftipro_sdk.utilities.SPUtils
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CurrentServiceObserver(private val lastService: Ref.ObjectRef<String?>, private val activity: ShuftiProMainActivity) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val currentService = p1 as String?
        SPUtils.printLog(TAG, "current service $currentService")

        // Repeats and null are dropped before the stored value changes, so null never overwrites
        // it; an empty name is stored but starts nothing.
        if (lastService.element == currentService) return

        if (currentService == null) return
        lastService.element = currentService

        if (currentService.isNotEmpty()) {
            activity.lifecycleScope.launch(Dispatchers.IO) {
                delay(500)
                activity.viewModel.pendingFlag = false
                activity.setBackSideProofs()
            }
        }
    }
}
