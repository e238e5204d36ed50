/*
 * Logs text pasted into a PasteAwareEditText, then passes it with its source box to the fragment's
 * proceedWithPastedText.
 */
package com.sp.shuftipro_sdk.views.fragment

import com.sp.shuftipro_sdk.utilities.PasteAwareEditText
import com.sp.shuftipro_sdk.utilities.SPUtils
import com.sp.shuftipro_sdk.views.fragment.ScreenLog.TAG

class PasteCallback(private val fragment: PhoneFragment, private val editText: PasteAwareEditText) : (String) -> Unit {
    override fun invoke(pastedText: String) {
        SPUtils.printLog(TAG, "onPasteCallback $pastedText")
        fragment.proceedWithPastedText(editText, pastedText)
    }
}
