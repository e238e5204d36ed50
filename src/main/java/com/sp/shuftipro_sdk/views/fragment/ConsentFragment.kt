/*
 * Shows a non-cancelable bottom-sheet consent dialog whose checkbox label is built from localized
 * phrases, a clickable privacy-policy span and, in one mode, a support-email span. When the box is
 * checked and a connection is present, it records consent and moves the flow on through
 * MainViewModel LiveData. onCreateView binds the layout and calls initViews, and calls it again
 * whenever flutterVersionLiveData reports success while languageChanged is false. onViewCreated
 * installs a back handler chosen by API level, and each handler posts true to
 * questionnaireLiveData. When the dialog appears, onDialogShown posts the kyb and result states,
 * fills the subtitle and clears any dialogs tracked by DialogManager. Language selection opens
 * LanguageFragment, updates the locale and DataClass.language, asks the view model to change
 * language (or shows a no-internet retry dialog), then dismisses this dialog.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.window.OnBackInvokedDispatcher
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.sp.shuftipro_sdk.R
import com.sp.shuftipro_sdk.adapters.ExceptionLogger
import com.sp.shuftipro_sdk.base.BaseBottomSheetDialogFragment
import com.sp.shuftipro_sdk.databinding.FragmentConsentBinding
import com.sp.shuftipro_sdk.models.AppColors
import com.sp.shuftipro_sdk.models.DataClass
import com.sp.shuftipro_sdk.models.ShuftiResult
import com.sp.shuftipro_sdk.utilities.DialogManager
import com.sp.shuftipro_sdk.utilities.LocaleHelper
import com.sp.shuftipro_sdk.utilities.SPUtils
import com.sp.shuftipro_sdk.utilities.SocketIOManager
import com.sp.shuftipro_sdk.utilities.setSafeOnClickListener
import com.sp.shuftipro_sdk.viewModels.MainViewModel
import java.lang.ref.WeakReference
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Simple class name, used as the log tag for every printLog and ExceptionLogger call in this file.
 */
private val TAG = ConsentFragment::class.java.simpleName

class ConsentFragment : BaseBottomSheetDialogFragment() {
    /**
     * Scoped to the activity, so this dialog shares one MainViewModel instance with the activity
     * and its other fragments; first access must come after attach because requireActivity throws
     * before it.
     */
    private val mainViewModel: MainViewModel by lazy {
        ViewModelProvider(requireActivity())[MainViewModel::class.java]
    }

    /**
     * Inflated lazily with no parent, so initViews and every onCreateView call work on the same
     * binding and the same root view.
     */
    private val binding: FragmentConsentBinding  by lazy {
        DataBindingUtil.inflate(layoutInflater, R.layout.fragment_consent, null, false)
    }

    /**
     * Assigned only when a no-internet dialog is shown, and read only inside that dialog's retry
     * callback, which can run only after the assignment.
     */
    private lateinit var noInternetDialog: Dialog
    /**
     * Read by the privacy span at click time, so a value that initViews writes in the policy-URL
     * customisation branch replaces this default for later clicks.
     */
    private var privacyPolicyUrl:String = "https://verifier.example/privacy-policy"

