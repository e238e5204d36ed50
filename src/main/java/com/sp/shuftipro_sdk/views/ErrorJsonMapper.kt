package com.sp.shuftipro_sdk.views

import org.json.JSONObject

/**
 * Turns a request failure into the map logged with the socket events. The repository hands errors
 * on as an Exception whose message is either the server's error body (JSON) or
 * {"exception": message}; a message that is not a JSON object is kept under "exception".
 */
object ErrorJsonMapper {
    fun map(error: Throwable?): HashMap<String, Any?> {
        val map = HashMap<String, Any?>()
        val message = error?.message
        try {
            val json = JSONObject(message ?: "")
            for (key in json.keys()) map[key] = json.opt(key)
        } catch (e: Exception) {
            map["exception"] = message.toString()
        }
        return map
    }
}
