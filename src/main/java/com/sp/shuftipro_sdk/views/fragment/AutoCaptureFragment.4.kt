package com.sp.shuftipro_sdk.views.fragment

import android.graphics.Bitmap
import android.graphics.Matrix
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.OnBackPressedCallback
import androidx.camera.core.Camera
import androidx.camera.core.TorchState
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.sp.shuftipro_sdk.R
import com.sp.shuftipro_sdk.adapters.BindingAdapter
import com.sp.shuftipro_sdk.adapters.SliderAdapter
import com.sp.shuftipro_sdk.base.BaseFragment
import com.sp.shuftipro_sdk.models.AppColors
import com.sp.shuftipro_sdk.models.DataClass
import com.sp.shuftipro_sdk.utilities.NfcConnectionHandler
import com.sp.shuftipro_sdk.utilities.SPUtils
import com.sp.shuftipro_sdk.utilities.SocketIOManager
import com.sp.shuftipro_sdk.utilities.setSafeOnClickListener
import java.lang.reflect.InvocationTargetException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.CacheControl
import okhttp3.OkHttpClient
import org.json.JSONObject

class AutoCaptureFragment : BaseFragment() {

    var captureRequested = false

    var uiHandler: Handler? = null

    var captureCounter = 0

    var camera: Camera? = null

    var initialized = false

    var loadingHandler: Handler? = null
    var loadingTextRunnable: Runnable? = null

    var imageBase64: String? = null

    lateinit var viewPager: RecyclerView
    lateinit var sliderAdapter: SliderAdapter
    lateinit var dotsLayout: LinearLayout
    lateinit var dots: Array<ImageView?>

    var completeFrame: Bitmap? = null
    var croppedBitmap: Bitmap? = null
    var zoomLevel = 0.0
    var latestBitmap: Bitmap? = null

    var responseJson: JSONObject? = null
    var attemptCount = 0

    var autoCaptureMode: String? = null

    val snapHelper = LinearSnapHelper()

