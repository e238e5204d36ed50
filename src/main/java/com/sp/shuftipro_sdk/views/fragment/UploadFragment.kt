/*
 * Runs the screen where the user picks proof files for the current verification service, shows the
 * front side and, when required, the back side, and builds the JSON request for them. onCreateView
 * inflates the binding, sizes both drop areas, wires the side handlers, computes backSideNeeded
 * and then calls bindUploadState, which sets mode flags and label texts from the service-level
 * status. Each side handler records viewModel.side and selectedSide before launchFilePicker opens
 * a system picker, whose result is handed to FileResultTask. makeJsonObject combines the encoded
 * frontData and backData held in UploadViewModel with the prefixes taken from frontProof and
 * backProof. Video previews are released in onPause and onDestroyView, restarted in onResume and
 * hideZoomView, and all view-bound state is cleared in onDestroyView.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.util.Base64
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.sp.shuftipro_sdk.R
import com.sp.shuftipro_sdk.base.BaseFragment
import com.sp.shuftipro_sdk.databinding.FragmentProofUploadBinding
import com.sp.shuftipro_sdk.models.AppColors
import com.sp.shuftipro_sdk.models.DataClass
import com.sp.shuftipro_sdk.utilities.SPUtils.checkIsObject
import com.sp.shuftipro_sdk.utilities.SPUtils.fetchPhraseAgainstID
import com.sp.shuftipro_sdk.utilities.SPUtils.getFilePrefix
import com.sp.shuftipro_sdk.utilities.SPUtils.getServiceLevelModeStatus
import com.sp.shuftipro_sdk.utilities.SPUtils.getServiceLevelStatus
import com.sp.shuftipro_sdk.utilities.SPUtils.getTranslationFromText
import com.sp.shuftipro_sdk.utilities.SPUtils.initiatedSdkType
import com.sp.shuftipro_sdk.utilities.SPUtils.initiatedSdkVersion
import com.sp.shuftipro_sdk.utilities.SPUtils.printLog
import com.sp.shuftipro_sdk.utilities.SPUtils.showHideDrawables
import com.sp.shuftipro_sdk.utilities.SocketIOManager
import com.sp.shuftipro_sdk.utilities.VideoPlayerView
import com.sp.shuftipro_sdk.utilities.setSafeOnClickListener
import com.sp.shuftipro_sdk.viewModels.MainViewModel
import com.sp.shuftipro_sdk.viewModels.UploadViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.io.File

/**
 * Serves both as the screen name returned by getScreenName and as the log tag for printLog.
 */
private val TAG: String = UploadFragment::class.java.simpleName

/**
 * frontUploadContainer holds the front side (frontPath, frontBitmap, FRONT_SIDE handlers) and
 * backUploadContainer the back side.
 */
class UploadFragment: BaseFragment() {

    /**
     * Non-null only from onCreateView until onDestroyView sets it back to null; uploadBinding
     * asserts with !!, so any code that runs outside that window and reads uploadBinding throws
     * NullPointerException.
     */
    private var _uploadBinding: FragmentProofUploadBinding? = null
    val uploadBinding: FragmentProofUploadBinding get() = _uploadBinding!!
    override fun getScreenName(): String = TAG

    /**
     * Set to 1 by the front handlers and 2 by the back handlers just before the picker opens; it
     * stays 0 until the user first taps a side.
     */
    var selectedSide = 0

    /**
     * Decoded images for each side; recycleBitmap frees them in onDestroyView before the
     * references are cleared, and the zoom handlers show them in imagePreview.
     */
    var frontBitmap: Bitmap? = null
    var backBitmap: Bitmap? = null

    /**
     * Only their toString() is used, passed to getFilePrefix by makeJsonObject, so any object type
     * is accepted here.
     */
    var frontProof: Any? = null
    var backProof: Any? = null

    /**
     * Computed once in onCreateView from isBackSideMissing and read by showUploadButton and
     * bindUploadState; it is not recomputed when backData changes later.
     */
    var backSideNeeded: Boolean = false



    /**
     * Both are replaced with fresh objects on every makeJsonObject call and nulled when the view
     * is destroyed.
     */
    private var proofJson: JSONObject? = null
    private var requestJson: JSONObject? = null

    var previewBitmap: Bitmap? = null

    /**
     * Scoped to the activity, so its state is shared with the other screens of the flow, while
     * viewModel below is scoped to this fragment and outlives each of its views.
     */
    val mainViewModel: MainViewModel by lazy {
        ViewModelProvider(requireActivity())[MainViewModel::class.java]
    }

    val viewModel: UploadViewModel by lazy {
        ViewModelProvider(this)[UploadViewModel::class.java]
    }

