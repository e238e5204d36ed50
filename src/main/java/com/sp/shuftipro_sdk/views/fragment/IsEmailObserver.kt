/*
 * Reacts to a nullable Boolean by setting up the verification screen of a PhoneFragment: true runs
 * the email path, false runs the phone path, and null does nothing. Each path checks for consent
 * text from the pending steps, shows it, and decides whether a code is sent now or only after the
 * user picks WhatsApp or SMS. After either path, shared setup fills the labels, rebuilds the
 * country picker bottom sheet and its list, launches loading of default values, sends a screen
 * event over the socket, and attaches click listeners. The work writes many fragment fields
 * (otpLength, isConsentShown, dialogBinding, countryBottomSheet, countryAdapter), and
 * createDynamicOtpBox runs last, after otpLength has been set in either branch.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.graphics.Typeface
import android.text.Html
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.sp.shuftipro_sdk.R
import com.sp.shuftipro_sdk.adapters.PhoneNumberAdapter
import com.sp.shuftipro_sdk.databinding.FragmentBottomSheetDialogCountryBinding
import com.sp.shuftipro_sdk.models.AppColors
import com.sp.shuftipro_sdk.utilities.SPUtils
import com.sp.shuftipro_sdk.utilities.SocketIOManager
import com.sp.shuftipro_sdk.utilities.setSafeOnClickListener
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import java.util.Locale
import com.sp.shuftipro_sdk.views.fragment.ScreenLog.TAG

/**
 * Implements the function type (Boolean?) -> Unit, so an instance can be passed wherever such a
 * callback is expected, and it holds the fragment it drives.
 */
