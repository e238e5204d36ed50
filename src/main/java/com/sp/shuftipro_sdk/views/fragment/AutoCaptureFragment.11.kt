package com.sp.shuftipro_sdk.views.fragment

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.ImageFormat
import android.graphics.YuvImage
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.hardware.usb.UsbManager
import android.media.Image
import android.media.MediaActionSound
import android.util.Size
import android.view.MotionEvent
import android.view.View
import androidx.camera.camera2.interop.Camera2CameraInfo
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.google.common.util.concurrent.ListenableFuture
import com.sp.shuftipro_sdk.R
import com.sp.shuftipro_sdk.base.BaseFragment
import com.sp.shuftipro_sdk.utilities.AutoCaptureSocketConnectionHandler
import com.sp.shuftipro_sdk.utilities.SPUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

private val TAG = AutoCaptureFragment::class.java.simpleName

class AutoCaptureFragment : BaseFragment() {

    lateinit var cameraProvider: ProcessCameraProvider
    private lateinit var mainView: View
    private var camera: Camera? = null

    private var imageAnalysis: ImageAnalysis? = null

    private var previewSize: Size? = null

    private var bestBitmap: Bitmap? = null

    private var additionalProofPath: String? = null
    private var faceMessage: String? = null

    private val cameraInfoJson = JSONObject()
    private val mediaActionSound = MediaActionSound()


