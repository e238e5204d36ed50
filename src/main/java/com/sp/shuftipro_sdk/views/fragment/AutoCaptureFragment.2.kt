package com.sp.shuftipro_sdk.views.fragment

import android.content.Intent
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.LottieAnimationView
import com.sp.shuftipro_sdk.base.BaseFragment
import com.sp.shuftipro_sdk.models.DataClass
import com.sp.shuftipro_sdk.utilities.SPUtils
import com.sp.shuftipro_sdk.utilities.SocketIOManager
import com.sp.shuftipro_sdk.utilities.WebHookAlertManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import java.io.Serializable
import java.util.HashMap
import java.util.Locale

class AutoCaptureFragment : BaseFragment() {
    // Accepted frames with their "clear_conf" score
    private val capturedFramesMap = HashMap<Bitmap, Double>()
    private var currentDocumentSide: String = ""
    private var currentFrame: Bitmap? = null

    private lateinit var reqResponse: JSONObject

    private var flipHandler: Handler? = null

    // State for capture
    private var isAutoCaptureActive = false
    private var isNfcStarted = false
    private var useFullDateFormat = false
    private var faceProofTaken = false
    private var acceptedFrameCount = 0
    private var failedAttempts = 0
    private var showRealtimeErrors = false
    private var errorsSuppressed = false
    private var socketFailed = false

    lateinit var tvAutoCaptureTimer : TextView
    lateinit var flipView : LottieAnimationView

    private fun handleNfcResponse(response: JSONObject) {
        try {
            val isUsa = isUsaDocument(response)
            SPUtils.printLog(TAG, "NFC ml response  $response")
            val mrzInfo = response.getJSONObject("response").getJSONObject("mrz_info")
            // NFC starts only if result is "true", the document number, DOB and expiry are all
            // present and non-empty, and none of their valid_ flags is false. A missing "response"
            // or "mrz_info" object throws and ends in the catch below, which also continues
            // without NFC.
            if (response.getString("result").equals("true", ignoreCase = true)
                && SPUtils.keyExistAndNotEmpty(mrzInfo, "document_number")
                && SPUtils.keyExistAndNotEmpty(mrzInfo, "dob")
                && SPUtils.keyExistAndNotEmpty(mrzInfo, "expiry_date")
                && SPUtils.keyExistAndNotFalse(mrzInfo, "valid_document_number")
                && SPUtils.keyExistAndNotFalse(mrzInfo, "valid_dob")
                && SPUtils.keyExistAndNotFalse(mrzInfo, "valid_expiry_date")
            ) {
                lifecycleScope.launch(Dispatchers.Main) {
                    onNfcFlowStarted()
                }
                // The activity is looked up by name at run time. If that class is absent, the
                // exception is caught below and the flow continues without NFC.
                val intent = Intent(requireContext(), Class.forName("nfc.shuti.sdk.nfc.NFCActivity"))
                val docNumber = mrzInfo.getString("document_number")
                var dob = mrzInfo.getString("dob")
                var expiry = mrzInfo.getString("expiry_date")
                // Unless full dates are requested, a date such as 1990-05-17 is sent as 900517,
                // and that same shortened value goes to both the socket event and the intent
                // extras.
                if (!useFullDateFormat) {
                    // Drop the dashes and the first two digits of the year
                    dob = dob!!.replace("-", "").substring(2)
                    expiry = expiry!!.replace("-", "").substring(2)
                }
                val nfcData = JSONObject()
                nfcData.put("docNumber", docNumber)
                nfcData.put("expiry", expiry)
                nfcData.put("dob", dob)
                SocketIOManager.sendEvent("SPMOB102", nfcData.toString())
                intent.putExtra("docNumber", docNumber)
                intent.putExtra("expiry", expiry)
                intent.putExtra("isUsa", isUsa)
                intent.putExtra("isPassport", getViewModel().selectedDocumentType == "passport")
                intent.putExtra("dob", dob)
                intent.putExtra("country_name", getViewModel().countryName)
                intent.putExtra("darkmode", false)
                intent.putExtra("hide_nfc", DataClass.configObject.hideNfc)
                intent.putExtra("nfc_response", response.getJSONObject("response").toString())
                val phrases = SPUtils.nfcPhrases(getViewModel(), isUsa)
                intent.putExtra("phrases", phrases as Serializable)
                SPUtils.printLog(TAG, SPUtils.nfcPhrases(getViewModel(), isUsa).toString())
                isNfcStarted = true
                // The NFC result comes back under request code 23424.
                startActivityForResult(intent, 23424)
                SPUtils.printLog(TAG, "startActivityForResult called")
            } else {
                WebHookAlertManager.sendAlert(false, JSONArray(), "No valid MRZ found")
                SocketIOManager.sendEvent(
                    "SPMOB101",
                    "One of the document, date of birth (DOB), or expiry is invalid. -> skip the NFC flow"
                )
                isNfcStarted = false
                lifecycleScope.launch(Dispatchers.Main) {
                    continueWithoutNfc()
                }
            }
        } catch (e: Exception) {
            WebHookAlertManager.sendAlert(false, JSONArray(), "No valid MRZ found")
            getBinding().loaderLayout.setIsLoading(false)
            SocketIOManager.sendEvent("SPMOB101", "Exception: " + e.message + ". -> skip the NFC flow")
            SPUtils.printLog(TAG, e.message.toString())
            isNfcStarted = false
            lifecycleScope.launch(Dispatchers.Main) {
                continueWithoutNfc()
            }
        }
    }

