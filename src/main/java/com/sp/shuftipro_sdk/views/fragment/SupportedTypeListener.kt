/*
 * Click handler on the upload screen that opens the supported-types sheet, unless the type is
 * fixed. After a choice, it rebuilds the upload screen for that type. The select callback launches
 * a coroutine in the fragment's lifecycle scope and waits 300 ms. It then logs the service
 * parameters and decides whether a back-side upload is needed. Finally it refreshes both panel
 * titles from the phrase list, the bound state and the instruction sheet. The close callback does
 * nothing.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.sp.shuftipro_sdk.utilities.SPUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.sp.shuftipro_sdk.views.fragment.ScreenLog.TAG

class SupportedTypeListener(private val fragment: UploadFragment) : (View) -> Unit {
    override fun invoke(v: View) {
        // While isSupportedTypeFixed is true, a tap changes nothing.
        if (!fragment.mainViewModel.isSupportedTypeFixed) {
            val supportedTypeDialogFragment = SupportedTypesFragment()
            supportedTypeDialogFragment.show(
                fragment.requireActivity().supportFragmentManager, "SupportedTypeDialogFragment"
            )

            supportedTypeDialogFragment.onCloseCallback = {

            }

            // When shouldCloseMenu is false, the log is the only thing that runs.
            supportedTypeDialogFragment.onSelectCallback = { shouldCloseMenu ->
                fragment.lifecycleScope.launch {
                    // The lifecycle scope cancels the coroutine if the fragment is destroyed
                    // during this pause, and then no view is touched.
                    delay(300)
                    SPUtils.printLog(
                        msg = "backside-map-updated ${fragment.mainViewModel.serviceParams}",
                        tag = TAG
                    )
                    if (shouldCloseMenu) {

                        // backSideNeeded and the back panel's visibility always change together:
                        // VISIBLE goes with true, GONE with false.
                        if (fragment.checkBackSideRequiredForSupportedType()) {
                            fragment.uploadBinding.backUploadContainer.root.visibility = View.VISIBLE;fragment.backSideNeeded =
                            true
                        } else {
                            fragment.backSideNeeded = false; fragment.uploadBinding.backUploadContainer.root.visibility =
                            View.GONE
                        }

                        fragment.showUploadButton()
                        // The two panel titles come from phrase IDs "7383" and "7384".
                        fragment.uploadBinding.frontUploadContainer.bodyTitle.text =
                            SPUtils.fetchPhraseAgainstID(
                                fragment.mainViewModel.phraseList,
                                "7383"
                            )
                        fragment.uploadBinding.backUploadContainer.bodyTitle.text =
                            SPUtils.fetchPhraseAgainstID(
                                fragment.mainViewModel.phraseList,
                                "7384"
                            )
                        fragment.bindUploadState()
                        // This applies the binding's pending changes at once, before the
                        // instruction sheet is initialised.
                        fragment.uploadBinding.executePendingBindings()
                        fragment.initializeInstructionBottomSheet(true)
                    }
                }
            }
        }
    }
}
