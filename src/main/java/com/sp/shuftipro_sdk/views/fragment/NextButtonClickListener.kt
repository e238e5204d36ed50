/*
 * Click handler for the next step: with a working connection it goes to NFC processing when the
 * fragment has NFC, and otherwise uploads the proof.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.view.View
import com.sp.shuftipro_sdk.utilities.SPUtils
import com.sp.shuftipro_sdk.views.fragment.ScreenLog.TAG

class NextButtonClickListener(private val fragment: AutoCaptureFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        SPUtils.printLog(TAG, "backsideProofs ${fragment.viewModel.serviceParams}")
        if (SPUtils.isNetworkAvailable(fragment.requireActivity()) && SPUtils.doesNetworkHasInternet()) {
            if (fragment.hasNFC()) {
                SPUtils.printLog(TAG, "proceed to NFC")
                fragment.processNfc()
            } else {
                fragment.uploadProof()
            }
        } else {
            // Without connectivity nothing proceeds; backgroundCheckLiveData is set to true to
            // signal the offline state.
            fragment.viewModel.backgroundCheckLiveData.value = true
        }
    }
}
