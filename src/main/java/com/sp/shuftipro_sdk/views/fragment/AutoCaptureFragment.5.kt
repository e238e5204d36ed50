package com.sp.shuftipro_sdk.views.fragment

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.media.Image
import android.media.MediaActionSound
import android.os.Build
import android.os.Handler
import android.util.Base64
import android.util.DisplayMetrics
import android.util.Size
import android.view.Surface
import android.view.View
import android.view.WindowInsets
import androidx.camera.core.Camera
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.ImageAnalysis
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.LottieAnimationView
import com.sp.shuftipro_sdk.R
import com.sp.shuftipro_sdk.base.BaseFragment
import com.sp.shuftipro_sdk.models.DataClass
import com.sp.shuftipro_sdk.utilities.LocalKitReflectHelper
import com.sp.shuftipro_sdk.utilities.NsServiceSocketConnectionHandler
import com.sp.shuftipro_sdk.utilities.SPUtils
import java.io.ByteArrayOutputStream
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

class AutoCaptureFragment : BaseFragment() {
    lateinit var mainView: View
    private lateinit var flipView: LottieAnimationView
    private var uiHandler: Handler? = null
    private var camera: Camera? = null
    private var isFlashOn = false
    private var frameIndex = 0
    private var retryCount = 0
    var initialized = false
    private var ovalHeight = 0
    private var ovalWidth = 0
    private var imageAnalysis: ImageAnalysis? = null
    private var isErrorReportEnabled = false
    var isCaptureReady = false
    private var capturing = false
    var errorsSuppressed = false
    var faceDetectedFlag = false
    private var isBlurred = false
    private var completeFrame: Bitmap? = null

    private var previewSize: Size? = null

    private var faceBitmap: Bitmap? = null

    private var isSocketConnected = false

    private var backSides: JSONObject? = null
    private var outputStream: ByteArrayOutputStream? = null

    private val documentTypes = arrayOf<String>()
    private var currentSide: String = ""
    private var additionalProofPath: String? = null
    private var faceMessage = ""
    var isAutoCaptureEnabled = false
    val autoCaptureArray = ArrayList<Int>()
    private val shutterSound = MediaActionSound()

    companion object{
        fun recycleBitmap(bitmap: Bitmap?) {
            // Null or already recycled bitmaps are ignored, so repeated calls are harmless.
            if (bitmap != null && !bitmap.isRecycled)
                bitmap.recycle()
        }
        fun refreshErrorMessage(item: AutoCaptureFragment) {
            item.updateErrorMessage(item.currentSide, item.faceMessage)
        }

        fun hideFlipView(item: AutoCaptureFragment) {
            item.flipView.visibility = View.GONE
            // Passing null drops every pending callback and message on uiHandler.
            item.uiHandler?.removeCallbacksAndMessages(null)
        }
    }
    override fun getScreenName(): String = TAG

