package com.sp.shuftipro_sdk.utilities

import androidx.lifecycle.LifecycleCoroutineScope
import io.socket.client.Socket
import io.socket.emitter.Emitter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

private const val TAG = "NsServiceSocket"

/**
 * The frame service's socket.io connection: the camera screen sends frames with sendMessage and
 * gets the service's answers on responseListener, in coroutineScope.
 */
object NsServiceSocketConnectionHandler {
    /** Host of the frame service; runs and tests point it at this machine. */
    var url = "https://ns.service.example/"
    var socket: Socket? = null
    var responseListener: ((Any?) -> Unit)? = null
    var coroutineScope: LifecycleCoroutineScope? = null

    val onConnect: Emitter.Listener = SocketEventListener(0)
    val onDisconnect: Emitter.Listener = SocketEventListener(1)
    val onConnectError: Emitter.Listener = SocketEventListener(2)

    /** Once connected, every "message" from the service goes to responseListener. */
    @JvmStatic
    fun onConnect(args: Array<Any?>) {
        SPUtils.printLog(TAG, "connected")
        socket?.off("message")
        socket?.on("message") { response ->
            val message = response.firstOrNull()
            coroutineScope?.launch(Dispatchers.Main) { responseListener?.invoke(message) }
        }
    }

    @JvmStatic
    fun onDisconnect(args: Array<Any?>) {
        SPUtils.printLog(TAG, "disconnected ${args.firstOrNull()}")
    }

    @JvmStatic
    fun onError(args: Array<Any?>) {
        SPUtils.printLog(TAG, "connect error ${args.firstOrNull()}")
    }

    fun sendMessage(message: JSONObject) {
        socket?.emit("frame", message)
    }
}
