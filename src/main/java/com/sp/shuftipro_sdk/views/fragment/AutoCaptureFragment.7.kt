package com.sp.shuftipro_sdk.views.fragment

import android.view.View
import android.widget.TextView
import androidx.camera.video.Quality
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.LottieAnimationView
import com.example.lib_shufti_socket_sdk.shadow.io.socket.client.IO
import com.sp.shuftipro_sdk.R
import com.sp.shuftipro_sdk.base.BaseFragment
import com.sp.shuftipro_sdk.models.AppColors
import com.sp.shuftipro_sdk.models.DataClass
import com.sp.shuftipro_sdk.utilities.CameraModeSelector
import com.sp.shuftipro_sdk.utilities.NsServiceSocketConnectionHandler
import com.sp.shuftipro_sdk.utilities.SPUtils
import com.sp.shuftipro_sdk.utilities.SensorCollector
import com.sp.shuftipro_sdk.utilities.SocketIOManager
import java.net.URISyntaxException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import org.json.JSONObject

/**
 * Capture screen for the face and document steps. setCameraLayout resets per-session state and may
 * be called again when returning from captured images.
 */
class AutoCaptureFragment : BaseFragment() {

    lateinit var mainView: View
    lateinit var errorLayout: ConstraintLayout
    var isFlashOn = false
    var isCameraReady = false
    var isCameraBound = false
    var isErrorReportEnabled = false
    var isAutoCaptureEnabled = false
    var isCaptureReady = false
    var captureRequested: Boolean = false
    var acceptedDocumentCount = 0
    var currentSide: String? = null
    var isFaceMode: Boolean = false
    var capturing = false
    var captureJob: Job? = null
    var startTimeMillis: Long = 0
    var faceScore: Double = 0.0
    var isCameraModeHidden: Boolean = false
    var timerSeconds: Int = 60
    var captureReady = false
    var isLocked = false
    var faceMessage: String = ""
    var faceTooFarReported = false

    var isFrameResultSet: Boolean = false
    val capturedFramesMap = hashMapOf<Any, Any>()

    var errorsSuppressed = false

    lateinit var metadataJson: JSONObject
    val autoCaptureArray = ArrayList<Any>()

    lateinit var holdStillText: String

    var isMotionDetected = false

    lateinit var flipView: LottieAnimationView
    lateinit var errorText: TextView
    lateinit var tvAutoCaptureTimer: TextView


    fun setCaptureButtonEnabled(enabled: Boolean) {
        // Zoom follows the capture button: it is enabled only while that button is visible, even
        // if enabled is true.
        binding.isZoomEnabled = enabled && binding.ivButtonCapture.visibility == View.VISIBLE
    }

    /**
     * isFromCapturedImages gates the frame-service socket, the instruction/timer start and the
     * capture-mode list; everything else runs on every call.
     */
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

        if (g0()) {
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

            // Face service with active liveness uses phrase 3294 for the hold-still text; every
            // other case uses 3683.
            holdStillText = if (viewModel.serviceType.value == "face" && DataClass.configObject.active_liveness) {
                SPUtils.fetchPhraseAgainstID(viewModel.phrases, "3294")
            } else {
                SPUtils.fetchPhraseAgainstID(viewModel.phrases, "3683")
            }
            autoCaptureArray.clear()
            acceptedDocumentCount = 0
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
            viewModel.setProcessing(false)

        }

        if (viewModel.serviceType.value == "face") {
            lifecycleScope.launch {
                handleViewVisibilityAndDelays()
            }
        }

        configureUiForState()
        // Each branch assigns mainView, errorText, tvAutoCaptureTimer and errorLayout. They are
        // lateinit, so the unconditional reads below need one of these branches to have run.
        if (binding.isFaceMode == true) {
            with(binding.docLayout) {
                viewModel = viewModel
                isLoading = false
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
                viewModel = viewModel
                showHint = false
                this@AutoCaptureFragment.errorText = errorText
                flMain.visibility = View.VISIBLE
                tvAutoCaptureTimer = timerText
                if (DataClass.configObject.active_liveness) {
                    // Under active liveness the timer text is set to 2 sp.
                    tvAutoCaptureTimer.textSize = 2.0f
                }
                this@AutoCaptureFragment.errorLayout = binding.faceLayout.errorLayout
            }
        }
        errorLayout.visibility = View.GONE
        if (::tvAutoCaptureTimer.isInitialized) {
            tvAutoCaptureTimer.visibility = View.GONE
        }

