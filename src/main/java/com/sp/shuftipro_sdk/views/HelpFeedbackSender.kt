/*
 * A callback that passes a help-data map unchanged to the activity view model's sendHelpFeedback.
 */
package com.sp.shuftipro_sdk.views

internal class HelpFeedbackSender(private val activity: ShuftiProMainActivity) :
    Function1<HashMap<String, String>, Unit> {

    override fun invoke(helpDataMap: HashMap<String, String>) {
        activity.viewModel.sendHelpFeedback(helpDataMap)
    }
}
