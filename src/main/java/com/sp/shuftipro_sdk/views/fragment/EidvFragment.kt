/*
 * Runs the electronic ID verification step in a WebView and turns its page navigations into
 * changes on the shared MainViewModel. onCreateView shows upload progress, configures the WebView,
 * installs a client, loads the start page built from encryptedId and registers the back-press
 * callback. Page starts drive the flow. The current process URL or the request redirect URL moves
 * on to the next service or fetches the final result. A oneid authorize link is handed to the
 * browser and reported as pending. A different id under the process path restarts the data fetch.
 * Progress is cleared once the start page finishes loading.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.sp.shuftipro_sdk.R
import com.sp.shuftipro_sdk.base.BaseFragment
import com.sp.shuftipro_sdk.databinding.FragmentEidvBinding
import com.sp.shuftipro_sdk.models.DataClass
import com.sp.shuftipro_sdk.utilities.SPUtils
import com.sp.shuftipro_sdk.viewModels.MainViewModel

class EidvFragment : BaseFragment() {
    /**
     * Scoped to the activity, so encryptedId, the service queue and the live data are shared with
     * the other screens.
     */
    private val mainViewModel by lazy {
        ViewModelProvider(requireActivity())[MainViewModel::class.java]
    }

    /**
     * Inflated with no parent on first access, then reused.
     */
    private val binding by lazy {
        DataBindingUtil.inflate<FragmentEidvBinding>(
            layoutInflater, R.layout.fragment_eidv, null, false
        )
    }

    override fun getScreenName(): String = "EidvFragment"
    /**
     * Enabled from creation, so it consumes back presses. Instead of popping the fragment, it
     * posts true to questionnaireLiveData.
     */
    private val backPressCallBack = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            mainViewModel.questionnaireLiveData.postValue(true)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Upload progress is switched on here and off only in onPageFinished, once the start page
        // has loaded.
        mainViewModel.loadingMessageLiveData.value = "SHOW_PLEASE_WAIT_LOADING"
        mainViewModel.setUploadProgress(true)
        mainViewModel.hideLoader()
        binding.webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            mixedContentMode = android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW
            javaScriptCanOpenWindowsAutomatically = false
            allowFileAccess = false
            allowContentAccess = false
            userAgentString = "$userAgentString Chrome/115.0.0.0 Safari/537.36"
        }

        binding.webView.webViewClient = object : WebViewClient() {

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Only the exact start URL ends the progress state. Redirects and other pages
                // leave it on.
                if (url == "https://eidv.idverify.example/process/eidv/${mainViewModel.encryptedId}") {
                    mainViewModel.setUploadProgress(false)
                }
                SPUtils.printLog("EidvFragment", "Page finished loading: $url")
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                SPUtils.printLog("EidvFragment", "Page started loading: $url")
                // Any URL other than the current process URL and the request redirect URL is
                // inspected below. Reaching either of those two means the web step is done, which
                // is handled in the else branch.
                if (url != "https://app.idverify.example/verification/process/${mainViewModel.encryptedId}" && url!!.trimEnd(*charArrayOf())
                        != DataClass.requestRedirectUrl.trimEnd(*charArrayOf())
                ) {
                    val uri = Uri.parse(url)
                    val scheme = uri.scheme.orEmpty()
                    val host = uri.host.orEmpty()

                    if (scheme == "https" && host.equals("verify.oneid.uk", ignoreCase = true)) {
                        if (uri.path.orEmpty().startsWith("/authorize")) {
                            try {
                                val intent = Intent(Intent.ACTION_VIEW, uri).apply {
                                    addCategory(Intent.CATEGORY_BROWSABLE)
                                }
                                requireActivity().startActivity(intent)
                            } catch (e: Exception) {
                                SPUtils.printLog("EidvFragment", "Failed to launch browser $e")
                            }
                            // Reports request.pending with the URL and reference. The return then
                            // skips the process-URL check below.
                            val payload = hashMapOf(
                                "event" to "request.pending",
                                "url" to url,
                                "message" to "Continue in your browser to complete verification.",
                                "reference" to DataClass.reference
                            ).also { SPUtils.printLog("EidvFragment", it.toString()) }
                            mainViewModel.onVerificationFinished(payload)
                            return
                        }
                    }

                    // Host and path prefix both come from the process URL. Any https URL on that
                    // host, with the host compared without regard to case, under
                    // /verification/process/ matches.
                    val expectedHost = Uri.parse("https://app.idverify.example/verification/process/").host
                    if (uri.scheme == "https" && expectedHost != null && uri.host.equals(
                            expectedHost,
                            ignoreCase = true
                        ) && uri.path?.startsWith(
                            Uri.parse("https://app.idverify.example/verification/process/").path
                                ?: "/"
                        ) == true
                    ) {
                        // The last path segment is taken as the new id, so
                        // .../verification/process/abc123 gives abc123. Nothing happens if it
                        // equals the current encryptedId.
                        val updatedId = uri.pathSegments.lastOrNull()
                        if (updatedId != null && mainViewModel.encryptedId != updatedId) {
                            mainViewModel.encryptedId = updatedId
                            // Clears the services and country and marks the document flow as
                            // coming from eIDV, before fetchData reloads with the new id.
                            mainViewModel.serviceQueue.clear()
                            mainViewModel.activeServices.clear()
                            mainViewModel.verificationRequest.country = ""
                            DataClass.redirectDocFromEidv = true
                            mainViewModel.emailLiveData.value = false
                            mainViewModel.fetchData()
                        }

                    }

                } else {
                    // A queue holding only an empty string means no services remain, so the final
                    // result is requested. Otherwise the next service is shown.
                    if (mainViewModel.serviceQueue.size == 1 && mainViewModel.serviceQueue[0] == "") {
                        mainViewModel.phoneLiveData.value = false
                        mainViewModel.emailLiveData.value = false
                        mainViewModel.getFinalResult(mainViewModel.authToken, DataClass.reference)
                    } else {
                        mainViewModel.nextScreenService(false)
                    }
                }

            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                // Load errors are only logged and leave the flow state unchanged.
                SPUtils.printLog("EidvFragment", "Error loading page: ${error?.description}")
            }

            override fun onReceivedSslError(
                view: WebView?,
                handler: SslErrorHandler?,
                error: SslError?
            ) {
                SPUtils.printLog("SSL_ERROR", "SSL Certificate error: ${error?.toString()}")
                // Cancelling refuses the load on any certificate error, so the page is not shown.
                handler?.cancel()
            }
        }
        // This URL must match the one checked in onPageFinished for progress to be cleared.
        binding.webView.loadUrl("https://eidv.idverify.example/process/eidv/${mainViewModel.encryptedId}")
        // Tied to the view lifecycle, so the callback is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressCallBack)
        return binding.root
    }


}
