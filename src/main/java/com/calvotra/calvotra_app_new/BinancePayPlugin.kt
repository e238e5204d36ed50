/*
 * Bridges Flutter to the Binance Pay SDK. Dart invokes payC2B or payC2C on the method channel, and
 * the plugin passes the arguments to the instance returned by BinancePayFactory.a. The payment
 * outcome comes back later as a map on the event channel. The method call itself is answered with
 * true at once, so Dart must listen on the event stream to learn how the payment ended.
 */
package com.calvotra.calvotra_app_new

import android.content.Context
import com.binance.android.binancepay.api.BinancePayFactory
import com.binance.android.binancepay.api.BinancePayListener
import com.binance.android.binancepay.api.BinancePayParam
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.EventChannel.EventSink
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.MethodChannel.MethodCallHandler
import io.flutter.plugin.common.MethodChannel.Result

class BinancePayPlugin : FlutterPlugin, MethodCallHandler, EventChannel.StreamHandler {

    /**
     * Both channels and appContext are assigned in onAttachedToEngine. The handlers are registered
     * there too, so no call or subscription can reach this instance before they exist.
     */
    lateinit var methodChannel: MethodChannel
    lateinit var eventChannel: EventChannel
    /**
     * Holds a sink only while Dart listens on the event channel. Outcomes reported while it is
     * null are dropped by the safe calls below.
     */
    @JvmField
    var eventSink: EventSink? = null
    lateinit var appContext: Context

    override fun onAttachedToEngine(flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
        appContext = flutterPluginBinding.applicationContext
        val messenger = flutterPluginBinding.binaryMessenger

        methodChannel = MethodChannel(messenger, "binance_pay/methods")
        methodChannel.setMethodCallHandler(this)

        eventChannel = EventChannel(messenger, "binance_pay/events")
        eventChannel.setStreamHandler(this)
    }

    /**
     * Unregisters both handlers so the engine stops routing calls and subscriptions here. This
     * method does not clear eventSink.
     */
    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        methodChannel.setMethodCallHandler(null)
        eventChannel.setStreamHandler(null)
    }

    override fun onMethodCall(call: MethodCall, result: Result) {
        when (call.method) {
            "payC2B" -> {
                // Missing arguments fall back to empty strings rather than failing the call, so
                // BinancePayParam is built even when Dart omits a field.
                val merchantId = call.argument<String>("merchantId") ?: ""
                val prepayId = call.argument<String>("prepayId") ?: ""
                // The numeric timestamp is passed on as its decimal text, e.g. 1234567 becomes
                // "1234567".
                val timestamp = call.argument<Long>("timestamp")?.toString() ?: ""
                val nonceStr = call.argument<String>("nonceStr") ?: ""
                val certSn = call.argument<String>("certSn") ?: ""
                val sign = call.argument<String>("sign") ?: ""

                val binancePayParam = BinancePayParam(
                    merchantId, prepayId, timestamp, nonceStr, certSn, sign
                )

                BinancePayFactory.a(appContext).c(binancePayParam, object : BinancePayListener {
                    // The A override reports status success with a message. The onCancel override
                    // below belongs to this listener, not to the stream handler's method of the
                    // same name.
                    override fun A() {
                        eventSink?.success(mapOf("status" to "success", "message" to "Payment successful"))
                    }
                    override fun onCancel() {
                        eventSink?.success(mapOf("status" to "cancel", "message" to "Payment cancelled"))
                    }
                })
                // The reply carries no payment outcome; the outcome arrives only through
                // eventSink.
                result.success(true)
            }
            "payC2C" -> {
                val orderId = call.argument<String>("orderId") ?: ""
                val type = call.argument<String>("type") ?: ""

                BinancePayFactory.a(appContext).b(orderId, type, object : BinancePayListener {
                    override fun A() {
                        // Unlike payC2B, the C2C events carry only the status key, with no
                        // message.
                        eventSink?.success(mapOf("status" to "success"))
                    }
                    override fun onCancel() {
                        eventSink?.success(mapOf("status" to "cancel"))
                    }
                })
                result.success(true)
            }
            else -> result.notImplemented()
        }
    }

    /**
     * Each new subscription replaces the previous sink. onCancel clears it so later outcomes are
     * not sent to a closed stream.
     */
    override fun onListen(arguments: Any?, sink: EventSink) {
        this.eventSink = sink
    }
    override fun onCancel(arguments: Any?) {
        this.eventSink = null
    }
}
