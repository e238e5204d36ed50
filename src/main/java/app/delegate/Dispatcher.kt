/*
 * Bundles many single-method callback interfaces into one class, so one instance can be handed to
 * camera, media, Stripe, Flutter, OkHttp or Material code as whichever callback is needed. Each
 * callback method casts [target] to the type that method expects and forwards the call to it.
 * Methods that serve several callers (attachCompleter, d, get, onSuccess, i) branch on [kind]. A
 * Dispatcher must be built with a target of the matching type for the callback it will be used as;
 * a mismatched pairing fails with ClassCastException when the callback fires. Apart from dispose,
 * which rewrites h under lock, no method changes shared state directly.
 */
package app.delegate

import android.view.View

import androidx.camera.core.impl.CameraRepository
import androidx.camera.core.impl.LiveDataObservable
import androidx.camera.video.internal.audio.AudioSource
import androidx.compose.runtime.snapshots.ObserverHandle
import androidx.compose.runtime.snapshots.h
import androidx.compose.runtime.snapshots.lock
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.util.Predicate
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.credentials.playservices.controllers.identitycredentials.createpublickeycredential.a_2
import androidx.media3.common.util.ListenerSet
import androidx.media3.common.util.ParsableByteArray
import androidx.media3.common.util.Util
import androidx.media3.container.ReorderingBufferQueue
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.extractor.BinarySearchSeeker
import androidx.media3.extractor.CeaUtil
import androidx.media3.extractor.FlacStreamMetadata
import androidx.media3.extractor.mp4.FragmentedMp4Extractor

import com.facebook.react.uimanager.UIManagerHelper
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.reactnativestripesdk.CardFieldView
import com.reactnativestripesdk.CardFormCompleteEvent
import com.reactnativestripesdk.CardFormView
import com.reactnativestripesdk.CollectBankAccountLauncherFragment
import com.reactnativestripesdk.FinancialConnectionsSheetFragment
import com.reactnativestripesdk.PaymentLauncherFragment
import com.reactnativestripesdk.`PaymentLauncherFragment$retrievePaymentIntent$1`
import com.reactnativestripesdk.`PaymentLauncherFragment$retrieveSetupIntent$1`
import com.reactnativestripesdk.StripeSdkModule
import com.reactnativestripesdk.utils.createError
import com.reactnativestripesdk.utils.mapCardBrand
import com.reactnativestripesdk.utils.mapFromFinancialConnectionsEvent
import com.reactnativestripesdk.utils.removeFragment
import com.stripe.android.core.networking.NetworkTypeDetector
import com.stripe.android.financialconnections.analytics.FinancialConnectionsEvent
import com.stripe.android.financialconnections.analytics.FinancialConnectionsEventListener
import com.stripe.android.model.Address
import com.stripe.android.payments.paymentlauncher.PaymentLauncher
import com.stripe.android.payments.paymentlauncher.PaymentResult
import com.stripe.android.view.CardValidCallback

import io.flutter.Log
import io.flutter.embedding.android.KeyboardManager
import io.flutter.embedding.engine.systemchannels.KeyEventChannel
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.util.ViewUtils

import app.callback.ResultCallback

import kotlin.jvm.internal.Lambda

import okhttp3.Call
import okhttp3.EventListener

import org.json.JSONException
import org.json.JSONObject

import java.util.HashMap

import javax.inject.Provider

