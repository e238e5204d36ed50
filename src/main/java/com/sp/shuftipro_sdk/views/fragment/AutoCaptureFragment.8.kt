package com.sp.shuftipro_sdk.views.fragment

import android.graphics.Bitmap
import android.nfc.NfcAdapter
import android.text.Html
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.sp.shuftipro_sdk.R
import com.sp.shuftipro_sdk.adapters.BindingAdapter
import com.sp.shuftipro_sdk.adapters.ExceptionLogger
import com.sp.shuftipro_sdk.base.BaseFragment
import com.sp.shuftipro_sdk.databinding.FragmentAutoCaptureBinding
import com.sp.shuftipro_sdk.models.AppColors
import com.sp.shuftipro_sdk.models.DataClass
import com.sp.shuftipro_sdk.utilities.SPUtils
import com.sp.shuftipro_sdk.utilities.SocketIOManager
import com.sp.shuftipro_sdk.viewModels.MainViewModel
import com.sp.shuftipro_sdk.viewModels.SocketEventLogger
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

class AutoCaptureFragment : BaseFragment() {

    private val binding by lazy { FragmentAutoCaptureBinding.inflate(layoutInflater) }
    private val documentTypes: Array<String>
    private val viewModel by lazy {
        ViewModelProvider(requireActivity())[MainViewModel::class.java]
    }


    private var ekycEnabled: Boolean = false

    private var holdStillText: String = ""
    private var currentSide: String = ""
    private var proofFileName: String = ""
    private var additionalProofFileName: String = ""
    private var ekycData: String = ""

    lateinit var mainView: View
    private var tvAutoCaptureTimer: TextView? = null

    private var autoCaptureMode: String? = null
    private val autoCaptureArray: ArrayList<Any?> = ArrayList()
    private var frontBitmap: Bitmap? = null
    private var backBitmap: Bitmap? = null
    private var completeFrame: Bitmap? = null
    private var backBitmap2: Bitmap? = null
    private var faceBitmap: Bitmap? = null

    private var bestBitmap: Bitmap? = null
    private var overlayBitmap: Bitmap? = null
    private var backSides: JSONObject? = null
    private var outputStream: ByteArrayOutputStream? = null
    private var additionalAutoCapture: String? = null
    private var additionalProofMetadata: String = ""
    private var backSideJson: JSONObject? = null
    private var frontSideJson: JSONObject? = null
    private var captureRequested: Boolean = false



