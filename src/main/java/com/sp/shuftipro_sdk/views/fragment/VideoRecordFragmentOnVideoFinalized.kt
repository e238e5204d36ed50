/*
 * Handles the end of a recording in the video fragment by either switching to the back side or
 * building the preview. The invokable class runs as a suspend call. When no back side is needed,
 * it fills the slider with one or two video paths, rebuilds the page dots and picks a preview
 * subtitle phrase. It then passes each recorded file through viewModel.encodeToString into the
 * fragment's proof fields. showBackSide is the Main-dispatcher path taken while a back side is
 * still required.
 */
package com.sp.shuftipro_sdk.views.fragment

import androidx.lifecycle.lifecycleScope
import com.sp.shuftipro_sdk.utilities.SPUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.sp.shuftipro_sdk.R
import com.sp.shuftipro_sdk.adapters.BindingAdapter
import com.sp.shuftipro_sdk.models.AppColors
import com.sp.shuftipro_sdk.models.DataClass
import java.io.File
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Hides the flag and supported-type drawables, marks the back side as current, and reopens the
 * recording layout with a flip animation.
 */
internal fun VideoRecordFragment.showBackSide() = lifecycleScope.launch(Dispatchers.Main) {
    SPUtils.showHideDrawables(binding.tvCountryFlag, false)
    SPUtils.showHideDrawables(binding.tvSupportedType, false)
    currentSide = "BACK_SIDE"
    showRecordingLayout(true, true)
    showFlipAnimation()
}

/**
 * Runs when a recording is finalized: shows the preview slider
 * with front/back video paths, updates UI state and encodes the recorded files.
 */
internal class VideoRecordFragmentOnVideoFinalized(
    private val frag: VideoRecordFragment,
    private val finalAttempt: Boolean,
) {
    suspend operator fun invoke() {
        val f = frag
        // A final attempt stops here, with no preview built and nothing encoded.
        if (finalAttempt) return
        // While the back side still has to be recorded, the call switches to it and returns, so
        // the preview is only built after the last side.
        if (f.checkBackSideRequired()) {
            withContext(Dispatchers.Main) { f.showBackSide() }
            return
        }

        delay(1000)

        val listOfVideoPaths = ArrayList<String>()
        // An empty back file name means one recorded side, giving one path and hidden dots;
        // otherwise the path order is front then back, so the front video is page 0.
        if (f.backSideFileName.isNotEmpty()) {
            f.dotsLayout.visibility = View.VISIBLE
            listOfVideoPaths.add(f.frontSideFileName)
            listOfVideoPaths.add(f.backSideFileName)
        } else {
            f.dotsLayout.visibility = View.GONE
            listOfVideoPaths.add(f.frontSideFileName)
        }

        f.sliderAdapter.setVideoPaths(listOfVideoPaths)
        val dotsCount = listOfVideoPaths.size
        // One dot per path, so two paths give two 40x40 dots with 8-unit side margins; the array
        // is replaced and the layout cleared so a retake does not leave old dots behind.
        f.dots = arrayOfNulls(dotsCount)
        f.dotsLayout.removeAllViews()
        for (i in 0 until dotsCount) {
            f.dots[i] = ImageView(f.requireContext()).apply {
                setImageResource(R.drawable.dot_in_active)
                val params = LinearLayout.LayoutParams(40, 40)
                params.setMargins(8, 0, 8, 0)
                layoutParams = params
            }
            f.dotsLayout.addView(f.dots[i])
        }

        // The preview opens on page 0, and the loop below tints dot 0 with the theme color and
        // every other dot with the light theme color to match.
        f.viewPager.scrollToPosition(0)

        for (i in f.dots.indices) {
            f.dots[i]?.let { imageView ->
                if (i == 0) {
                    BindingAdapter.setCustomTint(imageView, AppColors.themeColor)
                } else {
                    BindingAdapter.setCustomTint(imageView, AppColors.themeLightColor)
                }
            }
        }

        // The preview starts on the front video, and the retake handler uses currentSide to decide
        // which file name to clear.
        f.currentSide = "FRONT_SIDE"
        val headingText = f.binding.recordPreviewLayout.titleText

        f.updateHeadingText(headingText)

        // Phrase ID of the preview message, depending on the number of recorded sides
        f.pendingMessage = if(listOfVideoPaths.size == 1){
            // With one path, the customisation flag chooses between the two single-side phrase
            // IDs.
            if (DataClass.configObject.SDK_CUSTOMISATION_53672){
                "7613"
            }else{
                "36"
            }
        }else{
            // This is true for every service name except credit_or_debit_card (passport included),
            // so only that service gets the other phrase ID.
            if (f.mainViewModel.currentServiceName == "passport" || f.mainViewModel.currentServiceName != "credit_or_debit_card"){
                "7386"
            }else{
                "8274"
            }
        }
        // The subtitle is the phrase looked up from the phrase list by the chosen ID.
        f.binding.recordPreviewLayout.subTitleText.text = SPUtils.fetchPhraseAgainstID(f.mainViewModel.phraseList, f.pendingMessage)
        f.binding.setCountdownVisible(false)

        withContext(Dispatchers.Main){ f.binding.showPreview = false }

        delay(1000)

        // Each side is encoded only if its name is set and its file exists and is non-empty; a
        // null result leaves the earlier proof value unchanged.
        if(f.frontSideFileName.isNotEmpty()){
            val file = File(f.frontSideFileName)
            if (file.exists() && file.length() > 0) {
                val base64 = f.viewModel.encodeToString(file)
                if (base64 != null) f.proofFileName = base64
            }
        }
        if(f.backSideFileName.isNotEmpty()){
            val file = File(f.backSideFileName)
            if (file.exists() && file.length() > 0){
                val base64 = f.viewModel.encodeToString(file)
                if (base64 != null) f.additionalProofFileName = base64
            }
        }
    }
}