    /**
     * These codes only travel as a "requestCode" extra on the picker intent; the
     * StartActivityForResult callback below receives no request code of its own.
     */
    private val anyRequestCode = 266
    private val imageRequestCode = 200
    private val videoRequestCode = 265
    /**
     * An empty string means no video for that side, and hideZoomView and onResume start playback
     * only for a non-empty path.
     */
    var frontPath = ""
    var backPath = ""
    /**
     * Registered in a property initializer because registerForActivityResult must be called before
     * the fragment reaches STARTED; every picker launch in launchFilePicker goes through this one
     * launcher.
     */
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()) { result ->
        onFilePickerResult(result)
    }

    /**
     * Launches on the IO dispatcher inside lifecycleScope, so the work is cancelled with the
     * fragment; the actual playback is done by the top-level playVideo helper, which receives this
     * fragment.
     */
    fun playVideo(path: String, videoView: VideoPlayerView) {
        lifecycleScope.launch(Dispatchers.IO) {
            com.sp.shuftipro_sdk.views.fragment.playVideo(
                path,
                this@UploadFragment,
                videoView
            )
        }
    }

    /**
     * True only when the service is neither face nor consent, serviceParams marks the current type
     * as true and backData is still null or empty. For example, with serviceParams["id_card"] =
     * true and no back data yet it returns true; once backData is filled it returns false, and for
     * face it is always false.
     */
    private fun isBackSideMissing(): Boolean {
        if (
            mainViewModel.currentServiceLiveData.value != "face" &&
            mainViewModel.currentServiceLiveData.value != "consent") {

            if(mainViewModel.serviceParams[mainViewModel.currentServiceName]==true){
                return viewModel.backData.isNullOrEmpty()
            }
            else{
                return false
            }

        } else {
            return false
        }
    }

    /**
     * Same service and serviceParams test as isBackSideMissing, but it ignores whether backData is
     * already filled, so it stays true after the back side has been picked.
     */
    fun checkBackSideRequiredForSupportedType(): Boolean {
        return mainViewModel.currentServiceLiveData.value != "face" &&
                mainViewModel.currentServiceLiveData.value != "consent" &&
                mainViewModel.serviceParams[mainViewModel.currentServiceName] == true
    }

    /**
     * Reads the whole file into memory at once; NO_WRAP yields a single line with no line breaks,
     * and any read or encode failure prints the stack trace and returns null.
     */
    fun convertFileToBase64(file: File): String? {
        return try {
            Base64.encodeToString(file.readBytes(), Base64.NO_WRAP)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Suspends the caller while copyUriToCacheFile runs on the IO dispatcher, so the main thread
     * is not blocked by the copy.
     */
    suspend fun copyUriToTempFile(context: Context, uri: Uri): File {
        return withContext(Dispatchers.IO) {
            context.copyUriToCacheFile(uri)
        }
    }

    /**
     * DataClass.enableSoftwareRenderingForBitmap chooses which decoder runs; both run on IO and
     * both may return null.
     */
    suspend fun getBitmapFromUri(context: Context, uri: Uri): Bitmap? {
        return if (DataClass.enableSoftwareRenderingForBitmap) {
            withContext(Dispatchers.IO) {
                decodeBitmapFromUriWithHeaderListener(context, uri)
            }
        } else {
            withContext(Dispatchers.IO) {
                decodeBitmapFromUri(context, uri)
            }
        }
    }

    /**
     * Switches to the main thread for the view work; both arguments are asserted with !!, so
     * passing null throws NullPointerException instead of skipping the preview.
     */
    suspend fun previewImage(file: File?, bitmap: Bitmap?) {
        withContext(Dispatchers.Main) {
            com.sp.shuftipro_sdk.views.fragment.previewImage(this@UploadFragment, file!!, bitmap!!)
        }
    }

    /**
     * Same main-thread switch as previewImage; file, mimeType and uri must all be non-null or the
     * !! assertions throw.
     */
    suspend fun previewVideo(file: File?, mimeType: String?, uri: Uri?) {
        withContext(Dispatchers.Main) {
            PreviewVideoTask(this@UploadFragment, file!!, mimeType!!, uri!!)()
        }
    }

    /**
     * Runs the PDF rendering task on the IO dispatcher and returns its bitmap to the caller.
     */
    suspend fun renderPdfFirstPage(context: Context, uri: Uri): Bitmap? {
        return withContext(Dispatchers.IO) {
            RenderPdfFirstPageTask(context, uri)()
        }
    }

    /**
     * On API 30 and later the height is the window bounds minus the system bar insets, taken
     * ignoring visibility so hidden bars are still subtracted; older versions use heightPixels.
     * Example: bounds 2400 with insets 80 and 120 at percentage 0.25 gives (2400 - 200) * 0.25 =
     * 550.
     */
    fun setViewHeightByPercentage(view: ViewGroup, percentage: Double) {
        val screenHeight = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = requireActivity().windowManager.currentWindowMetrics
            val safeDrawing = windowMetrics.windowInsets.getInsetsIgnoringVisibility(
                WindowInsets.Type.systemBars()
            )
            windowMetrics.bounds.height() - safeDrawing.top - safeDrawing.bottom
        } else {
            val displayMetrics = DisplayMetrics()
            requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
            displayMetrics.heightPixels
        }
        val layoutParams = view.layoutParams
        // toInt truncates the fraction, so 549.9 becomes 549.
        layoutParams.height = (screenHeight * percentage).toInt()
        // Reassigning layoutParams is what makes the view lay itself out again with the new
        // height.
        view.layoutParams = layoutParams
    }

    /**
     * The upload button shows when front data exists and either no back side is needed or back
     * data exists too. Example: backSideNeeded true, front filled, back empty gives GONE; filling
     * the back makes it VISIBLE.
     */
    fun showUploadButton() {
        val frontMissing = viewModel.frontData.isNullOrEmpty()
        val backMissing = viewModel.backData.isNullOrEmpty()
        if ((backSideNeeded && !frontMissing && !backMissing) || (!backSideNeeded && !frontMissing)) {
            uploadBinding.btnFrontUpload.visibility = View.VISIBLE
            // For address, manualCapture is hidden once the upload button appears, so only one
            // action is offered.
            if (mainViewModel.currentServiceLiveData.value == "address") {
                uploadBinding.manualCapture.visibility = View.GONE
            }
        } else {
            uploadBinding.btnFrontUpload.visibility = View.GONE
        }
    }

    /**
     * Builds a fresh request each call: an inner proof object keyed under the current service
     * value, plus source and version fields at the top level.
     */
    fun makeJsonObject(): JSONObject {
        // isJpgProof is true only when both frontProof and backProof yield exactly the jpg
        // data-URI prefix; any other prefix on either side makes it false.
        mainViewModel.isJpgProof = getFilePrefix(frontProof.toString()) == "data:image/jpg;base64," &&
                getFilePrefix(backProof.toString()) == "data:image/jpg;base64,"
        proofJson = JSONObject()
        requestJson = JSONObject()
        proofJson?.apply {
            // The stored frontData is prefixed with the data-URI header of frontProof to form the
            // proof value.
            put("proof", getFilePrefix(frontProof.toString()) + viewModel.frontData)
            // additional_proof is added only when back data exists and the back container is
            // visible, so back data left over while that container is hidden is not sent.
            if (!viewModel.backData.isNullOrEmpty() &&
                uploadBinding.backUploadContainer.root.visibility == View.VISIBLE) {
                put("additional_proof", getFilePrefix(backProof.toString()) + viewModel.backData)
            }
            // country is left out for consent and face and also whenever
            // isSdkCustomisation181Enable is set.
            if (mainViewModel.currentServiceLiveData.value != "consent" &&
                mainViewModel.currentServiceLiveData.value != "face" &&
                !DataClass.isSdkCustomisation181Enable) {
                put("country", mainViewModel.verificationId)
            }
            // selected_type is left out only for face; consent still sends it.
            if (mainViewModel.currentServiceLiveData.value != "face") {
                put("selected_type", mainViewModel.currentServiceName)
            }
            put("proof_upload_method", "Uploaded")
        }
        requestJson?.apply {
            // The proof object is nested under the current service value, for example "address";
            // the !! throws if that LiveData has no value yet.
            put(mainViewModel.currentServiceLiveData.value!!, proofJson)
            put("proof_upload_method", "Uploaded")
            // proof_upload_method_additional mirrors the presence of additional_proof in the inner
            // object.
            if (proofJson!!.has("additional_proof")) {
                put("proof_upload_method_additional", "Uploaded")
            }
            put("initiated_source", initiatedSdkType())
            put("initiated_source_version", initiatedSdkVersion())
            put("request_id", mainViewModel.encryptedId)
            put("source", "user")
        }
        return requestJson!!
    }

    /**
     * Same sheet as onInstructionClick, except that the caller decides the IS_FIRST_TIME flag.
     */
    fun initializeInstructionBottomSheet(isFirstTime: Boolean) {
        val bottomSheetFragment = BottomSheetInstructionDialogFragment()
        val args = Bundle().apply {
            putBoolean("GUIDE_LINE_TYPE",false)
            putBoolean("IS_FIRST_TIME",isFirstTime)
        }
        bottomSheetFragment.arguments = args
        bottomSheetFragment.show(parentFragmentManager, "InstructionBottomSheet")

        // show() only commits a fragment transaction that runs later, so callbacks set right after
        // it are in place before the sheet's own lifecycle starts.
        bottomSheetFragment.onShowCallback = InstructionShowCallback

        bottomSheetFragment.onResultCallback = InstructionResultCallback
    }


    /**
     * Registered with the view lifecycle owner, so it is removed when the view is destroyed; the
     * isAdded guard stops it from touching a missing NavController.
     */
    private val backPressCallBack = object : OnBackPressedCallback(true) {
        // Branch order matters: an open video overlay is closed first, then an upload in progress,
        // then polling, then the destination label decide what back does.
        override fun handleOnBackPressed() {
            if (!isAdded) return
            // hasError is false only while the full-size video overlay is open, as set by the
            // retake handlers; a null value is not false and falls through to the navigation
            // branches.
            if (uploadBinding.hasError == false) {
                hideZoomView()
            } else {
                // While an upload is in progress, back does not navigate and only signals
                // questionnaireLiveData.
                if (mainViewModel.uploadProgressLiveData.value==true){
                    mainViewModel.questionnaireLiveData.postValue(true)
                }
                else if(mainViewModel.pollingActive){
                    findNavController().navigateUp()
                }
                else if (findNavController().currentBackStackEntry?.destination?.label!=null) {
                    // For a destination whose label is one of these screens, back signals
                    // questionnaireLiveData synchronously instead of navigating; any other
                    // labelled destination simply navigates up.
                    if (findNavController().currentBackStackEntry?.destination?.label == "fragment_auto_capture" ||
                        findNavController().currentBackStackEntry?.destination?.label == "fragment_kyb" ||
                        findNavController().currentBackStackEntry?.destination?.label == "fragment_ocr" ||
                        findNavController().currentBackStackEntry?.destination?.label == "fragment_phone" ||
                        findNavController().currentBackStackEntry?.destination?.label == "fragment_edd" ||
                        findNavController().currentBackStackEntry?.destination?.label == "fragment_proof_upload" ||
                        findNavController().currentBackStackEntry?.destination?.label == "fragment_video_record" ||
                        findNavController().currentBackStackEntry?.destination?.label == "fragment_consent" ||
                        findNavController().currentBackStackEntry?.destination?.label == "fragment_requirement"){

                        if (findNavController().currentBackStackEntry?.destination?.label == "fragment_retry"){
                            findNavController().navigateUp()
                        }
                        else{
                            mainViewModel.questionnaireLiveData.setValue(true)
                        }
                    }
                    else{
                        findNavController().navigateUp()
                    }
                }else{
                    // A destination without a label falls back to posting the questionnaire
                    // signal.
                    mainViewModel.questionnaireLiveData.postValue(true)
                }
            }
        }
    }

    /**
     * Closes the full-size video overlay and then restarts the small players of each side that has
     * a video path and is not in previewing state.
     */
    fun hideZoomView() {
        mainViewModel.showLoader()
        uploadBinding.videoPlayer.visibility = View.GONE
        // Dispatching to Main from the main thread posts the call, so the top-level hideZoomView
        // runs after the rest of this method, including the player releases below.
        lifecycleScope.launch(Dispatchers.Main){
            com.sp.shuftipro_sdk.views.fragment.hideZoomView(
                this@UploadFragment
            )
        }
        uploadBinding.videoPlayer.release()
        if(frontPath.isNotEmpty()){
            // isPreviewing must be exactly false; a null value also skips the restart.
            if (uploadBinding.frontUploadContainer.isPreviewing == false) {
                uploadBinding.frontUploadContainer.videoPlayer.visibility = View.VISIBLE
                uploadBinding.frontUploadContainer.videoPlayer.release()
                // The player is released before playVideo so the same view is not driven by two
                // playback sessions.
                playVideo(frontPath, uploadBinding.frontUploadContainer.videoPlayer)
            }
        }
        if(backPath.isNotEmpty()) {
            if (uploadBinding.backUploadContainer.isPreviewing == false) {
                uploadBinding.backUploadContainer.videoPlayer.visibility = View.VISIBLE
                uploadBinding.backUploadContainer.videoPlayer.release()
                playVideo(backPath, uploadBinding.backUploadContainer.videoPlayer)
            }
        }
    }

    /**
     * Chooses the picker intent from the service-level mode and launches it through
     * resultLauncher; the result comes back in onFilePickerResult.
     */
    private fun launchFilePicker() {
        SocketIOManager.logEvent("SPMOB26","Upload Screen")
        val serviceLevelModeStatus = getServiceLevelModeStatus(
            pendingSteps = mainViewModel.pendingSteps,
            currentService = mainViewModel.currentServiceLiveData.value!!,
            verificationRequest = mainViewModel.verificationRequest)
        val intent = Intent(Intent.ACTION_PICK)
        intent.type = "*/*"
        val packageManager = requireActivity().packageManager

        try {
            // The check is made on the ACTION_PICK form, not on the ACTION_GET_CONTENT form that
            // the image and any branches launch.
            if (intent.resolveActivity(packageManager) != null) {
                try {
                    // contains matches substrings, so branch order decides ties: image_only is
                    // tested first, then video_only, then any. A status matching none of them
                    // launches nothing and shows nothing.
                    if (serviceLevelModeStatus.contains("image_only")) {
                        try {
                            intent.action = Intent.ACTION_GET_CONTENT
                            intent.addCategory(Intent.CATEGORY_OPENABLE)
                            intent.type = "image/*"
                            intent.putExtra("android.intent.extra.MIME_TYPES", arrayOf("image/jpeg" , "image/png", "image/jpg", "application/pdf"))
                            intent.putExtra("requestCode", imageRequestCode)

                            resultLauncher.launch(intent)

                        } catch (e: Exception) {
                            Toast.makeText(context,"Action Image Picker",Toast.LENGTH_SHORT).show()
                            intent.type = "image/*"
                            intent.putExtra("requestCode", imageRequestCode)
                            resultLauncher.launch(intent)
                        }

                    } else if (serviceLevelModeStatus.contains("video_only")) {
                        // The video branch keeps the original ACTION_PICK action and changes only
                        // the type.
                        intent.type = "video/*"
                        intent.putExtra("requestCode", videoRequestCode)
                        resultLauncher.launch(intent)

                    } else if (serviceLevelModeStatus.contains("any")) {
                        try {
                            intent.action = Intent.ACTION_GET_CONTENT
                            intent.addCategory(Intent.CATEGORY_OPENABLE)
                            intent.type = "*/*"
                            intent.putExtra("android.intent.extra.MIME_TYPES", arrayOf("image/*", "application/pdf", "video/*"))
                            intent.putExtra("requestCode", anyRequestCode)
                            resultLauncher.launch(intent)


                        } catch (e: Exception) {
                            intent.type = "*/*"
                            intent.putExtra("android.intent.extra.MIME_TYPES", arrayOf("image/*", "application/pdf", "video/*"))
                            intent.putExtra("requestCode", anyRequestCode)
                            resultLauncher.launch(intent)
                        }
                    }

                } catch (e: Exception) {
                    // Launch failures are reported as the SPMOB76 event with the exception
                    // message, or an empty string when there is none.
                    SocketIOManager.logEvent("SPMOB76", e.message ?: "")
                }
            } else {
                Toast.makeText(context, "No File Picker available", Toast.LENGTH_SHORT).show()
            }
        } catch (e: Exception) {
            SocketIOManager.logEvent("SPMOB76", e.message ?: "")
        }
    }


    @SuppressLint("SetTextI18n")
    fun bindUploadState() {
        mainViewModel.showLoader()

        // All three mode flags are cleared first so that only the one matching the mode below ends
        // up true.
        uploadBinding.galleryMode = false
        uploadBinding.uploading = false
        uploadBinding.cameraMode = false
        // hasError true is the normal layout without the video overlay, which the back handler and
        // onResume rely on.
        uploadBinding.hasError = true
        uploadBinding.retryable = true

        val serviceName = mainViewModel.currentServiceLiveData.value!!
        val serviceLevelModeStatus = getServiceLevelModeStatus(pendingSteps = mainViewModel.pendingSteps,
            currentService = serviceName, verificationRequest = mainViewModel.verificationRequest)


        // The availability status requested with true is compared with "1" below to decide whether
        // manual capture is offered for address.
        val serviceLevelAvailabilityStatus = getServiceLevelStatus(
            true , pendingSteps = mainViewModel.pendingSteps,
            currentService = serviceName, verificationRequest = mainViewModel.verificationRequest)

        getServiceLevelStatus(
            false , pendingSteps = mainViewModel.pendingSteps,
            currentService = serviceName, verificationRequest = mainViewModel.verificationRequest)

        // Stored so widgetText below and other code sharing the view model read the same mode
        // string.
        viewModel.mode = serviceLevelModeStatus

        if(mainViewModel.currentServiceLiveData.value=="address"){
            if(serviceLevelModeStatus=="image_only"){
                uploadBinding.manualCapture.text = fetchPhraseAgainstID(mainViewModel.phraseList,"23")
            }
            if(serviceLevelModeStatus=="video_only"){
                uploadBinding.manualCapture.text = fetchPhraseAgainstID(mainViewModel.phraseList,"1521")
            }
                mainViewModel.serviceCompleted = false
                // Manual capture appears only when availability is "1" and the mode is not "any";
                // for example availability "1" with image_only shows it, and any hides it.
                if (serviceLevelAvailabilityStatus == "1" && serviceLevelModeStatus != "any") {
                    uploadBinding.manualCapture.visibility = View.VISIBLE
                }

            }
        // Exact string matches here, unlike the contains checks in launchFilePicker and
        // widgetText, so a mode equal to none of these sets no mode flag.
        when (serviceLevelModeStatus) {
            "video_only" -> {
                uploadBinding.uploading = true
            }

            "image_only" -> {
                uploadBinding.galleryMode = true

            }

            "any" -> {
                uploadBinding.cameraMode = true
            }
        }
        // frontText and backText fill the {0} and " {1}" placeholders below; " {1}" is replaced
        // together with its leading space, so "Upload {0} {1}" with "back" and "ID" gives "Upload
        // backID".
        val frontText = getTranslationFromText(mainViewModel.currentServiceName,mainViewModel.phraseList)
        val backText = mainViewModel.lastValue
        // Every step uses a safe call, so dataToShow is null whenever verificationData,
        // pendingSteps or consentView is missing.
        val dataToShow = mainViewModel.verificationData.data?.pendingSteps?.let{
            checkIsObject(it)
        }?.consentView?.dataToShow

        val consentText = fetchPhraseAgainstID(mainViewModel.phraseList,"8301")

        // The Triple order is image_only text, any-mode text, video_only text, which widgetText
        // depends on when it picks first, second or third.
        val widgetTitle = when (mainViewModel.currentServiceLiveData.value) {

            "face"->{
                Triple(fetchPhraseAgainstID(mainViewModel.phraseList,"1243"),
                fetchPhraseAgainstID(mainViewModel.phraseList,"1410"),
                fetchPhraseAgainstID(mainViewModel.phraseList,"1244"))
            }

            "consent"->{
                // Each consent text is the phrase with {0} replaced by consentText, a <br>, then a
                // line in the theme colour showing dataToShow; the markup is parsed by
                // Html.fromHtml below.
                val color = DataClass.configObject.themeColor
                Triple(
                    fetchPhraseAgainstID(
                    mainViewModel.phraseList,"8302").replace("{0}",consentText)+"<br>"+
                            "<font color=\"$color\">" + fetchPhraseAgainstID(mainViewModel.phraseList, "1547") + ": " + dataToShow + "</font>",
                    fetchPhraseAgainstID(
                    mainViewModel.phraseList,"2529").replace("{0}",consentText)+"<br>"+
                            "<font color=\"$color\">" + fetchPhraseAgainstID(mainViewModel.phraseList, "1547") + ": " + dataToShow + "</font>",
                    fetchPhraseAgainstID(
                    mainViewModel.phraseList,"8303").replace("{0}",consentText)+"<br>"+
                                    "<font color=\"$color\">" + fetchPhraseAgainstID(mainViewModel.phraseList, "1547") + ": " + dataToShow + "</font>"
                )

            }

            else -> {
                if(mainViewModel.currentServiceName == "passport")
                {
                    Triple(fetchPhraseAgainstID(mainViewModel.phraseList,"1417"),
                        fetchPhraseAgainstID(mainViewModel.phraseList,"1425"),
                        fetchPhraseAgainstID(mainViewModel.phraseList,"1422"))
                } else {
                    val imageOnlyPhraseId:String
                    val anyModePhraseId:String
                    val videoOnlyPhraseId:String
                    // The side chooses between two sets of phrase IDs, one per side; anything
                    // other than FRONT_SIDE uses the second set.
                    if(viewModel.side=="FRONT_SIDE"){
                        imageOnlyPhraseId = "1166"
                        anyModePhraseId = "1391"
                        videoOnlyPhraseId = "1176"
                    }
                    else{
                        imageOnlyPhraseId = "1167"
                        anyModePhraseId = "1392"
                        videoOnlyPhraseId = "1177"
                    }
                    Triple(fetchPhraseAgainstID(mainViewModel.phraseList,imageOnlyPhraseId).replace("{0}",backText).replace(" {1}",frontText),
                    fetchPhraseAgainstID(mainViewModel.phraseList,anyModePhraseId).replace("{0}",backText).replace(" {1}",frontText),
                    fetchPhraseAgainstID(mainViewModel.phraseList,videoOnlyPhraseId).replace("{0}",backText).replace(" {1}",frontText))
                }
            }

        }


        // Same substring order as the picker: image_only takes the first title, video_only the
        // third and everything else the second; only the second element of the pair is read below.
        val widgetText = when {
            viewModel.mode.contains("image_only") -> Pair("1450",widgetTitle.first)
            viewModel.mode.contains("video_only") -> Pair("1451",widgetTitle.third)
            else -> Pair("1655",widgetTitle.second)
        }

        // Html.fromHtml turns the <br> and <font> markup of the consent texts into styled text;
        // texts without markup display as they are.
        uploadBinding.labelText.text = Html.fromHtml(widgetText.second)

        // For address the side-specific phrase replaces the widget text set just above.
        if(mainViewModel.currentServiceLiveData.value == "address"){

            if(viewModel.side=="FRONT_SIDE"){
                uploadBinding.labelText.text = fetchPhraseAgainstID(mainViewModel.phraseList,"2979")
            }
            else{
                uploadBinding.labelText.text = fetchPhraseAgainstID(mainViewModel.phraseList,"2980")
            }
        }
        // Manual capture is never shown while the back side is selected.
        if(viewModel.side=="BACK_SIDE")
        uploadBinding.manualCapture.visibility = View.GONE

        val supportedString = getTranslationFromText(mainViewModel.currentServiceName,mainViewModel.phraseList)

        // Made visible here, but the document branch further down may hide it again.
        uploadBinding.labelText.visibility = View.VISIBLE
        uploadBinding.titleText.text = supportedString

        // Chosen by backSideNeeded, but applied only to the document services just below.
        val instructionString = if(backSideNeeded){
            fetchPhraseAgainstID(mainViewModel.phraseList,"7382")
        }else {
            fetchPhraseAgainstID(mainViewModel.phraseList, "1110")
        }
        // For document services the label is replaced once more; for passport the choice follows
        // isBackSideMissing, which also depends on whether back data exists.
        if (mainViewModel.currentServiceLiveData.value == "document" || mainViewModel.currentServiceLiveData.value == "document_two") {
            if(mainViewModel.currentServiceName == "passport"){
                val instructionStringPassport = fetchPhraseAgainstID(mainViewModel.phraseList,"3461")
                val instructionStringIDCard = fetchPhraseAgainstID(mainViewModel.phraseList,"7394")

                printLog(TAG,"backSide "+mainViewModel.serviceParams)

                if(isBackSideMissing()){
                    uploadBinding.labelText.text = instructionStringIDCard
                }else{
                    uploadBinding.labelText.text = instructionStringPassport
                }
            }else{
                uploadBinding.labelText.text = instructionString
            }
        }

        // Per-service icons, titles and actions; a service value not listed here keeps whatever
        // onCreateView set.
        when (mainViewModel.currentServiceLiveData.value) {
            "face" -> {
                // INVISIBLE keeps the layout's space while hiding it, and clicks are turned off as
                // well.
                uploadBinding.actionsLayout.visibility = View.INVISIBLE
                uploadBinding.actionsLayout.isClickable = false
                uploadBinding.frontUploadContainer.centerIcon.setImageResource(R.drawable.ic_selfie_upload)
                uploadBinding.frontUploadContainer.bodyTitle.text = fetchPhraseAgainstID(mainViewModel.phraseList,"7388")
            }
            "consent" -> {
                uploadBinding.frontUploadContainer.bodyTitle.visibility = View.GONE
                uploadBinding.actionsLayout.visibility = View.VISIBLE
                uploadBinding.actionsLayout.isClickable = true
                uploadBinding.selectedFileLabel.visibility = View.GONE
                uploadBinding.frontUploadContainer.bodyTitle.text = fetchPhraseAgainstID(mainViewModel.phraseList,"7395")
                when (mainViewModel.serviceParams.let { mainViewModel.currentServiceName }) {

                    "handwritten" -> {
                        uploadBinding.frontUploadContainer.centerIcon.setImageResource(R.drawable.upload_written_icon)
                    }
                    "printed" -> {
                        uploadBinding.frontUploadContainer.centerIcon.setImageResource(R.drawable.upload_print_icon)
                    }

                }




            }
            "document", "document_two", "address" -> {
                uploadBinding.actionsLayout.visibility = View.VISIBLE
                uploadBinding.actionsLayout.isClickable = true
                // For address the body title is shown only when serviceParams marks the current
                // type as true.
                if(mainViewModel.currentServiceLiveData.value == "address"){
                    if(mainViewModel.currentServiceLiveData.value == "face" ||mainViewModel.currentServiceLiveData.value == "consent" || mainViewModel.serviceParams[mainViewModel.currentServiceName]!=true){
                        uploadBinding.frontUploadContainer.bodyTitle.visibility = View.GONE
                    }
                    else{
                        uploadBinding.frontUploadContainer.bodyTitle.visibility = View.VISIBLE
                    }
                }else {
                    uploadBinding.frontUploadContainer.bodyTitle.visibility = View.VISIBLE
                }
                when (mainViewModel.currentServiceName) {
                    "passport" -> {
                        uploadBinding.frontUploadContainer.centerIcon.setImageResource(R.drawable.upload_passport_icon)
                        uploadBinding.frontUploadContainer.bodyTitle.text = fetchPhraseAgainstID(mainViewModel.phraseList,"7389")
                        uploadBinding.backUploadContainer.bodyTitle.text = fetchPhraseAgainstID(mainViewModel.phraseList,"3568")

                    }

                    "driving_license" -> {
                        uploadBinding.frontUploadContainer.centerIcon.setImageResource(R.drawable.upload_driving_front_icon)
                        uploadBinding.backUploadContainer.centerIcon.setImageResource(R.drawable.upload_driving_backside_icon)
                    }

                    "id_card" -> {
                        uploadBinding.frontUploadContainer.centerIcon.setImageResource(R.drawable.upload_idcard_front)
                        uploadBinding.backUploadContainer.centerIcon.setImageResource(R.drawable.upload_idcard_back_icon)
                    }

                    "credit_or_debit_card" -> {
                        uploadBinding.frontUploadContainer.centerIcon.setImageResource(R.drawable.upload_credit_card_front_icon)
                        uploadBinding.backUploadContainer.centerIcon.setImageResource(R.drawable.upload_credit_card_backside_icon)
                        uploadBinding.frontUploadContainer.bodyTitle.text = fetchPhraseAgainstID(mainViewModel.phraseList,"8274")
                        uploadBinding.backUploadContainer.bodyTitle.text = fetchPhraseAgainstID(mainViewModel.phraseList,"8234")



                    }

                    else -> {
                        uploadBinding.frontUploadContainer.centerIcon.setImageResource(R.drawable.upload_address_front_icon)
                        uploadBinding.backUploadContainer.centerIcon.setImageResource(R.drawable.upload_address_backside_icon)
                    }
                }

                // Overrides the visibility set earlier, hiding the label text for both document
                // services.
                if (mainViewModel.currentServiceLiveData.value == "document" || mainViewModel.currentServiceLiveData.value == "document_two") {
                    uploadBinding.labelText.visibility = View.GONE
                }
                else{
                    uploadBinding.labelText.visibility = View.VISIBLE
                }
                // With this flag set the selected-file label is always hidden.
                if (DataClass.isSdkCustomisation181Enable)
                {
                    uploadBinding.selectedFileLabel.visibility = View.GONE
                }
            }
        }
    }
    /**
     * The order matters: the binding is inflated and variables bound first, then sizes, listeners
     * and backSideNeeded are set before bindUploadState reads them, and the back callback and
     * observer are tied to viewLifecycleOwner last.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        _uploadBinding = FragmentProofUploadBinding.inflate(inflater, container, false)
        // Records this screen as current for SocketIOManager.
        SocketIOManager.currentScreen = "UploadScreen"




        uploadBinding.colors = AppColors
        uploadBinding.viewModel = mainViewModel
        uploadBinding.retryable = true
        uploadBinding.frontUploadContainer.viewModel = mainViewModel
        uploadBinding.frontUploadContainer.colors = AppColors
        uploadBinding.backUploadContainer.viewModel = mainViewModel
        uploadBinding.backUploadContainer.colors = AppColors

        // Same height calculation as setViewHeightByPercentage: window bounds minus system bar
        // insets on API 30 and later, heightPixels before that.
        val layoutHeight = if(android.os.Build.VERSION.SDK_INT>= android.os.Build.VERSION_CODES.R) {
            val windowMetrics = requireActivity().windowManager.currentWindowMetrics
            val screenHeight = windowMetrics.bounds.height()

            val safeDrawing = windowMetrics.windowInsets.getInsetsIgnoringVisibility(
                WindowInsets.Type.systemBars()
            )
            screenHeight - safeDrawing.top - safeDrawing.bottom
        } else {
            val displayMetrics = DisplayMetrics()
            requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
            displayMetrics.heightPixels
        }

        // Each drop area takes a quarter of that height; for example 2200 px gives 550 px.
        val layoutScreenRatioHeight = layoutHeight * 0.25

        uploadBinding.frontUploadContainer.dottedContainer.layoutParams.height = layoutScreenRatioHeight.toInt()
        uploadBinding.backUploadContainer.dottedContainer.layoutParams.height = layoutScreenRatioHeight.toInt()

        // requestLayout is needed because the layout params were changed in place rather than
        // reassigned.
        uploadBinding.frontUploadContainer.dottedContainer.requestLayout()
        uploadBinding.backUploadContainer.dottedContainer.requestLayout()

        uploadBinding.frontUploadContainer.bodyTitle.text = fetchPhraseAgainstID(mainViewModel.phraseList,"7383")
        uploadBinding.backUploadContainer.bodyTitle.text = fetchPhraseAgainstID(mainViewModel.phraseList,"7384")
        uploadBinding.frontUploadContainer.isRetryable = true
        uploadBinding.backUploadContainer.isRetryable = true
        // Dispatching to Main posts the task, so ScreenConfigurationTask runs after onCreateView
        // has returned the view.
        lifecycleScope.launch (
            Dispatchers.Main
        ) {
            ScreenConfigurationTask(
                this@UploadFragment
            )()
        }



        // frontUploadContainer is wired to the front-side handlers and backUploadContainer to the
        // back-side ones, matching how hideZoomView and onResume play frontPath and backPath.
        uploadBinding.frontUploadContainer.zoomView.setOnClickListener { onFrontUploadClick(it) }

        uploadBinding.frontUploadContainer.actionButton.setOnClickListener { onFrontCaptureClick(it) }

        uploadBinding.backUploadContainer.zoomView.setOnClickListener { onBackUploadClick(it) }

        uploadBinding.backUploadContainer.actionButton.setOnClickListener { onBackCaptureClick(it) }

        uploadBinding.instructionButton.setOnClickListener { onInstructionClick(it) }

        // Must run before bindUploadState, which reads backSideNeeded to choose the instruction
        // text.
        backSideNeeded = isBackSideMissing()
        if(backSideNeeded){
            uploadBinding.backUploadContainer.root.visibility = View.VISIBLE
        }
        else{
            uploadBinding.backUploadContainer.root.visibility = View.GONE
        }

        uploadBinding.frontUploadContainer.thumbnail.setOnClickListener { onFrontZoomClick(it) }

        uploadBinding.backUploadContainer.thumbnail.setOnClickListener { onBackZoomClick(it) }

        uploadBinding.frontUploadContainer.videoPlayer.setOnClickListener { onFrontRetakeClick(it) }

        uploadBinding.backUploadContainer.videoPlayer.setOnClickListener { onBackRetakeClick(it) }




        bindUploadState()

        val dashesString = if(DataClass.configObject.SDK_CUSTOMISATION_53672)"7613" else "36"
        val dashesText = fetchPhraseAgainstID(mainViewModel.phraseList,dashesString)

        when(mainViewModel.currentServiceLiveData.value){
            "consent"->{
                val consentText = fetchPhraseAgainstID(mainViewModel.phraseList,"2353")
                val fillInTheText = fetchPhraseAgainstID(mainViewModel.phraseList,"1675")
                val pleaseFillText = fetchPhraseAgainstID(mainViewModel.phraseList,"1412")
                val writtenConsentText = pleaseFillText.replace("{0}", "consent".replaceFirstChar { it.titlecase() })

            }
            "document"->{
                val pleaseUploadText = fetchPhraseAgainstID(mainViewModel.phraseList,"2352")
                val selectCountryText = fetchPhraseAgainstID(mainViewModel.phraseList,"2785")
                val selectFileText = fetchPhraseAgainstID(mainViewModel.phraseList,"2786")
            }
            "document_two"->{
                val pleaseUploadText = fetchPhraseAgainstID(mainViewModel.phraseList,"2352")
                val selectCountryText = fetchPhraseAgainstID(mainViewModel.phraseList,"2785")
                val selectFileText = fetchPhraseAgainstID(mainViewModel.phraseList,"2786")
            }
            "face"->{
                val pleaseUploadText = fetchPhraseAgainstID(mainViewModel.phraseList,"2351")
                val selectCountryText = fetchPhraseAgainstID(mainViewModel.phraseList,"2789")
                val selectFileText = fetchPhraseAgainstID(mainViewModel.phraseList,"2790")
            }
            "address"->{
                val pleaseUploadText = fetchPhraseAgainstID(mainViewModel.phraseList,"2354")
                val selectCountryText = fetchPhraseAgainstID(mainViewModel.phraseList,"2787")
                val selectFileText = fetchPhraseAgainstID(mainViewModel.phraseList,"2788")
            }
        }


        // The upload button uses a 2000 interval instead of the 1000 used by the other safe
        // listeners.
        uploadBinding.btnFrontUpload.setSafeOnClickListener(2000, UploadButtonListener(this))

        uploadBinding.ivZoomBack.setSafeOnClickListener(1000, ZoomBackListener(this))

        uploadBinding.manualCapture.setSafeOnClickListener(1000, ManualCaptureListener(this))


        showHideDrawables(uploadBinding.selectedFileLabel,!DataClass.isUserSentCountryInRequestObject)
        showHideDrawables(uploadBinding.titleText,!mainViewModel.proofRequired)

        // onCountryClick does nothing when the country already came in the request object.
        uploadBinding.selectedFileLabel.setOnClickListener { onCountryClick(it) }

        uploadBinding.titleText.setSafeOnClickListener(1000, SupportedTypeListener(this))

        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            backPressCallBack
        )

        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so it
        // never touches a null binding.
        mainViewModel.resultLiveData.observe(viewLifecycleOwner, sheetStatusListener(this))
        return uploadBinding.root
    }

    /**
     * onDestroyView normally runs first and sets _uploadBinding to null, in which case this
     * cleanup block is skipped and only the log and super call run.
     */
    override fun onDestroy() {
        if (_uploadBinding != null) {
            uploadBinding.videoPlayer.release()
            uploadBinding.frontUploadContainer.videoPlayer.release()
            uploadBinding.backUploadContainer.videoPlayer.release()
            recycleBitmap(frontBitmap)
            frontBitmap = null

            recycleBitmap(backBitmap)
            backBitmap = null

            recycleBitmap(previewBitmap)
            frontBitmap = null
            backBitmap = null
            previewBitmap = null

            proofJson = null
            requestJson = null

            // Also clear any ImageViews if needed
            uploadBinding.backUploadContainer.thumbnail.setImageDrawable(null)
            uploadBinding.frontUploadContainer.thumbnail.setImageDrawable(null)

            _uploadBinding = null
            viewModel.frontData = null
            viewModel.backData = null
            viewModel.encodedProof = null
        }
        printLog(TAG, "onDestroy")
        super.onDestroy()
    }
    /**
     * Releases all three players and frees the bitmaps while the binding still exists, then clears
     * the binding; the fragment-scoped viewModel survives, so its data is also cleared to let a
     * new view start empty.
     */
    override fun onDestroyView() {
        uploadBinding.videoPlayer.release()
        uploadBinding.frontUploadContainer.videoPlayer.release()
        uploadBinding.backUploadContainer.videoPlayer.release()
        // Each bitmap is recycled before its reference is dropped, so the pixel memory is freed
        // right away.
        recycleBitmap(frontBitmap)
        frontBitmap = null

        recycleBitmap(backBitmap)
        backBitmap = null

        recycleBitmap(previewBitmap)
        frontBitmap = null
        backBitmap = null
        previewBitmap = null

        proofJson = null
        requestJson = null

        // Also clear any ImageViews if needed
        uploadBinding.backUploadContainer.thumbnail.setImageDrawable(null)
        uploadBinding.frontUploadContainer.thumbnail.setImageDrawable(null)

        _uploadBinding = null
        viewModel.frontData = null
        viewModel.backData = null
        viewModel.encodedProof = null
        printLog(TAG,"onDestroyView")
        super.onDestroyView()
    }

    /**
     * All three players are released whenever the fragment pauses; onResume starts playback again
     * from frontPath and backPath.
     */
    override fun onPause() {
        super.onPause()
        uploadBinding.videoPlayer.release()
        uploadBinding.frontUploadContainer.videoPlayer.release()
        uploadBinding.backUploadContainer.videoPlayer.release()
    }

    /**
     * For each side with a video path that is not previewing, playback goes to the overlay player
     * when hasError is false (overlay open), otherwise to that side's own player.
     */
    override fun onResume() {
        super.onResume()
        if(frontPath.isNotEmpty()) {
            if (uploadBinding.frontUploadContainer.isPreviewing == false) {
                uploadBinding.frontUploadContainer.videoPlayer.visibility = View.VISIBLE
                if (uploadBinding.hasError == false) {
                    uploadBinding.videoPlayer.release()
                    playVideo(frontPath, uploadBinding.videoPlayer)
                } else {
                    uploadBinding.frontUploadContainer.videoPlayer.release()
                    playVideo(
                        frontPath,
                        uploadBinding.frontUploadContainer.videoPlayer
                    )
                }
            }
        }
        if(backPath.isNotEmpty()) {
            if (uploadBinding.backUploadContainer.isPreviewing == false) {
                uploadBinding.backUploadContainer.videoPlayer.visibility = View.VISIBLE
                if (uploadBinding.hasError == false) {
                    uploadBinding.videoPlayer.release()
                    playVideo(backPath, uploadBinding.videoPlayer)
                } else {
                    uploadBinding.backUploadContainer.videoPlayer.release()
                    playVideo(
                        backPath,
                        uploadBinding.backUploadContainer.videoPlayer
                    )
                }
            }
        }

    }

    /**
     * Null and already recycled bitmaps are skipped, so calling it twice on the same bitmap is
     * harmless.
     */
    private fun recycleBitmap(bitmap: Bitmap?) {
        bitmap?.let { b -> if (!b.isRecycled) b.recycle() }
    }

    /**
     * A cancelled pick or a result without a data URI is ignored; otherwise FileResultTask runs in
     * lifecycleScope on the main dispatcher and is cancelled if the fragment is destroyed.
     */
    private fun onFilePickerResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) return
        val data = result.data?.data ?: return
        lifecycleScope.launch {
            FileResultTask(this@UploadFragment, data)()
        }
    }


    /**
     * The country dialog opens only when the country was not already sent in the request object;
     * otherwise the click does nothing.
     */
    fun onCountryClick(view: View) {
        val consumeClick = DataClass.isUserSentCountryInRequestObject
        if(!consumeClick) {
            val dialogFragment = CountryFragment()
            dialogFragment.show(requireActivity().supportFragmentManager, "CountryDialogFragment")
            // Callbacks are set after show(), whose transaction runs later, so they are in place
            // before the dialog starts.
            dialogFragment.onStartCallback = DialogStartCallback
            dialogFragment.onResultCallback = DialogResultCallback(this)
        }

    }


    /**
     * The front upload and front capture handlers do exactly the same thing: they mark the front
     * side and open the picker.
     */
    fun onFrontUploadClick(view: View) {
        viewModel.side = "FRONT_SIDE"
        selectedSide = 1
        launchFilePicker()
    }


    fun onFrontCaptureClick(view: View) {
        viewModel.side = "FRONT_SIDE"
        selectedSide = 1
        launchFilePicker()
    }


    /**
     * The back upload and back capture handlers do exactly the same thing: they mark the back side
     * and open the picker.
     */
    fun onBackUploadClick(view: View) {
        viewModel.side = "BACK_SIDE"
        selectedSide = 2
        launchFilePicker()
    }


    fun onBackCaptureClick(view: View) {
        viewModel.side = "BACK_SIDE"
        selectedSide = 2
        launchFilePicker()
    }




    /**
     * Opens the instruction sheet the same way as initializeInstructionBottomSheet(false).
     */
    fun onInstructionClick(view: View) {
        val bottomSheetFragment = BottomSheetInstructionDialogFragment()
        val args = Bundle().apply {
            putBoolean("GUIDE_LINE_TYPE",false)
            putBoolean("IS_FIRST_TIME",false)
        }
        bottomSheetFragment.arguments = args
        bottomSheetFragment.show(parentFragmentManager, "InstructionBottomSheet")

        bottomSheetFragment.onShowCallback = InstructionShowCallback

        bottomSheetFragment.onResultCallback = InstructionResultCallback

    }

    /**
     * Opens the back-side video in the full-size overlay player after releasing every player;
     * hasError false is what lets back press close it through hideZoomView.
     */
    fun onBackRetakeClick(view: View) {
        uploadBinding.frontUploadContainer.videoPlayer.release()
        uploadBinding.backUploadContainer.videoPlayer.release()
        uploadBinding.videoPlayer.release()
        playVideo(backPath, uploadBinding.videoPlayer)
        uploadBinding.retryable = false
        mainViewModel.hideLoader()
        uploadBinding.hasError = false
    }

    /**
     * Shows the front bitmap full size; hasError stays true, so back press takes its navigation
     * branches rather than hideZoomView.
     */
    fun onFrontZoomClick(view: View) {
        uploadBinding.retryable = false
        mainViewModel.hideLoader()
        uploadBinding.hasError = true
        uploadBinding.imagePreview.setImageBitmap(frontBitmap)
        uploadBinding.imagePreview.show(requireActivity())
    }
    /**
     * Shows the back bitmap full size, with the same hasError and loader handling as
     * onFrontZoomClick.
     */
    fun onBackZoomClick(view: View) {
        uploadBinding.retryable = false
        mainViewModel.hideLoader()
        uploadBinding.hasError = true
        uploadBinding.imagePreview.setImageBitmap(backBitmap)
        uploadBinding.imagePreview.show(requireActivity())
    }

    /**
     * Opens the front-side video in the full-size overlay player after releasing every player;
     * hasError false makes back press close the overlay.
     */
    fun onFrontRetakeClick(view: View) {
        uploadBinding.frontUploadContainer.videoPlayer.release()
        uploadBinding.backUploadContainer.videoPlayer.release()
        uploadBinding.videoPlayer.release()
        playVideo(frontPath, uploadBinding.videoPlayer)
        uploadBinding.retryable = false
        mainViewModel.hideLoader()
        uploadBinding.hasError = false
    }
}
