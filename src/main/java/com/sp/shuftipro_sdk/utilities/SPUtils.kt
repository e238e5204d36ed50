package com.sp.shuftipro_sdk.utilities

import android.app.Activity
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.util.Base64
import android.util.Log
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowInsetsController
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.Observer
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sp.shuftipro_sdk.R
import com.sp.shuftipro_sdk.databinding.DialogboxSpCoreBinding
import com.sp.shuftipro_sdk.databinding.SpOrientationDialogBinding
import com.sp.shuftipro_sdk.models.AppColors
import com.sp.shuftipro_sdk.models.DataClass
import com.sp.shuftipro_sdk.models.IconTextModel
import com.sp.shuftipro_sdk.models.eddModel.Option
import com.sp.shuftipro_sdk.models.shuftiproModel.encryptedIDDataModel.EncryptedID
import com.sp.shuftipro_sdk.models.shuftiproModel.verificationDataModel.AllowedCountry
import com.sp.shuftipro_sdk.models.shuftiproModel.verificationDataModel.PendingSteps
import com.sp.shuftipro_sdk.models.shuftiproModel.verificationDataModel.Request
import com.sp.shuftipro_sdk.models.shuftiproModel.verificationDataModel.Translations
import com.sp.shuftipro_sdk.viewModels.MainViewModel
import io.sentry.Sentry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import java.io.ByteArrayOutputStream
import java.io.File
import java.lang.ref.WeakReference
import java.net.InetSocketAddress
import java.net.Socket
import java.net.URI
import java.security.KeyFactory
import java.security.MessageDigest
import java.security.SecureRandom
import java.security.spec.MGF1ParameterSpec
import java.security.spec.X509EncodedKeySpec
import java.util.Calendar
import java.util.Locale
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.OAEPParameterSpec
import javax.crypto.spec.PSource

/**
 * The SDK's shared helpers: phrase lookup in the server's translations, the per-service capture
 * and upload rules, JSON, date, mask, bitmap and payload-encryption helpers.
 */
object SPUtils {

    private const val TAG = "SPUtils"

    @JvmStatic
    fun printLog(tag: String, msg: String?) {
        if (DataClass.isPrintLog) Log.d(tag, msg.toString())
    }

    /** Logs a secret with only its first and last four characters shown. */
    fun printMaskLog(tag: String, msg: String?) {
        printLog(tag, AppLog.mask(msg))
    }

    fun sendErrorResponceToSentry(message: String) {
        Sentry.captureMessage(message)
    }

    fun sendExceptionToSentry(e: Throwable) {
        Sentry.captureException(e)
    }

    // ---- phrases ----

    /** phrase id and text of one translations entry: a Translations object or a raw Gson map. */
    private fun phraseOf(item: Any?): Triple<String?, String?, String?>? = when (item) {
        is Translations -> Triple(item.phraseId, item.text, item.key)
        is Map<*, *> -> Triple(item["phrase_id"]?.toString(), item["text"]?.toString(), item["key"]?.toString())
        else -> null
    }

    /** The text of phrase [phraseId]; "" when the list is missing or holds no such phrase. */
    fun fetchPhraseAgainstID(translations: List<*>?, phraseId: String?): String {
        if (translations == null || phraseId == null) return ""
        for (item in translations) {
            val phrase = phraseOf(item) ?: continue
            if (phrase.first == phraseId) return phrase.second ?: ""
        }
        return ""
    }

    /** Like fetchPhraseAgainstID, with non-breaking spaces made plain and the ends trimmed. */
    fun fetchPhraseAgainstIDNonSpace(translations: List<*>?, phraseId: String?): String =
        fetchPhraseAgainstID(translations, phraseId).replace('\u00A0', ' ').trim()

    /**
     * The translation of a key such as "passport" or "document_two"; without one, the key itself
     * made readable ("driving_license" -> "Driving License").
     */
    fun getTranslationFromText(text: String?, translations: List<*>?): String {
        if (text.isNullOrEmpty()) return ""
        translations?.forEach { item ->
            val phrase = phraseOf(item) ?: return@forEach
            if (phrase.third != null && phrase.third.equals(text, ignoreCase = true) && !phrase.second.isNullOrEmpty()) {
                return phrase.second!!
            }
        }
        return removeUnderscoresAndCapitalize(text)
    }

