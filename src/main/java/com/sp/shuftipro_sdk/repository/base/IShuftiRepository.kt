package com.sp.shuftipro_sdk.repository.base

import androidx.lifecycle.MutableLiveData

import com.google.gson.JsonObject
import com.sp.shuftipro_sdk.api.ProgressRequestBody

import java.util.HashMap

/**
 * Every method suspends, so it must be called from a coroutine. Each takes a MutableLiveData<*>.
 * With the star projection, its value cannot be set without a cast, so the element type is fixed
 * only by the caller and the implementation.
 */
interface IShuftiRepository {
    /**
     * Results are declared as Any, so callers must cast whatever comes back.
     */
    suspend fun verifyCredentials(clientId: String, secretKey: String, response: MutableLiveData<*>): Any
    suspend fun fetchVerificationStatus(response: MutableLiveData<*>, privateKey: JsonObject, clientKey: String): Any
    suspend fun postVerificationRequest(response: MutableLiveData<*>, privateKey: JsonObject, clientKey: String): Any
    suspend fun fetchUploadStatus(clientKey: String, uploadId: String, response: MutableLiveData<*>): Any
    /**
     * The map is star-projected, so key and value types are not checked at compile time.
     */
    suspend fun uploadFormFields(jsonObject: HashMap<*, *>, response: MutableLiveData<*>): Any
    suspend fun postAddressVerification(response: MutableLiveData<*>, privateKey: JsonObject, clientKey: String): Any
    suspend fun postTemplateA(templateId: String, fields: HashMap<*,*>, response: MutableLiveData<*>):Any
    suspend fun postTemplateB(templateId: String, fields: HashMap<*,*>, response: MutableLiveData<*>):Any
    suspend fun postTemplateC(templateId: String, fields: HashMap<*,*>, response: MutableLiveData<*>):Any

    suspend fun fetchSettings(response: MutableLiveData<*>): Any
    suspend fun uploadFileChunk(clientKey: String, requestFile: ProgressRequestBody, response: MutableLiveData<*>): Any
    suspend fun postPhoneVerification(response: MutableLiveData<*>, privateKey: JsonObject, clientKey: String): Any
    suspend fun postEmailVerification(response: MutableLiveData<*>, privateKey: JsonObject, clientKey: String): Any
    suspend fun postDocumentVerification(response: MutableLiveData<*>, privateKey: JsonObject, clientKey: String): Any
    suspend fun postOtpVerification(response: MutableLiveData<*>, privateKey: JsonObject, clientKey: String): Any
    suspend fun postBackgroundCheck(response: MutableLiveData<*>, privateKey: JsonObject, clientKey: String): Any
    suspend fun postFaceVerification(response: MutableLiveData<*>, privateKey: JsonObject, clientKey: String): Any
    /**
     * Unlike the fixed post methods, this one and the two checks below take the endpoint as a
     * parameter, so the caller chooses the target for the same key pair.
     */
    suspend fun postKeyedRequest(response: MutableLiveData<*>, privateKey: JsonObject, clientKey: String, endpoint: String): Any
    suspend fun postConsentVerification(response: MutableLiveData<*>, privateKey: JsonObject, clientKey: String): Any
    
    suspend fun fetchResult(reference: String, response: MutableLiveData<*>): Any
    suspend fun fetchStatusCheck(response: MutableLiveData<*>): Any
    suspend fun postIdentityCheck(response: MutableLiveData<*>, privateKey: JsonObject, clientKey: String, endpoint: String): Any
    suspend fun postAddressCheck(response: MutableLiveData<*>, privateKey: JsonObject, clientKey: String, endpoint: String): Any
    
    suspend fun fetchConfiguration(response: MutableLiveData<*>): Any
    suspend fun submitPayload(jsonObject: JsonObject, response: MutableLiveData<*>): Any
}
