/*
 * Shows a bottom sheet that lists the supported types for the current service and writes the
 * user's choice back into the activity-wide MainViewModel. The list is built from the view model's
 * verification id, pending steps and phraseList. Picking an item sets currentServiceName
 * and tempValue, calls onSelectCallback(true) and dismisses the sheet, while cancelling calls it
 * with false. After its first layout the sheet sizes itself to the list. It redraws the list
 * whenever logLiveData emits, and it sets kybLiveData to true on stop and false on dismiss.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.sp.shuftipro_sdk.R
import com.sp.shuftipro_sdk.adapters.SupportedTypesAdapter
import com.sp.shuftipro_sdk.base.BaseBottomSheetDialogFragment
import com.sp.shuftipro_sdk.databinding.FragmentSupportedtypesBinding
import com.sp.shuftipro_sdk.models.AppColors
import com.sp.shuftipro_sdk.utilities.SPUtils
import com.sp.shuftipro_sdk.utilities.SocketIOManager
import com.sp.shuftipro_sdk.viewModels.MainViewModel
import kotlinx.coroutines.launch

private val TAG = SupportedTypesFragment::class.java.simpleName

class SupportedTypesFragment : BaseBottomSheetDialogFragment() {

    /**
     * Scoped to the hosting activity, so this sheet shares its state with the other screens there;
     * lazy because requireActivity() only works once the fragment is attached.
     */
    private val mainViewModelLazy: Lazy<MainViewModel> = lazy {
        ViewModelProvider(requireActivity()).get(MainViewModel::class.java)
    }
    /**
     * Inflated without a parent; onCreateView returns its root, and the same binding instance is
     * used for the fragment's whole lifetime.
     */
    private val bindingLazy: Lazy<FragmentSupportedtypesBinding> = lazy {
        DataBindingUtil.inflate(
            layoutInflater,
            R.layout.fragment_supportedtypes,
            null,
            false
        )
    }
    private var adapter: SupportedTypesAdapter? = null
    /**
     * Called with true after an item is chosen and with false when the sheet is cancelled.
     */
    var onSelectCallback: ((Boolean) -> Unit)? = null
    var onCloseCallback: (() -> Unit)? = null

    private val binding: FragmentSupportedtypesBinding by bindingLazy
    private val mainViewModel: MainViewModel by mainViewModelLazy

    override fun onStop() {
        super.onStop()
        // Sets the flag to true each time the fragment stops, while onDismiss sets it to false.
        mainViewModel.kybLiveData.value = true
        onCloseCallback?.invoke()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the theme is in place before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme)
    }

    override fun onCancel(dialog: DialogInterface) {
        onSelectCallback?.invoke(false)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        mainViewModel.kybLiveData.value = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        SPUtils.printLog(
            TAG,
            "backside-map-updated ${mainViewModel.serviceParams}"
        )
        // Records the active screen name in the shared socket manager.
        SocketIOManager.currentScreen = "SupportedTypeScreen"
        binding.appColors = AppColors
        binding.mainViewModel = mainViewModel

        // Precondition: currentServiceLiveData must already hold a value when the view is created.
        val types = SPUtils.getSupportedTypes(
            requireActivity(),
            this.mainViewModel.verificationId,
            this.mainViewModel.pendingSteps, mainViewModel.currentServiceLiveData.value!!
        )

        SocketIOManager.sendLog("SPMOB24", types.toString())

        // Turns the raw types into list rows, taking labels from phraseList.
        val dataList = types!!.let {
            SPUtils.getIconTextViewFromValue(
                it,
                this.mainViewModel.phraseList
            )
        }
        SPUtils.printLog(TAG, mainViewModel.serviceParams.toString())
        // The third argument is true only when the current service is "document" or
        // "document_two".
        adapter = SupportedTypesAdapter(
            dataList,
            mainViewModel.serviceParams,
            mainViewModel.currentServiceLiveData.value == "document" || mainViewModel.currentServiceLiveData.value == "document_two"
        ) { it ->
            mainViewModel.currentServiceName = it.orignalValue.toString()
            mainViewModel.tempValue = it.value
            // tempValue ends up as the translation of the item's original value, looked up in
            // phraseList.
            mainViewModel.tempValue = SPUtils.getTranslationFromText(
                it.orignalValue.toString(),
                mainViewModel.phraseList
            )
            // The caller is notified before dismiss(), so onDismiss runs after the callback.
            onSelectCallback?.invoke(true)
            dismiss()

        }
        binding.supportedTypesList.adapter = adapter
        binding.supportedTypesList.setHasFixedSize(true)
        binding.supportedTypesList.layoutManager = LinearLayoutManager(requireContext())

        // Fit the bottom sheet to the list height, capped at the screen height
        binding.supportedTypesList.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removed first so the sizing runs only once.
                binding.supportedTypesList.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val recyclerViewHeight = binding.supportedTypesList.measuredHeight
                val maxHeight = resources.displayMetrics.heightPixels
                // For example, a list 900 px tall on a 1920 px screen gives a 900 px sheet, and a
                // 2500 px list is capped at 1920.
                val finalHeight = minOf(recyclerViewHeight, maxHeight)
                val bottomSheet =
                    dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
                bottomSheet?.layoutParams?.height = finalHeight
                bottomSheet?.requestLayout()
                if (bottomSheet != null) {
                    // Expanded so the sheet opens at its full set height instead of its peek
                    // height.
                    BottomSheetBehavior.from(bottomSheet).apply {
                        state = BottomSheetBehavior.STATE_EXPANDED
                        skipCollapsed = true
                    }
                }
            }

        })
        // Each non-null emission pushes the current serviceParams into the adapter and redraws
        // every row.
        mainViewModel.logLiveData.observe(viewLifecycleOwner) {
            if (it != null) {
                lifecycleScope.launch {
                    SPUtils.printLog(TAG, it.toString())
                    adapter?.setData(mainViewModel.serviceParams)
                    adapter?.notifyDataSetChanged()
                }
            }
        }

        // The subtitle phrase id depends on the service: "address" uses one id and every other
        // service uses the other.
        if (mainViewModel.currentServiceLiveData.value == "address") {
            binding.subTitleText.text =
                SPUtils.fetchPhraseAgainstID(mainViewModel.phraseList, "3523")
        } else {
            binding.subTitleText.text =
                SPUtils.fetchPhraseAgainstID(mainViewModel.phraseList, "3263")
        }
        if (mainViewModel.currentServiceLiveData.value == "consent") {
            // INVISIBLE hides the subtitle for consent but keeps its space in the layout.
            binding.subTitleText.visibility = View.INVISIBLE
        }

        // The fragment is the lifecycle owner, so the callback is removed when the fragment is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            backPressCallback
        )
        return binding.root
    }

    /**
     * Enabled from creation; it posts true to questionnaireLiveData and does not dismiss the sheet
     * itself.
     */
    private val backPressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            mainViewModel.questionnaireLiveData.postValue(true)
        }
    }
}
