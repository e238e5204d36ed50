/*
 * Bottom sheet that gathers a help reason and hands it out through callbacks set by its opener.
 * Send starts disabled until a radio pick; on submit the reason is packed with reference, request
 * id and current service, passed to feedbackCallback, and the sheet dismisses itself, which fires
 * onDismissCallback.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.lifecycle.ViewModelProvider
import com.sp.shuftipro_sdk.base.BaseBottomSheetDialogFragment
import com.sp.shuftipro_sdk.databinding.SpDialogHelpBinding
import com.sp.shuftipro_sdk.models.AppColors
import com.sp.shuftipro_sdk.models.DataClass
import com.sp.shuftipro_sdk.utilities.SPUtils
import com.sp.shuftipro_sdk.utilities.ShowHelpDialogWatcher
import com.sp.shuftipro_sdk.viewModels.MainViewModel

/**
 * Help / feedback sheet opened from the capture screen's help icon (amlLiveData): the user picks a
 * reason or types one (at most 300 characters) and sends it; the activity hands the map to
 * MainViewModel.sendHelpFeedback.
 */
class HelpFeedbackFragment : BaseBottomSheetDialogFragment() {
    /**
     * Optional hooks; a null one is simply skipped when its event comes.
     */
    var onStartCallback: (() -> Unit)? = null
    var onDismissCallback: (() -> Unit)? = null
    var feedbackCallback: ((HashMap<String, String>) -> Unit)? = null

    /**
     * Lazy, so the activity-scoped MainViewModel is looked up only when first used; it is the same
     * instance the activity holds.
     */
    private val mainViewModel: MainViewModel by lazy {
        ViewModelProvider(requireActivity())[MainViewModel::class.java]
    }
    lateinit var binding: SpDialogHelpBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = SpDialogHelpBinding.inflate(inflater, container, false)
        binding.colors = AppColors
        binding.viewModel = mainViewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts disabled; the radio listener below enables it on any pick and never disables it
        // again.
        binding.actionButton.isEnabled = false
        binding.inputField.addTextChangedListener(ShowHelpDialogWatcher(binding))
        // The second argument tells the shared listener which of the two views it serves.
        binding.actionButton.setOnClickListener(HelpFeedbackClickListener(this, 0))
        binding.iconImage.setOnClickListener(HelpFeedbackClickListener(this, 1))
        binding.radioGroup.setOnCheckedChangeListener { _, _ -> binding.actionButton.isEnabled = true }
    }

    override fun onStart() {
        super.onStart()
        onStartCallback?.invoke()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissCallback?.invoke()
    }

    /** The reason typed in wins over the one picked; nothing is sent without either. */
    fun onSubmitClicked(view: View) {
        // Example: 350 characters typed keep only the first 300 after trimming; whitespace-only
        // input becomes empty and falls back to the picked option.
        val typed = binding.inputField.text?.toString()?.trim().orEmpty().take(300)
        // With nothing checked the id is -1, so findViewById returns null and picked is null.
        val picked = binding.radioGroup.findViewById<RadioButton>(binding.radioGroup.checkedRadioButtonId)?.text?.toString()
        val reason = typed.ifEmpty { picked.orEmpty() }
        if (reason.isEmpty()) return
        val feedback = HashMap<String, String>()
        feedback["reference"] = DataClass.reference
        feedback["request_id"] = mainViewModel.encryptedId
        // A null current service is stored as the text "null".
        feedback["service"] = mainViewModel.currentServiceLiveData.value.toString()
        feedback["reason"] = reason
        SPUtils.printLog(TAG, "help feedback $feedback")
        // If no callback is set, the reason is dropped but the sheet still closes.
        feedbackCallback?.invoke(feedback)
        dismiss()
    }

    fun onCloseClicked(view: View) {
        dismiss()
    }

    companion object {
        private const val TAG = "HelpFeedbackFragment"
    }
}
