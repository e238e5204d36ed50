/*
 * Toggles video recording from a single button, using the fragment's isRecording flag to choose
 * between starting and stopping.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.sp.shuftipro_sdk.R
import com.sp.shuftipro_sdk.utilities.SPUtils
import kotlinx.coroutines.launch

class RecordButtonClickListener(private val fragment: VideoRecordFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        if (!fragment.isRecording) {
            SPUtils.showHideDrawables(fragment.binding.tvCountryFlag, false)
            SPUtils.showHideDrawables(fragment.binding.tvSupportedType, false)
            // Setting the flag here sends the next tap to the else branch, which stops recording.
            fragment.isRecording = true
            fragment.binding.llControls.visibility = View.GONE
            fragment.binding.llBottom.visibility = View.GONE
            // Launched in the fragment's lifecycleScope, so the work is cancelled when that
            // lifecycle is destroyed.
            fragment.lifecycleScope.launch {
                fragment.startRecording()
            }
            // While recording the button shows the play icon; after stopping it shows the pause
            // icon.
            fragment.binding.btnPlayPause.setBackgroundResource(
                R.drawable.sp_ic_video_play
            )

        } else {
            fragment.stopRecording(false)
            fragment.binding.btnPlayPause.setBackgroundResource(
                R.drawable.sp_ic_video_pause

            )

        }
    }
}
