/*
 * MainViewModel holds the state of one verification run: LiveData that the screens observe (the
 * screen key in fragmentLiveData, the loaders, the current service and the result status) plus
 * plain flags shared with the job classes and top-level functions of this package. Those jobs and
 * functions receive this instance and read or write its fields. Most methods launch background
 * work in viewModelScope (API calls, polling, uploads, logs), and several also emit a
 * SocketIOManager log line first. Navigation follows serviceQueue: setHeaderValue moves a 1-based
 * step counter and the current service through the queue. whenAllServicesDone and
 * handleVerificationApiResponse then choose between the loader, another status poll, the retry
 * screen and the result screen. init builds the auth header from DataClass, and the final outcome
 * goes back to the host through resultCallBack.
 */
package com.sp.shuftipro_sdk.viewModels

import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Base64
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.sp.shuftipro_sdk.DependencyProvider
import com.sp.shuftipro_sdk.listener.ShuftiVerifyListener
import com.sp.shuftipro_sdk.models.DataClass
import com.sp.shuftipro_sdk.models.ExceptionModel
import com.sp.shuftipro_sdk.models.ServiceStatusResponse
import com.sp.shuftipro_sdk.models.ShuftiResult
import com.sp.shuftipro_sdk.models.persistantModel.PersistantServiceStatusResponse
import com.sp.shuftipro_sdk.models.persistantModel.PersistentProfile
import com.sp.shuftipro_sdk.models.serviceOCRModel.ServiceOCRData
import com.sp.shuftipro_sdk.models.shuftiproModel.verificationDataModel.Document
import com.sp.shuftipro_sdk.models.shuftiproModel.verificationDataModel.PendingSteps
import com.sp.shuftipro_sdk.models.shuftiproModel.verificationDataModel.Request
import com.sp.shuftipro_sdk.models.shuftiproModel.verificationDataModel.VerificationData
import com.sp.shuftipro_sdk.models.verificationStatusModel.Data
import com.sp.shuftipro_sdk.models.verificationStatusModel.Reason
import com.sp.shuftipro_sdk.models.verificationStatusModel.VerificationStatusResponse
import com.sp.shuftipro_sdk.repository.base.IShuftiRepository
import com.sp.shuftipro_sdk.utilities.LocalKitReflectHelper
import com.sp.shuftipro_sdk.utilities.MonitorLiveConnection
import com.sp.shuftipro_sdk.utilities.SPUtils
import com.sp.shuftipro_sdk.utilities.SocketIOManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedList
import java.util.concurrent.TimeUnit
import com.sp.shuftipro_sdk.viewModels.fetchData as fetchDataTask
import com.sp.shuftipro_sdk.viewModels.getAndroidSdkLatestVersion as androidSdkLatestVersionTask
import com.sp.shuftipro_sdk.viewModels.getFlutterSdkLatestVersion as flutterSdkLatestVersionTask
import com.sp.shuftipro_sdk.viewModels.getReactSdkLatestVersion as reactSdkLatestVersionTask

/**
 * Package-level tag visible to the top-level functions of this package; it holds the same text as
 * the companion's TAG.
 */
internal val TAG = "MainViewModel"

/**
 * An AndroidViewModel, so it keeps the Application and outlives configuration changes. Every field
 * below is shared mutable state that the screens and the package's job classes read and write
 * directly.
 */
class MainViewModel(application: Application) : AndroidViewModel(application) {

    companion object {
        const val TAG = "MainViewModel"

        /**
         * This replaces the process-wide default handler. The previous handler is not kept or
         * called, so after this call a crash on any thread is only logged.
         */
        fun installUncaughtHandler() {
            // Keeps uncaught exceptions on every thread (such as those of the SDK's coroutines) from
            // ending the host app; each one is logged
            Thread.setDefaultUncaughtExceptionHandler { _, throwable ->
                SPUtils.printLog(TAG, throwable.stackTraceToString())
            }
        }
    }

    /**
     * Taken once, when the view model is constructed.
     */
    var startTimeMillis = System.currentTimeMillis()
    @JvmField val emptyString: String = ""
    val serviceList: ArrayList<Any> = arrayListOf()
    var requestJson = JSONObject()
    /**
     * Written by uploadService: the encrypted form of the payload, or the plain serviceObject when
     * encryption returns null or the payload is 20 MB or larger.
     */
    var encryptedPayload: JSONObject? = null

    /**
     * The Any-typed LiveData here and below hold ShuftiResult values or other objects, so
     * observers must check or cast what they receive.
     */
    val pleaseWaitLiveData = MutableLiveData<Any>()

