package com.sp.shuftipro_sdk.viewModels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.sp.shuftipro_sdk.DependencyProvider
import com.sp.shuftipro_sdk.repository.IShuftiRepositoryImp
import com.sp.shuftipro_sdk.utilities.SPUtils
import com.sp.shuftipro_sdk.utilities.SocketIOManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PhoneViewModel : ViewModel() {
    private val repository: IShuftiRepositoryImp = DependencyProvider.provideRepository()
    val ocrResult = MutableLiveData<Any>()
    val sendCodeResult = MutableLiveData<Any>()
    val emailResult = MutableLiveData<Any>()
    val declineResult = MutableLiveData<Any>()
    val verifyResult = MutableLiveData<Any>()
    /**
     * When true, sendCode asks for the code over WhatsApp, but only for the sms type.
     */
    var useWhatsapp = false;
    var lastSentWhatsapp = false;
    // True when the user picked SMS (not WhatsApp or email) for the code.
    var isSmsSent = false

    // Method to post fields for OCR
    fun postOcrFields(
        ocrObject: JsonObject,
        authToken: String,
        serviceEndpoint: String?
    ) {
        val postFields = ocrObject.toString()
        // Every method emits its fields on the socket before the repository call starts, and the
        // emit does not wait for the request.
        SocketIOManager.emit("SPMOB46", postFields)

        // This and saveEmailApi run on viewModelScope's default main dispatcher, while the other
        // requests here use Dispatchers.IO.
        viewModelScope.launch {
            repository.postOcrFields(
                ocrResult,
                ocrObject,
                authToken,
                serviceEndpoint
            )
        }
    }

    // Method to decline the request
    fun declineRequest(
        otpType: String,
        requestID: String,
    ) {
        val hashFields = hashMapOf<String, String>(
            "request_id" to requestID,
            "source" to "user"
        )

        // Only "email_decline" emits SPMOB84, and every other otpType, including unknown ones,
        // emits SPMOB83. The same fields go to the repository either way.
        if (otpType == "email_decline") {
            var socketSchemaObj = SPUtils.hashMapToJson(hashFields).toString()
            SocketIOManager.emit("SPMOB84", socketSchemaObj)
        } else {
            var socketSchemaObj = SPUtils.hashMapToJson(hashFields).toString()
            SocketIOManager.emit("SPMOB83", socketSchemaObj)
        }

        viewModelScope.launch (Dispatchers.IO){
            repository.declinedRequest(
                otpType,
                hashFields,
                declineResult
            )
        }
    }

    // Method to verify otp code
    fun verifyCode(
        requestID: String,
        code: String,
        verifyType: String
    ) {

        val hashFields: HashMap<String, String> = hashMapOf(
            "request_id" to requestID,
            "source" to "user",
            "verification_code" to code
        )

        val socketSchemaObj =  SPUtils.hashMapToJson(hashFields).toString()
        SocketIOManager.emit("SPMOB46", socketSchemaObj)

        viewModelScope.launch (Dispatchers.IO) {
            repository.verifyOtp(
                verifyType,
                hashFields,
                verifyResult
            )
        }
    }

    // Method to save email API
    fun saveEmailApi(
        ocrObject: JsonObject,
        authToken: String,
        serviceEndpoint: String?
    ) {
        val postFields = ocrObject.toString()
        SocketIOManager.emit("SPMOB46", postFields)
        viewModelScope.launch {
            repository.saveUserEmailApi(
                emailResult,
                ocrObject,
                authToken
            )
        }
    }

    // Method to send the verification code
    fun sendCode(
        otpType: String,
        requestID: String,
    ) {
        val hashFields: HashMap<String, String> = hashMapOf(
            "request_id" to requestID,
            "source" to "user"
        )

        // supported_channel is added only for sms with useWhatsapp set, so other types ignore the
        // flag.
        if(otpType == "sms"){
            if(useWhatsapp) {
                hashFields["supported_channel"] = "whatsapp"
            }
        }

        val socketSchemaObj =  SPUtils.hashMapToJson(hashFields).toString()
        SocketIOManager.emit("SPMOB46", socketSchemaObj)

        // Captured before the launch, so changing useWhatsapp after this call does not change
        // which channel the last send is recorded as.
        lastSentWhatsapp = (otpType == "sms" || otpType == "whatsapp") && useWhatsapp;
        viewModelScope.launch (Dispatchers.IO) {
            repository.sendOtp(
                otpType,
                hashFields,
                sendCodeResult
            )
        }
    }

}
