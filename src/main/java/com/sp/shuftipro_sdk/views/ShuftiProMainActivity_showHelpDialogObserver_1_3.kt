package com.sp.shuftipro_sdk.views

internal class ShuftiProMainActivity_showHelpDialogObserver_1_3(private val activity: ShuftiProMainActivity) :
    Function1<HashMap<*, *>, Unit> {

    override fun invoke(helpDataMap: HashMap<*, *>) {
        // Passes the feedback map unchanged to the view model for sending.
        activity.viewModel.sendHelpFeedback(helpDataMap)
    }
}
