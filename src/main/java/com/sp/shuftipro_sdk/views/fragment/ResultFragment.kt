package com.sp.shuftipro_sdk.views.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sp.shuftipro_sdk.base.BaseFragment
import com.sp.shuftipro_sdk.databinding.FragmentResultBinding
import com.sp.shuftipro_sdk.databinding.ResultReasonItemsBinding
import com.sp.shuftipro_sdk.models.AppColors
import com.sp.shuftipro_sdk.models.DataClass
import com.sp.shuftipro_sdk.models.DeclineReasonObject
import com.sp.shuftipro_sdk.models.verificationStatusModel.Reason
import com.sp.shuftipro_sdk.viewModels.MainViewModel
import com.sp.shuftipro_sdk.viewModels.ResultViewModel

/**
 * Final screen (FRAG_RESULT): shows the verification status that MainViewModel posted in
 * resultStatusLiveData (accepted, declined with the reasons of each service, or pending) and, on
 * the button, fetches the final request status, which the activity hands back to the host app.
 */
class ResultFragment : BaseFragment() {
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
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mainViewModel.hideLoader()
        mainViewModel.setUploadProgress(false)
        mainViewModel.resultStatusLiveData.observe(viewLifecycleOwner) { showStatus(it) }
        mainViewModel.reasonLiveData.observe(viewLifecycleOwner) { showReasons(it) }
        binding.primaryButton.setOnClickListener {
            binding.primaryButton.isEnabled = false
            mainViewModel.getFinalResult(mainViewModel.authToken, DataClass.reference)
        }
    }

    private fun showStatus(status: String?) {
        binding.verifiedLayout.visibility = if (status == "verification.accepted") View.VISIBLE else View.GONE
        binding.pendingLayout.visibility = if (status == "request.pending") View.VISIBLE else View.GONE
        binding.errorLayout.visibility =
            if (status != "verification.accepted" && status != "request.pending") View.VISIBLE else View.GONE
        binding.webViewVecified.loadUrl(resultViewModel.successIcon.value!!)
        binding.webViewResult.loadUrl(resultViewModel.failedIcon.value!!)
        binding.webView5.loadUrl(resultViewModel.pendingIcon.value!!)
    }

    /** Each service's reasons go to its own list; a service without reasons is hidden. */
    private fun showReasons(reason: Reason?) {
        val reasons = binding.ts304
        reasons.setShowDeclineReasons(reason != null)
        fillReasons(reasons.faceContainer, reasons.faceList, reason?.face)
        fillReasons(reasons.documentContainer, reasons.documentList, reason?.document)
        fillReasons(reasons.documentTwoContainer, reasons.documentTwoList, reason?.documentTwo)
        fillReasons(reasons.addressContainer, reasons.addressList, reason?.address)
        fillReasons(reasons.consentContainer, reasons.consentList, reason?.consent)
        fillReasons(reasons.phoneContainer, reasons.phoneList, reason?.phone)
        fillReasons(reasons.emailVerifyContainer, reasons.emailVerifyList, reason?.emailVerify)
        fillReasons(reasons.eidvContainer, reasons.eidvList, reason?.eidv)
        fillReasons(reasons.backgroundChecksContainer, reasons.backgroundChecksList, reason?.backgroundChecks)
        fillReasons(reasons.amlContainer, reasons.amlList, reason?.amlForBusinesses)
    }

    private fun fillReasons(container: View, list: RecyclerView, items: List<DeclineReasonObject>?) {
        container.visibility = if (items.isNullOrEmpty()) View.GONE else View.VISIBLE
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = ReasonAdapter(items.orEmpty())
    }

    private class ReasonAdapter(private val items: List<DeclineReasonObject>) :
        RecyclerView.Adapter<ReasonAdapter.Holder>() {
        class Holder(val binding: ResultReasonItemsBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(ResultReasonItemsBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount() = items.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            holder.binding.colors = AppColors
            holder.binding.reasonText.text = items[position].title.ifEmpty { items[position].description }
        }
    }
}
