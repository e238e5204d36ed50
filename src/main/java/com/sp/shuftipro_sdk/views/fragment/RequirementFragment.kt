/*
 * Shows the requirements screen for the pending verification steps and hands over to the next
 * service. onCreateView records the current screen on SocketIOManager, emits one socket event,
 * binds the RequirementViewModel, pending steps, OCR steps and verification data to the layout,
 * and clears the loading state on the shared MainViewModel. The action button calls
 * nextScreenService(true), and back presses post true to questionnaireLiveData instead of leaving.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.sp.shuftipro_sdk.R
import com.sp.shuftipro_sdk.base.BaseFragment
import com.sp.shuftipro_sdk.databinding.FragmentRequirementBinding
import com.sp.shuftipro_sdk.models.AppColors
import com.sp.shuftipro_sdk.models.DataClass
import com.sp.shuftipro_sdk.utilities.SPUtils
import com.sp.shuftipro_sdk.utilities.SocketIOManager
import com.sp.shuftipro_sdk.utilities.setSafeOnClickListener
import com.sp.shuftipro_sdk.viewModels.MainViewModel
import com.sp.shuftipro_sdk.viewModels.RequirementViewModel

private val TAG = RequirementFragment::class.java.simpleName

class RequirementFragment : BaseFragment() {

    override fun getScreenName(): String = com.sp.shuftipro_sdk.views.fragment.TAG

    private val mainViewModel: MainViewModel by lazy {
        ViewModelProvider(requireActivity()).get(MainViewModel::class.java)
    }

    private val viewModel: RequirementViewModel by lazy {
        ViewModelProvider(requireActivity()).get(
            RequirementViewModel::class.java
        )
    }

    /**
     * Inflated lazily without a parent, so the same view tree is reused if the view is recreated.
     */
    private val binding: FragmentRequirementBinding by lazy {
        DataBindingUtil.inflate(
            layoutInflater, R.layout.fragment_requirement, null, false
        )
    }

    @Suppress("NAME_SHADOWING")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        SPUtils.printLog(TAG, mainViewModel.pendingSteps.toString())
        SocketIOManager.currentScreen = "RequirementScreen"
        SocketIOManager.emitSocket("SPMOB77", "Requirement Screen Shown")
        binding.viewModel = viewModel
        binding.pendingSteps = mainViewModel.pendingSteps
        // The safe calls yield null when data or ocrInputs is missing, and the layout then
        // receives null steps.
        binding.steps = mainViewModel.verificationData.data?.ocrInputs?.steps
        binding.verificationData = mainViewModel.verificationData
        binding.lifecycleOwner = this
        binding.colors = AppColors
        mainViewModel.setLoading(false)
        // Owned by the fragment's view, so this callback is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressCallBack)
        binding.actionButton.setSafeOnClickListener(1000) {
            mainViewModel.nextScreenService(true)
        }
        // Only an explicit false hides the button row; any other value leaves it as inflated.
        if (DataClass.configObject.showRequirementPage==false){
            binding.buttonLayout.visibility=View.GONE
        }

        return binding.root
    }

    /**
     * Always enabled; postValue delivers the flag to observers asynchronously on the main thread.
     */
    private val backPressCallBack = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            mainViewModel.questionnaireLiveData.postValue(true)
        }
    }
}