    /**
     * Makes the dialog non-cancelable, registers onDialogShown as the show listener, and picks one
     * back path by API level: the dialog's back dispatcher on 33 and above, the activity's
     * OnBackPressedDispatcher on exactly 32 (33 and above already took the first branch), and a
     * key listener on 31 and below.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        dialog?.setOnShowListener { onDialogShown(it) }
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)

        dialog?.let { dialog ->
            val sdkVersion = Build.VERSION.SDK_INT
            SPUtils.printLog(TAG,"SDK_INT = $sdkVersion, Release = ${Build.VERSION.RELEASE}, CodeName = ${Build.VERSION.CODENAME}")

            when {
                sdkVersion >= Build.VERSION_CODES.TIRAMISU -> {
                    SPUtils.printLog(TAG,"Greater Than 33")
                    // API 33+: register the back callback on the dialog's dispatcher
                    dialog.onBackInvokedDispatcher.registerOnBackInvokedCallback(
                        OnBackInvokedDispatcher.PRIORITY_DEFAULT
                    ) { onBackRequested() }

                }
                sdkVersion > Build.VERSION_CODES.S -> {
                    SPUtils.printLog(TAG,"Greater or equal Than 31")
                    // repeatOnLifecycle runs this block again each time the fragment reaches
                    // STARTED, so addCallback is called on every restart, each time bound to
                    // viewLifecycleOwner.
                    lifecycleScope.launch {
                        repeatOnLifecycle(Lifecycle.State.STARTED) {
                            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressCallback)
                        }
                    }
                }

                else -> {
                    SPUtils.printLog(TAG,"others")
                    // handleDialogKey consumes only BACK key-up events; it returns false for every
                    // other key event.
                    dialog.setOnKeyListener { dialogInterface, keyCode, event -> handleDialogKey(dialogInterface, keyCode, event) }
                }
            }

        }
    }

    /**
     * Back presses that reach this dialog run the default BottomSheetDialog behaviour first and
     * then post true to questionnaireLiveData, in addition to the handlers installed in
     * onViewCreated.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = object : BottomSheetDialog(requireContext(), R.style.consentDialogTheme) {
            override fun onBackPressed() {
                super.onBackPressed()
                mainViewModel.questionnaireLiveData.postValue(true)
            }
        }

        return dialog
    }

    /**
     * Initializes the views for the dialog.
     *
     * This function sets up the UI components of the dialog, including:
     * - Binding the footer and the brand logo.
     * - Showing the request's language.
     * - Setting up a checkbox with a clickable "Privacy Policy" link.
     * - Applying UI theming based on dark/light mode.
     *
     */
    private fun initViews() {

        binding.footerBinding.viewModel = mainViewModel
        // Each initViews run marks this screen as current for SocketIOManager.
        SocketIOManager.currentScreen = "ConsentScreen"

        binding.appColors = AppColors
        binding.footerBinding.colors = AppColors
        binding.footerBinding.webViewTerms.setBackgroundColor(Color.TRANSPARENT)
        binding.footerBinding.webViewBrandLogo.setBackgroundColor(Color.TRANSPARENT)
        // The transparent backgrounds and software layer type are set before any SVG is rendered
        // into these two WebViews.
        binding.footerBinding.webViewBrandLogo.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        binding.footerBinding.webViewTerms.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        SPUtils.footerBitMap(binding.footerBinding.ivFooterStart)

        //check if brand_logo exist
        mainViewModel.verificationData.data?.allowedTheme?.logo?.logoImg?.let {
            try {
                // Only the text before the first comma decides the path: if that prefix contains
                // "svg", the string is rendered into the WebViews; otherwise it is decoded as a
                // base64 bitmap.
                if (it.split(",")[0].contains("svg")) {

                    // Call renderSvgInWebView when you have SVG content
                    lifecycleScope.launch(Dispatchers.Main) {
                        // The visibility swap runs 300 ms later on the main thread, after the
                        // render calls below have already been issued.
                        delay(300)
                        binding.footerBinding.ivBrandLogo.visibility = View.GONE
                        binding.footerBinding.webViewBrandLogo.visibility = View.VISIBLE

                    }
                    SPUtils.renderSvgInWebView(it, binding.footerBinding.webViewBrandLogo)
                    SPUtils.renderSvgInCenterOfWebView(it,binding.footerBinding.webViewTerms)


                } else {
                    lifecycleScope.launch(Dispatchers.Main) {
                        delay(300)
                        binding.footerBinding.ivBrandLogo.visibility = View.VISIBLE
                        binding.footerBinding.webViewBrandLogo.visibility = View.GONE

                    }
                    // If base64ToBitmap returns null, no image is set, but the delayed coroutine
                    // above still makes ivBrandLogo visible.
                    SPUtils.base64ToBitmap(it)?.let {
                        SPUtils.brandFooterBitmap(binding.footerBinding.ivBrandLogo, it)
                        SPUtils.brandFooterBitmap(binding.footerBinding.ivFooterEnd, it)
                    }
                }
            } catch (e: Exception) {
                // Any exception while reading or rendering the logo is logged, and the rest of
                // initViews still runs.
                ExceptionLogger.log(e, SPUtils, TAG)
            }
        }

        // Shows the request's language code with its first character title-cased, for example "en"
        // becomes "En"; the text is null when there is no request data.
        binding.descriptionText.text =
            mainViewModel.verificationData.data?.request?.languageCode?.replaceFirstChar { char ->
                char.titlecase()
            }

        //confuge live data
        binding.verificationData = mainViewModel.verificationData
        // The fragment, not viewLifecycleOwner, is the lifecycle owner, so bound LiveData stays
        // observed for the fragment's lifetime.
        binding.lifecycleOwner = this

        // faceRetry selects phrase 7392 instead of 3563 and, in the default branch, adds the
        // support-email span.
        val isMissedCallMode = mainViewModel.faceRetry


        // Get and validate consent age
        val consentAgeValue = DataClass.configObject.consentAge ?: "16"
        // Values from 17 to 100 are kept; anything else falls back to "16". For example "18" stays
        // "18", while "16", "150", "abc" and a missing value all give "16".
        val consentAge = try {
            if (consentAgeValue.toInt() <= 100 && consentAgeValue.toInt() > 16) consentAgeValue else "16"
        } catch (e: NumberFormatException) {
            "16"
        }

        // The {0} placeholder in the chosen phrase is replaced with consentAge, for example "18".
        val linkStart = SPUtils.fetchPhraseAgainstID(mainViewModel.phraseList,if (!isMissedCallMode) "3563" else "7392").replace(
            "{0}",
            consentAge
        )
        val privacyPolicyText = SpannableString(SPUtils.fetchPhraseAgainstID(mainViewModel.phraseList,"510"))
        privacyPolicyText.setSpan(StyleSpan(Typeface.BOLD),0,privacyPolicyText.length,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // The checkbox is disabled while the link is opened, then re-enabled and forced unchecked
        // 200 ms later, so tapping the link inside the label leaves the box unchecked; the forced
        // uncheck is ignored by onConsentCheckedChanged.
        privacyPolicyText.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                // Handle click event on the clickable text
                SPUtils.printLog(TAG, "ClickableSpan clicked")

                binding.consentCheckBox.isClickable = false
                binding.consentCheckBox.isEnabled = false

                // Redirect to the link
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(privacyPolicyUrl))
                startActivity(intent)

                lifecycleScope.launch(Dispatchers.Main) {
                    delay(200)
                    binding.consentCheckBox.isClickable = true
                    binding.consentCheckBox.isEnabled = true
                    binding.consentCheckBox.isChecked = false
                }
            }
        }, 0, privacyPolicyText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        val combinedText: CharSequence
        val settings = mainViewModel.verificationData.data?.settings

        val isLinkTextCustomisation = settings?.contains("SDK_CUSTOMISATION_55863") ?: false
        val isPolicyUrlCustomisation = settings?.contains("SDK_CUSTOMISATION_90744") ?: false
        val isPlainTextCustomisation = settings?.contains("SDK_CUSTOMISATION_75365") ?: false

        // The first setting found wins in the order link-text, policy-URL, plain-text, and the
        // default label is used otherwise; for example, with both 55863 and 75365 present, the
        // link-text branch runs.
        combinedText = if (isLinkTextCustomisation) {
            val linkStart = SPUtils.fetchPhraseAgainstID(mainViewModel.phraseList,"3667")
            if (DataClass.language.lowercase(Locale.ROOT) == "ar") {
                // Hide the link text for Arabic
                binding.linkText.visibility = View.GONE
            } else {
                // Show the link text for other languages
                binding.linkText.visibility = View.VISIBLE
            }

            TextUtils.concat("$linkStart ", privacyPolicyText)
        } else if (isPolicyUrlCustomisation) {
            val linkStart = SPUtils.fetchPhraseAgainstID(mainViewModel.phraseList,"3785")
            // Every language other than "ar" gets the English document; the value goes into the
            // field that the privacy span reads when clicked.
            when (DataClass.language.lowercase(Locale.ROOT)) {
                "ar" -> privacyPolicyUrl = "https://partner.example/uploads/privacy_ar.pdf"
                "en" -> privacyPolicyUrl = "https://partner.example/uploads/privacy_en.pdf"
                else ->privacyPolicyUrl = "https://partner.example/uploads/privacy_en.pdf"
            }
            TextUtils.concat("$linkStart ", privacyPolicyText, "")
        } else if (isPlainTextCustomisation) {
            val linkStart = SPUtils.fetchPhraseAgainstID(mainViewModel.phraseList,"7461")
            // This branch adds no clickable span, so tapping the label only toggles the checkbox.
            TextUtils.concat("$linkStart ")
        } else {
            if (!isMissedCallMode) {
                TextUtils.concat("$linkStart ", privacyPolicyText, "")
            } else {

                // Missed-call label: the phrase, then the bold clickable support address, then the
                // privacy-policy link.
                val supportText =
                    SpannableString("support@verifier.example.")
                supportText.setSpan(
                    StyleSpan(Typeface.BOLD),
                    0,
                    supportText.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                supportText.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        // Handle click event on the clickable text
                        SPUtils.printLog(TAG, "ClickableSpan clicked")

                        binding.consentCheckBox.isClickable = false
                        binding.consentCheckBox.isEnabled = false

                        // Create an Intent for sending an email
                        val intent = Intent(Intent.ACTION_SENDTO).apply {
                            data = Uri.parse("mailto:") // Set the data scheme to mailto:
                            putExtra(
                                Intent.EXTRA_EMAIL,
                                arrayOf("support@verifier.example")
                            ) // Add recipient's email address
                        }
                        // If no app can handle the mail intent, the exception is logged and the
                        // checkbox is still reset below.
                        try {
                            startActivity(intent)
                        } catch (e: ActivityNotFoundException) {
                            ExceptionLogger.log(e, SPUtils, TAG)
                        }

                        lifecycleScope.launch(Dispatchers.Main) {
                            delay(200)
                            binding.consentCheckBox.isClickable = true
                            binding.consentCheckBox.isEnabled = true
                            binding.consentCheckBox.isChecked = false
                        }
                    }
                }, 0, supportText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

                TextUtils.concat("$linkStart ", supportText, " ", privacyPolicyText, "")
            }
        }

        // Set the combined text to the TextView or appropriate UI element
        binding.consentCheckBox.movementMethod = LinkMovementMethod.getInstance()
        binding.consentCheckBox.text = combinedText

        // Each initViews run sets this listener again, replacing the previous one on the same
        // checkbox.
        binding.consentCheckBox.setOnCheckedChangeListener { buttonView, isChecked ->
            onConsentCheckedChanged(buttonView, isChecked)
        }

        // Dark mode uses fixed dark bar colours with light icons; light mode takes icon darkness
        // from the config's light-icon flag and the bar colours from AppColors.
        if (DataClass.isDarkModeEnabled){
            SPUtils.setSystemBarIconsDark(false,requireActivity().window)
            SPUtils.setStatusBarColor(Color.parseColor("#1F2428"), requireActivity().window)
            SPUtils.setNavBarColor(Color.parseColor("#1F2428"), requireActivity().window)
        }else{
            SPUtils.setSystemBarIconsDark(!DataClass.configObject.shuftiproLightIcon,requireActivity().window)
            SPUtils.setStatusBarColor(AppColors.headerBackGroundColor, requireActivity().window)
            SPUtils.setNavBarColor(AppColors.footerBackGroundColor, requireActivity().window)
        }
    }

    /**
     * Returns the same lazily built root on every call, hides the language card when local face
     * verification is on, and fills the views through initViews before returning.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)

        // Both the fragment flag and the dialog flag are cleared, so the framework's cancel paths
        // stay off.
        isCancelable = false
        dialog?.setCancelable(false)

        binding.viewModel = mainViewModel
        if(DataClass.enableLocalFaceVerification){
            binding.cardLayout.visibility = View.GONE
        }
        initViews()

        mainViewModel.flutterVersionLiveData.observe(viewLifecycleOwner) {
            // The observer switches to IO only to switch back to Main for initViews; Loading and
            // Error results do nothing.
            lifecycleScope.launch(Dispatchers.IO) {
                when (it) {
                    is ShuftiResult.Loading<*> -> {}

                    is ShuftiResult.Success<*> -> {
                        if(!mainViewModel.languageChanged){
                            withContext(Dispatchers.Main) {
                                // Refresh the UI
                                initViews()
                            }
                        }
                    }

                    is ShuftiResult.Error -> {

                    }
                }
            }
        }

        binding.cardLayout.setSafeOnClickListener(2000){
            selectLanguage()
        }
        // Applies pending binding values now, so the returned root is already filled when it is
        // first drawn.
        binding.executePendingBindings()
        return binding.root
    }

    private fun selectLanguage() {
        val dialogFragment = LanguageFragment()

        // The callbacks are set right after show(), before the user can pick a language; an empty
        // selection is ignored.
        dialogFragment.show(requireActivity().supportFragmentManager, "LanguageDialogFragment")
        dialogFragment.onDismissCallback = { }
        dialogFragment.onLanguageSelected = { selectedLanguage ->
            if (selectedLanguage.isNotEmpty()) {
                onLanguageSelection(selectedLanguage)
            }

        }
    }

    private fun onLanguageSelection(selectedLanguage: String) {
        // Returns early when detached, because requireActivity below would throw.
        if (!isAdded) return
        val lang = selectedLanguage.lowercase(Locale.ROOT)

        // The raw selection is sent as-is, while the lowercased form is what goes into the locale
        // and DataClass.language.
        SocketIOManager.sendEvent("SPMOB78", selectedLanguage)
        binding.descriptionText.text = lang.replaceFirstChar { it.titlecase() }
        LocaleHelper.setLocale(requireActivity(), lang)
        DataClass.language = lang
        if (SPUtils.checkInternetConnection(requireActivity())) {
            mainViewModel.changeLanguage(lang)
        } else {
            // The activity is captured because this fragment is dismissed at the end of the
            // method, so requireActivity could fail later when the retry callback runs.
            val hostActivity = requireActivity()
            noInternetDialog = SPUtils.showNoInternetDialog(
                mainViewModel.phraseList,
                hostActivity,
                {
                    // The retry only takes effect when a connection is back; otherwise the
                    // no-internet dialog stays open.
                    if (SPUtils.checkInternetConnection(hostActivity)) {
                        noInternetDialog.dismiss()
                        mainViewModel.changeLanguage(lang)
                    }
                },
                { }
            )
        }
        // Dismisses in both branches, before the language change has finished; the locale was
        // already switched locally above.
        dismiss()
    }

    /**
     * Handles the display of the consent dialog.
     *
     * This function is called when the dialog is shown and performs the following actions:
     * - Posts the KYB state, after a delay below Android 12.
     * - Logs that the consent screen was displayed and posts the result state.
     * - Updates the dialog's subtitle.
     * - Dismisses any other dialogs that are still showing and then triggers the questionnaire state after a delay.
     *
     * @param dialogInterface The dialog interface of the displayed dialog.
     */
    private fun onDialogShown(dialogInterface: DialogInterface) {

        lifecycleScope.launch {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                delay(1000)
            }
            mainViewModel.kybLiveData.postValue(true)
        }



        SPUtils.preserveOnDeviceLogs(mainViewModel,"consent screen displayed")

        mainViewModel.resultLiveData.postValue(true)

        // The subtitle shows encryptedId, which is logged only through printMaskLog.
        binding.subtitleText.text = mainViewModel.encryptedId

        SPUtils.printMaskLog(TAG, binding.subtitleText.text.toString())


        // A detached fragment stops here, but the LiveData posts above have already been made.
        if (!isAdded) return

        // Check if there are any active dialogs in DialogManager
        val activeDialogs = DialogManager.dialogRefs
        // A null or empty list ends the method without triggering the questionnaire state.
        if (activeDialogs !=null && !activeDialogs.isEmpty()) {
            var hasShowingDialog = false

            // Iterate through the dialog references and check if any of them is showing
            val iterator = activeDialogs.iterator()
            while (iterator.hasNext()) {
                val weakRef = iterator.next() as WeakReference<*>
                // get() returns null once a dialog has been garbage-collected, and such entries
                // are skipped here.
                val dialog = weakRef.get() as Dialog?
                if (dialog != null && dialog.isShowing) {
                    hasShowingDialog = true
                    break
                }
            }

            // If at least one dialog is showing, dismiss all of them
            if (hasShowingDialog) {
                // Dismiss all showing dialogs and clear the references
                val dialogIterator = activeDialogs.iterator()
                while (dialogIterator.hasNext()) {
                    val weakRef = dialogIterator.next() as WeakReference<*>
                    val dialog = weakRef.get() as Dialog?
                    if (dialog != null && dialog.isShowing) {
                        dialog.dismiss()
                    }
                    // Removing through the iterator avoids a concurrent-modification error; every
                    // entry is removed, including cleared and non-showing ones.
                    dialogIterator.remove()
                }

                // Trigger the questionnaire transition after a delay
                lifecycleScope.launch {
                    delay(300)
                    mainViewModel.questionnaireLiveData.value = true
                }
            } else {
                return
            }
        } else {
            return
        }
    }

    /**
     * Used by the API 33+ back callback; it only posts to questionnaireLiveData and does not
     * dismiss this dialog.
     */
    fun onBackRequested() {
        mainViewModel.questionnaireLiveData.postValue(true)
    }

    // Handle back button press through the activity dispatcher (API 32)
    private val backPressCallback: OnBackPressedCallback =
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                 mainViewModel.questionnaireLiveData.postValue(true)
            }
        }

    /**
     * Returns true only for BACK key-up, consuming it; all other events return false and fall
     * through to the dialog's default key handling.
     */
    private fun handleDialogKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {

            mainViewModel.questionnaireLiveData.postValue(true)
            return true
        }
        return false
    }

    /**
     * Unchecking, including the forced uncheck after a link tap, does nothing. Checking disables
     * the box, waits 300 ms, then records consent and advances only if a connection is present.
     */
    private fun onConsentCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        SPUtils.printLog(TAG,"checkBox clicked")
        if (!isChecked) return
        lifecycleScope.launch {
            binding.consentCheckBox.isEnabled = false

            // The coroutine runs in lifecycleScope, so destroying the fragment during this delay
            // cancels the remaining steps.
            delay(300)

            if (SPUtils.checkInternetConnection(requireActivity())) {

                // Consent is sent only when local verification is not enabled, but the dialog is
                // dismissed and the flow advances either way.
                if (!SPUtils.checkLocalVerificationEnable(mainViewModel)) {
                    mainViewModel.updateConsent("1")
                }
                dismiss()
                // emailLiveData is set synchronously, while the result and kyb states are posted.
                mainViewModel.emailLiveData.value = true
                mainViewModel.resultLiveData.postValue(false)
                mainViewModel.kybLiveData.postValue(false)

            } else {
                // The box is re-enabled but stays checked, so the user must uncheck and check it
                // again to repeat this path.
                binding.consentCheckBox.isEnabled = true


                noInternetDialog = SPUtils.showNoInternetDialog(
                    mainViewModel.phraseList,
                    requireActivity(),
                    {
                        // The retry only records consent; it neither dismisses this dialog nor
                        // sets emailLiveData.
                        if (SPUtils.checkInternetConnection(requireActivity())) {
                            noInternetDialog.dismiss()

                            if (!SPUtils.checkLocalVerificationEnable(mainViewModel)) {
                                mainViewModel.updateConsent("1")
                            }
                        }
                    },
                    { }
                )
            }

        }
    }




}
