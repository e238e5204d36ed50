/*
 * Decides what a back press does on the phone screen: it either reopens the supported-channels
 * list or sets the questionnaire flag to true.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.view.View
import androidx.core.view.isVisible

internal suspend fun PhoneFragment.backPressAction() {
    when {
        binding.clSupportedChannels.isVisible -> {
            mainViewModel.questionnaireLiveData.value = true
        }
        // After consent, only the phone input step goes back to the channel list; the email or
        // code steps fall through to else.
        isConsentShown && (binding.isInputStep == true && binding.isEmail == false) -> {
            binding.clSupportedChannels.visibility = View.VISIBLE
        }
        else -> {
            mainViewModel.questionnaireLiveData.value = true
        }
    }
}
