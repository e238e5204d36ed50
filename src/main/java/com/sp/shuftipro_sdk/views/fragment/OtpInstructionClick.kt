/*
 * Builds and shows a non-cancelable instruction dialog that names the contact a code was sent to.
 * The fragment binding's loading flag picks the mode. When loading is true, the contact goes
 * through maskEmail and the dialog uses phrases 3880 and 3879. Otherwise it goes through
 * maskMiddleChars with phrase 3884, and the first line follows viewModel.isSmsSent, which the SMS
 * and email option clicks set. The close icon hands the dialog to OtpDialogCloseClick.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import com.sp.shuftipro_sdk.R
import com.sp.shuftipro_sdk.databinding.SpDialogOtpInstructionBinding
import com.sp.shuftipro_sdk.models.AppColors
import com.sp.shuftipro_sdk.utilities.SPUtils
import com.sp.shuftipro_sdk.utilities.setSafeOnClickListener

internal class OtpInstructionClick(private val fragment: PhoneFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        val context = fragment.requireActivity()
        // The comparison with true also treats a null loading flag as false, so null takes the
        // maskMiddleChars branch.
        val contact =
            if (fragment.binding.loading == true)
                SPUtils.fetchPhraseAgainstID(fragment.mainViewModel.phraseList, "3880") +
                        "<b>" + SPUtils.maskEmail(fragment.lastDisplayedContact) + "</b>"
            else
                SPUtils.fetchPhraseAgainstID(fragment.mainViewModel.phraseList, "3884") +
                        "<b>" + SPUtils.maskMiddleChars(fragment.lastDisplayedContact) + "</b>"
        val dialog = Dialog(context)
        val dialogBinding: SpDialogOtpInstructionBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.sp_dialog_otp_instruction,
            null, false
        )
        dialogBinding.colors = AppColors
        dialogBinding.viewModel = fragment.mainViewModel
        fragment.binding.loading
        dialog.setContentView(dialogBinding.root)
        dialog.setCancelable(false)
        // The !! throws if the dialog has no window; the transparent background leaves only the
        // inflated layout visible.
        val window = dialog.window!!
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Example: with loading false and isSmsSent true, this line shows phrase 3918.
        dialogBinding.tvInstructionOne.text =
            if (fragment.binding.loading == true) {
                SPUtils.fetchPhraseAgainstID(fragment.mainViewModel.phraseList, "3879")
            } else {
                if (fragment.viewModel.isSmsSent)
                    SPUtils.fetchPhraseAgainstID(fragment.mainViewModel.phraseList, "3918")
                else SPUtils.fetchPhraseAgainstID(fragment.mainViewModel.phraseList, "3883")
            }

        // Html.fromHtml turns the <b> tags added above into bold styling on the masked contact.
        dialogBinding.tvInstructionTwo.text = Html.fromHtml(contact)

        dialog.show()
        val crossIcon = dialogBinding.ivIcon
        // Because setCancelable(false) blocks cancelling with back, the icon gets a handler that
        // closes this dialog, with 1000 passed to setSafeOnClickListener.
        crossIcon.setSafeOnClickListener(1000, OtpDialogCloseClick(dialog))

    }
}
