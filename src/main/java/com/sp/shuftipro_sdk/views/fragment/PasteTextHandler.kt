/*
 * Paste callback bound to one PasteAwareEditText. It logs the pasted string, then passes it with
 * that field to the fragment's proceedWithPastedText.
 */
package com.sp.shuftipro_sdk.views.fragment

import com.sp.shuftipro_sdk.utilities.PasteAwareEditText
import com.sp.shuftipro_sdk.utilities.SPUtils
import com.sp.shuftipro_sdk.views.fragment.ScreenLog.TAG

internal class PasteTextHandler(
    private val fragment: PhoneFragment,
    private val text: PasteAwareEditText
) : (String) -> Unit {
    override fun invoke(pastedText: String) {
        SPUtils.printLog(TAG, "onKeyboardPasteCallback $pastedText")
        fragment.proceedWithPastedText(text, pastedText)
    }

}
