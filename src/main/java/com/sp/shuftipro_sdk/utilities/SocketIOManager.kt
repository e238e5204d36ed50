package com.sp.shuftipro_sdk.utilities

import com.sp.shuftipro_sdk.models.DataClass
import io.socket.client.IO
import io.socket.client.Manager
import io.socket.client.Socket
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

private const val TAG = "SocketIOManager"

/**
 * The verification's log socket (socket.io). Every screen reports its steps as SPMOB event codes;
 * the server may push a "verification_response" that makes the client fetch the status.
 */
class SocketIOManager {

    /** Told when the server pushes a verification response; true asks for a status fetch. */
    interface VerificationResponseListener {
        fun onVerificationResponseReceived(response: Boolean)
    }

    companion object {
        /** Host of the log socket; runs and tests point it at this machine. */
        var socketUrl = "https://logs.idcheck.example/"
        var encryptedID = ""
        var lifecycleCoroutineScope: CoroutineScope? = null
        var currentScreen = ""
        var backsideStatus = "idle"
        var verificationResponseListener: VerificationResponseListener? = null

        private var socket: Socket? = null
        /** Events sent before the socket connected, in order; flushed on connect. */
        private val pending = ArrayList<JSONObject>()

        /** Opens the socket for the current encrypted id; the server knows the session by it. */
        fun connect() {
            try {
                socket?.disconnect()
                val options = IO.Options()
                options.transports = arrayOf("websocket")
                options.query = "encrypted_id=$encryptedID"
                val newSocket = IO.socket(socketUrl, options)
                newSocket.on(Socket.EVENT_CONNECT, SocketEventListener(3))
                newSocket.io().on(Manager.EVENT_RECONNECT, SocketEventListener(4))
                newSocket.on(Socket.EVENT_CONNECT_ERROR, SocketEventListener(5))
                newSocket.on("message", SocketEventListener(6))
                newSocket.on(Socket.EVENT_DISCONNECT, SocketEventListener(7))
                newSocket.on("verification_response", SocketEventListener(8))
                socket = newSocket
                newSocket.connect()
            } catch (e: Exception) {
                SPUtils.printLog(TAG, "connect failed: ${e.message}")
            }
        }

        @JvmStatic
        fun onConnect(args: Array<Any?>) {
            SPUtils.printLog(TAG, "connected")
            val queued = synchronized(pending) { ArrayList(pending).also { pending.clear() } }
            queued.forEach { socket?.emit("log", it) }
        }

        @JvmStatic
        fun onReconnect(args: Array<Any?>) {
            SPUtils.printLog(TAG, "reconnected")
        }

        @JvmStatic
        fun onError(args: Array<Any?>) {
            SPUtils.printLog(TAG, "error ${args.firstOrNull()}")
        }

        /** A message may carry {"verification_response": true}. */
        @JvmStatic
        fun onMessage(args: Array<Any?>) {
            val message = args.firstOrNull() ?: return
            try {
                val json = message as? JSONObject ?: JSONObject(message.toString())
                if (json.has("verification_response")) {
                    notifyVerificationResponse(json.optBoolean("verification_response"))
                }
            } catch (e: Exception) {
                SPUtils.printLog(TAG, "message $message")
            }
        }

        @JvmStatic
        fun onDisconnect(args: Array<Any?>) {
            SPUtils.printLog(TAG, "disconnected ${args.firstOrNull()}")
        }

        /** The "verification_response" event: its argument is the flag, as a Boolean or text. */
        @JvmStatic
        fun onEvent(args: Array<Any?>) {
            val value = args.firstOrNull()
            notifyVerificationResponse(value == true || value.toString().equals("true", ignoreCase = true))
        }

        private fun notifyVerificationResponse(response: Boolean) {
            val scope = lifecycleCoroutineScope
            if (scope != null) {
                scope.launch(Dispatchers.Main) { verificationResponseListener?.onVerificationResponseReceived(response) }
            } else {
                verificationResponseListener?.onVerificationResponseReceived(response)
            }
        }

        /**
         * Sends one log event: its SPMOB code, the message, and the session it belongs to.
         * SPMOB0 carries DataClass.spmob0, the SDK's start parameters.
         */
        fun emit(event: String, message: Any?) {
            val payload = JSONObject()
                .put("event", event)
                .put("message", if (event == "SPMOB0") DataClass.spmob0.toString() else message?.toString() ?: "")
                .put("encrypted_id", encryptedID)
                .put("screen", currentScreen)
                .put("time", System.currentTimeMillis())
            SPUtils.printLog(TAG, payload.toString())
            val current = socket
            synchronized(pending) {
                if (current != null && current.connected()) {
                    current.emit("log", payload)
                } else {
                    pending.add(payload)
                }
            }
        }

        fun emitLog(event: String, message: Any?) = emit(event, message)
        fun emitEvent(event: String, message: Any?) = emit(event, message)
        fun emitSocket(event: String, message: Any?) = emit(event, message)
        fun log(event: String, message: Any?) = emit(event, message)
        fun logError(event: String, message: Any?) = emit(event, message)
        fun logEvent(event: String, message: Any?) = emit(event, message)
        fun logOnServer(event: String, message: Any?) = emit(event, message)
        fun reportError(event: String, message: Any?) = emit(event, message)
        fun reportEvent(event: String, message: Any?) = emit(event, message)
        fun send(event: String, message: Any?) = emit(event, message)
        fun sendEvent(event: String, message: Any?) = emit(event, message)
        fun sendLog(event: String, message: Any?) = emit(event, message)
        fun sendSocketEvent(event: String, message: Any?) = emit(event, message)
        fun trackEvent(event: String, message: Any?) = emit(event, message)
        fun trackScreen(event: String, message: Any?) = emit(event, message)
    }
}
