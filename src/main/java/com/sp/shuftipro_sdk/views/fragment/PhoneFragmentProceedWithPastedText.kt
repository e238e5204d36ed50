package com.sp.shuftipro_sdk.views.fragment

import androidx.constraintlayout.widget.ConstraintLayout
import com.sp.shuftipro_sdk.utilities.PasteAwareEditText
import com.sp.shuftipro_sdk.utilities.SPUtils
import kotlinx.coroutines.delay
import kotlin.math.min
import com.sp.shuftipro_sdk.views.fragment.ScreenLog.TAG

/**
 * Clears every box first so a shorter paste leaves nothing from before, then puts one character in
 * each box, ignoring characters past otpLength.
 */
internal suspend fun PhoneFragment.proceedWithPastedText(editText: PasteAwareEditText, pastedText: String) {
    editText.setText("")
    for (i in 0..otpLength - 1) {
        val childAt = binding.flexboxChips.getChildAt(i) as ConstraintLayout
        childAt.getChildAt(0).let {
            it as PasteAwareEditText
            it.setText("")
        }
    }
    for (i in 0..pastedText.length - 1) {
        if (i < otpLength) {
            val childAt = binding.flexboxChips.getChildAt(i) as ConstraintLayout
            childAt.getChildAt(0).let {
                it as PasteAwareEditText
                SPUtils.printLog(TAG, "j " + i + " " + pastedText[i])
                it.setText(pastedText[i].toString())
            }
        }
    }
    (binding.flexboxChips.getChildAt(
        min(
            pastedText.length,
            otpLength - 1
        )
    )).requestFocus()
    // Pasting "123" into six boxes fills indexes 0 to 2 and focuses index 3; a paste as long as the
    // boxes or longer focuses the last box. Completion is checked only after a 300 ms pause.
    delay(300)
    onOtpBoxCompleteListener()

}