    private fun handleSelfiePostDetection() {
        // The selfie capture always runs on the main thread, 500 ms after this call.
        Handler(Looper.getMainLooper()).postDelayed({ captureSelfie() }, 500L)
    }

    private fun handleSocketClosed(s: String) {
    }

    private fun handleSocketClosing(s: String) {
    }

    private fun handleSocketFailure(s: String) {
        socketFailed = true
        updateScanState(1)
    }

    private fun handleSocketMessage(message: String) {
        // A message that is not a JSON object, or that lacks error_key or result, throws out of
        // this handler. For documents, side and a numeric clear_conf are also required.
        reqResponse = JSONObject(message)
        reqResponse.getString("error_key")
        if (getViewModel().currentService.value == "face") {
            handleSocketResponseInFaceService()
        } else {
            reqResponse.getString("error_key")
            val isAccepted = reqResponse.getString("result").equals("true", ignoreCase = true)
            val sideMatches = currentDocumentSide.contains(reqResponse.getString("side"), ignoreCase = true)
            // The address service ignores the side. Otherwise the match is a case-insensitive
            // substring test, so "FRONT_SIDE" accepts a side of "front".
            val isSameSide = if (getViewModel().currentService.value == "address") true else sideMatches
            if (isAccepted && isSameSide) {
                val clearConf = reqResponse.getString("clear_conf")
                failedAttempts = 0
                val frame = currentFrame
                if (frame != null) {
                    // The frame is stored only if one is held, but acceptedFrameCount still rises
                    // when it is null.
                    capturedFramesMap[frame] = clearConf!!.toDouble()
                }
                acceptedFrameCount++
                showHoldStillText(true)
                addToFrameHistory(this, "document accepted")
                updateScanState(2)
                // Capture finishes after two accepted frames in a row, because any decline resets
                // the count to zero. Until then, each reply triggers sending the next frame.
                if (acceptedFrameCount == 2) {
                    isAutoCaptureActive = false
                    postDetection()
                } else {
                    sendProofToServer()
                }
            } else {
                showHoldStillText(false)
                acceptedFrameCount = 0
                updateScanState(3)
                failedAttempts++
                if (!errorsSuppressed && showRealtimeErrors) {
                    val errorMsg = reqResponse.getString("error_msg")
                    // A decline whose message mentions "accepted" is shown as a wrong-side error
                    // instead of the error_key message.
                    if (errorMsg.contains("accepted")) {
                        activity?.runOnUiThread { showDocumentSideError() }
                        addToFrameHistory(this, "document decline: $currentDocumentSide")
                    } else {
                        val errorKey = reqResponse.getString("error_key")
                        addToFrameHistory(this, "document decline: $errorKey")
                        activity?.runOnUiThread { showDocumentError(errorKey) }
                    }
                }
                sendProofToServer()
            }
        }
    }