    private fun sendFrameToNsSocket(bitmap: Bitmap) {
        // Frames are dropped once capture is ready or in progress. Each send builds a fresh JSON
        // object and stream.
        if (!isCaptureReady && !capturing) {
            SPUtils.printLog(TAG, "sendFrameToNsSocket")
            backSides = JSONObject()
            outputStream = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, outputStream!!)
            // NO_WRAP keeps the Base64 text free of line breaks inside the JSON field. JPEG
            // quality 50 keeps the payload small.
            val frame = Base64.encodeToString(outputStream!!.toByteArray(), Base64.NO_WRAP)
            backSides?.apply {
                put("request_id", viewModel.requestId)
                put("frame", frame)
                put("service_name", viewModel.serviceName.value)
            }
            NsServiceSocketConnectionHandler.sendMessage(backSides!!)
        }
    }

    private fun sendProofToLocalKit() {
        // Needs a full frame and a LocalKitReflectHelper instance. Verification runs on
        // Dispatchers.Default, off the main thread.
        if (completeFrame != null && !isCaptureReady && !capturing && LocalKitReflectHelper.instance != null) {
            SPUtils.printLog(TAG, "sendProofToLocalKit")
            isErrorReportEnabled = true
            lifecycleScope.launch(Dispatchers.Default) {
                verifyWithLocalKit()
            }
        }
    }

    private fun setCameraLayout(animate: Boolean, visible: Boolean) {
        updateCameraLayout(visible)
    }

    private fun startCamera() {
        SPUtils.printLog(TAG, "startCamera function")
        val screenWidth: Int
        val screenHeight: Int
        // From API 30, usable size is the window bounds minus system bar insets. Older versions
        // read DisplayMetrics instead.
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
        // The oval sizes are computed only while initialized is true, then it is cleared. Later
        // calls reuse the stored sizes. Example: 1080x2200 gives 540x770 for active liveness,
        // otherwise 702x1100.
        if (viewModel.serviceName.value == "face" && initialized) {
            // Oval sizes are derived from the usable screen area once
            frameIndex = (screenWidth * 0.5).toInt()
            retryCount = (0.35 * screenHeight).toInt()
            ovalWidth = (screenWidth * 0.65).toInt()
            ovalHeight = (screenHeight * 0.5).toInt()
            if (DataClass.configObject.active_liveness) {
                resizeOval(frameIndex, retryCount)
            } else {
                resizeOval(ovalWidth, ovalHeight)
            }
            initialized = false
        } else if (viewModel.serviceName.value == "face") {
            if (DataClass.configObject.active_liveness) {
                resizeOval(frameIndex, retryCount)
            } else {
                resizeOval(ovalWidth, ovalHeight)
            }
        }
        val cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())
        // Landscape address capture targets 1920x1080. Everything else is portrait, and face or
        // consent fall back to 720x1280 when unsupported.
        previewSize = if (viewModel.serviceName.value == "address" && binding.isPortrait == false)
            Size(1920, 1080) else Size(1080, 1920)
        if (viewModel.serviceName.value == "face" || viewModel.serviceName.value == "consent") {
            val supported = isSupportedResolution(requireActivity(), previewSize!!)
            SPUtils.printLog(TAG, "isSupportedResolution $supported")
            if (!supported) {
                previewSize = Size(720, 1280)
            }
        }
        val analysis = ImageAnalysis.Builder()
            .setTargetRotation(Surface.ROTATION_0)
            .setTargetResolution(previewSize!!)
            .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
            .build()
        imageAnalysis = analysis
        imageAnalysis?.setAnalyzer(ContextCompat.getMainExecutor(requireContext())) { image ->
            analyzeImage(this, image)
        }
        // Use cases are bound only after the provider future completes, on the main thread.
        cameraProviderFuture.addListener(
            { bindCameraUseCases(this, cameraProviderFuture) },
            ContextCompat.getMainExecutor(requireContext())
        )
    }

    private fun stopCamera() {
        lifecycleScope.launch(Dispatchers.Main) {
            ProcessCameraProvider.getInstance(requireContext()).get().unbindAll()
        }
    }

    private fun tapToFocus() {
        binding.previewView.setOnTouchListener { view, event -> handlePreviewTouch(this, view, event) }
    }

    private fun toBitmap() {
        val service = viewModel.serviceName.value
        val isAddress = service == "address"
        val isFace = service == "face"
        val isConsent = service == "consent"
        val types = documentTypes
        // Address frames go on only when the current document type is listed in documentTypes.
        // Other services always go on.
        if (!isAddress || types.contains(viewModel.documentType)) {
            if (completeFrame != null) {
                val shouldCapture: Boolean
                if (isFace) {
                    faceBitmap = cropToMainView(completeFrame!!)
                    shouldCapture = true
                } else if (isConsent) {
                    // Consent never auto-captures, but its frames can still be sent to the socket.
                    shouldCapture = false
                } else {
                    if (isAddress && types.contains(viewModel.documentType)) {
                        faceBitmap = cropToMainView(completeFrame!!)
                    } else {
                        faceBitmap = cropToMainView(completeFrame!!)
                    }
                    shouldCapture = true
                }
                if (!errorsSuppressed && shouldCapture && isAutoCaptureEnabled && !isBlurred) {
                    autoCapture()
                }
                if (!DataClass.disableNsFrame && !faceDetectedFlag) {
                    // Set before launching so only one socket send is pending at a time. It is
                    // cleared once the send returns.
                    faceDetectedFlag = true
                    lifecycleScope.launch {
                        // Face frames are sent cropped; other services send the whole frame.
                        val frame = if (isFace) faceBitmap else completeFrame
                        frame?.let { sendFrameToNsSocket(it) }
                        faceDetectedFlag = false
                    }
                }
            }
        }
    }

    /**
     * Returns null when either the YUV conversion or the JPEG compression fails, so callers must
     * handle a missing image. Compression uses full quality over the whole image rect, and use
     * closes the stream on both paths.
     */
    private fun toJpegImage(image: Image): ByteArray? {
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
        // With no fragment view, the mainView bounds cannot be read, so the frame is returned
        // uncropped.
        if (this.view == null)
            return originalBitmap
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
        if (viewModel.serviceName.value == "face") {
            // For face, only height gets real padding (5%, e.g. 40 px on an 800 px view). The
            // width factor rounds to 0 for any realistic view width, as do both factors for other
            // services.
            widthPadding = (viewWidth * 0.00001).toInt()
            heightPadding = (viewHeight * 0.05).toInt()
        } else {
            widthPadding = (viewWidth * 0.0001).toInt()
            heightPadding = (viewHeight * 0.0001).toInt()
        }
        var resizedX = ((viewX - widthPadding) * imageWidth) / displayWidth
        var resizedY = ((viewY - heightPadding) * imageHeight) / displayHeight
        var resizedWidth: Int = (((widthPadding * 2) + viewWidth) * imageWidth) / displayWidth
        var resizedHeight: Int = (((heightPadding * 2) + viewHeight) * imageHeight) / displayHeight
        // A rectangle starting left of or above the image gives up the overflow from its size and
        // is pinned to 0. One running past the far edge is cut back, so createBitmap stays inside
        // the source.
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
        return Bitmap.createBitmap(originalBitmap, resizedX, resizedY, resizedWidth, resizedHeight)
    }
    fun focusAt(x: Float, y: Float) {
        val factory = binding.previewView.meteringPointFactory
        val point = factory.createPoint(x, y)

        val focusAction = FocusMeteringAction.Builder(point, FocusMeteringAction.FLAG_AF)
            .disableAutoCancel()
            .build()

        camera?.cameraControl?.startFocusAndMetering(focusAction)
    }

    fun changeOverlayColor(count: Int) {
        var strokeColor: Int = Color.parseColor("#FAD92B")
        var drawableId: Int = R.drawable.sp_yellow_oval
        // 1 is yellow and hides hints, 2 is green, and 3 is red and shows hints unless the flash
        // is on. Any other count keeps the yellow defaults and leaves isSocketConnected as it was.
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
                if (!isFlashOn) {
                    // The face hint appears only when there is not exactly one local face. The
                    // document hint appears whenever the flash is off.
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

}