        // Runs after the layouts are bound, so zoom starts disabled whatever the button's
        // visibility.
        setCaptureButtonEnabled(false)
        viewModel.resetState()
        isFaceMode = false
        captureRequested = false
        faceMessage = ""
        isCameraReady = true
        isErrorReportEnabled = false
        errorsSuppressed = false
        isAutoCaptureEnabled = true
        binding.viewModel = viewModel
        binding.handler = this@AutoCaptureFragment
        if (viewModel.documentType == "passport") {
            setConstraintAnchor(
                mainView,
                "1.05"
            )
        }
        if (isFromCapturedImages) {
            // The listener and coroutine scope are stored on the handler before the socket is
            // created, so socket callbacks can reach this fragment.
            if (!DataClass.disableNsFrame) {
                // Open the websocket connection to the frame service
                try {
                    NsServiceSocketConnectionHandler.responseListener =
                        this@AutoCaptureFragment.socketResponseListener()
                    NsServiceSocketConnectionHandler.coroutineScope = lifecycleScope
                    // This interceptor passes every request through unchanged.
                    val client = OkHttpClient.Builder()
                        .addInterceptor { chain -> chain.proceed(chain.request()) }
                        .build()
                    val options = IO.Options()
                    // Websocket only, with no polling transport to fall back to.
                    options.transports = arrayOf("websocket")
                    options.path = "/v1.1"
                    options.webSocketFactory = client
                    val socket = IO.socket("https://ns.service.example/", options)
                    NsServiceSocketConnectionHandler.socket = socket
                    socket?.connect()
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
            // With exactly one local face held for the face step, frame setup and the timer are
            // skipped and only the instruction sheet is shown.
            if (!hasSingleLocalFace()) {
                // isLocked is set on the first pass and is not cleared in this method, so later
                // passes start the auto-capture timer instead of frame setup.
                if (!isLocked) {
                    isLocked = true
                    showInstructionSheet(true)
                    lifecycleScope.launch {
                        startFrameSetup()
                    }
                } else {
                    // The timer coroutine gets shared mutable boxes for the reset flag and the
                    // tick count. Counting starts at 1.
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
                showInstructionSheet(true)
            }

        }
        // Only the face service gets the oval background; document mode alone changes nothing
        // here.
        if (viewModel.serviceType.value == "face" || binding.isDocumentMode == true) {
            if (viewModel.serviceType.value == "face") {
                mainView.setBackgroundResource(R.drawable.sp_yellow_oval)
            }
        }
        lifecycleScope.launch(Dispatchers.Main) {
            setCameraLayoutLoop()
        }
        if (isFromCapturedImages) {
            SPUtils.printLog(TAG, "setUpRecyclerView")


            val stepRecyclerView = binding.cameraModeRecyclerView
            val videoText = SPUtils.fetchPhraseAgainstID(viewModel.phrases, "1521")
            val imageText = SPUtils.fetchPhraseAgainstID(viewModel.phrases, "23")
            val folderText = SPUtils.fetchPhraseAgainstID(viewModel.phrases, "101")

            val items = mutableListOf<String>()
            var defaultIndex = 0
            if (viewModel.showCaptureModes) {
                var cameraMode = SPUtils.getServiceLevelStatus(
                    true, viewModel.serviceLevels, viewModel.serviceType.value.toString(), viewModel.serviceSubType
                )
                var albumMode = SPUtils.getServiceLevelStatus(
                    false, viewModel.serviceLevels, viewModel.serviceType.value.toString(), viewModel.serviceSubType
                )
                // If neither camera nor album is enabled, camera is turned on so the screen still
                // offers capture.
                if (cameraMode == "0" && albumMode == "0") {
                    cameraMode = "1"
                    albumMode = "0"
                }
                val selectOption: String = SPUtils.getServiceLevelModeStatus(
                    viewModel.serviceLevels, viewModel.serviceType.value.toString(), viewModel.serviceSubType
                )
                // defaultIndex selects the image entry when present. With "any" plus album, items
                // are [video, image, folder] and defaultIndex is 1. With "image_only" it is 0.
                if (cameraMode == "1" && (selectOption == "any" || selectOption == "video_only")) {
                    items.add(videoText)
                    defaultIndex += 1
                }
                if (cameraMode == "1" && (selectOption == "any" || selectOption == "image_only")) {
                    items.add(imageText)
                    // A size of 2 means video was added first, so image sits at index 1.
                    defaultIndex = if (items.size == 2) 1 else 0
                }
                if (albumMode == "1") {
                    items.add(folderText)
                }


                // The mode list and scan line are shown only when binding.isFlashOn is true and
                // the side is not BACK_SIDE. For other services, isCameraModeHidden can still hide
                // them.
                if (binding.isFlashOn == true && currentSide != "BACK_SIDE") {
                    if (viewModel.serviceType.value == "face" || viewModel.serviceType.value == "consent") {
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
                CameraModeSelector.setup(
                    stepRecyclerView,
                    requireActivity(),
                    items,
                    defaultIndex
                ) { mode ->
                    when (mode) {
                        videoText -> {
                            // Video is recorded at HD, while images use the highest available
                            // quality.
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
        if (DataClass.enableLocalFaceVerification) {
            if (viewModel.localFaces.size == 1 && viewModel.serviceType.value == "face") {
                return true
            }
        }
        return false
    }


}
