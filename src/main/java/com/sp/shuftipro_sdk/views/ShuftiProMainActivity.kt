/*
 * Hosts the whole verification flow in one activity: it sizes the screen to decide on a portrait
 * lock, binds the layout and view model, sets up navigation, error reporting and connectivity
 * monitoring, then starts the flow. The start first checks runtime permissions, then takes an
 * encrypted id from the launching intent, from DataClass or from the network, or fetches local
 * data when local face verification is on. Results come back through view-model LiveData, each
 * paired with an observer that holds this activity and calls back into its public methods, such as
 * setVerificationData, showNoInternetDialog and checkResumeApiCalling. A failed call while offline
 * is recorded as an ExceptionModel in the view model's pendingQueue; checkResumeApiCalling later
 * maps that model's type back to the call to repeat. Because much shared state lives in DataClass
 * and the view model, the order of assignments in setVerificationData matters to the services and
 * screens that follow.
 */
package com.sp.shuftipro_sdk.views

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Shader
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import androidx.activity.enableEdgeToEdge
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import android.graphics.RenderEffect
import androidx.navigation.NavHostController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import com.google.gson.GsonBuilder
import com.sp.shuftipro_sdk.R
import com.sp.shuftipro_sdk.base.BaseActivity
import com.sp.shuftipro_sdk.databinding.ActivityShuftiProMainBinding
import com.sp.shuftipro_sdk.databinding.DialogboxSpCoreBinding
import com.sp.shuftipro_sdk.models.AppColors
import com.sp.shuftipro_sdk.models.DataClass
import com.sp.shuftipro_sdk.models.ExceptionModel
import com.sp.shuftipro_sdk.models.ShuftiResult
import com.sp.shuftipro_sdk.models.shuftiproModel.encryptedIDDataModel.EncryptedID
import com.sp.shuftipro_sdk.models.shuftiproModel.verificationDataModel.Translations
import com.sp.shuftipro_sdk.models.shuftiproModel.verificationDataModel.VerificationData
import com.sp.shuftipro_sdk.utilities.LocaleHelper
import com.sp.shuftipro_sdk.utilities.MonitorLiveConnection
import com.sp.shuftipro_sdk.utilities.SPUtils
import com.sp.shuftipro_sdk.utilities.SocketIOManager
import com.sp.shuftipro_sdk.utilities.setSafeOnClickListener
import com.sp.shuftipro_sdk.viewModels.MainViewModel
import com.sp.shuftipro_sdk.views.fragment.ConsentFragment
import com.sp.shuftipro_sdk.views.fragment.CountryFragment
import com.sp.shuftipro_sdk.views.fragment.CountryUtils
import io.sentry.android.core.SentryAndroid
import kotlin.jvm.internal.Ref
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Log tag visible across the module, taken from the activity's simple class name.
 */
internal val TAG: String = ShuftiProMainActivity::class.java.simpleName

/**
 * The core container activity hosting the SDK's verification flow.
 * Orchestrates the initial verification data fetch, navigation,
 * permission handling and the no-internet handling.
 */
class ShuftiProMainActivity : BaseActivity() {

    /**
     * Modern lazy delegate for [MainViewModel].
     */
    val viewModel: MainViewModel by lazy {
        // Built on first access and scoped to this activity's ViewModelStore, so the same instance
        // survives configuration changes and is shared with every observer below.
        ViewModelProvider(this)[MainViewModel::class.java]
    }

    /**
     * Modern lazy delegate for the root data binding.
     */
    val binding: ActivityShuftiProMainBinding by lazy {
        // The first access inflates the layout and makes it the content view; onCreate touches
        // binding before calling setContentView itself, so inflation has already happened by then.
        DataBindingUtil.setContentView(this, R.layout.activity_shufti_pro_main)
    }

    /**
     * The internal navigation controller managing Fragment transitions.
     */
    lateinit var navController: NavHostController

    /**
     * Standardized navigation transition options (slide-in/out).
     */
    lateinit var navOptions: NavOptions

    /**
     * Reference to the user consent information fragment.
     */
    lateinit var consentDialogFragment: ConsentFragment

    /** Window status bar color captured at creation. */
    private var statusBarColor: Int? = null
    /** Window navigation bar color captured at creation. */
    private var navigationBarColor: Int? = null

    /**
     * Overrides [attachBaseContext] to apply the correct language to the
     * Activity's Context before the layout is even inflated.
     */
    override fun attachBaseContext(newBase: Context) {
        try {
            // ifEmpty replaces only an empty language; any non-empty code, even an unsupported
            // one, is passed to LocaleHelper unchanged.
            val lang: String =
                DataClass.language.ifEmpty { "en" }
            super.attachBaseContext(LocaleHelper.setLocale(newBase, lang))
        } catch (e: Exception) {
            // On any failure the error is reported and the base context is attached in English
            // instead, so the superclass call still happens exactly once.
            SPUtils.sendExceptionToSentry(e)
            super.attachBaseContext(
                LocaleHelper.setLocale(
                    newBase,
                    "en"
                )
            )
        }
    }

