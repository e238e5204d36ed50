/*
 * Hosts a web-based risk assessment flow in a WebView and turns its page events into updates on
 * the shared MainViewModel. onCreateView configures the WebView, installs the navigation client,
 * chrome client and a JavaScript bridge, then loads DataClass.riskAssessmentVerificationUrl only
 * if it is an HTTPS URL with a host. Each page start arms a 30 second loading timeout that
 * onPageFinished, main-frame errors and SSL errors cancel, while a page start on the request
 * redirect URL instead asks the view model for the final result. After each load an injected
 * script forwards window message events to the bridge, which moves them to the main thread and
 * marks the verification complete on an accepted or declined status. Camera permission and file
 * chooser requests from the page go through activity result launchers and are answered when the
 * results arrive.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.PermissionRequest
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import com.sp.shuftipro_sdk.R
import com.sp.shuftipro_sdk.base.BaseFragment
import com.sp.shuftipro_sdk.databinding.FragmentRiskAssessmentBinding
import com.sp.shuftipro_sdk.models.DataClass
import com.sp.shuftipro_sdk.utilities.SPUtils.printLog
import com.sp.shuftipro_sdk.viewModels.MainViewModel

import java.util.Locale

import org.json.JSONObject

class RiskAssessmentFragment : BaseFragment() {

    override fun getScreenName(): String = this::class.java.simpleName

    private val mainViewModel: MainViewModel by lazy { ViewModelProvider(requireActivity()).get(MainViewModel::class.java) }

    private lateinit var binding: FragmentRiskAssessmentBinding

    /**
     * Reset on every page start that is not the redirect URL and set when a page finishes;
     * onLoadingTimeout reads it to decide whether the load stalled.
     */
    private var pageFinished = false
    /**
     * Main-thread handler shared by the loading timeout and by the bridge, whose JavaScript
     * interface calls arrive off the main thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * At most one timeout is pending; every path that cancels it also sets this to null.
     */
    private var loadingTimeoutTask: Runnable? = null

    /**
     * Set only by SetupMessageListener; once true, back presses are consumed without effect.
     */
    private var verificationCompleted = false

    /**
     * Callback of the open file chooser; the code answers it once, with null when nothing was
     * picked, before clearing it.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null

    /**
     * Created once per fragment instance in onCreateView, so it survives view recreation.
     */
    private var messageListener: WebViewMessageListener? = null
    /**
     * WebView camera request waiting on the runtime permission dialog; a newer request replaces
     * it.
     */
    private var permissionRequest: PermissionRequest? = null


    companion object {
        private const val TAG = "RiskAssessmentFragment"

        /**
         * 30000 ms, so a page still loading after 30 seconds stops showing progress.
         */
        private const val LOADING_TIMEOUT_MS = 30000L

        // SECURITY: Allowed domains for navigation
        private val ALLOWED_HOSTS = listOf(
            "verify.example",
            "api.verify.example",
            "backoffice.verify.example",
            "widget.verify.example"
        )
    }

    // File chooser launcher
    private val fileChooserLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
            result ->  handleFileChooserResult(result)
    }

    // Camera permission launcher
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) {
        isGranted ->
        handleCameraPermission(isGranted)
    }

    // Back press callback
    private val backPressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Back is always consumed: before completion it posts true to questionnaireLiveData,
            // afterwards the press does nothing.
            if (!verificationCompleted) {
                mainViewModel.questionnaireLiveData.postValue(true)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A new binding is made for each view because onDestroyView destroys the WebView it holds;
        // reusing the old binding would hand back a destroyed WebView.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_risk_assessment, null, false)
        mainViewModel.loadingMessageLiveData.value = "SHOW_PLEASE_WAIT_LOADING"
        mainViewModel.setUploadProgress(true)
        mainViewModel.hideLoader()


        WebView.setWebContentsDebuggingEnabled(false)

        // SECURITY: Configure WebView settings
        binding.webView.settings.apply {
            // JavaScript must stay enabled for the injected message script and the AndroidBridge
            // calls to run.
            javaScriptEnabled = true
            domStorageEnabled = true
            mediaPlaybackRequiresUserGesture = false

            // SECURITY: Security settings
            mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
            javaScriptCanOpenWindowsAutomatically = false
            allowFileAccess = false
            allowContentAccess = true
            setGeolocationEnabled(false)
            databaseEnabled = false // Using DOM storage instead

            // SECURITY: Disable unsafe setttings
            @Suppress("DEPRECATION")
            setAllowUniversalAccessFromFileURLs(false)
            @Suppress("DEPRECATION")
            setAllowFileAccessFromFileURLs(false)

            // SECURITY: Disable password saving
            savePassword = false
            saveFormData = false

            // SECURITY: Disable cache
            cacheMode = WebSettings.LOAD_NO_CACHE

            // SECURITY: Safe browsing (API 26+)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                WebSettingsHelper.enableSafeBrowsing(this)
            }

            // User agent
            userAgentString = "$userAgentString Chrome/115.0.0.0 Safari/537.36"


            @Suppress("DEPRECATION")
            setRenderPriority(WebSettings.RenderPriority.HIGH)
        }

        // Rendering settings
        binding.webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)

        // Removes interface names that some older platform WebView versions registered by
        // themselves; the AndroidBridge name added below must match the one the injected script
        // checks for.
        binding.webView.removeJavascriptInterface("searchBoxJavaBridge_")
        binding.webView.removeJavascriptInterface("accessibility")
        binding.webView.removeJavascriptInterface("accessibilityTraversal")

        // SECURITY: Add JavaScript interface (bridge for postMessage)

        binding.webView.addJavascriptInterface(WebViewJavaScriptBridge(), "AndroidBridge")


        // SECURITY: Set WebView clients
        binding.webView.webViewClient = SetupWebViewClient()
        binding.webView.webChromeClient = SetupWebChromeClient()


        // SECURITY: Setup message listener
        if (messageListener == null) {
            messageListener = SetupMessageListener()
        }


        // SECURITY: Validate URL before loading
        val url = DataClass.riskAssessmentVerificationUrl

        // This check covers scheme and host only; the host list applies to navigations the page
        // starts, which reach shouldOverrideUrlLoading. On failure nothing is loaded and the
        // progress indicator is hidden.
        if (isSecureUrl(url)) {
            binding.webView.loadUrl(url)
        }
        else {

            printLog(TAG, "Security: Invalid or insecure URL")
            mainViewModel.setUploadProgress(false) }


        // Register back press callback
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressCallback)


        return binding.root
    }

    /**
     * Cleanup order: cancel the timeout so it cannot fire on a dead view, answer any open chooser
     * with null, drop the pending camera request, then stop and destroy the WebView, swapping in a
     * plain WebViewClient so later callbacks do not reach this fragment.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        // Remove timeout callback
        loadingTimeoutTask?.let { handler.removeCallbacks(it) }
        loadingTimeoutTask = null

        // Clear file picker callback
        filePathCallback?.onReceiveValue(null)
        filePathCallback = null

        // Clear permission request
        permissionRequest = null

        // Clean WebView
        try {
            binding.webView.apply {
                stopLoading()
                clearHistory()
                clearCache(true)
                clearFormData()
                webViewClient = WebViewClient()
                webChromeClient = null

                removeAllViews()
                destroy()
            }
        }
        catch (e: Exception)
        { printLog(TAG, "Error destroying WebView: ${e.message}") }
    }

    /**
     * Pause and resume are forwarded so the WebView follows the fragment's lifecycle.
     */
    override fun onPause() {
        super.onPause()
        binding.webView.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.webView.onResume()
    }


    /**
     * Several picks arrive in clipData, which wins over a single data Uri. Example: two files
     * picked give an array of two Uris; RESULT_OK with neither yields null, as does a cancel. The
     * callback is cleared afterwards so it is answered once.
     */
    fun handleFileChooserResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val intent = result.data
            var results: Array<Uri>? = null

            when {
                intent?.clipData != null -> {
                    results = Array(intent.clipData!!.itemCount) { i -> intent.clipData!!.getItemAt(i).uri }
                }

                intent?.data != null -> results = arrayOf(intent.data!!)
            }

            filePathCallback?.onReceiveValue(results)
        } else {
            filePathCallback?.onReceiveValue(null)
        }

        filePathCallback = null
    }

    /**
     * Runs when the permission dialog closes. If the fragment is detached, the stored request is
     * dropped unanswered; otherwise it is granted on the UI thread or denied. The lambda captures
     * the request before finally clears the field, so the delayed grant still reaches it.
     */
    fun handleCameraPermission(isGranted: Boolean) {
        if (!isAdded) {
            permissionRequest = null
            return
        }

        try {
            if (isGranted) {
                permissionRequest?.let { request ->
                    activity?.runOnUiThread {
                        grantCameraPermission(request)
                    }
                }
            }
            else { permissionRequest?.deny() }
        }
        catch (e: Exception)
        { printLog(TAG, "Error handling camera permission: ${e.message}") }
        finally
        { permissionRequest = null }
    }

    private fun grantCameraPermission(request: PermissionRequest) {
        // Only video capture is granted, even if the same request also asked for other resources.
        val requiredResource = arrayOf(PermissionRequest.RESOURCE_VIDEO_CAPTURE)

        request.grant(requiredResource)
    }

    /**
     * SECURITY: Only HTTPS URLs with a host may be loaded
     */
    private fun isSecureUrl(url: String): Boolean {
        if (url.isBlank()) return false

        try {
            val uri = Uri.parse(url)
            if (uri.scheme?.lowercase(Locale.ROOT) == "https") {
                val host = uri.host
                if (host != null && host.isNotBlank()) {
                    return true
                }
            }
        }
        catch (e: Exception)
        { printLog(TAG, "URL validation error: ${e.message}") }

        return false
    }

    /**
     * SECURITY: HTTPS origin whose host is an allowed domain or one of its subdomains
     */
    private fun isAllowedOrigin(url: String): Boolean {
        // A host matches an entry exactly or as a subdomain with the dot required:
        // "a.api.verify.example" matches, "otherverify.example" does not. The scheme must be HTTPS
        // even when the host matches.
        if (url.isBlank()) return false

        try {
            val uri = Uri.parse(url)
            val host = uri.host ?: return false

            if (uri.scheme?.lowercase(Locale.ROOT) != "https") return false

            return ALLOWED_HOSTS.any { allowedHost ->
                host == allowedHost || host.endsWith(".$allowedHost")
            }
        }
        catch (e: Exception)
        { printLog(TAG, "Origin validation error: ${e.message}") }

        return false
    }

    /**
     * Both URLs must be HTTPS with the same host (case-insensitive) and the same path
     */
    private fun isRedirectUrlMatch(currentUrl: String, redirectUrl: String): Boolean {
        if (currentUrl.isBlank() || redirectUrl.isBlank()) return false

        try {
            val current = Uri.parse(currentUrl)
            val redirect = Uri.parse(redirectUrl)

            if (current.scheme?.lowercase(Locale.ROOT) != "https") return false
            if (redirect.scheme?.lowercase(Locale.ROOT) != "https") return false

            val currentHost = current.host?.lowercase(Locale.ROOT) ?: return false
            val redirectHost = redirect.host?.lowercase(Locale.ROOT) ?: return false

            val currentPath = current.path ?: ""
            val redirectPath = redirect.path ?: ""

            return currentHost == redirectHost && currentPath == redirectPath
        }
        catch (e: Exception)
        { printLog(TAG, "Redirect URL comparison error: ${e.message}") }

        return false
    }

    /**
     * Acts only while the page is still loading and the fragment is attached; it clears the same
     * progress and flags as onPageFinished but injects no bridge.
     */
    private fun onLoadingTimeout() {
        if (!pageFinished && isAdded) {
            printLog(TAG, "Loading timeout - hiding loader")
            mainViewModel.setUploadProgress(false)

            mainViewModel.phoneLiveData.value = false
            mainViewModel.emailLiveData.value = false

        }
    }

    /**
     * The script guards itself with a window flag, so repeated injection into one document adds a
     * single listener, while a new document loses the flag and gets a fresh one. Each message's
     * data is serialized with JSON.stringify before reaching AndroidBridge.onPostMessage.
     */
    private fun injectPostMessageBridge(view: WebView?) {
        val js = """
            (function() {
                if (window.postMessageBridgeInjected) return;
                window.postMessageBridgeInjected = true;
                
                window.addEventListener('message', function(event) {
                    try {
                        if (typeof AndroidBridge !== 'undefined') {
                            AndroidBridge.onPostMessage(JSON.stringify(event.data));
                        }
                    } catch(e) {
                        console.error('AndroidBridge error:', e);
                    }
                });
            })();
        """.trimIndent()

        view?.evaluateJavascript(js, {
            printLog(TAG, "PostMessage bridge injected")
        })
    }

    /**
     * WEBVIEW CLIENT
     * ============================================================
     */

    @Suppress("DEPRECATION")
    private inner class SetupWebViewClient : WebViewClient() {

        /**
         * SECURITY: Intercept navigation - only allow verified hosts
         */
        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            val url = request?.url?.toString() ?: return false

            printLog(TAG, "Navigation requested: $url")
            val scheme = request?.url?.scheme?.lowercase()
            // Allow mailto links
            if (scheme == "mailto") {
                try {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                }
                catch (e: Exception)
                { printLog(TAG, "Failed to open mailto: ${e.message}") }
                return true
            }

            // SECURITY: Allow data and blob URLs
            if (url.startsWith("data:") || url.startsWith("blob:")) {
                return false
            }

            // SECURITY: Block non-HTTPS
            if (!url.startsWith("https://")) {
                printLog(TAG, "Security: Blocked non-HTTPS URL")
                return true
            }

            // SECURITY: Validate origin is allowed
            if (!isAllowedOrigin(url)) {
                printLog(TAG, "Security: Blocked untrusted domain")
                return true

            }


            // SECURITY: Let WebView handle allowed URLs
            return false
        }

        /**
         * A page start on the request redirect URL fetches the final result with the auth token
         * and reference and returns early, so no timeout is armed and pageFinished keeps its
         * value. Any other start resets pageFinished and replaces the previous timeout with a new
         * one.
         */
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)

            url?.let { currentUrl ->
                printLog(TAG, "onPageStarted $currentUrl")

                val requestRedirectUrl = DataClass.requestRedirectUrl

                printLog(
                    TAG,
                    "Redirect URL $requestRedirectUrl"
                )

                val isRedirections = isRedirectUrlMatch(currentUrl,requestRedirectUrl)

                if (isRedirections) {
                    printLog(TAG, "Redirect URL matched")
                    mainViewModel.getFinalResult(mainViewModel.authToken, DataClass.reference)


                    return
                }
            }

            pageFinished = false

            // Cancel any existing timeout
            loadingTimeoutTask?.let { handler.removeCallbacks(it) }

            // Start new timeout
            loadingTimeoutTask = Runnable { onLoadingTimeout() }

            handler.postDelayed(loadingTimeoutTask!!,LOADING_TIMEOUT_MS)

        }

        /**
         * The timeout is cancelled so it cannot run after success, and the bridge is injected here
         * because each new document needs its own listener.
         */
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            printLog(TAG, "Page loaded successfully")
            pageFinished = true


            // Remove timeout
            loadingTimeoutTask?.let { handler.removeCallbacks(it) }
            loadingTimeoutTask = null

            mainViewModel.phoneLiveData.value = false
            mainViewModel.emailLiveData.value = false


            // Hide Loader
            mainViewModel.setUploadProgress(false)

            // Inject bridge for postMessage
            injectPostMessageBridge(view)
        }

        /**
         * SECURITY: Handle page load errors
         */
        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            super.onReceivedError(view, request, error)

            printLog(TAG, "Error loading page: ${error?.description}")



            // Only main-frame failures stop the timeout and hide progress; failures of
            // subresources such as images are just logged.
            if (request?.isForMainFrame == true) {
                // Remove timeout
                loadingTimeoutTask?.let { handler.removeCallbacks(it) }
                loadingTimeoutTask = null

                mainViewModel .setUploadProgress(false)
            }
        }

        /**
         * SECURITY: Handle SSL errors (reject all)
         */

        override fun onReceivedSslError(
            view: WebView?,
            handler: SslErrorHandler?,
            error: SslError?
        ) {

            // The parameter named handler shadows the fragment's Handler, so the timeout removal
            // below qualifies it with this@RiskAssessmentFragment; cancel makes the WebView
            // abandon the load.
            printLog("SSL_ERROR" ,"SSL Certificate error: ${error.toString()}")

            // SECURITY: Always reject SSL errors
            // Never call handler?.proceed()
            handler?.cancel()


            // Remove timeout
            loadingTimeoutTask?.let { this@RiskAssessmentFragment.handler.removeCallbacks(it) }
            loadingTimeoutTask = null

            mainViewModel.setUploadProgress(false)

        }

    }

    /**
     * WEB CHROME CLIENT
     * ============================================================
     */

    @Suppress("DEPRECATION")
    private inner class SetupWebChromeClient : WebChromeClient() {

        /**
         * SECURITY: Handle camera permission requests
         */
        override fun onPermissionRequest(request: PermissionRequest?) {
            // Any request that includes video capture counts as a camera request: with the camera
            // permission already held it is granted at once, otherwise it is stored and the system
            // dialog is launched for handleCameraPermission to answer. Requests without video
            // capture are denied.
            request?.let {
                req ->
                val resources = req.resources

                // Only grant camera permission for verification
                if (resources.any {
                    resource ->
                    resource == PermissionRequest.RESOURCE_VIDEO_CAPTURE }) {

                    // Already have permission
                    if (ContextCompat.checkSelfPermission(
                            requireContext(),
                            Manifest.permission.CAMERA
                        )
                        == PackageManager.PERMISSION_GRANTED
                    ) {
                        try
                        { grantCameraPermission(req) }
                        catch (e: Exception)
                        { printLog(TAG, "Error granting permission: ${e.message}") }
                    }
                    else {
                        // Request permission
                        permissionRequest = req
                        permissionLauncher.launch(Manifest.permission.CAMERA)
                    }
                }
                else {
                    // Deny other permission requests
                    try
                    {
                        req.deny()
                    }
                    catch (e: Exception)
                    { printLog(TAG, "Error denying permission: ${e.message}") }
                }
            }
        }

        override fun onPermissionRequestCanceled(request: PermissionRequest?) {
            super.onPermissionRequestCanceled(request)

            // Clears the stored request only if the page canceled that same one, so a newer
            // pending request is kept.
            if (permissionRequest == request) {
                permissionRequest = null
            }
        }

        override fun onShowFileChooser(
            webView: WebView?,
            filePathCallback: ValueCallback<Array<Uri>>?,
            fileChooserParams: FileChooserParams?
        ): Boolean {

            // A chooser still open is answered with null before the new callback is stored, so at
            // most one is pending.
            this@RiskAssessmentFragment.filePathCallback?.onReceiveValue(null)
            this@RiskAssessmentFragment.filePathCallback = filePathCallback

            var intent = fileChooserParams?.createIntent()

            // When the page's parameters give no intent, a picker for openable content of any type
            // is used; multiple selection is enabled either way, and returning true tells the
            // WebView the app will answer the callback.
            if (intent == null) {
                intent = Intent(Intent.ACTION_GET_CONTENT)
                intent.addCategory(Intent.CATEGORY_OPENABLE)
                intent.type = "*/*"
            }

            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)

            fileChooserLauncher.launch(Intent.createChooser(intent, "Select File"))
            return true
        }

        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)

            printLog(TAG, "Loading progress: $newProgress%")
            // Progress is hidden from 80 percent on, so the loader can disappear before
            // onPageFinished fires.
            if (newProgress >= 80) { mainViewModel.setUploadProgress(false) }
        }
    }

    /**
     * JAVASCRIPT BRIDGE (postMessage handler)
     */
    inner class WebViewJavaScriptBridge {

        @JavascriptInterface
        fun onPostMessage(message: String) {
            // JavascriptInterface methods run on a WebView background thread, so parsing happens
            // here and delivery is posted to the main-thread handler. Messages over 10000
            // characters are dropped; data that is not a JSON object, such as a serialized plain
            // string, throws and is only logged. Keys longer than 100 characters are skipped and
            // the rest keep their parsed values.
            try {
                // SECURITY: Limit message size
                if (message.length > 10000) {
                    printLog(TAG, "Security: postMessage too large, ignoring")
                    return
                }

                printLog(TAG, "Received postMessage")

                val jsonObject = JSONObject(message)
                val dataMap = mutableMapOf<String, Any>()

                jsonObject.keys().forEach { key ->
                    if (key.length > 100) {
                        printLog(TAG, "Security: Key too long, skipping")

                        return@forEach
                    }
                    dataMap[key] = jsonObject.get(key)
                }

                handler.post { deliverMessage(dataMap) }
            }
            catch (ex: Exception)
            { printLog(TAG, "Error parsing postMessage: ${ex.message}") }
        }

        private fun deliverMessage(dataMap: MutableMap<String, Any>) {
            // The fragment may be detached between posting and running, so delivery is skipped
            // then. Only the status texts "verification.accepted" and "verification.declined"
            // complete the flow; other messages are logged and ignored.
            if (!isAdded || activity == null) return
            messageListener?.let {
                listener ->
                printLog(TAG, "Message received: $dataMap")
                val m = dataMap["verification_status"]

                val status = m?.toString()
                if (status == "verification.accepted" || status == "verification.declined") {
                    printLog(TAG, "Verification status detected: $status")
                    listener.handleCompletionFromJs()
                }
            }
        }
    }

    /**
     * MESSAGE LISTENER
     * Handles verification status updates from WebView
     */
    inner class SetupMessageListener : WebViewMessageListener {

        /**
         * Marks the flow complete so back presses stop posting to questionnaireLiveData; it always
         * reports true.
         */
        override fun handleCompletionFromJs(): Boolean {
            verificationCompleted = true

            return true
        }

    }

}
