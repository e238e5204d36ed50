package com.sp.shuftipro_sdk.views.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.camera.core.Camera
import androidx.camera.core.ImageAnalysis
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearSnapHelper
import com.airbnb.lottie.LottieAnimationView
import com.sp.shuftipro_sdk.R
import com.sp.shuftipro_sdk.base.BaseFragment
import com.sp.shuftipro_sdk.utilities.AutoCaptureSocketConnectionHandler
import com.sp.shuftipro_sdk.utilities.LocalKitReflectHelper
import com.sp.shuftipro_sdk.utilities.LocalKitUtils
import com.sp.shuftipro_sdk.utilities.SPUtils
import com.sp.shuftipro_sdk.utilities.SocketIOManager
import com.sp.shuftipro_sdk.utilities.WebHookAlertManager
import com.sp.shuftipro_sdk.utilities.setSafeOnClickListener
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

// Members used here and declared in other parts:
// fun hasSingleLocalFace(): Boolean
// val binding: FragmentAutoCaptureBinding
// val viewModel: MainViewModel
// fun uploadProof()
// fun releaseResources()
// fun closeSocket(s: String)
class AutoCaptureFragment : BaseFragment() {
    var frontProofJson: JSONObject? = null
    var backProofJson: JSONObject? = null
    var cameraProvider: ProcessCameraProvider? = null
    var timedOut: Boolean = false
    lateinit var flipView: LottieAnimationView
    var handler: Handler? = null
    var mAttempts: Int = 0
    var imageBytes: ByteArray? = null
    var captureJob: Job? = null
    var isNFCActive: Boolean = false
    var mCameraControl: Camera? = null
    var lastZoomLevel: Int = 0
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
    var motionDetected: Boolean = false
    var imageAnalysis: ImageAnalysis? = null
    var disableMessageSending: Boolean = false
    var loadingTextHandler: Handler? = null
    var statusMsg: String? = null
    var loadingTextRunnable: Runnable? = null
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
    var documentImage: Bitmap? = null
    var previewSize: Size? = null
    var croppedImage: Bitmap? = null
    var lastFrameTimestamp: Long = 0L
    var faceImage: Bitmap? = null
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
    var autoCaptureMode: String = "0"
    var additionalRequired: String = "0"
    val frameDocMap = HashMap<String, Any?>()
    val framesArray = ArrayList<Any>()
    var modelFilePathField: String = ""
    val snapHelper = LinearSnapHelper()