    /**
     * Locks the orientation on small screens, sets up bindings, navigation and Sentry,
     * starts the verification flow and registers the view model observers.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // LANDSCAPE ORIENTATION CHECK
        orientationDialog = Dialog(this)
        // orientationDialog must exist before this block ends, because the landscape check below
        // and onConfigurationChanged both use it with !!.
        val sdkInt = Build.VERSION.SDK_INT
        val detectedScreenConfig = if (sdkInt >= 30) {
            // From API 30 the usable size is the window bounds minus system bar and cutout insets,
            // counted even when hidden, converted to dp.
            val currentWindowMetrics = windowManager.currentWindowMetrics
            // Insets of system bars and display cutout, whether visible or not
            val insets = currentWindowMetrics.windowInsets
                .getInsetsIgnoringVisibility(
                    WindowInsets.Type.systemBars() or WindowInsets.Type.displayCutout()
                )
            val bounds = currentWindowMetrics.bounds
            val widthDp =
                (bounds.width() - insets.left - insets.right) / resources.displayMetrics.density
            val heightDp =
                (bounds.height() - insets.top - insets.bottom) / resources.displayMetrics.density
            // The smaller side decides: a 1080 x 2400 px window at density 2.625 is about 411 x
            // 914 dp, and 411 < 600 locks it to portrait. A tablet at about 800 x 1280 dp passes,
            // so it may rotate.
            if (min(widthDp, heightDp) >= 600) {
                ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            } else {
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        } else {
            // Before API 30 the deprecated full display metrics are used, with no inset
            // subtraction, so the same 600 dp rule sees a slightly larger size.
            val displayMetrics = DisplayMetrics()
            @Suppress("DEPRECATION")
            windowManager.defaultDisplay.getMetrics(displayMetrics)
            val widthDp = displayMetrics.widthPixels / displayMetrics.density
            val heightDp = displayMetrics.heightPixels / displayMetrics.density
            if (min(widthDp, heightDp) >= 600) {
                ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            } else {
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        }
        requestedOrientation = detectedScreenConfig
        // The dialog is shown whenever the current configuration is landscape, including on large
        // screens whose orientation was left unspecified.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            SPUtils.showOrientationDialog(orientationDialog!!, viewModel.phraseList,this)
        }
        // Runs in lifecycleScope, so the collection is cancelled if the activity is destroyed
        // first.
        lifecycleScope.launch {
            DeviceInfoCollector(this@ShuftiProMainActivity).collect()
        }
        // Snapshot the window's bar colors; they are applied again further below.
        statusBarColor = window.statusBarColor
        navigationBarColor = window.navigationBarColor
        // An empty listener makes the loader clickable, so it absorbs taps instead of letting them
        // reach the views beneath it.
        binding.loaderLayout.setOnClickListener {  }
        setContentView(binding.root)
        // HANDLING SYSTEM BARS INSETS
        enableEdgeToEdge()
        // Pads the root by the status bar height on top and the navigation bar height at the
        // bottom. After edge-to-edge, content would otherwise draw under both bars.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.statusBars())
            val navBars = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
            // Status bar inset on top, navigation bar inset at the bottom
            v.setPadding(
                0,
                systemBars.top,
                0,
                navBars.bottom
            )
            // Insets are returned unconsumed, so child views still receive them.
            insets
        }
        MainViewModel.installUncaughtHandler()
        viewModel.faceLiveData.value = true
        // BINDING VM
        binding.setViewModel(viewModel)
        binding.setLifecycleOwner(this)
        binding.setAppColor(AppColors)
        binding.clHeader.setAppColors(AppColors)
        binding.clFooter.setColors(AppColors)
        binding.clFooter.setViewModel(viewModel)
        // The client is initialised here, before navigation and the first API calls, so errors
        // from the rest of onCreate can be reported. The release is the SDK version string, and
        // the reference is added as a tag.
        SentryAndroid.init(this) { options ->
            options.dsn =
                ""
            options.isEnableUserInteractionTracing = true
            // A rate of 1.0 samples every trace.
            options.tracesSampleRate = 1.0
            options.isAttachStacktrace = true
            options.isAnrReportInDebug = true
            options.isAttachAnrThreadDump = true
            options.isAttachViewHierarchy = true
            options.isEnableAppStartProfiling = true
            options.release = SPUtils.initiatedSdkVersion()
            options.setTag("Reference", DataClass.reference)
            options.setTag("Current_Service", viewModel.currentServiceLiveData.toString())
        }
        //NAVIGATION SETUP
        navController = (supportFragmentManager.findFragmentById(
            R.id.nav_host_fragment
        ) as NavHostFragment).navController as NavHostController
        // Must be assigned before its observer is registered further down, where it is
        // dereferenced with !!.
        viewModel.monitorLiveConnection = MonitorLiveConnection(this)
        // Load the loader SVG into the WebView.
        binding.webView.loadUrl("file:///android_asset/verify_loader.svg")
        //FOOTER LOGO CHANGE
        binding.clFooter.webViewTerms.setBackgroundColor(Color.TRANSPARENT)
        binding.clFooter.webViewBrandLogo.setBackgroundColor(Color.TRANSPARENT)
        // Both footer WebViews are drawn in a software layer alongside their transparent
        // backgrounds.
        binding.clFooter.webViewBrandLogo.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        binding.clFooter.webViewTerms.setLayerType(
            View.LAYER_TYPE_SOFTWARE,
            null
        )
        SPUtils.footerBitMap(binding.clFooter.ivFooterStart)
        /**
         * INTIATING UI ELEMENTS
         */
        viewModel.setUploadProgress(true)
        // The safe-click variant is used for the header heading; InitClickListener receives this
        // activity.
        binding.clHeader.bodyHeading.setSafeOnClickListener(onSafeClick = InitClickListener(this))