    fun configureUiForState() {

        // A null or unlisted service value leaves the UI unchanged.
        when (viewModel.currentServiceLiveData.value) {

            "consent" -> {

                adjustPreviewLayout()
                val strTitle =
                    SPUtils.fetchPhraseAgainstID(viewModel.remainingServices, "8301")


                binding.overlayVisible = true
                SPUtils.setTextSize(binding.tvModel, "Normal")

                lifecycleScope.launch {consentCameraJob()}


                val strDataToShow = SPUtils.getTranslationFromText(
                    viewModel.currentServiceName,
                    viewModel.remainingServices
                )
                binding.tvSupportedType.text = strDataToShow

                binding.tvModel.visibility = View.VISIBLE

                binding.faceMode = false
                binding.flashOn = false
                binding.capturePreviewLayout.bottomIcon.setText(
                    SPUtils.fetchPhraseAgainstID(viewModel.remainingServices, "2353"))

                binding.capturePreviewLayout.zoomControl.visibility = View.GONE

                val dataToShow = viewModel.verificationData.data?.pendingSteps?.let {
                    SPUtils.checkIsObject(
                        it
                    )
                }?.consentView?.dataToShow
                val consentView =
                    viewModel.verificationData.data?.pendingSteps?.let {
                        SPUtils.checkIsObject(
                            it
                        )
                    }?.consentView
                val withFace = consentView?.withFace

                // A null withFace falls through to the same "2206" text as a withFace value that
                // has no "0".
                if (withFace != null) {
                    if (withFace.contains("0")) {
                        // consentView cannot be null here, because withFace was read from it and
                        // is non-null.
                        val txt =
                            SPUtils.fetchPhraseAgainstID(viewModel.remainingServices, "1615") + "<br><font color=\"" + DataClass.getConfigObject().themeColor + "\">" + SPUtils.fetchPhraseAgainstID(
                                viewModel.remainingServices,
                                "1547"
                            ) + ": " + consentView!!.dataToShow + "</font>"


                        binding.tvModel.text = Html.fromHtml(
                            txt
                        )

                    } else {

                        val txt =
                            SPUtils.fetchPhraseAgainstID(viewModel.remainingServices, "2206")
                                .replace(
                                    "{0}",
                                    strTitle
                                ) + "<br><font color=\"" + DataClass.getConfigObject().themeColor + "\">" + SPUtils.fetchPhraseAgainstID(
                                viewModel.remainingServices,
                                "1547"
                            ) + ": " + dataToShow + "</font>"

                        binding.tvModel.text = Html.fromHtml(
                            txt
                        )
                    }
                } else {

                    val txt =
                        SPUtils.fetchPhraseAgainstID(viewModel.remainingServices, "2206")
                            .replace(
                                "{0}",
                                strTitle
                            ) + "<br><font color=\"" + DataClass.getConfigObject().themeColor + "\">" + SPUtils.fetchPhraseAgainstID(
                            viewModel.remainingServices,
                            "1547"
                        ) + ": " + dataToShow + "</font>"

                    binding.tvModel.text = Html.fromHtml(
                        txt
                    )
                }

                lifecycleScope.launch(Dispatchers.Main) { consentCameraMainJob()}

                applyColorTheme()


            }


            "face" -> {


                setConstraintAnchor(binding.flMain, "0.7")

                // The status text is pinned between instructionText and flMain. A bias of 0 keeps
                // it at the top of that span.
                val params = binding.tvModel.layoutParams as ConstraintLayout.LayoutParams
                params.verticalBias = 0f
                params.topToBottom = binding.instructionText.id
                params.bottomToTop = binding.flMain.id
                params.topMargin = SPUtils.getDp(10)
                binding.tvModel.layoutParams = params

                binding.overlayVisible = false
                SPUtils.setTextSize(binding.tvModel, "Bold")
                binding.topIcon.isEnabled = false

                binding.documentMode = false
                binding.tvModel.visibility = View.VISIBLE
                binding.capturePreviewLayout.bottomIcon.setText(
                    SPUtils.fetchPhraseAgainstID(viewModel.remainingServices, "2351"))
                binding.capturePreviewLayout.zoomControl.visibility =View.GONE
                binding.flashOn = true
                binding.faceMode = false

                val strStep3Status = SPUtils.fetchPhraseAgainstID(
                    viewModel.remainingServices,
                    "2963"
                )
                binding.tvModel.text = strStep3Status

            }

             "document" -> configureForDocument()
             "document_two" -> configureForDocument()
             "address" -> configureForDocument()

            else -> {}
        }
    }

    private fun configureForDocument() {

        binding.overlayVisible = true
        if (viewModel.currentServiceLiveData.value == "address") {
            SPUtils.setTextSize(binding.tvModel, "Normal")
            SPUtils.setTextSize(binding.docLayout.tvModel, "Normal")
            binding.capturePreviewLayout.zoomControl.text = SPUtils.fetchPhraseAgainstID(
                viewModel.remainingServices,
                "2354"
            )
            val strDataToShow = SPUtils.getTranslationFromText(
                viewModel.currentServiceName,
                viewModel.remainingServices
            )
            binding.tvSupportedType.text = strDataToShow

        } else {
            SPUtils.setTextSize(binding.tvModel, "Bold")
            SPUtils.setTextSize(binding.docLayout.tvModel, "Bold")
            binding.capturePreviewLayout.zoomControl.text = SPUtils.fetchPhraseAgainstID(
                viewModel.remainingServices,
                "2352"
            )

        }
        binding.capturePreviewLayout.bottomIcon.setText(SPUtils.fetchPhraseAgainstID(viewModel.remainingServices,"2782"))

        // Flash is offered only for services listed in documentTypes.
        binding.flashOn = viewModel.currentServiceName in documentTypes
        binding.faceMode = true

        // documentMode is compared with true, so a null value takes the else branch and starts the
        // camera job.
        if(binding.documentMode == true){
            binding.tvModel.visibility = View.VISIBLE
            SPUtils.setHeadingForDocumentSide(
                currentSide,
                viewModel,
                binding.tvModel,
                binding.tvFlag,
                binding.tvSupportedType
            )

        }else{
            lifecycleScope.launch(Dispatchers.Main) {docAddressCameraJob()}

            SPUtils.setHeadingForDocumentSide(
                currentSide,
                viewModel,
                binding.tvModel,
                binding.tvFlag,
                binding.tvSupportedType
            )
            binding.tvModel.visibility = View.VISIBLE
        }

        val document = "passport"
        // mainView may not be set yet when this runs. Passport gets a different anchor value from
        // every other document.
        if (::mainView.isInitialized) {
            if (viewModel.currentServiceName == document) {
                setConstraintAnchor(mainView, "1.05")
            } else {
                setConstraintAnchor(mainView, "1.2")
            }
        }


        // Document types get white text on the overlay with no text background. The top bar moves
        // to the bottom of its span, and the status text is anchored only above flMain.
        if (viewModel.currentServiceName in documentTypes) {
            binding.tvModel.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.white_color
                )
            )
            binding.tvModel.background = null
            binding.tvFlag.background =
                AppColors.createRoundedRectangleDrawable(
                    AppColors.supportedTypeBorderColor,
                    AppColors.supportedTypeBackGround,
                    null
                )
            binding.tvSupportedType.background =
                AppColors.createRoundedRectangleDrawable(
                    AppColors.supportedTypeBorderColor,
                    AppColors.supportedTypeBackGround,
                    null
                )


