/*
 * Wraps one deferred call in a Runnable, where the integer taskId picks a branch of run(). Each
 * branch casts target and payload to the types it expects and passes them to one camera, audio,
 * font, credential, dispatch-queue or media-metrics call. Nothing is computed until run()
 * executes, on whatever thread or executor the instance is handed to. An id paired with the wrong
 * arguments is not caught at construction and fails at the first cast in run() with
 * ClassCastException. The secondary constructor fixes the id at 22 and places its two arguments in
 * the slots that branch reads.
 */
package androidx.camera.core.impl.utils

import android.content.Context
import android.graphics.Typeface
import android.media.AudioManager
import android.media.metrics.NetworkEvent
import android.media.metrics.PlaybackErrorEvent
import android.media.metrics.PlaybackMetrics
import android.media.metrics.PlaybackStateEvent
import android.media.metrics.TrackChangeEvent

import androidx.camera.core.SurfaceOutput
import androidx.camera.core.SurfaceRequest
import androidx.camera.core.processing.concurrent.DualSurfaceProcessor
import androidx.camera.video.internal.BufferProvider
import androidx.camera.video.internal.audio.AudioSource
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.content.res.ResourcesCompat
import androidx.credentials.CreateCredentialResponse
import androidx.credentials.CreatePasswordResponse
import androidx.credentials.CreatePublicKeyCredentialResponse
import androidx.credentials.CredentialManagerCallback
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.CreateCredentialException
import androidx.credentials.exceptions.GetCredentialUnknownException
import androidx.credentials.exceptions.GetCredentialUnsupportedException
import androidx.credentials.playservices.controllers.identityauth.beginsignin.CredentialProviderBeginSignInController
import androidx.credentials.playservices.controllers.identityauth.createpassword.CredentialProviderCreatePasswordController
import androidx.credentials.playservices.controllers.identityauth.createpublickeycredential.CredentialProviderCreatePublicKeyCredentialController
import androidx.credentials.playservices.controllers.identityauth.getsigninintent.CredentialProviderGetSignInIntentController
import androidx.credentials.playservices.controllers.identitycredentials.createdigitalcredential.CreateDigitalCredentialController
import androidx.credentials.playservices.controllers.identitycredentials.createpasswordcredential.CreatePasswordCredentialController
import androidx.credentials.playservices.controllers.identitycredentials.createpublickeycredential.CreatePublicKeyCredentialController
import androidx.lifecycle.DispatchQueue
import androidx.media3.common.audio.AudioManagerCompat
import androidx.media3.common.util.ConditionVariable
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.analytics.MediaMetricsListener
import androidx.media3.exoplayer.audio.AudioRendererEventListener

import java.util.concurrent.CountDownLatch

import kotlin.jvm.internal.Ref

/**
 * Runs one of several deferred tasks, selected by [taskId], on [target] with [payload].
 */
class MultiTaskRunnable(val taskId: Int, val target: Any?, val payload: Any?) : Runnable {