    //region Camera config
    private fun startCamera(cameraProviderFuture: ListenableFuture<ProcessCameraProvider>) {
        // The listener runs on the main executor, so binding and view access stay on the main
        // thread. previewSize must be set before this runs, or the !! throws.
        cameraProviderFuture.addListener({
            // Used to bind the lifecycle of cameras to the lifecycle owner
            cameraProvider = cameraProviderFuture.get()
            // Preview use case
            val preview = Preview.Builder().setTargetResolution(previewSize!!).build()

            // Attach the viewfinder's surface provider to preview use case
            preview.setSurfaceProvider(binding.surfaceView.surfaceProvider)

            // "face" and "consent" use the front camera; every other value, including null, uses
            // the back camera.
            val started = viewModel.openDoc.value
            val cameraSelector = when (started) {
                "face", "consent" -> CameraSelector.DEFAULT_FRONT_CAMERA
                else -> CameraSelector.DEFAULT_BACK_CAMERA
            }

            try {
                // Use cases bound earlier are removed first, so a repeated call does not add a
                // second set.
                cameraProvider.unbindAll()
                // If binding throws, this assignment does not happen and camera keeps its previous
                // value.
                camera = cameraProvider.bindToLifecycle(
                    this@AutoCaptureFragment, cameraSelector, imageAnalysis, preview
                )
                camera?.cameraInfo?.cameraState?.observe(this@AutoCaptureFragment) { state ->
                    SPUtils.printLog(TAG, "camera state: ${state.type}")
                }

            } catch (e: Exception) {
                e.printStackTrace()

                SPUtils.printLog(TAG, "camera exception $e")

            }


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
                // True when any USB device is attached, not only a camera.
                val connectedUsb = usbManager.deviceList.isNotEmpty()
                cameraInfoJson.put("usb_detected", connectedUsb)
                SPUtils.printLog(TAG, "lens_facing: $lensFacingArr")

            }

        }, ContextCompat.getMainExecutor(requireContext()))
    }

    //endregion



    //region Kotlin extension
    private fun JSONObject.keyExistAndNotEmpty(key: String?): Boolean {
        return SPUtils.keyExistAndNotEmpty(this, key)
    }

    //endregion

    private fun observeFaceTypeReplyFromSocket(resp: String?) {

        // A null reply throws here.
        handleSocketReply(resp!!, faceMessage)

    }

    private fun setMainViewHeight(valueAnimator: ValueAnimator) {
        // The animator must produce Int values, as ValueAnimator.ofInt does. Float values make
        // this cast throw. Setting layoutParams again requests a new layout.
        val newHeight = valueAnimator.animatedValue as Int
        val layoutParams = mainView.layoutParams
        layoutParams.height = newHeight
        mainView.layoutParams = layoutParams
    }

    private fun setMainViewWidth(valueAnimator: ValueAnimator) {
        val newWidth = valueAnimator.animatedValue as Int
        val layoutParams = mainView.layoutParams
        layoutParams.width = newWidth
        mainView.layoutParams = layoutParams
    }


    /**
     * Only the first back camera that has a stream configuration map decides the result. It
     * returns false when there is no back camera or when CameraAccessException is thrown.
     */
    private fun isCameraSizeSupported(activity: FragmentActivity, requiredSize: Size): Boolean {
        val cameraManager = activity.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        try {
            for (cameraId in cameraManager.cameraIdList) {
                val characteristics = cameraManager.getCameraCharacteristics(cameraId)
                val lensFacing = characteristics.get(CameraCharacteristics.LENS_FACING)

                if (lensFacing == CameraCharacteristics.LENS_FACING_BACK) {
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

    private fun handleTouch(view: View, event: MotionEvent): Boolean {
        // Reports the click for accessibility before handling the touch.
        view.performClick()

        // Any value other than false takes the document branch. In this branch every event type
        // triggers a tap, not only ACTION_DOWN.
        if (binding.inDoc == false) {
            handleTapAt(event.x, event.y)
        } else {
            if (event.action == MotionEvent.ACTION_DOWN) {
                // Get the touch point coordinates
                val touchX = event.x
                val touchY = event.y

                // Check if the touch is inside the mainView
                val viewLeft = mainView.x
                // Bounds are inclusive on every edge and use mainView's position within its
                // parent.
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

    /**
     * Builds an NV21 buffer: the full Y plane, then one V,U byte pair for each 2x2 pixel block.
     * For 640x480 that is 307200 Y bytes plus 153600 chroma bytes, 460800 in all. Any other input
     * format throws IllegalArgumentException.
     */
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
            // Rows are addressed by rowStride, not width, so padding bytes at the end of each row
            // are skipped.
            val yPosOffset = row * rowStride;
            for (col in 0 until width) {
                val bufferIndex = yPosOffset + col * pixelStride

                // The last row can be shorter than rowStride in the buffer, so indices past the
                // limit are written as 0 instead of throwing.
                nv21[pos++] =
                    if (bufferIndex < yBuffer.limit()) yBuffer[bufferIndex] else 0 // condition to avoid IndexOutOfBoundsException
            }
        }
        // Populate uv byte array
        rowStride = uPlane.rowStride;
        pixelStride = uPlane.pixelStride;
        for (row in 0 until height / 2) {
            for (col in 0 until width / 2) {
                // One index is used for both chroma planes, so it relies on U and V sharing the
                // row and pixel strides read from the U plane.
                val bufferIndex = col * pixelStride + row * rowStride
                val v: Byte = if (bufferIndex < vBuffer.limit()) vBuffer[bufferIndex] else 0
                val u: Byte = if (bufferIndex < uBuffer.limit()) uBuffer[bufferIndex] else 0
                // NV21 stores V before U, so this order must not be swapped.
                nv21[pos++] = v
                nv21[pos++] = u
            }
        }


        return YuvImage(nv21, ImageFormat.NV21, width, height, null)


    }

    private fun closeSocket(reason: String) {
        binding.apply {
            faces.setShowHint(false)
            faceLayout.setShowHint(false)
        }

        // 1000 is the WebSocket normal-closure code. Nothing happens when there is no socket.
        AutoCaptureSocketConnectionHandler.socket?.close(1000, reason)
    }

    //region extension

    private fun isUsaDocument(response: JSONObject): Boolean {
        // Matches when valid_mrz or response.predictions.country_code contains "USA" anywhere in
        // its text. It throws if "response" is present but is not an object.
        return (response.keyExistAndNotEmpty("valid_mrz") && response.get("valid_mrz").toString()
            .contains("USA")) || (response.has("response") && response.getJSONObject("response").has(
            "predictions"
        ) && response.getJSONObject("response").getJSONObject("predictions").has("country_code") && response.getJSONObject(
            "response"
        ).getJSONObject("predictions").get("country_code").toString().contains("USA"))
    }

    //endregion
}