    fun removeUnderscoresAndCapitalize(text: String): String =
        text.split('_').filter { it.isNotEmpty() }.joinToString(" ") { word ->
            word.lowercase(Locale.getDefault()).replaceFirstChar { it.titlecase(Locale.getDefault()) }
        }

    /** Every phrase as id -> text, for the NFC screen, which runs in its own activity. */
    fun nfcPhrases(viewModel: MainViewModel, isUsa: Boolean): HashMap<String, String> {
        val phrases = HashMap<String, String>()
        viewModel.phraseList.forEach { item ->
            val phrase = phraseOf(item) ?: return@forEach
            if (phrase.first != null) phrases[phrase.first!!] = phrase.second ?: ""
        }
        phrases["is_usa"] = if (isUsa) "1" else "0"
        return phrases
    }

    /** Settings flag 90744 with the Arabic language selects the fixed Arabic alignment message. */
    fun is90744SettingWithArabicLanguage(viewModel: MainViewModel): Boolean =
        viewModel.verificationData.data?.settings?.contains("90744") == true &&
            DataClass.language.equals("ar", ignoreCase = true)

    // ---- pending steps and service rules ----

    /** pending_steps arrives as a raw object (a map) or an empty array; only an object holds steps. */
    fun checkIsObject(pendingSteps: Any?): PendingSteps? = when (pendingSteps) {
        is PendingSteps -> pendingSteps
        is Map<*, *> -> try {
            val gson = Gson()
            gson.fromJson(gson.toJsonTree(pendingSteps), PendingSteps::class.java)
        } catch (e: Exception) {
            printLog(TAG, "pending steps: ${e.message}")
            null
        }
        else -> null
    }

    fun checkOptionObject(option: Any): Option? = when (option) {
        is Option -> option
        is Map<*, *> -> try {
            val gson = Gson()
            gson.fromJson(gson.toJsonTree(option), Option::class.java)
        } catch (e: Exception) {
            null
        }
        else -> null
    }

    /** The services still to do, in the order of the step views. */
    fun getPendingServicesFromPendingSteps(pendingSteps: PendingSteps): List<String> {
        val services = ArrayList<String>()
        if (pendingSteps.faceView != null) services.add("face")
        if (pendingSteps.documentView != null) services.add("document")
        if (pendingSteps.documentTwoView != null) services.add("document_two")
        if (pendingSteps.addressView != null) services.add("address")
        if (pendingSteps.consentView != null) services.add("consent")
        if (pendingSteps.phoneView != null) services.add("phone")
        if (pendingSteps.emailView != null) services.add("email_verify")
        if (pendingSteps.hasBG) services.add("background_checks")
        if (pendingSteps.hasAMl) services.add("aml_for_businesses")
        if (pendingSteps.kybView != null) services.add("kyb")
        if (pendingSteps.questionnaireView != null) services.add("questionnaire")
        if (pendingSteps.ekycView != null) services.add("ekyc_view")
        return services
    }

    /** The services named in [precedence] come first, in that order; the rest keep their order. */
    fun sortArrayWithPrecedence(array: ArrayList<String>, precedence: ArrayList<String>): ArrayList<String> {
        val sorted = ArrayList<String>()
        precedence.forEach { if (array.contains(it) && !sorted.contains(it)) sorted.add(it) }
        array.forEach { if (!sorted.contains(it)) sorted.add(it) }
        return sorted
    }

    /** The capture settings (allowOnline, allowOffline, verificationMode) of one service's step. */
    private fun stepSettings(pendingSteps: Any?, service: String): Triple<String?, String?, String?>? {
        val steps = checkIsObject(pendingSteps) ?: return null
        return when (service) {
            "face" -> steps.faceView?.let { Triple(it.allowOnline, it.allowOffline, it.verificationMode) }
            "document" -> steps.documentView?.let { Triple(it.allowOnline, it.allowOffline, it.verificationMode) }
            "document_two" -> steps.documentTwoView?.let { Triple(it.allowOnline, it.allowOffline, it.verificationMode) }
            "address" -> steps.addressView?.let { Triple(it.allowOnline, it.allowOffline, it.verificationMode) }
            "consent" -> steps.consentView?.let { Triple(it.allowOnline, it.allowOffline, it.verificationMode) }
            else -> null
        }
    }