    /**
     * Each branch does one cast-and-forward and then returns. Any id outside 0 to 28, negative
     * ones included, reaches the else branch, which treats target as an audio renderer event
     * dispatcher and payload as a String.
     */
    override fun run() {
        when (taskId) {
            // Both objects are handed on unchanged, and the latch is not counted down in this
            // class.
            0 -> { Threads.a(target as Runnable, payload as CountDownLatch) }
            1 -> { DualSurfaceProcessor.g(target as DualSurfaceProcessor, payload as SurfaceRequest) }
            2 -> { DualSurfaceProcessor.f(target as DualSurfaceProcessor, payload as SurfaceOutput) }
            3 -> { AudioSource.d(target as AudioSource, payload as BufferProvider<*>) }
            4 -> { AudioSource.c(target as AudioSource.AudioSourceCallback, payload as Throwable) }
            5 -> { AudioSource.f(target as AudioSource, payload as CallbackToFutureAdapter.Completer<*>) }
            6 -> { AudioSource.i(target as AudioSource, payload as AudioSource.AudioSourceCallback) }
            7 -> { (target as ResourcesCompat.FontCallback).c(payload as Typeface) }
            8 -> {
                // The callback's type parameters are widened by an unchecked cast so that the
                // ref's element, whose static type is unknown, can be passed to onError.
                @Suppress("UNCHECKED_CAST")
                val callback = (target as CredentialProviderBeginSignInController).g() as CredentialManagerCallback<Any?, Any>
                // The element is read when run() executes, not when the task was built, so the
                // value in the ref at that moment is delivered. A null element throws
                // NullPointerException at the cast to Any.
                callback.onError((payload as Ref.ObjectRef<*>).element as Any)
            }
            // The callback is fetched from the controller at run time, so it is whatever the
            // controller holds when this branch executes.
            9 -> { (target as CredentialProviderBeginSignInController).g().onError(payload as GetCredentialUnknownException) }
            10 -> { (target as CredentialProviderBeginSignInController).g().onResult(payload as GetCredentialResponse) }
            // Ids 11, 12, 18 and 19 read the callback from a controller field named f instead of
            // calling a getter.
            11 -> { (target as CredentialProviderCreatePasswordController).f.onResult(payload as CreatePasswordResponse) }
            12 -> { (target as CredentialProviderCreatePublicKeyCredentialController).f.onResult(payload as CreatePublicKeyCredentialResponse) }
            13 -> {
                @Suppress("UNCHECKED_CAST")
                val callback = (target as CredentialProviderGetSignInIntentController).h() as CredentialManagerCallback<Any?, Any>
                callback.onError((payload as Ref.ObjectRef<*>).element as Any)
            }
            14 -> { (target as CredentialProviderGetSignInIntentController).h().onResult(payload as GetCredentialResponse) }
            15 -> { (target as CredentialProviderGetSignInIntentController).h().onError(payload as GetCredentialUnsupportedException) }
            16 -> { (target as CredentialProviderGetSignInIntentController).h().onError(payload as GetCredentialUnknownException) }
            17 -> { (target as CreateDigitalCredentialController).f().onResult(payload as CreateCredentialResponse) }
            18 -> { (target as CreatePasswordCredentialController).f.onResult(payload as CreateCredentialResponse) }
            19 -> { (target as CreatePublicKeyCredentialController).f.onResult(payload as CreateCredentialResponse) }
            // Ids 20 and 21 take the callback itself as target, with no controller in between.
            20 -> {
                @Suppress("UNCHECKED_CAST")
                (target as CredentialManagerCallback<CreateCredentialResponse, CreateCredentialException>).onError(payload as CreateCredentialException)
            }
            21 -> {
                @Suppress("UNCHECKED_CAST")
                (target as CredentialManagerCallback<CreateCredentialResponse, CreateCredentialException>).onResult(payload as CreateCredentialResponse)
            }
            22 -> {
                val queue = payload as DispatchQueue
                val runnable = target as Runnable
                // offer reports a full queue by returning false instead of throwing. That case
                // becomes an IllegalStateException, and queue.a() is then skipped.
                if (!queue.d.offer(runnable)) {
                    throw IllegalStateException("cannot enqueue any more runnables")
                }
                // This is reached only after a successful offer, so the runnable is already in the
                // queue when it is called.
                queue.a()
            }
            23 -> {
                // getSystemService may return null, and the nullable cast stores that null instead
                // of throwing. The ConditionVariable call comes only after this static field is
                // set.
                AudioManagerCompat.a = (target as Context).getSystemService(Context.AUDIO_SERVICE) as AudioManager?
                (payload as ConditionVariable).f()
            }
            // Ids 24 to 28 each forward one android.media.metrics event to the same field d. Each
            // picks the report method that matches the payload's class.
            24 -> { (target as MediaMetricsListener).d.reportTrackChangeEvent(payload as TrackChangeEvent) }
            25 -> { (target as MediaMetricsListener).d.reportNetworkEvent(payload as NetworkEvent) }
            26 -> { (target as MediaMetricsListener).d.reportPlaybackErrorEvent(payload as PlaybackErrorEvent) }
            27 -> { (target as MediaMetricsListener).d.reportPlaybackMetrics(payload as PlaybackMetrics) }
            28 -> { (target as MediaMetricsListener).d.reportPlaybackStateEvent(payload as PlaybackStateEvent) }
            else -> {
                // Util.castNonNull returns its argument without checking it. A null b is therefore
                // not stopped here and fails with NullPointerException at the call on the next
                // line.
                val listener = Util.castNonNull((target as AudioRendererEventListener.EventDispatcher).b)
                listener.i(payload as String)
            }
        }
    }

    /**
     * The queue is the first parameter here but is stored as payload, with the runnable as target,
     * which is the order branch 22 casts them in.
     */
    constructor(queue: DispatchQueue, runnable: Runnable) : this(22, runnable, queue) {
    }
}