        // Shared by later navigate calls. Pop transitions reuse the forward enter and exit
        // animations, and single-top is off, so navigating to the current destination pushes a new
        // copy.
        navOptions =
            NavOptions.Builder().setLaunchSingleTop(false).setEnterAnim(R.anim.enter_from_right)
                .setExitAnim(R.anim.exit_from_right).setPopEnterAnim(R.anim.enter_from_right)
                .setPopExitAnim(R.anim.exit_from_right).build()
        SPUtils.sendDeviceFingerPrintLog(this)
        /**
         * STARTING VERIFICATION FLOW
         */
        checkPermissionsAndStart()
        /**
         * OBSERVING VM RESULTS
         */
        viewModel.loadingLiveData.observe(this, EncryptedIdObserver(this))
        // Each observer is built around this activity and registered with it as lifecycle owner,
        // so it only fires while the activity is started and is removed on destroy. The LiveData
        // each result travels on is fixed by these pairings; for example,
        // startVerificationFromIntent delivers its encrypted id through loadingLiveData.
        viewModel.flutterVersionLiveData.observe(this, VerificationDataApiResponseObserver(this))
        viewModel.feedbackLiveData.observe(this, PostServiceApiResponseObserver(this))
        viewModel.serviceIndexLiveData.observe(this, UpdatePercentageObserver(this))
        viewModel.reactVersionLiveData.observe(this, ServiceStatusApiResponseObserver(this))
        // Relies on monitorLiveConnection having been created earlier in this method.
        viewModel.monitorLiveConnection!!.observe(this, MonitorLiveConnectionObserver(this))
        viewModel.backgroundCheckLiveData.observe(this, ShowNoInternetDialogObserver(this))
        viewModel.localLogLiveData.observe(this, VerificationStatusApiResponseObserver(this))
        viewModel.persistentLiveData.observe(this, ConsentStatusApiResponseObserver(this))
        viewModel.ocrResultLiveData.observe(this, HelpApiResponseObserver(this))
        viewModel.questionnaireLiveData.observe(this, ShowExitDialogObserver(this))
        viewModel.fragmentLiveData.observe(this, NextScreenObserver(this))
        // A mutable holder, passed to the observer, that lets the observer keep and replace a
        // value between emissions.
        val lastService = Ref.ObjectRef<String?>()
        lastService.element = ""
        viewModel.currentServiceLiveData.observe(this, CurrentServiceObserver(lastService,this))
        navController.addOnDestinationChangedListener { _, destination, _ ->
            SPUtils.printLog(TAG, "currentDestination ${destination.displayName}")
        }
        viewModel.amlLiveData.observe(this, ShowHelpDialogObserver(this))
        // Restores the bar colors captured before enableEdgeToEdge, which changes the system bar
        // styling.
        statusBarColor
            ?.let { window.statusBarColor = it }
        navigationBarColor
            ?.let { window.navigationBarColor = it }
        viewModel.verificationDoneLiveData.observe(this,ReleaseMemoryObserver(this))
        viewModel.androidVersionLiveData.observe(this, PersistentServiceStatusApiResponseObserver(this))
        viewModel.consentStatusLiveData.observe(this, FinalVerificationResultApiResponseObserver(this))
        viewModel.ocrResponseLiveData.observe(this, FetchOcrApiResponseObserver(this))
        // From API 31 a 20 px clamped RenderEffect blur is created once and handed to an observer
        // of kybLiveData. Older versions use SPUtils.setBlurringView on the header and the main
        // container instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val blurTileMode = Shader.TileMode.CLAMP
            val radialBlur = RenderEffect.createBlurEffect(20f, 20f,
                blurTileMode
            )
            viewModel.kybLiveData.observe(this, ApplyBlurDependingOnApiObserver(this,radialBlur))
        } else {
            SPUtils.setBlurringView(
                this,
                binding.clHeader.clHeader,
                viewModel
            )
            SPUtils.setBlurringView(this, binding.mainContainer, viewModel)
        }
        viewModel.currentServiceDoneLiveData.observe(this, TestIdButtonsObserver(this))
        // Back and profile only toggle the visibility of the back and logo icons; neither click
        // navigates.
        binding.ivBack.setOnClickListener {
            binding.ivBack.visibility = View.GONE
            binding.ivLogo.visibility = View.GONE
        }
        binding.ivProfile.setOnClickListener {
            binding.ivBack.visibility = View.VISIBLE
            binding.ivLogo.visibility = View.VISIBLE
        }
        binding.ivLogo.setOnClickListener {
            // Navigates to the test ids screen only when both values are exactly false. A null
            // value, before anything was posted, blocks it.
            if (viewModel.uploadProgressLiveData.value == false && viewModel.buttonEnabledLiveData.value == false) {
                navController.navigate(R.id.testIdsFragment, null, null)
            }
        }
        viewModel.uploadProgressLiveData.observe(this, UploadProgressTestIdsObserver(this))
        viewModel.buttonEnabledLiveData.observe(this, ButtonLoadingTestIdsObserver(this))
        viewModel.cancelLiveData.observe(this, CheckSupportedTypeLiveDataObserver(this))
        viewModel.statusLiveData.observe(this, SkipAddressProofApiObserver(this))
        viewModel.encryptedLiveData.observe(this, VerificationDataApiObserver(this))
        // System back presses go to OnBackPressHandler instead of finishing the activity directly.
        onBackPressedDispatcher.addCallback(OnBackPressHandler())
    }

    /**
     * Runtime permissions required by the SDK (Camera, Internet).
     */
    val requiredPermissions = arrayOf(Manifest.permission.CAMERA, Manifest.permission.INTERNET)
    /**
     * Holds the last no-internet dialog so showNoInternetDialog can dismiss it before showing
     * another.
     */
    var dialog: Dialog? = null

    /**
     * Validates if all required permissions are present. 
     * If missing, triggers the system's request dialog.
     * If available, proceeds with the SDK flow (local or network based on DataClass).
     */
    fun checkPermissionsAndStart() {
        SPUtils.sendDeviceFingerPrintLog(this)
        // Stops at the first permission that is not granted; one missing permission is enough to
        // request the whole set.
        var allPermissionsGranted = true
        for (permission in requiredPermissions) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    permission
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                allPermissionsGranted = false
                break
            }
        }

        // With local face verification off, the remote flow starts from the intent or encrypted
        // id; with it on, local data is fetched only when online.
        if (allPermissionsGranted) {
            if (!DataClass.enableLocalFaceVerification) {
                startVerificationFromIntent()
            } else {
                if (SPUtils.checkInternetConnection(this@ShuftiProMainActivity)) {
                    viewModel.fetchLocalData(this,lifecycleScope)
                } else {
                    // Queues the failed step as ENCRYPTED_KEY; checkResumeApiCalling maps that
                    // type back to this method once connectivity returns.
                    viewModel.exceptionModel = ExceptionModel(true, "ENCRYPTED_KEY")
                    viewModel.pendingQueue.add(viewModel.exceptionModel)
                    showNoInternetDialog()
                }
            }
        } else {
            // Request code 123 is checked in onRequestPermissionsResult. INTERNET is a normal
            // permission granted at install, so in practice only CAMERA can trigger this request.
            ActivityCompat.requestPermissions(
                this,
                requiredPermissions,
                123
            )
        }
    }

    /**
     * Opens the consent sheet when DataClass asks for one. A true isForText first dismisses the
     * existing sheet, which must already have been created, since the field is lateinit. Without
     * consent, false is posted to resultLiveData and kybLiveData. Independently of that, it either
     * requests the requirement page or moves to the next service.
     */
    fun showConsentOrNextScreen(isForText: Boolean) {
        if (DataClass.hasConsentScreen) {
            if(isForText) consentDialogFragment.dismiss()
            consentDialogFragment = ConsentFragment()
            consentDialogFragment.show(supportFragmentManager, "ConsentDialogFragment")
        } else {
            viewModel.resultLiveData.postValue(false)
            viewModel.kybLiveData.postValue(false)
        }
        if (DataClass.configObject.showRequirementPage == true) {
            viewModel.fragmentLiveData.value = "FRAG_REQUIREMENT"
        } else {
            // Picks phrase ids for each document step. Only a supported-types list of exactly
            // ["passport"] gets the passport ids; ["passport", "id_card"] or an empty list get the
            // other pair.
            if (DataClass.isSdkCustomisation181Enable) {
                val docNumSupportedTypes =
                    viewModel.pendingSteps.documentView?.supportedTypes.orEmpty()
                val docTwoNumSupportedTypes =
                    viewModel.pendingSteps.documentTwoView?.supportedTypes.orEmpty()
                if (docNumSupportedTypes.size == 1 && docNumSupportedTypes[0] == "passport") {
                    DataClass.documentPhraseId = "7466"
                    DataClass.documentDeclinePhraseId = "16"
                } else {
                    DataClass.documentPhraseId = "1215"
                    DataClass.documentDeclinePhraseId = "12"
                }
                if (docTwoNumSupportedTypes.size == 1 && docTwoNumSupportedTypes[0] == "passport") {
                    DataClass.documentTwoPhraseId = "7466"
                    DataClass.documentTwoDeclinePhraseId = "16"
                } else {
                    DataClass.documentTwoPhraseId = "1215"
                    DataClass.documentTwoDeclinePhraseId = "12"
                }
            }
            // Advances to the next service in the queue built by setVerificationData.
            viewModel.nextScreenService(true)
        }
    }

    /**
     * Triggered when connectivity is lost. Displays the interactive 'No Internet' dialog prompt.
     */
    fun showNoInternetDialog() {
        // Only one no-internet dialog is kept on screen; the old one is dismissed before the new
        // one replaces the field.
        if (dialog != null && dialog!!.isShowing) {
            dialog!!.dismiss()
        }
        // The retry and exit callbacks both hold this activity, so their actions run against it.
        dialog = SPUtils.showNoInternetDialog(
            viewModel.phraseList,
            this, NoInternetRetryCallback(this), NoInternetExitCallback(this)
        )
    }

    /**
     * Primary entry point for the verification process. 
     * Parses the verification URL from Intent Extras or triggers the initial API handshake.
     */
    private fun startVerificationFromIntent() {
        // Sources are tried in order: a socket_response intent extra, then DataClass.encrypted_id,
        // then a network fetch. The first that yields an id wins.
        val intent: Intent? = this.getIntent()
        if (intent != null) {
            val extras: Bundle? = intent.extras
            val response: String? = extras?.getString("socket_response")
            // An empty value and the literal text "null" are both treated as absent.
            if (response != null && response.isNotEmpty() && response != "null") {
                // serializeNulls only affects serialization; parsing maps JSON fields onto
                // EncryptedID.
                val gson = GsonBuilder()
                    .serializeNulls()
                    .create()
                val encryptedIdResponseDataModel: EncryptedID? =
                    gson.fromJson(response, EncryptedID::class.java)

                // A null parse result skips the return and falls through to the DataClass and
                // network sources.
                if (encryptedIdResponseDataModel != null) {
                    viewModel.loadingLiveData.value = encryptedIdResponseDataModel.let {
                        it.let { it1 ->
                            ShuftiResult.Success(
                                it1
                            )
                        }
                    }
                    return
                }
            }
        }
        // A stored encrypted id needs no request: the verification URL is built by appending the
        // id to a fixed prefix and delivered the same way as an intent response.
        if (DataClass.encrypted_id.isNotEmpty()) {
            val encryptedIdResponseDataModel: EncryptedID? = EncryptedID(
                verificationUrl = "https://verify.example/verification/process/" + DataClass.encrypted_id
            )
            viewModel.loadingLiveData.value = encryptedIdResponseDataModel.let {
                ShuftiResult.Success(
                    it!!
                )
            }
        } else {
            // The encrypted id fetch runs only when online; otherwise the step is queued as
            // ENCRYPTED_KEY for a later retry.
            if (SPUtils.checkInternetConnection(this)) {
                viewModel.fetchEncryptedIdApi()
            } else {
                viewModel.exceptionModel = ExceptionModel(true, "ENCRYPTED_KEY")
                viewModel.pendingQueue.add(viewModel.exceptionModel)
                showNoInternetDialog()
            }
        }
    }

    /**
     * Created in onCreate and reused for every landscape change.
     */
    var orientationDialog: Dialog? = null

    /**
     * Runs only when the manifest lets the activity handle orientation changes itself; otherwise
     * the activity is recreated and onCreate performs the landscape check again.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        when (newConfig.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> {
                SPUtils.printLog("Orientation", "Landscape")
                // Uses !!, so it depends on onCreate having created the dialog.
                SPUtils.showOrientationDialog(orientationDialog!!, viewModel.phraseList,this)
            }

            Configuration.ORIENTATION_PORTRAIT -> {
                // Landscape only showed the orientation dialog over the current screen, so returning
                // to portrait closes the dialog and leaves the screen of the step in progress.
                SPUtils.printLog("Orientation", "Portrait")
                orientationDialog?.dismiss()
            }
        }
    }

    /**
     * Keeps the screen on while the activity is in the foreground.
     */
    override fun onResume() {
        super.onResume()
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        SPUtils.printLog(TAG, "onResume")
    }

    /**
     * Lets the screen turn off again while paused.
     */
    override fun onPause() {
        super.onPause()
        // The flag set in onResume is cleared here, so the screen can sleep while another activity
        // is in front.
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        SPUtils.printLog(TAG, "onPause")
    }

    /**
     * Clears the keep-screen-on flag as a final cleanup measure.
     */
    override fun onDestroy() {
        super.onDestroy()
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        SPUtils.printLog(TAG, "onDestroy")
    }

    /**
     * Handles the runtime permission result callback. 
     * Verifies if critical permissions (Camera, Internet) are successfully granted by user,
     * otherwise shows the mandatory permission dialog.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Grant state is read again with checkSelfPermission rather than from grantResults, so the
        // outcome reflects the current state of every required permission.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 123) {
            var permissionsGranted = true
            for (permission in requiredPermissions) {
                if (ContextCompat.checkSelfPermission(
                        this,
                        permission
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    permissionsGranted = false
                    break
                }
            }
            // Same start branches as checkPermissionsAndStart, apart from the fingerprint log and
            // the permission check.
            if (permissionsGranted) {
                if (!DataClass.enableLocalFaceVerification) {
                    startVerificationFromIntent()
                } else {
                    if (SPUtils.checkInternetConnection(this@ShuftiProMainActivity)) {
                        viewModel.fetchLocalData(this,lifecycleScope)
                    } else {
                        viewModel.exceptionModel = ExceptionModel(true, "ENCRYPTED_KEY")
                        viewModel.pendingQueue.add(viewModel.exceptionModel)
                        showNoInternetDialog()
                    }
                }
                // Returning here skips the denial dialog; every other path, including a request
                // code other than 123, reaches it.
                return
            }
        }
        // Find which permissions were denied by the user
        val deniedPermissions = mutableListOf<String>()
        // grantResults is matched by index. Each listed name is the raw permission string, so a
        // denied camera permission gives the text "android.permission.CAMERA". A cancelled request
        // can supply empty arrays, which leaves the text empty.
        for (i in permissions.indices) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                deniedPermissions.add(permissions[i])
            }
        }

        // Format the denied list into a readable string (e.g., "Camera, Microphone")
        val permissionsText = deniedPermissions.joinToString(", ")

        // Show the Mandatory Dialog
        val dialog = Dialog(this)
        // The shared dialog layout is inflated without a parent and then set as the dialog's
        // content.
        val binding = DataBindingUtil.inflate<DialogboxSpCoreBinding>(
            LayoutInflater.from(this),
            R.layout.dialogbox_sp_core,
            null,
            false
        )

        binding.colors = AppColors

        // Set Text
        // Initialize text with default fallbacks immediately
        var title = getString(R.string.sp_permission_denied)
        // {0} in the resource strings is replaced with the denied permission names.
        var body = getString(R.string.sp_grant_permissions).replace("{0}", permissionsText)
        var btnText = getString(R.string.sp_exit)

        // Use the translated phrases when available
        if (SPUtils.fetchPhraseAgainstID(phraseTranslations, "2792").trim().isNotEmpty()) {
            // Translations are used only when the title phrase is non-blank; the body and button
            // phrases are then used as returned, even if they are blank.
            title = SPUtils.fetchPhraseAgainstID(phraseTranslations, "2792")
            // Note: Ensure your phrase contains "{0}" for this replace to work!
            body = SPUtils.fetchPhraseAgainstID(phraseTranslations, "2793").replace("{0}", permissionsText)
            btnText = SPUtils.fetchPhraseAgainstID(phraseTranslations, "2794")
        }

        binding.titleText.text = title
        binding.bodyText.text = body
        binding.primaryButton.text = btnText
        binding.secondaryButton.visibility = View.GONE

        // Show Dialog
        dialog.setContentView(binding.root)
        dialog.setCancelable(false) // Force them to click Exit
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()

        // Action: finish the verification with a permission.denied event
        binding.primaryButton.setOnClickListener {
            dialog.dismiss()
            // The result is built as JSON and then converted to a HashMap for
            // onVerificationFinished, carrying the permission.denied event and the denied names.
            val ref = JSONObject().apply {
                put("event", "permission.denied")
                put("required_permissions", permissionsText)
            }
            // Ends the verification; the dialog offers no path back into the flow.
            viewModel.onVerificationFinished(SPUtils.jsonToHashMap(ref.toString()))
        }
    }

    /**
     * Translation list the permission dialog reads its phrases from.
     */
    private val phraseTranslations = ArrayList<Translations>()

    /**
     * True when the encrypted id response already carries a final verification event.
     */
    fun checkBackgroundChecks(encryptedID: EncryptedID): Boolean {
        // Only the accepted and declined events count; a null event or any other value, such as
        // verification.cancelled, gives false.
        return encryptedID.event != null && (encryptedID.event == "verification.declined"
                || encryptedID.event == "verification.accepted")
    }

    /**
     * Adds the DISABLE_BBV_SDK setting and updates whether BBV processing is enabled.
     */
    fun checkDisableBBVSdk() {
        // The setting is added before it is tested, so whenever settings and hasBbv are both
        // present, processBBV ends up false. If either is null, processBBV keeps its previous
        // value.
        viewModel.verificationData.data?.settings?.add("DISABLE_BBV_SDK")
        viewModel.verificationData.data?.request?.hasBbv?.let { hasBbv ->
            viewModel.verificationData.data?.settings?.let { settings ->
                DataClass.processBBV = !settings.contains("DISABLE_BBV_SDK") && hasBbv
            }
        }
    }

    /**
     * Shows the SDK update banner for trial requests with the update feature enabled
     * and requests the latest SDK version for the host platform.
     */
    fun checkLatestSdkUpdates(verificationData: VerificationData) {
        // A null isTrail counts as false, so the banner needs an explicit true together with the
        // setting.
        val isTrail = verificationData.data?.request?.isTrail ?: false
        val showUpdateFeature =
            verificationData.data?.settings?.contains("SDK_SHOW_UPDATE_FEATURE") == true
        if (isTrail && showUpdateFeature) {
            // The empty listener keeps taps on the banner from reaching the views under it.
            binding.clSdkUpdate.setOnClickListener {  }
            binding.mcvPhrases.setCardBackgroundColor(AppColors.themeColor)
            if (DataClass.isDarkModeEnabled) {
                binding.clSdkUpdate.setBackgroundColor(AppColors.themeLightColor)
                binding.mcvPhrases.strokeColor = AppColors.themeLightColor
            } else {
                binding.clSdkUpdate.setBackgroundColor(AppColors.bodyBackGroundColor)
            }
            binding.tvSdkUpdatePhrase.text =
                SPUtils.fetchPhraseAgainstID(viewModel.phraseList, "7401")
            val message = SPUtils.fetchPhraseAgainstID(viewModel.phraseList, "7402")
            val linkText = SPUtils.fetchPhraseAgainstID(viewModel.phraseList, "7403")
            // The link phrase is bolded and made clickable across its whole length, then appended
            // after the message and a space.
            val spannableText = SpannableString(linkText).apply {
                setSpan(StyleSpan(Typeface.BOLD), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                setSpan(
                    UpdateSdkClickableSpan(this@ShuftiProMainActivity),
                    0,
                    length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            val updateText = TextUtils.concat("$message ", spannableText)
            // Without LinkMovementMethod, the ClickableSpan in the text would not receive taps.
            binding.tvReview.movementMethod = LinkMovementMethod.getInstance()
            binding.tvReview.text = updateText
            binding.ivPdf.setSafeOnClickListener { DismissSdkUpdateClick(this) }
            // The host platform is chosen by which version is set: Flutter first, then React,
            // otherwise Android. Each observer is registered before its request, so the response
            // is not missed.
            if (DataClass.configObject.flutterVersion != null) {
                viewModel.errorLiveData.observe(this, CheckFlutterLatestSdkVersionObserver(this))
                viewModel.getFlutterSdkLatestVersion()
            } else if (DataClass.configObject.reactVersion != null) {
                viewModel.responseLiveData.observe(this, CheckReactLatestSdkVersionObserver(this))
                viewModel.getReactSdkLatestVersion()
            } else {
                viewModel.successLiveData.observe(this, CheckAndroidLatestSdkVersionObserver(this))
                viewModel.getAndroidSdkLatestVersion()
            }
        }
        // Registered on every call, whether or not the banner was shown.
        viewModel.sdkActiveLiveData.observe(this, CheckLatestSdkUpdatesObserver)
    }

    /**
     * Retries the API call that failed while the connection was lost.
     */
    fun checkResumeApiCalling(exceptionModel: ExceptionModel?) {
        // Retries happen only for a pending model with status true and no request in flight;
        // otherwise control falls to the resume-loading check at the end.
        if (exceptionModel != null && exceptionModel.status && !viewModel.isRequestInProgress) {
            when (exceptionModel.type) {
                "OCR_FETCH" -> {
                    val payload = JSONObject()
                    // The retry payload names the current service and marks the source as user;
                    // the current service must be non-null for the !! below.
                    payload.put("current_retry_service", viewModel.currentServiceLiveData.value)
                    payload.put("source", "user")
                    viewModel.startOcrPolling(
                        viewModel.encryptedId,
                        payload,
                        viewModel.currentServiceLiveData.value!!
                    )
                }
                "VERIFICATION_DATA" -> checkPermissionsAndStart()
                "SERVICE_STATUS" -> {
                    // Sets the quality-check loading message before asking for the service status
                    // again.
                    viewModel.loadingMessageLiveData.value = "SHOW_CHECKING_QUALITY"
                    viewModel.getServiceStatusApi()
                }
                "ENCRYPTED_KEY" -> checkPermissionsAndStart()
                "FINAL_REQUEST_STATUS" ->
                    viewModel.getFinalResult(viewModel.authToken, DataClass.reference)
                "UPLOAD_PROOF" -> viewModel.uploadProofLiveData.postValue("UPLOAD_PROOF")
                else -> {
                    if (DataClass.isVerificationResume && viewModel.verificationData.data == null) {
                        viewModel.loadingMessageLiveData.postValue("SHOW_VERIFICATION_LOADING")
                        viewModel.setUploadProgress(true)
                    }
                }
            }
            // Runs after every dispatched retry, whichever type matched, before returning.
            lifecycleScope.launch {
                ResumeApiCalling(this@ShuftiProMainActivity)
            }
            return
        }
        // A resumed verification without data yet shows the verification loader, which the
        // unknown-type branch above also does.
        if (DataClass.isVerificationResume && viewModel.verificationData.data == null) {
            viewModel.loadingMessageLiveData.postValue("SHOW_VERIFICATION_LOADING")
            viewModel.setUploadProgress(true)
        }
    }

    /**
     * Fetches the verification data, or shows the no-internet dialog when offline.
     */
    fun getDataApi() {
        // Requires both an active network and a working internet check; otherwise it shows the
        // dialog with no-op callbacks. That dialog is not stored in the dialog field, so
        // showNoInternetDialog does not dismiss it.
        if (SPUtils.isNetworkAvailable(this) && SPUtils.doesNetworkHasInternet()) {
            viewModel.setUploadProgress(true)
            viewModel.fetchData()
        } else {
            SPUtils.showNoInternetDialog(
                viewModel.phraseList,
                this, GetDataApiFirstNoOp, GetDataApiSecondNoOp
            )
        }
    }

    /**
     * Finishes the verification as cancelled when the user declines consent.
     */
    fun onConsentDeclined() {
        // Sends the same cancelled event and message as returnExitHashMap builds.
        val exitMap = HashMap<String, String>()
        exitMap["event"] = "verification.cancelled"
        exitMap["message"] = "User cancelled the verification process"
        viewModel.onVerificationFinished(exitMap)
    }

    fun releaseMemory() {
        // Set on the main thread first, because LiveData.value must not be assigned from the IO
        // dispatcher used below.
        viewModel.sdkActiveLiveData.value = false
        lifecycleScope.launch(Dispatchers.IO) {
            ReleaseMemory(this@ShuftiProMainActivity)
        }
    }

    /**
     * Builds a new map on each call, so callers can change it freely.
     */
    fun returnExitHashMap(): HashMap<String, String> {
        val exitMap = HashMap<String, String>()
        exitMap["event"] = "verification.cancelled"
        exitMap["message"] = "User cancelled the verification process"
        return exitMap
    }

    /**
     * Resolves the country (request, device or user selection) and checks the back side proofs.
     */
    fun setBackSideProofs() {
        // Country precedence: the request's country, then the country CountryUtils detects, then
        // the user's choice in a picker dialog.
        val country = viewModel.verificationData.data?.request?.country
        if (!country.isNullOrEmpty()) {
            viewModel.country = country
        } else {
            val detectedCountry = CountryUtils.getCountryCode(this)
            if (detectedCountry.isEmpty()) {
                SocketIOManager.sendLog("SPMOB34", "Country from CountryUtils: $detectedCountry")
                // The selection arrives later through CountrySelectedCallback;
                // isCountryDialogShown records that the picker is open.
                val countryFragment = CountryFragment()
                countryFragment.show(supportFragmentManager, "CountryDialogFragment")
                viewModel.isCountryDialogShown = true
                countryFragment.onStartCallback = CountryDialogDismissed
                countryFragment.onResultCallback = CountrySelectedCallback(this)
            } else {
                viewModel.country = detectedCountry
            }
        }
        // Called in every branch right after the country step, with SetBackSideProofsCallback
        // receiving the outcome.
        SPUtils.checkBackSideProofs(
            this,
            viewModel.pendingSteps,
            viewModel,
            lifecycleScope,
            SetBackSideProofsCallback(this)
        )
    }

    /**
     * Applies the verification data response: merchant logo, translations, pending steps,
     * service order and the first service to run.
     */
    fun setVerificationData(success: ShuftiResult.Success<VerificationData>) {
        // A response without a data section changes nothing at all.
        val data = success.data.data ?: return
        data.allowedTheme?.logo?.logoImg?.let { logoImg ->
            try {
                // The text before the first comma decides the format, so a data URI such as
                // "data:image/svg+xml;base64,..." goes to the WebViews and anything else is
                // decoded as a bitmap.
                if (logoImg.split(",")[0].contains("svg")) {
                    lifecycleScope.launch(Dispatchers.Main) {
                        ShowSvgMerchantLogo(this@ShuftiProMainActivity)
                    }
                    SPUtils.renderSvgInWebView(logoImg, binding.clFooter.webViewBrandLogo)
                    SPUtils.renderSvgInCenterOfWebView(
                        logoImg,
                        binding.clFooter.webViewTerms
                    )
                } else {
                    lifecycleScope.launch(Dispatchers.Main) {
                        ShowBitmapMerchantLogo(this@ShuftiProMainActivity)
                    }
                    // A bitmap that fails to decode leaves both footer images unchanged, yet the
                    // logo is still marked available below.
                    val bitmap = SPUtils.base64ToBitmap(logoImg)
                    if (bitmap != null) {
                        SPUtils.brandFooterBitmap(binding.clFooter.ivBrandLogo, bitmap)
                        SPUtils.brandFooterBitmap(binding.clFooter.ivFooterEnd, bitmap)
                    }
                }
                viewModel.logoAvailableLiveData.value = true
            } catch (e: Exception) {
                SPUtils.sendExceptionToSentry(e)
                SPUtils.printLog(TAG, e.message.toString())
                viewModel.logoAvailableLiveData.value = false
            }
        } ?: run {
            // No logo in the theme marks it unavailable, the same outcome as a rendering
            // exception.
            viewModel.logoAvailableLiveData.value = false
        }
        // A loader color from the theme overwrites the configured loader color; a missing one
        // leaves it as it is.
        data.allowedTheme?.loaderStyles?.color?.let {
            DataClass.configObject.loaderPrimaryColor = it
        }
        SPUtils.printLog(TAG, "isLogoAvailable ${viewModel.logoAvailableLiveData.value}")
        val currentRequest = viewModel.verificationData.data?.request
        if (currentRequest != null) {
            // A response whose request has no country (null) leaves customCounty as it was.
            data.request?.country?.let { currentRequest.customCounty = it }
        }
        // The response's language becomes the stored language that attachBaseContext applies to
        // later activities.
        data.request?.languageCode?.let { DataClass.language = it }
        // Phrases are replaced wholesale; every fetchPhraseAgainstID call after this uses the new
        // list.
        viewModel.phraseList = ArrayList<Any>(data.translations)
        data.pendingSteps?.let { pending ->
            SPUtils.checkIsObject(pending)?.let { steps ->
                if (steps.questionnaireView?.initialVerification == true) {
                    // Steps flagged as initial verification are removed before the pending steps
                    // are stored, so they never reach the service queue.
                    steps.questionnaireView = null
                }
                if (steps.ekycView?.initialVerification == true) {
                    steps.ekycView = null
                }
                viewModel.pendingSteps = steps
            }
        }
        // The request object is replaced only when the response has one; the country read just
        // below comes from whichever request is stored.
        data.request?.let { viewModel.verificationRequest = it }
        // Gson leaves country null when the request has none; DataClass.country then keeps its value.
        val requestCountry: String? = viewModel.verificationRequest.country
        if (requestCountry != null) DataClass.country = requestCountry
        // A pre_kyc questionnaire goes to the front of both the normal and the persistent order
        // lists.
        if (viewModel.pendingSteps.questionnaireView?.questionnaireType == "pre_kyc") {
            viewModel.serviceOrder.add(0, "questionnaire")
            viewModel.sortedArrayPersistent.add(0, "questionnaire")
        }
        success.data.data?.request?.allowPersistentidv?.let {
            // Only "1" enables persistent IDV; any other value disables it, and a missing value
            // leaves it unchanged.
            viewModel.isPersistentIdv = it == "1"
        }
        data.request?.servicesOrder?.let { servicesOrder ->
            val serviceOrder = ArrayList<String>()
            // Null entries are dropped and names lowercased before they are merged into the
            // existing order with sortArrayWithPrecedence.
            for (service in servicesOrder) {
                if (service != null) {
                    serviceOrder.add(service.lowercase())
                }
            }
            SPUtils.printLog(TAG, "viewModel.serviceOrder ${viewModel.serviceOrder}")
            SPUtils.printLog(TAG, "service order $serviceOrder")
            viewModel.serviceOrder = SPUtils.sortArrayWithPrecedence(viewModel.serviceOrder, serviceOrder)
            if (viewModel.isPersistentIdv) {
                viewModel.sortedArrayPersistent.clear()
                // Persistent order: face, document, the remaining services, then ekyc last
                val persistentOrder = ArrayList<String>()
                // Example: [document, ekyc, face, address] becomes [face, document, address,
                // ekyc_view]. Face and document come first, the rest keep their order, and ekyc is
                // renamed ekyc_view at the end.
                if (serviceOrder.contains("face")) {
                    persistentOrder.add("face")
                }
                if (serviceOrder.contains("document")) {
                    persistentOrder.add("document")
                }
                for (service in serviceOrder) {
                    if (service != "face" && service != "document" && service != "ekyc") {
                        persistentOrder.add(service)
                    }
                }
                if (serviceOrder.contains("ekyc")) {
                    persistentOrder.add("ekyc_view")
                }
                viewModel.sortedArrayPersistent.clear()
                viewModel.sortedArrayPersistent.addAll(persistentOrder)
                SPUtils.printLog(TAG, "sortedArrayPersistant ${viewModel.sortedArrayPersistent}")
            }
            SPUtils.printLog(TAG, "sortedArray ${viewModel.serviceOrder}")
        }
        // These flags are read from the verification data the view model already holds, not from
        // the response passed in.
        viewModel.pendingSteps.hasBG =
            viewModel.verificationData.data?.ocrInputs?.steps?.backgroundChecks != null
        viewModel.pendingSteps.hasAMl =
            viewModel.verificationData.data?.amlOcrInputs?.steps?.amlForBusinesses != null
        val pendingStepArray = SPUtils.getPendingServicesFromPendingSteps(viewModel.pendingSteps)
        SPUtils.printLog(TAG, "pendingStepArray $pendingStepArray")
        val sortedServices = if (viewModel.isPersistentIdv) {
            // Persistent IDV forces face capture to online, image-only mode before the queue is
            // built.
            viewModel.pendingSteps.faceView?.allowOnline = "1"
            viewModel.pendingSteps.faceView?.allowOffline = "0"
            viewModel.pendingSteps.faceView?.verificationMode = "image_only"
            pendingStepArray.filter { viewModel.sortedArrayPersistent.contains(it) }
                .sortedBy { viewModel.sortedArrayPersistent.indexOf(it) }
        } else {
            // Services missing from the order list are dropped. Example: pending [face, document,
            // background_checks] with order [document, face] gives [document, face].
            pendingStepArray.filter { viewModel.serviceOrder.contains(it) }
                .sortedBy { viewModel.serviceOrder.indexOf(it) }
        }
        SPUtils.printLog(TAG, "sortedServices $sortedServices")
        binding.tvProcessing.text = SPUtils.fetchPhraseAgainstID(viewModel.phraseList, "2333")
        binding.tvProcessing2.text = SPUtils.fetchPhraseAgainstID(viewModel.phraseList, "1118")
        // The queue and the active list start from the same sorted services; only the queue's
        // first entry becomes the current service below.
        viewModel.serviceQueue.clear()
        viewModel.activeServices.clear()
        viewModel.serviceQueue.addAll(sortedServices)
        viewModel.activeServices.addAll(sortedServices)
        // A flow made of ekyc_view alone, or a redirect from eIDV, skips the consent screen.
        if (viewModel.serviceQueue.size == 1 && viewModel.serviceQueue[0] == "ekyc_view") {
            DataClass.hasConsentScreen = false
        }
        if (DataClass.redirectDocFromEidv) {
            DataClass.hasConsentScreen = false
        }
        // Background checks are removed from both lists only when no background-check inputs
        // exist, a document step is queued and that step's OCR form is off ("0").
        if (viewModel.verificationData.data?.ocrInputs?.steps?.backgroundChecks == null
            && viewModel.serviceQueue.contains("document")
            && viewModel.serviceQueue.contains("background_checks")
        ) {
            if (viewModel.pendingSteps.documentView?.showOcrForm == "0") {
                viewModel.serviceQueue.remove("background_checks")
                viewModel.activeServices.remove("background_checks")
            }
        }
        // An empty queue leaves the current service unchanged.
        if (viewModel.serviceQueue.isNotEmpty()) {
            viewModel.currentServiceLiveData.value = viewModel.serviceQueue[0]
        }
        binding.clHeader.setViewModel(viewModel)
        // The nationality phrase comes from the allowed country whose ISO code matches
        // case-insensitively; with no match, the text "null" is passed as the phrase id.
        data.request?.country?.let { country ->
            val allowedCountry = data.allowedCountries.firstOrNull {
                it.iso.equals(country, ignoreCase = true)
            }
            val nationalityPhraseId = allowedCountry?.nationalityPhraseId.toString()
            viewModel.nationality =
                SPUtils.fetchPhraseAgainstID(viewModel.phraseList, nationalityPhraseId)
            viewModel.country = country
        }
        // The consent screen or first service starts while no consent sheet has been shown: on the
        // first response, and on a later one in a flow without a consent sheet, such as the eIDV
        // page's redirect to a new verification (redirectDocFromEidv), which opens that one's first
        // service this way. After a consent sheet, later responses (a language change) leave the
        // flow alone here; their observer shows the sheet again itself.
        if (!::consentDialogFragment.isInitialized) {
            showConsentOrNextScreen(false)
        }
        // Set last, after phraseList has been replaced, so the heading uses the new language.
        binding.clHeader.bodyHeading.text =
            SPUtils.fetchPhraseAgainstID(viewModel.phraseList, "3680")
    }

    /**
     * Re-applies the merchant theme (AppColors, already set from allowedTheme) to the container's
     * bound views and to the system bars.
     */
    fun applyAllowedTheme() {
        // Rebinds the color objects so the layout expressions read the current AppColors values.
        binding.setAppColor(AppColors)
        binding.clHeader.setAppColors(AppColors)
        binding.clFooter.setColors(AppColors)
        // Applies the bindings now instead of on the next frame, so the new colors appear at once.
        binding.executePendingBindings()
        // Both system bars take the body background color, replacing the colors restored in
        // onCreate.
        window.statusBarColor = AppColors.bodyBackGroundColor
        window.navigationBarColor = AppColors.bodyBackGroundColor
    }

}