    /**
     * "1" when the service allows live capture ([serviceLevel] true: allow_online) or upload
     * ([serviceLevel] false: allow_offline), else "0". The step's own setting wins over the
     * request's.
     */
    fun getServiceLevelStatus(
        serviceLevel: Boolean,
        pendingSteps: Any?,
        currentService: String,
        verificationRequest: Request
    ): String {
        val step = stepSettings(pendingSteps, currentService)
        val value = if (serviceLevel) {
            step?.first ?: verificationRequest.allowOnline
        } else {
            step?.second ?: verificationRequest.allowOffline
        }
        return if (value == "1" || value.equals("true", ignoreCase = true)) "1" else "0"
    }

    /** "any", "image_only" or "video_only": the step's verification mode, else the request's. */
    fun getServiceLevelModeStatus(pendingSteps: Any?, currentService: String, verificationRequest: Request): String {
        val mode = stepSettings(pendingSteps, currentService)?.third?.takeIf { it.isNotEmpty() }
            ?: verificationRequest.verificationMode?.takeIf { it.isNotEmpty() }
        return mode?.lowercase(Locale.getDefault()) ?: "any"
    }

    private fun supportedTypesOf(pendingSteps: PendingSteps, service: String): List<String>? = when (service) {
        "document" -> pendingSteps.documentView?.supportedTypes
        "document_two" -> pendingSteps.documentTwoView?.supportedTypes
        "address" -> pendingSteps.addressView?.supportedTypes
        else -> null
    }

    /** The one type a service allows, else the service's own name. */
    fun getSelectedType(pendingSteps: PendingSteps, currentService: String): String {
        val types = supportedTypesOf(pendingSteps, currentService)
        return if (types != null && types.size == 1) types[0] else currentService
    }

    fun getSupportedTypes(
        context: Context,
        verificationId: String,
        pendingSteps: PendingSteps,
        currentService: String
    ): ArrayList<String>? {
        val types = supportedTypesOf(pendingSteps, currentService) ?: return ArrayList()
        printLog(TAG, "supported types for $verificationId: $types")
        return ArrayList(types)
    }

    private fun typeIcon(type: String): Int = when (type) {
        "passport" -> R.drawable.upload_passport_icon
        "id_card" -> R.drawable.upload_idcard_front
        "driving_license" -> R.drawable.upload_driving_front_icon
        "credit_or_debit_card" -> R.drawable.upload_credit_card_front_icon
        else -> R.drawable.upload_address_front_icon
    }

    /** One row per type, plus the two spacer rows that SupportedTypesAdapter keeps at the end. */
    fun getIconTextViewFromValue(types: List<String>, translations: ArrayList<Any>): List<IconTextModel> {
        val front = fetchPhraseAgainstID(translations, "1110")
        val back = front + " / " + fetchPhraseAgainstID(translations, "1111")
        val rows = ArrayList<IconTextModel>()
        types.forEach { type ->
            rows.add(IconTextModel(typeIcon(type), getTranslationFromText(type, translations), type, front, back))
        }
        repeat(2) { rows.add(IconTextModel(0, "", null, "", "")) }
        return rows
    }

    fun getCountryNameByIso(iso: String?, allowedCountries: List<AllowedCountry>): String? =
        allowedCountries.firstOrNull { it.iso.equals(iso, ignoreCase = true) }?.nicename

    /**
     * Whether [type] needs its back side in country [countryIso]. The request's
     * sdk_backside_config lists, per country (or under "all"), the types with a back side; without
     * a config every type but the passport has one.
     */
    fun isTypeAllowed(viewModel: MainViewModel, countryIso: String, type: String): Boolean {
        val config = viewModel.verificationRequest.sdk_backside_config
            ?: return type != "passport"
        return try {
            val json = JSONObject(Gson().toJson(config))
            listOf(countryIso.lowercase(Locale.getDefault()), "all").any { key ->
                val types = json.optJSONArray(key) ?: return@any false
                (0 until types.length()).any { types.optString(it) == type }
            }
        } catch (e: Exception) {
            printLog(TAG, "backside config: ${e.message}")
            type != "passport"
        }
    }