            BindingAdapter.setCustomTextColor(
                binding.tvFlag,
                AppColors.colorWhite
            )
            BindingAdapter.setCustomDrawableTint(
                binding.tvFlag,
                AppColors.colorWhite
            )
            BindingAdapter.setCustomTextColor(binding.tvSupportedType, AppColors.colorWhite)
            BindingAdapter.setCustomDrawableTint(binding.tvSupportedType, AppColors.colorWhite)


            val params = binding.topBar.layoutParams as ConstraintLayout.LayoutParams
            params.verticalBias = 1f
            binding.topBar.layoutParams = params


            val statusTextParams =
                binding.tvModel.layoutParams as ConstraintLayout.LayoutParams
            statusTextParams.bottomToTop = binding.flMain.id
            // The old top constraint is cleared so the text is not stretched between two anchors.
            statusTextParams.topToBottom = View.NO_ID
            statusTextParams.topMargin = 0
            binding.tvModel.layoutParams = statusTextParams
        } else {
            adjustPreviewLayout()
            applyColorTheme()

        }

        // The country is omitted from the upload under the same flag.
        if (DataClass.isSdkCustomisation181Enable()) {
            binding.tvFlag.visibility = View.GONE

        }
    }



    fun showHoldStillText(clear: Boolean) {
        val view = tvAutoCaptureTimer
        // This does nothing until the timer view has been assigned.
        if (view != null) {
            view.text = holdStillText
            lifecycleScope.launch(Dispatchers.Main) { showHoldStillTextJob(clear)}
        }
    }

    fun focusOnMainViewCenter() {
        // This is the centre of mainView in its parent's coordinates. For example, x=100 and
        // width=300 give 250. It throws if mainView is not yet initialized.
        val x = mainView.x + mainView.width / 2f
        val y = mainView.y + mainView.height / 2f
        focusAt(x, y)
    }



    fun postDetection() {
        try {
            // getDefaultAdapter returns null on devices without NFC. disableForegroundDispatch can
            // throw when the activity is not resumed, and that is logged and ignored.
            val adapter = NfcAdapter.getDefaultAdapter(requireActivity())
            adapter?.disableForegroundDispatch(requireActivity())
        } catch (e: Exception) {
            ExceptionLogger.log(e, SPUtils, TAG)
        }

        SPUtils.printLog(TAG, "post detection")
        SPUtils.printLog(TAG, "autoCaptureArray: $autoCaptureArray")

        val sendAutoCaptureJson = JSONObject().apply {
            // JSONArray copies the list's current contents, so later changes to autoCaptureArray
            // do not alter this event.
            put("autoCaptureArray", JSONArray(autoCaptureArray))
        }
        SocketEventLogger.log(sendAutoCaptureJson, SocketIOManager.Companion, "SPMOB76")
        try {

            // Disabling NFC dispatch and the socket log above still run when the fragment is
            // detached. Only the binding and coroutine work is skipped.
            if (!isAdded) return
            // Once a capture has been requested, a late detection must not disable the top icon or
            // start the post-detection job.
            if (!captureRequested) {
                binding.topIcon.isEnabled = false
                binding.documentMode = false
                lifecycleScope.launch { postDetectionJob()}
            }
        } catch (e: Exception) {
            SPUtils.printLog(TAG, "camera_issue_post_detection" + e.message)
        }
    }


    fun uploadProof() {
        // The loading message is posted before the upload starts, so it appears even if
        // getUploadProofBody throws.
        viewModel.loadingMessageLiveData.postValue("SHOW_UPLOAD_LOADING")
        viewModel.setUploadProgress(true)
        viewModel.uploadService(viewModel.authToken, getUploadProofBody(), viewModel.serviceIndexLiveData)


    }

    private fun getUploadProofBody(): JSONObject {
        // Both objects are recreated on every call, so fields from an earlier upload never carry
        // over.
        frontSideJson = JSONObject()
        backSideJson = JSONObject()
        // This is set before the body is built, so it is already true even if building the body
        // throws.
        viewModel.proofUploadInitiated = true
        frontSideJson?.apply {
            put("proof", SPUtils.getFilePrefix("capture") + proofFileName)
            if (ekycEnabled) {
                val ekycJson = JSONObject(ekycData)
                val path = ekycJson.getString("ekyc_proof_face")
                // The face proof file is read into the request and then deleted
                val file = File(path)
                // A missing file sends an empty string. Because the file is deleted below,
                // building this body a second time always sends "" for the face proof.
                val faceProof = if (file.exists()) file.readText() else ""
                file.delete()
                ekycJson.put("ekyc_proof_face", faceProof)
                viewModel.ekycProofAdded = true
                put("e_kyc", ekycJson)
            }
            // With org.json, putting null removes the key, so "proof_metadata" is left out rather
            // than sent as JSON null. The same holds below for "additional_auto_capture" and
            // "auto_capture" when those fields are null.
            put("proof_metadata", null)
            // Country and additional proof are sent only for document-like services. Consent and
            // face never carry them.
            if (viewModel.currentServiceLiveData.value != "consent"
                && viewModel.currentServiceLiveData.value != "face"
            ) {
                if (!DataClass.isSdkCustomisation181Enable()) {
                    // This is skipped under the same customisation flag that hides tvFlag in
                    // configureForDocument.
                    put("country", viewModel.selectedCountry.lowercase(Locale.getDefault()))
                }
                if (additionalProofFileName.isNotEmpty()) {
                    put("additional_auto_capture", additionalAutoCapture)
                    put("additional_proof", SPUtils.getFilePrefix("capture") + additionalProofFileName)
                }
                if (additionalProofMetadata.isNotEmpty()) {
                    put("additional_proof_metadata", additionalProofMetadata)
                }
            }
            if (viewModel.currentServiceLiveData.value != "face") {
                put("selected_type", viewModel.currentServiceName)
            }
            put("proof_upload_method", "Captured")
            put("auto_capture", autoCaptureMode)
        }
        backSideJson?.apply {
            // The per-side fields are nested under the current service name, e.g. {"document":
            // {"proof": ..., "selected_type": ...}, "request_id": ..., "source": "user"}. This
            // throws if currentServiceLiveData has no value yet.
            put(viewModel.currentServiceLiveData.value!!, frontSideJson)
            put("initiated_source", SPUtils.initiatedSdkType())
            put("proof_upload_method", "Captured")
            // This relies on frontSideJson being fully built above. "additional_proof" exists only
            // when additionalProofFileName is non-empty.
            if (frontSideJson!!.has("additional_proof")) {
                put("proof_upload_method_additional", "Captured")
            }
            put("initiated_source_version", SPUtils.initiatedSdkVersion())
            put("request_id", viewModel.requestId)
            put("source", "user")
            if (ekycEnabled) {
                viewModel.ekycProofAdded = true
                put("ekyc_source", SPUtils.eKycSourceRequestID(viewModel.requestId))
            }
        }
        return backSideJson!!
    }

    /**
     * Each field is nulled after release, so calling this again passes only nulls to
     * releaseBitmap.
     */
    fun releaseResources() {
        releaseBitmap(frontBitmap)
        frontBitmap = null
        releaseBitmap(backBitmap)
        backBitmap = null
        releaseBitmap(completeFrame)
        completeFrame = null
        releaseBitmap(backBitmap2)
        backBitmap2 = null
        releaseBitmap(faceBitmap)
        faceBitmap = null
        releaseBitmap(bestBitmap)
        bestBitmap = null
        releaseBitmap(overlayBitmap)
        overlayBitmap = null
        backSides = null
        outputStream = null
        backSideJson = null
        frontSideJson = null
    }
}
