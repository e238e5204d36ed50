/*
 * Sends one frame to a WebSocket service and hands the reply, or null, to a single listener.
 * sendFrame signs the frame with a SHA-256 hash of the frame, the reference and a salt, and sends
 * it as JSON. A text message always marks the state received and passes the parsed reply, while
 * closure, failure or handleTimeout pass null only while the state is still "idle".
 */
package com.sp.shuftipro_sdk.utilities

import android.os.Handler
import android.os.Looper
import com.sp.shuftipro_sdk.adapters.ExceptionLogger
import com.sp.shuftipro_sdk.models.DataClass
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString
import org.json.JSONObject

private val TAG: String = NfcConnectionHandler::class.java.simpleName

// Singleton — only one instance, safe to use object here
object NfcConnectionHandler : WebSocketListener() {

    /** Host of the NFC/MRZ check service; runs and tests point it at this machine. */
    var url = "wss://nfc.sdk-vendor.example/documenttwo"
    /**
     * Must be assigned before sendFrame or any callback uses it.
     */
    lateinit var nfcSocket: WebSocket
    var isSocketActive = false
    /** Set by the screen once it has handled the first response of a scan. */
    var isProcessed = false
    /**
     * Receives the parsed reply, or null when the socket closes, fails or times out first.
     */
    lateinit var responseListener: (JSONObject?) -> Unit

    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Within this object it only moves from "idle" to "received".
     */
    var state: String = "idle"

    fun sendFrame(frame: String) {
        val requestData = JSONObject()
        try {
            requestData.put("reference", DataClass.reference)
            requestData.put(
                "token",
                SPUtils.sha256(frame + DataClass.reference + "YOUR_TOKEN_SALT")
            )
            requestData.put("frame", frame)

            // Strips every backslash from the serialized JSON, so a slash that org.json escaped as
            // \/ goes out as /.
            nfcSocket.send(requestData
                .toString()
                .replace(Regex("\\\\"), ""))

            // Posted on the main looper 15000 ms after each send, whether or not a reply has
            // arrived.
            mainHandler.postDelayed(
                CameraModeRunnable(3),
                15000L
            )

        } catch (e: Exception) {
            e.printStackTrace()
            // An unassigned nfcSocket also ends up here, because the lateinit access throws inside
            // the try.
            ExceptionLogger.log(e, SPUtils, "$TAG processNFC")
        }
    }

    override fun onOpen(webSocket: WebSocket, response: Response) {
        super.onOpen(webSocket, response)
        SPUtils.printLog(TAG, "Nfc Socket Open")
        SocketIOManager.sendLog("SPMOB37", "Nfc Socket Open")
    }

    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
        super.onClosing(webSocket, code, reason)
        SocketIOManager.sendLog("SPMOB17", "Nfc Socket Closing $reason")
        SPUtils.printLog(TAG, "Nfc Socket Closing")
    }

    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
        super.onClosed(webSocket, code, reason)
        SocketIOManager.sendLog("SPMOB17", "Nfc Socket Closed $reason")
        SPUtils.printLog(TAG, "Nfc Socket Closed $reason")

        if (state == "idle") {
            nfcSocket.close(1000, "sp_sdk_socket_connection_closed")
            // Setting the state before the listener runs keeps a later failure or timeout from
            // delivering a second null.
            state = "received"
            responseListener(null)
        }
    }

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        super.onFailure(webSocket, t, response)
        SocketIOManager.sendLog("SPMOB17", "Nfc Socket Failed ${response?.message}")
        SPUtils.printLog(TAG, "Nfc Socket Failed")

        if (state == "idle") {
            nfcSocket.close(1000, "sp_sdk_socket_connection_failed")
            state = "received"
            responseListener(null)
        }
    }

    override fun onMessage(webSocket: WebSocket, text: String) {
        super.onMessage(webSocket, text)
        // Acts on every text message whatever the state, closing the socket normally with code
        // 1000.
        nfcSocket.close(1000, "sp_sdk_received")
        state = "received"
        responseListener(JSONObject(text))
        SPUtils.printLog(TAG, "Nfc Socket Received " + JSONObject(text))
    }

    override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
        // Binary messages are only logged; the state and the listener are left untouched.
        bytes.apply {
            super.onMessage(webSocket, this)
            SocketIOManager.sendLog("SPMOB17", "Nfc Socket Received bytesString")
            SPUtils.printLog(TAG, "")
        }
    }

    // Closes the socket and notifies the listener if no response has arrived yet.
    @JvmStatic
    fun handleTimeout() {
        if (state == "idle") {
            nfcSocket.close(1000, "sp_sdk_timeout")
            state = "received"
            responseListener(null)
        }
    }
}
