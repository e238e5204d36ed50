/*
 * Click handler for the email option. It hides the hint and sets the message text from phrase
 * 3873. It also clears isSmsSent, so OtpInstructionClick picks phrase 3883 over 3918 while loading
 * is not true.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.view.View
import com.sp.shuftipro_sdk.utilities.SPUtils
import kotlin.jvm.internal.Ref

internal class EmailOptionClick(private val fragment: PhoneFragment, private val ref: Ref.BooleanRef) : (View) -> Unit {
    override fun invoke(it: View) {
        fragment.binding.hintView.visibility = View.GONE
        fragment.viewModel.isSmsSent =false
        fragment.binding.messageText.text = SPUtils.fetchPhraseAgainstID(
            fragment.mainViewModel.phraseList,
            "3873"
        )
        // The BooleanRef is read at click time, so a change made by its holder after construction
        // still counts; while it is false no code is requested.
        if (ref.element) {
            fragment.viewModel.sendCode(
                "sms", fragment.mainViewModel.encryptedId
            )
        }

    }

}