    val loadingLiveData = MutableLiveData<Any>()
    val errorLiveData = MutableLiveData<Any>()
    val successLiveData = MutableLiveData<Any>()
    val responseLiveData = MutableLiveData<Any>()
    @JvmField val buttonEnabledLiveData = MutableLiveData<Boolean>(false)
    @JvmField val consentLiveData = MutableLiveData<Boolean>(false)
    @JvmField val progressVisibleLiveData = MutableLiveData<Boolean>(false)
    @JvmField val loaderLiveData = MutableLiveData<Boolean>(false)
    @JvmField val documentLiveData = MutableLiveData<Boolean>(false)
    @JvmField val addressLiveData = MutableLiveData<Boolean>(false)
    @JvmField val faceLiveData = MutableLiveData<Boolean>(false)
    @JvmField val phoneLiveData = MutableLiveData<Boolean>(false)
    val emailLiveData = MutableLiveData<Boolean>(false)
    val kybLiveData = MutableLiveData<Boolean>(false)
    val progressBarLiveData = MutableLiveData<Boolean>(false)
    @JvmField val uploadProgressLiveData = MutableLiveData<Boolean>(false)
    // The upload's progress in percent.
    val serviceIndexLiveData = MutableLiveData<Int>(0)
    val amlLiveData = MutableLiveData<Boolean>(false)
    val questionnaireLiveData = MutableLiveData<Boolean>(false)
    val backgroundCheckLiveData = MutableLiveData<Boolean>(false)
    val ekycLiveData = MutableLiveData<Boolean>(false)
    val documentTwoLiveData = MutableLiveData<Boolean>(false)



    /**
     * Set from the status response's reason, both when a retry is offered and when the result
     * screen is shown.
     */
    val reasonLiveData = MutableLiveData<Reason?>()
    /**
     * Holds "request.pending" when results are hidden; otherwise it holds the server status, with
     * "" mapped to "verification.declined". A null status is posted as null.
     */
    @JvmField val resultStatusLiveData = MutableLiveData<String?>("")
    @JvmField val messageLiveData = MutableLiveData<String>("")
    var proofRequired = false
    var resultLoading = false
    var proofUploaded = false
    var sdkProcessing = false
    /**
     * Assigned only in handleVerificationApiResponse once a response carries data; reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var verificationStatusData: Data
    var captureMode = false
    // The capture screen's progress: a face accepted, the captured images shown for review.
    val faceAcceptedLiveData = MutableLiveData<Boolean>(false)
    val imagePreviewShownLiveData = MutableLiveData<Boolean>(false)
    /**
     * postValue is used here, so these can be called from any thread, and observers see the value
     * on the main thread afterwards.
     */
    fun setFaceAccepted(accepted: Boolean) = faceAcceptedLiveData.postValue(accepted)
    fun onImagePreviewShown() = imagePreviewShownLiveData.postValue(true)
    fun resetState() {
        faceAcceptedLiveData.postValue(false)
        imagePreviewShownLiveData.postValue(false)
    }
    // A new capture starts from a clean state.
    fun prepareAutoCapture() = resetState()
    val retryFlagLiveData = MutableLiveData<Boolean>(false)
    val cancelLiveData = MutableLiveData<Boolean>(false)
    val serviceNamesLiveData = MutableLiveData<ArrayList<Any>>(ArrayList())
    val currentServiceIndexLiveData = MutableLiveData<Int>(0)
    private val serviceTitleLiveData = MutableLiveData<Any>()
    /**
     * 1-based step counter. Value n means serviceQueue[n-1] is the current service. noServicesLeft
     * and setHeaderValue both dereference it with !!, so it must never be set to null.
     */
    @JvmField val nextStepCountLiveData = MutableLiveData<Int>(1)
    /**
     * Holds a service name as used in serviceOrder. Many methods read it with !!, so it must never
     * be set to null.
     */
    @JvmField val currentServiceLiveData = MutableLiveData<String>("")
    var retryLoading = false
    val currentServiceStartedLiveData = MutableLiveData<Boolean>(false)
    val currentServiceDoneLiveData = MutableLiveData<Boolean>(false)
    var faceRetry = false
    /**
     * Set to true when a status response with hasRetry leads to the retry screen.
     */
    var retryFlowRunning = false
    var currentServiceName = ""
    var boolLoading: Boolean? = null
    /**
     * Keys such as "FRAG_RESULT", "FRAG_RETRY" or "FRAG_LOADER" that choose the screen to show. It
     * is written with setValue, so writers must run on the main thread.
     */
    val fragmentLiveData = MutableLiveData<String>("")


    /**
     * Used as the socket's encrypted ID, as the first argument to SPUtils.encryptData and as
     * request_id in consent updates.
     */
    var encryptedId = ""
    // The iso code of the country the user picked for the current document.
    @JvmField var verificationId = ""
    var tempValue = ""

    var lastValue = ""
    var copy: String = ""

    var automaticallyCapture = false
    /**
     * startOcrPolling only polls while this is under 60000 ms; at or above that it goes straight
     * to the OCR screen with a timed-out result.
     */
    var serviceElapsedMillis: Long = 0L
    var verificationData = VerificationData()
    var verificationRequest = Request()
    @JvmField var phraseList = ArrayList<Any>()
    /**
     * Per-service views with their requiredProofs, read by the screen choice and by
     * isRequiredProofNullOrEmpty.
     */
    var pendingSteps: PendingSteps = PendingSteps()
    /**
     * Retry services from the server are kept only if named here; any other name is dropped before
     * the retry queue is built.
     */
    var retryServiceAllowList = arrayListOf(
        "email_verify", "phone", "document", "document_two", "address",
        "consent", "face", "background_checks", "aml_for_businesses",
        "kyb", "questionnaire", "ekyc_view"
    )