internal class IsEmailObserver(private val fragment: PhoneFragment) : (Boolean?) -> Unit {
    override fun invoke(booleanValue: Boolean?) {
            // A null value skips everything below, so the screen is left as it was.
            booleanValue?.let {
                SPUtils.printLog(TAG, "isEmailVerification")
                fragment.binding.setSuccess(it)

                // A mutable box is used so the click lambdas below can also write it. It starts
                // false and becomes true only when consent text is found or a channel is tapped,
                // and it drives the failure flag and the automatic SMS send.
                val isValidOnProcess = Ref.BooleanRef()

                if (booleanValue) {

                    // The email code is requested only when the email step has text to show;
                    // otherwise the process stays invalid and the failure state is set below.
                    val consent = fragment.mainViewModel.pendingSteps.emailView?.dataToShow

                    if (consent != null) {
                        isValidOnProcess.element = true
                        fragment.showVerificationSent(consent)
                        fragment.binding.setVerified(false)
                        fragment.binding.backButton.visibility = View.GONE
                        fragment.viewModel.sendCode(
                            otpType = "email",
                            requestID = fragment.mainViewModel.encryptedId
                        )
                    }
                    // Email codes use a fixed length of 6 boxes, whether or not consent text was
                    // found.
                    fragment.otpLength = 6
                } else {
                    // Phone path, which mirrors the email path but reads the phone step's consent
                    // text.
                    val consent = fragment.mainViewModel.pendingSteps.phoneView?.dataToShow
                    if (consent != null) {
                        isValidOnProcess.element = true
                        fragment.binding.backButton.visibility = View.GONE
                        fragment.showVerificationSent(consent)
                        // The verified flag is set true only when the request's country lowercases
                        // to "us". For example, "US" gives true and "GB" gives false, and a
                        // missing request or country leaves the flag untouched.
                        val getRequestData = fragment.mainViewModel.verificationData.data?.request
                        if (getRequestData != null) {
                            getRequestData.country?.let { country ->
                                fragment.binding.setVerified(country.lowercase(Locale.getDefault()) == "us")
                            }
                        }
                    }

                    // A missing consent becomes an empty string, so the bold part of the HTML
                    // label below is simply blank.
                    val customMessage = consent ?: ""
                    // Channel choice: when both "sms" and "whatsapp" are listed, the user is asked
                    // to pick. When only "whatsapp" is listed, WhatsApp is used. Any other list,
                    // even an empty one, and a null list both mean SMS.
                    val supportedChannels = fragment.mainViewModel.pendingSteps.phoneView?.supportedChannels

                    supportedChannels?.let { channels ->
                        if (channels.contains("sms") && channels.contains("whatsapp")) {
                            // Setting this flag stops the automatic SMS send further down, so no
                            // code goes out until the user taps one of the two options.
                            fragment.isConsentShown = true
                            fragment.binding.containerBottom.visibility = View.VISIBLE

                            // Setting up the bindings
                            fragment.binding.supportedTypesWhatsapp.setColors(AppColors)
                            // Both option rows are styled the same way: bold, HeadingText
                            // appearance, the same text size, their own icon, and hidden
                            // subtitles.
                            fragment.binding.supportedTypesItems.setColors(AppColors)

                            // Set both titles bold
                            fragment.binding.supportedTypesWhatsapp.titleText.setTypeface(null, Typeface.BOLD)
                            fragment.binding.supportedTypesItems.titleText2.setTypeface(null, Typeface.BOLD)

                            // Set the custom style for both titles
                            fragment.binding.supportedTypesWhatsapp.titleText.setTextAppearance(
                                R.style.HeadingText
                            )
                            fragment.binding.supportedTypesItems.titleText2.setTextAppearance(
                                R.style.HeadingText
                            )
                            fragment.binding.supportedTypesWhatsapp.titleText.setTextSize(
                                fragment.resources.getDimension(R.dimen._sp_5)
                            )
                            fragment.binding.supportedTypesItems.titleText2.setTextSize(
                                fragment.resources.getDimension(R.dimen._sp_5)
                            )

                            fragment.binding.supportedTypesWhatsapp.langIcon.setImageResource(R.drawable.sp_logo_whatsapp_icon)
                            fragment.binding.supportedTypesItems.titleText2Icon.setImageResource(R.drawable.sp_logo_sms)

                            // Hide subtitles
                            fragment.binding.supportedTypesWhatsapp.subTitleText.visibility = View.GONE
                            fragment.binding.supportedTypesItems.textView5.visibility = View.GONE

                            // Setting Titles for WhatsApp and SMS options
                            fragment.binding.supportedTypesWhatsapp.titleText.text = SPUtils.fetchPhraseAgainstID(
                                fragment.mainViewModel.phraseList,
                                "11717"
                            )
                            fragment.binding.supportedTypesItems.titleText2.text = SPUtils.fetchPhraseAgainstID(
                                fragment.mainViewModel.phraseList,
                                "11718"
                            )

                            // The label combines a looked-up phrase with the consent text, shown
                            // bold after two line breaks, and Html.fromHtml renders the tags.
                            fragment.binding.labelNine.text = Html.fromHtml(
                                SPUtils.fetchPhraseAgainstID(
                                    fragment.mainViewModel.phraseList, "11716"
                                ) + " <br><br><b>" + customMessage + "</b>"
                            )

                            // Clicking on WhatsApp and SMS options
                            fragment.binding.supportedTypesWhatsapp.mainLayout.setSafeOnClickListener(1000) {
                                // A WhatsApp tap stops the running timer, asks for a code over
                                // WhatsApp, hides the back and proceed buttons and the channel
                                // chooser, and shows labelThree.
                                fragment.viewModel.useWhatsapp = true // Mark WhatsApp is selected
                                fragment.stopTimer()
                                isValidOnProcess.element = true
                                fragment.viewModel.sendCode(
                                    otpType = "whatsapp",
                                    requestID = fragment.mainViewModel.encryptedId
                                )
                                fragment.binding.backButton.visibility = View.GONE
                                fragment.binding.processedBtn.visibility = View.GONE
                                fragment.binding.labelThree.visibility = View.VISIBLE
                                fragment.binding.containerBottom.visibility = View.GONE
                            }

                            // The SMS option does the same as the WhatsApp one, except it clears
                            // useWhatsapp and sends with otpType "sms".
                            fragment.binding.supportedTypesItems.mainLayout.setSafeOnClickListener(1000) {
                                fragment.viewModel.useWhatsapp = false // Mark SMS is selected
                                fragment.stopTimer()
                                isValidOnProcess.element = true
                                fragment.viewModel.sendCode(
                                    otpType = "sms",
                                    requestID = fragment.mainViewModel.encryptedId
                                )
                                fragment.binding.backButton.visibility = View.GONE
                                fragment.binding.processedBtn.visibility = View.GONE
                                fragment.binding.labelThree.visibility = View.VISIBLE
                                fragment.binding.containerBottom.visibility = View.GONE
                            }
                        } else if (channels.contains("whatsapp")) {
                            fragment.viewModel.useWhatsapp = true
                        } else {
                            fragment.viewModel.useWhatsapp = false
                        }
                    } ?: run {
                        fragment.viewModel.useWhatsapp = false // In case supportedChannels is null
                    }

                    // The automatic SMS send happens only when consent text existed and no chooser
                    // was shown. For example, channels ["sms"] with consent sends at once, while
                    // ["sms","whatsapp"] waits for a tap, and missing consent sends nothing.
                    if (isValidOnProcess.element && !fragment.isConsentShown) {
                        fragment.viewModel.sendCode(
                            otpType = "sms",
                            requestID = fragment.mainViewModel.encryptedId
                        )
                    }

                    // The code length for the phone path comes from the phone step, unlike the
                    // fixed 6 used for email.
                    fragment.otpLength = fragment.mainViewModel.pendingSteps.phoneView?.length!!
                }

                // The failure state shows only when no consent text was found on the chosen path.
                fragment.binding.setFailure(!isValidOnProcess.element)
                // setValue delivers synchronously, so this must run on the main thread, as an
                // observer callback normally does.
                fragment.mainViewModel.currentServiceStartedLiveData.setValue(true)
                fragment.binding.setColors(AppColors)
                SPUtils.setBackgroundViewGradient(false, fragment.binding.llVerify, fragment.requireActivity())
                SPUtils.setBackgroundGradient(false, fragment.binding.processedBtn, fragment.requireActivity())



                fragment.binding.setViewModel(fragment.mainViewModel)

                // previousInput and selectedCountryCode start from looked-up phrases, and later
                // selections replace them.
                fragment.previousInput = SPUtils.fetchPhraseAgainstID(
                    fragment.mainViewModel.phraseList,
                    "1467"
                )
                fragment.selectedCountryCode = SPUtils.fetchPhraseAgainstID(
                    fragment.mainViewModel.phraseList,
                    "1332"
                )
                // Input starts disabled.
                fragment.binding.setEnabled(false)
                // The looked-up phrase is wrapped in <u> tags, so it renders underlined like a
                // link.
                fragment.binding.labelFive.text = Html.fromHtml(
                    "<u>" + SPUtils.fetchPhraseAgainstID(
                        fragment.mainViewModel.phraseList,
                        "267"
                    ) + "</u>"
                )

                fragment.binding.tvDidNotGetCodeInstruction.text = Html.fromHtml(
                    "<u>" + SPUtils.fetchPhraseAgainstID(
                        fragment.mainViewModel.phraseList,
                        "2338"
                    ) + "</u>"
                )

                fragment.binding.labelOne.visibility = View.GONE
                // Initialize countryDialogBinding
                fragment.dialogBinding = FragmentBottomSheetDialogCountryBinding.inflate(fragment.layoutInflater)

                // Initialize countryBottomSheet
                fragment.countryBottomSheet = BottomSheetDialog(
                    fragment.requireContext(),
                    R.style.BottomSheetDialogTheme
                )

                // Colors are applied before the view is set as the sheet's content.
                fragment.dialogBinding.setColors(AppColors)

                // Set content view
                fragment.countryBottomSheet.setContentView(fragment.dialogBinding.root)


                fragment.binding.setColors(AppColors)



                // The first character is title-cased, so "select country" becomes "Select
                // country".
                fragment.dialogBinding.titleText.text =
                    SPUtils.fetchPhraseAgainstID(
                        fragment.mainViewModel.phraseList,
                        "1038"
                    ).replaceFirstChar { char ->
                        char.titlecase()
                    }

                fragment.dialogBinding.searchEditText.hint =
                    SPUtils.fetchPhraseAgainstID(
                        fragment.mainViewModel.phraseList,
                        "1076"
                    )


                // The sheet height is 70% of the window, so a 2000 px window gives 1400 px. This
                // listener is replaced by the one set further down.
                fragment.countryBottomSheet.setOnShowListener {
                    val bottomSheetDialog = fragment.countryBottomSheet
                    val bottomSheet =
                        bottomSheetDialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
                    val behavior = BottomSheetBehavior.from(bottomSheet!!)
                    val layoutParams = bottomSheet.layoutParams
                    val windowHeight = SPUtils.getWindowHeight(fragment.requireContext())

                    // Calculate desired height as 70% of the window height
                    val desiredHeight = (windowHeight * 0.7).toInt()

                    // Set the bottom sheet's height
                    layoutParams.height = desiredHeight
                    bottomSheet.layoutParams = layoutParams

                    // Start expanded
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                }

                // Tapping outside does not close the sheet, so the cross button below is the
                // on-screen way to dismiss it.
                fragment.countryBottomSheet.setCanceledOnTouchOutside(false)

                fragment.dialogBinding.searchEditText.addTextChangedListener(
                    PhoneCountrySearchWatcher(fragment)
                )
                fragment.dialogBinding.ivCrossBtn.setSafeOnClickListener(1000) {
                    fragment.countryBottomSheet.dismiss()
                }
                fragment.countryBottomSheet.setOnShowListener { dialogInterface ->
                    val dialog = dialogInterface as BottomSheetDialog
                    val bottomSheet =
                        dialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
                    val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet!!)

                    // Peek height is 1500 px with animation, but the state is then forced to
                    // expanded, so the sheet opens at the fixed 70% height.
                    bottomSheetBehavior.setPeekHeight(1500, true)
                    bottomSheetBehavior.isDraggable = true

                    // Apply the 70% height and expanded start state here as well, since this
                    // listener takes the place of the one set above.
                    val sheetLayoutParams = bottomSheet.layoutParams
                    sheetLayoutParams.height = (SPUtils.getWindowHeight(fragment.requireContext()) * 0.7).toInt()
                    bottomSheet.layoutParams = sheetLayoutParams
                    bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
                // An empty dismiss listener means dismissal has no side effects here.
                fragment.countryBottomSheet.setOnDismissListener { }

                // The country list gets an adapter only when the request carries a phone code
                // list; otherwise the list stays empty.
                val requestData = fragment.mainViewModel.verificationData.data?.request
                if (requestData != null) {

                    requestData.phoneCodeList?.let {
                        fragment.countryAdapter = PhoneNumberAdapter(
                            fragment.requireActivity(),
                            countries = it,
                            listener = CountrySelectListener(fragment)
                        )
                        fragment.dialogBinding.countryList.adapter = fragment.countryAdapter
                        fragment.dialogBinding.countryList.apply {
                            adapter = fragment.countryAdapter
                            setHasFixedSize(true)
                            layoutManager =
                                LinearLayoutManager(fragment.requireContext())
                        }
                    }

                }

                // These Ref boxes start as "", "+", "" and "", and setDefaultValue receives the
                // boxes themselves rather than copies, so anything it stores in them can be read
                // back through these same refs.
                val callingCode = Ref.ObjectRef<String>().apply {
                    element = ""
                }
                val countryCode = Ref.ObjectRef<String>().apply {
                    element = "+"
                }
                val phone = Ref.ObjectRef<String>().apply {
                    element = ""
                }
                val code = Ref.ObjectRef<String>().apply {
                    element = ""
                }

                // This is launched in the fragment's lifecycleScope, so it is cancelled when that
                // lifecycle is destroyed, and the rest of invoke continues without waiting for it.
                fragment.lifecycleScope.launch {
                    fragment.setDefaultValue(
                        countryCode = callingCode,
                        code = phone,
                        country = countryCode,
                        phone = code
                    )
                }

                // binding.loading serves as the email/phone mode switch here: true reports the
                // email screen, while false or null reports the phone screen.
                if (fragment.binding.loading == true) {
                    SocketIOManager.sendSocketEvent(
                        "SPMOB84",
                        "Email Service Screen"
                    )
                } else {
                    SocketIOManager.sendSocketEvent(
                        "SPMOB83",
                        "Phone Service Screen"
                    )
                }



                // The two instruction icons toggle the instruction panel, with the phone icon
                // showing it and the email icon hiding it.
                fragment.binding.ivPhoneInstruction.setSafeOnClickListener(1000) {
                    fragment.showInstructions()
                }
                fragment.binding.ivEmailInstruction.setSafeOnClickListener(1000) {
                    fragment.hideInstructions()
                }

                // Resubmits the current number: it returns early if no number is selected, and
                // otherwise joins the shown country code and the number, so "+1" and "5551234"
                // become "+15551234". It submits only when a country is selected.
                fragment.binding.tvDidNotGetCodeInstruction.setSafeOnClickListener(1000) {
                    if (SPUtils.isNullOrEmpty(fragment.binding.selectedNumber)) return@setSafeOnClickListener
                    val code = fragment.binding.countryCode.text.toString() + fragment.binding.selectedNumber
                    fragment.selectedCountry?.let { country ->

                        fragment.handleSubmitPhone(
                            country,
                            code,
                            false,
                            fragment.selectedCountryCode
                        )
                    }
                }


                // Runs after otpLength has been set on both paths, and the click listeners are
                // attached last.
                fragment.createDynamicOtpBox()
                fragment.clickListeners()
            }
        }
    }