    /**
     * Before handing the press back to the dispatcher, this drops the camera-state observers and
     * then disables itself.
     */
    val backPressCallBack = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            removeObservers()
            // This must be disabled before onBackPressed, or the dispatcher would call this same
            // callback again and loop.
            isEnabled = false
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    private fun init(isMultiCapture: Boolean) {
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
        SPUtils.printLog(TAG, "backSides " + viewModel.backSides)
        // Model preparation runs on the IO dispatcher, so the rest of init does not wait for it.
        lifecycleScope.launch(Dispatchers.IO) {
            viewModel.prepareAutoCapture()
        }
        initialized = true
        // The animated loading text runs only while the model is not yet loaded. Otherwise the
        // loading container is hidden at once.
        if (!isModelLoaded()) {
            animateLoadingText()
        } else {
            binding.loadingLayout.loadingContainer.visibility = View.GONE
        }
        SocketIOManager.currentScreen = "CameraScreen"
        setupCamera(isMultiCapture)
        // The callback's lifecycle owner is the activity, not this fragment.
        requireActivity().onBackPressedDispatcher.addCallback(requireActivity(), backPressCallBack)
        binding.ivButtonCapture.setSafeOnClickListener(2000) {
            onCaptureButtonClicked()
        }
        binding.capturePreviewLayout.btnRetake.setSafeOnClickListener(2000) {
            // Retake clears the last capture and the request flag, then rebuilds the camera so a
            // fresh capture can start.
            latestBitmap = null
            captureRequested = false
            binding.isPreviewVisible = false
            binding.isCaptureVisible = true
            binding.ivButtonCapture.isEnabled = true
            setupCamera(isMultiCapture)
        }
        binding.ivZoomBack.setSafeOnClickListener(1000) {
            zoomLevel = 1.0
            camera?.cameraControl?.setZoomRatio(1f)
        }
        binding.capturePreviewLayout.btnContinue.setSafeOnClickListener(1000) {
            processNfc()
        }
        binding.ivButtonFlash.setSafeOnClickListener(0) {
            onFlashClicked()
        }
        binding.ivGetHelp.setSafeOnClickListener(1000) {
            viewModel.onHelpClicked()
        }
        // This observer is tied to the activity's lifecycle. Each true status sets the camera up
        // again.
        viewModel.captureStatus.observe(requireActivity()) { status ->
            if (status == true) {
                setupCamera(isMultiCapture)
            }
        }
        SPUtils.showHideDrawables(binding.tvFlag, !DataClass.isUserSentCountryInRequestObject())
        SPUtils.showHideDrawables(binding.tvSupportedType, !viewModel.isUserSentDocumentTypes)
        binding.tvFlag.setSafeOnClickListener(1000) {
            viewModel.onCountryClicked()
        }
        binding.tvSupportedType.setSafeOnClickListener(1000) {
            viewModel.onSupportedTypeClicked()
        }
        if (isMultiCapture) {
            configurePreviewPager()
            // There is one dot per slider item. With zero items no dot is added and selectDot is
            // not called.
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
        val phrase = SPUtils.fetchPhraseAgainstID(viewModel.phrases, "3900")
        // All three strings are the phrase plus five characters, so the text keeps the same width
        // while the dots change.
        val loadingTexts = arrayOf("$phrase.    ", "$phrase..   ", "$phrase...  ")
        var index = 0
        // Any earlier loop is cancelled first so that two runnables never update the same text.
        val previousRunnable = loadingTextRunnable
        if (previousRunnable != null) {
            loadingHandler?.removeCallbacks(previousRunnable)
        }
        val handler = Handler(Looper.getMainLooper())
        loadingHandler = handler
        val runnable = object : Runnable {
            override fun run() {
                // The index wraps with modulo, so ticks 0, 1, 2, 3 show one, two, three, then one
                // dot again, at 500 ms per tick.
                binding.loadingLayout.tvLoading.text = loadingTexts[index % loadingTexts.size]
                index++
                loadingHandler?.postDelayed(this, 500)
            }
        }
        loadingTextRunnable = runnable
        handler.post(runnable)
    }

    private fun configurePreviewPager() {
        // A horizontal list with the snap helper attached behaves like a pager.
        viewPager.layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false)
        sliderAdapter = SliderAdapter(
            requireActivity(),
            SPUtils.fetchPhraseAgainstID(viewModel.phrases, "3525"),
            onItemClick = { viewPager.smoothScrollToPosition(it) }
        )
        viewPager.adapter = sliderAdapter
        snapHelper.attachToRecyclerView(viewPager)
        viewPager.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // With no child to snap to, the dots keep their current state.
                    val snapView = snapHelper.findSnapView(recyclerView.layoutManager) ?: return
                    selectDot(recyclerView.getChildAdapterPosition(snapView))
                }
            }
        })
    }

    // Returns 1 when the event of the response is an accepted verification, else 0
    private fun isAcceptedOrDeclined(response: JSONObject): Int {
        return if (response.has("event") && response.getString("event") == "verification.accepted") 1 else 0
    }

    private fun isDirectUpload(): Boolean {
        // This is true only for the face service in mode "1" before any manual capture.
        return viewModel.selectedService.value == "face" && autoCaptureMode == "1" && !captureRequested
    }

    private fun onCaptureButtonClicked() {
        captureCounter = 10
        SPUtils.printLog(TAG, "onCaptureButtonClicked completeFrame.isInitialized")
        captureRequested = true
        val frame = completeFrame
        // When there is no stored frame, or the zoom is above 1.0, the image is taken from the
        // preview view instead.
        if (frame != null && !(zoomLevel > 1.0)) {
            val selected: Bitmap
            // Face and consent captures are never cropped.
            if (viewModel.selectedService.value != "face" && viewModel.selectedService.value != "consent") {
                val cropped = croppedBitmap
                if (binding.isCropEnabled == true && cropped != null) {
                    selected = cropped
                } else {
                    // Cropping is expected but no cropped frame is ready yet
                    if (binding.isCropEnabled == true && croppedBitmap == null) {
                        // Nothing is captured here, but captureRequested stays true.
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
            SocketIOManager.sendEvent("SPMOB27", "Capture From Preview")
            val bitmap = binding.pvAutoCapture.bitmap
            if (bitmap != null) {
                if (viewModel.selectedService.value != "face" && viewModel.selectedService.value != "consent"
                    && binding.isCropEnabled == true
                ) {
                    // A zero-height preview bitmap is not cropped, and latestBitmap is left
                    // unchanged.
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
        // The capture button is disabled and hidden only once a bitmap is available.
        if (latestBitmap != null) {
            SPUtils.printLog(TAG, "onCaptureButtonClicked latestBitmap.isInitialized")
            processManualCapture()
            binding.ivButtonCapture.isEnabled = false
            binding.isCaptureVisible = false
        }
    }

    private fun processManualCapture() {
        // playShutterFlash launches its own coroutine and returns at once, so the preview appears
        // without waiting out the 100 ms blink.
        lifecycleScope.launch {
            playShutterFlash()
            binding.isPreviewVisible = true
        }
    }

    private fun onFlashClicked() {
        val cameraInfo = camera?.cameraInfo
        if (cameraInfo != null && cameraInfo.hasFlashUnit()) {
            // Any torch state other than OFF, including a null value, is treated as on and
            // switched off.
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

    private fun playShutterFlash() {
        lifecycleScope.launch(Dispatchers.Main) {
            // The preview blanks for 100 ms as a shutter effect.
            binding.pvAutoCapture.alpha = 0f
            delay(100)
            binding.pvAutoCapture.alpha = 1f
        }
    }

    private fun processNfc() {
        // Without an encoded image, this does nothing.
        imageBase64?.let { base64 ->
            latestBitmap?.let { configureGoogleMLKit(it) }
            binding.capturePreviewLayout.isLoading = true
            SocketIOManager.sendEvent("SPMOB37", "NFC Socket emit")
            // Any response from the handler ends the loading state.
            val responseListener: (String) -> Unit = {
                binding.capturePreviewLayout.isLoading = false
            }
            try {
                // Handler state is reset before a new socket is opened. NfcConnectionHandler is
                // also the socket's listener.
                NfcConnectionHandler.isClosed = false
                NfcConnectionHandler.status = "idle"
                NfcConnectionHandler.responseListener = responseListener
                // A new client is built on each call, with caching disabled at both the client and
                // the request level.
                NfcConnectionHandler.webSocket = OkHttpClient().newBuilder().cache(null).build()
                    .newWebSocket(
                        okhttp3.Request.Builder().addHeader("Cache-Control", "no-cache")
                            .cacheControl(CacheControl.Builder().noCache().build())
                            .url("wss://nfc.sdk-vendor.example/documenttwo").build(),
                        NfcConnectionHandler
                    )
                NfcConnectionHandler.sendImage(base64)
            } catch (e: Exception) {
                SPUtils.printLog(NfcConnectionHandler::class.java.simpleName + " connect", e.message.toString())
                e.printStackTrace()
            }
        }
    }

    // The text recognizer is an optional module, so it is looked up by reflection
    private fun configureGoogleMLKit(bitmap: Bitmap) {
        try {
            val mlKitManager = Class.forName("nfc.shuti.sdk.util.MlKitManager")
            val getInstance = mlKitManager.getMethod("getInstance")
            // getInstance is called as a static method, with a null receiver.
            val instance = getInstance.invoke(null)
            if (instance != null) {
                val startTextRecognition =
                    mlKitManager.getMethod("startTextRecognition", Bitmap::class.java, Function1::class.java)
                val itemClickListener: (Any?) -> Unit = {
                    SPUtils.printLog(TAG, "startTextRecognition completed")
                }
                // Recognition runs on the IO dispatcher, and its completion callback only logs.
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

    private fun removeObservers() {
        // This removes only observers registered with this fragment as the owner.
        camera?.cameraInfo?.cameraState?.removeObservers(this)
    }

    /**
     * A zero angle returns the same instance. Other angles return a new, filtered copy, or the
     * original if memory runs out.
     */
    private fun rotateBitmap(bitmap: Bitmap, degrees: Float): Bitmap {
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

    private fun selectDot(position: Int) {
        // Null slots are skipped. A position outside the range, such as -1, leaves every dot in
        // the light tint.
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
}
