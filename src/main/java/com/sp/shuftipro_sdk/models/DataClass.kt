/*
 * Holds shared mutable state for a verification session: the config and auth objects, listeners,
 * theme and flow flags, NFC results, service hosts, phrase ids and OCR data. Every field sits on
 * one Kotlin object, so any screen reads and writes the same values without passing them along.
 * Each lateinit field must be assigned before it is first read. clearMemory returns most ordinary
 * fields to their defaults between sessions.
 */
package com.sp.shuftipro_sdk.models

import com.google.gson.JsonObject
import com.sp.shuftipro_sdk.models.shuftiproModel.verificationDataModel.Document
import com.sp.shuftipro_sdk.listener.ShuftiVerifyListener
import com.sp.shuftipro_sdk.utilities.NfcConnectionHandler
import org.json.JSONObject

/**
 * A Kotlin object has one instance per process, so these values outlive any activity or fragment
 * until changed or reset.
 */
object DataClass {
    var encrypted_id: String = ""
    /**
     * Reading any lateinit field before assignment throws UninitializedPropertyAccessException.
     * clearMemory cannot make a lateinit field unset again, so values from an earlier session stay
     * until overwritten.
     */
    lateinit var shuftiVerifyListener: ShuftiVerifyListener
    lateinit var nfcListener : NfcConnectionHandler
    lateinit var isNfcBackPressed:String
    var configObject = ShuftiConfigDTO()
    var authObject = ShuftiAuthDTO()

    var isVerificationCompleted = false
    var sdkProcess = false
    var lightTheme = true
    var processBBV = false
    var isSingleWebSdk = false
    var hasConsentScreen = true
    var isDarkModeEnabled = false
    var disableNsFrame = false
    var isWhiteLable = false
    var country: String = ""
    var demoApp = false
    var language: String = "en"
    var showPrivacyPolicy: String = "1"
    var process_from_document: String? = null
    var allowDebugging = true
    var hasBackgroundColor = true
    var reference = ""
    var showConsent: String = "1"
    /**
     * NFC progress flags are held as lateinit Strings next to the result JSONObject, and like the
     * other lateinit fields they survive clearMemory.
     */
    lateinit var isNFCDone:String
    lateinit var isNFCResultSet:String
    lateinit var nfcDataObject:JSONObject
    /**
     * clearMemory leaves this host as set, so a host chosen for one session carries into the next.
     */
    var base_url="https://api.idcheck.example/"
    /** Hosts of the region's app API (picked by base_url), the risk-assessment API and the single web SDK. */
    var app_url = "https://app.idcheck.example/"
    var us_app_url = "https://us-app.idcheck.example/"
    var uae_app_url = "https://uae-app.idcheck.example/"
    var ra_url = "https://ra.idcheck.example/"
    var app_sdk_url = "https://app-sdk.idcheck.example/"
    /** Package registries asked for the latest SDK versions. */
    var pub_url = "https://pub.dev/"
    var jitpack_url = "https://jitpack.io/"
    var npm_url = "https://registry.npmjs.org/"
    var spmob0 = JSONObject()
    var isIdCardNfcEnabled = false
    var navigateToLoaderAfterNFC=false
    var isVerificationResume = false
    var isBehrainCustomization = false
    var isUaeCountry = false
    var isSdkCustomisation181Enable=false
    /**
     * This is Gson's JsonObject, while spmob0 and nfcDataObject use org.json's JSONObject. The two
     * types are not interchangeable, so data moved between them needs converting.
     */
    lateinit var  merchantRequestObject:JsonObject
    var  nfcSelectedCountry:String = ""
    var  nfcSelectedSupportedType:String = ""
    var  redirectDocFromEidv = false
    var isUserSentCountryInRequestObject= false
    var localModelUserReference=""
    var  riskAssessmentVerificationUrl=""
    var  isRiskAssessmentService= false
    var requestRedirectUrl=""
    var isRooted= false
    var isEmulator= false
    var isPrintLog = false

    var dONotPerformOCRFromML = false
    var enableLocalFaceVerification = false
    var isBacksideProofDisabled = false
    var enableSoftwareRenderingForBitmap = false
    // The document the user picked for the current service, with its capture.
    var selectedDocument: Document? = null
    // The OCR values kept per service, and the last verification result as JSON.
    val ocrData = HashMap<String, Any?>()
    var objData: Any? = null
    var verificationResultData = ""
    /**
     * clearMemory repeats these four literals, so a changed default must be changed there too, or
     * a reset session would start from different ids than a fresh process.
     */
    var documentPhraseId = "1215"
    var documentTwoPhraseId = "1216"
    @JvmStatic var documentDeclinePhraseId = "12"
    @JvmStatic var documentTwoDeclinePhraseId = "369"
    /**
     * Restores the declared defaults. Config and auth get new instances, so code still holding the
     * old objects keeps their values. Also left untouched here: base_url and the other hosts,
     * spmob0, isPrintLog, dONotPerformOCRFromML, enableSoftwareRenderingForBitmap, selectedDocument,
     * ocrData, objData and verificationResultData.
     */
    fun clearMemory() {
        encrypted_id = ""
        configObject = ShuftiConfigDTO()
        authObject = ShuftiAuthDTO()
        isVerificationCompleted = false
        sdkProcess = false
        processBBV = false
        isSingleWebSdk = false
        hasConsentScreen = true
        isDarkModeEnabled = false
        disableNsFrame = false
        isWhiteLable = false
        redirectDocFromEidv=false
        isUserSentCountryInRequestObject=false
         lightTheme = true
          country = ""
          demoApp = false
         language = "en"
         showPrivacyPolicy = "1"
         process_from_document = null
         allowDebugging = true
         hasBackgroundColor = true
         reference = ""
         showConsent = "1"
        navigateToLoaderAfterNFC=false
        requestRedirectUrl=""
        isRooted= false
        isEmulator= false
        // The NFC-enabled flag is reset here, but isNFCDone, isNFCResultSet, nfcDataObject and
        // isNfcBackPressed keep their last values.
        isIdCardNfcEnabled = false
        isBehrainCustomization = false
        isUaeCountry = false
        isSdkCustomisation181Enable=false
        documentPhraseId = "1215"
        documentTwoPhraseId = "1216"
        documentDeclinePhraseId = "12"
        documentTwoDeclinePhraseId = "369"
        isVerificationResume = false
        enableLocalFaceVerification = false
        localModelUserReference=""
        isRiskAssessmentService=false
        riskAssessmentVerificationUrl=""
        nfcSelectedCountry=""
        nfcSelectedSupportedType=""
        // Nothing here touches the listeners or merchantRequestObject, so callbacks registered for
        // the previous session stay attached until replaced.
        isBacksideProofDisabled = false

    }

}
