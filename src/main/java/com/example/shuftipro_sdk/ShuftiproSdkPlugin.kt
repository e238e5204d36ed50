package com.example.shuftipro_sdk

import android.app.Activity
import android.content.Intent
import com.google.gson.Gson
import com.sp.shuftipro_sdk.listener.ShuftiVerifyListener
import com.sp.shuftipro_sdk.models.DataClass
import com.sp.shuftipro_sdk.models.ShuftiAuthDTO
import com.sp.shuftipro_sdk.models.ShuftiConfigDTO
import com.sp.shuftipro_sdk.views.ShuftiProMainActivity
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.activity.ActivityAware
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

/**
 * The SDK's Flutter plugin. Dart starts a verification with the method "start" on the channel
 * "shuftipro_sdk", handing the verification request, the credentials and the config; the call is
 * answered with the result map the SDK reports when the verification ends.
 */
class ShuftiproSdkPlugin : FlutterPlugin, ActivityAware, MethodChannel.MethodCallHandler {

    private lateinit var channel: MethodChannel
    private var activity: Activity? = null

    override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        channel = MethodChannel(binding.binaryMessenger, "shuftipro_sdk")
        channel.setMethodCallHandler(this)
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        channel.setMethodCallHandler(null)
    }

    override fun onAttachedToActivity(binding: ActivityPluginBinding) {
        activity = binding.activity
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        val host = activity
        if (call.method != "start" || host == null) {
            result.notImplemented()
            return
        }
        val gson = Gson()
        DataClass.clearMemory()
        DataClass.merchantRequestObject = gson.toJsonTree(call.argument<Any>("request")).asJsonObject
        // A risk assessment ("riskAssessment": true) goes straight to its web page, without the
        // verification data that would give the reference and the redirect URL that it reads.
        DataClass.isRiskAssessmentService = call.argument<Boolean>("riskAssessment") == true
        DataClass.reference = DataClass.merchantRequestObject.get("reference")?.asString ?: ""
        DataClass.requestRedirectUrl = DataClass.merchantRequestObject.get("redirect_url")?.asString ?: ""
        DataClass.authObject = ShuftiAuthDTO(
            call.argument<String>("accessToken"),
            call.argument<String>("clientId") ?: "",
            call.argument<String>("secretKey") ?: ""
        )
        DataClass.configObject = call.argument<Any>("config")
            ?.let { gson.fromJson(gson.toJsonTree(it), ShuftiConfigDTO::class.java) } ?: ShuftiConfigDTO()
        DataClass.shuftiVerifyListener = object : ShuftiVerifyListener {
            override fun verificationStatus(responseSet: Map<String, Any>) {
                result.success(responseSet)
            }
        }
        host.startActivity(Intent(host, ShuftiProMainActivity::class.java))
    }
}
