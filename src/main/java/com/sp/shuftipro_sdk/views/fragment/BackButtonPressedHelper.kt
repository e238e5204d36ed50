package com.sp.shuftipro_sdk.views.fragment

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import com.sp.shuftipro_sdk.R
import com.sp.shuftipro_sdk.databinding.DialogboxSpCoreBinding
import com.sp.shuftipro_sdk.models.AppColors
import com.sp.shuftipro_sdk.viewModels.MainViewModel

/** What the user chose in the back-press dialog. */
enum class DialogActionType {
    /** Leave the screen (the activity's exit dialog: leave the verification). */
    LEAVE,

    /** Close the phone / email step by declining it; offered only on those steps. */
    CLOSE_FLOW,

    /** Stay where they are (the cross). */
    STAY
}

/**
 * The confirmation shown on a back press: Exit, the cross to stay and, on the phone and email
 * steps, a second button that declines just that step. The caller decides what each choice does;
 * the dialog is handed back so the caller dismisses it.
 */
object BackButtonPressedHelper {
    fun buildBackPressDialog(
        isEmail: Boolean?,
        mainViewModel: MainViewModel,
        activity: FragmentActivity,
        currentService: String?,
        onAction: (Dialog, DialogActionType, String?) -> Unit
    ): Dialog {
        val dialog = Dialog(activity)
        val binding = DataBindingUtil.inflate<DialogboxSpCoreBinding>(
            LayoutInflater.from(activity), R.layout.dialogbox_sp_core, null, false
        )
        binding.colors = AppColors
        binding.titleText.text = activity.getString(R.string.sp_exit_title)
        binding.bodyText.text = activity.getString(R.string.sp_exit_message)
        binding.primaryButton.text = activity.getString(R.string.sp_exit)
        val canCloseStep = currentService == "phone" || currentService == "email_verify" || isEmail == true
        if (canCloseStep) {
            binding.secondaryButton.text = activity.getString(R.string.sp_skip_step)
            binding.secondaryButton.setOnClickListener { onAction(dialog, DialogActionType.CLOSE_FLOW, currentService) }
        } else {
            binding.secondaryButton.visibility = View.GONE
        }
        binding.primaryButton.setOnClickListener { onAction(dialog, DialogActionType.LEAVE, currentService) }
        binding.cancelButton.setOnClickListener {
            dialog.dismiss()
            onAction(dialog, DialogActionType.STAY, currentService)
        }
        dialog.setContentView(binding.root)
        dialog.setCancelable(false)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
        return dialog
    }
}
