/*
 * Click handler that only delegates to the fragment's proceedWithSendCodeApi.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.view.View

class SendCodeClickListener(private val fragment: PhoneFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.proceedWithSendCodeApi()
    }
}