    /**
     * Fills viewModel.serviceParams (type -> back side needed) for the current document service,
     * off the main thread, then calls [onDone].
     */
    fun checkBackSideProofs(
        activity: FragmentActivity,
        pendingSteps: PendingSteps,
        viewModel: MainViewModel,
        scope: LifecycleCoroutineScope,
        onDone: () -> Unit
    ) {
        val service = viewModel.currentServiceLiveData.value.toString()
        val types = ArrayList(supportedTypesOf(pendingSteps, service) ?: emptyList())
        val noConfig = viewModel.verificationRequest.sdk_backside_config == null
        scope.launch(Dispatchers.IO) {
            backSideProofLocalFileTask(types, viewModel, { onDone() }, noConfig)
        }
    }

    /** Local (on-device) face verification replaces the server calls. */
    fun checkLocalVerificationEnable(viewModel: MainViewModel): Boolean = DataClass.enableLocalFaceVerification

    /** The test-ID button is offered only when the request enables realistic verification data. */
    fun setTestIdEnable(viewModel: MainViewModel, enable: Boolean) {
        viewModel.currentServiceDoneLiveData.postValue(
            enable && viewModel.verificationRequest.enable_realistic_verification_data == "1"
        )
    }

    /** Heading of a capture screen: the side phrase, with the country flag and type beside it. */
    fun setHeadingForDocumentSide(
        side: String,
        viewModel: MainViewModel,
        tvModel: TextView,
        tvFlag: TextView? = null,
        tvType: TextView? = null
    ) {
        val translations = viewModel.phraseList
        val passport = viewModel.currentServiceName == "passport"
        val phraseId = when {
            passport && side == "FRONT_SIDE" -> "3461"
            passport -> "3568"
            side == "BACK_SIDE" -> "1111"
            else -> "1110"
        }
        tvModel.text = fetchPhraseAgainstID(translations, phraseId)
        tvFlag?.text = CountryFlags.getFlag(viewModel.verificationId)
        tvType?.text = getTranslationFromText(viewModel.currentServiceName, translations)
    }

    fun eventSender(key: String, screenName: String, jsId: String?) {
        val payload = JSONObject().put("event", key).put("screen", screenName).put("js_id", jsId ?: "")
        SocketIOManager.sendEvent(key, payload.toString())
    }

    /**
     * Keeps a log entry for the local-verification flow in viewModel.serviceList, whose JSON
     * entries SendOnDeviceLogsJob sends with the local model logs.
     */
    fun preserveOnDeviceLogs(viewModel: MainViewModel, message: String) {
        if (checkLocalVerificationEnable(viewModel)) {
            viewModel.serviceList.add(JSONObject().put("message", message).put("time", System.currentTimeMillis()))
        }
    }

    /** Keeps each entry of [logs]: JSON objects as they are, anything else as a message. */
    fun preserveOnDeviceLogs(viewModel: MainViewModel, logs: JSONArray) {
        for (i in 0 until logs.length()) {
            val entry = logs.opt(i)
            if (entry is JSONObject) {
                if (checkLocalVerificationEnable(viewModel)) viewModel.serviceList.add(entry)
            } else {
                preserveOnDeviceLogs(viewModel, entry.toString())
            }
        }
    }

    // ---- payload encryption ----

