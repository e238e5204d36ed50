package com.sp.shuftipro_sdk.viewModels

import com.sp.shuftipro_sdk.utilities.SocketIOManager
import org.json.JSONObject

/**
 * Sends a JSON payload (a response, a request or a mapped error) as the log event of the given
 * SPMOB code.
 */
object SocketEventLogger {
    fun log(payload: JSONObject, socketIOManager: SocketIOManager.Companion, event: String) {
        socketIOManager.emitLog(event, payload.toString())
    }
}