// Shared callback object; [kind] selects what a callback method does with [target].
class Dispatcher(
    val kind: Int,
    val target: Any?
) : ViewUtils.ViewVisitor,
    EventListener.Factory,
    CallbackToFutureAdapter.Resolver<Any?>,
    ObserverHandle,
    Predicate<View>,
    OnSuccessListener<Any?>,
    ListenerSet.Event<Any?>,
    BinarySearchSeeker.SeekTimestampConverter,
    ReorderingBufferQueue.OutputConsumer,
    AccessibilityViewCommand,
    CardValidCallback,
    FinancialConnectionsEventListener,
    PaymentLauncher.PaymentResultCallback,
    Provider<Any?>,
    KeyEventChannel.EventResponseHandler,
    BasicMessageChannel.Reply<Any?>
{
    // Only the last argument is kept as the target.
    constructor(kind: Int, ignored: Any?, target: Any?) : this(kind, target)

    /**
     * Fixes kind at 5 and stores the function as the target; the cast requires the function object
     * to be a Kotlin Lambda subclass, so dispose can later cast it back.
     */
    constructor(function: Function2<*, *, *>) : this(5, function as Lambda<*>)

    /**
     * Returns whatever the chosen helper returns; kind 2 routes to the CameraRepository helper,
     * kind 3 to LiveDataObservable, and every other kind, including 0 or unknown values, to
     * AudioSource.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        when (kind) {
            2-> return CameraRepository.b(target as CameraRepository, completer)
            3-> return LiveDataObservable.a(target as LiveDataObservable, completer)
            else -> return AudioSource.a(target as AudioSource, completer)
        }
    }

    /**
     * Scales microseconds by e and then divides by one million, multiplying first so small times
     * are not truncated to zero; for example timeUs 2,000,000 with e 44,100 gives 88,200, which is
     * then clamped to the range 0 to j - 1, so with j 50,000 the result becomes 49,999 and a
     * negative time becomes 0.
     */
    override fun timeUsToTargetTime(timeUs: Long): Long = (target as FlacStreamMetadata).let { flacStreamMetadata ->
        val targetTime = timeUs * flacStreamMetadata.e / 1000000L
        Util.constrainValue(targetTime, 0L, flacStreamMetadata.j - 1L)
    }

    /**
     * Removes this handle's lambda from h; the read and the reassignment both happen inside
     * synchronized(lock), so they cannot interleave with other code that updates h while holding
     * the same lock.
     */
    override fun dispose() {
        val lambda = target as Lambda<*>
        synchronized(lock) {
            h = h - lambda
        }
    }

    /**
     * Returns true as soon as the view is an instance of any class in the target array; an empty
     * array or a null view gives false, since isInstance(null) is always false.
     */
    override fun run(view: View?): Boolean {
        for (`class` in target as Array<Class<*>>) {
            if (`class`.isInstance(view)) {
                return true
            }
        }
        return false
    }

    /**
     * Hands the single stored EventListener and the new call to the OkHttp helper; the same stored
     * listener is passed for every call this factory creates.
     */
    override fun create(call: Call): EventListener {
        return okhttp3.internal.Util.a(target as EventListener, call)
    }

    /**
     * Both branches convert the event to a map in the same way and send it under the name
     * "onFinancialConnectionsEvent"; kind 23 sends through the collect-bank-account fragment's O2
     * field, and any other kind through the financial connections sheet fragment's P2 field.
     */
    override fun d(event: FinancialConnectionsEvent) {
        when (kind) {
            23 -> {
                val i = mapFromFinancialConnectionsEvent(event)
                StripeSdkModule.C((target as CollectBankAccountLauncherFragment).O2, "onFinancialConnectionsEvent", i)
            }

            else -> {
                val i = mapFromFinancialConnectionsEvent(event)
                StripeSdkModule.C((target as FinancialConnectionsSheetFragment).P2, "onFinancialConnectionsEvent", i)
            }
        }
    }

    /**
     * The flag stays false when the reply is null or when "handled" is missing or not a boolean,
     * since that JSONException is logged rather than rethrown; a non-JSONObject reply is not
     * caught and throws ClassCastException. The target here is another Dispatcher, whose own
     * target is the callback that receives the flag.
     */
    override fun reply(o: Any?) {
        var flag = false
        if (o != null) {
            try {
                flag = (o as JSONObject).getBoolean("handled")
            } catch (ex: JSONException) {
                Log.e("KeyEventChannel", "Unable to unpack JSON message: $ex")
            }
        }
        ((target as Dispatcher).target as KeyboardManager.Responder.OnKeyEventHandledCallback).onKeyEventHandled(flag)
    }

    /**
     * A completed result re-fetches the intent using the first non-null value among T2, X2, V2 and
     * Y2, in that order: the first two go to retrievePaymentIntent and the last two to
     * retrieveSetupIntent, each asking for "payment_method" to be expanded. If all four are null,
     * an exception is thrown.
     */
    override fun onPaymentResult(paymentResult: PaymentResult) {
        val paymentLauncherFragment = target as PaymentLauncherFragment
        if (paymentResult is PaymentResult.Completed) {
            val secret = paymentLauncherFragment.T2
            val stripe = paymentLauncherFragment.P2
            val bool = paymentLauncherFragment.R2
            if (secret != null) {
                `PaymentLauncherFragment$retrievePaymentIntent$1`(paymentLauncherFragment).let {
                    stripe.retrievePaymentIntent(secret, bool, listOf("payment_method"), it)
                }
            } else {
                val s = paymentLauncherFragment.X2
                if (s != null) {
                    `PaymentLauncherFragment$retrievePaymentIntent$1`(paymentLauncherFragment).let {
                        stripe.retrievePaymentIntent(s, bool, listOf("payment_method"), it)
                    }
                } else {
                    val s = paymentLauncherFragment.V2
                    if (s != null) {
                        `PaymentLauncherFragment$retrieveSetupIntent$1`(paymentLauncherFragment).let {
                            stripe.retrieveSetupIntent(s, bool, listOf("payment_method"), it)
                        }
                    } else {
                        val s = paymentLauncherFragment.Y2
                        if (s == null) {
                            throw Exception("Failed to create Payment Launcher. No client secret provided.")
                        }
                        `PaymentLauncherFragment$retrieveSetupIntent$1`(paymentLauncherFragment).let {
                            stripe.retrieveSetupIntent(s, bool, listOf("payment_method"), it)
                        }
                    }
                }
            }
        } else if (paymentResult is PaymentResult.Canceled) {
            // Canceled and Failed both resolve the promise with an error value rather than
            // rejecting it, then remove the fragment through O2; only Failed passes X as the
            // second argument of createError.
            val promise = paymentLauncherFragment.S2
            promise.resolve(
                createError(
                    "Canceled",
                    null as String?
                )
            )
            paymentLauncherFragment.removeFragment(paymentLauncherFragment.O2)
        } else if (paymentResult is PaymentResult.Failed) {
            val promise = paymentLauncherFragment.S2
            promise.resolve(
                createError(
                    "Failed",
                    paymentResult.X
                )
            )
            paymentLauncherFragment.removeFragment(paymentLauncherFragment.O2)
        } else {
            // Raised only if a PaymentResult subtype other than Completed, Canceled and Failed
            // reaches this callback.
            throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Kind 26 computes its value on each call; every other kind returns the stored target, which
     * must be a non-null String or the cast throws.
     */
    override fun get(): Any? = when (kind) {
        26 -> (target as NetworkTypeDetector).a()

        else -> target as String
    }

    /**
     * Forwards the timestamp and buffer to CeaUtil.consume together with the extractor's L field.
     */
    override fun h(timeUs: Long, scratch: ParsableByteArray) {
        CeaUtil.consume(timeUs, scratch, (target as FragmentedMp4Extractor).L)
    }

    /**
     * Does nothing and reports false unless S1 is set; otherwise it moves the sheet and reports
     * true.
     */
    override fun g(view: View?): Boolean {
        val bottomSheetDragHandleView = target
        if ((bottomSheetDragHandleView as BottomSheetDragHandleView).S1) {
            val bottomSheetBehavior = bottomSheetDragHandleView.Q1

            // Pick the next sheet state from the current one: 4 collapsed, 3 expanded, 6 half expanded.
            val i = if (bottomSheetBehavior.v2 == 4) {
                if (bottomSheetBehavior.Y) 3 else 6
            } else if (bottomSheetBehavior.v2 == 3) {
                if (bottomSheetBehavior.Y) 4 else 6
            } else {
                if (bottomSheetDragHandleView.T1) 3 else 4
            }
            // Traced: from 4 with Y true the sheet goes to 3, with Y false to 6; from 3 with Y
            // true it goes to 4, else 6; from any other state, such as 6, it goes to 3 when T1 is
            // set and to 4 otherwise.
            bottomSheetBehavior.setState(i)
            return true
        }
        return false
    }

    /**
     * Kinds 14 and 15 forward to an a_2 target; every other kind, including those not listed,
     * forwards to a ResultCallback. The success value is passed on unchanged.
     */
    override fun onSuccess(o: Any?) {
        val target = target

        when (kind) {
            8 -> (target as ResultCallback).invoke(o)
            9 -> (target as ResultCallback).invoke(o)
            10 -> (target as ResultCallback).invoke(o)
            11 -> (target as ResultCallback).invoke(o)
            12 -> (target as ResultCallback).invoke(o)
            13 -> (target as ResultCallback).invoke(o)
            14 -> (target as a_2).invoke(o)
            15 -> (target as a_2).invoke(o)
            else -> (target as ResultCallback).invoke(o)
        }
    }

    /**
     * Kind 21 updates a CardFieldView; every other kind updates a CardFormView.
     */
    override fun i(invalidFields: Set<CardValidCallback.Fields>, isFilled: Boolean) {
        when (kind) {
            21 -> {
                val localCardField = target as CardFieldView
                // Each validity entry is computed by CardFieldView.c from the invalid set and the
                // matching child input, and the brand is first taken from the number input so it
                // is present even while the card is incomplete.
                localCardField.V1 = isFilled
                val map = localCardField.Q1
                map["validNumber"] = CardFieldView.c(
                    invalidFields,
                    CardValidCallback.Fields.Number,
                    localCardField.P1.Z
                )
                map["validCVC"] = CardFieldView.c(
                    invalidFields,
                    CardValidCallback.Fields.Cvc,
                    localCardField.P1.P1
                )
                map["validExpiryDate"] = CardFieldView.c(
                    invalidFields,
                    CardValidCallback.Fields.Expiry,
                    localCardField.P1.R1
                )
                map["brand"] = mapCardBrand(localCardField.P1.Z.cardBrand)
                // When filled, the brand set above is replaced from cardParams, and last4 uses
                // takeLast(4), which returns the whole string if it has fewer than four
                // characters. The postal code for the address is read back from this same map, so
                // it is whatever value was stored under "postalCode" earlier.
                if (isFilled) {
                    val paymentMethodCreateParams = localCardField.O1.paymentMethodCard
                    if (paymentMethodCreateParams != null) {
                        localCardField.R1 = paymentMethodCreateParams
                        localCardField.S1 = Address.Builder().apply {
                            this.e = map["postalCode"] as String?
                        }.build()
                    } else {
                        localCardField.R1 = null
                        localCardField.S1 = null
                    }
                    val cardParams = localCardField.O1.cardParams
                    if (cardParams != null) {
                        map["brand"] = mapCardBrand(cardParams.Z)
                        map["last4"] = cardParams.O1.takeLast(4)
                    } else {
                        map["brand"] = null
                        map["last4"] = null
                    }
                    localCardField.b()
                } else {
                    localCardField.R1 = null
                    localCardField.S1 = null
                    localCardField.b()
                }
            }

            else -> {
                val formView = target as CardFormView
                // If the form reports filled but cardParams is null, nothing is updated and no
                // event is sent.
                if (isFilled) {
                    val cardParams = formView.O1.cardParams
                    if (cardParams != null) {
                        val exps = cardParams.g()["card"] as HashMap<String, Any?>
                        // Missing address parts become empty strings, and exp_month and exp_year
                        // must be present as Ints or the casts throw.
                        val complete = mutableMapOf<String, Any?>(
                            Pair("expiryMonth", exps["exp_month"] as Int),
                            Pair("expiryYear", exps["exp_year"] as Int),
                            Pair("last4", cardParams.O1.takeLast(4)),
                            Pair("brand", mapCardBrand(cardParams.Z)),
                            Pair("postalCode", cardParams.T1?.O1 ?: ""),
                            Pair("country", cardParams.T1?.Y ?: "")
                        )
                        // Raw number and CVC are added only when P1 is set, and the same P1 value
                        // is passed into the event.
                        if (formView.P1) {
                            complete["number"] = exps["number"] as String
                            complete["cvc"] = exps["cvc"] as String
                        }
                        formView.let {
                            // The event is sent only if a dispatcher is found for N1; if none is
                            // found, the event is dropped, but the address and R1 below are still
                            // updated.
                            UIManagerHelper.Companion.a(it.N1)
                        }?.dispatchEvent(
                            CardFormCompleteEvent(
                                formView.id,
                                complete,
                                isFilled,
                                formView.P1
                            )
                        )
                        val address = cardParams.T1
                        val builder = Address.Builder()
                        builder.e = address?.O1
                        builder.setCountry(address?.Y)
                        formView.S1 = builder.build()
                        val paymentMethodCreateParams2 = formView.T1.Y.paymentMethodCard
                        // R1 is replaced only when new params exist, so a null result leaves the
                        // previous value in place.
                        if (paymentMethodCreateParams2 != null) {
                            formView.R1 = paymentMethodCreateParams2
                        }
                    }
                } else {
                    // An incomplete form clears both stored values and still sends an event with a
                    // null map so listeners learn that the card is incomplete.
                    formView.R1 = null
                    formView.S1 = null
                    formView.let {
                        UIManagerHelper.Companion.a(it.N1)
                    }?.dispatchEvent(
                        CardFormCompleteEvent(
                            formView.id,
                            null,
                            isFilled,
                            formView.P1
                        )
                    )
                }
            }
        }
    }

    /**
     * The cast throws ClassCastException for any argument that is not an AnalyticsListener, and
     * its result is discarded, so no listener method is called.
     */
    override fun invoke(o: Any?) {
        // Analytics listeners only get a null check for this event.
        (o as AnalyticsListener).javaClass
    }
}
