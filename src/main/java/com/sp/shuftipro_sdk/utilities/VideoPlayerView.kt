/*
 * Plays a local video file onto a TextureView inside a rounded card, with an optional play/pause
 * button and seek bar. A MediaPlayer is built only once both a video path and a surface exist.
 * Whichever of setVideoPath and onSurfaceTextureAvailable runs last sets the data source on an IO
 * coroutine, then switches to the main thread to attach the surface and start asynchronous
 * preparation. onPrepared sizes the seek bar, scales the picture and starts playback, and a
 * main-looper Runnable then moves the seek bar every 500 ms. Callers invoke release to stop the
 * player, end the polling and cancel the coroutine scope.
 */
package com.sp.shuftipro_sdk.utilities

import android.content.Context
import android.graphics.Matrix
import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SeekBar

import androidx.cardview.widget.CardView

import com.sp.shuftipro_sdk.R

import java.io.File

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VideoPlayerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs), TextureView.SurfaceTextureListener {

    /**
     * These views come from R.layout.view_video_player and are bound once in init; the non-null
     * assertions there make construction throw if the layout lacks any of these ids.
     */
    private val textureView: TextureView
    private val playPauseButton: ImageView
    private val seekBar: SeekBar
    private val controlBar: View

    /**
     * Replaced on each new setup and set to null by release, which also ends the seek polling
     * because the Runnable stops re-posting once this is null.
     */
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Kept so the current polling task can be removed before a new one is posted, so that two
     * loops never update the seek bar at once.
     */
    private var seekUpdater: Runnable? = null
    /**
     * Bound to the main looper so the seek bar updates run on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Set by setVideoPath and checked by onSurfaceTextureAvailable, so playback starts after
     * whichever of the two happens last.
     */
    private var videoPath: String? = null
    /**
     * Wraps the TextureView's SurfaceTexture while it exists; it is null until the texture is
     * available and again after the texture is destroyed.
     */
    private var surface: Surface? = null

    /**
     * The setter also toggles the control bar, so changing this at runtime shows or hides the
     * controls at once.
     */
    var showControls: Boolean = false
        set(value) {
            field = value
            controlBar.visibility = if (value) View.VISIBLE else View.GONE
        }

    /**
     * When true, the whole frame is shown inside the view; when false, the frame is center-cropped
     * to fill it. It is read only in applyVideoScale, so a change takes effect at the next
     * prepare.
     */
    var fitToView: Boolean = false

    /**
     * A new scope is created for each player setup and cancelled by release. The SupervisorJob
     * keeps one failed child from cancelling the scope.
     */
    private var playerScope: CoroutineScope? = null


    init {
        // attachToRoot is true, so the layout's views become children of this FrameLayout and can
        // be found directly with findViewById.
        LayoutInflater.from(context).inflate(R.layout.view_video_player, this, true)

        textureView = findViewById<TextureView>(R.id.custom_texture_view)!!
        playPauseButton = findViewById<ImageView>(R.id.custom_play_pause)!!
        seekBar = findViewById<SeekBar>(R.id.custom_seekbar)!!
        controlBar = findViewById<View>(R.id.control_bar)!!
        val videoCard: CardView = findViewById<CardView>(R.id.videoCard)!!

        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.VideoPlayerView)
        // Without the attribute the radius is 0, which gives square corners.
        val radius = typedArray.getDimension(R.styleable.VideoPlayerView_cornerRadius, 0f)
        // Assigning through the setter relies on controlBar already being bound above; reading the
        // attributes before the findViewById calls would fail here.
        showControls =
            typedArray.getBoolean(R.styleable.VideoPlayerView_showControls, false)
        fitToView =
            typedArray.getBoolean(R.styleable.VideoPlayerView_fitToView, false)
        typedArray.recycle()

        videoCard.radius = radius
        videoCard.clipToOutline = true
        controlBar.visibility = if (showControls) View.VISIBLE else View.GONE
        // Lets onSurfaceTextureAvailable start playback once the TextureView has a surface.
        textureView.surfaceTextureListener = this

        playPauseButton.setOnClickListener { onPlayPauseClicked() }

        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // The polling Runnable also sets progress, which fires this listener, so only user
                // drags seek the player.
                if (fromUser) mediaPlayer?.seekTo(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
    }

    private fun onPlayPauseClicked() {
        // Does nothing until a player exists, that is before both a path and a surface are set, or
        // after release.
        val player = mediaPlayer ?: return
        if (player.isPlaying) {
            player.pause()
            playPauseButton.setImageResource(R.drawable.ic_video_play)
            playPauseButton.setDpPadding(0)

        } else {
            // Restarts from the beginning when playback has reached the end; for example, with
            // duration 10000 and position 10000 it seeks to 0 before starting.
            if (player.currentPosition >= player.duration) player.seekTo(0)
            player.start()
            // Removes any earlier polling task before posting the new one, so only one loop runs.
            seekUpdater?.let { handler.removeCallbacks(it) }
            seekUpdater = object : Runnable {
                override fun run() {
                    mediaPlayer?.let {
                        seekBar.progress = it.currentPosition
                        // Re-posts itself every 500 ms while a player exists; once release sets
                        // mediaPlayer to null, the loop ends by itself.
                        handler.postDelayed(this, 500)
                    }
                }
            }
            handler.post(seekUpdater!!)
            playPauseButton.setImageResource(R.drawable.sp_ic_video_play)
            playPauseButton.setDpPadding(6)

        }
    }

    /**
     * Stops and frees the player and cancels the scope, so a setup coroutine still pending stops
     * at its next suspension point, such as the switch to the main thread. The view stays usable:
     * a later setVideoPath with a live surface builds a new player and scope.
     */
    fun release() {
        mediaPlayer?.stop()
        mediaPlayer?.release()
        mediaPlayer = null
        seekUpdater?.let { handler.removeCallbacks(it) }

        playerScope?.cancel()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    override fun onSurfaceTextureAvailable(surfaceTexture: SurfaceTexture, width: Int, height: Int) {
        surface = Surface(surfaceTexture)
        // Non-opaque, so the areas outside the scaled frame, such as letterbox bars, are drawn
        // transparent.
        textureView.isOpaque = false
        if (videoPath != null) {
            try {
                // Frees any earlier player before replacing it.
                mediaPlayer?.release()
                mediaPlayer = MediaPlayer()
                playerScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

                playerScope?.launch {
                    try {
                        // The file Uri is built and setDataSource is called on the IO dispatcher
                        // because opening the file can block.
                        val uri = Uri.fromFile(File(videoPath ?: ""))
                        mediaPlayer?.let { player ->
                            player.setDataSource(context, uri)
                            // Attaching the surface and listeners and calling prepareAsync happen
                            // on the main thread; preparation then runs without blocking and ends
                            // in onPrepared.
                            withContext(Dispatchers.Main) {
                                player.setSurface(surface)
                                player.setOnPreparedListener {
                                    onPrepared(player, it)
                                }
                                player.setOnCompletionListener {
                                    onCompletion(player, it)
                                }
                                player.prepareAsync()
                            }
                        }
                    } catch (e: Exception) {
                        // Playback setup errors are ignored
                    }
                }
            } catch (e: Exception) {
                // Playback setup errors are ignored
            }
        }
    }

    override fun onSurfaceTextureSizeChanged(
        surface: SurfaceTexture,
        width: Int,
        height: Int
    ) {

    }

    /**
     * Returns true so the TextureView releases the SurfaceTexture itself. The wrapping Surface is
     * released and cleared, so a later setVideoPath waits for a new texture instead of using this
     * one.
     */
    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture) = true.also { this.surface?.release(); this.surface = null }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
    }

    /**
     * Stores the path and rebuilds the player at once only if a surface already exists; otherwise
     * onSurfaceTextureAvailable uses the stored path later. The setup steps match
     * onSurfaceTextureAvailable.
     */
    fun setVideoPath(path: String) {
        this.videoPath = path
        if (this.surface != null) {
            try {
                mediaPlayer?.release()
                mediaPlayer = MediaPlayer()
                playerScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

                playerScope?.launch {
                    try {
                        val uri = Uri.fromFile(File(videoPath ?: ""))
                        mediaPlayer?.let { player ->
                            player.setDataSource(context, uri)
                            withContext(Dispatchers.Main) {
                                player.setSurface(surface)
                                player.setOnPreparedListener {
                                    onPrepared(player, it)
                                }
                                player.setOnCompletionListener {
                                    onCompletion(player, it)
                                }
                                player.prepareAsync()
                            }
                        }
                    } catch (e: Exception) {
                        // Playback setup errors are ignored
                    }
                }
            } catch (e: Exception) {
                // Playback setup errors are ignored
            }
        }
    }

    /**
     * The texture is stretched to the view's size by default, so this sets a transform that scales
     * one axis back and restores the video's aspect ratio.
     */
    private fun applyVideoScale(player: MediaPlayer) {
        val viewWidth = textureView.width
        val viewHeight = textureView.height
        val videoWidth = player.videoWidth
        val videoHeight = player.videoHeight

        if (fitToView) {
            // Fit the whole video inside the view (letterbox or pillarbox)
            if (videoWidth == 0 || videoHeight == 0 || viewWidth == 0 || viewHeight == 0) return

            val videoAspectRatio = videoWidth.toFloat() / videoHeight
            val viewAspectRatio = viewWidth.toFloat() / viewHeight

            val scaleX: Float
            val scaleY: Float
            // Example: a 1920x1080 video (ratio 1.78) in a 1000x1000 view (ratio 1.0) gives scaleY
            // 0.5625, so the frame spans the full width with bars above and below.
            if (videoAspectRatio > viewAspectRatio) {
                scaleX = 1f
                scaleY = viewAspectRatio / videoAspectRatio
            } else {
                scaleY = 1f
                scaleX = videoAspectRatio / viewAspectRatio
            }

            val matrix = Matrix().apply {
                // Scaling about the view's center splits the bars or the cropping evenly on both
                // sides.
                setScale(scaleX, scaleY, viewWidth / 2f, viewHeight / 2f)
            }
            textureView.setTransform(matrix)
            textureView.invalidate()
        } else {
            // Center crop so the video fills the view
            if (videoWidth == 0 || videoHeight == 0 || viewWidth == 0 || viewHeight == 0) return

            val viewAspectRatio = viewWidth.toFloat() / viewHeight
            val videoAspectRatio = videoWidth.toFloat() / videoHeight

            val scaleX: Float
            val scaleY: Float
            // Example: the same 1920x1080 video in a 1000x1000 view gives scaleX 1.78, so the
            // frame fills the height and its sides overflow and are cut off.
            if (videoAspectRatio > viewAspectRatio) {
                scaleX = videoAspectRatio / viewAspectRatio
                scaleY = 1f
            } else {
                scaleX = 1f
                scaleY = viewAspectRatio / videoAspectRatio
            }

            val matrix = Matrix().apply {
                setScale(scaleX, scaleY, viewWidth / 2f, viewHeight / 2f)
            }
            textureView.setTransform(matrix)
            textureView.invalidate()
        }
    }

    private fun onPrepared(
        player: MediaPlayer,
        it: MediaPlayer
    ) {
        // The seek bar range is the duration in milliseconds, the same unit as currentPosition in
        // the polling loop.
        seekBar.max = it.duration
        if (showControls) {
            playPauseButton.setImageResource(R.drawable.sp_ic_video_play)
            playPauseButton.setDpPadding(6)
            controlBar.visibility = View.VISIBLE
        }
        // Posted to the view's queue so it uses the size after any pending layout; if a size is
        // still zero, applyVideoScale leaves the transform unchanged.
        textureView.post {
            applyVideoScale(it)
        }
        player.start()
        seekUpdater?.let { handler.removeCallbacks(it) }
        seekUpdater = object : Runnable {
            override fun run() {
                mediaPlayer?.let {
                    seekBar.progress = it.currentPosition
                    handler.postDelayed(this, 500)
                }
            }
        }
        handler.post(seekUpdater!!)
    }

    /**
     * Leaves the player paused at 0 with the seek bar reset and polling stopped; the next play
     * click starts it again and posts a new loop.
     */
    private fun onCompletion(
        player: MediaPlayer,
        it: MediaPlayer
    ) {
        playPauseButton.setImageResource(R.drawable.ic_video_play)
        playPauseButton.setDpPadding(0)
        seekBar.progress = 0
        player.seekTo(0)
        seekUpdater?.let { handler.removeCallbacks(it) }
    }
}
