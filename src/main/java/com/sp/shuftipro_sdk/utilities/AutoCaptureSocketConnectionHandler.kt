package com.sp.shuftipro_sdk.utilities

import androidx.lifecycle.LifecycleCoroutineScope
import com.sp.shuftipro_sdk.viewModels.MainViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.json.JSONObject

private const val TAG = "AutoCaptureSocket"

/**
 * The ML auto-capture websocket: camera frames go out with sendFrame; connect's callback runs once
 * the socket is open, and each socket event reaches responseListener as a SocketResponse, on the
 * main thread.
 */
object AutoCaptureSocketConnectionHandler : WebSocketListener() {
    /** Host of the auto-capture service; runs and tests point it at this machine. */
    var url = "wss://ml.idcheck.example/autocapture"
    var socket: WebSocket? = null
    var isConnected = false
    /** Set by connect; a normal close (code 1000) clears it, a failure leaves it for a reconnect. */
    var isReconnectEnabled = false

    private var viewModel: MainViewModel? = null
    private var scope: LifecycleCoroutineScope? = null
    private var onConnected: (() -> Unit)? = null
    var responseListener: ((SocketResponse?) -> Unit)? = null

    fun connect(viewModel: MainViewModel, scope: LifecycleCoroutineScope, onConnected: () -> Unit) {
        this.viewModel = viewModel
        this.scope = scope
        this.onConnected = onConnected
        connect()
    }

    /** (Re)opens the socket with the listener given last. */
    fun connect() {
        isReconnectEnabled = true
        socket = OkHttpClient().newWebSocket(Request.Builder().url(url).build(), this)
    }

    fun sendFrame(frame: String, side: String? = null) {
        val message = JSONObject()
            .put("request_id", viewModel?.encryptedId ?: "")
            .put("service", viewModel?.currentServiceLiveData?.value ?: "")
            .put("frame", frame)
        if (side != null) message.put("side", side)
        socket?.send(message.toString())
    }

    private fun post(status: SocketStatus, message: String) {
        SPUtils.printLog(TAG, "$status $message")
        val connected = if (status == SocketStatus.ON_OPEN) onConnected else null
        val current = responseListener
        scope?.launch(Dispatchers.Main) {
            connected?.invoke()
            current?.invoke(SocketResponse(status, message))
        }
    }

    override fun onOpen(webSocket: WebSocket, response: Response) {
        isConnected = true
        post(SocketStatus.ON_OPEN, "")
    }

    override fun onMessage(webSocket: WebSocket, text: String) = post(SocketStatus.ON_MESSAGE, text)

    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
        isConnected = false
        if (code == 1000) isReconnectEnabled = false
        post(SocketStatus.ON_CLOSING, reason)
    }

    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
        isConnected = false
        post(SocketStatus.ON_CLOSED, reason)
    }

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        isConnected = false
        post(SocketStatus.ON_FAILURE, t.message ?: "")
    }
}