    /**
     * Sort key for retry services, by index. It names the same twelve services as
     * retryServiceAllowList, so every filtered entry has an index here and none sorts at -1.
     */
    var serviceOrder = arrayListOf(
        "face",
        "document",
        "email_verify",
        "phone",
        "document_two", "address",
        "consent",
        "background_checks", "aml_for_businesses", "kyb",
        "questionnaire",
        "ekyc_view"
    )
    // The order used when persistent IDV is on.
    var sortedArrayPersistent = ArrayList(serviceOrder)
    /**
     * Posts the delayed status polls on the main thread; onCleared removes everything still
     * pending.
     */
    val mainHandler = Handler(Looper.getMainLooper())
    private val resultIconLiveData = MutableLiveData<String>("file:///android_asset/result_cross.svg")
    /**
     * Mirror of serviceQueue whose head is removed as steps advance; logged after each step
     * change.
     */
    val activeServices = ArrayList<String>()
    val resultLiveData = MutableLiveData<Boolean?>()
    var exceptionModel = ExceptionModel()


    /**
     * FIFO queue of ExceptionModel entries.
     */
    val pendingQueue = LinkedList<ExceptionModel>()
    @JvmField val loadingMessageLiveData = MutableLiveData<String>("SHOW_PLEASE_WAIT_LOADING")
    val ocrLiveData = MutableLiveData<Any>()
    val ocrResultLiveData = MutableLiveData<Any>()
    val localLogLiveData = MutableLiveData<Any>()
    val reactVersionLiveData = MutableLiveData<Any>()
    val androidVersionLiveData = MutableLiveData<Any>()
    val flutterVersionLiveData = MutableLiveData<Any>()
    val persistentLiveData = MutableLiveData<Any>()
    val feedbackLiveData = MutableLiveData<Any>()
    val serviceStatusLiveData = MutableLiveData<Any>()
    val consentStatusLiveData = MutableLiveData<Any>()
    val ocrResponseLiveData = MutableLiveData<Any>()

    /**
     * Taken from DependencyProvider when the instance is built; skipAddressService sends its call
     * through it.
     */
    val repository: IShuftiRepository = DependencyProvider.provideRepository()

    /**
     * Ordered services of this run. It is rebuilt from retryServices when a retry starts, and
     * indexed by the step counter.
     */
    val serviceQueue = ArrayList<String>()
    /**
     * whenAllServicesDone calls the status API itself only when this is true.
     */
    var pollingActive = false
    var serviceCompleted = false
    var cameraRequired = false
    /**
     * True once a status response arrived with data. While true, getServiceStatusApi,
     * uploadService, startOcrPolling and the polling branch of whenAllServicesDone do nothing. A
     * response with hasRetry sets it back to false.
     */
    var verificationFetched = false
    /**
     * When true and the current service is face, the screen choice forces an image-only camera. It
     * is cleared when the persistent wait ends.
     */
    var verificationReason = false
    val statusLiveData = MutableLiveData<Any>()
    val encryptedLiveData = MutableLiveData<Any>()
    var addressSkipped = false
    var languageChanged = false
    var monitorLiveConnection: MonitorLiveConnection? = null
    var persistentProfiles: List<PersistentProfile>? = null

    /**
     * Once true, a pending poll that fires after an empty response does not call the API again,
     * and a final response no longer opens the result screen.
     */
    var allServicesDone = false
    var serviceStatusResponse: ServiceStatusResponse? = null
    /**
     * "Bearer <token>", "Basic <base64 of id:secret>", or "" when init finds neither, or when it
     * skips the build for a single web SDK or an existing encrypted id.
     */
    var authToken: String = ""
    /**
     * Delay between status polls: 10000 ms by default, lowered to 5000 ms by whenAllServicesDone.
     */
    var pollIntervalMillis = 10000L


    var serviceParams = HashMap<String, Any>()
    val logLiveData = MutableLiveData<Any>()
    val verificationDoneLiveData = MutableLiveData<Boolean>(false)
    val cancelledLiveData = MutableLiveData<Boolean>(false)
    /**
     * Declared lateinit, but init always assigns it from DataClass, so it is set before any method
     * runs.
     */
    lateinit var resultCallBack: ShuftiVerifyListener

    // Flow state that the screens set and read. The country is the document's: verificationId.
    var country: String
        get() = verificationId
        set(value) { verificationId = value }
    var nationality = ""
    // The request's allow_persistentidv: the activity sets it under this name, the retry screen and the
    // step after the face (the saved-profile check) read it as faceRetry.
    var isPersistentIdv: Boolean
        get() = faceRetry
        set(value) { faceRetry = value }
    var jsId: String? = null
    val documentList = ArrayList<Document>()
    val shuftiResultHashMap = HashMap<String, Any>()
    var pendingFlag = false
    var retryPending = false
    var sdkPollingEnabled = false
    var feedbackSent = false
    var ocrEnabled = false
    var isRequestInProgress = false
    var isCountryDialogShown = false
    var keepContinueLoading = false
    var isMediaFlow = false
    var isJpgProof = false
    var isUploadStarted = false
    var isRetakeRequested = false
    var ekycProofAdded = false
    var proofUploadInitiated = false
    var isFragmentChanged = false
    var skipInstructionSheet = false
    var isInstructionSheetOpen = false
    var isSupportedTypeFixed = false
    var isSupportedTypeFromRequest = false
    var isSupportedTypePreselected = false
    var isUserSentDocumentTypes = false
    var loaderDelay = 0L
    val logoAvailableLiveData = MutableLiveData<Boolean>(false)
    val sdkActiveLiveData = MutableLiveData<Boolean>()
    val screenTransitionDone = MutableLiveData<Boolean>(false)
    val uploadProofLiveData = MutableLiveData<String>()
    val backPressLiveData = MutableLiveData<Boolean>()
    val initViewClicked = MutableLiveData<Boolean>()
    val isNetworkError = MutableLiveData<Boolean>(false)
    // Auto capture: whether the capture modes are offered, the faces the local kit holds, the NFC
    // read's failure, a request to set the camera up again, and the local face check's outcome.
    var showCaptureModes = true
    val localFaces = ArrayList<Any>()
    val isNFCException = MutableLiveData<Boolean>(false)
    val captureStatus = MutableLiveData<Boolean>()
    val isLocalFaceVerified = MutableLiveData<Boolean>(false)
    // True while a capture is being taken; the capture controls are hidden meanwhile.
    @JvmField val capturing = MutableLiveData<Boolean>(false)

