/*
 * Runs in two steps: onCreateView inflates the binding and gives the layout the colours and both
 * view models, then onViewCreated clears the loader, observes the status and wires the button.
 * binding is lateinit, so it may be used only after onCreateView has run. Each status change
 * re-runs showStatus, which shows one of three layouts.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.sp.shuftipro_sdk.base.BaseFragment
import com.sp.shuftipro_sdk.databinding.FragmentResultBinding
import com.sp.shuftipro_sdk.models.AppColors
import com.sp.shuftipro_sdk.models.DataClass
import com.sp.shuftipro_sdk.viewModels.MainViewModel
import com.sp.shuftipro_sdk.viewModels.ResultViewModel

/**
 * Final screen (FRAG_RESULT): shows the verification status that MainViewModel posted in
 * resultStatusLiveData (accepted, declined with the reasons of each service, or pending) and, on
 * the button, fetches the final request status, which the activity hands back to the host app.
 */
class ResultFragment : BaseFragment() {
    /**
     * Scoped to the activity, so the token, reference and status here are the same instance the
     * earlier screens filled.
     */
    private val mainViewModel: MainViewModel by lazy {
        ViewModelProvider(requireActivity())[MainViewModel::class.java]
    }
    private val resultViewModel: ResultViewModel by lazy {
        ViewModelProvider(this)[ResultViewModel::class.java]
    }
    lateinit var binding: FragmentResultBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentResultBinding.inflate(inflater, container, false)
        binding.setAppColors(AppColors)
        binding.setMainViewModel(mainViewModel)
        binding.setResultViewModel(resultViewModel)
        // The reasons list shows the decline reasons that MainViewModel posted in reasonLiveData.
        binding.ts304.setViewModel(mainViewModel)
        binding.ts304.setDataClass(DataClass)
        binding.ts304.setColors(AppColors)
        // Needed so the layout's LiveData bindings refresh, and tied to the view so they stop when
        // the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mainViewModel.hideLoader()
        mainViewModel.setUploadProgress(false)
        mainViewModel.resultStatusLiveData.observe(viewLifecycleOwner) { showStatus(it) }
        binding.primaryButton.setOnClickListener {
            // Disabled first so a second tap cannot send another request; nothing here enables it
            // again.
            binding.primaryButton.isEnabled = false
            mainViewModel.getFinalResult(mainViewModel.authToken, DataClass.reference)
        }
    }

    private fun showStatus(status: String?) {
        // Exactly one layout is visible: null or any other value, such as "verification.declined",
        // shows the error layout.
        binding.verifiedLayout.visibility = if (status == "verification.accepted") View.VISIBLE else View.GONE
        binding.pendingLayout.visibility = if (status == "request.pending") View.VISIBLE else View.GONE
        binding.errorLayout.visibility =
            if (status != "verification.accepted" && status != "request.pending") View.VISIBLE else View.GONE
        // All three icons load on every status change, whichever layout is shown; each !! throws
        // if that icon URL has no value.
        binding.webViewVecified.loadUrl(resultViewModel.successIcon.value!!)
        binding.webViewResult.loadUrl(resultViewModel.failedIcon.value!!)
        binding.webView5.loadUrl(resultViewModel.pendingIcon.value!!)
    }
}
