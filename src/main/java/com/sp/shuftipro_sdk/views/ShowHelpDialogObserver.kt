/*
 * Opens the help and feedback sheet when the observed value is true and routes each submitted
 * feedback map to sendHelpFeedback. It then sets amlLiveData back to false.
 */
package com.sp.shuftipro_sdk.views

import com.sp.shuftipro_sdk.views.fragment.HelpFeedbackFragment

internal class ShowHelpDialogObserver(private val activity: ShuftiProMainActivity) :
    Function1<Any?, Unit> {

    override fun invoke(showDialog: Any?) {
        if (showDialog as Boolean) {
            val helpFragment = HelpFeedbackFragment()
            helpFragment.show(activity.supportFragmentManager, "HelpFeedbackFragment")

            helpFragment.onStartCallback = {
            }
            helpFragment.onDismissCallback = {
            }
            helpFragment.feedbackCallback = { helpDataMap ->
                activity.viewModel.sendHelpFeedback(helpDataMap)
            }

            // This reset happens after the sheet is shown; a false value does nothing here.
            activity.viewModel.amlLiveData.value = false
        }
    }
}