    /**
     * Builds the auth header only for a run that is not a single web SDK and has no encrypted id
     * yet. A non-empty access token wins over client credentials.
     */
    init {
        if (!DataClass.isSingleWebSdk && DataClass.encrypted_id.isEmpty()) {

            if (DataClass.authObject.accessToken != null && DataClass.authObject.accessToken!!.isNotEmpty()) {
                authToken = "Bearer " + DataClass.authObject.accessToken
            } else if (DataClass.authObject.clientId.isNotEmpty() && DataClass.authObject.secret.isNotEmpty()) {
                // With clientId "abc" and secret "xyz" this gives "abc:xyz", and the header
                // becomes "Basic YWJjOnh5eg==". NO_WRAP keeps a line break out of the header
                // value.
                val credentials = "${DataClass.authObject.clientId}:${DataClass.authObject.secret}"
                authToken = "Basic " + Base64.encodeToString(credentials.toByteArray(), Base64.NO_WRAP)
            }
        }
        resultCallBack = DataClass.shuftiVerifyListener
    }

    /**
     * Calls the top-level function through its import alias. A plain call to
     * getReactSdkLatestVersion() here would resolve to this member and call itself.
     */
    fun getReactSdkLatestVersion() {
        viewModelScope.launch(Dispatchers.IO) {
            reactSdkLatestVersionTask()
        }
    }

    /**
     * Sends the current service as current_retry_service with source "user". It runs on
     * viewModelScope's default dispatcher, which is the main thread.
     */
    fun getServiceStatusApi() {
        if (!verificationFetched) {
            val jsonObject = JSONObject()
            jsonObject.put("current_retry_service", currentServiceLiveData.value)
            jsonObject.put("source", "user")
            val message = "Current Service: ${currentServiceLiveData.value}"
             SocketIOManager.emitLog("SPMOB48", message)
            viewModelScope.launch {
                serviceStatusApi(jsonObject)
            }
        }
    }

    fun getVerificationDataApi() {
        viewModelScope.launch(Dispatchers.IO) {
            verificationDataApi()
        }
    }

    /**
     * Only runs when local verification is off; with it on, the status is not fetched from the
     * server here.
     */
    fun getVerificationStatusApi() {
        if (!SPUtils.checkLocalVerificationEnable(this)) {
            SocketIOManager.emitLog("SPMOB59", "")
            viewModelScope.launch {
                verificationStatusApi()
            }
        }
    }

    /**
     * Clears both loader flags together; showLoader sets the same two flags.
     */
    fun hideLoader() {
        loaderLiveData.postValue(false)
        progressBarLiveData.postValue(false)
    }

    /**
     * For example, with three services queued, step 4 gives 4 > 3, so nothing is left; step 3
     * still has the last service to run.
     */
    fun noServicesLeft(): Boolean {
        return nextStepCountLiveData.value!! > serviceQueue.size
    }

    /**
     * Does nothing unless local verification is on.
     */
    fun sendOnDeviceLogs() {
        if (SPUtils.checkLocalVerificationEnable(this)) {
            viewModelScope.launch(Dispatchers.IO) {
                SendOnDeviceLogsJob(this@MainViewModel).run()
            }
        }
    }

    fun showLoader() {
        loaderLiveData.postValue(true)
        progressBarLiveData.postValue(true)
    }

    /**
     * Removes every pending Runnable on mainHandler, including the delayed status polls, so none
     * fires after the view model is gone. It then cancels the coroutines still running.
     */
    override fun onCleared() {
        mainHandler.removeCallbacksAndMessages(null)
        viewModelScope.cancel()
    }

