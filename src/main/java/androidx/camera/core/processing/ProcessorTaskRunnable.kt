/*
 * Runs one deferred action picked by taskId, with target, payload and extra cast to the types that
 * branch expects. Most branches forward to camera processing, audio, media renderer, Sentry or
 * React Native calls. Ids 6 and 7 hold their own logic: they complete a Guava SettableFuture,
 * either from the outcome of a finished source future passed through an AsyncFunction or from
 * running a piece of work. Types are checked only by the casts when run() executes, so a wrong
 * argument fails there with ClassCastException.
 */
package androidx.camera.core.processing

import androidx.camera.core.ImageProcessor
import androidx.camera.core.processing.concurrent.DualSurfaceProcessor
import androidx.camera.video.internal.audio.AudioSource
import androidx.camera.video.internal.audio.AudioStream
import androidx.camera.video.internal.audio.BufferedAudioStream
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.media3.common.Format
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.DecoderReuseEvaluation
import androidx.media3.exoplayer.audio.AudioRendererEventListener
import androidx.media3.exoplayer.drm.DrmSessionEventListener
import androidx.media3.exoplayer.video.VideoRendererEventListener

import com.facebook.react.bridge.WritableMap
import com.facebook.react.modules.core.DeviceEventManagerModule
import com.google.common.util.concurrent.AsyncFunction
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.SettableFuture

import io.sentry.PropagationContext
import io.sentry.ReplayRecording
import io.sentry.Scope
import io.sentry.SpanContext
import io.sentry.android.replay.ReplayCache
import io.sentry.android.replay.util.PersistableLinkedList
import io.sentry.cache.PersistingScopeObserver

import java.io.BufferedWriter
import java.io.StringWriter
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor

/**
 * Runs one of several deferred tasks, selected by [taskId], on [target] with [payload] and [extra].
 */
class ProcessorTaskRunnable(val taskId: Int, val target: Any?, val payload: Any?, val extra: Any?) : Runnable {

    /**
     * Any id outside 0 to 12 reaches the else branch. It casts target to a React Native device
     * event emitter, with payload as a String and extra as a WritableMap.
     */
    override fun run() {
        when (taskId) {
            0 -> {
                DefaultSurfaceProcessor.m(
                    target as DefaultSurfaceProcessor,
                    payload as Runnable,
                    extra as Runnable
                )
            }
            1 -> {
                InternalImageProcessor.b(
                    target as InternalImageProcessor,
                    payload as ImageProcessor.Request,
                    extra as CallbackToFutureAdapter.Completer<*>
                )
            }
            2 -> {
                SurfaceProcessorNode.a(target as SurfaceProcessorNode, payload as SurfaceEdge, extra as Map.Entry<*, *>)
            }
            3 -> {
                DualSurfaceProcessor.a(
                    target as DualSurfaceProcessor,
                    payload as Runnable,
                    extra as Runnable
                )
            }
            4 -> {
                AudioSource.b(
                    target as AudioSource,
                    payload as Executor,
                    extra as AudioSource.AudioSourceCallback
                )
            }
            5 -> {
                BufferedAudioStream.e(
                    target as BufferedAudioStream,
                    payload as AudioStream.AudioStreamCallback,
                    extra as Executor
                )
            }
            6 -> {
                @Suppress("UNCHECKED_CAST")
                val source = target as ListenableFuture<Any?>
                @Suppress("UNCHECKED_CAST")
                val derived = payload as SettableFuture<Any?>
                @Suppress("UNCHECKED_CAST")
                val function = extra as AsyncFunction<Any?, Any?>
                val value: Any?
                try {
                    // getDone throws IllegalStateException when source has not finished, so this
                    // branch must run only after source completes. That exception is a
                    // RuntimeException, so it lands in the catch below and fails derived.
                    value = Futures.getDone(source)
                } catch (e: CancellationException) {
                    // Cancellation of source is mirrored as cancel(false), which does not
                    // interrupt, and the function is never applied.
                    derived.cancel(false)
                    return
                } catch (e: ExecutionException) {
                    // The failure is unwrapped from the ExecutionException. If its cause is null,
                    // the wrapper itself is stored, so setException always receives a non-null
                    // Throwable.
                    val cause = e.cause
                    derived.setException(cause ?: e)
                    return
                } catch (t: RuntimeException) {
                    // Runtime exceptions and Errors thrown by getDone fail derived directly, as
                    // does the IllegalStateException for an unfinished source.
                    derived.setException(t)
                    return
                } catch (t: Error) {
                    derived.setException(t)
                    return
                }
                try {
                    // setFuture makes derived follow the future that the function returns. Any
                    // Throwable thrown by apply is caught below and fails derived instead.
                    derived.setFuture(function.apply(value))
                } catch (t: Throwable) {
                    derived.setException(t)
                }
            }
            7 -> {
                @Suppress("UNCHECKED_CAST")
                val derived = target as SettableFuture<Any?>
                val work = payload as Runnable
                val agg = extra
                try {
                    // The work is skipped when derived is already cancelled. Otherwise, once the
                    // work finishes, derived is set to the fixed value extra, which may be null. A
                    // throw from the work fails derived instead of setting it.
                    if (!derived.isCancelled) {
                        work.run()
                        derived.set(agg)
                    }
                } catch (t: Throwable) {
                    derived.setException(t)
                }
            }
            8 -> {
                (target as AudioRendererEventListener.EventDispatcher).run {
                    // b goes through castNonNull with no check, so a null b fails with
                    // NullPointerException at this call.
                    Util.castNonNull(b).o(
                        payload as Format,
                        extra as DecoderReuseEvaluation
                    )
                }
            }
            // Inside run, a and b are the dispatcher's own fields, and they are passed with extra
            // to the listener given as payload.
            9 -> {
                (target as DrmSessionEventListener.EventDispatcher).run {
                    (payload as DrmSessionEventListener).T(a, b, extra as Exception)
                }
            }
            10 -> {
                (target as VideoRendererEventListener.EventDispatcher).run {
                    // This mirrors id 8 for the video dispatcher: b is unchecked, and a null b
                    // fails at this call.
                    Util.castNonNull(b).x(
                        payload as Format,
                        extra as DecoderReuseEvaluation
                    )
                }
            }
            11 -> {
                val list = target as PersistableLinkedList
                val recording = payload as ReplayRecording
                val cache = extra as ReplayCache
                // The recording is serialized into an in-memory StringWriter through a
                // BufferedWriter. The resulting string is then passed, together with list.X, to
                // the cache.
                val writer = StringWriter()
                list.Y.getSerializer().f(recording, BufferedWriter(writer))
                cache.d(list.X, writer.toString())
            }
            12 -> {
                val observer = target as PersistingScopeObserver
                val context = payload as SpanContext?
                if (context == null) {
                    val propagation: PropagationContext = (extra as Scope).s
                    val spanContext = SpanContext(propagation.a, propagation.b, "default", null, null)
                    spanContext.S1 = "auto"
                    observer.o(spanContext, "trace.json")
                } else {
                    observer.o(context, "trace.json")
                }
            }

            else -> {
                (target as DeviceEventManagerModule.RCTDeviceEventEmitter).b.a(payload as String, extra as WritableMap, null)
            }
        }
    }
}
