/*
 * Shows a bottom sheet of instructions whose visible sections depend on the current service held
 * in the activity-scoped MainViewModel. Starting the sheet sets kybLiveData to true and dismissing
 * it sets it back to false. The two optional callbacks report when the sheet appears and how it
 * closed. Callers must set the callbacks and the arguments before the sheet starts.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.sp.shuftipro_sdk.R
import com.sp.shuftipro_sdk.base.BaseBottomSheetDialogFragment
import com.sp.shuftipro_sdk.databinding.InstructionBottomSheetBinding
import com.sp.shuftipro_sdk.models.AppColors
import com.sp.shuftipro_sdk.utilities.setSafeOnClickListener
import com.sp.shuftipro_sdk.viewModels.MainViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class BottomSheetInstructionDialogFragment : BaseBottomSheetDialogFragment() {
    /**
     * Invoked from onStart, so it runs each time the sheet becomes visible again and not only on
     * first display.
     */
    var onShowCallback: (() -> Unit)? = null
    var onResultCallback: ((Boolean) -> Unit)? = null
    /**
     * Scoped to the activity, so kybLiveData and the current service are shared with the
     * activity's other screens.
     */
    private val mainViewModel by lazy {
        ViewModelProvider(requireActivity())[MainViewModel::class.java]
    }

    override fun onStart() {
        super.onStart()
        mainViewModel.kybLiveData.value = true
        onShowCallback?.invoke()
    }

    val documentTypes = arrayOf("id_card", "passport", "driving_license", "credit_or_debit_card")
    private val binding by lazy {
        DataBindingUtil.inflate<InstructionBottomSheetBinding>(
            layoutInflater,
            R.layout.instruction_bottom_sheet,
            null,
            false
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme)
    }

    override fun onCancel(dialog: DialogInterface) {
        // A cancel reports false. Android then dismisses the dialog, so onDismiss follows and the
        // same callback also receives true.
        onResultCallback?.invoke(false)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        mainViewModel.kybLiveData.value = false
        onResultCallback?.invoke(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The default applies only when no bundle was set. A bundle without the key makes
        // getBoolean return false.
        val guideLineType = arguments?.getBoolean("GUIDE_LINE_TYPE") ?: true
        val isFirstTime = arguments?.getBoolean("IS_FIRST_TIME") ?: false

        binding.showSteps = guideLineType
        binding.viewModel = mainViewModel
        // All section flags start hidden so that only the branch for the current service turns
        // sections on. An unlisted or null service shows none of them.
        binding.showHeader = false
        binding.showCamera = false
        binding.showTips = false
        binding.showDocuments = false
        binding.showFooter = false
        binding.colors = AppColors

        when (mainViewModel.currentServiceLiveData.value) {
            "document_two", "document" -> {
                binding.showFooter = true
                binding.showCamera = true
            }

            "address" -> {
                // For example, an address service named "passport" shows both footer and header,
                // while any other name shows only the header.
                binding.showFooter = documentTypes.contains(mainViewModel.currentServiceName)
                binding.showHeader = true
            }

            "face" -> {
                binding.showTips = true
            }

            "consent" -> {
                binding.showDocuments = true
            }

        }
        binding.closeIcon.setSafeOnClickListener(1000) {
            dismiss()
        }

        // On first display the sheet closes itself after five seconds, also while the app is in
        // the background (its state saved), so the removal is committed allowing state loss
        lifecycleScope.launch {
            if (isFirstTime) {
                delay(5000)
                dismissAllowingStateLoss()
            }
        }
        return binding.root
    }

    companion object
}
