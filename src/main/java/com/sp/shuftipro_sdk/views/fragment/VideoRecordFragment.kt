/*
 * Records a short video of a document, a face or a consent statement with CameraX, lets the user
 * review it in a horizontal pager, and builds the upload request for it. showRecordingLayout
 * resets the screen and rebinds the camera through videoRecordingConfiguration. The capture button
 * then toggles between startRecording and stopRecording, and a countdown timer stops the recording
 * when its time runs out. When the recorder's Finalize event arrives, the finished file goes to
 * the slider and showPreview turns false. From the preview, the first button either switches to
 * the back side or uploads makeJsonObject, and the second goes back for a retake. isRecording,
 * currentSide, camera, isMediaStopped and the per-side file names are shared by all these paths,
 * and videoRecordingConfiguration must have run before startRecording can use videoCapture.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.text.Html
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.Preview
import androidx.camera.core.TorchState
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.video.FileOutputOptions
import androidx.camera.video.Quality
import androidx.camera.video.QualitySelector
import androidx.camera.video.Recorder
import androidx.camera.video.Recording
import androidx.camera.video.VideoCapture
import androidx.camera.video.VideoRecordEvent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.sp.shuftipro_sdk.R
import com.sp.shuftipro_sdk.adapters.BindingAdapter
import com.sp.shuftipro_sdk.adapters.VideoSliderAdapter
import com.sp.shuftipro_sdk.adapters.ExceptionLogger
import com.sp.shuftipro_sdk.base.BaseFragment
import com.sp.shuftipro_sdk.databinding.FragmentVideoRecordBinding
import com.sp.shuftipro_sdk.models.AppColors
import com.sp.shuftipro_sdk.models.DataClass
import com.sp.shuftipro_sdk.utilities.CameraModeSelector
import com.sp.shuftipro_sdk.utilities.CountryFlags
import com.sp.shuftipro_sdk.utilities.SPUtils
import com.sp.shuftipro_sdk.utilities.SocketIOManager
import com.sp.shuftipro_sdk.utilities.setSafeOnClickListener
import com.sp.shuftipro_sdk.viewModels.MainViewModel
import com.sp.shuftipro_sdk.viewModels.VideoRecordViewModel

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONObject

/**
 * Used both as the screen name and as the log tag.
 */
private val TAG = "VideoRecordFragment"

/**
 * Screen for one recorded proof, with up to two sides, for the current service in the
 * activity-scoped MainViewModel.
 */
class VideoRecordFragment : BaseFragment() {

    override fun getScreenName(): String {
        return TAG
    }

    /**
     * Assigned only inside the provider listener, which runs later, so stopRecording and onResume
     * check isInitialized before using it.
     */
    private lateinit var cameraProvider: ProcessCameraProvider
    private lateinit var preview: Preview
    /**
     * Rebuilt on every videoRecordingConfiguration call with a new Recorder, and startRecording
     * records with whichever instance was built last.
     */
    lateinit var videoCapture: VideoCapture<Recorder>
    var recording: Recording? = null
    /**
     * Guard shared by startRecording and stopRecording: set before the recorder starts and cleared
     * first thing in stopRecording, so repeated stops from onPause, onStop and the timer run only
     * once.
     */
    var isRecording = false
    // isMediaStopped of the last stopRecording call, read when that recording's Finalize arrives
    private var isMediaStopped = false
    /**
     * Null from the moment a recording is stopped until the next bind completes, so the flash and
     * focus calls do nothing in that gap.
     */
    private var camera: Camera? = null
    var videoFile: File? = null
    /**
     * Bare file names (proofFileName for the front side, additionalProofFileName for the back
     * side) go into the upload JSON; the *SideFileName fields hold full paths.
     */
    var proofFileName: String = ""
    var additionalProofFileName: String = ""
    var frontSideFileName: String = ""
    /**
     * Empty means no back side has been recorded yet, which is what checkBackSideRequired tests.
     */
    var backSideFileName: String = ""

    /**
     * Either "FRONT_SIDE" or "BACK_SIDE"; it picks which file-name fields startRecording fills and
     * which heading and layout are shown.
     */
    var currentSide: String = "FRONT_SIDE" // Track which side we're recording
    val documentTypes =
        arrayOf("id_card", "passport", "driving_license", "credit_or_debit_card")

    // Animation frame handler
    private var animationHandler: Handler? = null

    // Track if front side was captured
    var isFrontSideCaptured = false

    /**
     * Created on the first startCountDownTimer call and reused for later recordings.
     */
    private var countDownTimer: CountDownTimer? = null

    // Camera selector
    private lateinit var cameraSelector: CameraSelector
    private lateinit var qualitySelector: QualitySelector

    // Preview pager
    lateinit var viewPager: RecyclerView
    lateinit var sliderAdapter: VideoSliderAdapter
    lateinit var dotsLayout: LinearLayout
    lateinit var dots: Array<ImageView?>