    private fun handleSocketResponseInFaceService() {
        reqResponse.getString("error_key")
        if (reqResponse.getString("result").equals("true", ignoreCase = true)) {
            // Once the face proof is taken, further accepted replies change nothing and send no
            // new frame.
            if (!faceProofTaken) {
                failedAttempts = 0
                increaseOrDecreaseFaceOval(true)
                updateScanState(2)
            }
        } else {
            failedAttempts++
            if (!errorsSuppressed && showRealtimeErrors) {
                try {
                    val responseMessage = reqResponse.getString("message")
                    if (!responseMessage.contains("accepted")) {
                        val errorKey = reqResponse.getString("error_key")
                        SPUtils.printLog(TAG, "liveness ml error $errorKey")
                        addToFrameHistory(this, "Face Decline: $errorKey")
                        lifecycleScope.launch(Dispatchers.Main) {
                            showFaceError(errorKey)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // failedAttempts resets on every accepted reply, so three declines in a row shrink the
            // oval and stop sending frames. Fewer declines keep the loop going.
            if (failedAttempts >= 3) {
                increaseOrDecreaseFaceOval(false)
                updateScanState(3)
            } else {
                sendProofToServer()
            }
        }
    }

    private fun increaseOrDecreaseFaceOval(increase: Boolean) {
        try {
            lifecycleScope.launch(Dispatchers.Main) {
                resizeFaceOval(increase)
            }
        } catch (e: Exception) {
            e.message
            SPUtils.printLog(TAG, "is face proof taken")
            tvAutoCaptureTimer.visibility = View.GONE
        }
    }

    private fun handleSocketOpen() {
        SPUtils.printLog(TAG, "ML Socket open")
        getBinding().autoCaptureFaceLayout.setIsSocketConnected(true)
        getBinding().autoCaptureDocumentLayout.setIsSocketConnected(true)
        updateScanState(1)
        // The back side always sends SPMOB32, whatever the current service.
        if (currentDocumentSide == "BACK_SIDE") {
            SocketIOManager.sendEvent("SPMOB32", "")
        } else {
            val event = if (getViewModel().currentService.value == "face") "SPMOB28" else "SPMOB30"
            SocketIOManager.sendEvent(event, "")
        }
    }

    /**
     * Returns true only for a passport, ID card or residence permit, with the NFC activity class
     * present, in a document or address service, and with the country's name in the matching NFC
     * list. Every qualifying call also stores the selection in DataClass and sends SPMOB100.
     */
    private fun hasNFC(): Boolean {
        val documentType = getViewModel().selectedDocumentType
        var countryExists = false
        if (documentType == "passport" || documentType == "id_card" || documentType == "permanent_residence_permit") {
            val classAvailable = SPUtils.isClassAvailable("nfc.shuti.sdk.nfc.NFCActivity")
            val isDocumentService = getViewModel().currentService.value == "document"
                    || getViewModel().currentService.value == "document_two"
                    || getViewModel().currentService.value == "address"
            if (classAvailable && isDocumentService) {
                // Passports are checked against nfcCountries; ID cards and permits are checked
                // against nfcEiDCountries.
                val nfcCountries = if (documentType == "passport") {
                    getViewModel().verificationResponse.data?.request?.nfcCountries
                } else {
                    getViewModel().verificationResponse.data?.request?.nfcEiDCountries
                }
                val countryName = getViewModel().verificationResponse.data?.allowedCountries
                    ?.firstOrNull { it.iso == getViewModel().countryCode.lowercase(Locale.ROOT) }
                    ?.nicename
                // The country is found by its lowercased ISO code. If no country matches, the name
                // becomes the text "null", which fails the list check.
                val selectedCountry = countryName.toString()
                if (nfcCountries != null && nfcCountries.contains(selectedCountry)) {
                    countryExists = true
                }
                DataClass.nfcSelectedCountry = selectedCountry
                DataClass.nfcSelectedSupportedType = getViewModel().selectedDocumentType
                val nfcInfo = JSONObject()
                nfcInfo.put("selected_country", selectedCountry)
                nfcInfo.put("selected_supported_type", getViewModel().selectedDocumentType)
                nfcInfo.put("country_exist_in_local_list", countryExists)
                SocketIOManager.sendEvent("SPMOB100", nfcInfo.toString())
                if (!countryExists) {
                    val details = JSONArray()
                    details.put(nfcInfo)
                    WebHookAlertManager.sendAlert(false, details, "Country not supported for NFC")
                }
            }
        }
        return countryExists
    }

    private fun hideFlipAnimation() {
        flipView.visibility = View.GONE
        // This drops every pending flip callback so a queued one cannot show the animation again.
        flipHandler?.removeCallbacksAndMessages(null)
    }

    private fun hideZoomView() {
        getViewModel().resetZoom()
        getBinding().setShowZoomView(false)
    }
}
