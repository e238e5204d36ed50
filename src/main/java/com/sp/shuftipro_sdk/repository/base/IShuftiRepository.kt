/*
 * Declares the suspend calls the SDK makes to its verification backend. Each call returns Unit and
 * delivers its outcome through the MutableLiveData it is given, so callers observe that LiveData
 * rather than reading a result. The calls differ mainly in how they identify the work: by a
 * request id, a signature, a JSON body, a string map, or a prebuilt upload body. The sink is
 * sometimes the first parameter and sometimes the last, so callers and implementations must follow
 * each signature exactly.
 */
package com.sp.shuftipro_sdk.repository.base

import androidx.lifecycle.MutableLiveData

import com.google.gson.JsonObject
import com.sp.shuftipro_sdk.api.ProgressRequestBody
import com.sp.shuftipro_sdk.models.ShuftiResult

import java.util.HashMap

/**
 * Every method suspends, so it must be called from a coroutine. Each posts its outcome to the
 * given MutableLiveData as ShuftiResult Loading, then Success or Error, so any LiveData that can
 * hold a ShuftiResult may be passed.
 */
interface IShuftiRepository {
    /**
     * Takes no body, so the request id and the nullable signature are its only inputs.
     */
    suspend fun getVerificationStatus(requestId: String, signature: String?, mutableLiveData: MutableLiveData<in ShuftiResult<Any?>>)
    suspend fun getOCRFields(mutableLiveData: MutableLiveData<in ShuftiResult<Any?>>, json: JsonObject, fileId: String?)
    suspend fun serviceRetry(mutableLiveData: MutableLiveData<in ShuftiResult<Any?>>, json: JsonObject, requestId: String)
    suspend fun getNewLanguage(requestId: String, signature: String?, mutableLiveData: MutableLiveData<in ShuftiResult<Any?>>)
    /**
     * Has no request id or signature parameter, so the map is its only input.
     */
    suspend fun sendHelpFeedback(postHashMap: HashMap<String, String>, mutableLiveData: MutableLiveData<in ShuftiResult<Any?>>)
    suspend fun setPersistentWaiTime(mutableLiveData: MutableLiveData<in ShuftiResult<Any?>>, json: JsonObject, signature: String?)
    /**
     * verifyOtp, declinedRequest and sendOtp all take a request id followed by string pairs, so
     * they match by signature and are easy to swap by mistake.
     */
    suspend fun verifyOtp(requestId: String, postHashMap: HashMap<String, String>, mutableLiveData: MutableLiveData<in ShuftiResult<Any?>>)
    suspend fun declinedRequest(requestId: String, postHashMap: HashMap<String, String>, mutableLiveData: MutableLiveData<in ShuftiResult<Any?>>)
    suspend fun sendOtp(requestId: String, postHashMap: HashMap<String, String>, mutableLiveData: MutableLiveData<in ShuftiResult<Any?>>)

    /**
     * The React query and the Android and Flutter version queries below take nothing but the sink.
     */
    suspend fun getReactLatestSDkVersion(mutableLiveData: MutableLiveData<in ShuftiResult<Any?>>)
    /**
     * This is the only call that takes a full URL and a ProgressRequestBody instead of a
     * JsonObject, so the caller chooses the endpoint.
     */
    suspend fun postServiceRequest(getUrl: String, progressRequestBody: ProgressRequestBody, mutableLiveData: MutableLiveData<in ShuftiResult<Any?>>)
    suspend fun saveUserEmailApi(mutableLiveData: MutableLiveData<in ShuftiResult<Any?>>, json: JsonObject, requestId: String)
    suspend fun getFinalVerificationStatus(mutableLiveData: MutableLiveData<in ShuftiResult<Any?>>, json: JsonObject, signature: String?)
    suspend fun setPersistentProfile(mutableLiveData: MutableLiveData<in ShuftiResult<Any?>>, json: JsonObject, signature: String?)
    suspend fun getEddData(mutableLiveData: MutableLiveData<in ShuftiResult<Any?>>, json: JsonObject, signature: String?)
    suspend fun saveProgressEddData(mutableLiveData: MutableLiveData<in ShuftiResult<Any?>>, json: JsonObject, signature: String?)
    suspend fun getEncryptedId(mutableLiveData: MutableLiveData<in ShuftiResult<Any?>>, json: JsonObject, signature: String?)
    /**
     * Unlike the fixed posts, this one and the two status calls below take a second key, so the
     * caller gives both the signature and the encrypted id.
     */
    suspend fun postOcrFields(mutableLiveData: MutableLiveData<in ShuftiResult<Any?>>, json: JsonObject, signature: String?, encryField: String?)
    suspend fun postLocalModelLogs(mutableLiveData: MutableLiveData<in ShuftiResult<Any?>>, jsonObj: JsonObject, signature: String?)
    
    suspend fun getVerificationData(requestId: String, mutableLiveData: MutableLiveData<in ShuftiResult<Any?>>)
    suspend fun getAndroidLatestSDkVersion(mutableLiveData: MutableLiveData<in ShuftiResult<Any?>>)
    suspend fun getServiceStatus(mutableLiveData: MutableLiveData<in ShuftiResult<Any?>>, json: JsonObject, signature: String?, encryField: String?)
    suspend fun getPersistantServiceStatus(mutableLiveData: MutableLiveData<in ShuftiResult<Any?>>, json: JsonObject, signature: String?, encryField: String?)
    
    suspend fun getFlutterLatestSDkVersion(mutableLiveData: MutableLiveData<in ShuftiResult<Any?>>)
    /**
     * Here the body comes before the sink, which is the reverse of the other JsonObject calls.
     */
    suspend fun updateUserConsent(body: JsonObject, mutableLiveData: MutableLiveData<in ShuftiResult<Any?>>)
    /**
     * Uses the same order as saveUserEmailApi and serviceRetry: sink, JSON, then a non-null
     * request id.
     */
    suspend fun skipAddressProofApi(mutableLiveData: MutableLiveData<in ShuftiResult<Any?>>, json: JsonObject, requestId: String)
}
