package com.sp.shuftipro_sdk.views.fragment

import android.graphics.Bitmap
import android.graphics.Rect
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.sp.shuftipro_sdk.base.BaseFragment
import com.sp.shuftipro_sdk.models.DataClass
import com.sp.shuftipro_sdk.utilities.LocalKitReflectHelper
import com.sp.shuftipro_sdk.utilities.SPUtils
import com.sp.shuftipro_sdk.utilities.TAG as KIT_TAG
import java.lang.reflect.Method
import java.util.ArrayList
import java.util.HashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

class AutoCaptureFragment : BaseFragment() {
    var bestBitmap : Bitmap? = null
    var faceBitmap : Bitmap? = null
    var consecutiveGoodFrames : Int = 0
    var frameIndex = 0
    var acceptedFrameCount = 0
    var largeOvalMissCount = 0
    var faceTooFarReported = false
    var ovalWidth = 0
    var ovalHeight = 0
    lateinit var reqResponse: JSONObject
    lateinit var mainView: View
    var captureRequested = false
    var captureReady = false
    var messageText: String? = null
    var faceMessage: String = ""
    val capturedFramesMap = HashMap<Bitmap, Double>()
    var captureJob : Job? = null
    val autoCaptureArray = ArrayList<String>()

    // Grows the face oval, then accepts the capture once enough frames pass or asks for another frame
    private suspend fun increaseFaceOvalSize(fragment: AutoCaptureFragment) {
        // With active liveness one passing frame is enough; otherwise three are needed in a row.
        val requiredFrames = if (DataClass.configObject.active_liveness) 1 else 3
        // The face_too_far message and the oval animation run once per fragment. The flag stops
        // them repeating on every frame.
        if (!fragment.faceTooFarReported) {
            fragment.updateErrorMessage("face_too_far", fragment.faceMessage)
            fragment.animateFaceOval(fragment.ovalWidth, fragment.ovalHeight)
            fragment.faceTooFarReported = true
            addToFrameHistory(fragment, "Face oval increase")
        }
        if (fragment.hasSingleLocalFace()) {
            fragment.acceptedFrameCount++
            if (fragment.acceptedFrameCount == requiredFrames) {
                fragment.getViewModel().setFaceAccepted(true)
                addToFrameHistory(fragment, "Face accept")
                SPUtils.preserveOnDeviceLogs(fragment.getViewModel(), JSONArray(fragment.autoCaptureArray))
                fragment.captureRequested = false
                fragment.lifecycleScope.launch(Dispatchers.Main) {
                    fragment.stopCamera()
                }
                fragment.captureJob?.cancel()

                // Close the local kit through reflection
                try {
                    // Takes the first declared method named close, whatever its parameters. The
                    // invoke is skipped when no such method exists.
                    val methodToInvoke: Method? = LocalKitReflectHelper.targetClass?.declaredMethods?.firstOrNull { it.name == "close" }
                    methodToInvoke ?.apply {
                        isAccessible = true
                    }

                    methodToInvoke?.invoke(LocalKitReflectHelper.instance, "proof_captured")
                    SPUtils.printLog(KIT_TAG,"close invoked successfully")

                } catch (ex: Exception) {
                    SPUtils.printLog(KIT_TAG, "close reflection error: ${ex.message}")
                    ex.printStackTrace()
                }
                fragment.captureReady = true
                fragment.bestBitmap?.let { bestBitmap->
                    fragment.messageText = SPUtils.bitmapToBase64(bestBitmap)
                    // face_points is read as left, top, right, bottom, the argument order of Rect.
                    val facePoints: JSONArray = fragment.reqResponse.getJSONArray("face_points")
                    val faceRect = Rect(
                        facePoints.getInt(0),
                        facePoints.getInt(1),
                        facePoints.getInt(2),
                        facePoints.getInt(3)
                    )
                    val activity = fragment.requireActivity()
                    val lifecycleScope = fragment.lifecycleScope
                    val ovalView = fragment.getBinding().ovalView
                    // Run the local kit's models on the captured face through reflection
                    try {
                        // A null targetClass throws here, and the catch below absorbs it, so the
                        // capture still finishes.
                        val methodToInvoke: Method? = LocalKitReflectHelper.targetClass!!.declaredMethods.firstOrNull { it.name == "processAllModels" }
                        methodToInvoke ?.apply {
                            isAccessible = true
                        }

                        methodToInvoke?.invoke(LocalKitReflectHelper.instance, activity, lifecycleScope, faceRect, bestBitmap, ovalView)
                        SPUtils.printLog(KIT_TAG,"Verify Proof invoked successfully")

                    } catch (ex: Exception) {
                        SPUtils.printLog(KIT_TAG, "loadAllModels reflection error: ${ex.message}")
                        ex.printStackTrace()
                    }
                }
            } else {
                fragment.lifecycleScope.launch(Dispatchers.Main) {
                    onFaceNotAccepted(fragment)
                }
                fragment.sendProofToServer()
            }
        } else {
            // Indices 2 and 3 are the right and bottom edges. Going through toString() accepts
            // either a JSON number or a numeric string.
            val rightX = fragment.reqResponse.getJSONArray("face_points").get(2)
            val rightY = fragment.reqResponse.getJSONArray("face_points").get(3)
            // Throws if no face bitmap has been set before this branch runs.
            val bitmapWidth = fragment.faceBitmap!!.width
            val faceRight = rightX.toString().toInt()
            val bitmapHeight = fragment.faceBitmap!!.height
            val faceBottom = rightY.toString().toInt()
            // The face must reach at least 84% of the bitmap width and 90% of its height on the
            // right and bottom edges. For a 1000x800 bitmap that means faceRight >= 840 and
            // faceBottom >= 720.
            val ratioCondition = faceRight >= bitmapWidth * 0.84 && faceBottom >= bitmapHeight * 0.9

            if (DataClass.configObject.active_liveness && !(ratioCondition && fragment.mainView.layoutParams.width != fragment.frameIndex)) {
                addToFrameHistory(fragment, "Large oval but face is not 70%")
                SPUtils.printLog(TAG, "Large oval but face is not 70% count ${fragment.largeOvalMissCount}")
                fragment.largeOvalMissCount++
                fragment.lifecycleScope.launch(Dispatchers.Main) {
                    onLargeOvalMiss(fragment)
                }
                // A miss resets the streak and drops the stored frames, so counting starts again
                // from zero.
                fragment.consecutiveGoodFrames = 0
                fragment.capturedFramesMap.clear()
                // No further frame is requested once a capture is already marked ready.
                if (!fragment.captureReady) {
                    if (!fragment.faceTooFarReported) {
                        delay(1000)
                    }
                    fragment.sendProofToServer()
                }
                return
            }
            fragment.lifecycleScope.launch(Dispatchers.Main) {
                onFaceGood(fragment)
            }
            fragment.largeOvalMissCount = 0
            fragment.consecutiveGoodFrames++
            val clearConf = fragment.reqResponse.getString("clear_conf")
            // Keyed by the bitmap instance, so storing the same bestBitmap again replaces its
            // earlier score. A clear_conf value that is not numeric throws here.
            fragment.capturedFramesMap[fragment.bestBitmap!!] = clearConf.toDouble()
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
}
