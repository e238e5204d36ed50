/*
 * Builds a JSON alert about an NFC attempt and posts it to a webhook URL with OkHttp. sendAlert
 * reads the reference, country and document type from DataClass, adds optional error and data
 * fields, and puts the block as the single entry under "attachments". The request is enqueued, so
 * sendAlert returns before the network call finishes. Results are passed to
 * SocketIOManager.reportEvent and SPUtils.printLog from OkHttp's callback thread. An exception
 * while building the request is caught and reported in the same way.
 */
package com.sp.shuftipro_sdk.utilities

import com.sp.shuftipro_sdk.models.DataClass

import java.io.IOException

import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

import org.json.JSONArray
import org.json.JSONObject

object WebHookAlertManager {
    /** The alert webhook; runs and tests point it at this machine. */
    var url = "https://webhooks.example/api/webhooks/YOUR_WEBHOOK_ID"
    /**
     * A single shared client serves every alert, so calls reuse its connection and thread pools.
     */
    private val client = OkHttpClient()

    /**
     * Every parameter is nullable: a success that is null or false counts as failed, and an error
     * or data that is null or empty is left out.
     */
    fun sendAlert(success: Boolean? = false, data: JSONArray? = JSONArray(), error : String? = "") {
        try {
            SPUtils.printLog("WebHookAlertManager",data.toString())
            val alertBlock = JSONObject().apply {
                // Title and color both follow success; only a value of true gives the green "NFC
                // Successful" block.
                put("title", if (success == true) "NFC Successful" else "NFC Failed")
                put("color", if (success == true) "green" else "red")

                val fields = JSONArray().apply {

                    put(JSONObject().apply {
                        put("title", "Platform")
                        put("value", "Android")
                    })

                    put(JSONObject().apply {
                        put("title", "Reference")
                        put("value", DataClass.reference)
                    })

                    put(JSONObject().apply {
                        put("title", "Country")
                        put("value", DataClass.nfcSelectedCountry)
                    })

                    put(JSONObject().apply {
                        put("title", "DocumentType")
                        put("value", DataClass.nfcSelectedSupportedType)
                    })

                    // The Error field is added only when error is non-null and non-empty.
                    if (error?.isNotEmpty() == true){
                        put(JSONObject().apply {
                            put("title", "Error")
                            put("value", error)
                        })
                    }

                    // The Data field holds the JSONArray itself, so the array is nested in the
                    // payload rather than written as text.
                    if ((data?.length() ?: 0) > 0){
                        put(JSONObject().apply {
                            put("title", "Data")
                            put("value", data)
                        })
                    }

                }

                put("fields", fields)
            }

            val payload = JSONObject().apply {
                put("attachments", JSONArray().put(alertBlock))
            }
            // Sent as a UTF-8 JSON body.
            val requestBody = payload.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            val request = Request.Builder()
                .url(url)
                .post(requestBody)
                .build()
            // enqueue runs the call on OkHttp's worker threads, and these callbacks run there too,
            // not on the caller's thread.
            client.newCall(request).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    SocketIOManager.reportEvent("SPMOB100", e.message)
                    SPUtils.printLog("WebHookAlertManager","Failed to send alert: ${e.message}")
                }

                override fun onResponse(call: Call, response: Response) {
                    if (response.isSuccessful) {
                        SocketIOManager.reportEvent("SPMOB100", "Alert sent successfully")
                        // Reading the body with string() consumes it and closes it.
                        SPUtils.printLog("WebHookAlertManager","Alert sent successfully: ${response.body?.string()}")
                    } else {
                        SPUtils.printLog("WebHookAlertManager","Alert failed with code: ${response.code}")
                        SocketIOManager.reportEvent("SPMOB100", "Alert failed with code: ${response.code}")
                        // Closes the failed response to release its connection.
                        response.close()
                    }
                }
            })
        } catch (e: Exception) {
            // Catches failures while building the payload or the request, such as an invalid url,
            // so sendAlert does not throw to its caller.
            SPUtils.printLog("WebHookAlertManager","Exception while sending alert: ${e.message}")
            SocketIOManager.reportEvent("SPMOB100", "Exception while sending alert: ${e.message}")
            e.printStackTrace()
        }
    }
}
