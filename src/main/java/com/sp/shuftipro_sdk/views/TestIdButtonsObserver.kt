/*
 * Shows the test id buttons only when test ids are on, the current service is face or document,
 * and buttonEnabledLiveData and uploadProgressLiveData are both false; otherwise it hides them.
 */
package com.sp.shuftipro_sdk.views

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.sp.shuftipro_sdk.utilities.SPUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class TestIdButtonsObserver(private val activity: ShuftiProMainActivity): ((Boolean) -> Unit) {

    override fun invoke(testIdValue: Boolean) {
        activity.lifecycleScope.launch(Dispatchers.Main) {
            // The flags are compared with false, so a null one hides the buttons: test ids on,
            // face, false and null gives GONE.
            val showButton = testIdValue && listOf("face", "document")
                .contains(activity.viewModel.currentServiceLiveData.value)
                &&
                activity.viewModel.buttonEnabledLiveData.value == false &&
                activity.viewModel.uploadProgressLiveData.value == false

            SPUtils.printLog(
                TAG,
                "testIdValue $testIdValue, showLoader ${activity.viewModel.uploadProgressLiveData.value}" +
                " , continueLoading ${activity.viewModel.buttonEnabledLiveData.value}" +
                ", currentService ${activity.viewModel.currentServiceLiveData.value}"
            )

            if (showButton)
                activity.binding.llBtns.visibility = View.VISIBLE
            else
                activity.binding.llBtns.visibility = View.GONE
        }
    }
}
