/*
 * Shows an editable form of identity fields (names, document number, dates, gender, address,
 * nationality and business fields), fills it from OCR results, lets the user mark each field as
 * N/A, and posts the values. onCreateView sets default dates, wires the pickers and N/A switches,
 * and observes the OCR response. handleOCRFieldsResponse either submits the OCR values straight
 * away through submitOcrData in demo mode, or calls populateFields, which sets which fields are
 * shown through applyInputFlags and fills them through fillFromInputs. The Next button runs
 * handleNextButtonFunctionality, which checks the date order and then calls collectFormFields to
 * validate and build the JSON sent by OcrViewModel.postOcrFields. The date calendars, the captured
 * text values and isFormValid are shared state: pickers and fillFromInputs write them, and
 * collectFormFields reads them and resets isFormValid before validateField and showValidationError
 * can clear it.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.EditText
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.angads25.toggle.widget.LabeledSwitch
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.sp.shuftipro_sdk.R
import com.sp.shuftipro_sdk.adapters.CountriesAdapter
import com.sp.shuftipro_sdk.adapters.ExceptionLogger
import com.sp.shuftipro_sdk.base.BaseFragment
import com.sp.shuftipro_sdk.databinding.FragmentBottomSheetDialogCountryBinding
import com.sp.shuftipro_sdk.databinding.FragmentOcrFormBinding
import com.sp.shuftipro_sdk.listener.CountryNameListener
import com.sp.shuftipro_sdk.models.AppColors
import com.sp.shuftipro_sdk.models.DataClass
import com.sp.shuftipro_sdk.models.ShuftiResult
import com.sp.shuftipro_sdk.models.serviceOCRModel.ServiceOCRData
import com.sp.shuftipro_sdk.models.shuftiproModel.verificationDataModel.OcrInputs
import com.sp.shuftipro_sdk.utilities.SPUtils
import com.sp.shuftipro_sdk.utilities.SocketIOManager
import com.sp.shuftipro_sdk.utilities.setSafeOnClickListener
import com.sp.shuftipro_sdk.viewModels.MainViewModel
import com.sp.shuftipro_sdk.viewModels.OcrViewModel
import java.util.Calendar
import org.json.JSONObject

/**
 * Used both as the screen name returned by getScreenName and as the log tag for the request bodies
 * printed before posting.
 */
private val TAG = OcrFragment::class.java.simpleName

/**
 * One form serves several services; the value of mainViewModel.currentServiceLiveData ("document",
 * "document_two", "address", "aml_for_businesses" or "background_checks") decides which flags are
 * applied and names the JSON key the fields are sent under.
 */
class OcrFragment : BaseFragment() {
    /**
     * Scoped to the activity, so phrases, verification data, pending steps and the service queue
     * are shared with the other screens; lazy because the activity is only reachable once the
     * fragment is attached.
     */
    val mainViewModel: MainViewModel by lazy {
        ViewModelProvider(requireActivity()).get(MainViewModel::class.java)
    }
    override fun getScreenName(): String = TAG

    /**
     * Scoped to this fragment; it posts the collected fields and exposes ocrResult, which
     * onCreateView observes.
     */
    private val ocrViewModel: OcrViewModel by lazy {
        ViewModelProvider(this).get(OcrViewModel::class.java)
    }

    /**
     * Inflated with no parent and kept for the life of the fragment instance, because the lazy
     * delegate returns the same binding each time; onCreateView returns its root, so a recreated
     * view reuses the same widgets.
     */
    val ocrFormBinding: FragmentOcrFormBinding by lazy {
        DataBindingUtil.inflate(layoutInflater, R.layout.fragment_ocr_form, null, false)
    }

    /**
     * Reset to true at the start of each collectFormFields run and set to false by validateField
     * or showValidationError when any field fails; handleNextButtonFunctionality reads it right
     * after collecting, so it only means something after a collect.
     */
    private var isFormValid = true

    /**
     * Raw values taken from OCR in fillFromInputs; the gender value stays in its OCR form, such as
     * "m". The values onCreateView passes to bindSwitch are copied at bind time, so a later change
     * here does not reach the switch restore logic.
     */
    private var fullName = String()
    private var firstName = String()
    private var middleName = String()
    private var lastName = String()
    private var documentNumber = String()
    private var dob = String()
    private var issueDate = String()
    var expiryDate = String()
    private var gender = String()
    private var address = String()
    /**
     * nationalityName is only shown in the field, while nationalityCode (the ISO code) is what
     * collectFormFields sends.
     */
    private var nationalityName = String()
    private var nationalityCode = String()
    /**
     * Scratch calendars for a date the user has just picked; the date is checked against the other
     * dates first and copied into the matching committed calendar only if it passes.
     */
    private val pickedDob = Calendar.getInstance()
    private val pickedIssueDate = Calendar.getInstance()
    private val pickedExpiryDate = Calendar.getInstance()
    /**
     * Committed dates that formatCalendar turns into the values sent; they are var because
     * fillFromInputs replaces them with new calendars from parseDate.
     */
    private var dobCalendar = Calendar.getInstance()
    private var issueDateCalendar = Calendar.getInstance()
    /**
     * Only set by the incorporation date picker; nothing fills it from OCR, so until a date is
     * picked it holds the moment the fragment was created.
     */
    private val businessIncorporationCalendar = Calendar.getInstance()
    /**
     * Public and var because fillFromInputs swaps in a new calendar for both card and non-card
     * expiry formats.
     */
    var expiryDateCalendar = Calendar.getInstance()
    /**
     * Set from the OCR response's mlSelectedType before the form is filled; it switches
     * formatCalendar to year-month output and fillFromInputs to year-month expiry parsing.
     */
    var isCreditOrDebitCard: Boolean = false


    /**
     * Date is formatted as per server requirement
     */
    private fun formatCalendar(calendar: Calendar): String {
        // Calendar.MONTH is zero-based, so one is added; month index 2 and day 5 become "03" and
        // "05", giving "<year>-03-05", or "<year>-03" in card mode.
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH) + 1
        val day = calendar.get(Calendar.DAY_OF_MONTH)

