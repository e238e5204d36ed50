/*
 * Runs when the supported-type menu closes: after a 300 ms delay it refreshes the upload screen,
 * but only if the Boolean is true. It then sets the title drawables, shows or hides the back-side
 * upload container according to checkBackSideRequiredForSupportedType, shows the upload button,
 * loads both body titles from the phrase list and rebinds the upload state.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.sp.shuftipro_sdk.utilities.SPUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SupportedTypeMenuClosedCallback(private val fragment: UploadFragment) : (Boolean) -> Unit {
    override fun invoke(shouldCloseMenu: Boolean) {
        // Running on the fragment's lifecycleScope cancels this work, including the delay, once
        // the fragment's lifecycle is destroyed.
        fragment.lifecycleScope.launch {
            delay(300)
            if (shouldCloseMenu) {
                SPUtils.showHideDrawables(
                    textView = fragment.uploadBinding.titleText,
                    shouldHide = !fragment.mainViewModel.isSupportedTypeFixed
                )
                // Both branches set backSideNeeded to match the back container's visibility, so
                // the flag and the layout agree.
                if (fragment.checkBackSideRequiredForSupportedType()) {
                    fragment.uploadBinding.backUploadContainer.root.visibility = View.VISIBLE;fragment.backSideNeeded =
                    true
                } else {
                    fragment.backSideNeeded = false; fragment.uploadBinding.backUploadContainer.root.visibility =
                    View.GONE
                }

                fragment.showUploadButton()
                fragment.uploadBinding.frontUploadContainer.bodyTitle.text = SPUtils.fetchPhraseAgainstID(
                    fragment.mainViewModel.phraseList,
                    "7383"
                )
                fragment.uploadBinding.backUploadContainer.bodyTitle.text = SPUtils.fetchPhraseAgainstID(
                    fragment.mainViewModel.phraseList,
                    "7384"
                )
                fragment.bindUploadState()
                fragment.uploadBinding.executePendingBindings()
            }
        }
    }
}
