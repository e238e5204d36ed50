/*
 * Runs the contact-verification screen for both phone and email. The user enters a number or an
 * address, a code is sent to it, and the user types the code back into a row of single-digit boxes
 * whose count comes from the first successful send. binding.loading switches between the two
 * modes: defalutValue sets it from the current service being "email_verify", the cancelledLiveData
 * observer can change it, and nearly every method branches on it. A send goes from buttonNext
 * through saveEmailApi (email only), proceedWithSendCodeApi and sendContactCode, and the later
 * steps run from PhoneViewModel result observers, ending in verifyCodeSuccessHandle, which moves
 * the shared MainViewModel on or clears the boxes. sendCodeCount, lastSentValue and resendCount
 * carry state between these steps, and too many resends decline the request instead of sending
 * again.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.addTextChangedListener
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.sp.shuftipro_sdk.R
import com.sp.shuftipro_sdk.adapters.PhoneNumberAdapter
import com.sp.shuftipro_sdk.base.BaseFragment
import com.sp.shuftipro_sdk.databinding.FragmentBottomSheetDialogCountryBinding
import com.sp.shuftipro_sdk.databinding.FragmentPhoneBinding
import com.sp.shuftipro_sdk.databinding.SpDialogPhoneEmailInstructionBinding
import com.sp.shuftipro_sdk.models.AppColors
import com.sp.shuftipro_sdk.models.PhoneCountryModel
import com.sp.shuftipro_sdk.models.ShuftiResult
import com.sp.shuftipro_sdk.models.VerifyOtpResponse
import com.sp.shuftipro_sdk.models.ServiceRetryResponse
import com.sp.shuftipro_sdk.utilities.PasteAwareEditText
import com.sp.shuftipro_sdk.utilities.SPUtils
import com.sp.shuftipro_sdk.utilities.SocketIOManager
import com.sp.shuftipro_sdk.utilities.setSafeOnClickListener
import com.sp.shuftipro_sdk.viewModels.MainViewModel
import com.sp.shuftipro_sdk.viewModels.PhoneViewModel
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import com.sp.shuftipro_sdk.views.fragment.ScreenLog.TAG

@SuppressLint("SetTextI18n", "CustomSplashScreen")
class PhoneFragment : BaseFragment() {

    /**
     * Scoped to the activity, so the encrypted id, auth token, phrases and current service are
     * shared with the other screens; PhoneViewModel below belongs to this fragment only.
     */
    val mainViewModel: MainViewModel by lazy { ViewModelProvider(requireActivity())[MainViewModel::class.java] }
    val viewModel: PhoneViewModel by lazy { ViewModelProvider(this)[PhoneViewModel::class.java] }

    /**
     * Lazy and inflated with no parent, so one view tree is kept for the life of the fragment
     * object and onCreateView returns that same root each time it runs.
     */
    val binding : FragmentPhoneBinding by lazy {
        DataBindingUtil.inflate(layoutInflater, R.layout.fragment_phone, null, false)
    }
    
    /**
     * Starts at 1 and goes up on each successful code send and on the back button;
     * proceedWithSendCodeApi treats a value above 1 as "a code was already sent" and resets it to
     * 1 when an unchanged contact is sent again.
     */
    var sendCodeCount = 1
    var previousInput: String = ""
    /**
     * The contact the last code went to; for a phone it is the dial code text joined to the typed
     * number, and the resend label and the masked message both use it.
     */
    var lastSentValue: String = ""
    /**
     * Time of the last verification success that was looked at, used to drop a second success
     * arriving within 3000 ms.
     */
    private var lastVerifyTimeMillis: Long = 0L
    /**
     * True only while pasted text is being spread over the boxes; onOtpBoxCompleteListener skips
     * the verify call while it is set.
     */
    var isCodeSubmitting = false
    /**
     * Counts taps on the resend label and is never reset in this class;
     * handleDeclineCasewithResend compares it with the decline limits.
     */
    var resendCount = 0
    lateinit var countryBottomSheet: BottomSheetDialog

    lateinit var countryAdapter: PhoneNumberAdapter
    lateinit var dialogBinding: FragmentBottomSheetDialogCountryBinding
    var selectedCountryCode: String = ""
    var lastDisplayedContact: String = ""
    var maskedContact: String = ""
    /**
     * Number of code boxes, read from the first successful send response; a missing length gives
     * 0, which builds no boxes.
     */
    var otpLength = 0
    private var isCodeSent = false

    /**
     * Only one countdown runs at a time: autoCaptureTimer cancels the old one before starting a
     * new one, and teardown cancels it too.
     */
    var cTimer: CountDownTimer? = null

    /** True while the SMS and WhatsApp choice is offered (IsEmailObserver shows it). */
    var isConsentShown = false
    var selectedCountry: PhoneCountryModel? = null

    fun stopTimer() {
        cTimer?.cancel()
    }

    fun showInstructions() = showInstructionDialog(requireActivity())

    fun hideInstructions() {
        binding.footerNote.visibility = View.GONE
    }

    /** Sends the code again to the number typed with the picked country's dial code. */
    fun handleSubmitPhone(country: PhoneCountryModel, phone: String, whatsapp: Boolean, countryCode: String) {
        // The WhatsApp choice is read later for the dialog subtitle, the sent message, and whether
        // an unchanged number counts as a new send.
        viewModel.useWhatsapp = whatsapp
        lastSentValue = phone
        // Goes straight to sendContactCode, skipping the sendCodeCount check in
        // proceedWithSendCodeApi, so the number is sent even if it was just used.
        sendContactCode(phone, false)
    }

    override fun getScreenName(): String {
        // The same fragment serves both services, so the reported screen name follows the current
        // service rather than the class.
        return if (mainViewModel.currentServiceLiveData.value == "email_verify") "EmailFragment" else "PhoneFragment"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading both lazy properties here creates the view models before any view exists.
        mainViewModel
        viewModel
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // Both flags start false on every view creation; expired is then set from the request
        // country.
        binding.expired = false
        binding.verified = false
        SPUtils.printLog(TAG, "oncreateView")
        SPUtils.hideKeyboardOnActionEnterEvent(requireActivity(), binding.phoneInputLayout)
        SPUtils.hideKeyboardOnActionEnterEvent(requireActivity(), binding.editText)
        // expired becomes true only when the request country is "us" in any letter case; with no
        // request data it stays false.
        mainViewModel.verificationData.data?.request?.country?.let { country ->
            binding.expired = country.lowercase(Locale.getDefault()) == "us"
        }

        // Setup waits for the shared result flag to be false, and each false emission runs the
        // defaults, observers, click listeners and instruction dialog.
        mainViewModel.resultLiveData.observe(viewLifecycleOwner) { isPopupShowing ->
            if (isPopupShowing == false) {
                defalutValue()
                observeIsEmail()
                clickListeners()
                showInstructionDialog(requireActivity())
            }
        }
        // The contact is saved: the code goes to it (the verified code moves the flow on)
        viewModel.ocrResult.observe(viewLifecycleOwner) { result ->
            if (result is ShuftiResult.Success<*>) {
                // The channel string is "email" when binding.loading is true and "sms" otherwise,
                // sent with the encrypted request id.
                viewModel.sendCode(if (binding.loading == true) "email" else "sms", mainViewModel.encryptedId)
            }
        }
        viewModel.emailResult.observe(viewLifecycleOwner) { result ->
            if (result is ShuftiResult.Success<*>) {
                // The email has been saved, so the send now goes through the usual sendCodeCount
                // checks.
                proceedWithSendCodeApi()
            }
        }
        // distinctUntilChanged passes a result on only when it differs from the previous one, so
        // an equal result posted again does not count another send.
        viewModel.sendCodeResult.distinctUntilChanged().observe(viewLifecycleOwner) { result ->
            if (result is ShuftiResult.Success<*>) {
                // After the first success the count is 2, so showVerificationSent hides the back
                // button.
                sendCodeCount++
                showVerificationSent(lastSentValue)
                // Boxes are built only once, from the first successful response; later sends reuse
                // them and ignore any new length.
                if (binding.flexboxChips.childCount == 0) {
                    otpLength = (result.data as ServiceRetryResponse).otpLength ?: 0
                    createDynamicOtpBox()
                }
                // Each successful send restarts the 60-second resend countdown.
                autoCaptureTimer()
            }
        }
        viewModel.verifyResult.distinctUntilChanged().observe(viewLifecycleOwner) { result ->
            if (result is ShuftiResult.Success<*>) {
                @Suppress("UNCHECKED_CAST")
                verifyCodeSuccessHandle(result as ShuftiResult.Success<VerifyOtpResponse>)
            } else {
                // Any verify result other than a success unlocks the boxes and the resend label
                // again.
                disableEnable(true)
            }
        }
        viewModel.declineResult.observe(viewLifecycleOwner) { result ->
            if (result is ShuftiResult.Success<*>) {
                // A successful decline ends this step: the countdown stops and the shared view
                // model moves to the next service.
                cTimer?.cancel()
                mainViewModel.nextScreenService(false)
            }
        }
        // The callback is tied to the view's lifecycle, so it is registered again with each new
        // view and removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner , backPressCallBack)
        return binding.root
    }

    /**
     * Enabled from the start, so every back press while this view exists goes to the dialog
     * instead of the activity.
     */
    private val backPressCallBack = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            lifecycleScope.launch(Dispatchers.Main) {
                BackButtonPressedHelper.buildBackPressDialog(
                    binding.loading,
                    mainViewModel,
                    requireActivity(),
                    mainViewModel.currentServiceLiveData.value
                ) { dlg, type, _ ->
                    when (type) {
                        DialogActionType.LEAVE -> {
                            dlg.dismiss()
                            cTimer?.cancel()
                            // let the activity handle the back press instead of this callback
                            isEnabled = false
                            @Suppress("DEPRECATION")
                            activity?.onBackPressed()
                        }

                        DialogActionType.CLOSE_FLOW -> {
                            dlg.dismiss()
                            // The decline type follows the mode; the flow moves on only when
                            // declineResult later reports success.
                            viewModel.declineRequest(
                                if (binding.loading == true) "email_decline" else "phone_decline",
                                mainViewModel.encryptedId
                            )
                        }

                        else -> { }
                    }
                }
            }
        }
    }

    /**
     * onTick and onFinish write to binding views, so the countdown is stopped when the fragment is
     * destroyed as well as when its view is.
     */
    override fun onDestroy() {
        super.onDestroy()
        SPUtils.printLog(TAG, "ondestroy")
        cTimer?.cancel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        SPUtils.printLog(TAG, "ondestroyView")
        cTimer?.cancel()
    }

    /**
     * Builds a fresh dialog on each call; it cannot be cancelled by back or an outside tap, so
     * only a tap on ivIcon closes it.
     */
    fun showInstructionDialog(context: FragmentActivity) {
        val dialog = Dialog(context)
        val dialogBinding = DataBindingUtil.inflate<SpDialogPhoneEmailInstructionBinding>(
            LayoutInflater.from(context), R.layout.sp_dialog_phone_email_instruction, null, false
        )
        dialogBinding.colors = AppColors
        dialogBinding.viewModel = mainViewModel
        dialogBinding.enabledFlag = binding.loading
        dialog.setContentView(dialogBinding.root)
        dialog.setCancelable(false)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialogBinding.ivIcon.setSafeOnClickListener(1000) {
            dialog.dismiss()
        }

        // The subtitle phrase is chosen in this order: email mode first, then the WhatsApp choice,
        // then the plain phone text.
        if (binding.loading == true) dialogBinding.tvSubTitle.text = SPUtils.fetchPhraseAgainstID(mainViewModel.phraseList, "3875")
        else  if (viewModel.useWhatsapp)  dialogBinding.tvSubTitle.text = SPUtils.fetchPhraseAgainstID(mainViewModel.phraseList, "11709")
        else  dialogBinding.tvSubTitle.text =
            SPUtils.fetchPhraseAgainstID(mainViewModel.phraseList, "3870")
        dialog.show()
    }

    fun showVerificationSent(contact: String) {
        // Back is hidden once a code has gone out; the unchanged-contact path in
        // proceedWithSendCodeApi resets the count to 1 first, so there the button is left as it
        // is.
        if (sendCodeCount > 1) {
            binding.backButton.visibility = View.GONE
        }
        maskedContact = contact
        // Emails and numbers go through different masking helpers; the unmasked value stays in
        // lastSentValue.
        maskedContact = if (binding.loading == true) {
            SPUtils.maskEmail(contact)
        } else {
            SPUtils.maskMiddleChars(contact)
        }
        binding.failure = false
        SocketIOManager.trackEvent("SPMOB85", ("current service: " + mainViewModel.currentServiceLiveData.value))
        val textId: String = when {
            binding.loading == true -> "1196" // email
            viewModel.useWhatsapp -> "11719" // whatsapp
            else -> "11706" // phone
        }
        // The phrase is followed by two line breaks and the masked contact in bold, and the whole
        // string is rendered as HTML.
        @Suppress("DEPRECATION")
        binding.label4.text = Html.fromHtml(
            SPUtils.fetchPhraseAgainstID(mainViewModel.phraseList, textId) + " <br><br><b>$maskedContact</b>")
        lastDisplayedContact = maskedContact
    }

    /**
     * Builds {"request_id": id, "source": "user", <current service>: {"email" or "phone_number":
     * contact}} and posts it with the auth token and the request's RSA public key.
     */
    private fun sendContactCode(contact: String, isEmail: Boolean) {
        val json = JsonObject()
        val contactJson = JsonObject()
        if (isEmail) {
            contactJson.addProperty("email", contact)
        } else {
            contactJson.addProperty("phone_number", contact)
        }
        json.addProperty("request_id", mainViewModel.encryptedId)
        json.addProperty("source", "user")
        json.add(mainViewModel.currentServiceLiveData.value, contactJson)
        viewModel.postOcrFields(json, mainViewModel.authToken, mainViewModel.verificationData.data?.request?.rsaPublicKey)
    }

    /**
     * Unlike sendContactCode, this body is flat and names the id "encrypted_id"; on success the
     * emailResult observer starts the code send.
     */
    fun saveEmailApi(email: String) {
        val json = JsonObject()
        json.addProperty("email", email)
        json.addProperty("encrypted_id", mainViewModel.encryptedId)
        json.addProperty("source", "user")
        viewModel.saveEmailApi(json, mainViewModel.authToken, mainViewModel.verificationData.data?.request?.rsaPublicKey)
    }

    /**
     * Assumes each child of flexboxChips is an item_otp layout whose first child is the EditText,
     * as createDynamicOtpBox builds them.
     */
    fun clearOtpBoxes() {
        val flexLayout = binding.flexboxChips
        for (i in 0 until flexLayout.childCount) {
            val chip = flexLayout.getChildAt(i) as ConstraintLayout
            val editText = chip.getChildAt(0) as EditText
            editText.text?.clear()
            editText.clearFocus()
        }
        // With no boxes yet, nothing is focused and no keyboard is shown.
        binding.flexboxChips.getChildAt(0)?.let { firstChild ->
            firstChild.requestFocus()
            SPUtils.showKeyboard(requireActivity(), firstChild)
        }
    }

    /**
     * Hides the resend label and shows the countdown; with 45300 ms left the text reads "45", and
     * at the end the countdown hides and the resend label comes back.
     */
    fun autoCaptureTimer() {
        binding.label5.visibility = View.GONE
        binding.label2.visibility = View.VISIBLE
        cTimer?.cancel()
        // 60000 ms in total, with a tick every 1000 ms.
        cTimer = object : CountDownTimer(60000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                binding.label2.text = (millisUntilFinished / 1000).toString()
            }

            override fun onFinish() {
                binding.label2.visibility = View.GONE
                binding.label5.visibility = View.VISIBLE
            }
        }
        cTimer?.start()
    }

    /**
     * Wires the country picker, resend, next and back actions, and keeps next enabled only while
     * the active input field is not empty.
     */
    fun clickListeners() {
        binding.text.setSafeOnClickListener(1000) {
            // A new sheet and binding are made on each tap, and dismissing the sheet empties its
            // text field.
            dialogBinding = FragmentBottomSheetDialogCountryBinding.inflate(layoutInflater)
            countryBottomSheet = BottomSheetDialog(requireActivity())
            countryBottomSheet?.setContentView(dialogBinding.root)
            countryBottomSheet?.setOnShowListener { }
            countryBottomSheet?.setOnCancelListener { }
            countryBottomSheet?.setOnDismissListener {
                dialogBinding.editText.setText("")
            }
            countryBottomSheet?.show()
        }
        binding.label5.setSafeOnClickListener(1000) {
            // The count goes up before the check: for a phone the first tap resends and the second
            // declines; for an email two taps resend and the third declines.
            resendCount++
            if (!handleDeclineCasewithResend(resendCount)) {
                clearOtpBoxes()
                // Resends to the stored contact, not to what is now in the input field, and skips
                // the sendCodeCount check.
                sendContactCode(lastSentValue, binding.loading == true)
            }
        }
        binding.buttonNext.setSafeOnClickListener(1000) {
            // An email is saved first and its code is sent from the emailResult observer; a phone
            // number goes straight to the send.
            if (binding.loading == true) {
                saveEmailApi(binding.editText.text.toString())
            } else {
                proceedWithSendCodeApi()
            }
        }
        binding.backButton.setSafeOnClickListener(1000) {
            cTimer?.cancel()
            // With the count above 1, the next send compares the contact with lastSentValue;
            // failure goes back to true, the value defalutValue starts with.
            sendCodeCount++
            binding.failure = true
        }
        // Only the field for the current mode gets the watcher, and binding.loading is read once
        // here, so a later mode change does not move it.
        if (binding.loading == true) {
            binding.editText.addTextChangedListener(afterTextChanged = { text ->
                binding.buttonNext.isEnabled = !text.isNullOrEmpty()
            })
        } else {
            binding.phoneInputLayout.addTextChangedListener(afterTextChanged = { text ->
                binding.buttonNext.isEnabled = !text.isNullOrEmpty()
            })
        }
        // The country sheet that IsEmailObserver filled, rather than the empty one above
        binding.text.setSafeOnClickListener(1000, CountryPickerClickListener(this))
    }

    /**
     * Adds one item_otp view per digit; each box captures its index, so typing moves focus forward
     * and deleting in an empty box moves it back.
     */
    fun createDynamicOtpBox() {
        for (index in 0 until otpLength) {
            val view = requireActivity().layoutInflater.inflate(R.layout.item_otp, null)
            val editText = (view as ConstraintLayout).getChildAt(0) as PasteAwareEditText
            val params = editText.layoutParams as? ConstraintLayout.LayoutParams
            if (params != null) {
                // setMargins takes pixels, so the gap is 20 px on each side whatever the screen
                // density.
                params.setMargins(20, 20, 20, 20)
                editText.layoutParams = params
            }
            binding.flexboxChips.addView(view)
            editText.background = AppColors.createRoundedRectangleDrawable(
                colorStroke = AppColors.strokeColor,
                colorFill = AppColors.backGroundColor,
                cornerRadius = 10f
            )
            editText.setTextColor(AppColors.bodySubTitleTextColor)

            // Menu paste and keyboard paste both hand the whole pasted text to
            // proceedWithPastedText, which spreads it over the boxes.
            editText.onPasteCallback = { pastedText: String ->
                proceedWithPastedText(editText, pastedText)
            }
            editText.onKeyboardPasteCallback = { pastedText: String ->
                proceedWithPastedText(editText, pastedText)
            }

            editText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    // Focus moves on only when the box holds exactly one character and a next box
                    // exists, so the last box keeps focus; the completion check runs after every
                    // change.
                    if (s?.length == 1 && index + 1 < binding.flexboxChips.childCount) {
                        binding.flexboxChips.getChildAt(index + 1).requestFocus()
                    }
                    onOtpBoxCompleteListener()
                }
            })

            editText.setOnKeyListener { v, keyCode, event ->
                when (keyCode) {
                    KeyEvent.KEYCODE_ENTER -> {
                        SPUtils.hideKeyboard(requireActivity(), editText)
                        true
                    }

                    KeyEvent.KEYCODE_DEL -> {
                        // Acts only on key down in an already empty box past the first; true
                        // consumes the key, and false lets the box delete normally.
                        if (event.action == KeyEvent.ACTION_DOWN &&
                            editText.text.isNullOrEmpty() &&
                            (index - 1) >= 0
                        ) {
                            binding.flexboxChips.getChildAt(index - 1).requestFocus()
                            true
                        } else {
                            false
                        }
                    }
                    else -> false
                }
            }

            // The focused box gets the theme color border with the cursor at its end, and the
            // others go back to the normal stroke.
            editText.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    editText.setSelection(editText.text!!.length)
                    editText.background = AppColors.createRoundedRectangleDrawable(
                        colorStroke = AppColors.themeColor,
                        colorFill = AppColors.backGroundColor,
                        cornerRadius = 10f
                    )
                } else {
                    editText.background = AppColors.createRoundedRectangleDrawable(
                        colorStroke = AppColors.strokeColor,
                        colorFill  = AppColors.backGroundColor,
                        cornerRadius = 10f)
                }
            }
        }
        // Focus starts on the first box; with otpLength 0 there is no child and nothing happens.
        binding.flexboxChips.getChildAt(0)?.requestFocus()
    }

    fun defalutValue() {
        mainViewModel.progressVisibleLiveData.postValue(true)
        // This is the mode switch the rest of the class reads: true for email_verify, false for
        // any other service.
        binding.loading = mainViewModel.currentServiceLiveData.value == "email_verify"
        binding.enabled = false
        binding.failure = true
        binding.otpComplete = false
        binding.viewModel = mainViewModel
        binding.colors = AppColors
    }

    /**
     * Locks or unlocks every box together with the resend label; it is used around paste handling
     * and after verify results.
     */
    fun disableEnable(isEnabled: Boolean) {
        val flexLayout = binding.flexboxChips
        for (i in 0 until flexLayout.childCount) {
            val chip = flexLayout.getChildAt(i) as ConstraintLayout
            val editText = chip.getChildAt(0) as EditText
            editText.isEnabled = isEnabled
            binding.label5.isEnabled = isEnabled
        }
    }

    // too many resends decline the request: 3 for email, 2 for phone
    fun handleDeclineCasewithResend(count: Int): Boolean {
        // With resendCount never reset, the limit counts every resend tap since the fragment was
        // created.
        if (binding.loading == true) {
            if (count >= 3) {
                viewModel.declineRequest("email_decline", mainViewModel.encryptedId)
                return true
            }
        } else if (count >= 2) {
            viewModel.declineRequest("phone_decline", mainViewModel.encryptedId)
            return true
        }
        return false
    }

    fun observeIsEmail() {
        // Both observers get the same values; this one is registered first and keeps
        // binding.loading in step, and the second passes each value to IsEmailObserver.
        mainViewModel.cancelledLiveData.distinctUntilChanged().observe(viewLifecycleOwner) { isEmail ->
            binding.loading = isEmail
        }
        mainViewModel.cancelledLiveData.distinctUntilChanged().observe(viewLifecycleOwner) { IsEmailObserver(this).invoke(it) }
    }

    /**
     * Joins the text of all boxes in order; for otpLength 4 with boxes "1", "2", "3", "" the code
     * is "123", so it stays incomplete.
     */
    fun onOtpBoxCompleteListener() {
        val flexLayout = binding.flexboxChips
        var code = ""
        for (i in 0 until flexLayout.childCount) {
            val chip = flexLayout.getChildAt(i) as ConstraintLayout
            val editText = chip.getChildAt(0) as EditText
            code += editText.text
        }
        if (otpLength == code.length) {
            binding.otpComplete = true
            // The panel gradient follows completeness and is reset by the else branch as soon as a
            // box is emptied.
            SPUtils.setBackgroundViewGradient(true, binding.linearLayout16, requireActivity())
            if (!isCodeSubmitting) {
                SPUtils.printLog(TAG, "otp box change listener")
                if (binding.loading == true) {
                    // Only the verify action name differs by mode; the same code and encrypted id
                    // are sent.
                    viewModel.verifyCode(mainViewModel.encryptedId, code, "verify_email_code")
                } else {
                    viewModel.verifyCode(mainViewModel.encryptedId, code, "verify_code")
                }
            }
            requireActivity().currentFocus?.let { focusedView ->
                SPUtils.hideKeyboard(requireActivity(), focusedView)
            }
        } else {
            SPUtils.setBackgroundViewGradient(false, binding.linearLayout16, requireActivity())
            binding.otpComplete = false
        }
    }

    /**
     * Runs on the main thread, with the boxes locked while they are filled.
     */
    fun proceedWithPastedText(editText: PasteAwareEditText, pastedText: String) {
        lifecycleScope.launch(Dispatchers.Main) {
            isCodeSubmitting = true
            disableEnable(false)
            // Non-digits are dropped and the rest is cut to otpLength: for otpLength 6, "12-34
            // 567" gives "123456", one digit per box from the first.
            val digits = pastedText.filter { it.isDigit() }.take(otpLength)
            digits.forEachIndexed { index, digit ->
                val chip = binding.flexboxChips.getChildAt(index) as ConstraintLayout
                (chip.getChildAt(0) as EditText).setText(digit.toString())
            }
            editText.clearFocus()
            disableEnable(true)
            // The flag is cleared before the check, so a full paste goes on to verifyCode.
            isCodeSubmitting = false
            onOtpBoxCompleteListener()
        }
    }

    /**
     * With sendCodeCount above 1, a contact unchanged since the last send (and, for a phone, the
     * same WhatsApp choice) is not sent again; the message and countdown are shown again and the
     * count reset to 1. A changed contact, or a first send, goes to sendContactCode.
     */
    fun proceedWithSendCodeApi() {
        if (sendCodeCount > 1) {
            if (binding.loading == false) {
                // The dial code text is trimmed and joined with no separator, so "+1 " and
                // "5551234" give "+15551234".
                val phone = binding.text.text.toString().trim() + binding.phoneInputLayout.text
                if (lastSentValue == phone && viewModel.lastSentWhatsapp == viewModel.useWhatsapp) {
                    sendCodeCount = 1
                    showVerificationSent(lastSentValue)
                    autoCaptureTimer()
                } else {
                    lastSentValue = phone
                    sendContactCode(phone, false)
                }
            } else {
                val email = binding.editText.text.toString()
                if (lastSentValue == email) {
                    sendCodeCount = 1
                    showVerificationSent(lastSentValue)
                    autoCaptureTimer()
                } else {
                    lastSentValue = email
                    sendContactCode(email, true)
                }
            }
        } else if (binding.loading == true) {
            lastSentValue = binding.editText.text.toString()
            sendContactCode(lastSentValue, true)
        } else {
            lastSentValue = binding.text.text.toString().trim() + binding.phoneInputLayout.text
            sendContactCode(lastSentValue, false)
        }
    }

    fun verifyCodeSuccessHandle(success: ShuftiResult.Success<VerifyOtpResponse>) {
        isCodeSubmitting = false
        SocketIOManager.trackEvent("SPMOB46", JSONObject(Gson().toJson(success.data)).toString())
        // A non-null event shows the shared loading message and upload progress, with loaderDelay
        // set to 1000; error is not looked at then.
        if (success.data.event != null) {
            mainViewModel.loadingMessageLiveData.postValue("SHOW_VERIFICATION_LOADING")
            mainViewModel.setUploadProgress(true)
            mainViewModel.loaderDelay = 1000L
        } else {
            val error = success.data.error
            if (error != null) {
                if (!error) {
                    success.data.error = null
                    try {
                        // The next step count is only logged and does not change what happens
                        // next.
                        val serviceCount = mainViewModel.nextStepCountLiveData.value
                        if (serviceCount != null) {
                            SPUtils.printLog(TAG, "service count: $serviceCount")
                        }
                    } catch (e: Exception) {
                        SPUtils.printLog(TAG, e.message.toString())
                    }
                    val currentTimeMillis = System.currentTimeMillis()
                    // ignore a second success arriving within 3 seconds
                    if (currentTimeMillis - lastVerifyTimeMillis < 3000L) {
                        SPUtils.printLog(TAG, "Difference: " + (currentTimeMillis - lastVerifyTimeMillis))
                        SPUtils.printLog(TAG, "Skip")
                    } else {
                        mainViewModel.nextScreenService(false)
                    }
                    // The time is stored even for a skipped success, so successes at 10000, 11500
                    // and 13000 ms move on only once, at 10000.
                    lastVerifyTimeMillis = currentTimeMillis
                } else {
                    // An error of true unlocks the boxes, shows a phrase in label8 and empties the
                    // boxes with focus on the first; a null error does nothing.
                    disableEnable(true)
                    binding.label8.text = SPUtils.fetchPhraseAgainstID(mainViewModel.phraseList, "3044")
                    binding.enabled = true
                    clearOtpBoxes()
                    binding.flexboxChips.getChildAt(0).requestFocus()
                }
            }
        }
    }

}
