/*
 * Passes a video path to the VideoPlayerView; when no file exists at that path it shows a short
 * toast and returns without touching the player.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.widget.Toast
import com.sp.shuftipro_sdk.utilities.VideoPlayerView
import java.io.File

internal fun playVideo(
  videoPath: String,
  _this_: UploadFragment,
  videoPlayerView: VideoPlayerView
) {

  if (!File(videoPath).exists()) {
    Toast.makeText(
      _this_.requireActivity(), "Video file not found!", Toast.LENGTH_SHORT
    ).show()
    return
  }

  videoPlayerView.setVideoPath(videoPath)

}
