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
import com.sp.shuftipro_sdk.R_2
import com.sp.shuftipro_sdk.adapters.SliderAdapter
import com.sp.shuftipro_sdk.base.BaseFragment
import com.sp.shuftipro_sdk.databinding.FragmentAutoCaptureBinding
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

class AutoCaptureFragment : BaseFragment() {

    // ===== Variables =====
    private lateinit var dotsLayout: LinearLayout
    private lateinit var dots: Array<ImageView>
    private val snapHelper = LinearSnapHelper()
    private var isCameraReady: Boolean = true
    private var currentPage = 0
    var capturedImageBytes: ByteArray? = null
    var isCameraModeHidden = false
    var additionalProofPath = ""
    private var cameraProvider: ProcessCameraProvider? = null
    var isFlashOn = false
    private var isMotionDetected = false
    private var additionalProofMetadata = ""
    private var consecutiveGoodFrames = 0
    var isFrameResultSet = false
    var frontImageBase64: String? = null
    var faceDetectedFlag = false
    private var timerSeconds = 60
    var errorsSuppressed = false
    private var isBlurred = false
    private var isFaceDetected: Boolean = false
    var isAutoCaptureEnabled = true
    var phraseId = ""
    var previewSize: Size? = null
    var ekycEnabled = false
    var reqResponse: JSONObject? = null
    private var captureRequested = false
    private var acceptedFrameCount = 0
    private val cameraInfoJson = JSONObject()
    var lastZoomLevel = 0

    private var loadingHandler: Handler? = null
    private var initialized = false
    private var currentSide: String = "FRONT_SIDE"
    private var acceptedDocumentCount = 0
    var frontSideJson: JSONObject? = null
    var capturing = false
    var bestBitmap: Bitmap? = null
    var isCameraBound = false
    var ovalWidth: Int = 0
    private var documentType: String? = null
    var faceScore: Double = 0.0
    private var largeOvalMissCount = 0
    private var retryCount = 0
    private lateinit var lottieView: LottieAnimationView
    private var isSocketConnected = false
    var isFrameAnalyzed = false
    private var faceTooFarReported = false
    private var loadingTextRunnable: Runnable? = null
    private var frameIndex = 0
    private val autoCaptureArray = ArrayList<Any>()
    private var overlayBitmap: Bitmap? = null
    private val capturedFramesMap = HashMap<Bitmap?, Double>()
    private var isLocked = false
    var messageText = ""
    private var captureJob: Job? = null
    private var attemptCount = 0
    var additionalAutoCapture = "0"
    private val documentTypes = arrayOf(
        "id_card",
        "passport",
        "driving_license",
        "credit_or_debit_card"
    )
    private var backBitmap: Bitmap? = null
    var autoCaptureMode = "0"
    private lateinit var sliderAdapter: SliderAdapter
    private var holdStillText = "Hold Still"
    private var completeFrame: Bitmap? = null
    lateinit var viewPager: RecyclerView
    private var startTimeMillis: Long = 0L
    var uiHandler: Handler? = null
    private var faceBitmap: Bitmap? = null
    private var croppedBitmap: Bitmap? = null
    var camera: Camera? = null
    var frontBitmap: Bitmap? = null
    private var faceMessage = ""
    private var errorMessage = ""
    private lateinit var tvAutoCaptureTimer: TextView
    private var ovalHeight: Int = 0
    val shutterSound = MediaActionSound()
    private var imageAnalysis: ImageAnalysis? = null
    private var isFrontSide = false
    private var backSides: JSONObject? = null
    private var outputStream: ByteArrayOutputStream? = null
    var backSideJson: JSONObject? = null
    var ekycProofJson: JSONObject? = null
    var isErrorReportEnabled = false

    /**
     * Scoped to the activity, so every fragment of that activity shares this view model;
     * requireActivity() throws if this runs before the fragment is attached.
     */
    val mainViewModel: MainViewModel by lazy {
        ViewModelProvider(requireActivity()).get(MainViewModel::class.java)
    }

    /**
     * Inflated on first access with no parent, so any earlier use of binding, including from the
     * back callback, creates the views at that point.
     */
    val binding: FragmentAutoCaptureBinding by lazy {
        DataBindingUtil.inflate(
            layoutInflater,
            R_2.layout.fragment_auto_capture,
            null,
            false
        )
    }
    private lateinit var errorLayout: ConstraintLayout
    private lateinit var errorText: TextView
    private lateinit var mainView: View


