package com.sp.shuftipro_sdk.views

import com.sp.shuftipro_sdk.views.fragment.BackButtonPressedHelper
import com.sp.shuftipro_sdk.views.fragment.DialogActionType

/**
 * Observer of questionnaireLiveData, which every screen's back press sets to true: asks whether to
 * leave the verification. Leaving finishes it as cancelled; staying closes the dialog.
 */
internal class ShowExitDialogObserver(private val activity: ShuftiProMainActivity) : (Boolean?) -> Unit {
    override fun invoke(show: Boolean?) {
        if (show != true) return
        activity.viewModel.questionnaireLiveData.value = false
        BackButtonPressedHelper.buildBackPressDialog(
            false,
            activity.viewModel,
            activity,
            null
        ) { dialog, type, _ ->
            dialog.dismiss()
            if (type == DialogActionType.LEAVE) {
                activity.viewModel.onVerificationFinished(HashMap<String, Any>(activity.returnExitHashMap()))
            }
        }
    }
}
