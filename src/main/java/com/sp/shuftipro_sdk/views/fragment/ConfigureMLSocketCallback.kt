/*
 * Routes ML socket lifecycle events to the matching handler on the AutoCaptureFragment. The
 * handler is chosen by the ordinal of the response's SocketStatus, and each handler receives the
 * response message except the open handler, which takes no argument. Null responses and statuses
 * with no branch do nothing.
 */
package com.sp.shuftipro_sdk.views.fragment

import com.sp.shuftipro_sdk.utilities.SocketResponse
import com.sp.shuftipro_sdk.utilities.SocketStatus

class ConfigureMLSocketCallback(private val fragment: AutoCaptureFragment): (SocketResponse?) -> Unit {
    override fun invoke(response: SocketResponse?) {
        response?.let {
            // Dispatch on the position of the status in SocketStatus
            when(it.status.ordinal){
                SocketStatus.ON_OPEN.ordinal -> {
                    fragment.handleSocketOpen()
                }
                // closing
                3 -> {
                    fragment.handleSocketClosing(it.message)
                }
                // closed
                1 -> {
                    fragment.handleSocketClosed(it.message)
                }
                // failure
                2 -> {
                    fragment.handleSocketFailure(it.message)
                }
                // message
                4 -> {
                    fragment.handleSocketMessage(it.message)

                }
                else -> {

                }
            }

        }

    }
}
