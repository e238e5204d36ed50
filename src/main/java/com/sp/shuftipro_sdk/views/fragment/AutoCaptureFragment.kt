/*
 * Runs the in-app camera step for face, consent, document, document_two and address captures.
 * configureUiForState and setCameraLayout lay the screen out per service, and startCamera binds a
 * CameraX preview and an ImageAnalysis whose frames are cropped to mainView and sent to an ML
 * websocket, a reflection-loaded local kit or the frame-service socket. Replies count accepted
 * frames, recolour the oval (1 yellow, 2 green, 3 red) and, once enough pass, pick the frame with
 * the highest clear_conf; a capture-button tap reaches the same exit through onImageCaptured.
 * setImageAfterCapture stores each side as Base64 JPEG, then uploads a face at once, opens a
 * preview pager or switches the screen to the back side, and uploadProof builds the request from
 * those stored fields. Nearly all state lives in mutable fragment fields shared by these paths;
 * setCameraLayout resets them and must run before anything reads mainView, errorLayout, errorText
 * or tvAutoCaptureTimer, which it assigns.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.media.MediaActionSound
import android.os.Handler
import android.os.Looper
import android.util.Size
import android.util.TypedValue
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.camera.core.Camera
import androidx.camera.core.ImageAnalysis
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.sp.shuftipro_sdk.adapters.SliderAdapter
import com.sp.shuftipro_sdk.base.BaseFragment
import com.sp.shuftipro_sdk.databinding.FragmentAutoCaptureBinding
import com.sp.shuftipro_sdk.databinding.CapturePreviewLayoutBinding
import com.sp.shuftipro_sdk.databinding.AutoCaptureDocLayoutBinding
import com.sp.shuftipro_sdk.databinding.AutoCaptureFaceLayoutBinding
import com.sp.shuftipro_sdk.models.DataClass
import com.sp.shuftipro_sdk.utilities.AutoCaptureSocketConnectionHandler
import com.sp.shuftipro_sdk.utilities.LocalKitReflectHelper
import com.sp.shuftipro_sdk.utilities.NsServiceSocketConnectionHandler
import com.sp.shuftipro_sdk.utilities.SPUtils
import com.sp.shuftipro_sdk.viewModels.MainViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.io.ByteArrayOutputStream
import android.content.Intent
import com.sp.shuftipro_sdk.utilities.SocketIOManager
import com.sp.shuftipro_sdk.utilities.WebHookAlertManager
import org.json.JSONArray
import java.io.Serializable
import java.util.HashMap
import java.util.Locale
import android.graphics.Rect
import com.sp.shuftipro_sdk.utilities.LocalKitReflectHelper.TAG as KIT_TAG
import java.lang.reflect.Method
import java.util.ArrayList
import android.graphics.Matrix
import androidx.camera.core.TorchState
import androidx.recyclerview.widget.LinearLayoutManager
import com.sp.shuftipro_sdk.R
import com.sp.shuftipro_sdk.adapters.BindingAdapter
import com.sp.shuftipro_sdk.models.AppColors
import com.sp.shuftipro_sdk.utilities.NfcConnectionHandler
import com.sp.shuftipro_sdk.utilities.setSafeOnClickListener
import java.lang.reflect.InvocationTargetException
import okhttp3.CacheControl
import okhttp3.OkHttpClient
import android.graphics.Color
import android.media.Image
import android.os.Build
import android.util.Base64
import android.util.DisplayMetrics
import android.view.Surface
import android.view.WindowInsets
import androidx.camera.core.FocusMeteringAction
import androidx.core.content.ContextCompat
import java.io.IOException
import android.os.Bundle
import com.sp.shuftipro_sdk.utilities.CountryFlags
import androidx.camera.video.Quality
import io.socket.client.IO
import com.sp.shuftipro_sdk.utilities.CameraModeSelector
import com.sp.shuftipro_sdk.utilities.SensorCollector
import java.net.URISyntaxException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.coroutineScope
import com.sp.shuftipro_sdk.views.fragment.postDetection as postDetectionJob
import com.sp.shuftipro_sdk.views.fragment.awaitAddressBackSideAndConfigure as docAddressCameraJob
import com.sp.shuftipro_sdk.views.fragment.hideConsentOverlayAfterDelay as consentCameraJob
import com.sp.shuftipro_sdk.views.fragment.setCameraLayout as setCameraLayoutLoop
import com.sp.shuftipro_sdk.views.fragment.startSensorCollector as collectSensors
import com.sp.shuftipro_sdk.views.fragment.uploadAfterNfc as continueWithoutNfc
import com.sp.shuftipro_sdk.views.fragment.resetNfcLoadingAfterDelay as onNfcFlowStarted
import com.sp.shuftipro_sdk.views.fragment.startCameraAndTapToFocus as connectCameraAfterSocket
import com.sp.shuftipro_sdk.views.fragment.increaseOrDecreaseFaceOval as resizeFaceOval
import com.sp.shuftipro_sdk.views.fragment.showFaceOvalAfterDelay as startFrameSetup
import com.sp.shuftipro_sdk.views.fragment.showMainViewAfterDelay as handleViewVisibilityAndDelays
import com.sp.shuftipro_sdk.views.fragment.sendProofToLocalKit as verifyWithLocalKit
import com.sp.shuftipro_sdk.views.fragment.updateFaceMessage as showFaceError
import android.nfc.NfcAdapter
import android.text.Html
import com.sp.shuftipro_sdk.adapters.ExceptionLogger
import com.sp.shuftipro_sdk.viewModels.SocketEventLogger
import java.io.File
import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.sp.shuftipro_sdk.utilities.LocalKitUtils
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import androidx.camera.core.ImageProxy
import android.content.Context
import android.graphics.ImageFormat
import android.graphics.YuvImage
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.hardware.usb.UsbManager
import android.view.MotionEvent
import androidx.camera.camera2.interop.Camera2CameraInfo
import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.fragment.app.FragmentActivity
import com.google.common.util.concurrent.ListenableFuture

/**
 * Simple class name, used as the log tag for SPUtils.printLog and returned by getScreenName.
 */
private val TAG = AutoCaptureFragment::class.java.simpleName

// The screen's names for views and variables that the binding holds under other names (same id or same variable).
internal val FragmentAutoCaptureBinding.flMain get() = cameraFrame
/**
 * cameraModeRecyclerView is the step list that setCameraLayout fills with the video, image and
 * folder capture modes.
 */
internal val FragmentAutoCaptureBinding.cameraModeRecyclerView get() = stepRecyclerView
internal val FragmentAutoCaptureBinding.ovalView get() = localOverlay
internal val FragmentAutoCaptureBinding.previewView get() = cameraPreview
/**
 * previewView, surfaceView and pvAutoCapture all return cameraPreview, so tap metering, the
 * preview surface provider and the manual-capture bitmap all read one view.
 */
internal val FragmentAutoCaptureBinding.surfaceView get() = cameraPreview
internal val FragmentAutoCaptureBinding.pvAutoCapture get() = cameraPreview
internal val FragmentAutoCaptureBinding.spLottieFlipAnimation get() = lottieAnimation
internal val FragmentAutoCaptureBinding.tvModel get() = statusText
internal val FragmentAutoCaptureBinding.tvSupportedType get() = hintText
/**
 * shutterOverlay returns the bottom divider view, not a separate overlay.
 */
internal val FragmentAutoCaptureBinding.shutterOverlay get() = bottomDivider
internal val FragmentAutoCaptureBinding.ivButtonFlash get() = flashIcon
/**
 * ivButtonFlash and ivFlash are the same flashIcon, so onFlashClicked and setImageAfterCapture set
 * the icon of one view.
 */
internal val FragmentAutoCaptureBinding.ivFlash get() = flashIcon
internal val FragmentAutoCaptureBinding.autoCaptureFaceLayout get() = faceLayout
internal val FragmentAutoCaptureBinding.autoCaptureDocumentLayout get() = docLayout
/**
 * documentMode, faceMode, flashOn and overlayVisible read the binding's isDocumentMode,
 * isFaceMode, isFlashOn and isOverlayVisible variables and write through the generated setIs...
 * setters.
 */
internal var FragmentAutoCaptureBinding.documentMode: Boolean?
    get() = isDocumentMode
    set(value) = setIsDocumentMode(value)
internal var FragmentAutoCaptureBinding.faceMode: Boolean?
    get() = isFaceMode
    set(value) = setIsFaceMode(value)
/**
 * flashOn is not the torch: configureUiForState sets it per service (true for face, false for
 * consent, true for the ID document types), and the back-press callback and the mode selector read
 * it as binding.isFlashOn.
 */
internal var FragmentAutoCaptureBinding.flashOn: Boolean?
    get() = isFlashOn
    set(value) = setIsFlashOn(value)
internal var FragmentAutoCaptureBinding.overlayVisible: Boolean?
    get() = isOverlayVisible
    set(value) = setIsOverlayVisible(value)
/**
 * btnCapture, captureButton and icon are three names for ivButtonCapture.
 */
internal val FragmentAutoCaptureBinding.btnCapture get() = ivButtonCapture
internal val FragmentAutoCaptureBinding.captureButton get() = ivButtonCapture
internal val FragmentAutoCaptureBinding.icon get() = ivButtonCapture
/**
 * ivCapturedImage and imgPreview both return previewImage, the view that setImageAfterCapture
 * fills.
 */
internal val FragmentAutoCaptureBinding.ivCapturedImage get() = previewImage
internal val AutoCaptureDocLayoutBinding.flMain get() = frameCameraContainer
internal val AutoCaptureDocLayoutBinding.spLottieFlipAnimation get() = guidelineAnimation
internal val AutoCaptureDocLayoutBinding.timerText get() = hintText
internal val AutoCaptureDocLayoutBinding.errorLayout get() = flBottom
internal val AutoCaptureDocLayoutBinding.errorText get() = fragVerifyFace
internal val AutoCaptureDocLayoutBinding.tvModel get() = captionText
internal val AutoCaptureFaceLayoutBinding.flMain get() = mainFrame
/**
 * layoutCamera, faces, contentLayout and faceSection all return faceLayout; documentLayout and
 * documentSection return docLayout.
 */
internal val FragmentAutoCaptureBinding.layoutCamera get() = faceLayout
internal val CapturePreviewLayoutBinding.btnContinue get() = primaryButton
internal val CapturePreviewLayoutBinding.btnRetake get() = secondaryButton
internal val CapturePreviewLayoutBinding.previewRoot get() = rootLayout
/**
 * On the preview sheet, bottomIcon and tvPreviewDocText both return titleText, and zoomControl and
 * tvPreviewMessage both return subtitleText, so configureUiForState's bottomIcon and zoomControl
 * calls set the title and subtitle.
 */
internal val CapturePreviewLayoutBinding.bottomIcon get() = titleText
internal val CapturePreviewLayoutBinding.zoomControl get() = subtitleText
internal val FragmentAutoCaptureBinding.documentLayout get() = docLayout
internal val FragmentAutoCaptureBinding.faces get() = faceLayout
internal val FragmentAutoCaptureBinding.imgPreview get() = previewImage
internal fun FragmentAutoCaptureBinding.setPreviewVisible(visible: Boolean) { isPreviewVisible = visible }
/**
 * layoutPreview, previewLayout, nfcLayout, nfcLoadingLayout and loaderLayout are one
 * capturePreviewLayout, so the NFC error path's loaderLayout.setIsLoading(false) clears the
 * preview sheet's loading flag.
 */
internal val FragmentAutoCaptureBinding.layoutPreview get() = capturePreviewLayout
internal val FragmentAutoCaptureBinding.previewLayout get() = capturePreviewLayout
internal val FragmentAutoCaptureBinding.nfcLayout get() = capturePreviewLayout
internal val FragmentAutoCaptureBinding.nfcLoadingLayout get() = capturePreviewLayout
internal val FragmentAutoCaptureBinding.loaderLayout get() = capturePreviewLayout
internal val FragmentAutoCaptureBinding.contentLayout get() = faceLayout
internal val FragmentAutoCaptureBinding.cameraContent get() = cameraFrame
// The stand-in view over the preview (preview_temp_view); guideLayout is the screen's root.
internal val FragmentAutoCaptureBinding.cameraPlaceholder get() = topDivider
/**
 * consentLayout returns the same topDivider view as cameraPlaceholder.
 */
internal val FragmentAutoCaptureBinding.consentLayout get() = topDivider
internal val FragmentAutoCaptureBinding.timeoutText get() = instructionText
internal val FragmentAutoCaptureBinding.faceSection get() = faceLayout
internal val FragmentAutoCaptureBinding.documentSection get() = docLayout
internal val AutoCaptureFaceLayoutBinding.textView get() = hintText
internal val AutoCaptureDocLayoutBinding.textView get() = etxtDetectionText
/**
 * Both overloads forward to their binding's setShowHint.
 */
internal fun AutoCaptureFaceLayoutBinding.setInstructionShown(shown: Boolean) = setShowHint(shown)
internal fun AutoCaptureDocLayoutBinding.setInstructionShown(shown: Boolean) = setShowHint(shown)
// The document layout's hint is its detection text; a null or false value hides it.
internal fun AutoCaptureDocLayoutBinding.setShowHint(show: Boolean?) {
    etxtDetectionText.visibility = if (show == true) View.VISIBLE else View.GONE
}
internal val CapturePreviewLayoutBinding.tvPreviewDocText get() = titleText
internal val CapturePreviewLayoutBinding.tvDocumentSideText get() = titleText
internal val CapturePreviewLayoutBinding.tvPreviewMessage get() = subtitleText
internal val CapturePreviewLayoutBinding.previewLoadingView get() = progressBar
/**
 * isProcessing reads the same isLoading variable that init and processNfc set.
 */
internal val CapturePreviewLayoutBinding.isProcessing get() = isLoading
/**
 * appColors reads mColors and writes through setColors, so init's assignment of AppColors reaches
 * the preview sheet's bound colours.
 */
internal var CapturePreviewLayoutBinding.appColors: AppColors?
    get() = mColors
    set(value) = setColors(value)

/**
 * The fields below hold the capture session: frames, per-side Base64 results, counters of accepted
 * and declined replies, and flags that gate frame sending (isCaptureReady, capturing,
 * errorsSuppressed, isPaused).
 */
class AutoCaptureFragment : BaseFragment() {

    var capturedImageBytes: ByteArray? = null
    var isCameraModeHidden = false
    var isFlashOn = false
    // Sent as additional_proof_metadata only when not empty.
    private var additionalProofMetadata = ""
    // Cleared by setCameraLayout with the other per-session flags.
    var isFrameResultSet = false
    // Base64 JPEG (quality 100 or 95) of the front side, set by setImageAfterCapture; processNfc
    // sends it, and getUploadProofBody uploads it as proof through proofFileName.
    var frontImageBase64: String? = null
    // Marks a frame-service send in progress so toBitmap starts no second one; onResume clears it.
    var faceDetectedFlag = false
    // Set by setImageAfterCapture once a frame is taken; while true the error banner stays as it
    // is and toBitmap starts no auto capture. setCameraLayout clears it.
    var errorsSuppressed = false
    var isBlurred = false
    var isFaceDetected: Boolean = false
    var phraseId = ""
    var previewSize: Size? = null
    var ekycEnabled = false
    private val cameraInfoJson = JSONObject()
    var lastZoomLevel = 0

    // FRONT_SIDE or BACK_SIDE; decides where setImageAfterCapture stores the image, which SPMOB
    // event handleSocketOpen sends and which side a document reply must match.
    var currentSide: String = "FRONT_SIDE"
    var frontSideJson: JSONObject? = null
    // True for one second in animateTextSizeIncrease; sendFrameToNsSocket and sendProofToLocalKit
    // send nothing meanwhile.
    var capturing = false
    // Highest-scoring accepted frame; handleDocPostDetection and pickBestFrame set it from
    // capturedFramesMap, and the face path keys new scores by it.
    var bestBitmap: Bitmap? = null
    var isCameraBound = false
    var ovalWidth: Int = 0
    var faceScore: Double = 0.0
    var livenessOvalHeight = 0
    private lateinit var lottieView: LottieAnimationView
    var isSocketConnected = false
    var isFrameAnalyzed = false
    var overlayBitmap: Bitmap? = null
    var messageText = ""
    // 1 when the back side was taken automatically, 0 when taken by button; uploaded as
    // additional_auto_capture.
    var additionalAutoCapture = "0"
    // Types treated as ID documents: in configureForDocument they choose the dark heading style
    // and set flashOn, and in toBitmap they let an address step crop and auto capture.
    private val documentTypes = arrayOf(
        "id_card",
        "passport",
        "driving_license",
        "credit_or_debit_card"
    )
    // 1 when the front side was taken automatically, 0 when taken by button; uploaded as
    // auto_capture, and a face with 1 and no button press uploads at once. resetState sets it back
    // to 0.
    var autoCaptureMode = "0"
    var holdStillText = "Hold Still"
    lateinit var viewPager: RecyclerView
    var uiHandler: Handler? = null
    var camera: Camera? = null
    var frontBitmap: Bitmap? = null
    var faceMessage = ""
    private var errorMessage = ""
    val shutterSound = MediaActionSound()
    private var isFrontSide = false
    // Request body for sendFrameToNsSocket, rebuilt for every frame; releaseResources drops it.
    private var backSides: JSONObject? = null
    private var outputStream: ByteArrayOutputStream? = null
    var backSideJson: JSONObject? = null
    var isErrorReportEnabled = false

    // mainViewModel and viewModel below both ask ViewModelProvider of the activity for
    // MainViewModel, so both names refer to the one activity-scoped instance.
    val mainViewModel: MainViewModel by lazy {
        ViewModelProvider(requireActivity()).get(MainViewModel::class.java)
    }

    // Inflated without a parent on first use; onCreateView returns its root, so any member that
    // touches binding earlier inflates it early.
    val binding: FragmentAutoCaptureBinding by lazy {
        DataBindingUtil.inflate(
            layoutInflater,
            R.layout.fragment_auto_capture,
            null,
            false
        )
    }