        // Format values with leading zeros if needed
        var monthString = month.toString()
        var dayString = day.toString()
        // The length check pads single digits only, so months 10 to 12 and days 10 to 31 pass
        // through unchanged.
        if (month.toString().length == 1) {
            monthString = "0$month"
        }
        if (day.toString().length == 1) {
            dayString = "0$day"
        }
        // Card expiry dates carry no day, so in card mode every date from this method, not only
        // expiry, is cut to year and month.
        return if (isCreditOrDebitCard) {
            "$year-$monthString"
        } else {
            "$year-$monthString-$dayString"
        }

    }

    /**
     * Links an N/A switch to its field: when on, the field shows N/A, is disabled and is sent as
     * JSON null by collectFormFields; when off, the earlier text comes back from the bind-time
     * value or from the view tag.
     */
    private fun bindSwitch(switch: LabeledSwitch, view: EditText, editTextValue: String) {
        // colorOn and colorOff are fixed colors; the on state instead borrows the theme colors
        // from AppColors.
        val colorOn = ContextCompat.getColor(requireActivity(), R.color.white_color)
        val colorOff = Color.parseColor("#91A1B4")
        // Text shown in the field while it is marked as not available
        val notAvailableText = "N/A"
        switch.setOnToggledListener { _, isOn ->
            if (isOn) {
                switch.setColorBorder(AppColors.themeColor)
                switch.colorOn = AppColors.themeColor
                switch.colorOff = colorOn
                // The typed text is kept in the tag so switching back can restore it, except for
                // gender, whose tag already holds its key. Meanwhile the field shows N/A, loses
                // its error and is disabled.
                if (view.id != ocrFormBinding.etGender.id) view.tag = view.text.toString()
                view.error = null
                view.setText(notAvailableText)
            } else {
                // Turning off swaps the switch palette to the muted color and the light theme
                // color before restoring the text.
                switch.setColorBorder(colorOff)
                switch.colorOff = AppColors.themeLightColor
                switch.colorOn = colorOff
                // The bind-time value wins when it is not empty; only an empty one falls back to
                // the text saved in the tag when the switch was turned on.
                var text = editTextValue
                // With a null tag (the switch was never turned on and no gender was set) the field
                // gets the bind-time value, which can be empty and then clears the N/A text.
                if (view.tag != null) {
                    if (text.isEmpty()) {
                        text = view.tag.toString()
                    }
                    // The gender tag holds the language-independent key "Male", "Female" or
                    // "Other", which is turned back into the localized phrase; any other text is
                    // shown trimmed as it stands, so a raw OCR value such as "m" is shown as "m".
                    if (view.id == ocrFormBinding.etGender.id) {
                        text = when (text.trim()) {
                            "Male" -> SPUtils.fetchPhraseAgainstID(mainViewModel.phraseList, "2983")
                            "Female" -> SPUtils.fetchPhraseAgainstID(mainViewModel.phraseList, "2984")
                            "Other" -> SPUtils.fetchPhraseAgainstID(mainViewModel.phraseList, "2187")
                            else -> text.trim()
                        }
                    }
                }
                view.setText(text)
            }
            // Keeping the field disabled while N/A stops the user from typing over the N/A text,
            // which collectFormFields would not send anyway.
            view.isEnabled = !isOn
        }
    }

    /**
     * With mapData false only the pending-step flags for the current service are applied; with
     * true, the flags from the response's own step are then applied over them and the values are
     * filled in. The two business and background services take their flags from verification data
     * and are never filled.
     */
    fun populateFields(serviceOCRData: ServiceOCRData, mapData: Boolean = false) {
        ocrFormBinding.apply {
            // N/A switches are allowed only when the request's allowNaOcrInputs string is exactly
            // "1"; a null request or any other value disables them.
            allowNaOcrInputs = mainViewModel.verificationData.data?.request?.allowNaOcrInputs == "1"
            when (mainViewModel.currentServiceLiveData.value) {
                "document" -> {
                    // Pending-step flags come first so a response without a document step still
                    // shows the right fields; a response step, when present, then overrides them.
                    mainViewModel.pendingSteps.documentView?.ocrInputs?.let { applyInputFlags(it) }
                    if (mapData) {
                        serviceOCRData.data?.ocrInputs?.steps?.document?.let {
                            applyInputFlags(it)
                            fillFromInputs(it)
                        }
                    }
                }

                "document_two" -> {
                    mainViewModel.pendingSteps.documentTwoView?.ocrInputs?.let { applyInputFlags(it) }
                    if (mapData) {
                        serviceOCRData.data?.ocrInputs?.steps?.documentTwo?.let {
                            applyInputFlags(it)
                            fillFromInputs(it)
                        }
                    }
                }

                "address" -> {
                    mainViewModel.pendingSteps.addressView?.ocrInputs?.let { applyInputFlags(it) }
                    if (mapData) {
                        serviceOCRData.data?.ocrInputs?.steps?.address?.let {
                            applyInputFlags(it)
                            fillFromInputs(it)
                        }
                    }
                }

                "aml_for_businesses" -> {
                    // AML for businesses forces N/A off, shows its own message instead of the info
                    // text, and marks the form as a background check; values are never filled from
                    // OCR here.
                    allowNaOcrInputs = false
                    tvMessage.text = SPUtils.fetchPhraseAgainstID(mainViewModel.phraseList, "3432")
                    tvMessage.visibility = View.VISIBLE
                    tvInfo.visibility = View.GONE
                    isBackgroundCheck = true
                    mainViewModel.verificationData.data?.amlOcrInputs?.steps?.amlForBusinesses?.let { applyInputFlags(it) }
                }

                "background_checks" -> {
                    // Background checks follow the same pattern with their own message, taking
                    // flags from the verification data's backgroundChecks step.
                    allowNaOcrInputs = false
                    tvMessage.text = SPUtils.fetchPhraseAgainstID(mainViewModel.phraseList, "3758")
                    tvMessage.visibility = View.VISIBLE
                    tvInfo.visibility = View.GONE
                    isBackgroundCheck = true
                    mainViewModel.verificationData.data?.ocrInputs?.steps?.backgroundChecks?.let { applyInputFlags(it) }
                }
            }
        }
    }

    /**
     * A field counts as enabled unless its OcrInputs value is exactly the empty string, so a null
     * value or a missing name object leaves the field enabled; {"dob": ""} hides date of birth
     * while a null dob shows it.
     */
    private fun applyInputFlags(ocrInputs: OcrInputs) {
        ocrFormBinding.apply {
            // Name-related flags
            isFullNameEnabled = ocrInputs.name?.fullName != ""
            isFirstNameEnabled = ocrInputs.name?.firstName != ""
            isLastNameEnabled = ocrInputs.name?.lastName != ""

            // Date of birth
            isDobEnabled = ocrInputs.dob != ""

            // Document number
            isDocNumberEnabled = ocrInputs.documentNumber != ""

            isIssueDateEnabled = ocrInputs.issueDate != ""
            isExpiryDateEnabled = ocrInputs.expiryDate != ""
            // Gender
            isGenderEnabled = ocrInputs.gender != ""

            // Address
            isAddressEnabled = ocrInputs.address != ""

            // Nationality
            isNationalityEnabled = ocrInputs.nationality != ""

            // AML-specific fields
            isBusinessNameEnabled = ocrInputs.businessName != ""

            isBusinessDateEnabled = ocrInputs.businessIncorporationDate != ""
        }


        // For the three document-like services, if the binding's *Off variables are all false the
        // flags are applied again from that service's pending step, which can override flags just
        // set from a response step.
        when (mainViewModel.currentServiceLiveData.value) {
            "document" -> {
                if (allSwitchesOff()) {
                    mainViewModel.pendingSteps.documentView?.ocrInputs?.let { applyInputFlags(it) }
                }
            }
            "document_two" -> {
                if (allSwitchesOff()) {
                    mainViewModel.pendingSteps.documentTwoView?.ocrInputs?.let { applyInputFlags(it) }
                }
            }
            "address" -> {
                if (allSwitchesOff()) {
                    mainViewModel.pendingSteps.addressView?.ocrInputs?.let { applyInputFlags(it) }
                }
            }
        }
    }

    /**
     * Stores both the display name and the ISO code picked in the country sheet, then closes the
     * sheet; only the code is sent.
     */
    private fun onCountrySelected(bottomSheetDialog: BottomSheetDialog, countryName: String, countryCode: String) {
        nationalityName = countryName
        nationalityCode = countryCode
        ocrFormBinding.etNationality.setText(nationalityName)
        bottomSheetDialog.dismiss()
    }

    /**
     * Builds a searchable country sheet from the verification data's allowed countries; when that
     * list is null the dialog is created but never shown.
     */
    fun showCountriesBottomSheet() {
        val sheetBinding = FragmentBottomSheetDialogCountryBinding.inflate(layoutInflater)
        sheetBinding.colors = AppColors
        val bottomSheetDialog = BottomSheetDialog(requireContext(), R.style.BottomSheetDialogTheme)
        bottomSheetDialog.setContentView(sheetBinding.root)
        val countryList = bottomSheetDialog.findViewById<RecyclerView>(R.id.rv_country_list)
        // Countries are sorted by nicename before the names are dropped, so the adapter gets the
        // encoded strings in nicename order.
        mainViewModel.verificationData.data?.allowedCountries?.let { allowedCountries ->
            // Each entry is "<iso>&&<nationality>"
            val countries = allowedCountries
                .map { country ->
                    Pair(
                        country.nicename,
                        "${country.iso}&&${SPUtils.fetchPhraseAgainstID(mainViewModel.phraseList, country.nationalityPhraseId.toString())}"
                    )
                }
                .sortedBy { it.first }
                .mapTo(ArrayList()) { it.second }
            // The callback force-unwraps both name and code, so the adapter must pass non-null
            // values.
            val adapter = CountriesAdapter(requireContext(), countries, CountryNameListener { countryName, countryCode ->
                onCountrySelected(bottomSheetDialog, countryName!!, countryCode!!)
            })
            // The list is set up only if the sheet layout contains the RecyclerView; without it
            // the sheet still opens, empty.
            if (countryList != null) {
                countryList.layoutManager = LinearLayoutManager(requireContext())
                countryList.setHasFixedSize(true)
                countryList.itemAnimator = DefaultItemAnimator()
                countryList.adapter = adapter
            }
            // These three views are force-unwrapped, so the sheet layout must contain all of them
            // or this throws.
            val searchBar = bottomSheetDialog.findViewById<EditText>(R.id.et_search_bar_sheet)!!
            val crossButton = bottomSheetDialog.findViewById<ImageView>(R.id.iv_cross_btn)!!
            val selectionText = bottomSheetDialog.findViewById<TextView>(R.id.tv_selection_text)!!
            // Only the first character is title-cased; the rest of the phrase keeps its case.
            selectionText.text = SPUtils.fetchPhraseAgainstID(mainViewModel.phraseList, "3374")
                .replaceFirstChar { it.titlecase() }
            searchBar.hint = SPUtils.fetchPhraseAgainstID(mainViewModel.phraseList, "3795")
            sheetBinding.textView.setTextColor(AppColors.bodyTitleTextColor)
            searchBar.setTextColor(AppColors.bodySubTitleTextColor)
            // Outside taps cannot close the sheet, so the cross button or picking a country are
            // the ways to close it.
            bottomSheetDialog.setCanceledOnTouchOutside(false)
            searchBar.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Each keystroke passes the whole current text to the adapter's filter,
                    // narrowing the visible countries.
                    adapter.filter.filter(s)
                }

                override fun afterTextChanged(s: Editable?) {}
            })
            crossButton.setSafeOnClickListener(1000) { bottomSheetDialog.dismiss() }
            // Clearing the search on show runs the text watcher with empty text, so a reopened
            // sheet starts unfiltered.
            bottomSheetDialog.setOnShowListener { searchBar.setText("") }
            bottomSheetDialog.setOnDismissListener { }
            bottomSheetDialog.show()
        }
    }

    /**
     * Shows the localized gender options; the text goes into the field and the tag gets a key
     * based on the option's position, which collectFormFields maps to M, F or O.
     */
    private fun showGenderPicker(title: String, genderOptions: Array<String>) {
        android.app.AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setItems(genderOptions) { _, which ->
                val displayText = genderOptions[which]
                ocrFormBinding.etGender.apply {
                    setText(displayText)
                    // The match is by text in branch order, so if two phrases are the same the
                    // first position wins; for example which 1 with distinct phrases gives
                    // "Female".
                    tag = when (displayText) {
                        genderOptions[0] -> "Male"
                        genderOptions[1] -> "Female"
                        genderOptions[2] -> "Other"
                        else -> displayText
                    }
                }
            }
            .show()
    }

    /**
     * pickedDate is "day-month-year" with a one-based, unpadded month, such as "5-3-<year>" for
     * day 5 of month index 2; SPUtils.formatDateForPicker turns it into the shown text.
     */
    private fun onDatePicked(editText: EditText, picker: DatePicker, year: Int, month: Int, day: Int) {
        val pickedDate = "$day-${month + 1}-$year"
        with(editText) {
            when {
                // Date of birth is refused if it lies after now. The scratch calendar keeps the
                // time of day from when the fragment was created, so picking today is normally
                // accepted.
                id == ocrFormBinding.etDob.id -> {
                    pickedDob.set(year, month, day)
                    if (pickedDob.after(Calendar.getInstance())) {
                        Toast.makeText(requireContext(), SPUtils.fetchPhraseAgainstID(mainViewModel.phraseList, "3442"), Toast.LENGTH_SHORT).show()
                    } else {
                        dobCalendar.set(year, month, day)
                        setText(SPUtils.formatDateForPicker(pickedDate))
                        error = null
                    }
                }

                // An issue date is checked against the committed date of birth and expiry, and
                // each check only runs while that field is visible; a refused pick leaves the
                // field and issueDateCalendar unchanged.
                id == ocrFormBinding.etIssueDate.id -> {
                    pickedIssueDate.set(year, month, day)
                    when {
                        ocrFormBinding.etDob.isVisible && dobCalendar.after(pickedIssueDate) ->
                            Toast.makeText(requireContext(), "${SPUtils.fetchPhraseAgainstID(mainViewModel.phraseList, "42")} ${
                                SPUtils.fetchPhraseAgainstID(mainViewModel.phraseList, "1057")
                            }", Toast.LENGTH_SHORT).show()

                        // Issue after expiry is refused with its own message; the date of birth
                        // check above runs first.
                        ocrFormBinding.etExpiryDate.isVisible && pickedIssueDate.after(expiryDateCalendar) ->
                            Toast.makeText(requireContext(), SPUtils.fetchPhraseAgainstID(mainViewModel.phraseList, "3441"), Toast.LENGTH_SHORT).show()

                        else -> {
                            issueDateCalendar.set(year, month, day)
                            setText(SPUtils.formatDateForPicker(pickedDate))
                            error = null
                        }
                    }
                }


                // An expiry date must not come before a visible issue date or a visible date of
                // birth; only a date that passes both is committed and shown.
                id == ocrFormBinding.etExpiryDate.id -> {
                    pickedExpiryDate.set(year, month, day)
                    when {
                        ocrFormBinding.etIssueDate.isVisible && issueDateCalendar.after(pickedExpiryDate) ->
                            Toast.makeText(requireContext(), "${SPUtils.fetchPhraseAgainstID(mainViewModel.phraseList, "43")} " +
                                    SPUtils.fetchPhraseAgainstID(mainViewModel.phraseList, "1058"), Toast.LENGTH_SHORT).show()

                        ocrFormBinding.etDob.isVisible && dobCalendar.after(pickedExpiryDate) ->
                            Toast.makeText(requireContext(), "${SPUtils.fetchPhraseAgainstID(mainViewModel.phraseList, "42")} " +
                                    "${SPUtils.fetchPhraseAgainstID(mainViewModel.phraseList, "1057")}", Toast.LENGTH_SHORT).show()

                        else -> {
                            expiryDateCalendar.set(year, month, day)
                            setText(SPUtils.formatDateForPicker(pickedDate))
                            error = null
                        }
                    }
                }

                // The incorporation date has no order checks; showDatePicker's max date already
                // stops future picks.
                id == ocrFormBinding.etBusinessIncorporationDate.id -> {
                    businessIncorporationCalendar.set(year, month, day)
                    setText(SPUtils.formatDateForPicker(pickedDate))
                    error = null
                }

                else -> {
                    setText(SPUtils.formatDateForPicker(pickedDate))
                    error = null
                }
            }
        }
    }

    /**
     * Styles the platform date picker by looking up its internal views by framework id; each
     * lookup can be missing on some picker styles, so the ?. and as? chains skip that styling.
     */
    private fun onDatePickerShown(datePickerDialog: DatePickerDialog, di: DialogInterface) {
        val datePicker = datePickerDialog.datePicker
        val system = requireActivity().resources
        val datePickerLayout = datePicker.findViewById<View>(system.getIdentifier("android:id/calendarView", null, null))
        // The header takes the theme color, as do the positive and negative button texts.
        datePicker.findViewById<View>(system.getIdentifier("android:id/date_picker_header", null, null))?.setBackgroundColor(AppColors.themeColor)
        datePickerDialog.getButton(DialogInterface.BUTTON_POSITIVE)?.setTextColor(AppColors.themeColor)
        datePickerDialog.getButton(DialogInterface.BUTTON_NEGATIVE)?.setTextColor(AppColors.themeColor)
        (datePickerLayout?.findViewById<View>(system.getIdentifier("android:id/date_picker_week", null, null)) as? ViewGroup)?.let {
            for (i in 0 until it.childCount) {
                (it.getChildAt(i) as? TextView)?.setTextColor(AppColors.themeColor)
            }
        }
        (datePicker.findViewById<View>(system.getIdentifier("android:id/month_view", null, null)) as? ViewGroup)?.let { viewGroup ->
            for (i in 0 until viewGroup.childCount) {
                (viewGroup.getChildAt(i) as? TextView)?.run {
                    setTextColor(Color.CYAN)
                    if (text.toString() == datePicker.dayOfMonth.toString()) {
                        setBackgroundColor(AppColors.themeBackGroundColor)
                        setTextColor(AppColors.themeColor)
                    }
                }
            }
        }
    }

    /**
     * Opens a date picker for the given field, starting at today and then moving to the committed
     * date for date of birth, issue or expiry; the picked result is handled by onDatePicked.
     */
    fun showDatePicker(editText: EditText) {
        val c = Calendar.getInstance()
        val year = c.get(Calendar.YEAR)
        val month = c.get(Calendar.MONTH)
        val day = c.get(Calendar.DAY_OF_MONTH)
        // The lambda's year, month and day shadow the local values above, so the callback gets the
        // picked date, not today.
        val datePickerDialog = DatePickerDialog(editText.context, { datePicker, year, month, day ->
            onDatePicked(editText, datePicker, year, month, day)
        }, year, month, day)
        when (editText.id) {
            ocrFormBinding.etDob.id -> {
                // Date of birth, issue date and incorporation date get today as the max date, set
                // from the same instant used for the start date.
                datePickerDialog.datePicker.maxDate = c.timeInMillis
                datePickerDialog.datePicker.updateDate(dobCalendar.get(Calendar.YEAR), dobCalendar.get(Calendar.MONTH), dobCalendar.get(Calendar.DAY_OF_MONTH))
            }

            ocrFormBinding.etIssueDate.id -> {
                datePickerDialog.datePicker.maxDate = c.timeInMillis
                datePickerDialog.datePicker.updateDate(issueDateCalendar.get(Calendar.YEAR), issueDateCalendar.get(Calendar.MONTH), issueDateCalendar.get(Calendar.DAY_OF_MONTH))
            }

            ocrFormBinding.etExpiryDate.id -> {
                // Expiry has no max date, since it is normally in the future, and opens at the
                // committed expiry date.
                datePickerDialog.datePicker.updateDate(expiryDateCalendar.get(Calendar.YEAR), expiryDateCalendar.get(Calendar.MONTH), expiryDateCalendar.get(Calendar.DAY_OF_MONTH))
            }
        }
        // The incorporation date is not moved to businessIncorporationCalendar, so its picker
        // always opens on today.
        if (editText.id == ocrFormBinding.etBusinessIncorporationDate.id) {
            datePickerDialog.datePicker.maxDate = c.timeInMillis
        }
        // Styling waits for the show listener because the dialog's buttons and inner views are
        // reached only after it is shown.
        datePickerDialog.setOnShowListener { dialog ->
            onDatePickerShown(datePickerDialog, dialog)
        }
        datePickerDialog.setOnDismissListener { }
        datePickerDialog.show()
    }

    /**
     * Validates the expiry field with a fixed phrase message; the message appears only if the
     * field is blank and its switch is off.
     */
    private fun checkExpiryDate() {
        validateField(ocrFormBinding.switchExpiryDate, ocrFormBinding.etExpiryDate, SPUtils.fetchPhraseAgainstID(mainViewModel.phraseList, "722"))
    }

    /**
     * Picks the message for an empty issue date: null gives the single-phrase message, and true or
     * false give the two-phrase message. validateField shows it only when the field is blank and
     * not N/A.
     */
    private fun updateIssueDate(isAuto: Boolean?) {
        val toggleButton = ocrFormBinding.switchIssueDate
        val editTextField = ocrFormBinding.etIssueDate
        val msg = when {
            isAuto == null -> {
                SPUtils.fetchPhraseAgainstID(mainViewModel.phraseList, "722")
            }

            isAuto -> {
                "${SPUtils.fetchPhraseAgainstID(mainViewModel.phraseList, "42")} ${SPUtils.fetchPhraseAgainstID(mainViewModel.phraseList, "1057")}"
            }

            else -> {
                "${SPUtils.fetchPhraseAgainstID(mainViewModel.phraseList, "42")} ${SPUtils.fetchPhraseAgainstID(mainViewModel.phraseList, "1057")}"

            }
        }
        validateField(toggleButton, editTextField, msg)
    }

    /**
     * Runs when Next is tapped: it checks the date order, collects and validates the form, and
     * posts it. The isAdded check comes first because requireContext would throw once the fragment
     * is detached.
     */
    fun handleNextButtonFunctionality() {
        if (!isAdded) return
        // The future date of birth check is skipped for background checks, where date of birth is
        // also not validated as required.
        if (mainViewModel.currentServiceLiveData.value != "background_checks") {
            if (ocrFormBinding.etDob.isVisible && dobCalendar.after(Calendar.getInstance()) && !ocrFormBinding.switchDob.isOn) {
                Toast.makeText(requireContext(), SPUtils.fetchPhraseAgainstID(mainViewModel.phraseList, "3442"), Toast.LENGTH_SHORT).show()
                validateField(ocrFormBinding.switchDob, ocrFormBinding.etDob, SPUtils.fetchPhraseAgainstID(mainViewModel.phraseList, "722"))
                return
            }
        }
        // While the issue date is shown and not N/A, it must fall on or after a visible date of
        // birth and on or before a visible expiry date; each failure shows a message, marks the
        // field and stops before anything is sent.
        if (ocrFormBinding.etIssueDate.isVisible && !ocrFormBinding.switchIssueDate.isOn) {
            if (ocrFormBinding.etDob.isVisible && !ocrFormBinding.switchDob.isOn && dobCalendar.after(issueDateCalendar)) {
                Toast.makeText(requireContext(), "${SPUtils.fetchPhraseAgainstID(mainViewModel.phraseList, "42")} ${
                    SPUtils.fetchPhraseAgainstID(mainViewModel.phraseList, "1057")
                }", Toast.LENGTH_SHORT).show()
                updateIssueDate(true)
                return
            }
            if (ocrFormBinding.etExpiryDate.isVisible && !ocrFormBinding.switchExpiryDate.isOn && issueDateCalendar.after(expiryDateCalendar)) {
                Toast.makeText(requireContext(), SPUtils.fetchPhraseAgainstID(mainViewModel.phraseList, "3441"), Toast.LENGTH_SHORT).show()
                updateIssueDate(true)
                return
            }
        } else if (ocrFormBinding.etExpiryDate.isVisible && !ocrFormBinding.switchIssueDate.isOn) {
            if (ocrFormBinding.etIssueDate.isVisible && issueDateCalendar.after(expiryDateCalendar) && !ocrFormBinding.switchExpiryDate.isOn) {
                Toast.makeText(requireContext(), "${SPUtils.fetchPhraseAgainstID(mainViewModel.phraseList, "43")} ${
                    SPUtils.fetchPhraseAgainstID(mainViewModel.phraseList, "1058")
                }", Toast.LENGTH_SHORT).show()
                checkExpiryDate()
                return
            }
        }
        val body = JsonObject()
        // collectFormFields must run before isFormValid is read, since it resets the flag and then
        // clears it for any failing field.
        val formFields = collectFormFields()
        if (isFormValid) {
            // The body looks like {"request_id": ..., "source": "user", "document": {...}}, with
            // the fields nested under the current service name.
            body.addProperty("request_id", mainViewModel.encryptedId)
            body.addProperty("source", "user")
            body.add(mainViewModel.currentServiceLiveData.value, formFields)
            // On the document step, when background checks are also queued and the settings
            // contain AUTO_BG_CHECKS, the name and date of birth go along as background_checks,
            // and that service is removed from the queue and list so it is not shown on its own.
            if (mainViewModel.currentServiceLiveData.value == "document" && mainViewModel.serviceList.contains("background_checks")) {
                val settings = mainViewModel.verificationData.data?.settings
                // buildNameAndDob is called twice here, and each call runs collectFormFields
                // again, which validates the form again and resets isFormValid.
                if (settings != null && settings.contains("AUTO_BG_CHECKS") && buildNameAndDob() != null) {
                    body.add("background_checks", buildNameAndDob())
                    mainViewModel.serviceQueue.remove("background_checks")
                    mainViewModel.serviceList.remove("background_checks")
                }
            }
            SPUtils.printLog(TAG, body.toString())
            // With no network or no internet the body is logged but not posted, and this method
            // shows nothing to the user.
            if (SPUtils.isNetworkAvailable(requireContext()) && SPUtils.doesNetworkHasInternet()) {
                ocrViewModel.postOcrFields(
                    body, mainViewModel.authToken,
                    mainViewModel.verificationData.data?.request?.rsaPublicKey
                )
            }
        }
    }

    /**
     * Routes the OCR response: in demo mode the OCR values are submitted without showing the form;
     * otherwise card mode is set and the form is filled. When data is null the demo path uses the
     * pending step and the normal path applies flags only.
     */
    fun handleOCRFieldsResponse(serviceOCRData: ServiceOCRData) {
        if (serviceOCRData.data != null) {
            // Demo mode needs both the config's demoAppRequest and DataClass.demoApp set.
            if (DataClass.configObject.demoAppRequest && DataClass.demoApp) {
                val document = serviceOCRData.data?.ocrInputs?.steps?.document
                val fields = JSONObject()
                if (document != null) {
                    // normalizeOcrValue returns null for empty strings, and org.json's put with a
                    // null value removes the key, so empty OCR values are left out while missing
                    // ones are sent as "".
                    fields.put("dob", normalizeOcrValue(document.dob))
                    fields.put("expiry_date", normalizeOcrValue(document.expiryDate))
                    fields.put("issue_date", normalizeOcrValue(document.issueDate))
                    fields.put("full_address", normalizeOcrValue(document.address))
                    fields.put("document_number", normalizeOcrValue(document.documentNumber))
                    fields.put("gender", normalizeOcrValue(document.gender))
                    val name = document.name
                    if (name != null) {
                        val nameFields = JSONObject()
                        nameFields.put("full_name", normalizeOcrValue(name.fullName))
                        nameFields.put("first_name", normalizeOcrValue(name.firstName))
                        nameFields.put("middle_name", normalizeOcrValue(name.middleName))
                        nameFields.put("last_name", normalizeOcrValue(name.lastName))
                        // The name object is added only if at least one name key survived
                        // normalizing.
                        if (nameFields.length() > 0) {
                            fields.put("name", nameFields)
                        }
                    } else {
                        SPUtils.printLog(TAG, "Temp Name value is Null")
                    }
                    submitOcrData(fields)
                } else {
                    // If there is no pending document step either, fields stays empty and an empty
                    // object is still submitted under the service key.
                    mainViewModel.pendingSteps.documentView?.ocrInputs?.let { inputs ->
                        fields.put("dob", normalizeOcrValue(inputs.dob))
                        fields.put("expiry_date", normalizeOcrValue(inputs.expiryDate))
                        fields.put("issue_date", normalizeOcrValue(inputs.issueDate))
                        fields.put("full_address", normalizeOcrValue(inputs.address))
                        fields.put("document_number", normalizeOcrValue(inputs.documentNumber))
                        fields.put("gender", normalizeOcrValue(inputs.gender))
                        val name = inputs.name
                        if (name != null) {
                            val nameFields = JSONObject()
                            nameFields.put("full_name", normalizeOcrValue(name.fullName))
                            nameFields.put("first_name", normalizeOcrValue(name.firstName))
                            nameFields.put("middle_name", normalizeOcrValue(name.middleName))
                            nameFields.put("last_name", normalizeOcrValue(name.lastName))
                            if (nameFields.length() > 0) {
                                fields.put("name", nameFields)
                            }
                        } else {
                            SPUtils.printLog(TAG, "Name value is Null")
                        }
                    }
                    submitOcrData(fields)
                }
            } else {
                mainViewModel.setUploadProgress(false)
                val mlSelectedType = serviceOCRData.data?.mlSelectedType
                if (mlSelectedType != null) {
                    // Card mode must be set before populateFields, because fillFromInputs parses
                    // the expiry as year-month only while isCreditOrDebitCard is true.
                    isCreditOrDebitCard = mlSelectedType == "credit_or_debit_card"
                    // N/A is turned off for card fields only when the document is a card and the
                    // request's allowNaOcrInputs is "0".
                    ocrFormBinding.isCreditCardNaDisabled = mlSelectedType == "credit_or_debit_card" &&
                            mainViewModel.verificationData.data?.request?.allowNaOcrInputs == "0"
                    ocrFormBinding.isCreditCard = mlSelectedType == "credit_or_debit_card"
                }
                populateFields(serviceOCRData, true)
            }
        } else {
            // With no OCR data in demo mode the pending document step's values are sent, and a
            // missing step sends an empty object.
            if (DataClass.configObject.demoAppRequest && DataClass.demoApp) {
                val fields = JSONObject()
                val nameFields = JSONObject()
                mainViewModel.pendingSteps.documentView?.ocrInputs?.let { inputs ->
                    fields.put("dob", normalizeOcrValue(inputs.dob))
                    fields.put("expiry_date", normalizeOcrValue(inputs.expiryDate))
                    fields.put("issue_date", normalizeOcrValue(inputs.issueDate))
                    fields.put("full_address", normalizeOcrValue(inputs.address))
                    fields.put("document_number", normalizeOcrValue(inputs.documentNumber))
                    fields.put("gender", normalizeOcrValue(inputs.gender))
                    inputs.name?.let { name ->
                        nameFields.put("full_name", normalizeOcrValue(name.fullName))
                        nameFields.put("first_name", normalizeOcrValue(name.firstName))
                        nameFields.put("middle_name", normalizeOcrValue(name.middleName))
                        nameFields.put("last_name", normalizeOcrValue(name.lastName))
                        if (nameFields.length() > 0) {
                            fields.put("name", nameFields)
                        }
                    }
                }
                submitOcrData(fields)
            } else {
                // Without data outside demo mode only the field flags are applied; nothing is
                // filled in.
                populateFields(serviceOCRData, false)
            }
        }
    }

    /**
     * Maps a value for org.json: null becomes JSONObject.NULL, which is written out as an explicit
     * null, an empty string becomes Kotlin null, and anything else is returned unchanged.
     */
    fun ignoreEmptyValues(value: String?): Any? {
        if (value == null) return JSONObject.NULL
        return if (value.isEmpty()) null else value
    }

    /**
     * Missing values become blank, empty values are left out of the JSON.
     */
    private fun normalizeOcrValue(value: String?): String? {
        // For example, "" returns null and the put drops the key, while null returns "" and is
        // kept as an empty string.
        if (value != null) {
            return if (value.isEmpty()) null else value
        }
        return ""
    }

    /**
     * Each binding flag is a nullable Boolean, and comparing with false means a null flag counts
     * as not off, so the result is true only if every flag is set and false.
     */
    private fun allSwitchesOff(): Boolean {
        return listOf(
            ocrFormBinding.fullNameOff,
            ocrFormBinding.firstNameOff,
            ocrFormBinding.middleNameOff,
            ocrFormBinding.expiryDateOff,
            ocrFormBinding.businessDateOff,

            ocrFormBinding.dobOff,
            ocrFormBinding.addressOff,
            ocrFormBinding.genderOff,
            ocrFormBinding.nationalityOff,
            ocrFormBinding.issueDateOff
        ).all { it == false } // True only when every flag is false
    }

    /**
     * Builds the background check payload from the form's name and dob. It reruns
     * collectFormFields, so the fields are validated again and isFormValid is reset.
     */
    private fun buildNameAndDob(): JsonObject? {
        val body = JsonObject()
        val form = collectFormFields()
        val name = form.get("name")
        val dob = form.get("dob")

        // Add name and dob to the body
        if (name != null) body.add("name", name)
        if (dob != null) body.add("dob", dob)

        // The payload is refused when the JSON text of either value contains the lowercase
        // substring "null"; a JsonNull from an N/A switch gives exactly that, and so does a name
        // whose text contains "null".
        return if (name != null && !name.toString().contains("null") &&
            dob != null && !dob.toString().contains("null")
        ) {
            body
        } else {
            null
        }
    }

    /**
     * Wraps already-built OCR fields in the same envelope as handleNextButtonFunctionality,
     * turning the org.json object into a Gson JsonObject through its string form; no form
     * validation or background check merge happens here.
     */
    private fun submitOcrData(jsonObject: JSONObject) {

        val body = JsonObject()
        val fields = Gson().fromJson(jsonObject.toString(), JsonObject::class.java)
        body.addProperty("request_id", mainViewModel.encryptedId)
        body.addProperty("source", "user")
        body.add(mainViewModel.currentServiceLiveData.value, fields)
        SPUtils.printLog(TAG, body.toString())
        if (SPUtils.isNetworkAvailable(requireContext()) && SPUtils.doesNetworkHasInternet()) {
            ocrViewModel.postOcrFields(
                body, mainViewModel.authToken,
                mainViewModel.verificationData.data?.request?.rsaPublicKey
            )
        }
    }

    /**
     * Goes through the visible fields in a fixed order, validates each one, and adds its value or
     * a JSON null when its N/A switch is on; hidden fields are left out of the body entirely.
     */
    private fun collectFormFields(): JsonObject {
        val body = JsonObject()
        val nameJson = JsonObject()
        isFormValid = true
        if (ocrFormBinding.etNameFullField.isVisible) {
            validateField(ocrFormBinding.switchFullName, ocrFormBinding.etNameFullField, SPUtils.fetchPhraseAgainstID(mainViewModel.phraseList, "722"))
            if (ocrFormBinding.switchFullName.isOn) {
                nameJson.add("full_name", JsonNull.INSTANCE)
            } else {
                nameJson.addProperty("full_name", ocrFormBinding.etNameFullField.text.toString())
            }
        }

        if (ocrFormBinding.etNameFirstField.isVisible) {
            validateField(ocrFormBinding.switchNameFirst, ocrFormBinding.etNameFirstField, SPUtils.fetchPhraseAgainstID(mainViewModel.phraseList, "722"))
            if (ocrFormBinding.switchNameFirst.isOn) {
                nameJson.add("first_name", JsonNull.INSTANCE)
            } else {
                nameJson.addProperty("first_name", ocrFormBinding.etNameFirstField.text.toString())
            }
        }

        // The middle name is optional: it is never validated, and an empty one is sent as "".
        if (ocrFormBinding.etNameMiddleField.isVisible) {
            if (ocrFormBinding.switchNameMiddle.isOn) {
                nameJson.add("middle_name", JsonNull.INSTANCE)
            } else {

                nameJson.addProperty("middle_name", ocrFormBinding.etNameMiddleField.text.toString())
            }
        }

        if (ocrFormBinding.etNameLastField.isVisible) {
            validateField(ocrFormBinding.switchNameLast, ocrFormBinding.etNameLastField, SPUtils.fetchPhraseAgainstID(mainViewModel.phraseList, "722"))
            if (ocrFormBinding.switchNameLast.isOn) {

                nameJson.add("last_name", JsonNull.INSTANCE)
            } else {

                nameJson.addProperty("last_name", ocrFormBinding.etNameLastField.text.toString())
            }
        }

        // The name object is added only if at least one name field was visible; converting it to
        // an org.json object is how its key count is checked.
        val nameJsonObject = JSONObject(nameJson.toString())

        if (nameJsonObject.length() > 0) {
            body.add("name", nameJson)
        }


        // The document number is shown either as one field or as the split card layout, and both
        // go through the same N/A switch.
        if (ocrFormBinding.etDocNumField.isVisible || ocrFormBinding.llCreditDebit.isVisible) {
            // In split mode the first and third parts are required, and the middle part may be
            // empty.
            if (ocrFormBinding.isSplitDocNumber == true) {
                validateField(ocrFormBinding.switchDocNum, ocrFormBinding.etCredNumField1, SPUtils.fetchPhraseAgainstID(mainViewModel.phraseList, "7627"))
                validateField(ocrFormBinding.switchDocNum, ocrFormBinding.etCredNumField3, SPUtils.fetchPhraseAgainstID(mainViewModel.phraseList, "7627"))
            } else {
                validateField(ocrFormBinding.switchDocNum, ocrFormBinding.etDocNumField, SPUtils.fetchPhraseAgainstID(mainViewModel.phraseList, "722"))
            }
            if (ocrFormBinding.switchDocNum.isOn) {

                body.add("document_number", JsonNull.INSTANCE)
            } else {
                // Only an isSplitDocNumber of exactly false sends the single field; true or null
                // sends the three parts joined, so "1234", "" and "56" become "123456".
                body.addProperty("document_number", if (ocrFormBinding.isSplitDocNumber == false) ocrFormBinding.etDocNumField.text.toString()
                else "${ocrFormBinding.etCredNumField1.text}${ocrFormBinding.etCredNumField2.text}${ocrFormBinding.etCredNumField3.text}")
            }
        }



        if (ocrFormBinding.etNationality.isVisible) {
            validateField(ocrFormBinding.switchNationality, ocrFormBinding.etNationality, SPUtils.fetchPhraseAgainstID(mainViewModel.phraseList, "722"))

            if (ocrFormBinding.switchNationality.isOn) {

                body.add("nationality", JsonNull.INSTANCE)
            } else {
                // The ISO code is sent rather than the shown name; it is set only by the country
                // sheet or by fillFromInputs.
                body.addProperty("nationality", nationalityCode)
            }
        }

        if (ocrFormBinding.etDob.isVisible) {
            // For background checks date of birth is not required, and an empty field sends "".
            if (mainViewModel.currentServiceLiveData.value != "background_checks")
                validateField(ocrFormBinding.switchDob, ocrFormBinding.etDob, SPUtils.fetchPhraseAgainstID(mainViewModel.phraseList, "722"))

            if (ocrFormBinding.switchDob.isOn) {
                body.add("dob", JsonNull.INSTANCE)
            } else {

                body.addProperty("dob",
                    (if (ocrFormBinding.etDob.text.toString().isNotEmpty()) formatCalendar(dobCalendar)
                    else "")

                )

            }
        }

        // updateIssueDate(null) validates the field; the value sent comes from issueDateCalendar,
        // not from the field's text.
        if (ocrFormBinding.etIssueDate.isVisible) {
            updateIssueDate(null)
            if (ocrFormBinding.switchIssueDate.isOn) {
                body.add("issue_date", JsonNull.INSTANCE)
            } else {
                body.addProperty("issue_date", formatCalendar(issueDateCalendar))
            }
        }

        if (ocrFormBinding.etExpiryDate.isVisible) {
            checkExpiryDate()
            if (ocrFormBinding.switchExpiryDate.isOn) {
                body.add("expiry_date", JsonNull.INSTANCE)
            } else {
                // In card mode formatCalendar gives year-month, such as "<year>-04"; otherwise
                // year-month-day.
                body.addProperty("expiry_date", formatCalendar(expiryDateCalendar))
            }
        }

        if (ocrFormBinding.etGender.isVisible) {
            validateField(ocrFormBinding.switchGender, ocrFormBinding.etGender, SPUtils.fetchPhraseAgainstID(mainViewModel.phraseList, "722"))
            if (ocrFormBinding.switchGender.isOn) {
                body.add("gender", JsonNull.INSTANCE)
            } else {
                // Only the three keys map to M, F or O; a null tag or any other tag value, such as
                // a raw OCR value, sends no gender key even though the switch is off.
                if (ocrFormBinding.etGender.tag != null) {
                    when (ocrFormBinding.etGender.tag.toString()) {
                        "Male" -> {
                            body.addProperty("gender", "M")
                        }

                        "Female" -> {
                            body.addProperty("gender", "F")
                        }

                        "Other" -> {
                            body.addProperty("gender", "O")
                        }
                    }
                }

            }
        }

        // Besides being non-blank, the address must be at least 6 characters long after trimming;
        // validateField checks this.
        if (ocrFormBinding.etAddress.isVisible) {
            validateField(ocrFormBinding.switchAddress, ocrFormBinding.etAddress, SPUtils.fetchPhraseAgainstID(mainViewModel.phraseList, "722"))
            if (ocrFormBinding.switchAddress.isOn) {
                body.add("full_address", JsonNull.INSTANCE)
            } else {
                body.addProperty("full_address", ocrFormBinding.etAddress.text.toString())

            }
        }

        if (ocrFormBinding.etBusinessName.isVisible) {
            validateField(ocrFormBinding.switchBusinessName, ocrFormBinding.etBusinessName, SPUtils.fetchPhraseAgainstID(mainViewModel.phraseList, "722"))
            if (ocrFormBinding.switchBusinessName.isOn) {
                body.add("business_name", JsonNull.INSTANCE)
            } else {

                body.addProperty("business_name", ocrFormBinding.etBusinessName.text.toString())
            }
        }

        // An empty incorporation date fails validation.
        if (ocrFormBinding.etBusinessIncorporationDate.isVisible) {
            validateField(ocrFormBinding.switchBusinessIncorporationDate, ocrFormBinding.etBusinessIncorporationDate, SPUtils.fetchPhraseAgainstID(mainViewModel.phraseList, "722"))
            if (ocrFormBinding.switchBusinessIncorporationDate.isOn) {
                body.add("business_incorporation_date", JsonNull.INSTANCE)
            } else {

                body.addProperty("business_incorporation_date", formatCalendar(businessIncorporationCalendar))
            }
        }

        // Callers get the body even when validation failed; isFormValid tells whether it may be
        // sent.
        return body
    }

    /**
     * Marks one field as valid or invalid. An N/A field is cleared without checks, and a blank one
     * goes to showValidationError. The address is the only field with an extra rule. It only ever
     * sets isFormValid to false, never back to true.
     */
    private fun validateField(switch: LabeledSwitch, view: EditText, msg: String) {
        // Graphics Drawable for Error icon drawable representation
        val errIcon = ContextCompat.getDrawable(requireActivity(), R.drawable.baseline_error_outline_24)
        // Setting bounds for drawable icon
        errIcon?.setBounds(0, 0, errIcon.intrinsicWidth, errIcon.intrinsicHeight)

        when {
            switch.isOn -> {
                view.error = null
            }

            else -> {
                // Whitespace-only text counts as blank.
                if (view.text.toString().trim().isEmpty()) {
                    showValidationError(view, msg, errIcon)
                    return
                }

                // For the address, "12345" fails with its own message while "123456" passes.
                if (view.id == ocrFormBinding.etAddress.id && view.text.trim().length < 6) {
                    view.setError(SPUtils.fetchPhraseAgainstID(mainViewModel.phraseList, "7404"), errIcon)
                    ViewCompat.setFocusedByDefault(view, true)
                    isFormValid = false
                } else {
                    view.error = null
                }
            }
        }
    }

    /**
     * Flags a blank field: it turns the hint red and clears isFormValid. The message replaces the
     * hint, which shows because the field is empty, and the nearest ScrollView scrolls to the
     * field.
     */
    private fun showValidationError(view: EditText, msg: String, errIcon: Drawable?) {
        with(view) {
            setHintTextColor(resources.getColor(R.color.sp_error_color))
            ViewCompat.setFocusedByDefault(this, true)
            isFormValid = false
            try {
                // The field is expected three levels below a ScrollView. If that cast or walk
                // fails, the catch tries four levels and shows the message as an error icon
                // instead of the hint; if that fails too, the exception is thrown to the caller.
                val scrollView = parent.parent.parent as ScrollView
                scrollView.smoothScrollTo(0, view.bottom)
                hint = msg
            } catch (e: Exception) {
                val scrollView = parent.parent.parent.parent as ScrollView
                scrollView.smoothScrollTo(0, view.bottom)
                setError(msg, errIcon)
            }
        }
    }

    /**
     * Parses a "day-month-year" date into a calendar, falling back to today.
     */
    private fun parseDate(date: String): Calendar {
        val calendar = Calendar.getInstance()
        try {
            // For example, "05-03-<year>" is split into ["05", "03", "<year>"] and set as year,
            // month index 2, day 5; fewer than three parts or a non-number throws, which the catch
            // logs, and the calendar stays at now.
            val dateSplitWithHyphen = date.split("-")
            if (dateSplitWithHyphen[0] != null && dateSplitWithHyphen[1] != null && dateSplitWithHyphen[2] != null) {
                calendar.set(dateSplitWithHyphen[2].toInt(), dateSplitWithHyphen[1].toInt().minus(1), dateSplitWithHyphen[0].toInt())
            }
        } catch (e: Exception) {
            SPUtils.sendExceptionToSentry(e)
            ExceptionLogger.logException(e, SPUtils, TAG)
        }
        return calendar
    }

    /**
     * Copies each non-empty OCR value into its field and its backing string; null or empty values
     * leave what is already there. Dates are parsed into the committed calendars, so later order
     * checks and submission use them.
     */
    private fun fillFromInputs(inputs: OcrInputs) {
        with(ocrFormBinding) {
            inputs.name?.fullName?.takeIf { it.isNotEmpty() }?.let {
                etNameFullField.setText(it)
                fullName = it
            }

            inputs.name?.firstName?.takeIf { it.isNotEmpty() }?.let {
                etNameFirstField.setText(it)

                firstName = it
            }
            inputs.name?.middleName?.takeIf { it.isNotEmpty() }?.let {
                etNameMiddleField.setText(it)

                middleName = it
            }
            inputs.name?.lastName?.takeIf { it.isNotEmpty() }?.let {
                etNameLastField.setText(it)
                lastName = it
            }
            // The OCR date goes through SPUtils.formatDate and then parseDate, which expects
            // day-month-year; if formatDate gives a different order, the calendar stays at now
            // while the field still shows the text.
            inputs.issueDate?.takeIf { it.isNotEmpty() }?.let {
                issueDateCalendar = parseDate(SPUtils.formatDate(it))
                etIssueDate.setText(SPUtils.formatDate(it))
                issueDate = it
            }
            // Raw gender letters m, f and o, in any case, become the localized phrase in the field
            // and a "Male", "Female" or "Other" tag; other values are shown and tagged as they
            // came.
            inputs.gender?.takeIf { it.isNotEmpty() }?.let {
                etGender.setText(
                    when (it.lowercase()) {
                        "m" -> {
                            SPUtils.fetchPhraseAgainstID(mainViewModel.phraseList, "2983")
                        }

                        "f" -> {
                            SPUtils.fetchPhraseAgainstID(mainViewModel.phraseList, "2984")
                        }

                        "o" -> {
                            SPUtils.fetchPhraseAgainstID(mainViewModel.phraseList, "2187")
                        }

                        else -> {
                            it
                        }
                    }
                )
                etGender.tag =
                    when (it.lowercase()) {
                        "m" -> {
                            "Male"
                        }

                        "f" -> {
                            "Female"
                        }

                        "o" -> {
                            "Other"
                        }

                        else -> {
                            it
                        }
                    }
                gender = it
            }
            inputs.expiryDate?.takeIf { it.isNotEmpty() }?.let {
                // A card expiry like "<year>-04" uses the first part as the year and the second as
                // the month, with the day fixed at 1; a value that fails to parse leaves the
                // calendar at now and is logged.
                if (isCreditOrDebitCard) {
                    val calendar = Calendar.getInstance()
                    try {
                        calendar.apply {
                            val dateSplitWithHyphen = it.split("-")
                            if (dateSplitWithHyphen[0] != null && dateSplitWithHyphen[1] != null) {
                                set(dateSplitWithHyphen[0].toInt(), dateSplitWithHyphen[1].toInt().minus(1), 1)
                            }
                        }
                    } catch (e: Exception) {
                        SPUtils.sendExceptionToSentry(e)
                        ExceptionLogger.logException(e, SPUtils, TAG)
                    }

                    expiryDateCalendar = calendar
                    // Card expiry text is formatted by SPUtils.formatMonth and other expiry text
                    // by formatDate, matching the year-month or full-date value sent later.
                    etExpiryDate.setText(SPUtils.formatMonth(it))
                    expiryDate = it
                } else {
                    expiryDateCalendar = parseDate(SPUtils.formatDate(it))
                    etExpiryDate.setText(SPUtils.formatDate(it))
                    expiryDate = it
                }

            }
            inputs.documentNumber?.takeIf { it.isNotEmpty() }?.let {
                if (ocrFormBinding.isSplitDocNumber == true) {
                    // Split mode needs more than five characters: "123456789" fills part one with
                    // "1234" and part three with "56", and shorter values leave both parts empty.
                    if (it.length > 5) {
                        etCredNumField1.setText(it.substring(0, 4))
                        etCredNumField3.setText(it.substring(4, 6))
                        documentNumber = "${it.substring(0, 4)}:${it.substring(4, 6)}"
                    }
                } else {
                    // Masked mode shows the first four characters, ten asterisks, then characters
                    // 4 and 5, so "12345678" shows "1234**********56"; six characters or fewer are
                    // shown whole.
                    if (ocrFormBinding.isMaskedDocNumber == true) {
                        if (it.length > 5) {
                            val maskedNumber = "${it.substring(0, 4)}**********${it.substring(4, 6)}"
                            etDocNumField.setText(maskedNumber)
                        } else {

                            etDocNumField.setText(it)
                        }
                    } else {
                        etDocNumField.setText(it)
                    }
                }
            }
            // The ISO code is matched case-insensitively against the allowed countries to get the
            // localized nationality; the code is stored even when no country matches, and then the
            // field stays empty.
            inputs.nationality?.takeIf { it.isNotEmpty() }?.let {
                val country = mainViewModel.verificationData.data
                    ?.allowedCountries
                    ?.firstOrNull { parsedObject ->
                        parsedObject.iso.equals(it, ignoreCase = true)
                    }
                country?.let { parsedObject ->
                    nationalityName = SPUtils.fetchPhraseAgainstID(mainViewModel.phraseList, parsedObject.nationalityPhraseId.toString())
                    etNationality.setText(nationalityName)
                }
                nationalityCode = it
            }


            inputs.dob?.takeIf { it.isNotEmpty() }?.let {
                dobCalendar = parseDate(SPUtils.formatDate(it))
                etDob.setText(SPUtils.formatDate(it))
                dob = it
            }
            inputs.address?.takeIf { it.isNotEmpty() }?.let {
                etAddress.setText(it)
                address = it
            }

            // When isInfoVisible is not exactly true, including null, the info line is hidden; the
            // message text is the same either way.
            if (ocrFormBinding.isInfoVisible == true) {
                ocrFormBinding.tvInfo.visibility = View.VISIBLE
                ocrFormBinding.tvInfo.text = SPUtils.fetchPhraseAgainstID(mainViewModel.phraseList, "3557")
                ocrFormBinding.tvMessage.text = SPUtils.fetchPhraseAgainstID(mainViewModel.phraseList, "3757")
            } else {
                ocrFormBinding.tvInfo.visibility = View.GONE
                ocrFormBinding.tvMessage.text = SPUtils.fetchPhraseAgainstID(mainViewModel.phraseList, "3757")
            }

        }
    }

    /**
     * Results other than a successful ShuftiResult carrying ServiceOCRData are ignored.
     */
    private val fetchOcrApiResponse = Observer<Any> {
        // ocrResponseLiveData carries the OCR request's ShuftiResult; the form needs its data.
        if (it is ShuftiResult.Success<*> && it.data is ServiceOCRData) handleOCRFieldsResponse(it.data)
    }

    /**
     * Enabled from the start, so back presses on this screen never fall through to the default
     * back handling; they post true to questionnaireLiveData instead.
     */
    private val backPressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            mainViewModel.questionnaireLiveData.postValue(true)
        }
    }

    /**
     * Sets default dates, wires the field pickers, N/A switches and Next button, then either waits
     * for the OCR response or applies the pending-step flags at once.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // These defaults let the pickers open on a fixed date and give the order checks a baseline
        // before OCR or the user sets anything.
        dobCalendar.set(Calendar.YEAR, 1990)
        dobCalendar.set(Calendar.MONTH, Calendar.JANUARY)
        dobCalendar.set(Calendar.DAY_OF_MONTH, 1)

        issueDateCalendar.set(Calendar.YEAR, 2023)
        issueDateCalendar.set(Calendar.MONTH, Calendar.JANUARY)
        issueDateCalendar.set(Calendar.DAY_OF_MONTH, 1)

        expiryDateCalendar.set(Calendar.YEAR, 2025)
        expiryDateCalendar.set(Calendar.MONTH, Calendar.JANUARY)
        expiryDateCalendar.set(Calendar.DAY_OF_MONTH, 1)
        // Records this screen's name on SocketIOManager.
        SocketIOManager.currentScreen = "OCRScreen"

        ocrFormBinding.apply {
            viewModel = mainViewModel
            lifecycleOwner = this@OcrFragment
            colors = AppColors
            // The Next button starts disabled, both on the binding and in the shared live data.
            isButtonEnabled = false
            mainViewModel.buttonEnabledLiveData.value = false
            isBackgroundCheck = false

            // Full name starts hidden while the other common fields start shown; populateFields
            // later replaces these from the OCR inputs.
            isFullNameEnabled = false
            isFirstNameEnabled = true
            isLastNameEnabled = true
            isDobEnabled = true
            isIssueDateEnabled = true
            isExpiryDateEnabled = true
            isGenderEnabled = true
            isAddressEnabled = true
            allowNaOcrInputs = true
            isNationalityEnabled = true
            // The loader starts here; the upload progress is turned off later, either in
            // handleOCRFieldsResponse or in the branch below.
            mainViewModel.showLoader()
            val genderTitle = SPUtils.fetchPhraseAgainstID(mainViewModel.phraseList, "2985")
            // The order must match showGenderPicker, which maps positions 0, 1 and 2 to "Male",
            // "Female" and "Other".
            val genderOptions = arrayOf(
                SPUtils.fetchPhraseAgainstID(mainViewModel.phraseList, "2983"),
                SPUtils.fetchPhraseAgainstID(mainViewModel.phraseList, "2984"),
                SPUtils.fetchPhraseAgainstID(mainViewModel.phraseList, "2187")
            )
            etGender.setSafeOnClickListener(1000) { showGenderPicker(genderTitle, genderOptions) }
            etNationality.setSafeOnClickListener(1000) { showCountriesBottomSheet() }
            etDob.setSafeOnClickListener(1000) { showDatePicker(etDob) }
            etIssueDate.setSafeOnClickListener(1000) { showDatePicker(etIssueDate) }
            etExpiryDate.setSafeOnClickListener(1000) { showDatePicker(etExpiryDate) }
            etBusinessIncorporationDate.setSafeOnClickListener(1000) { showDatePicker(etBusinessIncorporationDate) }
            // Next passes 2000 to setSafeOnClickListener, where the other fields pass 1000.
            btnNext.setSafeOnClickListener(2000) { handleNextButtonFunctionality() }
        }
        // Each switch gets the backing string as it is right now, which is empty on a first
        // creation. The document number switch is bound only to the single field, and the business
        // switches are not bound here.
        bindSwitch(ocrFormBinding.switchFullName, ocrFormBinding.etNameFullField, fullName)
        bindSwitch(ocrFormBinding.switchNameFirst, ocrFormBinding.etNameFirstField, firstName)
        bindSwitch(ocrFormBinding.switchNameMiddle, ocrFormBinding.etNameMiddleField, middleName)
        bindSwitch(ocrFormBinding.switchNameLast, ocrFormBinding.etNameLastField, lastName)
        bindSwitch(ocrFormBinding.switchDocNum, ocrFormBinding.etDocNumField, documentNumber)
        bindSwitch(ocrFormBinding.switchDob, ocrFormBinding.etDob, dob)
        bindSwitch(ocrFormBinding.switchIssueDate, ocrFormBinding.etIssueDate, issueDate)
        bindSwitch(ocrFormBinding.switchExpiryDate, ocrFormBinding.etExpiryDate, expiryDate)
        bindSwitch(ocrFormBinding.switchGender, ocrFormBinding.etGender, gender)
        bindSwitch(ocrFormBinding.switchNationality, ocrFormBinding.etNationality, nationalityName)
        bindSwitch(ocrFormBinding.switchAddress, ocrFormBinding.etAddress, address)
        // Each ocrResult value calls populateFields with a freshly built ServiceOCRData in map
        // mode, so the flags for the current service are applied again.
        ocrViewModel.ocrResult.observe(viewLifecycleOwner) {
            populateFields(ServiceOCRData(), true)
        }
        // Once the fields are posted, the flow moves on to the next service.
        ocrViewModel.ocrResult.observe(viewLifecycleOwner, OcrFragmentObserver(PostOcrResponseObserver(this)))
        // The OCR response is observed only outside the verification-reason and result-loading
        // flows; in those flows the loading and upload state are set directly and only the
        // pending-step flags are applied.
        if (!mainViewModel.verificationReason && !mainViewModel.resultLoading) mainViewModel.ocrResponseLiveData.observe(viewLifecycleOwner, fetchOcrApiResponse)
        else {
            mainViewModel.setLoading(true)
            mainViewModel.setUploadProgress(false)
            populateFields(ServiceOCRData())
        }
        // Bound to the view's lifecycle, so the callback is removed with this view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressCallback)
        // Since the binding is a lazy property, a recreated view returns the same root and keeps
        // the values already typed.
        return ocrFormBinding.root
    }
}
