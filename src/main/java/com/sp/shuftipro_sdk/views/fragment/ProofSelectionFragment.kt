/*
 * Builds the screen where the user picks how to provide proof for the current service, using state
 * shared through the activity-scoped MainViewModel. onCreateView resolves the service if its name
 * is still empty, fills the texts from phrases looked up by id in phraseList, and binds the
 * primary and secondary level status and the mode hint computed by SPUtils. Three tap targets then
 * hand control to the navigation graph: the header opens the upload screen, the action row the
 * auto-capture screen and the bottom row the video recording screen. Back presses do not leave the
 * screen; they set questionnaireLiveData to true.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.sp.shuftipro_sdk.R
import com.sp.shuftipro_sdk.base.BaseFragment
import com.sp.shuftipro_sdk.databinding.FragmentProofSelectionBinding
import com.sp.shuftipro_sdk.models.AppColors
import com.sp.shuftipro_sdk.utilities.CameraModeSelector
import com.sp.shuftipro_sdk.utilities.SPUtils
import com.sp.shuftipro_sdk.utilities.SocketIOManager
import com.sp.shuftipro_sdk.utilities.setSafeOnClickListener
import com.sp.shuftipro_sdk.viewModels.MainViewModel

private val TAG = ProofSelectionFragment::class.java.simpleName

class ProofSelectionFragment : BaseFragment() {
    /**
     * The qualified name picks this file's private top-level TAG, because each fragment file
     * declares its own private TAG and a private top-level value is visible only inside its file.
     */
    override fun getScreenName(): String = com.sp.shuftipro_sdk.views.fragment.TAG

    private val mainViewModel: MainViewModel by lazy {
        ViewModelProvider(requireActivity()).get(MainViewModel::class.java)
    }

    /**
     * Inflated lazily with no parent, so one view tree exists per fragment instance and the same
     * tree is returned if onCreateView runs again.
     */
    private val binding: FragmentProofSelectionBinding by lazy {
        DataBindingUtil.inflate(layoutInflater, R.layout.fragment_proof_selection, null, false)
    }

    @Suppress("NAME_SHADOWING")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        SocketIOManager.currentScreen = "ProofSelectionScreen"
        binding.colors = AppColors
        // An empty currentServiceName means the service has not been resolved yet; the !! throws
        // if currentServiceLiveData holds null at this point.
        if (mainViewModel.currentServiceName==""){
            SPUtils.getSelectedType(
                mainViewModel.pendingSteps,
                mainViewModel.currentServiceLiveData.value!!
            )
        }

        mainViewModel.showLoader()
        // The subtitle depends on the current service: "face" and "consent" each have their own
        // phrase, and any other value uses a template whose "{0}" placeholder is replaced with a
        // second phrase.
        if (mainViewModel.currentServiceLiveData.value == "face"){
            binding.subtitleText.text =
                SPUtils.fetchPhraseAgainstID(mainViewModel.phraseList, "1678")
        }
        else if (mainViewModel.currentServiceLiveData.value == "consent"){
            binding.subtitleText.text =
                SPUtils.fetchPhraseAgainstID(mainViewModel.phraseList, "1677")
        }
        else {
            binding.subtitleText.text =
                SPUtils.fetchPhraseAgainstID(mainViewModel.phraseList, "1528").replace(
                    "{0}",
                    SPUtils.fetchPhraseAgainstID(mainViewModel.phraseList, "12")
                )
        }
        binding.titleText.text = SPUtils.fetchPhraseAgainstID(
            mainViewModel.phraseList,
            "1276"
        )
        binding.bottomText.text =
            SPUtils.fetchPhraseAgainstID(mainViewModel.phraseList, "1521")
        binding.actionText.text = SPUtils.fetchPhraseAgainstID(
            mainViewModel.phraseList,
            "2102"
        )
        // Both calls take the same inputs and differ only in the first flag; the results are
        // strings, so the check below compares against "0". Example: "0" and "0" takes the
        // fallback branch, giving secondaryText "1" and primaryText "0".
        val primaryText = SPUtils.getServiceLevelStatus(
            true,
            mainViewModel.pendingSteps,
            mainViewModel.currentServiceLiveData.value.toString(),
            mainViewModel.verificationRequest
        )
        val secondaryText = SPUtils.getServiceLevelStatus(
            false,
            mainViewModel.pendingSteps,
            mainViewModel.currentServiceLiveData.value.toString(),
            mainViewModel.verificationRequest
        )
        // When neither level is enabled, fall back to the default levels
        if (primaryText == "0" && secondaryText == "0") {
            binding.secondaryText = "1"
            binding.primaryText = "0"
        } else {
            binding.secondaryText = primaryText
            binding.primaryText = secondaryText
        }

        val hint = SPUtils.getServiceLevelModeStatus(
            mainViewModel.pendingSteps,
            mainViewModel.currentServiceLiveData.value.toString(),
            mainViewModel.verificationRequest
        )
        binding.hint = hint
        binding.headerLayout.setSafeOnClickListener(1000) {
            findNavController().navigate(R.id.uploadFragment)
        }
        binding.actionLayout.setSafeOnClickListener(1000) {
            findNavController().navigate(R.id.autoCaptureFragment)
        }

        binding.bottomLayout.setSafeOnClickListener(1000){
            findNavController().navigate(R.id.videoRecordFragment)
        }

        binding.lifecycleOwner = this
        // Tied to the view lifecycle owner, so the callback is removed with the view and a
        // recreated view registers a fresh one.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressCallBack)
        mainViewModel.resultLiveData.observe(viewLifecycleOwner) {
            if (isVisible) {
                SPUtils.printLog(TAG, "sheet status$it")
            }
        }

        SPUtils.printLog(TAG,"setUpRecyclerView")
        val recyclerView = binding.recyclerView
        val items = listOf("Photo", "Video", "Portrait")
        // Index 0 starts selected; the callback only logs "Photo" and "Video" selections, and
        // "Portrait" matches no branch.
        CameraModeSelector.setup(recyclerView, requireActivity(), items, 0) { _, selectedItem ->
            when (selectedItem) {
                "Photo" -> SPUtils.printLog(TAG,"Photo selection")
                "Video" -> SPUtils.printLog(TAG,"Video selection")
            }
        }
        return binding.root
    }

    /**
     * Stays enabled, so it consumes every back press here and sets the flag synchronously on the
     * main thread instead of navigating back.
     */
    private val backPressCallBack = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            mainViewModel.questionnaireLiveData.value = true
        }
    }

}
