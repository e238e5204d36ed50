/*
 * Handles an NFC read result only while the camera is unbound. The shared
 * NfcConnectionHandler.isProcessed flag lets only the first callback log and process a response. A
 * null first response is treated as a timeout: it reports SPMOB17, stops the NFC loading state and
 * falls back to uploadProof. Any later call does the same fallback without reporting.
 */
package com.sp.shuftipro_sdk.views.fragment

import com.sp.shuftipro_sdk.utilities.NfcConnectionHandler
import com.sp.shuftipro_sdk.utilities.SPUtils
import com.sp.shuftipro_sdk.utilities.SocketIOManager
import com.sp.shuftipro_sdk.viewModels.SocketEventLogger
import org.json.JSONObject
import com.sp.shuftipro_sdk.views.fragment.ScreenLog.TAG

internal class NfcResponseCallback(
    private val fragment: AutoCaptureFragment
) : (JSONObject?) -> Unit {

    override fun invoke(it: JSONObject?) {
        if (!fragment.isCameraBound) {
            if (!NfcConnectionHandler.isProcessed) {
                // Set before handling so that a repeated invocation takes the else branch.
                NfcConnectionHandler.isProcessed = true
                it?.let { response ->
                    SocketEventLogger.log(response, SocketIOManager, "SPMOB17")
                    SPUtils.printLog(TAG, response.toString())
                    fragment.handleNfcResponse(response)
                } ?: run {
                    fragment.binding.nfcLayout.setIsLoading(false)
                    SocketIOManager.sendEvent(
                        "SPMOB17", "Nfc response timeout"
                    )
                    fragment.uploadProof()
                }
            } else {
                fragment.binding.nfcLayout.setIsLoading(false)
                fragment.uploadProof()
            }
        }
    }
}
