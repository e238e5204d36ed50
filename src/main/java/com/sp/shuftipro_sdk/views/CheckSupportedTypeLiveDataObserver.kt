package com.sp.shuftipro_sdk.views

import androidx.lifecycle.lifecycleScope
import com.sp.shuftipro_sdk.utilities.SPUtils

/**
 * Observer of cancelLiveData, set to true when the screen of a document service opens: the back
 * side proofs of its supported types are worked out. The country is resolved once per service, by
 * CurrentServiceObserver.
 */
internal class CheckSupportedTypeLiveDataObserver(private val activity: ShuftiProMainActivity) : (Boolean?) -> Unit {
    override fun invoke(started: Boolean?) {
        if (started == true) {
            SPUtils.checkBackSideProofs(
                activity, activity.viewModel.pendingSteps, activity.viewModel, activity.lifecycleScope,
                SetBackSideProofsCallback(activity)
            )
        }
    }
}