    //<editor-fold desc="Back Press Callback">
    private val backPressCallBack = object : OnBackPressedCallback(true) {
        // Checks run in order and the first match wins: a pending cancel on the preview sheet or
        // an upload in progress asks the questionnaire; isTorchAvailable hides the zoom view;
        // binding.isFlashOn false resets the screen to a fresh front side; otherwise the step
        // leaves or asks, as below. Nothing runs while the fragment is not added.
        override fun handleOnBackPressed() {
            if (isAdded) {
                if (binding.capturePreviewLayout.cancelLiveData == true)
                    mainViewModel.questionnaireLiveData.postValue(true)
                else if (binding.isTorchAvailable == true) {
                    hideZoomView()
                } else if (mainViewModel.uploadProgressLiveData.value == true)
                    mainViewModel.questionnaireLiveData.postValue(true)
                else {
                    if (binding.isFlashOn == false) {
                        // Drops both captured sides and the front Base64 so the next capture
                        // starts again from the front.
                        currentSide = "FRONT_SIDE"
                        frontImageBase64 = ""
                        frontBitmap = null
                        additionalProofPath = ""
                        backBitmap = null
                        isCameraModeHidden = false
                        // With isCameraModeHidden false the mode list may show again;
                        // setCameraLayout(Boolean, Boolean) ignores its first argument.
                        setCameraLayout(false, !isCameraModeHidden)
                        if (!mainViewModel.proofRequired)
                            SPUtils.showHideDrawables(binding.tvSupportedType, true)
                        if (!DataClass.isUserSentCountryInRequestObject)
                            SPUtils.showHideDrawables(binding.tvFlag, true)
                    } else {
                        // A finished address step clears serviceCompleted, disconnects and closes
                        // the frame-service socket, then navigates up.
                        if (mainViewModel.serviceCompleted && mainViewModel.currentServiceLiveData.value == "address") {
                            mainViewModel.serviceCompleted = false
                            NsServiceSocketConnectionHandler.socket?.disconnect()
                            NsServiceSocketConnectionHandler.socket?.close()
                            findNavController().navigateUp()
                        } else {
                            // Without a destination label the questionnaire is asked instead of
                            // leaving.
                            if (findNavController().currentBackStackEntry?.destination?.label != null) {
                                val currentLabel =
                                    findNavController().currentBackStackEntry?.destination?.label
                                // For a label in this list leaveScreen ends false, so the
                                // questionnaire is asked; any other label closes the frame-service
                                // socket and navigates up. Example: fragment_ocr keeps the user
                                // here.
                                val isFlowScreen = currentLabel == "fragment_kyb" ||
                                    currentLabel == "fragment_edd" ||
                                    currentLabel == "fragment_phone" ||
                                    currentLabel == "fragment_persistent" ||
                                    currentLabel == "fragment_auto_capture" ||
                                    currentLabel == "fragment_proof_upload" ||
                                    currentLabel == "fragment_video_record" ||
                                    currentLabel == "fragment_consent" ||
                                    currentLabel == "fragment_requirement" ||
                                    currentLabel == "fragment_ocr"
                                val leaveScreen =
                                    if (isFlowScreen) currentLabel == "fragment_retry" else true
                                if (!leaveScreen) {
                                    mainViewModel.questionnaireLiveData.value = true
                                } else {
                                    NsServiceSocketConnectionHandler.socket?.disconnect()
                                    NsServiceSocketConnectionHandler.socket?.close()
                                    findNavController().navigateUp()
                                }
                            } else {
                                mainViewModel.questionnaireLiveData.postValue(true)
                            }
                        }
                    }
                }
            }
        }
    }

    //</editor-fold>

    fun animateTextSizeIncrease(targetSize: Float) {
        // capturing blocks frame sends to the frame service and local kit for the one second the
        // text grows; the animated values are pixels, applied with COMPLEX_UNIT_PX.
        capturing = true
        tvAutoCaptureTimer.visibility = View.VISIBLE
        val animator = ValueAnimator.ofFloat(tvAutoCaptureTimer.textSize, targetSize)
        animator.duration = 1000L
        animator.interpolator = AccelerateDecelerateInterpolator()
        animator.addUpdateListener { animation ->
            tvAutoCaptureTimer.setTextSize(TypedValue.COMPLEX_UNIT_PX, animation.animatedValue as Float)
        }
        animator.start()
        // A separate one-second delay, not an animator listener, clears capturing, so it resets
        // even if the animation is cancelled.
        lifecycleScope.launch {
            delay(1000L)
            capturing = false
        }
    }

    // Counts up on tvAutoCaptureTimer once a second and keeps the job in captureJob so
    // setImageAfterCapture and onDestroy can cancel it. With timerSeconds 60 it shows 1 to 60,
    // then secondsElapsed becomes 61, passes the limit and the loop ends after about 60 seconds.
    fun autoCaptureTimer() {
        var secondsElapsed = 1
        var timerFinished = false
        captureJob = lifecycleScope.launch {
            while (!timerFinished) {
                tvAutoCaptureTimer.text = secondsElapsed.toString()
                delay(1000L)
                secondsElapsed++
                if (secondsElapsed > timerSeconds) timerFinished = true
            }
        }
        // Runs right after launch returns, not when the countdown ends.
        messageText = ""
    }

    // Uses the local kit when its class can be loaded; otherwise sets the reply callback before
    // calling connect on the ML socket, and marks isSocketConnected once the connection is made.
    fun configureMLSocket() {
        if (isLocalKitEnabled()) {
            configureLocalKit()
        } else {
            AutoCaptureSocketConnectionHandler.responseListener = ConfigureMLSocketCallback(this)
            AutoCaptureSocketConnectionHandler.connect(mainViewModel, lifecycleScope) {
                isSocketConnected = true
            }
        }
    }

    // connectKit runs only while no kit instance exists; its completion sets initialized, which
    // startCamera reads to size the face oval.
    private fun configureLocalKit() {
        // The local kit is only loaded once
        if (LocalKitReflectHelper.kitInstance == null) {
            LocalKitReflectHelper.connectKit(requireActivity(), lifecycleScope) {
                initialized = true
            }
        }
    }

    // Resets the frame scores and both acceptance counters so acceptance starts over. The oval
    // shrinks back to the liveness size only when face_too_far was reported, that is after
    // increaseFaceOvalSize enlarged it, and the flag is cleared so a second call does not shrink
    // again.
    suspend fun decreaseFaceOvalSize() {
        capturedFramesMap.clear()
        acceptedFrameCount = 0
        consecutiveGoodFrames = 0
        if (faceTooFarReported) {
            resizeFaceOval(livenessOvalWidth, livenessOvalHeight)
            // 3 is the red, declined state of changeOverlayColor.
            updateOvalStroke(3)
            faceTooFarReported = false
            delay(1000L)
            logEvent("Face oval Decrease")
        }
        // Frames flow to the analyzer again only while the instruction sheet has not locked the
        // screen.
        if (!isLocked) {
            restartImageAnalysis()
        }
        // The timer view is hidden on the main dispatcher, since it touches a view.
        lifecycleScope.launch(Dispatchers.Main) {
            tvAutoCaptureTimer.visibility = View.GONE
        }
    }

    // Sets both the button's enabled state and the binding's isCaptureEnabled so the bound layout
    // matches.
    fun enableDisableCaptureButton(enabled: Boolean) {
        binding.btnCapture.isEnabled = enabled
        binding.isCaptureEnabled = enabled
    }

    // Logs each frame score, keeps the highest as bestBitmap and, after 500 ms on the main looper,
    // re-enables the button and shows the frame. With an empty map bestBitmap keeps its earlier
    // value, and showCapturedImage shows no image when that is null. Example: scores 0.71 and 0.93
    // choose the 0.93 frame.
    fun handleDocPostDetection() {
        for (entry in capturedFramesMap.entries) {
            SPUtils.printLog(TAG, entry.value.toString())
        }
        // Keep the frame with the highest score
        val bestEntry = capturedFramesMap.entries.maxByOrNull { it.value }
        bestEntry?.key?.let { bestBitmap = it }
        // Cleared here; setCameraLayout sets it true again for the next session.
        if (isCameraReady) {
            isCameraReady = false
        }
        Handler(Looper.getMainLooper()).postDelayed({
            enableDisableCaptureButton(true)
            showCapturedImage()
        }, 500L)
    }

    // Read-only views of currentSide and bestBitmap under the names the reply handler uses.
    private val currentDocumentSide: String get() = currentSide
    private val currentFrame: Bitmap? get() = bestBitmap

    // Only hideFlipAnimation uses it, to drop pending callbacks.
    private var flipHandler: Handler? = null

    // State for capture
    private var isAutoCaptureActive = false
    // True once the NFC activity is started; every skip path clears it.
    private var isNfcStarted = false
    // While false, dates are trimmed to six digits before they go to the NFC activity.
    private var useFullDateFormat = false
    private var faceProofTaken = false
    // Declined replies in a row; accepted replies reset it, and in the face flow three in a row
    // shrink the oval.
    private var failedAttempts = 0
    private var showRealtimeErrors = false
    // Set by handleSocketFailure.
    private var socketFailed = false

    lateinit var flipView : LottieAnimationView

    // Accepts the NFC socket's MRZ result only when result is true and document_number, dob and
    // expiry_date are present and flagged valid; it then reports SPMOB102 and starts the NFC
    // activity with request code 23424, which onActivityResult matches. Any other result, a
    // missing JSON key or a missing NFC activity class logs SPMOB101 and continues without NFC.
    fun handleNfcResponse(response: JSONObject) {
        try {
            val isUsa = isUsaDocument(response)
            SPUtils.printLog(TAG, "NFC ml response  $response")
            val mrzInfo = response.getJSONObject("response").getJSONObject("mrz_info")
            if (response.getString("result").equals("true", ignoreCase = true)
                && SPUtils.keyExistAndNotEmpty(mrzInfo, "document_number")
                && SPUtils.keyExistAndNotEmpty(mrzInfo, "dob")
                && SPUtils.keyExistAndNotEmpty(mrzInfo, "expiry_date")
                && SPUtils.keyExistAndNotFalse(mrzInfo, "valid_document_number")
                && SPUtils.keyExistAndNotFalse(mrzInfo, "valid_dob")
                && SPUtils.keyExistAndNotFalse(mrzInfo, "valid_expiry_date")
            ) {
                // Launched on Main because the flow-start step touches views; the activity start
                // below does not wait for it.
                lifecycleScope.launch(Dispatchers.Main) {
                    onNfcFlowStarted()
                }
                // Class.forName throws ClassNotFoundException when the NFC module is absent; the
                // catch below then skips NFC.
                val intent = Intent(requireContext(), Class.forName("nfc.shuti.sdk.nfc.NFCActivity"))
                val docNumber = mrzInfo.getString("document_number")
                var dob = mrzInfo.getString("dob")
                var expiry = mrzInfo.getString("expiry_date")
                // Example: dob 1990-05-17 becomes 19900517 and then 900517; a value shorter than
                // two characters after the dashes go makes substring throw, which the catch turns
                // into a skip.
                if (!useFullDateFormat) {
                    // Drop the dashes and the first two digits of the year
                    dob = dob!!.replace("-", "").substring(2)
                    expiry = expiry!!.replace("-", "").substring(2)
                }
                val nfcData = JSONObject()
                nfcData.put("docNumber", docNumber)
                nfcData.put("expiry", expiry)
                nfcData.put("dob", dob)
                // The same three values are reported as SPMOB102 before the activity starts.
                SocketIOManager.sendEvent("SPMOB102", nfcData.toString())
                intent.putExtra("docNumber", docNumber)
                intent.putExtra("expiry", expiry)
                intent.putExtra("isUsa", isUsa)
                // isPassport and country_name come from the view model, hide_nfc from the config,
                // and the whole response object is passed as nfc_response.
                intent.putExtra("isPassport", viewModel.currentServiceName == "passport")
                intent.putExtra("dob", dob)
                intent.putExtra("country_name", viewModel.verificationId)
                intent.putExtra("darkmode", false)
                intent.putExtra("hide_nfc", DataClass.configObject.hideNfc)
                intent.putExtra("nfc_response", response.getJSONObject("response").toString())
                val phrases = SPUtils.nfcPhrases(viewModel, isUsa)
                intent.putExtra("phrases", phrases as Serializable)
                SPUtils.printLog(TAG, SPUtils.nfcPhrases(viewModel, isUsa).toString())
                isNfcStarted = true
                // 23424 must match the request code that onActivityResult checks.
                startActivityForResult(intent, 23424)
                SPUtils.printLog(TAG, "startActivityForResult called")
            } else {
                // The else path alerts, logs SPMOB101 and continues the upload without NFC.
                WebHookAlertManager.sendAlert(false, JSONArray(), "No valid MRZ found")
                SocketIOManager.sendEvent(
                    "SPMOB101",
                    "One of the document, date of birth (DOB), or expiry is invalid. -> skip the NFC flow"
                )
                isNfcStarted = false
                lifecycleScope.launch(Dispatchers.Main) {
                    continueWithoutNfc()
                }
            }
        } catch (e: Exception) {
            WebHookAlertManager.sendAlert(false, JSONArray(), "No valid MRZ found")
            // loaderLayout is the preview sheet, so its spinner is turned off before continuing.
            binding.loaderLayout.setIsLoading(false)
            SocketIOManager.sendEvent("SPMOB101", "Exception: " + e.message + ". -> skip the NFC flow")
            SPUtils.printLog(TAG, e.message.toString())
            isNfcStarted = false
            lifecycleScope.launch(Dispatchers.Main) {
                continueWithoutNfc()
            }
        }
    }

    // Waits 500 ms on the main looper, then picks the best scored frame and shows it.
    fun handleSelfiePostDetection() {
        Handler(Looper.getMainLooper()).postDelayed({ captureSelfie() }, 500L)
    }

    fun handleSocketClosed(s: String) {
    }

    fun handleSocketClosing(s: String) {
    }

    // Marks the failure and turns the oval yellow (state 1), as before a connection.
    fun handleSocketFailure(s: String) {
        socketFailed = true
        updateScanState(1)
    }

    // Parses one ML reply into reqResponse. getString throws JSONException when error_key, result,
    // side or clear_conf is absent, and nothing here catches it, so replies must carry the keys
    // their branch reads. Face replies go to handleSocketResponseInFaceService; a document reply
    // counts only with result true and, except for address, a side contained in currentSide
    // ignoring case.
    fun handleSocketMessage(message: String) {
        reqResponse = JSONObject(message)
        reqResponse.getString("error_key")
        if (viewModel.currentServiceLiveData.value == "face") {
            handleSocketResponseInFaceService()
        } else {
            reqResponse.getString("error_key")
            val isAccepted = reqResponse.getString("result").equals("true", ignoreCase = true)
            // Example: currentSide FRONT_SIDE accepts a side of front or FRONT_SIDE and rejects
            // back.
            val sideMatches = currentDocumentSide.contains(reqResponse.getString("side"), ignoreCase = true)
            val isSameSide = if (viewModel.currentServiceLiveData.value == "address") true else sideMatches
            if (isAccepted && isSameSide) {
                val clearConf = reqResponse.getString("clear_conf")
                failedAttempts = 0
                val frame = currentFrame
                if (frame != null) {
                    // The score is keyed by the current best frame bitmap; with no frame the reply
                    // is counted but not scored.
                    capturedFramesMap[frame] = clearConf!!.toDouble()
                }
                // Two accepted replies in a row end detection, and a decline sets the count back
                // to 0. Example: accept, decline, accept leaves the count at 1, and another frame
                // is sent.
                acceptedFrameCount++
                showHoldStillText(true)
                addToFrameHistory(this, "document accepted")
                updateScanState(2)
                if (acceptedFrameCount == 2) {
                    isAutoCaptureActive = false
                    postDetection()
                } else {
                    sendProofToServer()
                }
            } else {
                // A decline hides the hold-still text, resets the count, turns the oval red and,
                // when errors are shown, picks the banner: a message containing accepted means the
                // wrong side, otherwise error_key names the problem.
                showHoldStillText(false)
                acceptedFrameCount = 0
                updateScanState(3)
                failedAttempts++
                if (!errorsSuppressed && showRealtimeErrors) {
                    val errorMsg = reqResponse.getString("error_msg")
                    if (errorMsg.contains("accepted")) {
                        // Banner updates run through runOnUiThread and are skipped when the
                        // fragment has no activity.
                        activity?.runOnUiThread { showDocumentSideError() }
                        addToFrameHistory(this, "document decline: $currentDocumentSide")
                    } else {
                        val errorKey = reqResponse.getString("error_key")
                        addToFrameHistory(this, "document decline: $errorKey")
                        activity?.runOnUiThread { showDocumentError(errorKey) }
                    }
                }
                // Every decline still sends the next frame, so document scanning goes on until two
                // accepts in a row.
                sendProofToServer()
            }
        }
    }

