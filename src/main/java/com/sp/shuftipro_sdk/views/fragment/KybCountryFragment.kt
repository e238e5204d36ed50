/*
 * Drives the KYB business step: the user picks a country from a searchable list, then enters the
 * company name and/or registration number. The `MainViewModel` is shared with the activity and
 * supplies the pending step, phrases and auth data; the `OcrViewModel` belongs to this fragment.
 * On Next, the inputs are checked, built into a JSON payload and posted through the
 * `OcrViewModel`. Its `ocrResult` states drive the loading flag, event logging and the move to the
 * next screen. The system back action either reopens the country list or raises
 * `questionnaireLiveData`.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.sp.shuftipro_sdk.R
import com.sp.shuftipro_sdk.adapters.BindingAdapter
import com.sp.shuftipro_sdk.adapters.KybCountryAdapter
import com.sp.shuftipro_sdk.base.BaseFragment
import com.sp.shuftipro_sdk.databinding.FragmentKybCountryBinding
import com.sp.shuftipro_sdk.listener.KybCountryNameListener
import com.sp.shuftipro_sdk.models.AppColors
import com.sp.shuftipro_sdk.models.DataClass
import com.sp.shuftipro_sdk.models.ShuftiResult
import com.sp.shuftipro_sdk.models.OcrRequestResponse
import com.sp.shuftipro_sdk.models.shuftiproModel.verificationDataModel.KybCountryLable
import com.sp.shuftipro_sdk.utilities.SPUtils
import com.sp.shuftipro_sdk.utilities.SocketIOManager
import com.sp.shuftipro_sdk.utilities.setSafeOnClickListener
import com.sp.shuftipro_sdk.viewModels.MainViewModel
import com.sp.shuftipro_sdk.viewModels.OcrViewModel
import com.sp.shuftipro_sdk.viewModels.SocketEventLogger
import com.sp.shuftipro_sdk.views.ErrorJsonMapper
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject

private val TAG = KybCountryFragment::class.java.simpleName

class KybCountryFragment : BaseFragment(), KybCountryNameListener {
    /**
     * Assigned inside the try block of `onCreateView`. The search watcher reads it, so watchers
     * must be added only after this is set.
     */
    private lateinit var countriesAdapter: KybCountryAdapter
    /**
     * Shared between the Next handler and `validateTextField`. The handler resets it to true, and
     * each validation call overwrites it with that field's own result.
     */
    private var isFieldValid: Boolean = true
    /**
     * Holds the ISO code of the chosen country, and stays empty until a country is picked. While
     * empty, the payload has no "country" key and back press does not reopen the list.
     */
    private var selectedCountryCode: String = ""

    /**
     * Scoped to the activity, so the pending steps, phrases, tokens and navigation state are
     * shared with the host and other screens.
     */
    private val mainViewModel: MainViewModel by lazy {
        ViewModelProvider(requireActivity())[MainViewModel::class.java]
    }

    private val ocrViewModel: OcrViewModel by lazy {
        ViewModelProvider(this)[OcrViewModel::class.java]
    }

    /**
     * Inflated once per fragment instance with no parent, and its root is what `onCreateView`
     * returns.
     */
    private val binding: FragmentKybCountryBinding by lazy {
        DataBindingUtil.inflate(layoutInflater, R.layout.fragment_kyb_country, null, false)
    }

    override fun getScreenName(): String {
        return TAG
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    private fun loadTranslatedTexts() {
        // Finds the current step type from the pending steps and the current service, and stores
        // its translated text in the shared `tempValue`.
        val selectedType = SPUtils.getSelectedType(
            mainViewModel.pendingSteps,
            mainViewModel.currentServiceLiveData.value.toString()
        )
        mainViewModel.tempValue = SPUtils.getTranslationFromText(
            selectedType,
            mainViewModel.phraseList
        )

        binding.tvTitle.text = SPUtils.fetchPhraseAgainstID(mainViewModel.phraseList, "7647")
        binding.etSearch.hint = SPUtils.fetchPhraseAgainstID(mainViewModel.phraseList, "1326")
    }

    private fun addSearchWatchers() {
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                // Filters the country list on every edit. `countriesAdapter` must already be
                // initialised when this runs.
                countriesAdapter.filter!!.filter(s.toString())
            }
        })

        // Reads the required flags, which `onCreateView` sets before calling this method. Watchers
        // are registered only for required fields.
        if (binding.isCompanyNameRequired == true) {
            binding.etCompanyName.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable) {
                    // Only clears the error styling and never sets it. The check uses the
                    // untrimmed length, unlike `validateTextField`, which trims first.
                    if (s.toString().length > 3) {
                        binding.companyNameError = false
                        BindingAdapter.setCustomBackGround(
                            binding.etCompanyName,
                            AppColors.strokeColor,
                            AppColors.backGroundColor,
                            null
                        )
                    }
                }
            })
        }

        if (binding.isRegistrationNumberRequired == true) {
            binding.etCompanyRegistrationNumber.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable) {
                    if (s.toString().length > 3) {
                        binding.registrationError = false
                        BindingAdapter.setCustomBackGround(
                            binding.etCompanyRegistrationNumber,
                            AppColors.strokeColor,
                            AppColors.backGroundColor,
                            null
                        )
                    }
                }
            })
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        SocketIOManager.currentScreen = "KybScreen"
        // Sets the shared loader flag as soon as the view is built.
        mainViewModel.loaderLiveData.value = true

        // If the pending KYB view already carries a country, the country list starts hidden.
        if (mainViewModel.pendingSteps.kybView?.kybCountry != null) {
            binding.isCountryVisible = false
        } else {
            binding.isCountryVisible = true
        }

        val kybRequiredInputs = mainViewModel.pendingSteps.kybView?.requiredInputs
        // A null `requiredInputs` gives null, which is not equal to "", so both fields then count
        // as required. Only an empty string marks a field as not required.
        binding.isCompanyNameRequired = kybRequiredInputs?.companyName != ""
        binding.isRegistrationNumberRequired = kybRequiredInputs?.companyRegistrationNumber != ""

        SPUtils.printLog(TAG, "${binding.isCompanyNameRequired}")
        SPUtils.printLog(TAG, "${binding.isRegistrationNumberRequired}")

        binding.isLoading = false
        binding.registrationError = false
        binding.companyNameError = false
        binding.appColors = AppColors
        binding.mainViewModel = mainViewModel

        try {
            val countryLabels = mainViewModel.pendingSteps.kybView?.kybCountryLableList
            // If `kybCountryLableList` is null, `!!` throws and the catch below swallows it. In
            // that case the list, the search and field watchers, and the translated texts are all
            // left unset.
            countriesAdapter =
                KybCountryAdapter(requireContext(), countryLabels!!,this)
            binding.rvCountries.apply {
                layoutManager = LinearLayoutManager(requireContext())
                setHasFixedSize(true)
                itemAnimator = DefaultItemAnimator()
                adapter = countriesAdapter
            }
            addSearchWatchers()
            loadTranslatedTexts()

        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        // Loading shows the spinner. Success logs the response, advances the flow, and clears the
        // loading state two seconds later. Error clears the loading state and logs the mapped
        // error.
        ocrViewModel.ocrResult.observe(viewLifecycleOwner) { result ->
            SPUtils.printLog(TAG, result.toString())
            when (result) {
                is ShuftiResult.Loading<*> -> {
                    binding.isLoading = true
                    mainViewModel.buttonEnabledLiveData.value = true
                }
                is ShuftiResult.Success<*> -> {
                    SocketEventLogger.log(
                        JSONObject(Gson().toJson(result.data)),
                        SocketIOManager,
                        "SPMOB54"
                    )
                    // Moves the flow on right away; only the loading reset waits for the delay.
                    mainViewModel.nextScreenService(false)
                    SPUtils.printLog(TAG, "${(result.data as OcrRequestResponse).message}")
                    lifecycleScope.launch {
                        delay(2000)
                        binding.isLoading = false
                        mainViewModel.buttonEnabledLiveData.value = false
                    }
                }
                is ShuftiResult.Error -> {
                    binding.isLoading = false
                    mainViewModel.buttonEnabledLiveData.value = false
                    val jsonObject = JSONObject(ErrorJsonMapper.map(result.exception))
                    SocketEventLogger.log(jsonObject, SocketIOManager, "SPMOB54")
                    // Only when both the demo request and the demo-app flags are set does a failed
                    // post still advance to the next screen.
                    if (DataClass.configObject.demoAppRequest && DataClass.demoApp) {
                        mainViewModel.nextScreenService(false)
                    }
                    SPUtils.printLog(TAG, "${result.exception.message}")
                }
            }
        }

        // The callback is tied to the view's lifecycle, so it stays registered only while this
        // screen's view exists.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            backPressCallback
        )

        mainViewModel.resultLiveData.observe(viewLifecycleOwner) { result ->
            if (isAdded) {
                SPUtils.printLog(TAG, "sheet status" + result)
            }
        }

        // Runs only the checks whose fields are required. If any check fails, this click posts
        // nothing.
        binding.btnNext.setSafeOnClickListener(1000) {
            val requiredFieldMessage = SPUtils.fetchPhraseAgainstID(mainViewModel.phraseList, "722")
            // Reset on every click so the result of an earlier attempt does not carry over.
            isFieldValid = true

            if (binding.isCompanyNameRequired == true) {
                validateTextField(binding.etCompanyName, requiredFieldMessage)
            }

            if (binding.isRegistrationNumberRequired == true) {
                // `validateTextField` sets `isFieldValid` to true for a valid field, so a later
                // valid registration number would hide an earlier company-name failure. If the
                // name already failed, the number is still checked so its error shows too, and
                // then the click ends. For example, name "ab" with number "12345" leaves
                // `isFieldValid` false and nothing is sent.
                if (!isFieldValid) {
                    validateTextField(binding.etCompanyRegistrationNumber, requiredFieldMessage)
                    return@setSafeOnClickListener
                }
                validateTextField(binding.etCompanyRegistrationNumber, requiredFieldMessage)
            }

            if (isFieldValid) {
                val kyb = JsonObject().apply {
                    addProperty("company_registration_number", binding.etCompanyRegistrationNumber.text.toString())
                    // Both fields are always added, even when not required, and then hold whatever
                    // text is present, possibly empty.
                    addProperty("company_name", binding.etCompanyName.text.toString())
                    if (selectedCountryCode.isNotEmpty()) {
                        addProperty("country", selectedCountryCode)
                    }
                }

                val payload = JsonObject().apply {
                    add("kyb", kyb)
                    addProperty("request_id", mainViewModel.encryptedId)
                    addProperty("source", "user")
                }

                // With no network, or no internet on the network, the click does nothing and shows
                // no message.
                if (SPUtils.isNetworkAvailable(requireContext()) && SPUtils.doesNetworkHasInternet()) {
                    ocrViewModel.postOcrFields(
                        payload,
                        mainViewModel.authToken,
                        mainViewModel.verificationData.data?.request?.rsaPublicKey
                    )
                }
            }
        }

        return binding.root
    }

    /**
     * Enabled from the start. It is registered with the view's lifecycle owner, so it handles
     * every back press while the view exists.
     */
    private val backPressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (context != null) {
                // With a country already picked, going back shows the country list again
                if (binding.isCountryVisible == false && selectedCountryCode.isNotEmpty()) {
                    binding.isCountryVisible = true
                    return
                }
                mainViewModel.questionnaireLiveData.value = true
            }
        }
    }

    /**
     * Fails when the trimmed text is shorter than 4 characters. For example, "abc " trims to "abc"
     * (3) and fails, while "abcd" (4) passes. On failure it colours the hint and border with the
     * error colour, marks the field as focused by default, and sets the matching error flag. On
     * success it restores the normal border and clears the error. It also sets `isFieldValid` to
     * this field's result.
     */
    private fun validateTextField(text: EditText, requiredFieldMessage: String) {
        val icon = ContextCompat.getDrawable(requireActivity(), R.drawable.baseline_error_outline_24)
        icon?.setBounds(0, 0, icon.intrinsicWidth, icon.intrinsicHeight)
        if (text.text.toString().trim().length < 4) {
            text.setHintTextColor(resources.getColor(R.color.sp_error_color))
            BindingAdapter.setCustomBackGround(
                text,
                Color.parseColor("#EF5350"),
                AppColors.backGroundColor,
                null
            )
            ViewCompat.setFocusedByDefault(text, true)
            isFieldValid = false
            // Only the registration-number field is matched by id. Any other `EditText` passed in
            // is treated as the company-name field.
            if (text.id == binding.etCompanyRegistrationNumber.id) {
                binding.registrationError = true
            } else {
                binding.companyNameError = true
            }
        } else {
            if (text.id == binding.etCompanyRegistrationNumber.id) {
                binding.registrationError = false
            } else {
                binding.companyNameError = false
            }
            BindingAdapter.setCustomBackGround(
                text,
                AppColors.strokeColor,
                AppColors.backGroundColor,
                null
            )
            text.setError(null)
            isFieldValid = true
        }
    }

    /**
     * Choosing a country hides the list and gives a fresh form: the error flags are cleared, and
     * each required field is emptied and given its normal border again.
     */
    override fun onCountrySelected(countryName: KybCountryLable) {
        selectedCountryCode = countryName.isoCode
        binding.isCountryVisible = false
        binding.companyNameError = false
        binding.registrationError = false
        if (binding.isCompanyNameRequired == true) {
            binding.etCompanyName.setText("")
            BindingAdapter.setCustomBackGround(
                binding.etCompanyName,
                AppColors.strokeColor,
                AppColors.backGroundColor,
                null
            )
        }
        if (binding.isRegistrationNumberRequired == true) {
            binding.etCompanyRegistrationNumber.setText("")
            BindingAdapter.setCustomBackGround(
                binding.etCompanyRegistrationNumber,
                AppColors.strokeColor,
                AppColors.backGroundColor,
                null
            )
        }
    }
}