    /**
     * Receives the result of the NFC reading activity.
     * */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        SocketIOManager.logOnServer("SPMOB11", "onActivityResult Function")
        // Only results carrying this request code are handled. Any other result code is ignored
        // and triggers no upload.
        if (requestCode == 23424) {
            SocketIOManager.logOnServer("SPMOB11", "requestCode matched")
            if (resultCode == Activity.RESULT_OK) {
                try {
                    SocketIOManager.logOnServer("SPMOB11", "Activity.RESULT_OK")
                    val key_data = data?.getStringExtra("key_data")
                    val exception = data?.getStringExtra("exception")
                    // The extra arrives as a string, so only the literal "true" marks an
                    // exception. A missing extra leaves isNFCException unchanged.
                    if (exception !=null && exception == "true") {
                        viewModel.isNFCException.value = true
                    }
                    if (key_data != null) {
                        // An empty key_data means the user skipped or cancelled. A null one also
                        // clears isNFCActive but sends no webhook alert. Every branch still ends
                        // in uploadProof().
                        if (key_data.isNotEmpty()) {
                            var total_pass = JSONObject()
                            // If key_data is not valid JSON or lacks "total_pass_object",
                            // total_pass stays an empty object. The success alert is still sent,
                            // as an array holding that one empty object.
                            try {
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
                            WebHookAlertManager.sendAlert(false, message = "user skip or cancel the NFC")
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


    /**
     * Restores each field to its declared initial value. isPaused, handler, cameraProvider and
     * flipView are left unchanged.
     */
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
        loadingTextRunnable = null
        modelFilePathField = ""
        ovalPointCount = 0
        singleReverse = false
        ovalFace = null
        previewSize = null
        lastFrameTimestamp = 0L
        lastFrameScore = 0.0
    }

    fun sendProofToServer() {
        // isPaused is set in onPause and never cleared here, so after a pause no proof is sent
        // from this fragment.
        if (faceImage != null && !isProceed && !isPaused) {
            // A single face found locally routes to the local kit. Otherwise the proof goes over
            // the ML socket.
            if (hasSingleLocalFace()) {// check for single face local and send req
                if (documentImage != null && !isProceed && !isPaused && LocalKitReflectHelper.instance != null) {
                    SPUtils.printLog(TAG, "sendProofToLocalKit")
                    // Set before the background send starts, so message sending is already off
                    // while the proof is in flight.
                    disableMessageSending = true
                    // Sending runs on Dispatchers.Default, off the main thread.
                    lifecycleScope.launch(Dispatchers.Default) {
                        AutoCaptureHelper.sendProofToLocalKit(this@AutoCaptureFragment)
                    }
                }
            } else {

                if (AutoCaptureSocketConnectionHandler.isConnected) {
                    SPUtils.printLog(TAG, "sendProofToML")
                    disableMessageSending = true
                    lifecycleScope.launch(Dispatchers.Default) {
                        AutoCaptureHelper.sendProofToML(this@AutoCaptureFragment)
                    }
                } else if (AutoCaptureSocketConnectionHandler.isReconnectEnabled) {
                    // This branch only starts a reconnect and returns without sending. A later
                    // call sends once isConnected is true. If resultFalse is set or there is no
                    // internet, nothing is sent and only a log line is written.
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
        // When flipViewProvided is true or null, flipView must already be assigned. Otherwise
        // reading the lateinit property throws.
        if (binding.flipViewProvided == false)
            flipView = binding.spLottieFlipAnimation
        flipView.setAnimation("back_side_animation.json")
        // Each call replaces handler, but callbacks posted on the earlier one still run.
        handler = Handler(Looper.getMainLooper())
        flipView.visibility = View.VISIBLE
        flipView.playAnimation()
        // The animation view is hidden 7000 ms after it starts, whether or not playback has
        // finished.
        handler?.postDelayed({ flipView.visibility = View.GONE }, 7000L)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)

        SPUtils.printLog(TAG, "LifeCycle: onCreateView: ${hashCode()}")

        SPUtils.preserveOnDeviceLogs(viewModel, "camera screen displayed")

        // The observer is tied to viewLifecycleOwner, so it stops when the view is destroyed
        // rather than when the fragment is.
        viewModel.isNetworkError.observe(viewLifecycleOwner) { isNetworkError ->
            if (isNetworkError == true) {
                val snackBar = LocalKitUtils.createSnackBar(requireContext(), binding.root, resources.getString(R.string.network_error))
                snackBar.setAction(resources.getString(com.sp.shuftipro_sdk.base.R.string.okay)) {
                    // Clearing the flag first keeps the snackbar from reappearing for the same
                    // error.
                    viewModel.isNetworkError.value = false
                    snackBar.dismiss()
                    // With no network the activity is closed. Otherwise the upload is retried.
                    if (!LocalKitUtils.isNetworkAvailable(requireContext())) {
                        requireActivity().finish()
                    } else {
                        uploadProof()
                    }
                }
                snackBar.show()
            }
        }

        binding.ivHelp.setSafeOnClickListener(1000) {
            // The view model is reset before navigating. The two pops return past this screen and
            // the one before it.
            viewModel.reset()
            findNavController().popBackStack()
            findNavController().popBackStack()
        }
        return binding.root
    }

    override fun onDestroy() {
        resetState()
        closeSocket("sp_sdk_exit")
        // CameraX requires unbindAll on the main thread, so it is launched on Dispatchers.Main.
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
        val currentDest = findNavController().currentDestination
        // If the nav controller still points at this fragment, teardown is skipped and only state
        // is reset.
        if (currentDest == null || currentDest.id != R.id.autoCaptureFragment) {
            closeSocket("sp_sdk_exit")
            imageAnalysis = null
            snapHelper.attachToRecyclerView(null)
            if (cameraProvider != null) {
                val destination = findNavController().currentDestination
                // The camera stays bound when moving to videoRecordFragment.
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
        // This runs on every path, including when the teardown above was skipped.
        resetState()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        isPaused = true
        SPUtils.printLog(TAG, "onPause")
    }
}