    private fun rsaCipher(rsaPublicKey: String): Cipher {
        val pem = rsaPublicKey.replace(Regex("-----[A-Z ]+-----"), "").replace(Regex("\\s"), "")
        val key = KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(Base64.decode(pem, Base64.DEFAULT)))
        val cipher = Cipher.getInstance("RSA/ECB/OAEPPadding")
        cipher.init(
            Cipher.ENCRYPT_MODE, key,
            OAEPParameterSpec("SHA-256", "MGF1", MGF1ParameterSpec.SHA256, PSource.PSpecified.DEFAULT)
        )
        return cipher
    }

    /**
     * Hybrid encryption with the server's RSA public key: a fresh AES-256 key encrypts the payload
     * (AES/GCM, 128-bit tag), and RSA-OAEP (SHA-256) encrypts that key. All values are base64.
     * Null when there is no key or encryption fails, so callers send the plain payload.
     */
    private fun encryptPayload(payload: String, rsaPublicKey: String?): JSONObject? {
        if (rsaPublicKey.isNullOrBlank()) return null
        return try {
            val aesKey = KeyGenerator.getInstance("AES").apply { init(256) }.generateKey()
            val iv = ByteArray(12).also { SecureRandom().nextBytes(it) }
            val aes = Cipher.getInstance("AES/GCM/NoPadding")
            aes.init(Cipher.ENCRYPT_MODE, aesKey, GCMParameterSpec(128, iv))
            val data = aes.doFinal(payload.toByteArray(Charsets.UTF_8))
            JSONObject()
                .put("encrypted_key", Base64.encodeToString(rsaCipher(rsaPublicKey).doFinal(aesKey.encoded), Base64.NO_WRAP))
                .put("iv", Base64.encodeToString(iv, Base64.NO_WRAP))
                .put("data", Base64.encodeToString(data, Base64.NO_WRAP))
        } catch (e: Exception) {
            sendExceptionToSentry(e)
            printLog(TAG, "encryption failed: ${e.message}")
            null
        }
    }

    fun encryptData(encryptedId: String, payload: String, rsaPublicKey: String?): JSONObject? =
        encryptPayload(payload, rsaPublicKey)?.put("request_id", encryptedId)

    fun encryptDataOCR(requestId: String, payload: String, rsaPublicKey: String?): JsonObject? =
        encryptData(requestId, payload, rsaPublicKey)?.let { jsonToGson(it) }

    fun encryptLocalModelData(payload: String, rsaPublicKey: String?): JsonObject? =
        encryptPayload(payload, rsaPublicKey)?.let { jsonToGson(it) }

    fun sha256(text: String): String =
        MessageDigest.getInstance("SHA-256").digest(text.toByteArray(Charsets.UTF_8)).joinToString("") { "%02x".format(it) }

    // ---- ids and JSON ----

    /** The source of an eKYC proof: the request it belongs to. */
    fun eKycSourceRequestID(requestId: String?): String = requestId ?: ""

    /** The id is the last path segment of the verification URL. */
    fun extractEncryptedID(encryptedID: EncryptedID): String =
        encryptedID.verificationUrl?.trimEnd('/')?.substringAfterLast('/') ?: ""

    fun jsonToGson(json: JSONObject): JsonObject = JsonParser.parseString(json.toString()).asJsonObject

    fun jsonToHashMap(json: String): HashMap<String, Any> {
        val map = HashMap<String, Any>()
        try {
            val obj = JSONObject(json)
            obj.keys().forEach { key -> map[key] = obj.get(key) }
        } catch (e: Exception) {
            map["message"] = json
        }
        return map
    }

    /** jsonToHashMap, plus "fast_id_used" when the merchant asked for fast ID ([fastId] not null). */
    fun jsonToHashMapDemo(json: String, fastId: Boolean?): HashMap<String, Any> {
        val map = jsonToHashMap(json)
        if (fastId != null) map["fast_id_used"] = fastId
        return map
    }

    fun hashMapToJson(map: HashMap<String, String>): JSONObject = JSONObject(map)

    fun keyExistAndNotEmpty(json: JSONObject, key: String): Boolean =
        json.has(key) && !json.isNull(key) && json.optString(key).isNotEmpty()

    fun keyExistAndNotFalse(json: JSONObject, key: String): Boolean =
        json.has(key) && !json.isNull(key) && !json.optString(key).equals("false", ignoreCase = true)

    fun isValidEmail(email: String): Boolean = email.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(email).matches()

    fun isNullOrEmpty(text: String?): Boolean = text == null || text.trim().isEmpty()

    // ---- masks ----

    /** "john.doe@mail.com" -> "j******e@mail.com": the name keeps its first and last letter. */
    fun maskEmail(email: String): String {
        val at = email.indexOf('@')
        if (at <= 0) return maskMiddleChars(email)
        val name = email.substring(0, at)
        val masked = if (name.length <= 2) "*".repeat(name.length) else name.first() + "*".repeat(name.length - 2) + name.last()
        return masked + email.substring(at)
    }

    /** "+15551234567" -> "+15*******67": all but the first three and last two characters. */
    fun maskMiddleChars(text: String): String {
        if (text.length <= 5) return "*".repeat(text.length)
        return text.take(3) + "*".repeat(text.length - 5) + text.takeLast(2)
    }

    // ---- proofs, SDK identity ----

    /** Data-URI prefix of a proof: camera captures are JPEG images, recordings MP4 videos. */
    fun getFilePrefix(source: String): String {
        val name = source.lowercase(Locale.getDefault())
        return when {
            name == "capture" -> "data:image/jpeg;base64,"
            name == "record" -> "data:video/mp4;base64,"
            name.endsWith(".png") -> "data:image/png;base64,"
            name.endsWith(".pdf") -> "data:application/pdf;base64,"
            name.endsWith(".mp4") || name.endsWith(".mov") -> "data:video/mp4;base64,"
            else -> "data:image/jpeg;base64,"
        }
    }

    fun initiatedSdkType(): String = "android"

    fun initiatedSdkVersion(): String = com.sp.shuftipro_sdk.api.VERSION

    // ---- dates ----

    private fun twoDigits(value: String) = value.trim().padStart(2, '0')

    /** "2024-03-05" -> "05-03-2024". */
    fun formatDate(date: String): String {
        val parts = date.take(10).split("-")
        return if (parts.size == 3) "${twoDigits(parts[2])}-${twoDigits(parts[1])}-${parts[0]}" else date
    }

    /** "2024-03" -> "03-2024". */
    fun formatMonth(date: String): String {
        val parts = date.split("-")
        return if (parts.size >= 2) "${twoDigits(parts[1])}-${parts[0]}" else date
    }

    /** "5-3-2024" (day-month-year from a picker) -> "05-03-2024". */
    fun formatDateForPicker(date: String): String {
        val parts = date.split("-")
        return if (parts.size == 3) "${twoDigits(parts[0])}-${twoDigits(parts[1])}-${parts[2]}" else date
    }

    /** "1-3-2024" -> "03-2024". */
    fun formatMonthForPicker(date: String): String {
        val parts = date.split("-")
        return if (parts.size == 3) "${twoDigits(parts[1])}-${parts[2]}" else date
    }

    /** A date picker opened on today; [onDateSelected] gets year, zero-based month and day. */
    fun showDatePicker(activity: Activity, onDateSelected: (Int, Int, Int) -> Unit) {
        val today = Calendar.getInstance()
        DatePickerDialog(
            activity,
            { _, year, month, day -> onDateSelected(year, month, day) },
            today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)
        ).show()
    }

    // ---- network ----

    fun isNetworkAvailable(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    fun checkInternetConnection(context: Context): Boolean = isNetworkAvailable(context)

    /** Whether the API host (DataClass.base_url) answers a TCP connect within 1.5 s. */
    fun doesNetworkHasInternet(): Boolean = try {
        val uri = URI(DataClass.base_url)
        val port = if (uri.port != -1) uri.port else if (uri.scheme == "http") 80 else 443
        Socket().use { it.connect(InetSocketAddress(uri.host, port), 1500) }
        true
    } catch (e: Exception) {
        false
    }

    fun isClassAvailable(className: String): Boolean = try {
        Class.forName(className)
        true
    } catch (e: ClassNotFoundException) {
        false
    }

    fun isFileAvailable(file: File): Boolean = file.exists() && file.length() > 0

    // ---- bitmaps ----

    fun base64ToBitmap(base64: String): Bitmap? = try {
        val bytes = Base64.decode(base64.substringAfter("base64,"), Base64.DEFAULT)
        BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    } catch (e: Exception) {
        null
    }

    fun bitmapToBase64(bitmap: Bitmap?): String {
        if (bitmap == null) return ""
        val out = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP)
    }

    /** Scales down to fit [maxWidth] x [maxHeight], keeping the aspect ratio; never scales up. */
    fun resizeBitmap(bitmap: Bitmap, maxWidth: Int, maxHeight: Int): Bitmap {
        val ratio = minOf(maxWidth.toFloat() / bitmap.width, maxHeight.toFloat() / bitmap.height)
        if (ratio >= 1f) return bitmap
        return Bitmap.createScaledBitmap(bitmap, (bitmap.width * ratio).toInt(), (bitmap.height * ratio).toInt(), true)
    }

    fun getBitmapFromImageView(imageView: ImageView): Bitmap? = (imageView.drawable as? BitmapDrawable)?.bitmap

    /** Loads [url] off the main thread into both image views. */
    fun loadImageFromUrl(imageView: ImageView?, url: String?, imageViewTemp: ImageView) {
        if (url.isNullOrEmpty()) return
        CoroutineScope(Dispatchers.IO).launch { loadImageFromUrlTask(url, imageView, imageViewTemp) }
    }

    fun brandFooterBitmap(imageView: ImageView, bitmap: Bitmap) {
        imageView.setImageBitmap(bitmap)
        imageView.visibility = View.VISIBLE
    }

    fun blur(context: Context, bitmap: Bitmap, radius: Float): Bitmap = blurBitmapTask(context, bitmap, radius)

    /** Covers [viewGroup] with a blurred picture of itself. */
    fun blurViewGroup(viewGroup: ViewGroup, context: Context, radius: Float) {
        if (viewGroup.width == 0 || viewGroup.height == 0) return
        val bitmap = Bitmap.createBitmap(viewGroup.width, viewGroup.height, Bitmap.Config.ARGB_8888)
        viewGroup.draw(Canvas(bitmap))
        CoroutineScope(Dispatchers.Main).launch { addBlurOverlay(context, bitmap, radius, viewGroup) }
    }

    fun removeBlurViewGroup(viewGroup: ViewGroup) {
        viewGroup.findViewWithTag<View>("BLURRED_OVERLAY")?.let { viewGroup.removeView(it) }
    }

    /** Blurs [viewGroup] while the KYB loader shows (before API 31; later ones use a RenderEffect). */
    fun setBlurringView(activity: FragmentActivity, viewGroup: ViewGroup, viewModel: MainViewModel) {
        val callback = SetBlurringViewCallback(viewGroup)
        viewModel.kybLiveData.observe(activity, Observer<Boolean> { callback(it) })
    }

    fun renderSvgInWebView(svg: String, webView: WebView) {
        val html = "<html><body style=\"margin:0;background:transparent\">$svg</body></html>"
        webView.setBackgroundColor(0)
        webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)
    }

    fun renderSvgInCenterOfWebView(svg: String, webView: WebView) {
        val html = "<html><body style=\"margin:0;height:100%;display:flex;align-items:center;" +
            "justify-content:center;background:transparent\">$svg</body></html>"
        webView.setBackgroundColor(0)
        webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)
    }

    // ---- views and windows ----

    /** Hides (or shows again) the icons beside the text, keeping their room. */
    fun showHideDrawables(textView: TextView, shouldHide: Boolean) {
        textView.compoundDrawablesRelative.forEach { it?.alpha = if (shouldHide) 0 else 255 }
    }

    /** A primary button look when [enabled], a greyed one otherwise. */
    fun setBackgroundGradient(enabled: Boolean, view: View, context: Context) {
        val fill = if (enabled) AppColors.primaryBtnBackGroundColor else AppColors.grayBorderColor
        val stroke = if (enabled) AppColors.primaryBtnBorderColor else AppColors.grayBorderColor
        view.background = GradientDrawable().apply {
            setColor(fill)
            setStroke(getDp(1), stroke)
            cornerRadius = getDp(8).toFloat()
        }
        view.alpha = if (enabled) 1f else 0.6f
    }

    fun setBackgroundViewGradient(enabled: Boolean, view: View, context: Context) {
        view.background = GradientDrawable().apply {
            setColor(AppColors.cardBackgroundColor)
            setStroke(getDp(1), if (enabled) AppColors.themeColor else AppColors.grayBorderColor)
            cornerRadius = getDp(8).toFloat()
        }
    }

    fun setTextSize(textView: TextView, style: String) {
        textView.setTypeface(null, if (style == "Bold") Typeface.BOLD else Typeface.NORMAL)
    }

    fun setStatusBarColor(color: Int, window: Window, root: View? = null) {
        @Suppress("DEPRECATION")
        window.statusBarColor = color
        root?.setBackgroundColor(color)
    }

    fun setNavBarColor(color: Int, window: Window, root: View? = null) {
        @Suppress("DEPRECATION")
        window.navigationBarColor = color
    }

    fun setSystemBarIconsDark(dark: Boolean, window: Window) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val controller = window.insetsController ?: return
            SystemBarsHelper.setLightStatusBars(controller, if (dark) WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS else 0)
            SystemBarsHelper.setLightNavigationBars(controller, if (dark) WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS else 0)
        }
    }

    fun getDp(value: Int): Int =
        (value * android.content.res.Resources.getSystem().displayMetrics.density).toInt()

    fun getWindowHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

    fun hideKeyboard(activity: Activity, view: View?) {
        val target = view ?: activity.currentFocus ?: return
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(target.windowToken, 0)
    }

    fun showKeyboard(activity: Activity, view: View) = requestFocusAndShowKeyboard(activity, view)

    @JvmStatic
    fun requestFocusAndShowKeyboard(context: Context, view: View) {
        view.requestFocus()
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    fun hideKeyboardOnActionEnterEvent(activity: Activity, editText: EditText) {
        editText.setOnEditorActionListener { view, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_GO) {
                hideKeyboard(activity, view)
                true
            } else false
        }
    }

    // ---- dialogs ----

    @JvmStatic
    fun cancelDialogOnClick(dialog: Dialog, view: View) = dialog.cancel()

    @JvmStatic
    fun dismissAndAcceptOnClick(dialog: Dialog, onAccept: () -> Unit, view: View) {
        dialog.dismiss()
        onAccept()
    }

    @JvmStatic
    fun dismissAndCrossOnClick(dialog: Dialog, onCross: () -> Unit, view: View) {
        dialog.dismiss()
        onCross()
    }

    @JvmStatic
    fun dismissAndRejectOnClick(dialog: Dialog, onReject: () -> Unit, view: View) {
        dialog.dismiss()
        onReject()
    }

    /**
     * The blocking no-internet dialog: "try again" runs [onRetry] (the dialog stays until the
     * caller dismisses it), "exit" dismisses it and runs [onExit].
     */
    fun showNoInternetDialog(
        translations: ArrayList<Any>,
        activity: Activity,
        onRetry: () -> Unit,
        onExit: () -> Unit
    ): Dialog {
        val dialog = Dialog(activity)
        val binding = DialogboxSpCoreBinding.inflate(LayoutInflater.from(activity))
        binding.setColors(AppColors)
        binding.titleText.text = activity.getString(R.string.network_error)
        binding.bodyText.visibility = View.GONE
        binding.cancelButton.visibility = View.GONE
        binding.primaryButton.text = activity.getString(R.string.sp_try_again)
        binding.primaryButton.setSafeOnClickListener(onSafeClick = NoInternetRetryClick(onRetry))
        binding.secondaryButton.text = activity.getString(R.string.sp_exit)
        binding.secondaryButton.setSafeOnClickListener(onSafeClick = NoInternetDismissClick(dialog, onExit))
        dialog.setContentView(binding.root)
        dialog.setCancelable(false)
        dialog.setOnDismissListener(DialogDismissListener())
        DialogManager.dialogRefs?.add(WeakReference(dialog))
        dialog.show()
        return dialog
    }

    /**
     * Blocks the flow while the device is in landscape: [dialog] shows the portrait-only notice
     * until the activity dismisses it on the way back to portrait.
     */
    fun showOrientationDialog(dialog: Dialog, translations: ArrayList<Any>, activity: Activity) {
        if (dialog.isShowing) return
        val binding = SpOrientationDialogBinding.inflate(LayoutInflater.from(activity))
        binding.setAppColors(AppColors)
        binding.title.text = "Portrait mode only"
        binding.message.text = "Please turn your device to portrait to continue the verification."
        dialog.setContentView(binding.root)
        dialog.setCancelable(false)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
    }

    /** The SDK's logo in the footer. */
    fun footerBitMap(imageView: ImageView) {
        imageView.setImageResource(R.drawable.sp_ic_logo)
    }

    /** A closed dialog leaves DialogManager's list of open dialogs. */
    @JvmStatic
    fun onDismissAllDialogs(dialog: DialogInterface) {
        DialogManager.dialogRefs?.removeAll { it.get() == null || it.get() === dialog }
    }

    @JvmStatic
    fun onCancelAllDialogs(dialog: DialogInterface) = onDismissAllDialogs(dialog)

    /** Collects what identifies the device and sends it to the log socket. */
    fun sendDeviceFingerPrintLog(activity: Activity) {
        val info = JSONObject()
            .put("manufacturer", Build.MANUFACTURER)
            .put("model", Build.MODEL)
            .put("os_version", Build.VERSION.RELEASE)
            .put("sdk_int", Build.VERSION.SDK_INT)
            .put("display", DisplayUtils.displayDetail(activity))
            .put("language", Locale.getDefault().toLanguageTag())
        SocketIOManager.sendLog("SPMOB30", info.toString())
    }
}