    /**
     * Acts only when error is false. If endPersistentWaitTime is false, it shows the saved
     * profiles if any, otherwise keeps polling if continuePolling is true, otherwise does nothing.
     * If it is true, it moves to the next service. If it is null, it shows the profiles if any.
     * Uses setValue, so it must run on the main thread.
     */
    fun handlePersistentServiceStatus(result: ShuftiResult.Success<*>) {
        val persistentServiceStatusResponse = result.data as PersistantServiceStatusResponse
        val success = persistentServiceStatusResponse.error
        // A null or true error value ends the handling with no change.
        if (success!= null && !success) {
            val endPersistentWaitTime = persistentServiceStatusResponse.endPersistentWaitTime
            val continuePolling = persistentServiceStatusResponse.continuePolling
            val persistentProfilesData = persistentServiceStatusResponse.persistentProfiles
            val profiles = persistentProfilesData?.persistentProfiles
            when {
                endPersistentWaitTime != null -> when {
                    !endPersistentWaitTime -> when {
                        profiles != null -> {
                            persistentProfiles = profiles
                            fragmentLiveData.setValue("FRAG_PERSISTENT")
                        }
                        // Without profiles, another check is scheduled through
                        // persistentServiceStatusDelay; if continuePolling is false or null,
                        // nothing follows.
                        continuePolling != null && continuePolling -> {
                            viewModelScope.launch {
                                persistentServiceStatusDelay()
                            }
                        }
                    }

                    else -> {
                        // The wait is over: the forced image-only face capture is cleared before
                        // the flow moves on with the timer started.
                        verificationReason = false
                        nextScreenService(true)
                    }
                }

                profiles != null -> {
                    persistentProfiles = profiles
                    fragmentLiveData.setValue("FRAG_PERSISTENT")
                }
            }
        }
    }

    fun connectAndEmitFirstLog(context: Context) {
        // The encrypted ID and the coroutine scope are handed to SocketIOManager before connect()
        // is called. A socket verification response of true triggers a status fetch.
        SocketIOManager.encryptedID = encryptedId
        SocketIOManager.lifecycleCoroutineScope = viewModelScope
        SocketIOManager.connect()
        SocketIOManager.verificationResponseListener = object : SocketIOManager.VerificationResponseListener {
            override fun onVerificationResponseReceived(response: Boolean) {
                if (response) {
                    getVerificationStatusApi()
                }
            }
        }
    }

    fun fetchLocalData(
        activity: Context,
        lifecycleCoroutineScope: LifecycleCoroutineScope
    ) {
        // Runs localFetchData on the IO dispatcher in viewModelScope.
        viewModelScope.launch(Dispatchers.IO) {
            localFetchData(activity, this@MainViewModel)
        }
    }

    var initialLoadTriggered = false

    /**
     * With local face verification on, the local verification data is loaded here if the start
     * did not load it yet.
     */
    fun checkInitialLoadData(application: Application) {
        // The null check on verificationData.data keeps this from loading the data a second time
        // once it is present.
        if (SPUtils.checkLocalVerificationEnable(this) && verificationData.data == null) {
            viewModelScope.launch(Dispatchers.IO) {
                localFetchData(application, this@MainViewModel)
            }
        }
    }

    fun changeLanguage(languageCode: String) {
        // The flag is set before the call is launched, so code that checks it sees the change
        // straight away.
        languageChanged = true
        viewModelScope.launch(Dispatchers.IO) {
            changeLanguageApi(languageCode)
        }
    }

    /**
     * Sends {"reference": ref}. The call inside launch passes a JsonObject, so it resolves to the
     * other getFinalResult overload and not to this method.
     */
    fun getFinalResult(authToken: String, ref: String) {
        val map = JsonObject()
        map.addProperty("reference", ref)
        SocketIOManager.emitLog("SPMOB71", map.toString())
        viewModelScope.launch(Dispatchers.IO) {
            getFinalResult(authToken, map)
        }
    }

