/*
 * Declares the Retrofit endpoints the SDK calls. Each one is a suspend function returning a
 * Response wrapper, so callers check the HTTP status and body themselves rather than catching
 * exceptions for non-2xx replies. Relative paths resolve against whichever ApiClient instance is
 * used. Methods with an @Url argument instead send to an absolute address built from DataClass
 * fields at call time, ignoring the instance's base URL. A null Authorization value makes Retrofit
 * omit that header.
 */
package com.sp.shuftipro_sdk.api

import com.google.gson.JsonObject
import com.sp.shuftipro_sdk.models.DataClass
import com.sp.shuftipro_sdk.models.VerifyOtpResponse
import com.sp.shuftipro_sdk.models.OcrRequestResponse
import com.sp.shuftipro_sdk.models.ServiceRequestResponse
import com.sp.shuftipro_sdk.models.ServiceRetryResponse
import com.sp.shuftipro_sdk.models.ServiceStatusResponse
import com.sp.shuftipro_sdk.models.consentModel.ConsentData
import com.sp.shuftipro_sdk.models.eddModel.EddReponse
import com.sp.shuftipro_sdk.models.persistantModel.PersistantServiceStatusResponse
import com.sp.shuftipro_sdk.models.serviceOCRModel.ServiceOCRData
import com.sp.shuftipro_sdk.models.shuftiproModel.encryptedIDDataModel.EncryptedID
import com.sp.shuftipro_sdk.models.shuftiproModel.verificationDataModel.VerificationData
import com.sp.shuftipro_sdk.models.verificationStatusModel.VerificationStatusResponse
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface ApiService {
    /**
     * The path segment defaults to null, but Retrofit throws on a null path value, so callers must
     * always supply it. The map is sent as a JSON object through the instance's Gson converter.
     */
    @POST("verify/{verify_type}")
    suspend fun submitVerification(
        @Path("verify_type") verifyType: String? = null,
        @Body requestBody: Map<String,String>
    ): Response<VerifyOtpResponse>


    /**
     * "." resolves to the base URL itself, so this posts to whatever path the instance's base URL
     * ends with.
     */
    @POST(".")
    suspend fun submitOcrRequest(
        @Header("Authorization") authorization: String?,
        @Body requestBody: JsonObject
    ): Response<OcrRequestResponse>


    /**
     * The version query defaults to VERSION, so every request carries it unless the caller
     * overrides it.
     */
    @GET("api/v2/verify/data/{request_ID}/{language}")
    suspend fun getVerificationDataByLanguage(
        @Path("request_ID") requestId: String? = null,
        @Path("language") language: String?,
        @Query("version") version: String = VERSION
    ): Response<VerificationData>

    @GET
    suspend fun fetchPubLatestVersion(@Url url: String = DataClass.pub_url + "api/packages/shuftipro_onsite_sdk"): Response<JsonObject?>

    @GET
    suspend fun fetchJitpackLatestVersion(@Url url: String = DataClass.jitpack_url + "api/builds/com.github.shuftipro/android-onsite-sdk/latest"): Response<JsonObject?>

    @GET
    suspend fun fetchNpmLatestVersion(@Url url: String = DataClass.npm_url + "shuftipro-onsite-mobilesdk/latest"): Response<JsonObject?>


    /**
     * Takes a prebuilt RequestBody that bypasses the Gson converter, so a ProgressRequestBody can
     * be passed here to report upload progress.
     */
    @POST(".")
    suspend fun uploadServiceRequest(
        @Header("Authorization") authorization: String?,
        @Body body: RequestBody
    ): Response<ServiceRequestResponse>

    @GET("api/v2/verify/data/{request_ID}")
    suspend fun getVerificationDataById(
        @Path("request_ID") requestId: String? = null,
        @Query("version") version: String = VERSION
    ): Response<VerificationData>

    /**
     * Unlike getServiceStatus, this call sends no Authorization header and no version query.
     */
    @POST("api/v2/service/ocr/status/{request_ID}")
    suspend fun getOcrStatus(
        @Path("request_ID") requestId: String? = null,
        @Body requestBody: JsonObject
    ): Response<ServiceOCRData>


    @POST("api/v2/persistent/service/status/{request_ID}")
    suspend fun getPersistentServiceStatus(
        @Path("request_ID") requestId: String? = null,
        @Header("Authorization") authorization: String?,
        @Body requestBody: JsonObject
    ): Response<PersistantServiceStatusResponse>

    @POST("api/v2/service/status/{request_ID}")
    suspend fun getServiceStatus(
        @Path("request_ID") requestId: String? = null,
        @Header("Authorization") authorization: String?,
        @Body requestBody: JsonObject,
        @Query("version") version: String = VERSION
    ): Response<ServiceStatusResponse>

    /**
     * Has the same shape as submitServiceRequest: the segment chooses the endpoint under api/v2,
     * and it too must not be null.
     */
    @POST("api/v2/{otp_type}")
    suspend fun submitOtp(
        @Path("otp_type") otpType: String? = null,
        @Body requestBody: Map<String,String>
    ): Response<ServiceRetryResponse>

    @POST("api/v2/{request_type}")
    suspend fun submitServiceRequest(
        @Path("request_type") requestType: String? = null,
        @Body requestBody: Map<String,String>
    ): Response<ServiceRetryResponse>

    @POST("verify/service_retry")
    suspend fun retryService(
        @Header("Authorization") authorization: String?,
        @Body requestBody: JsonObject
    ): Response<ServiceRetryResponse>

    @POST(".")
    suspend fun requestEncryptedId(
        @Header("Authorization") authorization: String?,
        @Body requestBody: JsonObject
    ): Response<EncryptedID>

    /**
     * The default URL is on the app SDK host, so this call reaches the same address from either
     * instance.
     */
    @POST
    suspend fun getSdkUrl(
        @Body requestBody: JsonObject,
        @Url url: String = DataClass.app_sdk_url + "api/sdk/get/sdk/url"
    ): Response<EncryptedID>


    @POST("v3/sdk/save/local/model/data")
    suspend fun saveLocalModelData(
        @Body requestBody: JsonObject
    ): Response<OcrRequestResponse>


    @POST("api/v2/mob/save/timeout/reasons")
    suspend fun saveTimeoutReasons(@Body timeoutData: Map<String,String>): Response<ServiceRetryResponse>

    @POST("verify/save/address/proof")
    suspend fun saveAddressProof(@Header("Authorization") authorization: String?, @Body timeoutData: JsonObject): Response<JsonObject?>

    @POST("api/v2/save/user/email")
    suspend fun saveUserEmail(@Header("Authorization") authorization: String?, @Body timeoutData: JsonObject): Response<OcrRequestResponse>

    @GET("api/v2/verification/status/{request_ID}")
    suspend fun getVerificationStatus(
        @Path("request_ID") requestId: String? = null,
        @Header("Authorization") authorization: String?,
        @Query("version") version: String = VERSION
    ): Response<VerificationStatusResponse>


    @POST("api/v2/user_consent")
    suspend fun submitUserConsent(
        @Body requestBody: JsonObject
    ): Response<ConsentData>

    /**
     * Both questionnaire calls go to paths under ra_url, whichever instance they are made on.
     */
    @POST
    suspend fun setQuestionnaireData(
        @Header("Authorization") authorization: String?,
        @Body requestBody: JsonObject,
        @Url url: String = DataClass.ra_url + "questionnaire-api/v3/set-data"
    ): Response<JsonObject?>

    @POST
    suspend fun getQuestionnaireData(
        @Header("Authorization") authorization: String?,
        @Body requestBody: JsonObject,
        @Url url: String = DataClass.ra_url + "questionnaire-api/get-data"
    ): Response<EddReponse>


    @POST("api/v2/set_persistent_profile")
    suspend fun setPersistentProfile(
        @Header("Authorization") authorization: String?,
        @Body body: JsonObject
    ): Response<ServiceRequestResponse>


    @POST("api/v2/set_end_persistent_wait_time")
    suspend fun setEndPersistentWaitTime(
        @Header("Authorization") authorization: String?,
        @Body body: JsonObject
    ): Response<ServiceRequestResponse>

    /**
     * A leading slash resolves against the host root of the base URL and drops any path the base
     * URL has; fetchSdkRequestStatus below uses the full base_url instead.
     */
    @POST("/sdk/request/status/")
    suspend fun getSdkRequestStatus(
        @Header("Authorization") authorization: String?,
        @Body body: JsonObject
    ): Response<JsonObject?>


    /**
     * Same path as getSdkRequestStatus, but always sent to the api host (base_url) whatever the
     * instance's base URL.
     */
    @POST
    suspend fun fetchSdkRequestStatus(
        @Header("Authorization") authorization: String?,
        @Body body: JsonObject,
        @Url url: String = DataClass.base_url + "sdk/request/status/"
    ): Response<JsonObject?>

}