    // A face accept grows the oval (unless faceProofTaken) and turns it green. A decline counts up
    // and, when errors are shown, shows the localized error_key unless the message contains
    // accepted. From the third decline in a row no frame is resent here; the oval is told to
    // shrink and turns red.
    private fun handleSocketResponseInFaceService() {
        reqResponse.getString("error_key")
        if (reqResponse.getString("result").equals("true", ignoreCase = true)) {
            if (!faceProofTaken) {
                failedAttempts = 0
                increaseOrDecreaseFaceOval(true)
                updateScanState(2)
            }
        } else {
            failedAttempts++
            if (!errorsSuppressed && showRealtimeErrors) {
                try {
                    // Only these lookups are wrapped in try: a missing message key prints a stack
                    // trace, and the attempt logic below still runs.
                    val responseMessage = reqResponse.getString("message")
                    if (!responseMessage.contains("accepted")) {
                        val errorKey = reqResponse.getString("error_key")
                        SPUtils.printLog(TAG, "liveness ml error $errorKey")
                        addToFrameHistory(this, "Face Decline: $errorKey")
                        lifecycleScope.launch(Dispatchers.Main) {
                            showFaceError(errorKey)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            if (failedAttempts >= 3) {
                increaseOrDecreaseFaceOval(false)
                updateScanState(3)
            } else {
                sendProofToServer()
            }
        }
    }

    // The try only covers launching the coroutine; the resize itself runs later on the main
    // dispatcher within lifecycleScope.
    private fun increaseOrDecreaseFaceOval(increase: Boolean) {
        try {
            lifecycleScope.launch(Dispatchers.Main) {
                resizeFaceOval(increase)
            }
        } catch (e: Exception) {
            e.message
            SPUtils.printLog(TAG, "is face proof taken")
            tvAutoCaptureTimer.visibility = View.GONE
        }
    }

    // Marks both capture layouts connected, resets the oval to yellow and logs which step starts:
    // SPMOB32 for a back side, SPMOB28 for a face front, SPMOB30 for any other front.
    fun handleSocketOpen() {
        SPUtils.printLog(TAG, "ML Socket open")
        binding.autoCaptureFaceLayout.setIsSocketConnected(true)
        binding.autoCaptureDocumentLayout.setIsSocketConnected(true)
        updateScanState(1)
        if (currentDocumentSide == "BACK_SIDE") {
            SocketIOManager.sendEvent("SPMOB32", "")
        } else {
            val event = if (viewModel.currentServiceLiveData.value == "face") "SPMOB28" else "SPMOB30"
            SocketIOManager.sendEvent(event, "")
        }
    }

    // Returns true only for passport, id_card or permanent_residence_permit on a document,
    // document_two or address step, with the NFC activity class present and the selected country's
    // nicename in the NFC list (the passport list for passports, the eID list otherwise). Once
    // those first checks pass it stores the country and type in DataClass, reports SPMOB100 and
    // alerts when the country is missing; other inputs return false without reporting.
    fun hasNFC(): Boolean {
        val documentType = viewModel.currentServiceName
        var countryExists = false
        if (documentType == "passport" || documentType == "id_card" || documentType == "permanent_residence_permit") {
            val classAvailable = SPUtils.isClassAvailable("nfc.shuti.sdk.nfc.NFCActivity")
            val isDocumentService = viewModel.currentServiceLiveData.value == "document"
                    || viewModel.currentServiceLiveData.value == "document_two"
                    || viewModel.currentServiceLiveData.value == "address"
            if (classAvailable && isDocumentService) {
                val nfcCountries = if (documentType == "passport") {
                    viewModel.verificationData.data?.request?.nfcCountries
                } else {
                    viewModel.verificationData.data?.request?.nfcEiDCountries
                }
                // The country is found by comparing each allowed country's iso with the
                // lower-cased verificationId; no match gives null, which toString turns into the
                // text null.
                val countryName = viewModel.verificationData.data?.allowedCountries
                    ?.firstOrNull { it.iso == viewModel.verificationId.lowercase(Locale.ROOT) }
                    ?.nicename
                val selectedCountry = countryName.toString()
                // contains compares whole names, so the list must hold the same nicename spelling.
                if (nfcCountries != null && nfcCountries.contains(selectedCountry)) {
                    countryExists = true
                }
                DataClass.nfcSelectedCountry = selectedCountry
                DataClass.nfcSelectedSupportedType = viewModel.currentServiceName
                val nfcInfo = JSONObject()
                nfcInfo.put("selected_country", selectedCountry)
                nfcInfo.put("selected_supported_type", viewModel.currentServiceName)
                nfcInfo.put("country_exist_in_local_list", countryExists)
                SocketIOManager.sendEvent("SPMOB100", nfcInfo.toString())
                if (!countryExists) {
                    val details = JSONArray()
                    details.put(nfcInfo)
                    WebHookAlertManager.sendAlert(false, details, "Country not supported for NFC")
                }
            }
        }
        return countryExists
    }

    // Hides the flip animation and removes every callback and message on flipHandler.
    fun hideFlipAnimation() {
        flipView.visibility = View.GONE
        flipHandler?.removeCallbacksAndMessages(null)
    }

    // Resets the zoom control before hiding it through the binding flag.
    fun hideZoomView() {
        binding.zoomControl.resetZoom()
        binding.setShowZoomView(false)
    }

    var faceBitmap : Bitmap? = null
    // Accepted face frames in a row on the enlarged-oval path; misses reset it to 0.
    var consecutiveGoodFrames : Int = 0
    // Liveness oval width, half the usable screen width, set in startCamera together with
    // livenessOvalHeight.
    var livenessOvalWidth = 0
    // Accepted replies in a row: two end document detection, and 1 or 3 end the local face path.
    var acceptedFrameCount = 0
    // Counts active-liveness frames where the face did not fill the enlarged oval; a good frame
    // resets it.
    var largeOvalMissCount = 0
    // True once increaseFaceOvalSize has enlarged the oval and shown face_too_far, so that happens
    // once; decreaseFaceOvalSize and setCameraLayout clear it.
    var faceTooFarReported = false
    var ovalHeight = 0
    // Last reply parsed by handleSocketMessage; the face paths read face_points and clear_conf
    // from it, and reading it before any reply throws.
    lateinit var reqResponse: JSONObject
    // Oval or frame view of the active layout, assigned by setCameraLayout; cropping, focus and
    // oval sizing all measure it.
    lateinit var mainView: View
    // True after a button capture; postDetection proceeds only while it is false, and
    // setImageAfterCapture reads it to mark the capture as manual.
    var captureRequested = false
    // The JvmName keeps this setter from clashing with setCaptureReady, the setter that
    // isCaptureReady below also compiles to.
    @set:JvmName("setCaptureReadyState") var captureReady = false
    // Frame bitmap to clear_conf score; the best frame has the highest value. Cleared at each
    // layout and when the oval shrinks or a large-oval frame misses.
    val capturedFramesMap = HashMap<Bitmap, Double>()
    // Job of the running countdown; setImageAfterCapture, the face accept and onDestroy cancel it,
    // and onResume re-enables auto capture while it is not cancelled.
    var captureJob : Job? = null
    // Short history of accept and decline events, capped at 15 by addToFrameHistory and reported
    // as SPMOB76 by postDetection.
    val autoCaptureArray = ArrayList<String>()

    // Grows the face oval, then accepts the capture once enough frames pass or asks for another frame
    suspend fun increaseFaceOvalSize(fragment: AutoCaptureFragment) {
        // One accepted frame is enough with active liveness, three without.
        val requiredFrames = if (DataClass.configObject.active_liveness) 1 else 3
        // The first call shows face_too_far, enlarges the oval to ovalWidth by ovalHeight and
        // records it; later calls skip this.
        if (!fragment.faceTooFarReported) {
            fragment.updateErrorMessage("face_too_far", fragment.faceMessage)
            fragment.animateFaceOval(fragment.ovalWidth, fragment.ovalHeight)
            fragment.faceTooFarReported = true
            addToFrameHistory(fragment, "Face oval increase")
        }
        // With one local face the count runs in acceptedFrameCount; on reaching the required
        // number the face is accepted, the camera stops, the countdown is cancelled, and the local
        // kit is closed and then asked to run its models on the best frame.
        if (fragment.hasSingleLocalFace()) {
            fragment.acceptedFrameCount++
            if (fragment.acceptedFrameCount == requiredFrames) {
                fragment.viewModel.setFaceAccepted(true)
                addToFrameHistory(fragment, "Face accept")
                SPUtils.preserveOnDeviceLogs(fragment.viewModel, JSONArray(fragment.autoCaptureArray))
                fragment.captureRequested = false
                fragment.lifecycleScope.launch(Dispatchers.Main) {
                    fragment.stopCamera()
                }
                fragment.captureJob?.cancel()

                // Close the local kit through reflection
                try {
                    // declaredMethods is searched by name only, so the first method called close
                    // is used whatever its parameters; isAccessible lets a non-public method be
                    // invoked. Any failure, an argument mismatch included, is logged and the flow
                    // goes on.
                    val methodToInvoke: Method? = LocalKitReflectHelper.kitClass?.declaredMethods?.firstOrNull { it.name == "close" }
                    methodToInvoke ?.apply {
                        isAccessible = true
                    }

                    methodToInvoke?.invoke(LocalKitReflectHelper.kitInstance, "proof_captured")
                    SPUtils.printLog(KIT_TAG,"close invoked successfully")

                } catch (ex: Exception) {
                    SPUtils.printLog(KIT_TAG, "close reflection error: ${ex.message}")
                    ex.printStackTrace()
                }
                // Marks the capture done before the model run, so a later large-oval miss sends no
                // further frame.
                fragment.captureReady = true
                fragment.bestBitmap?.let { bestBitmap->
                    fragment.messageText = SPUtils.bitmapToBase64(bestBitmap)
                    // face_points holds left, top, right and bottom in that order. Example: [120,
                    // 80, 480, 560] gives a 360 by 480 face box.
                    val facePoints: JSONArray = fragment.reqResponse.getJSONArray("face_points")
                    val faceRect = Rect(
                        facePoints.getInt(0),
                        facePoints.getInt(1),
                        facePoints.getInt(2),
                        facePoints.getInt(3)
                    )
                    val activity = fragment.requireActivity()
                    val lifecycleScope = fragment.lifecycleScope
                    val ovalView = fragment.binding.ovalView
                    // Run the local kit's models on the captured face through reflection
                    try {
                        // kitClass!! throws NullPointerException when no kit class is loaded; the
                        // catch below takes any Exception, logs it and skips the model run.
                        val methodToInvoke: Method? = LocalKitReflectHelper.kitClass!!.declaredMethods.firstOrNull { it.name == "processAllModels" }
                        methodToInvoke ?.apply {
                            isAccessible = true
                        }

                        // Passes activity, lifecycle scope, face box, best frame and oval view, in
                        // that order.
                        methodToInvoke?.invoke(LocalKitReflectHelper.kitInstance, activity, lifecycleScope, faceRect, bestBitmap, ovalView)
                        SPUtils.printLog(KIT_TAG,"Verify Proof invoked successfully")

                    } catch (ex: Exception) {
                        SPUtils.printLog(KIT_TAG, "loadAllModels reflection error: ${ex.message}")
                        ex.printStackTrace()
                    }
                }
            } else {
                // Below the required count the follow-up runs on Main and the next frame is sent
                // at once.
                fragment.lifecycleScope.launch(Dispatchers.Main) {
                    onFaceNotAccepted(fragment)
                }
                fragment.sendProofToServer()
            }
        } else {
            // The server path reads the right and bottom face_points and needs faceBitmap, set by
            // toBitmap; a null faceBitmap throws here.
            val rightX = fragment.reqResponse.getJSONArray("face_points").get(2)
            val rightY = fragment.reqResponse.getJSONArray("face_points").get(3)
            val bitmapWidth = fragment.faceBitmap!!.width
            val faceRight = rightX.toString().toInt()
            val bitmapHeight = fragment.faceBitmap!!.height
            val faceBottom = rightY.toString().toInt()
            // Example: a 600 by 800 faceBitmap needs the face's right edge at 504 or more and its
            // bottom at 720 or more.
            val ratioCondition = faceRight >= bitmapWidth * 0.84 && faceBottom >= bitmapHeight * 0.9

            // With active liveness a frame counts only when the face fills that area and
            // mainView's width is no longer the liveness width, meaning the oval was enlarged.
            // Otherwise the miss is counted, the streak and scores are cleared, and a new frame is
            // sent unless the capture is ready. Passive liveness never takes this branch.
            if (DataClass.configObject.active_liveness && !(ratioCondition && fragment.mainView.layoutParams.width != fragment.livenessOvalWidth)) {
                addToFrameHistory(fragment, "Large oval but face is not 70%")
                SPUtils.printLog(TAG, "Large oval but face is not 70% count ${fragment.largeOvalMissCount}")
                fragment.largeOvalMissCount++
                fragment.lifecycleScope.launch(Dispatchers.Main) {
                    onLargeOvalMiss(fragment)
                }
                fragment.consecutiveGoodFrames = 0
                fragment.capturedFramesMap.clear()
                if (!fragment.captureReady) {
                    if (!fragment.faceTooFarReported) {
                        delay(1000)
                    }
                    fragment.sendProofToServer()
                }
                return
            }
            // A good frame resets the miss count, extends the streak and stores its clear_conf
            // keyed by bestBitmap, which must not be null.
            fragment.lifecycleScope.launch(Dispatchers.Main) {
                onFaceGood(fragment)
            }
            fragment.largeOvalMissCount = 0
            fragment.consecutiveGoodFrames++
            val clearConf = fragment.reqResponse.getString("clear_conf")
            fragment.capturedFramesMap[fragment.bestBitmap!!] = clearConf.toDouble()
            // Example: without active liveness three good frames in a row call postDetection; two
            // followed by a miss start the count again.
            if(fragment.consecutiveGoodFrames == requiredFrames) {
                addToFrameHistory(fragment, "Face accept")
                fragment.captureRequested = false
                fragment.captureReady = true
                fragment.postDetection()
            } else {
                fragment.sendProofToServer()
            }
        }
    }

    // Set to 10 on every button capture.
    var captureCounter = 0

    // True after init or a kit connection; startCamera computes the oval sizes once while it is
    // true and then clears it.
    var initialized = false

    // Handler and runnable of the looping loading text; animateLoadingText replaces them and
    // resetState removes the runnable.
    var loadingHandler: Handler? = null
    var loadingTextRunnable: Runnable? = null

    // The captured front side, as the MRZ/NFC check reads it.
    val imageBase64: String? get() = frontImageBase64

    lateinit var sliderAdapter: SliderAdapter
    lateinit var dotsLayout: LinearLayout
    lateinit var dots: Array<ImageView?>

    // Full camera frame, cropped frame, zoom ratio and the bitmap chosen for the preview; a button
    // capture uses completeFrame only while zoomLevel is at most 1.0.
    var completeFrame: Bitmap? = null
    var croppedBitmap: Bitmap? = null
    var zoomLevel = 0.0
    var latestBitmap: Bitmap? = null

    var responseJson: JSONObject? = null
    var attemptCount = 0

    // Snaps the preview pager to one image; both destroy callbacks detach it from the pager.
    val snapHelper = LinearSnapHelper()

    // Sets up the preview sheet, the loading text and the first camera layout, then wires buttons
    // and observers. It must run once the view exists: the back-press callback and the
    // captureStatus observer are tied to viewLifecycleOwner, which throws when there is no view.
    // Retake and each true captureStatus run setupCamera again, which resets the session through
    // setCameraLayout.
    fun init(isMultiCapture: Boolean) {
        // Consume clicks so they don't reach the camera screen underneath
        binding.capturePreviewLayout.previewRoot.setOnClickListener { }
        viewPager = binding.capturePreviewLayout.viewPager
        dotsLayout = binding.capturePreviewLayout.dotsLayout
        binding.capturePreviewLayout.viewModel = viewModel
        binding.capturePreviewLayout.appColors = AppColors
        binding.capturePreviewLayout.isLoading = false
        binding.isPreviewVisible = false
        binding.sdkCustomisation = DataClass.configObject.SDK_CUSTOMISATION_53672
        binding.loadingLayout.viewModel = viewModel
        binding.headerLayout.viewModel = viewModel
        SPUtils.printLog(TAG, "backSides " + viewModel.serviceParams)
        // prepareAutoCapture runs on the IO dispatcher; initialized is set without waiting for it.
        lifecycleScope.launch(Dispatchers.IO) {
            viewModel.prepareAutoCapture()
        }
        initialized = true
        // The looping loading text runs until the kit or frame socket is ready; if one already is,
        // its container is hidden at once.
        if (!isModelLoaded()) {
            animateLoadingText()
        } else {
            binding.loadingLayout.loadingContainer.visibility = View.GONE
        }
        SocketIOManager.currentScreen = "CameraScreen"
        setupCamera(isMultiCapture)
        // The callback's lifecycle owner is this fragment's view, not the activity.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressCallBack)
        binding.ivButtonCapture.setSafeOnClickListener(2000) {
            onCaptureButtonClicked()
        }
        // Retake clears the chosen bitmap and the manual flag, swaps the preview for the capture
        // view and lays the camera out again from scratch.
        binding.capturePreviewLayout.btnRetake.setSafeOnClickListener(2000) {
            latestBitmap = null
            captureRequested = false
            binding.isPreviewVisible = false
            binding.isCaptureVisible = true
            binding.ivButtonCapture.isEnabled = true
            setupCamera(isMultiCapture)
        }
        // Resets the zoom both in the field and on the camera.
        binding.ivZoomBack.setSafeOnClickListener(1000) {
            zoomLevel = 1.0
            camera?.cameraControl?.setZoomRatio(1f)
        }
        // Continue starts the NFC socket check; processNfc does nothing while there is no front
        // Base64.
        binding.capturePreviewLayout.btnContinue.setSafeOnClickListener(1000) {
            processNfc()
        }
        binding.ivButtonFlash.setSafeOnClickListener(0) {
            onFlashClicked()
        }
        binding.ivGetHelp.setSafeOnClickListener(1000) {
            viewModel.amlLiveData.value = true
        }
        // This observer is tied to this fragment's view lifecycle. Each true status sets the camera up
        // again.
        viewModel.captureStatus.observe(viewLifecycleOwner) { status ->
            if (status == true) {
                setupCamera(isMultiCapture)
            }
        }
        // The country and type chips get their drawables only when the request did not already fix
        // the country or the document types.
        SPUtils.showHideDrawables(binding.tvFlag, !DataClass.isUserSentCountryInRequestObject)
        SPUtils.showHideDrawables(binding.tvSupportedType, !viewModel.isUserSentDocumentTypes)
        binding.tvFlag.setSafeOnClickListener(1000) {
            CountryDialogOpener(this)(it)
        }
        binding.tvSupportedType.setSafeOnClickListener(1000) {
            SupportedTypeDialogOpener(this)(it)
        }
        // With multi capture the pager is set up, and one dot per pager item is created on the
        // main thread, the first one highlighted.
        if (isMultiCapture) {
            configurePreviewPager()
            lifecycleScope.launch(Dispatchers.Main) {
                dotsLayout.removeAllViews()
                dots = arrayOfNulls(sliderAdapter.itemCount)
                for (i in dots.indices) {
                    val dot = ImageView(requireContext())
                    dots[i] = dot
                    dotsLayout.addView(dot)
                }
                if (dots.isNotEmpty()) {
                    selectDot(0)
                }
            }
        }
    }

    // Cycles the loading phrase through one to three trailing dots
    private fun animateLoadingText() {
        // Example: the phrase Loading gives Loading plus one, two or three dots, padded with four,
        // three or two spaces to 12 characters, shown in turn every 500 ms. A previous loop is
        // removed first so two never run together.
        val phrase = SPUtils.fetchPhraseAgainstID(viewModel.phraseList, "3900")
        val loadingTexts = arrayOf("$phrase.    ", "$phrase..   ", "$phrase...  ")
        var index = 0
        val previousRunnable = loadingTextRunnable
        if (previousRunnable != null) {
            loadingHandler?.removeCallbacks(previousRunnable)
        }
        val handler = Handler(Looper.getMainLooper())
        loadingHandler = handler
        // The runnable reposts itself through loadingHandler, so it loops until resetState removes
        // it.
        val runnable = object : Runnable {
            override fun run() {
                binding.loadingLayout.tvLoading.text = loadingTexts[index % loadingTexts.size]
                index++
                loadingHandler?.postDelayed(this, 500)
            }
        }
        loadingTextRunnable = runnable
        handler.post(runnable)
    }

    // Horizontal pager with snapping; an item tap scrolls to it, and when scrolling stops the dot
    // of the snapped item is highlighted.
    private fun configurePreviewPager() {
        viewPager.layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false)
        sliderAdapter = SliderAdapter(
            requireActivity(),
            SPUtils.fetchPhraseAgainstID(viewModel.phraseList, "3525"),
            onItemClick = { viewPager.smoothScrollToPosition(it) }
        )
        viewPager.adapter = sliderAdapter
        snapHelper.attachToRecyclerView(viewPager)
        viewPager.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Returns with no change when no view is snapped.
                    val snapView = snapHelper.findSnapView(recyclerView.layoutManager) ?: return
                    selectDot(recyclerView.getChildAdapterPosition(snapView))
                }
            }
        })
    }

    // Returns 1 when the event of the response is an accepted verification, else 0
    fun isAcceptedOrDeclined(response: JSONObject): Int {
        // Example: event verification.accepted gives 1; verification.declined or a missing event
        // gives 0.
        return if (response.has("event") && response.getString("event") == "verification.accepted") 1 else 0
    }

    // Same test that setImageAfterCapture uses for a face taken automatically and uploaded without
    // a preview.
    fun isDirectUpload(): Boolean {
        return viewModel.currentServiceLiveData.value == "face" && autoCaptureMode == "1" && !captureRequested
    }

    // Chooses the bitmap for a button capture: completeFrame while not zoomed past 1.0 (the
    // cropped frame for documents when cropping is on), else the live preview bitmap, cropped to
    // mainView for documents. With cropping on and no cropped frame yet it returns with nothing
    // taken but captureRequested already true. A chosen bitmap goes to the preview, and the button
    // is disabled.
    fun onCaptureButtonClicked() {
        captureCounter = 10
        SPUtils.printLog(TAG, "onCaptureButtonClicked completeFrame.isInitialized")
        captureRequested = true
        val frame = completeFrame
        if (frame != null && !(zoomLevel > 1.0)) {
            val selected: Bitmap
            if (viewModel.currentServiceLiveData.value != "face" && viewModel.currentServiceLiveData.value != "consent") {
                val cropped = croppedBitmap
                if (binding.isCropEnabled == true && cropped != null) {
                    selected = cropped
                } else {
                    // Cropping is expected but no cropped frame is ready yet
                    if (binding.isCropEnabled == true && croppedBitmap == null) {
                        return
                    }
                    selected = frame
                }
            } else {
                selected = frame
            }
            latestBitmap = selected
            SPUtils.printLog(TAG, "onCaptureButtonClicked croppedBitmap.isInitialized")
        } else {
            // Zoomed or without a stored frame, the image comes from the preview view;
            // PreviewView.getBitmap returns null before the preview shows a frame, and then
            // nothing is taken.
            SocketIOManager.sendEvent("SPMOB27", "Capture From Preview")
            val bitmap = binding.pvAutoCapture.bitmap
            if (bitmap != null) {
                if (viewModel.currentServiceLiveData.value != "face" && viewModel.currentServiceLiveData.value != "consent"
                    && binding.isCropEnabled == true
                ) {
                    // A preview bitmap with no height is logged and not used.
                    if (bitmap.height <= 0) {
                        SPUtils.printLog(TAG, "onCaptureButtonClicked Capture From Preview return")
                    } else {
                        latestBitmap = cropBitmap(bitmap)
                    }
                } else {
                    latestBitmap = bitmap
                }
            }
        }
        if (latestBitmap != null) {
            SPUtils.printLog(TAG, "onCaptureButtonClicked latestBitmap.isInitialized")
            processManualCapture()
            binding.ivButtonCapture.isEnabled = false
            binding.isCaptureVisible = false
        }
    }

    // playShutterFlash starts its own coroutine, so the flash runs alongside the preview being
    // shown rather than before it.
    private fun processManualCapture() {
        lifecycleScope.launch {
            playShutterFlash()
            binding.isPreviewVisible = true
            latestBitmap?.let { onImageCaptured(it) }
        }
    }

    // Toggles the torch only on cameras with a flash unit. A null torch state is not OFF, so the
    // torch is turned off.
    fun onFlashClicked() {
        val cameraInfo = camera?.cameraInfo
        if (cameraInfo != null && cameraInfo.hasFlashUnit()) {
            val torchState = camera!!.cameraInfo.torchState.value
            if (torchState != TorchState.OFF) {
                camera!!.cameraControl.enableTorch(false)
                binding.ivButtonFlash.setImageResource(R.drawable.sp_ic_flash_off_white)
            } else {
                camera!!.cameraControl.enableTorch(true)
                binding.ivButtonFlash.setImageResource(R.drawable.sp_ic_flash_on_white)
            }
        }
    }

    // Blanks the preview for 100 ms as a shutter flash.
    private fun playShutterFlash() {
        lifecycleScope.launch(Dispatchers.Main) {
            binding.pvAutoCapture.alpha = 0f
            delay(100)
            binding.pvAutoCapture.alpha = 1f
        }
    }

    // Runs only with a front Base64. Starts text recognition on latestBitmap, shows the sheet's
    // loading, resets the handler's state and opens a fresh uncached OkHttp websocket with
    // NfcConnectionHandler as listener; the reply clears loading and goes to NfcResponseCallback.
    fun processNfc() {
        imageBase64?.let { base64 ->
            latestBitmap?.let { configureGoogleMLKit(it) }
            binding.capturePreviewLayout.isLoading = true
            SocketIOManager.sendEvent("SPMOB37", "NFC Socket emit")
            val responseListener: (JSONObject?) -> Unit = {
                binding.capturePreviewLayout.isLoading = false
                NfcResponseCallback(this)(it)
            }
            try {
                NfcConnectionHandler.isSocketActive = true
                NfcConnectionHandler.state = "idle"
                NfcConnectionHandler.isProcessed = false
                NfcConnectionHandler.responseListener = responseListener
                NfcConnectionHandler.nfcSocket = OkHttpClient().newBuilder().cache(null).build()
                    .newWebSocket(
                        okhttp3.Request.Builder().addHeader("Cache-Control", "no-cache")
                            .cacheControl(CacheControl.Builder().noCache().build())
                            .url(NfcConnectionHandler.url).build(),
                        NfcConnectionHandler
                    )
                // The front side's Base64 goes through the handler right after the socket is
                // created.
                NfcConnectionHandler.sendFrame(base64)
            } catch (e: Exception) {
                SPUtils.printLog(NfcConnectionHandler::class.java.simpleName + " connect", e.message.toString())
                e.printStackTrace()
            }
        }
    }

    // The text recognizer is an optional module, so it is looked up by reflection
    private fun configureGoogleMLKit(bitmap: Bitmap) {
        // Reflection lets this build without the module: getInstance is called as a static method
        // (null receiver), and startTextRecognition takes the bitmap and a Kotlin Function1
        // callback that only logs. The listed reflection failures are printed, and the NFC check
        // continues.
        try {
            val mlKitManager = Class.forName("nfc.shuti.sdk.util.MlKitManager")
            val getInstance = mlKitManager.getMethod("getInstance")
            val instance = getInstance.invoke(null)
            if (instance != null) {
                val startTextRecognition =
                    mlKitManager.getMethod("startTextRecognition", Bitmap::class.java, Function1::class.java)
                val itemClickListener: (Any?) -> Unit = {
                    SPUtils.printLog(TAG, "startTextRecognition completed")
                }
                // The recognition call runs on the IO dispatcher.
                lifecycleScope.launch(Dispatchers.IO) {
                    startTextRecognition.invoke(instance, bitmap, itemClickListener)
                }
            }
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        } catch (e: InvocationTargetException) {
            e.printStackTrace()
        }
    }

    fun removeObservers() {
        // Removes this fragment's camera state observers, added in startCamera.
        camera?.cameraInfo?.cameraState?.removeObservers(this)
    }

    // Returns the input unchanged for 0 degrees or when no rotated copy can be allocated;
    // otherwise returns a filtered rotated copy and leaves the input as it is.
    fun rotateBitmap(bitmap: Bitmap, degrees: Float): Bitmap {
        var result = bitmap
        if (degrees != 0f) {
            val matrix = Matrix()
            matrix.postRotate(degrees)
            try {
                result = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
            } catch (e: OutOfMemoryError) {
                // Keep the unrotated bitmap when there is no memory for a copy
            }
        }
        return result
    }

    // Tints the dot at position with the theme colour and the rest with the light colour; a
    // position outside the array leaves every dot light. dots must have been created first.
    fun selectDot(position: Int) {
        for (i in dots.indices) {
            val dot = dots[i]
            if (dot != null) {
                if (i == position) {
                    BindingAdapter.setCustomTint(dot, AppColors.themeColor)
                } else {
                    BindingAdapter.setCustomTint(dot, AppColors.themeLightColor)
                }
            }
        }
    }

    // True once a capture is ready; while true no frame goes to the frame service or local kit.
    // setCameraLayout clears it.
    var isCaptureReady = false

    // Lets toBitmap start auto capture; set by setCameraLayout, and by onResume while the
    // countdown job is live.
    var isAutoCaptureEnabled = false

    companion object{
        /**
         * Recycles a bitmap only when it is set and not yet recycled.
         */
        fun recycleBitmap(bitmap: Bitmap?) {
            if (bitmap != null && !bitmap.isRecycled)
                bitmap.recycle()
        }
        /**
         * Shows the side message for the current side, with faceMessage as the previous error so
         * an unchanged message is not shown again.
         */
        fun refreshErrorMessage(item: AutoCaptureFragment) {
            item.updateErrorMessage(item.currentSide, item.faceMessage)
        }

        /**
         * Hides the flip view and clears every callback on uiHandler.
         */
        fun hideFlipView(item: AutoCaptureFragment) {
            item.flipView.visibility = View.GONE
            item.uiHandler?.removeCallbacksAndMessages(null)
        }
    }
    override fun getScreenName(): String = TAG

    fun sendFrameToNsSocket(bitmap: Bitmap) {
        // Skipped while a capture is ready or capturing. Each frame is compressed to JPEG at
        // quality 50, Base64-encoded without line breaks and sent with request_id, frame and
        // service_name.
        if (!isCaptureReady && !capturing) {
            SPUtils.printLog(TAG, "sendFrameToNsSocket")
            backSides = JSONObject()
            outputStream = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, outputStream!!)
            val frame = Base64.encodeToString(outputStream!!.toByteArray(), Base64.NO_WRAP)
            backSides?.apply {
                put("request_id", viewModel.encryptedId)
                put("frame", frame)
                put("service_name", viewModel.currentServiceLiveData.value)
            }
            NsServiceSocketConnectionHandler.sendMessage(backSides!!)
        }
    }

    fun sendProofToLocalKit() {
        // Needs a full frame, no capture ready, no text animation and a loaded kit;
        // isErrorReportEnabled is set, and the check runs on the Default dispatcher.
        if (completeFrame != null && !isCaptureReady && !capturing && LocalKitReflectHelper.kitInstance != null) {
            SPUtils.printLog(TAG, "sendProofToLocalKit")
            isErrorReportEnabled = true
            lifecycleScope.launch(Dispatchers.Default) {
                verifyWithLocalKit()
            }
        }
    }

    fun setCameraLayout(animate: Boolean, visible: Boolean) {
        // The animate flag is ignored; the layout loop runs only when visible is true.
        updateCameraLayout(visible)
    }

    fun startCamera() {
        // Computes the usable screen size, sizes the face oval, picks the analysis resolution and
        // binds the camera once the provider is ready.
        SPUtils.printLog(TAG, "startCamera function")
        val screenWidth: Int
        val screenHeight: Int
        // On API 30 and later the window bounds minus system bar insets are used, insets counted
        // even while hidden; older versions read the display metrics.
        if (Build.VERSION.SDK_INT >= 30) {
            val windowMetrics = requireActivity().windowManager.currentWindowMetrics
            val insets = windowMetrics.windowInsets
                .getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())
            screenWidth = windowMetrics.bounds.width() - insets.left - insets.right
            screenHeight = windowMetrics.bounds.height() - insets.top - insets.bottom
        } else {
            val metrics = DisplayMetrics()
            requireActivity().windowManager.defaultDisplay.getMetrics(metrics)
            screenWidth = metrics.widthPixels
            screenHeight = metrics.heightPixels
        }
        // Example: a usable 1080 by 2200 screen gives a liveness oval of 540 by 770 and a passive
        // oval of 702 by 1100. Sizes are computed once after init and reused later, since
        // initialized is then cleared.
        if (viewModel.currentServiceLiveData.value == "face" && initialized) {
            // Oval sizes are derived from the usable screen area once
            livenessOvalWidth = (screenWidth * 0.5).toInt()
            livenessOvalHeight = (0.35 * screenHeight).toInt()
            ovalWidth = (screenWidth * 0.65).toInt()
            ovalHeight = (screenHeight * 0.5).toInt()
            if (DataClass.configObject.active_liveness) {
                resizeOval(livenessOvalWidth, livenessOvalHeight)
            } else {
                resizeOval(ovalWidth, ovalHeight)
            }
            initialized = false
        } else if (viewModel.currentServiceLiveData.value == "face") {
            if (DataClass.configObject.active_liveness) {
                resizeOval(livenessOvalWidth, livenessOvalHeight)
            } else {
                resizeOval(ovalWidth, ovalHeight)
            }
        }
        val cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())
        // Landscape address captures analyse at 1920 by 1080 and all others at 1080 by 1920; face
        // and consent drop to 720 by 1280 when the front camera lacks the size.
        previewSize = if (viewModel.currentServiceLiveData.value == "address" && binding.isPortrait == false)
            Size(1920, 1080) else Size(1080, 1920)
        if (viewModel.currentServiceLiveData.value == "face" || viewModel.currentServiceLiveData.value == "consent") {
            val supported = isSupportedResolution(requireActivity(), previewSize!!)
            SPUtils.printLog(TAG, "isSupportedResolution $supported")
            if (!supported) {
                previewSize = Size(720, 1280)
            }
        }
        // Keeps only the latest frame, so a slow analyzer skips frames instead of queuing them;
        // the analyzer runs on the main executor and hands each frame to analyzeFrame.
        val analysis = ImageAnalysis.Builder()
            .setTargetRotation(Surface.ROTATION_0)
            .setTargetResolution(previewSize!!)
            .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
            .build()
        imageAnalysis = analysis
        imageAnalysis?.setAnalyzer(ContextCompat.getMainExecutor(requireContext())) { image ->
            analyzeImage(this, image)
        }
        // When the provider future completes, startCamera(future) binds the use cases; that method
        // adds its own listener to the same future.
        cameraProviderFuture.addListener(
            { bindCameraUseCases(this, cameraProviderFuture) },
            ContextCompat.getMainExecutor(requireContext())
        )
    }

    fun stopCamera() {
        // get blocks until the provider is ready and runs on the main thread here; unbindAll stops
        // preview and analysis.
        lifecycleScope.launch(Dispatchers.Main) {
            ProcessCameraProvider.getInstance(requireContext()).get().unbindAll()
        }
    }

    fun tapToFocus() {
        // Touches on the preview go to handleTouch to focus.
        binding.previewView.setOnTouchListener { view, event -> handlePreviewTouch(this, view, event) }
    }

    fun toBitmap() {
        // Crops the latest frame to mainView, may start auto capture and sends a frame to the
        // frame service. An address step runs this only for an ID document type; consent crops
        // nothing and never auto captures.
        val service = viewModel.currentServiceLiveData.value
        val isAddress = service == "address"
        val isFace = service == "face"
        val isConsent = service == "consent"
        val types = documentTypes
        if (!isAddress || types.contains(viewModel.currentServiceName)) {
            if (completeFrame != null) {
                val shouldCapture: Boolean
                if (isFace) {
                    faceBitmap = cropToMainView(completeFrame!!)
                    shouldCapture = true
                } else if (isConsent) {
                    shouldCapture = false
                } else {
                    if (isAddress && types.contains(viewModel.currentServiceName)) {
                        faceBitmap = cropToMainView(completeFrame!!)
                    } else {
                        faceBitmap = cropToMainView(completeFrame!!)
                    }
                    shouldCapture = true
                }
                // Auto capture needs errors not suppressed, a crop taken, auto capture enabled and
                // no blur.
                if (!errorsSuppressed && shouldCapture && isAutoCaptureEnabled && !isBlurred) {
                    autoCapture()
                }
                // faceDetectedFlag allows one frame-service send at a time. lifecycleScope runs on
                // Dispatchers.Main.immediate, so on the main thread the block runs at once and the
                // flag is cleared again before toBitmap returns. Faces send the crop, other steps
                // the full frame.
                if (!DataClass.disableNsFrame && !faceDetectedFlag) {
                    faceDetectedFlag = true
                    lifecycleScope.launch {
                        val frame = if (isFace) faceBitmap else completeFrame
                        frame?.let { sendFrameToNsSocket(it) }
                        faceDetectedFlag = false
                    }
                }
            }
        }
    }

    // Converts a YUV_420_888 camera image to a full-frame JPEG at quality 100. Returns null when
    // the conversion fails, for example on another format, or when compression throws.
    fun toJpegImage(image: Image): ByteArray? {
        val width = image.width
        val height = image.height
        val yuvImage = try {
            toYuvImageFast(image)
        } catch (e: Exception) {
            SPUtils.printLog("toJpegImage", "YUV conversion failed: " + e.message)
            null
        }
        if (yuvImage == null) {
            SPUtils.printLog("toJpegImage", "toYuvImageFast returned null")
            return null
        }
        return try {
            ByteArrayOutputStream().use { stream ->
                yuvImage.compressToJpeg(Rect(0, 0, width, height), 100, stream)
                stream.toByteArray()
            }
        } catch (e: IOException) {
            SPUtils.printLog("toJpegImage", "JPEG compression failed: " + e.message)
            null
        }
    }

    // Maps the main view's on-screen bounds (plus a small padding) onto the bitmap and crops it
    fun cropToMainView(originalBitmap: Bitmap): Bitmap {
        // Without a view nothing is measured and the input is returned.
        if (this.view == null)
            return originalBitmap
        // Maps mainView's position and size from display pixels to bitmap pixels with integer
        // math, adding padding: 5% of the height above and below for faces, practically none for
        // documents. left and top are relative to mainView's parent.
        val displayMetrics = requireActivity().windowManager.defaultDisplay
        val displayHeight: Int = displayMetrics.height
        val displayWidth: Int = displayMetrics.width
        val viewHeight: Int = mainView.height
        val viewWidth: Int = mainView.width
        val viewX: Int = mainView.left
        val viewY: Int = mainView.top
        val imageHeight: Int = originalBitmap.height
        val imageWidth: Int = originalBitmap.width
        val widthPadding: Int
        val heightPadding: Int
        if (viewModel.currentServiceLiveData.value == "face") {
            widthPadding = (viewWidth * 0.00001).toInt()
            heightPadding = (viewHeight * 0.05).toInt()
        } else {
            widthPadding = (viewWidth * 0.0001).toInt()
            heightPadding = (viewHeight * 0.0001).toInt()
        }
        // Example: display 1080 by 2400, bitmap 1080 by 1920, face view 540 by 770 at 270, 400:
        // padding 0 and 38, giving x 270, y 289, width 540 and height 676.
        var resizedX = ((viewX - widthPadding) * imageWidth) / displayWidth
        var resizedY = ((viewY - heightPadding) * imageHeight) / displayHeight
        var resizedWidth: Int = (((widthPadding * 2) + viewWidth) * imageWidth) / displayWidth
        var resizedHeight: Int = (((heightPadding * 2) + viewHeight) * imageHeight) / displayHeight
        // A crop starting left of or above the bitmap shrinks by the overflow and starts at 0; one
        // running past the right or bottom edge is trimmed to it.
        if (resizedX < 0) {
            resizedWidth += resizedX
            resizedX = 0
        } else if (resizedX + resizedWidth > imageWidth) {
            resizedWidth = imageWidth - resizedX
        }
        if (resizedY < 0) {
            resizedHeight += resizedY
            resizedY = 0
        } else if (resizedY + resizedHeight > imageHeight) {
            resizedHeight = imageHeight - resizedY
        }
        // createBitmap throws IllegalArgumentException when the width or height is not positive
        // after clamping.
        return Bitmap.createBitmap(originalBitmap, resizedX, resizedY, resizedWidth, resizedHeight)
    }
    fun focusAt(x: Float, y: Float) {
        // Builds an autofocus-only metering point from preview coordinates; disableAutoCancel
        // keeps the focus until the next action.
        val factory = binding.previewView.meteringPointFactory
        val point = factory.createPoint(x, y)

        val focusAction = FocusMeteringAction.Builder(point, FocusMeteringAction.FLAG_AF)
            .disableAutoCancel()
            .build()

        camera?.cameraControl?.startFocusAndMetering(focusAction)
    }

    // Maps a scan state to the oval drawable and stroke colour: 1 yellow, hints hidden and
    // isSocketConnected false; 2 green; 3 red with hints shown. Any other value keeps yellow and
    // changes no flags. The drawing runs on the main dispatcher.
    fun changeOverlayColor(count: Int) {
        var strokeColor: Int = Color.parseColor("#FAD92B")
        var drawableId: Int = R.drawable.sp_yellow_oval
        when (count) {
            1 -> {
                SPUtils.printLog(TAG, "changeAutoCaptureOverlayColor yellow")
                binding.faceLayout.setShowHint(false)
                binding.documentLayout.setShowHint(false)
                isSocketConnected = false
                strokeColor = Color.parseColor("#FAD92B")
                drawableId = R.drawable.sp_yellow_oval
            }

            2 -> {
                isSocketConnected = true
                SPUtils.printLog(TAG, "changeAutoCaptureOverlayColor green")
                strokeColor = Color.parseColor("#0d997b")
                drawableId = R.drawable.sp_green_oval
            }

            3 -> {
                // In state 3 hints show only while the fragment's isFlashOn is false, and the face
                // hint stays hidden with a single local face.
                if (!isFlashOn) {
                    if (!hasSingleLocalFace())
                        binding.faceLayout.setShowHint(true)
                    binding.documentLayout.setShowHint(true)
                }
                isSocketConnected = true
                strokeColor = Color.parseColor("#EF5350")
                drawableId = R.drawable.sp_red_oval
                SPUtils.printLog(TAG, "changeAutoCaptureOverlayColor red")

            }
        }
        lifecycleScope.launch(Dispatchers.Main) {
            applyOverlayColor(this@AutoCaptureFragment, drawableId, strokeColor)

        }
    }

    // Animates the oval, lays out the preview and instruction sheet, applies colours, and handles a
    // captured image. Uses these members declared elsewhere in the class:
    //   fun updateCaptureStep(step: Int)
    //   fun setCameraLayout(z: Boolean)
    //   fun showHoldStillText(z: Boolean)
    //   val binding: FragmentAutoCaptureBinding
    //   val viewModel: MainViewModel
    //   fun uploadProof()
    //   fun startFlipAnimation()
    //   fun closeSocket(s: String)

    var documentType: String? = null
    // Back-side bitmap; when set, the preview pager shows two images.
    var backBitmap: Bitmap? = null
    // Base64 JPEG of the back side; a non-empty value means the back is done, and it is uploaded
    // as additional_proof.
    var additionalProofPath: String = ""
    // Error banner of the active layout, set by setCameraLayout.
    lateinit var errorLayout: ConstraintLayout
    // Forces quality 100 in setImageAfterCapture for every step.
    var useFullQuality: Boolean = false
    // Reset to 0 when the preview pager is shown.
    var currentPage:Int = 0

    fun animateFaceOval(width: Int, height: Int) {
        // Without active liveness the arguments are ignored and the oval goes to ovalWidth by
        // ovalHeight.
        val targetWidth = if (!DataClass.configObject.active_liveness) {
            ovalWidth
        } else {
            width
        }

        val targetHeight = if (!DataClass.configObject.active_liveness) {
            ovalHeight
        } else {
            height
        }

        // Animate width
        val widthAnimator = ValueAnimator.ofInt(mainView.layoutParams.width, targetWidth).apply {
            // Each animator writes one dimension of mainView on every frame and asks for layout.
            addUpdateListener { animator ->
                val value = animator.animatedValue as Int
                mainView.layoutParams = mainView.layoutParams.apply {
                    this.width = value
                }
                mainView.requestLayout()
            }
        }

        // Animate height
        val heightAnimator = ValueAnimator.ofInt(mainView.layoutParams.height, targetHeight).apply {
            addUpdateListener { animator ->
                val value = animator.animatedValue as Int
                mainView.layoutParams = mainView.layoutParams.apply {
                    this.height = value
                }
                mainView.requestLayout()
            }
        }

        // Set duration for animations
        widthAnimator.duration = 1000
        // Both run for one second at the same time.
        heightAnimator.duration = 1000

        // Start animations
        widthAnimator.start()
        heightAnimator.start()

        // After the animations the exact target is set again; then ovalOverlay takes the same
        // size, when its params are ConstraintLayout params, and is shown.
        lifecycleScope.launch {
           delay(1000)
            mainView.layoutParams = mainView.layoutParams.apply {
                this.width = targetWidth
                this.height = targetHeight
            }
            mainView.requestLayout()

            (binding.ovalOverlay.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                this.width = targetWidth
                this.height = targetHeight
            }
            binding.ovalOverlay.requestLayout()
            binding.ovalOverlay.visibility = View.VISIBLE
        }
    }

    fun setConstraintAnchor(view: View, anchorId: String) {
        // anchorId is stored as dimensionRatio, for example 1.05 or 1.2 (width to height), on both
        // the view and ovalOverlay. ConstraintLayout applies a ratio only to a side sized as match
        // constraint, and the cast throws for other layout params.
        val layoutParams = view.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.dimensionRatio = anchorId
        view.layoutParams = layoutParams

        val layoutOval = binding.ovalOverlay.layoutParams as ConstraintLayout.LayoutParams
        layoutOval.dimensionRatio = anchorId
        binding.ovalOverlay.layoutParams = layoutOval
    }

    fun setPreviewText(tvBack: TextView) {
        // Sets the preview title only on document, document_two and address steps: flag (unless
        // customisation 181 hides it), translated type and a side phrase. Passports and cards use
        // their own front and back phrases with two extra spaces after the flag; other types use
        // 1110 for the front and 1111 for the back.
        var flag = ""
        if (!DataClass.isSdkCustomisation181Enable) {
            flag = CountryFlags.getFlag(viewModel.verificationId) + "  "
        }

         val docText = SPUtils.getTranslationFromText(viewModel.currentServiceName,viewModel.phraseList)
        val firstText = if (currentSide == "BACK_SIDE") {
            flag+docText+" / "+SPUtils.fetchPhraseAgainstID(viewModel.phraseList, "1111")
        } else {
            flag+docText+" / "+SPUtils.fetchPhraseAgainstID(viewModel.phraseList,"1110")
        }

        if (viewModel.currentServiceLiveData.value == "document" || viewModel.currentServiceLiveData.value == "document_two" || viewModel.currentServiceLiveData.value == "address") {
            if (viewModel.currentServiceName == "passport") {
                if (currentSide == "FRONT_SIDE") {
                    tvBack.text = flag + "  " + docText+ " / " +SPUtils.fetchPhraseAgainstID(
                        viewModel.phraseList, "3461"
                    )
                } else {
                    tvBack.text = flag + "  " + docText + " / " +SPUtils.fetchPhraseAgainstID(
                        viewModel.phraseList, "3568"
                    )
                }
            }else if(viewModel.currentServiceName == "credit_or_debit_card"){
                if (currentSide == "FRONT_SIDE") {
                    tvBack.text = flag + "  " + docText+ " / " +SPUtils.fetchPhraseAgainstID(
                        viewModel.phraseList,  "8274"
                    )
                } else {
                    tvBack.text = flag + "  " + docText + " / " +SPUtils.fetchPhraseAgainstID(
                        viewModel.phraseList, "8234"
                    )
                }
            } else {
                tvBack.text = firstText
            }

        }

    }

    fun setMainViewSize(width: Int, height: Int) {
        // Resizes mainView at once; assigning the params requests a new layout.
        val layoutParams = mainView.layoutParams
        layoutParams.width = width
        layoutParams.height = height
        mainView.layoutParams = layoutParams // Apply the changes
    }

    fun initializeInstructionBottomSheet(isFirstTime: Boolean) {
        // A skip flag is used up by one call: the sheet is not shown and the flag is cleared.
        if (viewModel.skipInstructionSheet) {
            viewModel.skipInstructionSheet = false  // Dismiss flag
        } else {
            // The sheet gets GUIDE_LINE_TYPE true and IS_FIRST_TIME; while it is open the oval,
            // status text and both screens are hidden, and they come back when it reports a
            // result.
            val bottomSheet = BottomSheetInstructionDialogFragment()
            val bundle = Bundle().apply {
                putBoolean("GUIDE_LINE_TYPE", true)
                putBoolean("IS_FIRST_TIME",isFirstTime)
            }
            bottomSheet.arguments = bundle
            bottomSheet.show(parentFragmentManager, "InstructionBottomSheet")
            bottomSheet.onShowCallback = {
                viewModel.isInstructionSheetOpen=true
                viewModel.skipInstructionSheet = false

                // Ensure text visibility changes are done on the main thread
                view?.post {
                    binding.ovalOverlay.setVisibility(View.GONE)
                    binding.tvModel.setVisibility(View.GONE)
                    binding.captureScreen.visibility=View.GONE
                    binding.previewScreen.visibility=View.GONE
                }

            }

            bottomSheet.onResultCallback = {
                viewModel.isInstructionSheetOpen=false
                // Ensure UI updates are done on the main thread
                view?.post {
                    binding.ovalOverlay.setVisibility(View.VISIBLE)
                    binding.tvModel.setVisibility(View.VISIBLE)
                    binding.captureScreen.visibility=View.VISIBLE
                    binding.previewScreen.visibility=View.VISIBLE
                }
            }
        }

    }

    fun applyColorTheme() {
        // Light style: white chips with black text and icons.
        BindingAdapter.setCustomBackGround(binding.tvModel, AppColors.colorWhite, AppColors.colorWhite, 20f)
        BindingAdapter.setCustomTextColor(binding.tvFlag,AppColors.colorBlack)
        BindingAdapter.setCustomDrawableTint(binding.tvFlag,AppColors.colorBlack)
        BindingAdapter.setCustomTextColor(binding.tvSupportedType,AppColors.colorBlack)
        BindingAdapter.setCustomDrawableTint(binding.tvSupportedType,AppColors.colorBlack)
        binding.tvFlag.setBackground( AppColors.createRoundedRectangleDrawable( AppColors.colorWhite,AppColors.colorWhite, null))
        binding.tvSupportedType.setBackground( AppColors.createRoundedRectangleDrawable( AppColors.colorWhite,AppColors.colorWhite, null))

        binding.tvModel.setTextColor(ContextCompat.getColor(requireContext(), R.color.black_color))

    }

    fun adjustPreviewLayout() {

        // Pins the camera frame to the top and moves the status text below it with a 10 dp gap.
        val constraintParams = binding.cameraFrame.layoutParams as ConstraintLayout.LayoutParams
        constraintParams.verticalBias = 0.0f
        binding.cameraFrame.layoutParams = constraintParams

        val textViewParams = binding.tvModel.layoutParams as ConstraintLayout.LayoutParams
        textViewParams.bottomToTop = ConstraintLayout.LayoutParams.UNSET

        textViewParams.topToBottom = binding.cameraFrame.id
        textViewParams.topMargin = SPUtils.getDp(10) // Add spacing
        binding.tvModel.layoutParams = textViewParams
    }

    // Handles a chosen frame: closes the ML and frame-service sockets, stops the countdown and
    // torch, suppresses errors, mirrors a face and stores the side as Base64 JPEG, then takes one
    // of three exits. A face taken automatically uploads at once; a face, consent, a type without
    // a required back side, or a finished back side opens the preview; any other front switches
    // the screen to BACK_SIDE and returns.
    fun setImageAfterCapture(bitmap: Bitmap) {
        closeSocket("sp_sdk_captured")
        showHoldStillText(false)
        captureJob?.cancel()
        SocketIOManager.trackScreen("SPMOB34", "Preview Screen")
        NsServiceSocketConnectionHandler.socket?.disconnect()
        NsServiceSocketConnectionHandler.socket?.close()
        errorLayout.visibility = View.GONE
        binding.tvModel.setVisibility(View.GONE)
        captureJob?.cancel()
        camera?.cameraControl?.enableTorch(false)
        // Change the flash icon to OFF when disabling the flash
        binding.ivFlash.setImageResource(R.drawable.sp_ic_flash_off_white)
        errorsSuppressed = true

        // Face captures are mirrored horizontally
        val processedBitmap = if (viewModel.currentServiceLiveData.value == "face") {
            // preScale(-1, 1) flips the face image left to right, and both image views show the
            // flipped copy. For other steps the block yields null, and the elvis keeps the
            // original.
            val matrix = Matrix().apply { preScale(-1f, 1f) }
            val bmp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
            bmp?.apply {
                binding.ivCapturedFace.setImageBitmap(this)
                binding.ivCapturedImage.setImageBitmap(this)
            }
        } else {
            binding.ivCapturedImage.setImageBitmap(bitmap)
            null // For non-face captures, no flipping is needed
        } ?: bitmap

        // Create two ByteArrayOutputStreams for compression
        val stream = ByteArrayOutputStream() // For documentBase64
        val docStream = ByteArrayOutputStream() // For documentType

        val captureType = viewModel.currentServiceLiveData.value
        // Address captures drop to reduced quality unless the binding allows full quality
        val isReducedAddressQuality = captureType == "address" && binding.addressFullQuality == false
        // Example: a document uses 100; an address with addressFullQuality false uses 95 unless
        // useFullQuality is set; face and consent use 95 unless useFullQuality is set. docStream
        // always uses 70.
        val shouldUseFullQuality = if (captureType != "face" && captureType != "consent") {
            !isReducedAddressQuality || useFullQuality
        } else {
            useFullQuality
        }

        val qualityForDocType = 70

        // Compress for documentType (always lower quality)
        processedBitmap.compress(Bitmap.CompressFormat.JPEG, qualityForDocType, docStream)

        // Compress for documentBase64 (dynamic quality)
        val adjustedQualityForDocument = if (shouldUseFullQuality) 100 else 95
        processedBitmap.compress(Bitmap.CompressFormat.JPEG, adjustedQualityForDocument, stream)

        // Convert to byte arrays and encode in Base64
        val documentBase64 = stream.toByteArray()
        // The quality-70 copy becomes documentType only for the front side; the back side keeps
        // only its higher-quality Base64.
        val docTypeByteArray = docStream.toByteArray()

        if (currentSide == "FRONT_SIDE") {
            frontImageBase64 = Base64.encodeToString(documentBase64, Base64.NO_WRAP)
            documentType = Base64.encodeToString(docTypeByteArray, Base64.NO_WRAP)
            frontBitmap = processedBitmap
            // captureRequested at this point tells a button capture (0) from an automatic one (1).
            autoCaptureMode = if (captureRequested) "0" else "1"
        } else if (currentSide == "BACK_SIDE") {
            additionalProofPath = Base64.encodeToString(documentBase64, Base64.NO_WRAP)
            backBitmap = processedBitmap
            additionalAutoCapture = if (captureRequested) "0" else "1"
        }

        if (viewModel.currentServiceLiveData.value == "face" && autoCaptureMode == "1" && !captureRequested) {
            binding.setIsUploading(true)

            uploadProof()

        } else if (viewModel.currentServiceLiveData.value == "face" || viewModel.currentServiceLiveData.value == "consent" || viewModel.serviceParams[viewModel.currentServiceName] != true || additionalProofPath != "") {
            // serviceParams[type] not true covers false and a missing key, so such types preview
            // after the front.
            val images: List<Bitmap?>
            if (backBitmap != null) {
                dotsLayout.visibility = View.VISIBLE
                images = listOf(frontBitmap, backBitmap)
            } else {
                dotsLayout.visibility = View.GONE
                images = listOf(frontBitmap)
            }
            sliderAdapter.setImages(images)

            // Setup dots
            dots = arrayOfNulls(images.size)
            // Dots are rebuilt for one or two images, 40 by 40 px with 8 px side margins, the
            // first highlighted.
            dotsLayout.removeAllViews()
            for (i in images.indices) {
                dots[i] = ImageView(requireContext()).apply {
                    setImageResource(R.drawable.dot_in_active)
                    layoutParams = LinearLayout.LayoutParams(40, 40).apply {
                        setMargins(8, 0, 8, 0)
                    }
                }
                dotsLayout.addView(dots[i])
            }

            viewPager.scrollToPosition(0)
            dots.forEachIndexed { position, imageView ->
                imageView?.let {
                    if (position == 0) {
                        BindingAdapter.setCustomTint(it, AppColors.themeColor) // Active dot
                    } else {
                        BindingAdapter.setCustomTint(it,AppColors.themeLightColor) // Inactive dot
                    }
                }
            }
            currentPage=0
            // currentSide is set back to FRONT_SIDE, so the preview title shows the front and a
            // later capture starts from it.
            currentSide = "FRONT_SIDE"

            setPreviewText(binding.layoutPreview.tvPreviewDocText)
            // Example: a single image uses phrase 7613 with customisation 53672 or 36 without; two
            // images use 8274 for cards and 7386 for all others.
            phraseId = when {
                images.size == 1 -> if (DataClass.configObject.SDK_CUSTOMISATION_53672) "7613" else "36"
                viewModel.currentServiceName == "passport" -> "7386"
                viewModel.currentServiceName == "credit_or_debit_card" -> "8274"
                else -> "7386"
            }
            binding.layoutPreview.tvPreviewMessage.setText(SPUtils.fetchPhraseAgainstID(viewModel.phraseList,phraseId))
            binding.setIsCameraVisible(false)
            SPUtils.setTestIdEnable(viewModel,false)
            binding.captureScreen.visibility=View.GONE
            binding.previewScreen.visibility=View.VISIBLE

            viewModel.onImagePreviewShown()

        } else {
            lifecycleScope.launch {
                kotlinx.coroutines.delay(100)
            }
            // The back side is still needed: switch the camera screen to it
            currentSide = "BACK_SIDE"
            // On the back side the country and type chips lose their drawables.
            SPUtils.showHideDrawables(binding.tvFlag,false)
            SPUtils.showHideDrawables(binding.tvSupportedType,false)

            setCameraLayout(true)
            // The flip hint plays only when the binding enables it.
            if(binding.flipAnimationEnabled==true){
                startFlipAnimation()
            }

            // selectDot needs dots to exist; the return skips the step update at the end.
            updateCaptureStep(1)
            return

        }
        updateCaptureStep(1)
    }


    // True while the camera is ready after a layout; handleDocPostDetection clears it.
    var isCameraReady = false
    var acceptedDocumentCount = 0
    var isFaceMode: Boolean = false
    // Time of the last analysed frame, for the frame delay; 0 means none yet.
    var startTimeMillis: Long = 0
    // Countdown length in seconds, reset to 60 by setCameraLayout.
    var timerSeconds: Int = 60
    // Set when the instruction sheet is first shown; afterwards setCameraLayout starts the
    // countdown instead, and decreaseFaceOvalSize does not restart analysis.
    var isLocked = false

    // A fresh empty object on each setCameraLayout.
    lateinit var metadataJson: JSONObject

    var isMotionDetected = false

    lateinit var errorText: TextView
    // Timer text of the active layout, set by setCameraLayout; it also shows the hold-still text.
    lateinit var tvAutoCaptureTimer: TextView

    fun setCaptureButtonEnabled(enabled: Boolean) {
        // The zoom flag is on only when enabled and the capture button is visible.
        binding.isZoomEnabled = enabled && binding.ivButtonCapture.visibility == View.VISIBLE
    }

    // Starts a fresh capture session: resets counters and flags, starts the camera through
    // prepareCameraSession, the sensors and the hold-still phrase, lays the UI out per service,
    // then picks the layout views that other members use. With isFromCapturedImages it also opens
    // the frame-service socket, starts the camera after it, shows the instruction sheet or the
    // countdown and fills the capture-mode list.
    fun setCameraLayout(isFromCapturedImages: Boolean) {
        timerSeconds = 60
        isCaptureReady = false
        capturing = false
        captureJob = null
        faceScore = 0.0
        startTimeMillis = 0L
        binding.isTorchAvailable = false
        metadataJson = JSONObject()

        SPUtils.printLog(TAG, "setCameraLayout $isFromCapturedImages")

        if (isAdded) {
            // prepareCameraSession runs in the view lifecycle scope, so it is cancelled with the
            // view.
            viewLifecycleOwner.lifecycleScope.launch {
                prepareCameraSession()
            }

            val activity = requireActivity()
            val listener = sensorCollectorListener()

            val sensorCollector = SensorCollector(
                activity, listener
            )
            lifecycleScope.launch(Dispatchers.Main) {
                collectSensors(sensorCollector)
            }

            // Active-liveness faces use phrase 3294 for hold still, every other step 3683.
            holdStillText = if (viewModel.currentServiceLiveData.value == "face" && DataClass.configObject.active_liveness) {
                SPUtils.fetchPhraseAgainstID(viewModel.phraseList, "3294")
            } else {
                SPUtils.fetchPhraseAgainstID(viewModel.phraseList, "3683")
            }
            autoCaptureArray.clear()
            acceptedDocumentCount = 0
            acceptedFrameCount = 0
            consecutiveGoodFrames = 0
            isMotionDetected = false
            isFlashOn = false
            isCameraBound = false
            captureReady = false
            faceTooFarReported = false
            binding.colors = AppColors
            binding.isDocumentMode = false
            binding.isLoading = true
            SPUtils.setTestIdEnable(viewModel, true)
            binding.isCaptureEnabled = false
            binding.capturePreviewLayout.isVisible = false
            captureRequested = false
            capturedFramesMap.clear()
            isFrameResultSet = false
            SocketIOManager.logEvent("SPMOB27", "Camera Screen")
            viewModel.setLoading(false)

        }

        if (viewModel.currentServiceLiveData.value == "face") {
            lifecycleScope.launch {
                handleViewVisibilityAndDelays()
            }
        }

        // configureUiForState runs before the layout is picked: configureForDocument sets faceMode
        // (isFaceMode) true and the face and consent steps set it false, so true here means a
        // document-type step and selects docLayout.
        configureUiForState()
        if (binding.isFaceMode == true) {
            with(binding.docLayout) {
                viewModel = this@AutoCaptureFragment.viewModel
                isLoading = false
                // mainView, errorText, flipView, tvAutoCaptureTimer and errorLayout all come from
                // the chosen layout.
                mainView = flMain
                this@AutoCaptureFragment.errorText = errorText
                flipView = spLottieFlipAnimation
                mainView.visibility = View.VISIBLE
                tvAutoCaptureTimer = timerText
                this@AutoCaptureFragment.errorLayout = binding.docLayout.errorLayout
            }
        } else {
            with(binding.faceLayout) {
                mainView = flMain
                viewModel = this@AutoCaptureFragment.viewModel
                showHint = false
                this@AutoCaptureFragment.errorText = errorText
                flMain.visibility = View.VISIBLE
                tvAutoCaptureTimer = timerText
                // With active liveness the timer text starts at 2 sp; the textSize setter takes
                // sp.
                if (DataClass.configObject.active_liveness) {
                    tvAutoCaptureTimer.textSize = 2.0f
                }
                this@AutoCaptureFragment.errorLayout = binding.faceLayout.errorLayout
            }
        }
        errorLayout.visibility = View.GONE
        if (::tvAutoCaptureTimer.isInitialized) {
            tvAutoCaptureTimer.visibility = View.GONE
        }

        setCaptureButtonEnabled(false)
        viewModel.resetState()
        isFaceMode = false
        captureRequested = false
        faceMessage = ""
        // The session is live again: errors show, auto capture may start and nothing is captured
        // yet.
        isCameraReady = true
        isErrorReportEnabled = false
        errorsSuppressed = false
        isAutoCaptureEnabled = true
        binding.viewModel = viewModel
        binding.handler = this@AutoCaptureFragment
        // Passports get the 1.05 ratio here because mainView may not exist yet when
        // configureForDocument runs.
        if (viewModel.currentServiceName == "passport") {
            setConstraintAnchor(
                mainView,
                "1.05"
            )
        }
        if (isFromCapturedImages) {
            // The frame-service socket is skipped when disableNsFrame is set.
            if (!DataClass.disableNsFrame) {
                // Open the websocket connection to the frame service
                try {
                    // The reply listener and scope are set before connecting. The socket.io
                    // options limit transport to websocket and use path /v1.1 and an OkHttp client
                    // with a pass-through interceptor; a malformed url is only printed.
                    NsServiceSocketConnectionHandler.responseListener =
                        this@AutoCaptureFragment.socketResponseListener()
                    NsServiceSocketConnectionHandler.coroutineScope = lifecycleScope
                    val client = OkHttpClient.Builder()
                        .addInterceptor { chain -> chain.proceed(chain.request()) }
                        .build()
                    val options = IO.Options()
                    options.transports = arrayOf("websocket")
                    options.path = "/v1.1"
                    options.webSocketFactory = client
                    val socket = IO.socket(NsServiceSocketConnectionHandler.url, options)
                    NsServiceSocketConnectionHandler.socket = socket
                    socket?.connect()
                    // Handlers are registered right after connect, on the socket stored in the
                    // handler.
                    NsServiceSocketConnectionHandler.socket?.on("connect", NsServiceSocketConnectionHandler.onConnect)
                    NsServiceSocketConnectionHandler.socket?.on("disconnect", NsServiceSocketConnectionHandler.onDisconnect)
                    NsServiceSocketConnectionHandler.socket?.on("connect_error", NsServiceSocketConnectionHandler.onConnectError)
                } catch (e: URISyntaxException) {
                    e.printStackTrace()
                }
            }

            lifecycleScope.launch {
                connectCameraAfterSocket()
            }
            // Without a single local face the first entry shows the sheet and locks; later entries
            // run the countdown with a fresh reset flag and a tick starting at 1. With a single
            // local face the sheet is shown every time.
            if (!hasSingleLocalFace()) {
                if (!isLocked) {
                    isLocked = true
                    initializeInstructionBottomSheet(true)
                    lifecycleScope.launch {
                        startFrameSetup()
                    }
                } else {
                    val timerReset = Ref.BooleanRef()
                    val tickCount = Ref.IntRef().apply { element = 1 }
                    captureJob = lifecycleScope.launch {
                        autoCaptureTimer(
                            timerReset, tickCount
                        )
                    }
                    faceMessage = ""
                }
            } else {
                initializeInstructionBottomSheet(true)
            }

        }
        // Face steps start with the yellow oval background.
        if (viewModel.currentServiceLiveData.value == "face" || binding.isDocumentMode == true) {
            if (viewModel.currentServiceLiveData.value == "face") {
                mainView.setBackgroundResource(R.drawable.sp_yellow_oval)
            }
        }
        lifecycleScope.launch(Dispatchers.Main) {
            setCameraLayoutLoop()
        }
        if (isFromCapturedImages) {
            SPUtils.printLog(TAG, "setUpRecyclerView")

            val stepRecyclerView = binding.cameraModeRecyclerView
            val videoText = SPUtils.fetchPhraseAgainstID(viewModel.phraseList, "1521")
            val imageText = SPUtils.fetchPhraseAgainstID(viewModel.phraseList, "23")
            val folderText = SPUtils.fetchPhraseAgainstID(viewModel.phraseList, "101")

            val items = mutableListOf<String>()
            var defaultIndex = 0
            // The mode list is built only when capture modes are shown; with both camera and album
            // off, camera is turned on.
            if (viewModel.showCaptureModes) {
                var cameraMode = SPUtils.getServiceLevelStatus(
                    true, viewModel.pendingSteps, viewModel.currentServiceLiveData.value.toString(), viewModel.verificationRequest
                )
                var albumMode = SPUtils.getServiceLevelStatus(
                    false, viewModel.pendingSteps, viewModel.currentServiceLiveData.value.toString(), viewModel.verificationRequest
                )
                if (cameraMode == "0" && albumMode == "0") {
                    cameraMode = "1"
                    albumMode = "0"
                }
                val selectOption: String = SPUtils.getServiceLevelModeStatus(
                    viewModel.pendingSteps, viewModel.currentServiceLiveData.value.toString(), viewModel.verificationRequest
                )
                // Example: option any with album on gives video, image and folder and selects
                // index 1, the image item; image_only without album gives just image at index 0.
                if (cameraMode == "1" && (selectOption == "any" || selectOption == "video_only")) {
                    items.add(videoText)
                    defaultIndex += 1
                }
                if (cameraMode == "1" && (selectOption == "any" || selectOption == "image_only")) {
                    items.add(imageText)
                    defaultIndex = if (items.size == 2) 1 else 0
                }
                if (albumMode == "1") {
                    items.add(folderText)
                }

                // The list shows only while binding.isFlashOn is true on the front side; document
                // steps also hide it while isCameraModeHidden is set.
                if (binding.isFlashOn == true && currentSide != "BACK_SIDE") {
                    if (viewModel.currentServiceLiveData.value == "face" || viewModel.currentServiceLiveData.value == "consent") {
                        binding.cameraModeRecyclerView.visibility = View.VISIBLE
                        binding.scanLine.visibility = View.VISIBLE
                    } else {
                        if (!this.isCameraModeHidden) {
                            binding.cameraModeRecyclerView.visibility = View.VISIBLE
                            binding.scanLine.visibility = View.VISIBLE
                        } else {
                            binding.cameraModeRecyclerView.visibility = View.GONE
                            binding.scanLine.visibility = View.GONE
                        }
                    }
                } else {
                    binding.cameraModeRecyclerView.visibility = View.GONE
                    binding.scanLine.visibility = View.GONE
                }
                // The chosen label decides: video picks HD video mode, image picks highest-quality
                // image mode, and folder opens the upload. Labels are compared as text.
                CameraModeSelector.setup(
                    stepRecyclerView,
                    requireActivity(),
                    items,
                    defaultIndex
                ) { _, mode ->
                    when (mode) {
                        videoText -> {
                            captureQuality = Quality.HD
                            currentCameraMode = CaptureMode.VIDEO
                            bindUseCase()
                        }

                        imageText -> {
                            captureQuality = Quality.HIGHEST
                            currentCameraMode = CaptureMode.IMAGE
                            bindUseCase()
                        }

                        folderText -> openFolder()
                    }
                }
            }
        }

    }

    // True when local face verification is on and exactly one face is held for the face step
    fun hasSingleLocalFace(): Boolean {
        // Example: two local faces, or one on a document step, give false.
        if (DataClass.enableLocalFaceVerification) {
            if (viewModel.localFaces.size == 1 && viewModel.currentServiceLiveData.value == "face") {
                return true
            }
        }
        return false
    }

    val viewModel by lazy {
        // Same activity-scoped MainViewModel as mainViewModel.
        ViewModelProvider(requireActivity())[MainViewModel::class.java]
    }

    // The captured sides, as Base64 JPEG (setImageAfterCapture stores them).
    private val proofFileName: String get() = frontImageBase64 ?: ""
    // Back-side Base64; empty means no back side was taken.
    private val additionalProofFileName: String get() = additionalProofPath
    private var ekycData: String = ""

    // Recycled by releaseResources.
    var backBitmap2: Bitmap? = null

    fun configureUiForState() {

        // Each service sets its own texts, styles and bindings; any other service changes nothing.
        when (viewModel.currentServiceLiveData.value) {

            "consent" -> {

                adjustPreviewLayout()
                val strTitle =
                    SPUtils.fetchPhraseAgainstID(viewModel.phraseList, "8301")

                binding.overlayVisible = true
                SPUtils.setTextSize(binding.tvModel, "Normal")

                // The consent camera job is launched here and again through consentCameraMainJob
                // at the end.
                lifecycleScope.launch {consentCameraJob()}

                val strDataToShow = SPUtils.getTranslationFromText(
                    viewModel.currentServiceName,
                    viewModel.phraseList
                )
                binding.tvSupportedType.text = strDataToShow

                binding.tvModel.visibility = View.VISIBLE

                binding.faceMode = false
                binding.flashOn = false
                binding.capturePreviewLayout.bottomIcon.setText(
                    SPUtils.fetchPhraseAgainstID(viewModel.phraseList, "2353"))

                binding.capturePreviewLayout.zoomControl.visibility = View.GONE

                // dataToShow and consentView come from the pending steps' consentView; dataToShow
                // is null when any link in the chain is missing.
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

                if (withFace != null) {
                    // withFace containing 0 uses phrase 1615 and consentView's dataToShow;
                    // otherwise, and without withFace, phrase 2206 with {0} replaced by the title.
                    // The data line is wrapped in a font tag with the theme colour and rendered
                    // with Html.fromHtml.
                    if (withFace.contains("0")) {
                        val txt =
                            SPUtils.fetchPhraseAgainstID(viewModel.phraseList, "1615") + "<br><font color=\"" + DataClass.configObject.themeColor + "\">" + SPUtils.fetchPhraseAgainstID(
                                viewModel.phraseList,
                                "1547"
                            ) + ": " + consentView!!.dataToShow + "</font>"

                        binding.tvModel.text = Html.fromHtml(
                            txt
                        )

                    } else {

                        val txt =
                            SPUtils.fetchPhraseAgainstID(viewModel.phraseList, "2206")
                                .replace(
                                    "{0}",
                                    strTitle
                                ) + "<br><font color=\"" + DataClass.configObject.themeColor + "\">" + SPUtils.fetchPhraseAgainstID(
                                viewModel.phraseList,
                                "1547"
                            ) + ": " + dataToShow + "</font>"

                        binding.tvModel.text = Html.fromHtml(
                            txt
                        )
                    }
                } else {

                    val txt =
                        SPUtils.fetchPhraseAgainstID(viewModel.phraseList, "2206")
                            .replace(
                                "{0}",
                                strTitle
                            ) + "<br><font color=\"" + DataClass.configObject.themeColor + "\">" + SPUtils.fetchPhraseAgainstID(
                            viewModel.phraseList,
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

                // Faces use a 0.7 ratio for the oval and place the status text between the
                // instruction text and the frame.
                setConstraintAnchor(binding.flMain, "0.7")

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
                    SPUtils.fetchPhraseAgainstID(viewModel.phraseList, "2351"))
                binding.capturePreviewLayout.zoomControl.visibility =View.GONE
                // binding.flashOn true here also shows the mode list and sends a back press to the
                // leave-or-ask branch instead of the front-side reset.
                binding.flashOn = true
                // faceMode false keeps the face layout in setCameraLayout.
                binding.faceMode = false

                val strStep3Status = SPUtils.fetchPhraseAgainstID(
                    viewModel.phraseList,
                    "2963"
                )
                binding.tvModel.text = strStep3Status
                // The face's frames go to the ML socket too (sendProofToML sends them without a side).
                configureMLSocket()

            }

             "document" -> configureForDocument()
             "document_two" -> configureForDocument()
             "address" -> configureForDocument()

            else -> {}
        }
    }

    private fun configureForDocument() {

        // Address steps use normal text, phrase 2354 and the translated type on the chip; other
        // document steps use bold text and phrase 2352.
        binding.overlayVisible = true
        if (viewModel.currentServiceLiveData.value == "address") {
            SPUtils.setTextSize(binding.tvModel, "Normal")
            SPUtils.setTextSize(binding.docLayout.tvModel, "Normal")
            binding.capturePreviewLayout.zoomControl.text = SPUtils.fetchPhraseAgainstID(
                viewModel.phraseList,
                "2354"
            )
            val strDataToShow = SPUtils.getTranslationFromText(
                viewModel.currentServiceName,
                viewModel.phraseList
            )
            binding.tvSupportedType.text = strDataToShow

        } else {
            SPUtils.setTextSize(binding.tvModel, "Bold")
            SPUtils.setTextSize(binding.docLayout.tvModel, "Bold")
            binding.capturePreviewLayout.zoomControl.text = SPUtils.fetchPhraseAgainstID(
                viewModel.phraseList,
                "2352"
            )

        }
        binding.capturePreviewLayout.bottomIcon.setText(SPUtils.fetchPhraseAgainstID(viewModel.phraseList,"2782"))

        // flashOn is true only for the ID types in documentTypes.
        binding.flashOn = viewModel.currentServiceName in documentTypes
        // faceMode true makes setCameraLayout pick the document layout.
        binding.faceMode = true

        // Both branches set the side heading; without documentMode the address camera job is
        // launched first and the status text is shown afterwards.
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
        // mainView is lateinit and is set by setCameraLayout only after this runs, so the ratio
        // applies from later calls on: 1.05 for passports, 1.2 for all others.
        if (::mainView.isInitialized) {
            if (viewModel.currentServiceName == document) {
                setConstraintAnchor(mainView, "1.05")
            } else {
                setConstraintAnchor(mainView, "1.2")
            }
        }

        // ID types get white status text above the frame and bordered dark chips; other types get
        // the light style with the text below the frame.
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
            statusTextParams.topToBottom = View.NO_ID
            statusTextParams.topMargin = 0
            binding.tvModel.layoutParams = statusTextParams
        } else {
            adjustPreviewLayout()
            applyColorTheme()

        }

        // Customisation 181 hides the country chip.
        if (DataClass.isSdkCustomisation181Enable) {
            binding.tvFlag.visibility = View.GONE

        }
    }

    fun showHoldStillText(clear: Boolean) {
        // tvAutoCaptureTimer is lateinit, so this throws while no layout has been picked; the text
        // is set at once and the rest runs on Main.
        val view = tvAutoCaptureTimer
        if (view != null) {
            view.text = holdStillText
            lifecycleScope.launch(Dispatchers.Main) { showHoldStillTextJob(clear)}
        }
    }

    fun focusOnMainViewCenter() {
        // The centre of mainView in its parent's coordinates is used as the preview touch point.
        val x = mainView.x + mainView.width / 2f
        val y = mainView.y + mainView.height / 2f
        focusAt(x, y)
    }

    fun postDetection() {
        // Stops NFC foreground dispatch first; a failure, for example outside the resumed state,
        // is logged and ignored.
        try {
            val adapter = NfcAdapter.getDefaultAdapter(requireActivity())
            adapter?.disableForegroundDispatch(requireActivity())
        } catch (e: Exception) {
            ExceptionLogger.log(e, SPUtils, TAG)
        }

        SPUtils.printLog(TAG, "post detection")
        SPUtils.printLog(TAG, "autoCaptureArray: $autoCaptureArray")

        // The capped event history is reported as SPMOB76, for button captures too.
        val sendAutoCaptureJson = JSONObject().apply {
            put("autoCaptureArray", JSONArray(autoCaptureArray))
        }
        SocketEventLogger.log(sendAutoCaptureJson, SocketIOManager.Companion, "SPMOB76")
        try {

            // Nothing more happens once the fragment is detached; only automatic captures
            // (captureRequested false) disable the top icon, leave document mode and run the
            // post-detection job.
            if (!isAdded) return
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
        // Shows the upload loader and progress, then uploads the body with the auth token and the
        // service index.
        viewModel.loadingMessageLiveData.postValue("SHOW_UPLOAD_LOADING")
        viewModel.setUploadProgress(true)
        viewModel.uploadService(viewModel.authToken, getUploadProofBody(), viewModel.serviceIndexLiveData)

    }

    // Builds { <service>: { proof, ... }, initiated_source, proof_upload_method,
    // initiated_source_version, request_id, source } from the stored Base64 sides. Example: a
    // passport front plus back on a document step puts proof, country, additional_auto_capture,
    // additional_proof, selected_type, proof_upload_method and auto_capture under document, and
    // proof_upload_method_additional on the outer object. Face bodies omit country and
    // selected_type; consent omits country.
    private fun getUploadProofBody(): JSONObject {
        frontSideJson = JSONObject()
        backSideJson = JSONObject()
        viewModel.proofUploadInitiated = true
        frontSideJson?.apply {
            put("proof", SPUtils.getFilePrefix("capture") + proofFileName)
            // With eKYC the face proof path in ekycData is read into the request as text and the
            // file is then deleted; a missing file sends an empty value.
            if (ekycEnabled) {
                val ekycJson = JSONObject(ekycData)
                val path = ekycJson.getString("ekyc_proof_face")
                // The face proof file is read into the request and then deleted
                val file = File(path)
                val faceProof = if (file.exists()) file.readText() else ""
                file.delete()
                ekycJson.put("ekyc_proof_face", faceProof)
                viewModel.ekycProofAdded = true
                put("e_kyc", ekycJson)
            }
            // org.json's put with a null value removes the key, so proof_metadata is not sent.
            put("proof_metadata", null)
            if (viewModel.currentServiceLiveData.value != "consent"
                && viewModel.currentServiceLiveData.value != "face"
            ) {
                if (!DataClass.isSdkCustomisation181Enable) {
                    put("country", viewModel.verificationId.lowercase(Locale.getDefault()))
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
            // currentServiceLiveData must hold a value; the !! throws otherwise.
            put(viewModel.currentServiceLiveData.value!!, frontSideJson)
            put("initiated_source", SPUtils.initiatedSdkType())
            put("proof_upload_method", "Captured")
            if (frontSideJson!!.has("additional_proof")) {
                put("proof_upload_method_additional", "Captured")
            }
            put("initiated_source_version", SPUtils.initiatedSdkVersion())
            put("request_id", viewModel.encryptedId)
            put("source", "user")
            if (ekycEnabled) {
                viewModel.ekycProofAdded = true
                put("ekyc_source", SPUtils.eKycSourceRequestID(viewModel.encryptedId))
            }
        }
        return backSideJson!!
    }

    fun releaseResources() {
        // Recycles every held bitmap and drops the JSON and stream references.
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

    // Members used here and declared in other parts:
    // fun hasSingleLocalFace(): Boolean
    // val binding: FragmentAutoCaptureBinding
    // val viewModel: MainViewModel
    // fun uploadProof()
    // fun releaseResources()
    // fun closeSocket(s: String)
    var frontProofJson: JSONObject? = null
    // Per-session fields that resetState puts back to their defaults.
    var backProofJson: JSONObject? = null
    // Set when the provider is ready in startCamera(future); both destroy callbacks unbind it.
    var cameraProvider: ProcessCameraProvider? = null
    var timedOut: Boolean = false
    var handler: Handler? = null
    var mAttempts: Int = 0
    var imageBytes: ByteArray? = null
    var isNFCActive: Boolean = false
    var mCameraControl: Camera? = null
    var isCameraStarted: Boolean = false
    var openCVFace: Boolean = false
    var enableFlash: Boolean = false
    var frameNumber: Int = 0
    var resultFalse: Boolean = false
    var processedFrameCount: Int = 0
    var baseCounts: Int = 0
    var setBool: Boolean = false
    var canProceed: Boolean = false
    var isFrameCaptured: Boolean = false
    var delayCount: Int = 0
    var facex: Int = 0
    var facex1: Int = 0
    // JvmName avoids a clash with setMotionDetected, the setter that isMotionDetected above
    // compiles to.
    @set:JvmName("setMotionDetectedState") var motionDetected: Boolean = false
    var imageAnalysis: ImageAnalysis? = null
    var disableMessageSending: Boolean = false
    var loadingTextHandler: Handler? = null
    var statusMsg: String? = null
    var analyticType: String? = null
    var isProceed: Boolean = false
    var isPaused: Boolean = false
    var errorThrowed: Boolean = false
    var startProgressBar: Boolean = false
    var ovalPointCount: Int = 0
    var specialFlag: Boolean = false
    var singleReverse: Boolean = false
    var frontImage: Bitmap? = null
    var ovalFace: JSONObject? = null
    var backImage: Bitmap? = null
    // documentImage and faceImage are views of completeFrame and faceBitmap, so resetState
    // clearing them clears those frames.
    var documentImage: Bitmap?
        get() = completeFrame
        set(value) { completeFrame = value }
    var croppedImage: Bitmap? = null
    var lastFrameTimestamp: Long = 0L
    var faceImage: Bitmap?
        get() = faceBitmap
        set(value) { faceBitmap = value }
    var lastFrameScore: Double = 0.0
    var previewImage: Bitmap? = null
    var resultImage: Bitmap? = null
    var ocrResult: JSONObject? = null
    var imageOutputStream: ByteArrayOutputStream? = null
    var wait: Int = 60
    var instructionMessage: String = "Hold Still"
    var flowType: String = "FRONT_SIDE"
    var declineReason: String = ""
    var ekycProofJson: String = ""
    var isMLProofEnable: Boolean = true
    var base64Image: String = ""
    var captureTime: String = ""
    var captureDetails: String = ""
    var isAutoCapture: Boolean = true
    var additionalRequired: String = "0"
    val frameDocMap = HashMap<String, Any?>()
    val framesArray = ArrayList<Any>()
    var modelFilePathField: String = ""

    /**
     * Receives the result of the NFC reading activity.
     * */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Acts only on request 23424 with RESULT_OK. An exception extra of true flags the view
        // model; non-empty key_data alerts success with its total_pass_object and is kept in
        // ekycProofJson; empty key_data alerts a skip. Every RESULT_OK path ends in uploadProof,
        // also after an exception; other results upload nothing here.
        super.onActivityResult(requestCode, resultCode, data)
        SocketIOManager.logOnServer("SPMOB11", "onActivityResult Function")
        if (requestCode == 23424) {
            SocketIOManager.logOnServer("SPMOB11", "requestCode matched")
            if (resultCode == Activity.RESULT_OK) {
                try {
                    SocketIOManager.logOnServer("SPMOB11", "Activity.RESULT_OK")
                    val key_data = data?.getStringExtra("key_data")
                    val exception = data?.getStringExtra("exception")
                    if (exception !=null && exception == "true") {
                        viewModel.isNFCException.value = true
                    }
                    if (key_data != null) {
                        if (key_data.isNotEmpty()) {
                            var total_pass = JSONObject()
                            try {
                                // key_data that is not JSON is logged, and an empty total_pass is
                                // sent.
                                if (JSONObject(key_data).has("total_pass_object"))
                                    total_pass = JSONObject(key_data).getJSONObject("total_pass_object")
                            } catch (e: Exception) {
                                SPUtils.printLog(TAG, total_pass.toString())
                                SocketIOManager.logOnServer("SPMOB11", e.message)
                            }
                            SPUtils.printLog(TAG, total_pass.toString())
                            val finalOutput = JSONArray()
                            finalOutput.put(total_pass)
                            WebHookAlertManager.sendAlert(true, finalOutput)

                            ekycProofJson = key_data
                        } else {
                            WebHookAlertManager.sendAlert(false, error = "user skip or cancel the NFC")
                            SocketIOManager.logOnServer("SPMOB11", "user skip or cancel the NFC")
                            isNFCActive = false
                        }

                    } else {
                        isNFCActive = false
                    }
                    uploadProof()

                    SPUtils.printLog(TAG, key_data.toString())

                } catch (e: Exception) {
                    SocketIOManager.logOnServer("SPMOB11", "exception " + e.message)
                    uploadProof()
                    isNFCActive = false
                }
            }
        } else {
            SocketIOManager.logOnServer("SPMOB11", "requestCode not matched")
        }
    }

    fun resetState() {
        base64Image = ""
        wait = 60
        captureJob = null
        mCameraControl = null
        isCameraStarted = false
        enableFlash = false
        resultFalse = false
        baseCounts = 0
        delayCount = 0
        instructionMessage = "Hold Still"
        motionDetected = false
        disableMessageSending = false
        flowType = "FRONT_SIDE"
        statusMsg = null
        analyticType = null
        declineReason = ""
        ekycProofJson = ""
        isProceed = false
        isMLProofEnable = true
        errorThrowed = false
        startProgressBar = false
        specialFlag = false
        frontImage = null
        backImage = null
        documentImage = null
        croppedImage = null
        faceImage = null
        previewImage = null
        resultImage = null
        ocrResult = null
        imageOutputStream = null
        frontProofJson = null
        backProofJson = null
        captureTime = ""
        captureDetails = ""
        isAutoCapture = true
        autoCaptureMode = "0"
        additionalRequired = "0"
        timedOut = false
        mAttempts = 0
        frameDocMap.clear()
        imageBytes = null
        isNFCActive = false
        lastZoomLevel = 0
        openCVFace = false
        frameNumber = 0
        processedFrameCount = 0
        setBool = false
        canProceed = false
        isFrameCaptured = false
        facex = 0
        facex1 = 0
        imageAnalysis = null
        framesArray.clear()
        loadingTextHandler = null
        // Stops the loading text loop before dropping its runnable.
        loadingTextRunnable?.let { loadingHandler?.removeCallbacks(it) }
        loadingTextRunnable = null
        modelFilePathField = ""
        ovalPointCount = 0
        singleReverse = false
        ovalFace = null
        // previewSize null makes startCamera pick the resolution again; startCamera(future) reads
        // it with !!.
        previewSize = null
        lastFrameTimestamp = 0L
        lastFrameScore = 0.0
    }

    // Sends the next frame for checking when a face crop exists, the session is not proceeding and
    // the fragment is not paused. A single local face goes to the local kit on the Default
    // dispatcher; other cases go to the ML socket when it is connected. When it is not, a
    // reconnect is tried only with reconnect enabled, no false result and a network with internet;
    // otherwise the lack of internet is logged.
    fun sendProofToServer() {
        // isPaused is set in onPause and cleared in onResume, so no proof is sent while the
        // fragment is paused.
        if (faceImage != null && !isProceed && !isPaused) {
            if (hasSingleLocalFace()) {// check for single face local and send req
                if (documentImage != null && !isProceed && !isPaused && LocalKitReflectHelper.kitInstance != null) {
                    SPUtils.printLog(TAG, "sendProofToLocalKit")
                    disableMessageSending = true
                    lifecycleScope.launch(Dispatchers.Default) {
                        sendProofToLocalKit()
                    }
                }
            } else {

                if (AutoCaptureSocketConnectionHandler.isConnected) {
                    SPUtils.printLog(TAG, "sendProofToML")
                    disableMessageSending = true
                    lifecycleScope.launch(Dispatchers.Default) {
                        sendProofToML()
                    }
                } else if (AutoCaptureSocketConnectionHandler.isReconnectEnabled) {
                    if (!resultFalse && SPUtils.isNetworkAvailable(requireActivity()) && SPUtils.doesNetworkHasInternet()) {
                        AutoCaptureSocketConnectionHandler.connect()
                        return
                    }
                    SPUtils.printLog(TAG, "no internet availble")
                }
            }
        }
    }

    fun startFlipAnimation() {
        // flipView comes from the binding unless another was provided; the animation hides after 7
        // seconds through a new main-looper handler.
        if (binding.flipViewProvided == false)
            flipView = binding.spLottieFlipAnimation
        flipView.setAnimation("back_side_animation.json")
        handler = Handler(Looper.getMainLooper())
        flipView.visibility = View.VISIBLE
        flipView.playAnimation()
        handler?.postDelayed({ flipView.visibility = View.GONE }, 7000L)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Builds the view: observes network errors with a snackbar whose action finishes the
        // activity when still offline or retries the upload, wires help to reset and pop two
        // screens, and lets resultLiveData lay the screen out.
        super.onCreateView(inflater, container, savedInstanceState)

        SPUtils.printLog(TAG, "LifeCycle: onCreateView: ${hashCode()}")

        SPUtils.preserveOnDeviceLogs(viewModel, "camera screen displayed")

        viewModel.isNetworkError.observe(viewLifecycleOwner) { isNetworkError ->
            if (isNetworkError == true) {
                val snackBar = LocalKitUtils.createSnackBar(requireContext(), binding.root, resources.getString(R.string.network_error))
                snackBar.setAction(resources.getString(com.sp.shuftipro_sdk.R.string.okay)) {
                    viewModel.isNetworkError.value = false
                    snackBar.dismiss()
                    if (!SPUtils.isNetworkAvailable(requireContext())) {
                        requireActivity().finish()
                    } else {
                        uploadProof()
                    }
                }
                snackBar.show()
            }
        }

        binding.ivHelp.setSafeOnClickListener(1000) {
            viewModel.resetState()
            // Two pops leave this screen and the one before it.
            findNavController().popBackStack()
            findNavController().popBackStack()
        }
        // The consent sheet's state (null: not yet, true: shown, false: done) lays the screen out.
        viewModel.resultLiveData.observe(viewLifecycleOwner, CreateViewStateCallback(this))
        return binding.root
    }

    override fun onDestroy() {
        // resetState runs both before and after releasing; the unbind is posted on Main when a
        // provider exists.
        resetState()
        closeSocket("sp_sdk_exit")
        imageAnalysis = null
        snapHelper.attachToRecyclerView(null)
        if (cameraProvider != null) {
            lifecycleScope.launch(Dispatchers.Main) {
                cameraProvider?.unbindAll()
            }
        }
        captureJob?.cancel()
        SPUtils.printLog(TAG, "onDestroy")
        releaseResources()
        SPUtils.printLog(TAG, "LifeCycle: onDestroy: ${hashCode()}")
        resetState()
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Cleanup runs only when navigation has left this fragment; the camera stays bound when
        // the destination is the video recorder.
        val currentDest = findNavController().currentDestination
        if (currentDest == null || currentDest.id != R.id.autoCaptureFragment) {
            closeSocket("sp_sdk_exit")
            imageAnalysis = null
            snapHelper.attachToRecyclerView(null)
            if (cameraProvider != null) {
                val destination = findNavController().currentDestination
                if (destination == null || destination.id != R.id.videoRecordFragment) {
                    lifecycleScope.launch(Dispatchers.Main) {
                        cameraProvider?.unbindAll()
                    }
                }
            }
            captureJob?.cancel()

            SPUtils.printLog(TAG, "onDestroyView")
            releaseResources()
            SPUtils.printLog(TAG, "LifeCycle: onDestroyView: ${hashCode()}")
        }
        // resetState runs on every view destruction.
        resetState()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Stops sendProofToServer until onResume.
        isPaused = true
        SPUtils.printLog(TAG, "onPause")
    }

    // The error text of the shown layout, as setCameraLayout picks it.
    private val errorTextView: TextView get() = errorText
    private lateinit var linearLayout: LinearLayout

    private var frameDelaySeconds: Double = 0.0 // Delay between the last two analyzed frames

    /**
     * ERROR HANDLING VARIABLES
     * These manage the state of error messages displayed to the user.
     */

    /**
     * Handles and displays various validation errors for both document and face scanning modes.
     * Translates detection error codes into UI messages.
     */
    fun updateErrorMessage(errorMessage: String, previousError: String) {
        // A map of standard error codes to their corresponding language phrase IDs for faces.
        fun getFaceErrorMessage(code: String): String? {
            return when (code) {
                "keep_your_face_still_for_a_second" -> "1799"
                "closed_eye" -> "3138"
                "face_hidden", "face_not_real", "face_not_in_oval" -> "2371"
                "hold_still" -> "3683"
                "face_too_far" -> "2373"
                "face_forward" -> "2796"
                "face_not_clear", "blurred_face" -> "2372"
                "angle_issue" -> "2374"
                else -> null
            }
        }

        // Acts only when the code differs from the last one and errors are not suppressed;
        // faceMessage is updated on every call. Example: face_too_far twice in a row shows once. A
        // shown banner fades in over 250 ms after 20 ms.
        if (errorMessage != previousError && !errorsSuppressed) {
            errorLayout.visibility = View.VISIBLE

            if (activity != null && errorMessage.isNotEmpty()) {
                // Visual feedback animation for the error banner.
                val breathe = AlphaAnimation(0.0f, 1.0f).apply {
                    duration = 250
                    startOffset = 20
                    repeatMode = Animation.REVERSE
                }
                errorLayout.startAnimation(breathe)

                // Logic for "face" authentication mode.
                if (viewModel.currentServiceLiveData.value == "face") {
                    // With a single local face the raw code is shown, except face_too_far, which
                    // gets a fixed English text.
                    if (hasSingleLocalFace()) {
                        errorTextView.text = if (errorMessage == "face_too_far") {
                            "Move closer and position face in oval"
                        } else {
                            errorMessage
                        }
                    } else {
                        // Otherwise, translate the face error code into a localized phrase; unknown codes hide the banner.
                        val phraseId = getFaceErrorMessage(errorMessage)
                        if (phraseId != null) {
                            errorTextView.text = SPUtils.fetchPhraseAgainstID(viewModel.phraseList, phraseId)
                        } else {
                            errorLayout.visibility = View.GONE
                        }
                    }
                } else { // Logic for "document" scanning mode.
                    // Document codes map to phrases; BACK_SIDE and FRONT_SIDE come from
                    // showDocumentSideError and put the type in {0}. Unknown codes hide the
                    // banner.
                    when (errorMessage) {
                        "blurred_document" -> {
                            errorTextView.text = SPUtils.fetchPhraseAgainstID(viewModel.phraseList, "2368")
                            // A blurred document also refocuses on the frame centre.
                            focusOnMainViewCenter()
                        }
                        "side_touching" -> {
                            errorTextView.text = SPUtils.fetchPhraseAgainstID(viewModel.phraseList, "2365")
                        }
                        "document_too_far" -> {
                            errorTextView.text = SPUtils.fetchPhraseAgainstID(viewModel.phraseList, "2367")
                        }
                        "BACK_SIDE" -> { // Message telling the user to flip the document.
                            errorTextView.text = SPUtils.fetchPhraseAgainstID(viewModel.phraseList, "1313").replace("{0}", viewModel.currentServiceName)
                        }

                        "FRONT_SIDE" -> { // Message telling the user to flip the document.
                            errorTextView.text = SPUtils.fetchPhraseAgainstID(viewModel.phraseList, "1312").replace("{0}", viewModel.currentServiceName)
                        }
                        "corners_missing", "missing_corners" -> {
                            // When is90744SettingWithArabicLanguage holds, a fixed Arabic sentence
                            // replaces phrase 3376.
                            errorTextView.text = if(SPUtils.is90744SettingWithArabicLanguage(viewModel)){"يرجى محاذاة الهوية داخل الاطار"}else{SPUtils.fetchPhraseAgainstID(viewModel.phraseList, "3376")}
                        }
                        else -> errorLayout.visibility = View.GONE
                    }
                }
            }
        }
        faceMessage = errorMessage
    }

    override fun onResume() {
        // Clears the per-frame flags; auto capture is re-enabled while captureJob exists and was
        // not cancelled, a job that already finished included.
        super.onResume()
        // Reset key state variables when the fragment is on screen.
        capturing = false
        faceDetectedFlag = false
        // If the capture job was running, set flag to auto-restart it if needed.
        val wasJobRunning = captureJob?.isCancelled == false
        if (wasJobRunning) {
            isAutoCaptureEnabled = true
        }
        isPaused = false
        SPUtils.printLog(TAG, "onResume")
    }

    /**
     * Adds an entry to the history array, maintaining a max size of 15.
     */
    fun addToFrameHistory(loginId: String) {
        // Example: with 15 entries, a 16th first removes the oldest, so the list stays at 15.
        if (autoCaptureArray.size >= 15) {
            autoCaptureArray.removeAt(0) // Remove the oldest
        }
        autoCaptureArray.add(loginId) // Add the newest
    }

    fun updateTimerTextSize(valueAnimator: ValueAnimator) {
        SPUtils.printLog(TAG, "move closer $valueAnimator")
        // The animator's value goes to the textSize setter, which reads it as sp.
        tvAutoCaptureTimer.textSize = valueAnimator.animatedValue as Float
    }

    /**
     * Finds the frame with the highest quality score from the capturedFramesMap.
     * Updates the bestBitmap variable.
     */
    fun pickBestFrame() {
        // maxByOrNull keeps the first of equal scores in the map's iteration order, and an empty
        // map leaves bestBitmap as it was. The best frame is shown, the oval and button are reset,
        // and captureReady is set.
        for ((_, value) in capturedFramesMap) {
            SPUtils.printLog(TAG, value.toString())
        }

        val bestEntry = capturedFramesMap.maxByOrNull { it.value }

        bestEntry?.key?.let { bestFrameBitmap ->
            bestBitmap = bestFrameBitmap
        }

        // Once a best frame is selected, pass it to the next step in the verification flow.
        if (bestBitmap != null) {
           onImageCaptured(bestBitmap!!)
        }
        // Update UI to signal that capture is complete.
        mainView.setBackgroundResource(R.drawable.sp_yellow_oval)
        binding.captureButton.setBackgroundResource(R.drawable.sp_capture_icon)
        captureReady = true
    }

    /**
     * Called for each frame from the camera.
     * Its primary job is to launch the detection logic on a background thread.
     */
    fun analyzeFrame(image: ImageProxy) {

        // Example: frames at 1000 ms and 1250 ms give a delay of 0.25 s.
        val currentTimeMillis = System.currentTimeMillis()
        if (startTimeMillis != 0L) { // Avoid calculating delay for the very first frame
            frameDelaySeconds = (currentTimeMillis - startTimeMillis) / 1000.0
            SPUtils.printLog(TAG, "FrameDelay: Delay between frames: $frameDelaySeconds sec")
        }
        startTimeMillis = currentTimeMillis // Set start time for the next delay calculation

        SPUtils.printLog(TAG,"imageAnalysis Frame")
        // Launch the potentially heavy processing on a background thread to keep the UI smooth.
        lifecycleScope.launch(Dispatchers.IO) {
            analyzeFrameCoroutine(image)
        }
    }

    private val mediaActionSound = MediaActionSound()

    //region Camera config
    fun startCamera(cameraProviderFuture: ListenableFuture<ProcessCameraProvider>) {
        // Binds preview and analysis when the provider is ready: front camera for face and
        // consent, back for every other step. previewSize must be set, as startCamera() does.
        // Existing bindings are dropped first; a bind failure is logged, and camera keeps its
        // earlier value.
        cameraProviderFuture.addListener({
            // Used to bind the lifecycle of cameras to the lifecycle owner
            cameraProvider = cameraProviderFuture.get()
            // Preview use case
            val preview = Preview.Builder().setTargetResolution(previewSize!!).build()

            // Attach the viewfinder's surface provider to preview use case
            preview.setSurfaceProvider(binding.surfaceView.surfaceProvider)

            val started = viewModel.currentServiceLiveData.value
            val cameraSelector = when (started) {
                "face", "consent" -> CameraSelector.DEFAULT_FRONT_CAMERA
                else -> CameraSelector.DEFAULT_BACK_CAMERA
            }

            try {
                cameraProvider!!.unbindAll()
                camera = cameraProvider!!.bindToLifecycle(
                    this@AutoCaptureFragment, cameraSelector, imageAnalysis, preview
                )
                camera?.cameraInfo?.cameraState?.observe(this@AutoCaptureFragment) { state ->
                    SPUtils.printLog(TAG, "camera state: ${state.type}")
                }

            } catch (e: Exception) {
                e.printStackTrace()

                SPUtils.printLog(TAG, "camera exception $e")

            }

            // Afterwards it logs zoom changes and records the lens facing and whether any USB
            // device is attached in cameraInfoJson.
            camera?.cameraInfo?.let {
                lifecycleScope.launch {
                    it.zoomState.observe(this@AutoCaptureFragment) { zoomState ->
                        SPUtils.printLog(TAG, "zoom ratio: ${zoomState.zoomRatio}")
                    }
                }

                val camera2CameraInfo = Camera2CameraInfo.from(it)
                val lensFacing =
                    camera2CameraInfo.getCameraCharacteristic(CameraCharacteristics.LENS_FACING)
                SPUtils.printLog(TAG, "lens_facing: $lensFacing")

                val lensFacingArr: String = when (lensFacing) {
                    CameraCharacteristics.LENS_FACING_BACK -> "back"
                    CameraCharacteristics.LENS_FACING_FRONT -> "front"
                    CameraCharacteristics.LENS_FACING_EXTERNAL -> "external"
                    else -> "unknown"
                }

                cameraInfoJson.put("lens_facing", lensFacingArr)
                val usbManager = requireActivity().getSystemService(Context.USB_SERVICE) as UsbManager
                val connectedUsb = usbManager.deviceList.isNotEmpty()
                cameraInfoJson.put("usb_detected", connectedUsb)
                SPUtils.printLog(TAG, "lens_facing: $lensFacingArr")

            }

        }, ContextCompat.getMainExecutor(requireContext()))
    }

    //endregion

    //region Kotlin extension
    private fun JSONObject.keyExistAndNotEmpty(key: String): Boolean {
        return SPUtils.keyExistAndNotEmpty(this, key)
    }

    //endregion

    private fun observeFaceTypeReplyFromSocket(resp: String?) {

        handleSocketReply(resp!!, faceMessage)

    }

    fun setMainViewHeight(valueAnimator: ValueAnimator) {
        val newHeight = valueAnimator.animatedValue as Int
        val layoutParams = mainView.layoutParams
        layoutParams.height = newHeight
        mainView.layoutParams = layoutParams
    }

    fun setMainViewWidth(valueAnimator: ValueAnimator) {
        val newWidth = valueAnimator.animatedValue as Int
        val layoutParams = mainView.layoutParams
        layoutParams.width = newWidth
        mainView.layoutParams = layoutParams
    }

    /**
     * Only the first front camera that has a stream configuration map decides the result. It
     * returns false when there is no front camera or when CameraAccessException is thrown.
     */
    private fun isCameraSizeSupported(activity: FragmentActivity, requiredSize: Size): Boolean {
        // Example: a required 1080 by 1920 is found when the camera lists 1920 by 1080.
        val cameraManager = activity.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        try {
            for (cameraId in cameraManager.cameraIdList) {
                val characteristics = cameraManager.getCameraCharacteristics(cameraId)
                val lensFacing = characteristics.get(CameraCharacteristics.LENS_FACING)

                if (lensFacing == CameraCharacteristics.LENS_FACING_FRONT) {
                    val map =
                        characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)
                    if (map != null) {
                        val sizes = map.getOutputSizes(ImageFormat.YUV_420_888)

                        // Log available sizes for debugging
                        for (size in sizes) {
                            SPUtils.printLog("CameraX", "Supported size: ${size.width} x ${size.height}")
                        }

                        // Compare against the required size with width and height swapped
                        return sizes.contains(Size(requiredSize.height, requiredSize.width))
                    }
                }
            }
        } catch (e: CameraAccessException) {
            SPUtils.printLog("CameraX", e.message ?: "Unknown CameraAccessException")
        }
        return false
    }

    // Tap focus: with inDoc false every event focuses at its point; otherwise only ACTION_DOWN
    // counts, focusing at the point inside mainView or at mainView's centre outside it. The view's
    // own touch handling gives the return value.
    fun handleTouch(view: View, event: MotionEvent): Boolean {
        view.performClick()

        if (binding.inDoc == false) {
            handleTapAt(event.x, event.y)
        } else {
            if (event.action == MotionEvent.ACTION_DOWN) {
                // Get the touch point coordinates
                val touchX = event.x
                val touchY = event.y

                // Check if the touch is inside the mainView
                val viewLeft = mainView.x
                val viewRight = viewLeft + mainView.width
                val viewTop = mainView.y
                val viewBottom = viewTop + mainView.height

                // Check if the touch point is within the view's bounds
                if (touchX >= viewLeft && touchX <= viewRight && touchY >= viewTop && touchY <= viewBottom) {
                    // Handle the touch event
                    handleTapAt(event.x, event.y)
                } else {
                    // Touch was outside the view
                    handleTapOutside()
                }
            }
        }

        return view.onTouchEvent(event)
    }

    // Shows bestBitmap through setImageAfterCapture when it is set and resets the capture icon;
    // the last launch only logs.
    private fun showCapturedImage() {

            SPUtils.printLog(TAG, "before show image")

            if (bestBitmap != null) {
                showImage(bestBitmap!!)

            }
            binding.apply {

                icon.setBackgroundResource(R.drawable.sp_capture_icon)

            }

            lifecycleScope.launch(Dispatchers.Main) {
                SPUtils.printLog(TAG, "after show image")
            }

    }

    // Packs a YUV_420_888 image into NV21: the full Y plane, then one V and one U byte per 2 by 2
    // block, V first. Example: 640 by 480 gives 307200 Y bytes and 153600 chroma bytes, 460800 in
    // all. Reads past a buffer's limit write 0, and the chroma indices use the U plane's strides
    // for both planes.
    private fun toYuvImage(image: Image): YuvImage {
        if (image.format != ImageFormat.YUV_420_888) {
            throw  IllegalArgumentException("Invalid image format");
        }
        val width = image.width
        val height = image.height

        // Y plane (0) non-interleaved => stride == 1; U/V plane interleaved => stride == 2
        val yPlane = image.planes[0]
        val uPlane = image.planes[1]
        val vPlane = image.planes[2]

        val nv21 = ByteArray(width * height * 3 / 2)
        // Fill the buffer with Y-U-V
        val yBuffer = yPlane.buffer.apply { rewind() }
        val uBuffer = uPlane.buffer.apply { rewind() }
        val vBuffer = vPlane.buffer.apply { rewind() }

        // Populate y byte array
        var pos = 0
        var rowStride = yPlane.rowStride
        var pixelStride = yPlane.pixelStride
        for (row in 0 until height) {
            val yPosOffset = row * rowStride;
            for (col in 0 until width) {
                val bufferIndex = yPosOffset + col * pixelStride

                nv21[pos++] =
                    if (bufferIndex < yBuffer.limit()) yBuffer[bufferIndex] else 0 // condition to avoid IndexOutOfBoundsException
            }
        }
        // Populate uv byte array
        rowStride = uPlane.rowStride;
        pixelStride = uPlane.pixelStride;
        for (row in 0 until height / 2) {
            for (col in 0 until width / 2) {
                val bufferIndex = col * pixelStride + row * rowStride
                val v: Byte = if (bufferIndex < vBuffer.limit()) vBuffer[bufferIndex] else 0
                val u: Byte = if (bufferIndex < uBuffer.limit()) uBuffer[bufferIndex] else 0
                nv21[pos++] = v
                nv21[pos++] = u
            }
        }

        return YuvImage(nv21, ImageFormat.NV21, width, height, null)

    }

    // Hides the hints and closes the ML socket with status 1000, the websocket normal-closure
    // code, and the reason text.
    fun closeSocket(reason: String) {
        binding.apply {
            faces.setShowHint(false)
            faceLayout.setShowHint(false)
        }

        AutoCaptureSocketConnectionHandler.socket?.close(1000, reason)
    }

    //region extension

    private fun isUsaDocument(response: JSONObject): Boolean {
        // True when valid_mrz or response.predictions.country_code contains USA; missing keys give
        // false.
        return (response.keyExistAndNotEmpty("valid_mrz") && response.get("valid_mrz").toString()
            .contains("USA")) || (response.has("response") && response.getJSONObject("response").has(
            "predictions"
        ) && response.getJSONObject("response").getJSONObject("predictions").has("country_code") && response.getJSONObject(
            "response"
        ).getJSONObject("predictions").get("country_code").toString().contains("USA"))
    }

    //endregion

    // Members the screen calls whose bodies stand in the helper files beside it.
    private suspend fun onLargeOvalMiss(fragment: AutoCaptureFragment) = fragment.checkLargeOvalMiss()

    private suspend fun onFaceGood(fragment: AutoCaptureFragment) = fragment.checkKeepFaceStill()

    private suspend fun onFaceNotAccepted(fragment: AutoCaptureFragment) = fragment.checkFaceTooFarAndAnimate()

    private fun showHoldStillTextJob(clear: Boolean) = HoldStillTextTask(clear, this).run()

    private fun analyzeImage(fragment: AutoCaptureFragment, image: ImageProxy) = fragment.analyzeFrame(image)

    private fun analyzeFrameCoroutine(image: ImageProxy) = FrameAnalysisTask(this, image).run()

    private fun bindCameraUseCases(fragment: AutoCaptureFragment, future: ListenableFuture<ProcessCameraProvider>) =
        fragment.startCamera(future)

    // Lays the camera screen out again: state reset, sockets, the camera (prepareCameraSession).
    private fun setupCamera(multiCapture: Boolean) = setCameraLayout(multiCapture)

    private fun handlePreviewTouch(fragment: AutoCaptureFragment, view: View, event: MotionEvent) =
        fragment.handleTouch(view, event)

    private fun handleTapAt(x: Float, y: Float) = focusAt(x, y)

    private fun handleTapOutside() = focusOnMainViewCenter()

    private fun isSupportedResolution(activity: FragmentActivity, size: Size) = isCameraSizeSupported(activity, size)

    private fun toYuvImageFast(image: Image) = toYuvImage(image)

    // States: 1 yellow before a result, 2 green after an accept, 3 red after a decline.
    private fun updateScanState(state: Int) = changeOverlayColor(state)

    // The colour ints are boxed in Ref.IntRef, the form changeAutoCaptureOverlayColor takes.
    private fun applyOverlayColor(fragment: AutoCaptureFragment, drawableId: Int, strokeColor: Int) =
        fragment.changeAutoCaptureOverlayColor(Ref.IntRef().apply { element = drawableId }, Ref.IntRef().apply { element = strokeColor })

    private fun cropBitmap(bitmap: Bitmap) = cropToMainView(bitmap)

    private fun showImage(bitmap: Bitmap) = setImageAfterCapture(bitmap)

    // The frame service's answers go to the face reply handler.
    private fun socketResponseListener(): (Any?) -> Unit = { reply -> observeFaceTypeReplyFromSocket(reply?.toString()) }

    // Hands the camera's frames to the analysis again after it was stopped.
    private fun restartImageAnalysis() {
        // Sets the same analyzer as startCamera on the current ImageAnalysis; nothing happens when
        // it is null.
        imageAnalysis?.setAnalyzer(ContextCompat.getMainExecutor(requireContext())) { image ->
            analyzeImage(this, image)
        }
    }

    // The camera-mode selector's choice. This screen captures images; video and the folder hand
    // over to the video and upload screens, as the selector's tab callback does.
    private var captureQuality: Quality = Quality.HIGHEST
    // Mode chosen in the selector; bindUseCase passes its name to the tab callback.
    private var currentCameraMode = CaptureMode.IMAGE

    private fun bindUseCase() =
        TabSelectCallback(CaptureMode.VIDEO.name, this, CaptureMode.IMAGE.name, "")(0, currentCameraMode.name)

    private fun openFolder() = TabSelectCallback("", this, "", "folder")(0, "folder")

    private fun sensorCollectorListener() = SensorStatusCallback(this)

    private fun releaseBitmap(bitmap: Bitmap?) = recycleBitmap(bitmap)

    // Runs the countdown in a child scope, so the call returns only when it ends.
    private suspend fun autoCaptureTimer(overlayShown: Ref.BooleanRef, lastAutoFocusTick: Ref.IntRef) =
        coroutineScope { runAutoCaptureTimer(this, overlayShown, lastAutoFocusTick) }

    // Forwards to the history kept at most 15 entries long.
    fun addToFrameHistory(fragment: AutoCaptureFragment, entry: String) = fragment.addToFrameHistory(entry)

    private fun resizeFaceOval(width: Int, height: Int) = animateFaceOval(width, height)

    // The local kit is used when the app ships it: LocalKitReflectHelper finds it by class name.
    private fun isLocalKitEnabled() =
        runCatching { Class.forName("com.example.shufti_offline_kit.LocalKitSocketConnectionHandler") }.isSuccess

    // The frame analysis is ready once the local kit or the frame socket is connected.
    private fun isModelLoaded() = LocalKitReflectHelper.kitInstance != null || isSocketConnected

    private fun logEvent(message: String) = SPUtils.printLog(TAG, message)

    // The selfie is the best of the accepted frames.
    private fun captureSelfie() = pickBestFrame()

    // A frame goes to the ML socket; its answers decide when the capture is done.
    private fun autoCapture() = sendProofToServer()

    private fun onImageCaptured(bitmap: Bitmap) = showImage(bitmap)

    // previousError is not passed on.
    private fun handleSocketReply(reply: String, previousError: String) = handleSocketMessage(reply)

    // A declined document shows its error_key; a frame of the other side shows the side it needs.
    private fun showDocumentError(errorKey: String) = updateErrorMessage(errorKey, faceMessage)

    // Passes FRONT_SIDE or BACK_SIDE as the code, which updateErrorMessage maps to a flip message.
    private fun showDocumentSideError() = updateErrorMessage(currentSide, faceMessage)

    // Builds the preview and analysis use cases, binds them and sets up tap-to-focus.
    private fun prepareCameraSession() {
        startCamera()
        tapToFocus()
    }

    // The capture steps are the dots under the preview.
    private fun updateCaptureStep(step: Int) = selectDot(step)

    fun setCaptureStage(stage: Int) = updateCaptureStep(stage)

    private fun updateCameraLayout(visible: Boolean) {
        // Starts the layout loop only when visible is true.
        if (visible) lifecycleScope.launch { setCameraLayoutLoop() }
    }

    private fun updateOvalStroke(state: Int) = changeOverlayColor(state)

    fun cropDocumentFrame(bitmap: Bitmap) = cropToMainView(bitmap)

    private suspend fun consentCameraMainJob() = consentCameraJob()

    // Sets the oval's size at once; animateFaceOval is the animated form.
    private fun resizeOval(width: Int, height: Int) {
        // Unlike animateFaceOval there is no animation and no overlay resize; mainView must
        // already be set.
        mainView.layoutParams = mainView.layoutParams.apply {
            this.width = width
            this.height = height
        }
    }
}
