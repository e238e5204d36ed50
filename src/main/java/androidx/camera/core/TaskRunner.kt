/*
 * Packs a task selector and four untyped values into one Runnable, so a single class can stand in
 * for many unrelated deferred actions. When run() executes, it switches on kind and casts each
 * captured value to the type that branch expects. Callers must therefore place the right objects
 * in the right slots, or the cast fails at run time on whichever thread runs the task. The
 * branches save captured images, call surface processors, release an audio track and return a
 * shared executor, and install window and first-draw hooks. Others draw or pixel-copy views for
 * screenshots, and two reply on a MethodChannel.Result.
 */
package androidx.camera.core

import android.graphics.Bitmap
import android.graphics.Canvas
import android.media.AudioTrack
import android.os.Handler
import android.view.PixelCopy
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.camera.core.processing.DefaultSurfaceProcessor
import androidx.camera.core.processing.concurrent.DualSurfaceProcessor
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.media3.exoplayer.audio.AudioSink
import androidx.media3.exoplayer.audio.DefaultAudioSink
import androidx.media3.exoplayer.audio.i

import com.sp.shuftipro_sdk.databinding.EddItemChecklistFieldBinding
import com.sp.shuftipro_sdk.views.fragment.EddFragment

import io.flutter.plugin.common.MethodChannel
import io.sentry.HubAdapter
import io.sentry.ILogger
import io.sentry.SentryLevel
import io.sentry.SentryOptions
import io.sentry.android.core.BuildInfoProvider
import io.sentry.android.core.EnvelopeFileObserverIntegration
import io.sentry.android.core.internal.util.FirstDrawDoneListener
import io.sentry.android.replay.ScreenshotRecorder

import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executor

import kotlin.jvm.internal.Ref

/**
 * Runs one of several deferred tasks, selected by [kind], using up to four captured values.
 */
public class TaskRunner(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> // (ImageCapture, outputFileOptions, executor, callback)
                ImageCapture.e(
                    first as ImageCapture,
                    second as ImageCapture.OutputFileOptions,
                    third as Executor,
                    fourth as ImageCapture.OnImageSavedCallback,
                )

            1 -> // (DefaultSurfaceProcessor, dynamicRange, map, completer)
                DefaultSurfaceProcessor.d(
                    first as DefaultSurfaceProcessor,
                    second as DynamicRange,
                    third as Map<*, *>,
                    fourth as CallbackToFutureAdapter.Completer<*>,
                )

            2 -> // (DualSurfaceProcessor, dynamicRange, map, completer)
                DualSurfaceProcessor.h(
                    first as DualSurfaceProcessor,
                    second as DynamicRange,
                    third as Map<*, *>,
                    fourth as CallbackToFutureAdapter.Completer<*>,
                )

            // The finally block runs even if flush or release throws, so the listener is still
            // notified and the pending-release count still falls.
            3 -> { // (audioTrack, listener, handler, audioTrackConfig)
                val track = first as AudioTrack
                val listener = second as AudioSink.Listener?
                val handler = third as Handler?
                val config = fourth as AudioSink.AudioTrackConfig?
                try {
                    track.flush()
                    track.release()
                } finally {
                    // The listener task is posted only while the handler's looper thread is alive,
                    // since a post to a looper that has quit is never run.
                    if (listener != null && handler!!.looper.thread.isAlive) {
                        handler.post(i(0, listener, config))
                    }
                    // Shuts down the shared release executor once no release is pending.
                    synchronized(DefaultAudioSink.n0) {
                        // The count falls once per finished release, for example 2 to 1 keeps the
                        // executor and 1 to 0 shuts it down and clears the field. Doing both under
                        // the lock on n0 keeps the decrement and the shutdown as one step.
                        if (--DefaultAudioSink.p0 == 0) {
                            DefaultAudioSink.o0.shutdown()
                            DefaultAudioSink.o0 = null
                        }
                    }
                }
            }

            4 ->
                EddFragment.a(
                    first as ViewGroup,
                    second as EddItemChecklistFieldBinding,
                    third as Ref.BooleanRef,
                    fourth as Ref.BooleanRef,
                )

            5 -> {
                val integration = first as EnvelopeFileObserverIntegration
                val sentryHubAdapter = second as HubAdapter
                val options = third as SentryOptions
                val cacheDirPath = fourth as String?
                synchronized(integration.N1) {
                    // The Z check and the call to c both happen while the lock on N1 is held, so c
                    // runs only if Z was false at that moment.
                    if (!integration.Z) {
                        integration.c(
                            sentryHubAdapter,
                            options,
                            cacheDirPath,
                        )
                    }
                }
            }

            6 -> {
                val window = first as Window
                // The decor view exists only once the window content has been set up. If it is
                // null, this branch installs neither the callback nor the draw listener.
                val decorView = window.peekDecorView()
                if (decorView != null) {
                    window.setCallback(second as Window.Callback?)
                    FirstDrawDoneListener.registerForNextDraw(
                        decorView,
                        third as Runnable?,
                        fourth as BuildInfoProvider?,
                    )
                }
            }

            7 -> { // (view, canvas, logger, latch)
                val view = first as View
                val canvas = second as Canvas
                val logger = third as ILogger
                val latch = fourth as CountDownLatch
                try {
                    // A failed draw is logged instead of thrown, and the latch is counted down in
                    // finally, so a thread waiting on it is released whether the draw succeeds or
                    // not.
                    view.draw(canvas)
                } catch (e: Throwable) {
                    logger.log(
                        SentryLevel.ERROR,
                        "Taking screenshot failed (view.draw).",
                        e,
                    )
                } finally {
                    latch.countDown()
                }
            }

            8 -> { // (recorder, window, bitmap, view)
                val recorder = first as ScreenshotRecorder
                val window = second as Window
                val bitmap = third as Bitmap
                val view = fourth as View
                try {
                    recorder.U1.set(false)
                    // PixelCopy delivers its result later through the listener built with this
                    // bitmap and view, on the handler taken from recorder.Z.a, so the bitmap must
                    // stay valid until then.
                    PixelCopy.request(
                        window,
                        bitmap,
                        io.sentry.android.replay.f(recorder, bitmap, view),
                        recorder.Z.a,
                    )
                } catch (e: Throwable) {
                    recorder.Y.logger.log(
                        SentryLevel.WARNING,
                        "Failed to capture replay recording",
                        e,
                    )
                    // The bitmap is recycled only when the request itself throws. On success it
                    // remains in use by the pending copy listener.
                    bitmap.recycle()
                }
            }

            9 -> {
                // The accumulated text is passed as the first argument to c, with the codes from
                // the second and third slots after it.
                val message = (fourth as StringBuilder).toString()
                val result = first as MethodChannel.Result
                result.c(message, second as String?, third as String?)
            }

            else -> { // (result?, errorCode, trace?, rawData)
                // A null result means the branch does nothing. The fourth value is passed to c as
                // it stands, without any cast.
                val result = first as MethodChannel.Result?
                if (result != null) {
                    val errorCode = second as String?
                    val trace = third as String?
                    result.c(fourth, errorCode, trace)
                }
            }
        }
    }
}
