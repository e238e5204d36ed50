package com.sp.shuftipro_sdk.views.fragment

import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.LinearLayout
import android.widget.TextView
import androidx.camera.core.ImageProxy
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.sp.shuftipro_sdk.LayoutResources
import com.sp.shuftipro_sdk.base.BaseFragment
import com.sp.shuftipro_sdk.databinding.FragmentAutoCaptureBinding
import com.sp.shuftipro_sdk.utilities.SPUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class AutoCaptureFragment : BaseFragment<FragmentAutoCaptureBinding>() {

    /**
     * UI & STATE VARIABLES
     * Views and state of the fragment.
     */
    private lateinit var mainView: View
    private lateinit var errorLayout: ConstraintLayout
    private lateinit var errorTextView: TextView
    private lateinit var tvAutoCaptureTimer: TextView
    private lateinit var linearLayout: LinearLayout
    private var captureJob: Job? = null
    private var capturing: Boolean = false

    // Image & Frame Data
    private val capturedFramesMap = HashMap<Bitmap, Double>() // Stores frames and their quality scores
    private val autoCaptureArray = ArrayList<String>() // Keeps the 15 most recent entries
    private var bestBitmap: Bitmap? = null // Frame with the highest score

    // Face Detection & Timer State
    private var faceDetectedFlag: Boolean = false
    private var startTimeMillis: Long = 0 // Time of the previous analyzed frame
    private var frameDelaySeconds: Double = 0.0 // Delay between the last two analyzed frames
    private var isAutoCaptureEnabled: Boolean = false
    private var captureReady: Boolean = false

    /**
     * ERROR HANDLING VARIABLES
     * These manage the state of error messages displayed to the user.
     */
    // Error handling
    private var errorsSuppressed = false // Flag to temporarily block error updates
    private var faceMessage: String? = null // Last reported error code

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

        // Repeated codes and suppressed periods leave the banner as it is; the code is still
        // recorded below.
        if (errorMessage != previousError && !errorsSuppressed) {
            errorLayout.visibility = View.VISIBLE

            // An empty code makes the banner visible but keeps its previous text.
            if (activity != null && errorMessage.isNotEmpty()) {
                // Visual feedback animation for the error banner.
                val breathe = AlphaAnimation(0.0f, 1.0f).apply {
                    duration = 250
                    startOffset = 20
                    repeatMode = Animation.REVERSE
                }
                errorLayout.startAnimation(breathe)

                // Logic for "face" authentication mode.
                if (viewModel.captureMode.value == "face") {
                    // With a single local face, the raw code is shown as text, and only
                    // face_too_far gets a fixed English replacement.
                    if (hasSingleLocalFace()) {
                        errorTextView.text = if (errorMessage == "face_too_far") {
                            "Move closer and position face in oval"
                        } else {
                            errorMessage
                        }
                    } else {
                        // Otherwise, translate the face error code into a localized phrase; unknown codes hide the banner.
                        val phraseId = getFaceErrorMessage(errorMessage)
                        // Unknown face codes hide the banner instead of showing stale text.
                        if (phraseId != null) {
                            errorTextView.text = SPUtils.fetchPhraseAgainstID(viewModel.languagePhrases, phraseId)
                        } else {
                            errorLayout.visibility = View.GONE
                        }
                    }
                } else { // Logic for "document" scanning mode.
                    when (errorMessage) {
                        "blurred_document" -> {
                            errorTextView.text = SPUtils.fetchPhraseAgainstID(viewModel.languagePhrases, "2368")
                            // A blurred document also triggers a refocus on the view center.
                            focusOnMainViewCenter()
                        }
                        "side_touching" -> {
                            errorTextView.text = SPUtils.fetchPhraseAgainstID(viewModel.languagePhrases, "2365")
                        }
                        "document_too_far" -> {
                            errorTextView.text = SPUtils.fetchPhraseAgainstID(viewModel.languagePhrases, "2367")
                        }
                        "BACK_SIDE" -> { // Message telling the user to flip the document.
                            // The phrase's {0} placeholder takes the document name.
                            errorTextView.text = SPUtils.fetchPhraseAgainstID(viewModel.languagePhrases, "1313").replace("{0}", viewModel.documentName)
                        }

                        "FRONT_SIDE" -> { // Message telling the user to flip the document.
                            errorTextView.text = SPUtils.fetchPhraseAgainstID(viewModel.languagePhrases, "1312").replace("{0}", viewModel.documentName)
                        }
                        "corners_missing", "missing_corners" -> {
                            // When is90744SettingWithArabicLanguage is true, a fixed Arabic string
                            // replaces the phrase lookup.
                            errorTextView.text = if(SPUtils.is90744SettingWithArabicLanguage(viewModel)){"يرجى محاذاة الهوية داخل الاطار"}else{SPUtils.fetchPhraseAgainstID(viewModel.languagePhrases, "3376")}
                        }
                        else -> errorLayout.visibility = View.GONE
                    }
                }
            }
        }
        // Recorded on every call, including skipped or suppressed ones, so callers passing it back
        // as previousError compare against the latest code.
        faceMessage = errorMessage
    }

    override fun onResume() {
        super.onResume()
        // Reset key state variables when the fragment is on screen.
        capturing = false
        faceDetectedFlag = false
        // If the capture job was running, set flag to auto-restart it if needed.
        val wasJobRunning = captureJob?.isCancelled == false
        if (wasJobRunning) {
            // This only ever sets the flag; an earlier true value is not cleared when no job is
            // running.
            isAutoCaptureEnabled = true
        }
        SPUtils.printLog(TAG, "onResume")
    }

    /**
     * Adds an entry to the history array, maintaining a max size of 15.
     */
    fun addToFrameHistory(loginId: String) {
        // A rolling window of 15: with 15 entries, adding one drops the oldest, so the size stays
        // 15.
        if (autoCaptureArray.size >= 15) {
            autoCaptureArray.removeAt(0) // Remove the oldest
        }
        autoCaptureArray.add(loginId) // Add the newest
    }

    fun updateTimerTextSize(valueAnimator: ValueAnimator) {
        SPUtils.printLog(TAG, "move closer $valueAnimator")
        // The animator must produce Float values, as ofFloat does; any other type fails this cast.
        tvAutoCaptureTimer.textSize = valueAnimator.animatedValue as Float
    }

    /**
     * Finds the frame with the highest quality score from the capturedFramesMap.
     * Updates the bestBitmap variable.
     */
    fun pickBestFrame() {
        for ((_, value) in capturedFramesMap) {
            SPUtils.printLog(TAG, value.toString())
        }

        // An empty map gives null, so bestBitmap keeps whatever an earlier call stored. Equal
        // scores resolve by the map's iteration order, which a HashMap does not fix.
        val bestEntry = capturedFramesMap.maxByOrNull { it.value }

        bestEntry?.key?.let { bestFrameBitmap ->
            bestBitmap = bestFrameBitmap
        }

        // Once a best frame is selected, pass it to the next step in the verification flow.
        if (bestBitmap != null) {
           onImageCaptured(bestBitmap!!)
        }
        // Update UI to signal that capture is complete.
        mainView.setBackgroundResource(LayoutResources.drawable.sp_yellow_oval)
        binding.captureButton.setBackgroundResource(LayoutResources.drawable.sp_capture_icon)
        // Set even when no frame was passed on above.
        captureReady = true
    }

    /**
     * Called for each frame from the camera.
     * Its primary job is to launch the detection logic on a background thread.
     */
    fun analyzeFrame(image: ImageProxy) {

        val currentTimeMillis = System.currentTimeMillis()
        if (startTimeMillis != 0L) { // Avoid calculating delay for the very first frame
            // For example, frames at 1000 ms and 1250 ms give 0.25 seconds.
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

}
