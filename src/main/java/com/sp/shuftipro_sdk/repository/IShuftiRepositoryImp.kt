/*
 * Wraps two Retrofit ApiService instances in suspend functions that each send one HTTP request and
 * report how it ended. Every method that takes a MutableLiveData first posts ShuftiResult.Loading,
 * then exactly one of three outcomes: Success with the response body, Error wrapping the raw
 * error-body text, or Error wrapping an exception message that returnException formats as JSON.
 * getSingleWebSdk follows the same pattern but reports to a ShuftiproApiCallToCheckStatusListener
 * instead. Global flags in DataClass choose some request bodies and endpoints, so those flags must
 * be set before these calls run.
 */
package com.sp.shuftipro_sdk.repository

import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonObject
import com.sp.shuftipro_sdk.api.ApiService
import com.sp.shuftipro_sdk.api.ProgressRequestBody
import com.sp.shuftipro_sdk.models.DataClass
import com.sp.shuftipro_sdk.models.ShuftiResult
import com.sp.shuftipro_sdk.models.ShuftiproApiCallToCheckStatusListener
import com.sp.shuftipro_sdk.models.VerifyOtpResponse
import com.sp.shuftipro_sdk.repository.base.IShuftiRepository
import com.sp.shuftipro_sdk.utilities.SPUtils
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import retrofit2.Response
import java.util.HashMap

/**
 * Top-level and internal, so the whole module shares this log tag; its value is the class's simple
 * name, "IShuftiRepositoryImp".
 */
internal val TAG = IShuftiRepositoryImp::class.java.simpleName

/**
 * Holds no mutable state of its own, so one instance can serve concurrent calls. apiService and
 * appService are both ApiService, and each method is wired to one of them, so moving a call to the
 * other instance changes which client sends it.
 */