    //<editor-fold desc="Back Press Callback">
    private val backPressCallBack = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (isAdded) {
                // The checks run in priority order, and only the first matching state is handled
                // on each back press.
                if (binding.capturePreviewLayout.cancelLiveData == true)
                    mainViewModel.questionnaireLiveData.postValue(true)
                else if (binding.isTorchAvailable == true) {
                    hideZoomView()
                } else if (mainViewModel.uploadProgressLiveData.value == true)
                    mainViewModel.questionnaireLiveData.postValue(true)
                else {
                    // Only false takes this branch. It resets the flow to the front side and drops
                    // both captured sides before the camera layout is restored.
                    if (binding.isFlashOn == false) {
                        currentSide = "FRONT_SIDE"
                        frontImageBase64 = ""
                        frontBitmap = null
                        additionalProofPath = ""
                        backBitmap = null
                        isCameraModeHidden = false
                        setCameraLayout(false, !isCameraModeHidden)
                        if (!mainViewModel.proofRequired)
                            SPUtils.showHideDrawables(binding.tvSupportedType, true)
                        if (!DataClass.isUserSentCountryInRequestObject())
                            SPUtils.showHideDrawables(binding.tvFlag, true)
                    } else {
                        if (mainViewModel.serviceCompleted && mainViewModel.currentServiceLiveData.value == "address") {
                            mainViewModel.serviceCompleted = false
                            NsServiceSocketConnectionHandler.socket?.disconnect()
                            NsServiceSocketConnectionHandler.socket?.close()
                            findNavController().navigateUp()
                        } else {
                            if (findNavController().currentBackStackEntry?.destination?.label != null) {
                                val currentLabel =
                                    findNavController().currentBackStackEntry?.destination?.label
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
                                // A label in the flow list always raises the questionnaire. Any
                                // other label disconnects and closes the socket and then navigates
                                // up.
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
                                // With no labelled destination there is nothing to navigate up to,
                                // so the questionnaire is shown instead.
                                mainViewModel.questionnaireLiveData.postValue(true)
                            }
                        }
                    }
                }
            }
        }
    }

    //</editor-fold>

    private fun animateTextSizeIncrease(targetSize: Float) {
        // Stays true for the same 1000 ms as the animation, so capture is held off while the text
        // grows.
        capturing = true
        tvAutoCaptureTimer.visibility = View.VISIBLE
        val animator = ValueAnimator.ofFloat(tvAutoCaptureTimer.textSize, targetSize)
        animator.duration = 1000L
        animator.interpolator = AccelerateDecelerateInterpolator()
        // textSize is in pixels, so the animated value is applied as pixels too; any other unit
        // would scale it a second time.
        animator.addUpdateListener { animation ->
            tvAutoCaptureTimer.setTextSize(TypedValue.COMPLEX_UNIT_PX, animation.animatedValue as Float)
        }
        animator.start()
        lifecycleScope.launch {
            delay(1000L)
            capturing = false
        }
    }

    /**
     * Counts up once a second, and the job stops after the display reaches timerSeconds. With 60,
     * it shows "1" through "60" and finishes about 60 s later.
     */
    private fun autoCaptureTimer() {
        var secondsElapsed = 1
        var timerFinished = false
        // Kept in captureJob so it can be cancelled early; lifecycleScope also cancels it when the
        // lifecycle is destroyed.
        captureJob = lifecycleScope.launch {
            while (!timerFinished) {
                tvAutoCaptureTimer.text = secondsElapsed.toString()
                delay(1000L)
                secondsElapsed++
                if (secondsElapsed > timerSeconds) timerFinished = true
            }
        }
        messageText = ""
    }

    private fun configureMLSocket() {
        if (isLocalKitEnabled()) {
            configureLocalKit()
        } else {
            AutoCaptureSocketConnectionHandler.connect(mainViewModel, lifecycleScope) {
                isSocketConnected = true
            }
        }
    }

    private fun configureLocalKit() {
        // The local kit is only loaded once
        if (LocalKitReflectHelper.localKit == null) {
            LocalKitReflectHelper.initialize(requireActivity(), lifecycleScope) {
                initialized = true
            }
        }
    }

    private suspend fun decreaseFaceOvalSize() {
        // Frames and counts gathered at the old oval size are dropped, so scoring starts again at
        // the new size.
        capturedFramesMap.clear()
        acceptedFrameCount = 0
        consecutiveGoodFrames = 0
        if (faceTooFarReported) {
            resizeFaceOval(ovalWidth, ovalHeight)
            updateOvalStroke(3)
            faceTooFarReported = false
            // Suspends the caller for one second after the resize before the event is logged.
            delay(1000L)
            logEvent("Face oval Decrease")
        }
        // While locked, analysis is left stopped.
        if (!isLocked) {
            restartImageAnalysis()
        }
        // Launched on the main dispatcher so the view is touched on the UI thread, whatever
        // context the caller resumes on.
        lifecycleScope.launch(Dispatchers.Main) {
            tvAutoCaptureTimer.visibility = View.GONE
        }
    }

    private fun enableDisableCaptureButton(enabled: Boolean) {
        binding.btnCapture.isEnabled = enabled
        binding.isCaptureEnabled = enabled
    }

    private fun handleDocPostDetection() {
        for (entry in capturedFramesMap.entries) {
            SPUtils.printLog(TAG, entry.value.toString())
        }
        // Keep the frame with the highest score
        val bestEntry = capturedFramesMap.entries.maxByOrNull { it.value }
        bestEntry?.key?.let { bestBitmap = it }
        if (isCameraReady) {
            isCameraReady = false
        }
        // The button comes back 500 ms later on the main looper, not at once.
        Handler(Looper.getMainLooper()).postDelayed({
            enableDisableCaptureButton(true)
        }, 500L)
    }
}