    fun uploadService(authToken: String, serviceObject: JSONObject, updatePercentage: MutableLiveData<Int>) {
        SPUtils.printLog(TAG, "rsaKey ${verificationData.data?.request?.rsaPublicKey}")
        // The size is measured in UTF-8 bytes with integer division. For example, 25,000,000 bytes
        // gives 24414 KB and 23 MB, so the payload stays plain. Anything under 20,971,520 bytes is
        // encrypted.
        val byteCount = serviceObject.toString().toByteArray(Charsets.UTF_8).size
        val sizeInKB = byteCount / 1024
        val sizeInMB = sizeInKB / 1024
        SPUtils.printLog("PayloadSize", "Size: $byteCount bytes, $sizeInKB KB, $sizeInMB MB")
        encryptedPayload = if (sizeInMB < 20) {
            SPUtils.encryptData(encryptedId, serviceObject.toString(), verificationData.data?.request?.rsaPublicKey)?: serviceObject
        } else {
            serviceObject
        }
        // The launched request is given serviceObject itself; the encrypted form is only stored in
        // encryptedPayload. The try block covers only the launch, not errors inside the coroutine.
        if (!verificationFetched) {
            try {
                viewModelScope.launch(Dispatchers.IO) {
                    uploadServiceRequest(authToken, serviceObject, updatePercentage)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun startOcrPolling(encryptedValue: String, ocrObject: JSONObject, currentService: String) {
        if (!verificationFetched) {
            // For example, 45000 ms elapsed starts the polling job; 60000 ms or more skips polling
            // and reports a timed-out OCR result instead.
            if (serviceElapsedMillis < TimeUnit.SECONDS.toMillis(60)) {
                val message = "Current Service: $currentService"
                 SocketIOManager.emitLog("SPMOB51", message)
                viewModelScope.launch {
                    StartOcrPolingJob(this@MainViewModel, encryptedValue, ocrObject, currentService).run()
                }
            } else {
                // ServiceOCRData(null, null, true) is posted as the timed-out result before the
                // OCR screen is opened.
                ocrResponseLiveData.setValue(ShuftiResult.Success(ServiceOCRData(null, null, true)))
                fragmentLiveData.setValue("FRAG_OCR")
            }
        }
    }

    /**
     * Ends the run. It drops the local kit references when local verification is on, sends the
     * device logs, reports to the host and marks the SDK as idle and completed. For a single web
     * SDK the host receives only {"reference": DataClass.reference}, not the given map.
     */
    fun onVerificationFinished(map: Map<String, Any>) {
        if (SPUtils.checkLocalVerificationEnable(this)) {
            LocalKitReflectHelper.kitInstance = null
            LocalKitReflectHelper.kitClass = null
        }
        sendOnDeviceLogs()
        var statusMap = map
        if (DataClass.isSingleWebSdk) {
            statusMap = hashMapOf("reference" to DataClass.reference)
        }
        resultCallBack.verificationStatus(statusMap)
        DataClass.sdkProcess = false
        sdkProcessing = false
        DataClass.isVerificationCompleted = true
        verificationDoneLiveData.postValue(true)
    }

    fun setLoading(isLoading: Boolean) {
        loaderLiveData.postValue(isLoading)
    }

    /**
     * Marks the current service as started with setValue, so it must be called on the main thread.
     * NextScreenServiceJob then chooses what follows.
     */
    fun nextScreenService(startShuftiTimer:Boolean,recursiveCall: Boolean = false) {
        SPUtils.printLog(TAG, "CurrentService ${currentServiceLiveData.value}")
        currentServiceStartedLiveData.setValue(true)
        try{
            viewModelScope.launch {
                NextScreenServiceJob(startShuftiTimer,this@MainViewModel,recursiveCall).run()
            }
        }
        catch (e:Exception){
            e.message
        }
    }

    /**
     * Data is null: another poll is scheduled after pollIntervalMillis, and allServicesDone is
     * checked when it fires. Data with hasRetry: the poll restarts, retry services fill the queues
     * and the retry screen opens. Any other data: the result screen opens unless allServicesDone.
     * Uses setValue, so it must run on the main thread.
     */
    fun handleVerificationApiResponse(result: ShuftiResult.Success<*>) {
        val responseData = (result.data as VerificationStatusResponse).data
        if (responseData == null) {
            mainHandler.postDelayed(
                {
                    if (!allServicesDone) {
                        getVerificationStatusApi()
                    }
                },
                pollIntervalMillis
            )
            // Kept false so guarded calls such as uploads and the final polling branch can still
            // run.
            verificationFetched = false
        } else {
            (result.data as VerificationStatusResponse).data?.let {
                verificationStatusData = it
            }
            verificationFetched = true
            // In the demo app with a demo request, the final result is fetched at once and the
            // screens are left as they are.
            if (DataClass.demoApp && DataClass.configObject.demoAppRequest) {
                allServicesDone = true
                getFinalResult(authToken, DataClass.reference)
                return
            }
            loaderLiveData.setValue(false)
            val reasonErrorHandleData=(result.data as VerificationStatusResponse).data
            if (reasonErrorHandleData?.hasRetry == true) {
                mainHandler.postDelayed(
                    {
                        getVerificationStatusApi()
                    },
                    pollIntervalMillis
                )
                // Reset so that the retried services can upload again and the flow can fetch the
                // status once more.
                verificationFetched = false
                retryFlagLiveData.setValue(false)
                reasonLiveData.setValue(
                     (result.data as VerificationStatusResponse).data?.reason
                )
                val verificationData = (result.data as VerificationStatusResponse).data!!
                val services = ArrayList<String>()
                verificationData.retryServices.forEach {
                    if (retryServiceAllowList.contains(it)){
                        services.add(it)
                    }
                }
                // Example: retry services ["address", "face", "x"] become ["address", "face"]
                // after the filter, then ["face", "address"] by serviceOrder index (0 before 5).
                val sortedList = services.sortedWith(compareBy { serviceOrder.indexOf(it) })
                serviceQueue.clear()
                activeServices.clear()
                serviceQueue.addAll(sortedList)
                activeServices.addAll(sortedList)
                // The screen key is only set when it differs, so observers are not triggered again
                // while the retry screen is already shown.
                if (fragmentLiveData.value != "FRAG_RETRY") {
                    fragmentLiveData.setValue("FRAG_RETRY")
                }
                retryFlowRunning = true
            } else {
                if (!allServicesDone) {
                    reasonLiveData.setValue(
                        (result.data as VerificationStatusResponse).data?.reason
                    )
                    // When the request asks to hide results, the result screen shows a pending
                    // status instead of the server's status.
                    if (verificationData.data?.request?.showResults == "0") {
                        resultStatusLiveData.postValue("request.pending")
                    } else {
                        val status = (result.data as VerificationStatusResponse).data?.status
                        resultStatusLiveData.postValue(
                            if (status != "") status else "verification.declined"
                        )
                    }
                    fragmentLiveData.setValue("FRAG_RESULT")
                }
            }
        }
    }
    /**
     * Sends the request ID, the given status and source "user", and logs the same JSON before
     * launching UpdateConsentJob.
     */
    fun updateConsent(status: String) {
        val map = JsonObject()
        map.addProperty("request_id", encryptedId)
        map.addProperty("consent_status", status)
        map.addProperty("source", "user")
        SocketIOManager.emitLog("SPMOB69",map.toString())
        viewModelScope.launch {
            UpdateConsentJob(this@MainViewModel,map).run()
        }
    }

    fun sendHelpFeedback(body: HashMap<String, String>) {
        // The map is turned into JSON by Gson and then parsed into a JSONObject, and only the text
        // is logged; the job receives the original map.
        val message = JSONObject(Gson().toJson( body)).toString()
        SocketIOManager.emitLog("SPMOB81", message)
        viewModelScope.launch(Dispatchers.IO) {
            SendHelpFeedbackJob(this@MainViewModel, body).run()
        }
    }

    fun setUploadProgress(isUploading: Boolean) {
        uploadProgressLiveData.postValue(isUploading)
    }

    /**
     * Calls the top-level fetchData through its import alias; a plain fetchData() call here would
     * call this member again.
     */
    fun fetchData() {
        viewModelScope.launch(Dispatchers.IO) {
            fetchDataTask()
        }
    }

    fun fetchEncryptedIdApi() {
        viewModelScope.launch(Dispatchers.IO) {
            fetchEncryptedIDApi()
        }
    }

    fun getAndroidSdkLatestVersion() {
        viewModelScope.launch(Dispatchers.IO) {
            androidSdkLatestVersionTask()
        }
    }

    fun getFlutterSdkLatestVersion() {
        viewModelScope.launch(Dispatchers.IO) {
            flutterSdkLatestVersionTask()
        }
    }

    /**
     * Always asks about the face service, while the log line reports whatever service is current.
     * The call inside launch resolves to the JSONObject overload.
     */
    fun getPersistanceServiceStatusApi() {
        val jsonObject = JSONObject()
        jsonObject.put("current_retry_service", "face")
        jsonObject.put("source", "user")
        val message = "Current Service: ${currentServiceLiveData.value}"
        SocketIOManager.emitLog("SPMOB48", message)
        viewModelScope.launch {
            getPersistanceServiceStatusApi(jsonObject)
        }
    }

    /**
     * With isCompleted, it does what onVerificationFinished does, except that the map is passed on
     * unchanged. Without it, it only forwards the map to the host and the run continues.
     */
    fun resumeVerificationResultCallback(map: Map<String, Any>, isCompleted: Boolean = false) {
        if (isCompleted) {
            if (SPUtils.checkLocalVerificationEnable(this)) {
                LocalKitReflectHelper.kitInstance = null
                LocalKitReflectHelper.kitClass = null
            }
            sendOnDeviceLogs()
            resultCallBack.verificationStatus(map)
            DataClass.sdkProcess = false
            sdkProcessing = false
            DataClass.isVerificationCompleted = true
            verificationDoneLiveData.postValue(true)
        } else {
            resultCallBack.verificationStatus(map)
        }
    }

    // Picks the capture screen from the image/upload flags and the mode allowed for the current service
    fun NavigateToCameraVideoOrProofSelection() {
        // Both values are "1" or "0" strings for capture and upload of the current service; the !!
        // needs currentServiceLiveData to hold a value.
        var captureStatus = SPUtils.getServiceLevelStatus(true, pendingSteps, currentServiceLiveData.value!!, verificationRequest)
        var uploadStatus = SPUtils.getServiceLevelStatus(false, pendingSteps, currentServiceLiveData.value!!, verificationRequest)
        // When neither capture nor upload is allowed, capture is forced so the user still gets a
        // camera.
        if (captureStatus == "0" && uploadStatus == "0") {
            captureStatus = "1"
        }
        var modeStatus = SPUtils.getServiceLevelModeStatus(pendingSteps, currentServiceLiveData.value!!, verificationRequest)
        // A face retry with verificationReason set always goes to the image camera.
        if (currentServiceLiveData.value == "face" && verificationReason) {
            uploadStatus = "0"
            captureStatus = "1"
            modeStatus = "image_only"
        }
        val anyMode = modeStatus.equals("any", ignoreCase = true)
        val imageOnly = modeStatus.equals("image_only", ignoreCase = true)
        val videoOnly = modeStatus.equals("video_only", ignoreCase = true)
        // Address differs only when both are allowed. With a mode other than "any" it goes
        // straight to upload. For example, "1", "1" and "image_only" give FRAG_UPLOAD for address
        // but FRAG_PROOF_SELECTION for document.
        val fragment = if (currentServiceLiveData.value == "address") {
            when {
                captureStatus == "1" && uploadStatus == "1" && !anyMode -> "FRAG_UPLOAD"
                captureStatus == "1" && uploadStatus == "1" -> "FRAG_PROOF_SELECTION"
                captureStatus == "1" && uploadStatus == "0" && anyMode -> "FRAG_PROOF_SELECTION"
                captureStatus == "1" && uploadStatus == "0" && imageOnly -> "FRAG_CAMERA"
                captureStatus == "1" && uploadStatus == "0" && videoOnly -> "FRAG_VIDEO"
                captureStatus == "0" && uploadStatus == "1" -> "FRAG_UPLOAD"
                else -> "FRAG_CAMERA"
            }
        } else {
            // Any unmatched mix falls back to the camera; for example capture "1", upload "0" and
            // an unknown mode give FRAG_CAMERA.
            when {
                captureStatus == "1" && uploadStatus == "1" -> "FRAG_PROOF_SELECTION"
                captureStatus == "1" && uploadStatus == "0" && anyMode -> "FRAG_PROOF_SELECTION"
                captureStatus == "1" && uploadStatus == "0" && imageOnly -> "FRAG_CAMERA"
                captureStatus == "1" && uploadStatus == "0" && videoOnly -> "FRAG_VIDEO"
                captureStatus == "0" && uploadStatus == "1" -> "FRAG_UPLOAD"
                else -> "FRAG_CAMERA"
            }
        }
        // setValue, so this method must run on the main thread.
        fragmentLiveData.setValue(fragment)
    }

    fun fetchOcrField(encryptedValue: String, ocrObject: JSONObject, currentService: String) {
        viewModelScope.launch {
            // Resolves to the two-argument fetchOcrField overload with the value and the OCR
            // object.
            fetchOcrField(encryptedValue, ocrObject)
        }
    }

    /**
     * A missing view or a null or empty list gives true, because isNullOrEmpty also accepts null.
     * A service outside these five gives false.
     */
    fun isRequiredProofNullOrEmpty(): Boolean {
        return when (currentServiceLiveData.value) {
            "document_two" -> pendingSteps.documentTwoView?.requiredProofs.isNullOrEmpty()
            "address" -> pendingSteps.addressView?.requiredProofs.isNullOrEmpty()
            "face" -> pendingSteps.faceView?.requiredProofs.isNullOrEmpty()
            "document" -> pendingSteps.documentView?.requiredProofs.isNullOrEmpty()
            "consent" -> pendingSteps.consentView?.requiredProofs.isNullOrEmpty()
            else -> false
        }
    }

    /**
     * True only if the current service is address, it was not skipped yet, no document service is
     * still active and the settings contain the skip flag.
     */
    fun isSkipAddressService(): Boolean {
        return currentServiceLiveData.value == "address" && !addressSkipped && !activeServices.contains("document") &&
            verificationData.data?.settings?.contains("SKIP_ADDRESS_SERVICE_IF_ADDRESS_IS_IN_DOCUMENT_SERVICE") == true
    }

    fun sendLocalModelLogs(jsonObject: JsonObject) {
        viewModelScope.launch(Dispatchers.IO) {
            SendLocalModelLogsJob(this@MainViewModel, jsonObject).run()
        }
    }

    /**
     * Example: count 1 with queue [face, document, address] gives count 2, the current service
     * becomes queue[1] = document, and face leaves activeServices. At count 3 the next call gives
     * 4 > 3, so only the counter moves and noServicesLeft turns true.
     */
    fun setHeaderValue() {
        val currentStep = nextStepCountLiveData.value!!
        val nextStep = currentStep + 1
        nextStepCountLiveData.setValue(nextStep)
        if (nextStep <= serviceQueue.size) {
            currentServiceLiveData.setValue(serviceQueue[currentStep])
            if (nextStep != 1) {
                activeServices.removeAt(0)
            }
            SocketIOManager.emitLog("SPMOB62", activeServices.toString())
        }
    }

    suspend fun skipAddressService() {
        val jsonObject = JSONObject()
        // A fixed one-key object is encrypted and sent; nothing is sent when encryptData returns
        // null. The reply is delivered into statusLiveData.
        jsonObject.put("sample_key", "sample_key")
        SPUtils.printLog(TAG, "rsaKey ${verificationData.data?.request?.rsaPublicKey}")
        val encrypted = SPUtils.encryptData(encryptedId, jsonObject.toString(), verificationData.data?.request?.rsaPublicKey)
        if (encrypted != null) {
            repository.skipAddressProofApi(statusLiveData, SPUtils.jsonToGson(encrypted), authToken)
        }
    }

    /**
     * Demo requests fetch the final result. Hidden results show a pending result at once.
     * Otherwise, while no final status has been fetched, it switches to 5 s polling and shows the
     * loader. If verificationFetched is already true and neither of the first two cases holds,
     * nothing happens.
     */
    fun whenAllServicesDone() {
        if (DataClass.demoApp && DataClass.configObject.demoAppRequest) {
            allServicesDone = true
            getFinalResult(authToken, DataClass.reference)
        } else if (verificationData.data?.request?.showResults == "0") {
            allServicesDone = true
            resultStatusLiveData.postValue("request.pending")
            fragmentLiveData.setValue("FRAG_RESULT")
        } else if (!verificationFetched) {
            pollIntervalMillis = 5000L
            SocketIOManager.emitLog("SPMOB63", "")
            SocketIOManager.emitLog("SPMOB64", pollIntervalMillis.toString())
            // The status API is called here only when polling is active; either way the interval
            // is already lowered to 5000 ms for later polls.
            if (pollingActive) {
                getVerificationStatusApi()
            }
            setUploadProgress(true)
            fragmentLiveData.setValue("FRAG_LOADER")
            SPUtils.printLog(TAG, "All Services Completed")
        }
    }

}