    var currentRetakeIndex = 0

    var pendingMessage: String = ""

    // Make binding lazy
    val binding by lazy {
        DataBindingUtil.inflate<FragmentVideoRecordBinding>(
            layoutInflater,
            R.layout.fragment_video_record,
            null,
            false
        )
    }

    // Make viewModels lazy
    val mainViewModel by lazy { ViewModelProvider(requireActivity()).get(MainViewModel::class.java) }
    val viewModel by lazy { ViewModelProvider(requireActivity()).get(VideoRecordViewModel::class.java) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Marks this screen as current for the socket layer before any events are sent from it.
        SocketIOManager.currentScreen = "VideoRecordScreen"
        binding.colors = AppColors
        binding.sdkCustomisation = DataClass.configObject.SDK_CUSTOMISATION_53672
        mainViewModel.hideLoader()
        // Tied to viewLifecycleOwner, so the callback is removed together with the view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressCallBack)
        binding.viewModel = mainViewModel
        // distinctUntilChanged means only a change to true resets the layout, through
        // showRecordingLayout(false, true), which also opens the first-time instruction sheet.
        val statusObserver = mainViewModel.resultLiveData.distinctUntilChanged()
        statusObserver.observe(viewLifecycleOwner) {
            if (it == true) {
                showRecordingLayout(false, true)
            }
        }
        viewPager = binding.recordPreviewLayout.videoRecordList
        dotsLayout = binding.recordPreviewLayout.dotsLayout
        binding.recordPreviewLayout.viewModel = mainViewModel
        binding.recordPreviewLayout.colors = AppColors
        viewPager.layoutManager = LinearLayoutManager(
            requireActivity(),
            LinearLayoutManager.HORIZONTAL,
            false
        )
        // Called back by the adapter; it rebuilds one dot per item currently in the adapter and
        // highlights the first, e.g. two recorded sides give two dots with dot 0 tinted.
        sliderAdapter = VideoSliderAdapter(requireActivity()) { _: String ->
            // One indicator dot per recorded video
            dotsLayout.removeAllViews()
            dots = Array<ImageView?>(sliderAdapter.itemCount) {
                ImageView(requireContext()).also { dot ->
                    dot.setImageResource(R.drawable.sp_non_selected_dot)
                    dotsLayout.addView(dot)
                }
            }
            selectDot(0)
        }
        viewPager.adapter = sliderAdapter
        val snapHelper = LinearSnapHelper()
        // attachToRecyclerView throws if an OnFlingListener is already set, so it is cleared
        // before the snap helper attaches.
        viewPager.onFlingListener = null
        snapHelper.attachToRecyclerView(viewPager)

        // Once a fling settles, the snapped item's adapter position decides which dot is
        // highlighted.
        viewPager.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val layoutManager = recyclerView.layoutManager ?: return
                    val snapView = snapHelper.findSnapView(layoutManager) ?: return
                    selectDot(layoutManager.getPosition(snapView))
                }
            }
        })
        // Stopping passes false, so the Finalize handler sends the file to the preview pager;
        // starting runs in a coroutine because startRecording suspends.
        binding.ivButtonCapture.setSafeOnClickListener(2000) {
            if (isRecording) {
                stopRecording(false)
            } else {
                lifecycleScope.launch { startRecording() }
            }
        }
        // If the service needs a back side that is not recorded yet, the screen switches to the
        // back side and returns to the live camera; otherwise the recorded files are uploaded.
        binding.recordPreviewLayout.optionFirstButton.setSafeOnClickListener(3000) {
            if (checkBackSideRequired()) {
                currentSide = "BACK_SIDE"
                isFrontSideCaptured = true
                sliderAdapter.releaseVideo()
                showRecordingLayout(true, false)
            } else {
                mainViewModel.uploadService(mainViewModel.authToken, makeJsonObject(), mainViewModel.serviceIndexLiveData)
            }
        }
        // Retake returns to the live camera on the same side; the next startRecording overwrites
        // that side's file-name fields.
        binding.recordPreviewLayout.optionSecondButton.setSafeOnClickListener(1000) {
            currentRetakeIndex = 0
            sliderAdapter.releaseVideo()
            showRecordingLayout(true, false)
        }
        binding.ivHelp.setSafeOnClickListener(1000) {
            initializeInstructionBottomSheet(false)
        }
        binding.ivButtonFlash.setSafeOnClickListener(0) {
            onFlashClicked()
        }

        binding.ivGetHelp.setSafeOnClickListener(1000) {
            initializeInstructionBottomSheet(false)
        }
        binding.ivZoomBack.setSafeOnClickListener(1000) {
            backPressCallBack.handleOnBackPressed()
        }

        // The country and type chips show their drawable only when the user can still change that
        // choice, and tapping them goes back to where it is chosen.
        SPUtils.showHideDrawables(binding.tvCountryFlag, !DataClass.isUserSentCountryInRequestObject)
        SPUtils.showHideDrawables(binding.tvSupportedType, !mainViewModel.proofRequired)

        binding.tvCountryFlag.setSafeOnClickListener(1000) {
            if (!DataClass.isUserSentCountryInRequestObject) {
                backPressCallBack.handleOnBackPressed()
            }
        }
        binding.tvSupportedType.setSafeOnClickListener(1000) {
            if (!mainViewModel.proofRequired) {
                backPressCallBack.handleOnBackPressed()
            }
        }

        return binding.root
    }

    /**
     * Passing true makes the Finalize handler skip the pager, so a recording cut short by leaving
     * the screen is not offered for review.
     */
    override fun onPause() {
        super.onPause()
        stopRecording(true)
    }

    /**
     * Same as onPause; the isRecording guard turns the second call into a no-op.
     */
    override fun onStop() {
        super.onStop()
        stopRecording(true)
    }

    override fun onResume() {
        super.onResume()
        // Use cases unbound by a discarded recording are bound again while the live camera view shows.
        if (::cameraProvider.isInitialized && camera == null && binding.showPreview == true) {
            videoRecordingConfiguration()
        }
    }

    // Add back press callback
    private val backPressCallBack = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (isAdded) {
                if (mainViewModel.uploadProgressLiveData.value == true) {
                    mainViewModel.questionnaireLiveData.postValue(true)

                } else if (binding.showFlash == true) {
                    binding.showFlash = false
                    mainViewModel.showLoader()
                } else if (binding.showPreview == false) {
                    sliderAdapter.releaseVideo()

                    currentSide = "FRONT_SIDE"
                    frontSideFileName = ""
                    backSideFileName = ""
                    isFrontSideCaptured = false
                    showRecordingLayout(true, true)
                    if (!mainViewModel.proofRequired) {
                        SPUtils.showHideDrawables(binding.tvSupportedType, true)
                    }
                    if (!DataClass.isUserSentCountryInRequestObject) {
                        SPUtils.showHideDrawables(binding.tvCountryFlag, true)
                    }
                } else if (mainViewModel.serviceCompleted && mainViewModel.currentServiceLiveData.value == "address") {
                    mainViewModel.serviceCompleted = false
                    stopRecording(true)
                    findNavController().navigateUp()
                } else {
                    // Check if we can navigate up in the back stack
                    val currentDestination = findNavController().currentBackStackEntry
                    // A back-stack entry with a label means the user is inside the flow's graph;
                    // the destinations listed below open the questionnaire instead of navigating
                    // up.
                    if (currentDestination?.destination?.label != null) {
                        val destinationLabel = findNavController().currentBackStackEntry?.destination?.label
                        if (destinationLabel == "fragment_kyb" || destinationLabel == "fragment_edd" || destinationLabel == "fragment_persistent" || destinationLabel == "fragment_auto_capture" || destinationLabel == "fragment_proof_upload" || destinationLabel == "phone_fragment" || destinationLabel == "fragment_video_record" || destinationLabel == "fragment_consent" || destinationLabel == "fragment_requirement" || destinationLabel == "fragment_ocr" || destinationLabel == "fragment_retry") {
                            mainViewModel.questionnaireLiveData.setValue(true)
                        } else {
                            stopRecording(true)
                            findNavController().navigateUp()
                        }
                    } else {
                        // We're at start destination, exit the SDK
                        mainViewModel.questionnaireLiveData.postValue(true)
                    }

                }
            }
        }
    }


    /**
     * Fills the camera-mode list only when pendingFlag is set. The statuses and flow type decide
     * the entries: for example, document "1", face "0" and flow "any" give the video and image
     * phrases.
     */
    private fun setUpRecyclerView() {
        SPUtils.printLog(TAG, "setUpRecyclerView")
        val cameraRecyclerView = binding.cameraModeRecyclerView
        val phraseVideo = SPUtils.fetchPhraseAgainstID(mainViewModel.phraseList, "1521")
        val phraseImage = SPUtils.fetchPhraseAgainstID(mainViewModel.phraseList, "23")
        val phraseQn = SPUtils.fetchPhraseAgainstID(mainViewModel.phraseList, "101")
        var phraseData = ArrayList<String>()
        if (mainViewModel.pendingFlag) {
            val pendingSteps = mainViewModel.pendingSteps
            val currentService = mainViewModel.currentServiceLiveData.value.toString()
            val verificationRequest = mainViewModel.verificationRequest
            var documentStatus = SPUtils.getServiceLevelStatus(true, pendingSteps, currentService, verificationRequest)
            var faceStatus = SPUtils.getServiceLevelStatus(false, pendingSteps, currentService, verificationRequest)
            // When neither document nor face is pending, the document entries are shown by
            // default.
            if (documentStatus == "0" && faceStatus == "0") {
                documentStatus = "1"
                faceStatus = "0"
            }
            val flowType = SPUtils.getServiceLevelModeStatus(pendingSteps, currentService, verificationRequest)
            // Add phrases based on configuration
            if (documentStatus == "1" && (flowType == "any" || flowType == "video_only"))
                phraseData.add(phraseVideo)
            if (documentStatus == "1" && (flowType == "any" || flowType == "image_only"))
                phraseData.add(phraseImage)

            if (faceStatus == "1")
                phraseData.add(phraseQn)
            val currentService2 = mainViewModel.currentServiceLiveData.value
            // The list is hidden while recording and on the back side. Face and consent show it
            // whenever they are not recording, and other services show it only before the front
            // side is captured.
            if (isRecording || currentSide == "BACK_SIDE") {
                cameraRecyclerView.visibility = View.GONE
                binding.tempViewForImage.visibility = View.GONE
            } else {
                if (currentService2 == "face" || currentService2 == "consent") {
                    cameraRecyclerView.visibility = View.VISIBLE
                    binding.tempViewForImage.visibility = View.VISIBLE
                } else {
                    if (!isFrontSideCaptured) {
                        cameraRecyclerView.visibility = View.VISIBLE
                        binding.tempViewForImage.visibility = View.VISIBLE
                    } else {
                        cameraRecyclerView.visibility = View.GONE
                        binding.tempViewForImage.visibility = View.GONE
                    }
                }

            }
            CameraModeSelector.setup(
                cameraRecyclerView,
                requireActivity(),
                phraseData,
                0
            ) { selectedMode, mode ->
                when (mode) {
                    phraseVideo -> selectedMode
                    phraseImage -> selectedMode
                    phraseQn -> selectedMode
                }
            }
        }
    }

    /**
     * Quality falls back from HD to SD. The provider comes from a future whose listener runs on
     * the main executor, so camera stays null until the bind inside it completes.
     */
    fun videoRecordingConfiguration() {
        qualitySelector = QualitySelector.fromOrderedList(listOf(Quality.HD, Quality.SD))
        val recorder = Recorder.Builder()
            .setQualitySelector(qualitySelector)
            .build()
        videoCapture = VideoCapture.withOutput(recorder)
        val cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())
        // Everything below runs after this method has returned, so callers cannot rely on the
        // camera being bound right after the call.
        cameraProviderFuture.addListener({
            cameraProvider = cameraProviderFuture.get()

            preview = Preview.Builder().build().also {
                it.setSurfaceProvider(binding.previewView.surfaceProvider)
            }

            cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
            // Face and consent use the front camera; every other service uses the back camera.
            if (mainViewModel.currentServiceLiveData.value == "face" || mainViewModel.currentServiceLiveData.value == "consent") {
                cameraSelector =
                    CameraSelector.DEFAULT_FRONT_CAMERA // Front camera for selfie
            }
            try {
                // unbindAll first, so only this preview and this capture use case end up bound to
                // the fragment's lifecycle.
                cameraProvider.unbindAll()
                camera = cameraProvider.bindToLifecycle(
                    this,
                    cameraSelector,
                    preview,
                    videoCapture
                )
                // Face keeps a 1x zoom; every other service, consent included, is bound at 1.5x.
                if (mainViewModel.currentServiceLiveData.value == "face") {
                    camera?.cameraControl?.setZoomRatio(1f)
                } else {
                    camera?.cameraControl?.setZoomRatio(1.5f)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                ExceptionLogger.log(e, SPUtils, TAG)
            }
        }, ContextCompat.getMainExecutor(requireContext()))
    }


    /**
     * Converts the touch point into a metering point in the preview's coordinates and requests
     * autofocus only. disableAutoCancel keeps that focus until the next action, and the event is
     * still passed on to the view.
     */
    fun focusOnTouch(view: View, event: MotionEvent): Boolean {
        view.performClick()

        val meteringPointFactory = binding.previewView.meteringPointFactory
        val meteringPoint = meteringPointFactory.createPoint(event.x, event.y)

        val action = FocusMeteringAction
            .Builder(meteringPoint, FocusMeteringAction.FLAG_AF)
            .disableAutoCancel()
            .build()

        camera?.cameraControl?.startFocusAndMetering(action)
        return view.onTouchEvent(event)
    }


    /**
     * Does nothing unless a recording is running. The flag is saved so the asynchronous Finalize
     * handler of this recording knows whether to offer the file for review.
     */
    fun stopRecording(isMediaStopped: Boolean) {
        if (isRecording) {
            isRecording = false
            this.isMediaStopped = isMediaStopped
            try {
                val currentRecording = recording
                if (currentRecording != null) {
                    currentRecording.stop()
                    // The camera is unbound and camera is nulled right after stopping.
                    // showRecordingLayout or onResume must run again, which rebinds through
                    // videoRecordingConfiguration, before focus, zoom or flash work again.
                    if (::cameraProvider.isInitialized) {
                        // The camera is unbound and camera is nulled right after stopping.
                        // showRecordingLayout or onResume must run again, which rebinds through
                        // videoRecordingConfiguration, before focus, zoom or flash work again.
                        cameraProvider.unbindAll()
                    }
                    camera = null
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            camera?.cameraControl?.enableTorch(false)
            // Resets the flash icon and the countdown UI so the next recording starts with them
            // off.
            binding.ivButtonFlash.setImageResource(R.drawable.sp_ic_flash_off_white)
            binding.tvCountDown.visibility = View.GONE
            countDownTimer?.cancel()
        }
    }

    /**
     * If pollingActive is set, the flag is cleared and this one request is skipped without showing
     * the sheet.
     */
    fun initializeInstructionBottomSheet(isFirstTime: Boolean) {
        if (mainViewModel.pollingActive) {
            mainViewModel.pollingActive = false
            return
        }
        val bottomSheet = BottomSheetInstructionDialogFragment()
        val bundle = Bundle()
        // The sheet reads these two flags from its arguments to pick its guideline content and
        // first-time behaviour.
        bundle.putBoolean("GUIDE_LINE_TYPE", true)
        bundle.putBoolean("IS_FIRST_TIME", isFirstTime)
        bottomSheet.arguments = bundle
        bottomSheet.show(parentFragmentManager, "InstructionBottomSheet")
        bottomSheet.onShowCallback = {}
        bottomSheet.onResultCallback = {}
    }


    /**
     * Hops to the main thread because it touches views and the recorder. The file name is
     * "VideoFile" plus a yyyyMMdd_HHmmss stamp plus "_video.mp4", stored under filesDir.
     */
    suspend fun startRecording() {
        withContext(Dispatchers.Main) {
            if (!isRecording) {
                isRecording = true
                val timeStamp =
                    SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
                val fileName = "VideoFile" + timeStamp + "_video.mp4"
                videoFile = File(requireContext().filesDir, fileName)

                // The back side fills additionalProofFileName and backSideFileName, and the front
                // side fills proofFileName and frontSideFileName; makeJsonObject and
                // checkBackSideRequired read these.
                if (currentSide == "BACK_SIDE") {
                    backSideFileName = videoFile!!.path
                    additionalProofFileName = fileName
                } else {
                    frontSideFileName = videoFile!!.path
                    proofFileName = fileName
                }

                binding.ivButtonFlash.visibility = View.VISIBLE

                val outputOptions = FileOutputOptions.Builder(videoFile!!).build()
                val pendingRecording = videoCapture.output
                    .prepareRecording(requireContext(), outputOptions)
                // Audio is only recorded when the permission was granted
                if (ContextCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.RECORD_AUDIO
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    pendingRecording.withAudioEnabled()
                }
                // Events arrive on the main executor; only Finalize events are handled, and those
                // come after the recorder has closed the file.
                recording = pendingRecording
                    .start(ContextCompat.getMainExecutor(requireContext())) { recordEvent ->
                        if (recordEvent is VideoRecordEvent.Finalize && recordEvent.hasError()) {
                            SPUtils.printLog(TAG, "Recording failed")
                            if (isAdded) {
                                stopRecording(true)
                                sliderAdapter.releaseVideo()
                                showRecordingLayout(true, false)
                            }
                        } else if (recordEvent is VideoRecordEvent.Finalize) {
                            // The file is complete only now: a recording that was not stopped by pause,
                            // stop or back goes to the preview pager; the finished file goes to the review
                            // slider (views: main thread) and is encoded for upload.
                            lifecycleScope.launch(Dispatchers.Main) {
                                if (!isMediaStopped) {
                                    sliderAdapter.addVideo(outputOptions.file)
                                    binding.showPreview = false
                                    changesVideoLayout()
                                }
                                VideoRecordFragmentOnVideoFinalized(this@VideoRecordFragment, false)()
                            }
                        }
                    }
                // The timer starts as soon as the recorder is asked to start, not when the first
                // frame is written.
                startCountDownTimer()
            }
        }
    }

    /**
     * Duration is video_record_size seconds, or 15 if it does not parse as an integer, so 15 gives
     * a 15000 ms timer with 1000 ms ticks. The timer is created once, so the duration is read only
     * on the first call.
     */
    fun startCountDownTimer() {
        binding.tvCountDown.visibility = View.VISIBLE
        var lastShownSeconds = ""
        if (countDownTimer == null) {
            countDownTimer = object : CountDownTimer(
                (DataClass.configObject.video_record_size.toString().toIntOrNull() ?: 15) * 1000L,
                1000
            ) {
                override fun onTick(millisUntilFinished: Long) {
                    // Integer division floors, so 14 999 ms left shows "14".
                    val seconds = (millisUntilFinished / 1000).toString()
                    // Only update if the second value changes
                    if (seconds != lastShownSeconds) {
                        lastShownSeconds = seconds
                        binding.tvCountDown.text = seconds
                    }
                }

                // Passing false here means a recording that ran its full time is offered for
                // review.
                override fun onFinish() {
                    stopRecording(false)
                    binding.tvCountDown.visibility = View.GONE
                }
            }
        }
        countDownTimer!!.start()
    }

    /**
     * Posts the heading refresh for the current side into the lifecycle scope instead of running
     * it inline.
     */
    fun changesVideoLayout() {
        lifecycleScope.launch(Dispatchers.Main) {
            updateHeadingText(binding.tvCountryFlag)
        }
    }

    /**
     * True only for a service other than face or consent, whose serviceParams entry for the
     * selected name is true, while no back side is recorded. For example, an id_card with true
     * returns true until backSideFileName is set, then false, which lets the upload run.
     */
    fun checkBackSideRequired(): Boolean {
        return mainViewModel.currentServiceLiveData.value != "face" &&
                mainViewModel.currentServiceLiveData.value != "consent" &&
                mainViewModel.serviceParams[mainViewModel.currentServiceName] == true &&
                backSideFileName == ""
    }

    /**
     * The instruction text is HTML built from phrases, ending with the data to read out in the
     * theme color. The withFace "0" branch reads it from consentView, and the other branch fills
     * {0} in the template.
     */
    fun consentService() {
        val phrase = SPUtils.fetchPhraseAgainstID(mainViewModel.phraseList, "8301")
        SPUtils.setTextSize(binding.tvModel, "Normal")
        binding.tvCountryFlag.visibility = View.GONE
        binding.tvSupportedType.text =
            SPUtils.getTranslationFromText(mainViewModel.currentServiceName, mainViewModel.phraseList)
        binding.recordPreviewLayout.titleText.text =
            SPUtils.fetchPhraseAgainstID(mainViewModel.phraseList, "1675")
        binding.recordPreviewLayout.subTitleText.visibility = View.GONE
        val dataToShow = mainViewModel.verificationData.data?.pendingSteps
            ?.let { SPUtils.checkIsObject(it) }?.consentView?.dataToShow
        val consentView = mainViewModel.verificationData.data?.pendingSteps
            ?.let { SPUtils.checkIsObject(it) }?.consentView
        if (consentView?.withFace != null && consentView.withFace.equals("0", ignoreCase = true)) {
            val text = SPUtils.fetchPhraseAgainstID(mainViewModel.phraseList, "1230") +
                    "<br><font color=\"" + DataClass.configObject.themeColor + "\">" +
                    SPUtils.fetchPhraseAgainstID(mainViewModel.phraseList, "1547") + ": " +
                    consentView.dataToShow + "</font>"
            binding.tvModel.text = Html.fromHtml(text)
        } else {
            val text = SPUtils.fetchPhraseAgainstID(mainViewModel.phraseList, "680").replace("{0}", phrase) +
                    "<br><font color=\"" + DataClass.configObject.themeColor + "\">" +
                    SPUtils.fetchPhraseAgainstID(mainViewModel.phraseList, "1547") + ": " +
                    dataToShow + "</font>"
            binding.tvModel.text = Html.fromHtml(text)
        }
    }

    /**
     * Passport switches the frame to a square 1:1 ratio. Address uses normal-weight text and its
     * own subtitle, and other documents use bold text.
     */
    fun docAndAddressService() {
        if (mainViewModel.currentServiceName == "passport") {
            setViewDimensionRatio(binding.flMain, "1")
        }
        binding.tvSupportedType.text =
            SPUtils.getTranslationFromText(mainViewModel.currentServiceName, mainViewModel.phraseList)
        SPUtils.setHeadingForDocumentSide(currentSide, mainViewModel, binding.tvModel)
        if (mainViewModel.currentServiceLiveData.value == "address") {
            SPUtils.setTextSize(binding.tvModel, "Normal")
            binding.recordPreviewLayout.subTitleText.text =
                SPUtils.fetchPhraseAgainstID(mainViewModel.phraseList, "2787")
        } else {
            SPUtils.setTextSize(binding.tvModel, "Bold")
            binding.recordPreviewLayout.subTitleText.text =
                SPUtils.fetchPhraseAgainstID(mainViewModel.phraseList, "2785")
        }
        binding.recordPreviewLayout.titleText.text =
            SPUtils.fetchPhraseAgainstID(mainViewModel.phraseList, "2782")
        if (DataClass.isSdkCustomisation181Enable) {
            binding.tvCountryFlag.visibility = View.GONE
        }
    }

    /**
     * Face uses a 0.7 width-to-height frame, drops the document overlay, and re-anchors the
     * instruction text between the help icon and the bottom controls, pinned to the top.
     */
    fun faceService() {
        setViewDimensionRatio(binding.flMainSupportedType, "0.7")
        val params = binding.tvModel.layoutParams as ConstraintLayout.LayoutParams
        params.verticalBias = 0f
        params.topToBottom = binding.ivHelp.id
        params.bottomToTop = binding.clCameraBottom.id
        params.topMargin = SPUtils.getDp(10)
        binding.tvModel.layoutParams = params
        SPUtils.setTextSize(binding.tvModel, "Bold")
        binding.ivFrameOverlay.visibility = View.GONE
        binding.tvModel.background = null
        binding.isFace = true
        binding.tvModel.text = SPUtils.fetchPhraseAgainstID(mainViewModel.phraseList, "7658")
        binding.recordPreviewLayout.titleText.text =
            SPUtils.fetchPhraseAgainstID(mainViewModel.phraseList, "2789")
        binding.recordPreviewLayout.subTitleText.visibility = View.GONE
    }

    /**
     * Returns the request keyed by the current service value. For example, a two-sided id_card
     * under "document" gives "document" with proof, additional_proof, country, selected_type and
     * proof_upload_method "Recorded", plus the top-level method fields and the source fields.
     */
    fun makeJsonObject(): JSONObject {
        val proofObject = JSONObject()
        val requestObject = JSONObject()
        // Reset before each upload attempt, so it can be set again once this request finishes.
        mainViewModel.proofUploaded = false
        proofObject.put("proof", SPUtils.getFilePrefix("record") + proofFileName)
        if (additionalProofFileName.isNotEmpty()) {
            proofObject.put("additional_proof", SPUtils.getFilePrefix("record") + additionalProofFileName)
        }
        if (mainViewModel.currentServiceLiveData.value != "consent" &&
            mainViewModel.currentServiceLiveData.value != "face" &&
            !DataClass.isSdkCustomisation181Enable
        ) {
            proofObject.put("country", mainViewModel.verificationId)
        }
        if (mainViewModel.currentServiceLiveData.value != "face") {
            proofObject.put("selected_type", mainViewModel.currentServiceName)
        }
        proofObject.put("proof_upload_method", "Recorded")
        // Throws if no current service is set, because of the non-null assertion.
        requestObject.put(mainViewModel.currentServiceLiveData.value!!, proofObject)
        requestObject.put("proof_upload_method", "Recorded")
        if (proofObject.has("additional_proof")) {
            requestObject.put("proof_upload_method_additional", "Recorded")
        }
        requestObject.put("initiated_source", SPUtils.initiatedSdkType())
        requestObject.put("initiated_source_version", SPUtils.initiatedSdkVersion())
        requestObject.put("request_id", mainViewModel.encryptedId)
        requestObject.put("source", "user")
        return requestObject
    }

    /**
     * Works only while a camera with a flash unit is bound. Any torch state other than OFF,
     * including an unknown one, turns the torch off.
     */
    fun onFlashClicked() {
        if (camera?.cameraInfo?.hasFlashUnit() == true) {
            if (camera!!.cameraInfo.torchState.value == TorchState.OFF) {
                camera!!.cameraControl.enableTorch(true)
                binding.ivButtonFlash.setImageResource(R.drawable.sp_ic_flash_on_white)
            } else {
                camera!!.cameraControl.enableTorch(false)
                binding.ivButtonFlash.setImageResource(R.drawable.sp_ic_flash_off_white)
            }
        }
    }

    /**
     * The dot at the given position gets the theme color and all others the light theme color;
     * null entries are skipped.
     */
    fun selectDot(position: Int) {
        for (index in dots.indices) {
            val dot = dots[index]
            if (dot != null) {
                if (index == position) {
                    BindingAdapter.setCustomTint(dot, AppColors.themeColor)
                } else {
                    BindingAdapter.setCustomTint(dot, AppColors.themeLightColor)
                }
            }
        }
    }

    /**
     * Plays the back-side lottie asset and hides it after 7000 ms using a new Handler each call.
     */
    fun showFlipAnimation() {
        animationHandler = Handler()
        binding.lottieFlipAnimation.visibility = View.VISIBLE
        binding.lottieFlipAnimation.setAnimation("back_side_animation.json")
        binding.lottieFlipAnimation.playAnimation()
        animationHandler?.postDelayed({
            binding.lottieFlipAnimation.visibility = View.GONE
        }, 7000L)
    }


    /**
     * Shows a placeholder while the camera rebinds, then applies the per-service texts and sets
     * showPreview to true. setUpRecyclerView runs last so it sees the final currentSide and
     * recording state.
     */
    fun showRecordingLayout(
        showRecording: Boolean,
        isResetLayout: Boolean
    ) {
        SocketIOManager.sendEvent("SPMOB27", "Camera Screen")
        binding.recordPreviewLayout.overlayTop.visibility = View.GONE
        binding.previewView.visibility = View.GONE
        binding.previewTempView.visibility = View.VISIBLE
        binding.showFlash = false

        // videoRecordingConfiguration returns as soon as the listener is registered, so the
        // preview view is made visible before the bind has finished.
        lifecycleScope.launch {
            videoRecordingConfiguration()
            binding.previewView.visibility = View.VISIBLE
            binding.previewTempView.visibility = View.GONE
        }
        binding.ivButtonCapture.setBackgroundResource(R.drawable.sp_ic_video_pause)
        binding.ivButtonCapture.isEnabled = true
        binding.isFace = false

        // Only the reset coming from resultLiveData, which has showRecording false, opens the
        // first-time instruction sheet.
        if (isResetLayout && !showRecording) {
            initializeInstructionBottomSheet(true)
        }
        binding.previewView.setOnTouchListener { view, motionEvent ->
            focusOnTouch(view, motionEvent)
        }

        lifecycleScope.launch(Dispatchers.Main) {
            when (mainViewModel.currentServiceLiveData.value) {
                "face" -> faceService()
                "consent" -> consentService()
                else -> docAndAddressService()
            }
        }

        // showPreview true means the live camera view. The recording's Finalize sets it to false
        // when a finished video goes to the pager.
        binding.showPreview = true
        SPUtils.setTestIdEnable(mainViewModel, true)
        changesVideoLayout()

        // The countdown container is hidden whenever documentLiveData is true.
        if (mainViewModel.documentLiveData.value == true) {
            binding.clCountdown.visibility = View.GONE
        } else {
            binding.clCountdown.visibility = View.VISIBLE
        }

        lifecycleScope.launch(Dispatchers.Main) {
            // On the back side the flip animation plays once each time this layout is shown.
            if (currentSide == "BACK_SIDE") {
                showFlipAnimation()
            }
        }

        setUpRecyclerView()
    }

    /**
     * Sets the ConstraintLayout ratio on the given view and always on flMainSupportedType too; "1"
     * gives a square and "0.7" is width over height.
     */
    fun setViewDimensionRatio(view: View, ratio: String) {
        val params = view.layoutParams as ConstraintLayout.LayoutParams
        params.dimensionRatio = ratio
        view.layoutParams = params
        val params1 = binding.flMainSupportedType.layoutParams as ConstraintLayout.LayoutParams
        params1.dimensionRatio = ratio
        binding.flMainSupportedType.layoutParams = params1
    }

    /**
     * Builds "flag  name / side phrase", with the flag left out when that customisation is
     * enabled. It writes the text only for document, document_two and address, so other services
     * keep their existing heading.
     */
    fun updateHeadingText(headingTextView: TextView) {

        val countryFlagEmoji =
            if (!DataClass.isSdkCustomisation181Enable) CountryFlags.getCountryFlagEmoji(mainViewModel.verificationId) + "  " else ""
        // Get translation text
        val translatedText = SPUtils.getTranslationFromText(mainViewModel.currentServiceName, mainViewModel.phraseList)

        // Base text with flag and translated text
        val headingText =
            "$countryFlagEmoji  $translatedText / ${if (currentSide == "BACK_SIDE") SPUtils.fetchPhraseAgainstID(
                mainViewModel.phraseList,
                "1111"
            ) else SPUtils.fetchPhraseAgainstID(mainViewModel.phraseList, "1110")}"

        // Append document specific text based on service type
        val serviceType = mainViewModel.currentServiceLiveData.value
        if (serviceType == "document" || serviceType == "document_two" || serviceType == "address") {
            // Passport and credit_or_debit_card use their own side phrases; every other document
            // type uses the generic front or back phrase built above.
            when (mainViewModel.currentServiceName) {
                "passport" -> {
                    if (currentSide == "FRONT_SIDE") {
                        headingTextView.text =
                            "$countryFlagEmoji  $translatedText / ${SPUtils.fetchPhraseAgainstID(
                                mainViewModel.phraseList,
                                "3461"
                            )}"
                    } else {
                        headingTextView.text =
                            "$countryFlagEmoji  $translatedText / ${SPUtils.fetchPhraseAgainstID(
                                mainViewModel.phraseList,
                                "3568"
                            )}"
                    }
                }

                "credit_or_debit_card" -> {
                    if (currentSide == "FRONT_SIDE") {
                        headingTextView.text =
                            "$countryFlagEmoji  $translatedText / ${SPUtils.fetchPhraseAgainstID(
                                mainViewModel.phraseList,
                                "8274"
                            )}"
                    } else {
                        headingTextView.text =
                            "$countryFlagEmoji  $translatedText / ${SPUtils.fetchPhraseAgainstID(
                                mainViewModel.phraseList,
                                "8234"
                            )}"
                    }
                }

                else -> {
                    headingTextView.text = headingText
                }
            }
        }
    }


}