class IShuftiRepositoryImp(
    private val apiService: ApiService,
    private val appService: ApiService
) : IShuftiRepository {

    /**
     * Submits the consent body through appService. On a 2xx response it posts Success with the
     * body, which may be null; otherwise it posts Error with the error-body text.
     */
    override suspend fun updateUserConsent(
        body: JsonObject,
        mutableLiveData: MutableLiveData<in ShuftiResult<Any?>>
    ) {

        try {
            mutableLiveData.postValue(ShuftiResult.Loading())
            // This is a suspend Retrofit call returning Response, so HTTP error codes come back as
            // a value with isSuccessful false rather than as an exception; only network or parsing
            // failures reach the catch.
            val responseCall = appService.submitUserConsent(body)
            if (responseCall.isSuccessful) {
                withContext(Dispatchers.Main) {
                    handleSuccess(responseCall, mutableLiveData)

                }
            } else {
                // If there is no error body, text is null and the Error carries an Exception whose
                // message is null.
                val text = responseCall.errorBody()?.string()
                mutableLiveData.postValue(ShuftiResult.Error(java.lang.Exception(text)))
            }
        } catch (e: Exception) {
            // The exception is passed to SPUtils for reporting before the caller is told, and the
            // caller then receives a JSON-wrapped message from handleException rather than the
            // original exception.
            SPUtils.sendExceptionToSentry(e)
            withContext(Dispatchers.Main) {
                handleException(mutableLiveData, e)
            }
        }

    }

    /**
     * Not part of IShuftiRepository, so it is only reachable through this concrete class. It posts
     * no Loading state; the listener receives the response body on success, or a
     * java.lang.Exception on failure, through the same verificationStatus method.
     */
    suspend fun getSingleWebSdk(
        body: JsonObject,
        listener: ShuftiproApiCallToCheckStatusListener
    ) {

        try {

            SPUtils.printLog(TAG, "loading")
            // Uses apiService, whereas the consent and status calls above use appService.
            val responseCall = apiService.getSdkUrl(body)
            if (responseCall.isSuccessful) {
                withContext(Dispatchers.Main) {
                    // Runs on Dispatchers.Main, so the listener's success callback happens on the
                    // main thread; the failure paths below call the listener on whatever
                    // dispatcher the caller is using.
                    handleSuccess(responseCall, listener)
                }
            } else {
                // The error text is converted with toString() for reporting, so a missing error
                // body is reported as the string "null" while the listener still gets an Exception
                // with a null message.
                val text = responseCall.errorBody()?.string()
                SPUtils.sendErrorResponceToSentry(text.toString())
                listener.verificationStatus(java.lang.Exception(text))
            }
        } catch (e: Exception) {
            // Rethrowing CancellationException lets coroutine cancellation keep propagating
            // instead of being turned into a verification error for the listener.
            if (e is CancellationException) throw e
            SPUtils.sendExceptionToSentry(e)
            // The message becomes JSON, for example {"exception":"timeout"} for a message of
            // "timeout", or {"exception":"null"} when the exception has no message.
            listener.verificationStatus(java.lang.Exception(returnException(e.message.toString())))

        }

    }

    /**
     * Unlike handleSuccess, this posts Success only when the body is non-null; a 2xx response with
     * an empty body is reported as Error("Api  body null").
     */
    override suspend fun getVerificationStatus(
        requestId: String,
        signature: String?,
        mutableLiveData: MutableLiveData<in ShuftiResult<Any?>>
    ) {

        try {
            mutableLiveData.postValue(ShuftiResult.Loading())
            // The literal "sdk" is sent as the third argument alongside the request id and the
            // optional signature.
            val responseCall = appService.getVerificationStatus(requestId, signature, "sdk")
            if (responseCall.isSuccessful) {

                // Posting directly from the current dispatcher works because postValue hands the
                // value to the main thread itself; no withContext switch is needed here.
                responseCall.body()?.let {
                    mutableLiveData.postValue(ShuftiResult.Success(it))
                } ?: run {

                    SPUtils.sendErrorResponceToSentry("Api  body null")
                    mutableLiveData.postValue(ShuftiResult.Error(java.lang.Exception("Api  body null")))
                }

            } else {
                val text = responseCall.errorBody()?.string()
                mutableLiveData.postValue(ShuftiResult.Error(java.lang.Exception(text)))

            }
        } catch (e: Exception) {
            // Cancellation is rethrown, not posted, so observers do not see an Error when the
            // calling scope is cancelled.
            if (e is CancellationException) throw e
            SPUtils.sendExceptionToSentry(e)
            mutableLiveData.postValue(ShuftiResult.Error(java.lang.Exception(returnException(e.message.toString()))))
        }

    }


    /**
     * Fetches the verification data for requestId through appService. Failures of either kind are
     * reported through SPUtils before the Error is posted.
     */
    override suspend fun getVerificationData(
        requestId: String,
        mutableLiveData: MutableLiveData<in ShuftiResult<Any?>>
    ) {

        try {
            mutableLiveData.postValue(ShuftiResult.Loading())

            val language = DataClass.language
            if (language.isNotEmpty()) language.lowercase()
            // Only requestId and the literal "sdk" are sent; the language read above is not part
            // of this request.
            val responseCall = appService.getVerificationDataById(
                requestId, "sdk"
            )

            if (responseCall.isSuccessful) {
                withContext(Dispatchers.Main) {
                    handleSuccess(responseCall, mutableLiveData)
                }
            } else {
                // errorBody().string() consumes the body, so the text is read once into errorMsg
                // and reused for both the report and the posted Error.
                val errorMsg = responseCall.errorBody()?.string()
                SPUtils.sendErrorResponceToSentry(errorMsg.toString())
                mutableLiveData.postValue(ShuftiResult.Error(java.lang.Exception(errorMsg)))
            }
        } catch (e: Exception) {
            SPUtils.sendExceptionToSentry(e)
            withContext(Dispatchers.Main) {
                handleException(mutableLiveData, e)
            }
        }

    }

    /**
     * Asks apiService.fetchNpmLatestVersion for a version and posts whatever body comes back. It
     * follows the same shape as the Android and Flutter variants below and differs only in the
     * endpoint called.
     */
    override suspend fun getReactLatestSDkVersion(mutableLiveData: MutableLiveData<in ShuftiResult<Any?>>) {

        try {
            mutableLiveData.postValue(ShuftiResult.Loading())
            // No request data is sent, so the result depends only on what the endpoint returns.
            val responseCall = apiService.fetchNpmLatestVersion()
            if (responseCall.isSuccessful) {
                withContext(Dispatchers.Main) {
                    handleSuccess(responseCall, mutableLiveData)
                }
            } else {
                withContext(Dispatchers.Main) {
                    handleFailure(responseCall, mutableLiveData)
                }
            }
        } catch (e: Exception) {
            SPUtils.sendExceptionToSentry(e)
            withContext(Dispatchers.Main) {
                handleException(mutableLiveData, e)
            }
        }
    }

    /**
     * Same flow as getReactLatestSDkVersion, but calls fetchJitpackLatestVersion; a non-2xx
     * response goes through handleFailure, which posts the error text.
     */
    override suspend fun getAndroidLatestSDkVersion(mutableLiveData: MutableLiveData<in ShuftiResult<Any?>>) {

        try {
            mutableLiveData.postValue(ShuftiResult.Loading())
            val responseCall = apiService.fetchJitpackLatestVersion()
            if (responseCall.isSuccessful) {
                withContext(Dispatchers.Main) {
                    handleSuccess(responseCall, mutableLiveData)
                }
            } else {
                withContext(Dispatchers.Main) {
                    handleFailure(responseCall, mutableLiveData)
                }
            }
        } catch (e: Exception) {
            SPUtils.sendExceptionToSentry(e)
            withContext(Dispatchers.Main) {
                handleException(mutableLiveData, e)
            }
        }
    }

    /**
     * Same flow again, but calls fetchPubLatestVersion; observers of the three version methods get
     * results of the same ShuftiResult shape.
     */
    override suspend fun getFlutterLatestSDkVersion(mutableLiveData: MutableLiveData<in ShuftiResult<Any?>>) {

        try {
            mutableLiveData.postValue(ShuftiResult.Loading())
            val responseCall = apiService.fetchPubLatestVersion()
            if (responseCall.isSuccessful) {
                withContext(Dispatchers.Main) {
                    handleSuccess(responseCall, mutableLiveData)
                }
            } else {
                withContext(Dispatchers.Main) {
                    handleFailure(responseCall, mutableLiveData)
                }
            }
        } catch (e: Exception) {
            SPUtils.sendExceptionToSentry(e)
            withContext(Dispatchers.Main) {
                handleException(mutableLiveData, e)
            }
        }
    }

    /**
     * Uploads to the URL given in getUrl. DataClass.configObject.showPercentage decides which body
     * object Retrofit writes: the ProgressRequestBody wrapper or the plain RequestBody inside it.
     */
    override suspend fun postServiceRequest(
        getUrl: String,
        progressRequestBody: ProgressRequestBody,
        mutableLiveData: MutableLiveData<in ShuftiResult<Any?>>
    ) {

        try {
            mutableLiveData.postValue(ShuftiResult.Loading())
            // With showPercentage false the wrapper is bypassed, so nothing the wrapper does
            // during the write takes place; with it true the wrapper itself is sent.
            val responseCall = apiService.uploadServiceRequest(
                getUrl, if (DataClass.configObject.showPercentage) progressRequestBody
                else progressRequestBody.requestBody
            )
            if (responseCall.isSuccessful) {
                withContext(Dispatchers.Main) {
                    handleSuccess(responseCall, mutableLiveData)

                }
            } else {

                withContext(Dispatchers.Main) {
                    handleFailure(responseCall, mutableLiveData)
                }

            }
        } catch (e: Exception) {
            SPUtils.sendExceptionToSentry(e)
            withContext(Dispatchers.Main) {
                handleException(mutableLiveData, e)
            }
        }

    }

    /**
     * Sends the feedback map through appService.saveTimeoutReasons. Its error reporting differs
     * from the other methods: a non-2xx response yields only the status code, and an exception is
     * posted as-is rather than as JSON.
     */
    override suspend fun sendHelpFeedback(
        postHashMap: HashMap<String, String>,
        mutableLiveData: MutableLiveData<in ShuftiResult<Any?>>
    ) {

        try {
            mutableLiveData.postValue(ShuftiResult.Loading())
            SPUtils.printLog(TAG, "loading")
            // The HashMap is passed straight to the endpoint, so its keys and values are exactly
            // what the request carries.
            val responseCall = appService.saveTimeoutReasons(postHashMap)
            if (responseCall.isSuccessful) {
                withContext(Dispatchers.Main) {
                    handleSuccess(responseCall, mutableLiveData)
                }
            } else {
                // The error body is never read here; a 404 response, for example, posts Error with
                // the message "response Code : 404".
                mutableLiveData.postValue(ShuftiResult.Error(java.lang.Exception("response Code : ${responseCall.code()}")))

            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            SPUtils.sendExceptionToSentry(e)
            SPUtils.printLog(TAG, "${e.printStackTrace()}")
            // Observers receive the original exception object, so its type and stack trace are
            // kept, unlike the JSON-wrapped errors posted by handleException.
            mutableLiveData.postValue(ShuftiResult.Error(e))
        }

    }

    /**
     * Retries a service for requestId by sending json to apiService.retryService, and posts the
     * resulting body or error text.
     */
    override suspend fun serviceRetry(
        mutableLiveData: MutableLiveData<in ShuftiResult<Any?>>,
        json: JsonObject,
        requestId: String
    ) {

        try {
            mutableLiveData.postValue(ShuftiResult.Loading())
            // The parameters arrive as (liveData, json, requestId) but the endpoint takes them as
            // (requestId, json).
            val responseCall = apiService.retryService(requestId, json)
            if (responseCall.isSuccessful) {
                withContext(Dispatchers.Main) {
                    handleSuccess(responseCall, mutableLiveData)
                }
            } else {
                withContext(Dispatchers.Main) {
                    handleFailure(responseCall, mutableLiveData)
                }
            }
        } catch (e: Exception) {
            SPUtils.sendExceptionToSentry(e)
            withContext(Dispatchers.Main) {
                handleException(mutableLiveData, e)
            }
        }
    }


    /**
     * Posts Success with a VerifyOtpResponse, or Error. Any non-2xx error text is also reported
     * through SPUtils after it has been posted.
     */
    override suspend fun verifyOtp(
        requestId: String,
        postHashMap: HashMap<String, String>,
        mutableLiveData: MutableLiveData<in ShuftiResult<Any?>>
    ) {
        // Holds the default response so that a 2xx reply with a null body still posts Success with
        // an empty VerifyOtpResponse, not null.
        var responseData = VerifyOtpResponse()
        try {
            mutableLiveData.postValue(ShuftiResult.Loading())
            SPUtils.printLog(TAG, "loading")
            val responseCall = apiService.submitVerification(requestId, postHashMap)
            SPUtils.printLog(TAG, "$responseCall")
            if (responseCall.isSuccessful) {
                withContext(Dispatchers.Main) {
                    // The elvis keeps the default when body() is null; otherwise the parsed
                    // response replaces it.
                    responseData = responseCall.body() ?: responseData
                    mutableLiveData.postValue(ShuftiResult.Success(responseData))
                }
            } else {
                // handleFailure posts the Error and returns the text it read, because the error
                // body can only be read once and is needed again for the report on the next line.
                val text = withContext(Dispatchers.Main) {
                    handleFailure(responseCall, mutableLiveData)
                }
                SPUtils.sendErrorResponceToSentry(text.toString())
            }
        } catch (e: Exception) {
            SPUtils.sendExceptionToSentry(e)
            withContext(Dispatchers.Main) {
                handleException(mutableLiveData, e)
            }
        }
    }

    /**
     * Sends the decline data for requestId through appService.submitServiceRequest; both success
     * and failure go through the shared handlers on the main dispatcher.
     */
    override suspend fun declinedRequest(
        requestId: String,
        postHashMap: HashMap<String, String>,
        mutableLiveData: MutableLiveData<in ShuftiResult<Any?>>
    ) {

        try {
            mutableLiveData.postValue(ShuftiResult.Loading())
            SPUtils.printLog(TAG, "loading")
            // The endpoint name differs from the method name, but the arguments are passed through
            // unchanged: requestId and the form map.
            val responseCall = appService.submitServiceRequest(requestId, postHashMap)
            if (responseCall.isSuccessful) {
                withContext(Dispatchers.Main) {
                    handleSuccess(responseCall, mutableLiveData)
                }
            } else {
                withContext(Dispatchers.Main) {
                    handleFailure(responseCall, mutableLiveData)
                }
            }
        } catch (e: Exception) {
            SPUtils.sendExceptionToSentry(e)
            withContext(Dispatchers.Main) {
                handleException(mutableLiveData, e)
            }
        }
    }

    /**
     * Sends the OTP request for requestId through appService. Like verifyOtp, it posts the error
     * text from handleFailure and then reports that text through SPUtils.
     */
    override suspend fun sendOtp(
        requestId: String,
        postHashMap: HashMap<String, String>,
        mutableLiveData: MutableLiveData<in ShuftiResult<Any?>>
    ) {

        try {
            mutableLiveData.postValue(ShuftiResult.Loading())
            SPUtils.printLog(TAG, "loading")
            val responseCall = appService.submitOtp(requestId, postHashMap)
            if (responseCall.isSuccessful) {
                withContext(Dispatchers.Main) {
                    handleSuccess(responseCall, mutableLiveData)
                }
            } else {
                // The value returned by withContext is the String? returned by handleFailure; if
                // there is no error body, the report on the next line sends the string "null".
                val text = withContext(Dispatchers.Main) {
                    handleFailure(responseCall, mutableLiveData)
                }
                SPUtils.sendErrorResponceToSentry(text.toString())
            }
        } catch (e: Exception) {
            SPUtils.sendExceptionToSentry(e)
            withContext(Dispatchers.Main) {
                handleException(mutableLiveData, e)
            }
        }
    }

    /**
     * Loads verification data for requestId in another language through appService. The signature
     * may be null and is passed on as is.
     */
    override suspend fun getNewLanguage(
        requestId: String,
        signature: String?,
        mutableLiveData: MutableLiveData<in ShuftiResult<Any?>>
    ) {
        try {
            mutableLiveData.postValue(ShuftiResult.Loading())
            // The literal "sdk" is the third argument, as in getVerificationStatus and
            // getVerificationData.
            val responseCall =
                appService.getVerificationDataByLanguage(requestId, signature, "sdk")

            if (responseCall.isSuccessful) {
                withContext(Dispatchers.Main) {
                    handleSuccess(responseCall, mutableLiveData)
                }
            } else {
                // The body is read once and then both reported and posted, the same pattern as in
                // getVerificationData.
                val errorMsg = responseCall.errorBody()?.string()
                SPUtils.sendErrorResponceToSentry(errorMsg.toString())
                mutableLiveData.postValue(ShuftiResult.Error(java.lang.Exception(errorMsg)))
            }
        } catch (e: Exception) {
            SPUtils.sendExceptionToSentry(e)
            withContext(Dispatchers.Main) {
                handleException(mutableLiveData, e)
            }
        }

    }

    /**
     * Saves the email carried in json for requestId through appService; a non-2xx response posts
     * the error text without reporting it.
     */
    override suspend fun saveUserEmailApi(
        mutableLiveData: MutableLiveData<in ShuftiResult<Any?>>, json: JsonObject, requestId: String
    ) {

        try {
            mutableLiveData.postValue(ShuftiResult.Loading())
            json.get("request_id")?.asString
            // The path id comes from the requestId parameter, not from the json's own request_id
            // field.
            val responseCall = appService.saveUserEmail(requestId, json)
            if (responseCall.isSuccessful) {
                withContext(Dispatchers.Main) {
                    handleSuccess(responseCall, mutableLiveData)
                }
            } else {
                val text = responseCall.errorBody()?.string()
                mutableLiveData.postValue(ShuftiResult.Error(java.lang.Exception(text)))
            }
        } catch (e: Exception) {
            SPUtils.sendExceptionToSentry(e)
            withContext(Dispatchers.Main) {
                handleException(mutableLiveData, e)
            }
        }

    }

    /**
     * Posts the final request status. Which apiService endpoint is called is decided per call from
     * a global flag, so the flag's value at call time determines the endpoint.
     */
    override suspend fun getFinalVerificationStatus(
        mutableLiveData: MutableLiveData<in ShuftiResult<Any?>>,
        json: JsonObject,
        signature: String?
    ) {

        try {
            mutableLiveData.postValue(ShuftiResult.Loading())
            // DataClass.isRiskAssessmentService true selects fetchSdkRequestStatus, and false
            // selects getSdkRequestStatus; both receive the same signature and json, and their
            // responses are handled the same way.
            val responseCall = if (!DataClass.isRiskAssessmentService)
                apiService.getSdkRequestStatus(signature, json)
            else
                apiService.fetchSdkRequestStatus(signature, json)

            if (responseCall.isSuccessful) {
                withContext(Dispatchers.Main) {
                    handleSuccess(responseCall, mutableLiveData)
                }

            } else {
                withContext(Dispatchers.Main) {
                    handleFailure(responseCall, mutableLiveData)
                }
            }
        } catch (e: Exception) {
            SPUtils.sendExceptionToSentry(e)
            withContext(Dispatchers.Main) {
                handleException(mutableLiveData, e)
            }
        }
    }

    /**
     * It follows the same Loading-then-result flow as the other overrides.
     */
    override suspend fun skipAddressProofApi(
        mutableLiveData: MutableLiveData<in ShuftiResult<Any?>>,
        json: JsonObject,
        requestId: String
    ) {

        try {
            mutableLiveData.postValue(ShuftiResult.Loading())
            // Sends json to apiService.saveAddressProof under requestId, so the request goes to
            // that endpoint.
            val responseCall = apiService.saveAddressProof(requestId, json)
            if (responseCall.isSuccessful) {
                withContext(Dispatchers.Main) {
                    handleSuccess(responseCall, mutableLiveData)
                }
            } else {
                withContext(Dispatchers.Main) {
                    handleFailure(responseCall, mutableLiveData)
                }
            }
        } catch (e: Exception) {
            SPUtils.sendExceptionToSentry(e)
            withContext(Dispatchers.Main) {
                handleException(mutableLiveData, e)
            }
        }
    }

    /**
     * Sends json with the optional signature to appService.setEndPersistentWaitTime. A 2xx
     * response with a null body becomes Error("Api body null") instead of Success(null).
     */
    override suspend fun setPersistentWaiTime(
        mutableLiveData: MutableLiveData<in ShuftiResult<Any?>>,
        json: JsonObject,
        signature: String?
    ) {

        try {
            mutableLiveData.postValue(ShuftiResult.Loading())

            // This method posts straight from its own dispatcher and never switches to Main.
            val responseCall = appService.setEndPersistentWaitTime(signature, json)
            if (responseCall.isSuccessful) {

                // The let/run pair picks exactly one post: Success for a non-null body, or a
                // report plus Error for a missing one.
                responseCall.body()?.let {
                    mutableLiveData.postValue(ShuftiResult.Success(it))
                } ?: run {
                    SPUtils.sendErrorResponceToSentry("Api  body null")
                    mutableLiveData.postValue(
                        ShuftiResult.Error(
                            java.lang.Exception("Api body null")
                        )
                    )
                }

            } else {
                val text = responseCall.errorBody()?.string()
                mutableLiveData.postValue(ShuftiResult.Error(java.lang.Exception(text)))
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            SPUtils.sendExceptionToSentry(e)
            mutableLiveData.postValue(ShuftiResult.Error(java.lang.Exception(returnException(e.message.toString()))))
        }

    }

    /**
     * Submits OCR fields, encrypting them with SPUtils.encryptDataOCR when possible. If encryption
     * yields null, the plain json is sent instead, so the endpoint must accept either form.
     */
    override suspend fun postOcrFields(
        mutableLiveData: MutableLiveData<in ShuftiResult<Any?>>,
        json: JsonObject,
        signature: String?,
        encryField: String?
    ) {

        try {
            mutableLiveData.postValue(ShuftiResult.Loading())
            // request_id is read as a JsonElement; when the key is missing, requestId is null and
            // the encryption receives the string "null" as its id.
            val requestId = json.get("request_id")
            // If request_id exists but is not a primitive, asString throws, and the catch block
            // reports that as an Error instead of sending the request.
            val responseCall = apiService.submitOcrRequest(
                signature,
                SPUtils.encryptDataOCR(requestId?.asString.toString(), json.toString(), encryField)
                    ?: json
            )
            if (responseCall.isSuccessful) {
                withContext(Dispatchers.Main) {
                    handleSuccess(responseCall, mutableLiveData)
                }
            } else {
                val text = responseCall.errorBody()?.string()
                mutableLiveData.postValue(ShuftiResult.Error(java.lang.Exception(text)))
            }
        } catch (e: Exception) {
            SPUtils.sendExceptionToSentry(e)
            withContext(Dispatchers.Main) {
                handleException(mutableLiveData, e)
            }
        }

    }

    /**
     * Queries service status through appService with signature, encryField, json and the literal
     * "sdk". It posts Success only for a non-null body and rethrows cancellation.
     */
    override suspend fun getServiceStatus(
        mutableLiveData: MutableLiveData<in ShuftiResult<Any?>>,
        json: JsonObject,
        signature: String?,
        encryField: String?
    ) {

        try {
            mutableLiveData.postValue(ShuftiResult.Loading())

            // encryField is passed to the endpoint as is, with no encryption applied here, unlike
            // postOcrFields.
            val responseCall =
                appService.getServiceStatus(signature, encryField, json, "sdk")
            if (responseCall.isSuccessful) {

                responseCall.body()?.let {
                    mutableLiveData.postValue(ShuftiResult.Success(it))
                } ?: run {
                    SPUtils.sendErrorResponceToSentry("Api  body null")
                    mutableLiveData.postValue(ShuftiResult.Error(java.lang.Exception("Api  body null")))
                }

            } else {
                val text = responseCall.errorBody()?.string()
                mutableLiveData.postValue(ShuftiResult.Error(java.lang.Exception(text)))

            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            SPUtils.sendExceptionToSentry(e)
            mutableLiveData.postValue(ShuftiResult.Error(java.lang.Exception(returnException(e.message.toString()))))
        }
    }

    /**
     * Same flow as getServiceStatus, but through getPersistentServiceStatus and without the "sdk"
     * argument.
     */
    override suspend fun getPersistantServiceStatus(
        mutableLiveData: MutableLiveData<in ShuftiResult<Any?>>,
        json: JsonObject,
        signature: String?,
        encryField: String?
    ) {

        try {
            mutableLiveData.postValue(ShuftiResult.Loading())

            // The arguments are signature, encryField and json in that order; the endpoint
            // receives no literal "sdk" argument.
            val responseCall = appService.getPersistentServiceStatus(
                signature, encryField, json
            )

            if (responseCall.isSuccessful) {

                responseCall.body()?.let {
                    mutableLiveData.postValue(ShuftiResult.Success(it))
                } ?: run {
                    SPUtils.sendErrorResponceToSentry("Api  body null")
                    mutableLiveData.postValue(ShuftiResult.Error(java.lang.Exception("Api  body null")))
                }

            } else {
                val text = responseCall.errorBody()?.string()
                mutableLiveData.postValue(ShuftiResult.Error(java.lang.Exception(text)))
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            SPUtils.sendExceptionToSentry(e)
            mutableLiveData.postValue(ShuftiResult.Error(java.lang.Exception(returnException(e.message.toString()))))
        }

    }

    /**
     * Requests an encrypted id from apiService. Non-2xx error text is reported through SPUtils and
     * also posted; a CancellationException is rethrown before any reporting.
     */
    override suspend fun getEncryptedId(
        mutableLiveData: MutableLiveData<in ShuftiResult<Any?>>,
        json: JsonObject,
        signature: String?
    ) {

        try {
            mutableLiveData.postValue(ShuftiResult.Loading())
            SPUtils.printLog(TAG, "loading")
            val responseCall = apiService.requestEncryptedId(signature, json)
            if (responseCall.isSuccessful) {
                withContext(Dispatchers.Main) {
                    handleSuccess(responseCall, mutableLiveData)
                }
            } else {
                // Read once into text so the same string can go to both the report and the Error.
                val text = responseCall.errorBody()?.string()
                SPUtils.sendErrorResponceToSentry(text.toString())
                mutableLiveData.postValue(ShuftiResult.Error(java.lang.Exception(text)))
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            SPUtils.sendExceptionToSentry(e)
            mutableLiveData.postValue(ShuftiResult.Error(java.lang.Exception(returnException(e.message.toString()))))
        }

    }

    /**
     * Sends the profile json with the optional signature through appService, posting Success only
     * for a non-null body.
     */
    override suspend fun setPersistentProfile(
        mutableLiveData: MutableLiveData<in ShuftiResult<Any?>>,
        json: JsonObject,
        signature: String?
    ) {

        try {
            mutableLiveData.postValue(ShuftiResult.Loading())

            val responseCall = appService.setPersistentProfile(signature, json)
            if (responseCall.isSuccessful) {

                responseCall.body()?.let {
                    mutableLiveData.postValue(ShuftiResult.Success(it))
                } ?: run {
                    SPUtils.sendErrorResponceToSentry("Api  body null")
                    mutableLiveData.postValue(ShuftiResult.Error(java.lang.Exception("Api body null")))
                }

            } else {
                val text = responseCall.errorBody()?.string()
                mutableLiveData.postValue(ShuftiResult.Error(java.lang.Exception(text)))

            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            SPUtils.sendExceptionToSentry(e)
            mutableLiveData.postValue(ShuftiResult.Error(java.lang.Exception(returnException(e.message.toString()))))
        }

    }

    /**
     * Posts local model data, sending the output of SPUtils.encryptLocalModelData when it is
     * non-null and the unencrypted jsonObj otherwise.
     */
    override suspend fun postLocalModelLogs(
        mutableLiveData: MutableLiveData<in ShuftiResult<Any?>>,
        jsonObj: JsonObject,
        signature: String?
    ) {

        try {
            mutableLiveData.postValue(ShuftiResult.Loading())
            // signature is an argument to the encryption step and is not sent as a separate
            // request parameter, unlike in most methods here.
            val body =
                SPUtils.encryptLocalModelData(jsonObj.toString(), signature) ?: jsonObj
            val responseCall = apiService.saveLocalModelData(body)
            if (responseCall.isSuccessful) {
                withContext(Dispatchers.Main) {
                    handleSuccess(responseCall, mutableLiveData)
                }
            } else {
                val text = responseCall.errorBody()?.string()
                mutableLiveData.postValue(ShuftiResult.Error(java.lang.Exception(text)))

            }
        } catch (e: Exception) {
            SPUtils.sendExceptionToSentry(e)
            withContext(Dispatchers.Main) {
                handleException(mutableLiveData, e)
            }
        }

    }

    /**
     * Fetches questionnaire data through apiService.getQuestionnaireData with the optional
     * signature; the body or error text is posted on the main dispatcher.
     */
    override suspend fun getEddData(
        mutableLiveData: MutableLiveData<in ShuftiResult<Any?>>,
        json: JsonObject,
        signature: String?
    ) {

        try {
            mutableLiveData.postValue(ShuftiResult.Loading())
            val responseCall = apiService.getQuestionnaireData(signature, json)
            if (responseCall.isSuccessful) {
                withContext(Dispatchers.Main) {
                    handleSuccess(responseCall, mutableLiveData)
                }
            } else {
                withContext(Dispatchers.Main) {
                    handleFailure(responseCall, mutableLiveData)
                }
            }
        } catch (e: Exception) {
            SPUtils.sendExceptionToSentry(e)
            withContext(Dispatchers.Main) {
                handleException(mutableLiveData, e)
            }
        }

    }

    /**
     * The write counterpart of getEddData: it sends json to setQuestionnaireData and reports the
     * result through the same success and failure handlers.
     */
    override suspend fun saveProgressEddData(
        mutableLiveData: MutableLiveData<in ShuftiResult<Any?>>,
        json: JsonObject,
        signature: String?
    ) {

        try {
            mutableLiveData.postValue(ShuftiResult.Loading())
            val responseCall = apiService.setQuestionnaireData(signature, json)
            if (responseCall.isSuccessful) {
                withContext(Dispatchers.Main) {
                    handleSuccess(responseCall, mutableLiveData)
                }
            } else {
                withContext(Dispatchers.Main) {
                    handleFailure(responseCall, mutableLiveData)
                }
            }
        } catch (e: Exception) {
            SPUtils.sendExceptionToSentry(e)
            withContext(Dispatchers.Main) {
                handleException(mutableLiveData, e)
            }
        }

    }

    /**
     * Asks appService.getOcrStatus for OCR fields. fileId may be null and is passed on unchanged
     * with json.
     */
    override suspend fun getOCRFields(
        mutableLiveData: MutableLiveData<in ShuftiResult<Any?>>,
        json: JsonObject,
        fileId: String?
    ) {

        try {
            mutableLiveData.postValue(ShuftiResult.Loading())
            val responseCall = appService.getOcrStatus(fileId, json)
            if (responseCall.isSuccessful) {
                withContext(Dispatchers.Main) {
                    handleSuccess(responseCall, mutableLiveData)
                }
            } else {
                // Error text is reported through SPUtils and then posted, the same way as in
                // getVerificationData and getNewLanguage.
                val errorMsg = responseCall.errorBody()?.string()
                SPUtils.sendErrorResponceToSentry(errorMsg.toString())
                mutableLiveData.postValue(ShuftiResult.Error(java.lang.Exception(errorMsg)))
            }
        } catch (e: Exception) {
            SPUtils.sendExceptionToSentry(e)
            withContext(Dispatchers.Main) {
                handleException(mutableLiveData, e)
            }
        }
    }

    /**
     * Posts Success with whatever body() returns, including null for an empty 2xx response.
     * Callers that need a non-null body check it themselves instead of calling this.
     */
    private fun handleSuccess(
        responseCall: Response<*>,
        mutableLiveData: MutableLiveData<in ShuftiResult<Any?>>
    ) {
        mutableLiveData.postValue(ShuftiResult.Success(responseCall.body()))
    }

    /**
     * Listener counterpart used only by getSingleWebSdk; the body, which may be null, is passed
     * straight to verificationStatus.
     */
    private fun handleSuccess(
        responseCall: Response<*>,
        listener: ShuftiproApiCallToCheckStatusListener
    ) {
        listener.verificationStatus(responseCall.body())
    }

    private fun handleFailure(
        responseCall: Response<*>,
        mutableLiveData: MutableLiveData<in ShuftiResult<Any?>>
    ): String? {
        // string() reads the error body to its end and closes it, so the body can be read only
        // once and callers pass the response here without reading it first; the text read is
        // returned for callers that report it. A missing error body gives an Exception with a
        // null message.
        val text = responseCall.errorBody()?.string()
        mutableLiveData.postValue(ShuftiResult.Error(java.lang.Exception(text)))
        return text
    }

    /**
     * Turns any exception into Error with a JSON message, so observers cannot recover the original
     * exception type; a null message becomes the text "null" inside the JSON.
     */
    private fun handleException(
        mutableLiveData: MutableLiveData<in ShuftiResult<Any?>>,
        e: Exception
    ) {
        mutableLiveData.postValue(ShuftiResult.Error(java.lang.Exception(returnException(e.message.toString()))))
    }

    // Wraps the message in a JSON object under the "exception" key.
    fun returnException(text: String): String {

        // org.json escapes the text, so a message such as HTTP "500" yields {"exception":"HTTP
        // \"500\""} and the result stays valid JSON whatever the message contains.
        val jsonObject = JSONObject()
        jsonObject.put("exception", text)
        // The plain message is logged under TAG before it is wrapped, so every JSON-wrapped error
        // also leaves a log line.
        SPUtils.printLog(TAG, text)
        return jsonObject.toString()
    }

}
