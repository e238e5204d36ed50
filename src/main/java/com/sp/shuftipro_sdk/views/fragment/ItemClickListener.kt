/*
 * Logs each kit JSON response and emits it over Socket.IO as SPMOB102, then hands it to the
 * fragment's NFC handling when it qualifies.
 */
package com.sp.shuftipro_sdk.views.fragment

import com.sp.shuftipro_sdk.utilities.NfcConnectionHandler
import com.sp.shuftipro_sdk.utilities.SPUtils
import com.sp.shuftipro_sdk.utilities.SocketIOManager
import org.json.JSONObject
import com.sp.shuftipro_sdk.views.fragment.ScreenLog.TAG

class ItemClickListener(private val fragment: AutoCaptureFragment): (JSONObject?) -> Unit {
    override fun invoke(response: JSONObject?) {
        SPUtils.printLog(TAG, response.toString())
        SocketIOManager.emitEvent("SPMOB102", response.toString())
        // A null response is still logged and emitted as the text null before !! throws here. Only
        // a result equal to the string true, with NFC not yet processed, goes on.
        if (response!!.has("result") && response.getString("result") == "true" && !NfcConnectionHandler.isProcessed) {
            fragment.isCameraBound = true
            fragment.handleNfcResponse(response)
        }

    }
}
