/*
 * Keeps the help dialog's action button in step with its text field. Non-empty text enables the
 * button, applies the active gradient and shows the length as "n/300". Empty text disables the
 * button and applies the inactive gradient. Only onTextChanged does any work.
 */
package com.sp.shuftipro_sdk.utilities

import android.text.Editable
import android.text.TextWatcher

import com.sp.shuftipro_sdk.databinding.SpDialogHelpBinding

class ShowHelpDialogWatcher(
    private val binding: SpDialogHelpBinding
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (s != null) {
            // The 300 is only shown to the user; this code does not cap the input length.
            if (s.length > 0) {
                // For example, 42 characters shows "42/300".
                binding.actionButton.isEnabled = true
                "${s.length}/300".also { binding.subtitleText.text = it }
                SPUtils.setBackgroundGradient(
                    true,
                    binding.actionButton,
                    binding.actionButton.context
                )
            } else {
                // The counter is not updated here, so after the last character is deleted it still
                // reads "1/300".
                binding.actionButton.isEnabled = false
                SPUtils.setBackgroundGradient(
                    false,
                    binding.actionButton,
                    binding.actionButton.context
                )
            }
        }
    }

    override fun afterTextChanged(s: Editable?) {}
}
