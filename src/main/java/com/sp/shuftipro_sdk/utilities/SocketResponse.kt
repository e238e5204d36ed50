package com.sp.shuftipro_sdk.utilities

/**
 * States of a frame socket (the ML auto-capture socket or the local kit). Callers dispatch on the
 * ordinal, so the order is fixed: open, closed, failure, closing, message, result, unknown.
 */
enum class SocketStatus {
    ON_OPEN, ON_CLOSED, ON_FAILURE, ON_CLOSING, ON_MESSAGE, ON_RESULT, UNKNOWN
}

/** One event of a frame socket: its state and the text that came with it. */
data class SocketResponse(val status: SocketStatus, val message: String)
