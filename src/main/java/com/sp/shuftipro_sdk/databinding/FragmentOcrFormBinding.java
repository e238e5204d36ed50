/*
 * Declares the typed handle for the fragment_ocr_form layout. Each document field gets a row, an
 * input and a switch; the layout also holds the split card-number inputs, the info and message
 * texts, a progress bar and the Next button. Two object variables and thirty-one Boolean variables
 * are each kept in a public field with an abstract setter and a getter that returns the field as
 * stored. The static inflate and bind factories all go through ViewDataBinding with
 * R.layout.fragment_ocr_form and cast the result to this type.
 */
package com.sp.shuftipro_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.angads25.toggle.widget.LabeledSwitch;
import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.models.AppColors;
import com.sp.shuftipro_sdk.viewModels.MainViewModel;

/**
 * Binding for the fragment_ocr_form layout: the fields read from the document, each with a switch that
 * marks it not available (N/A), shown as far as the service asks for them.
 */
public abstract class FragmentOcrFormBinding extends ViewDataBinding {

    /**
     * These are named viewModel and colors here, not mainViewModel and appColors as on the other
     * screens, so code that sets them by name must use these names.
     */
    public MainViewModel mViewModel;
    public AppColors mColors;
    /**
     * The Booleans are nullable, so a getter can return true, false or null; null is what a caller
     * sees before the setter runs.
     */
    public Boolean mIsButtonEnabled;
    public Boolean mAllowNaOcrInputs;
    public Boolean mIsBackgroundCheck;
    /**
     * There is one Enabled flag for twelve of the fields; the middle name has none.
     */
    public Boolean mIsFullNameEnabled;
    public Boolean mIsFirstNameEnabled;
    public Boolean mIsLastNameEnabled;
    public Boolean mIsDobEnabled;
    public Boolean mIsDocNumberEnabled;
    public Boolean mIsIssueDateEnabled;
    public Boolean mIsExpiryDateEnabled;
    public Boolean mIsGenderEnabled;
    public Boolean mIsNationalityEnabled;
    public Boolean mIsAddressEnabled;
    public Boolean mIsBusinessNameEnabled;
    public Boolean mIsBusinessDateEnabled;
    // Not split unless the screen says so (the card number fields are the exception).
    public Boolean mIsSplitDocNumber = false;
    public Boolean mIsMaskedDocNumber;
    public Boolean mIsCreditCard;
    public Boolean mIsCreditCardNaDisabled;
    public Boolean mIsInfoVisible;
    public Boolean mIsLoading;
    /**
     * There is one Off flag for ten of the fields; last name, document number and business name
     * have none.
     */
    public Boolean mFullNameOff;
    public Boolean mFirstNameOff;
    public Boolean mMiddleNameOff;
    public Boolean mExpiryDateOff;
    public Boolean mBusinessDateOff;
    public Boolean mDobOff;
    public Boolean mAddressOff;
    public Boolean mGenderOff;
    public Boolean mNationalityOff;
    public Boolean mIssueDateOff;

    /**
     * The views are final and assigned once in the constructor, so the binding stays tied to the
     * tree it was built from.
     */
    public final TextView tvInfo;
    public final TextView tvMessage;
    /**
     * Each field uses the same triple: a row LinearLayout, an EditText and a LabeledSwitch, passed
     * to the constructor in that order.
     */
    public final LinearLayout fullNameRow;
    public final EditText etNameFullField;
    public final LabeledSwitch switchFullName;
    public final LinearLayout firstNameRow;
    public final EditText etNameFirstField;
    public final LabeledSwitch switchNameFirst;
    public final LinearLayout middleNameRow;
    public final EditText etNameMiddleField;
    public final LabeledSwitch switchNameMiddle;
    public final LinearLayout lastNameRow;
    public final EditText etNameLastField;
    public final LabeledSwitch switchNameLast;
    public final LinearLayout dobRow;
    public final EditText etDob;
    public final LabeledSwitch switchDob;
    public final LinearLayout docNumberRow;
    public final EditText etDocNumField;
    public final LabeledSwitch switchDocNum;
    /** The card number in three parts: the first four digits, the hidden middle, the last two. */
    public final LinearLayout llCreditDebit;
    /**
     * These three inputs have no switch, unlike every other field input.
     */
    public final EditText etCredNumField1;
    public final EditText etCredNumField2;
    public final EditText etCredNumField3;
    public final LinearLayout issueDateRow;
    public final EditText etIssueDate;
    public final LabeledSwitch switchIssueDate;
    public final LinearLayout expiryDateRow;
    public final EditText etExpiryDate;
    public final LabeledSwitch switchExpiryDate;
    public final LinearLayout genderRow;
    public final EditText etGender;
    public final LabeledSwitch switchGender;
    public final LinearLayout nationalityRow;
    public final EditText etNationality;
    public final LabeledSwitch switchNationality;
    public final LinearLayout addressRow;
    public final EditText etAddress;
    public final LabeledSwitch switchAddress;
    public final LinearLayout businessNameRow;
    public final EditText etBusinessName;
    public final LabeledSwitch switchBusinessName;
    public final LinearLayout businessDateRow;
    public final EditText etBusinessIncorporationDate;
    public final LabeledSwitch switchBusinessIncorporationDate;
    public final ProgressBar progressBar;
    public final Button btnNext;

    /**
     * Forty-seven views in a fixed order. Many neighbours share a type (LinearLayout, EditText,
     * LabeledSwitch), so a subclass that passes them out of order would still compile but bind the
     * wrong view.
     */
    public FragmentOcrFormBinding(DataBindingComponent dataBindingComponent, View view, TextView tvInfo, TextView tvMessage, LinearLayout fullNameRow, EditText etNameFullField, LabeledSwitch switchFullName, LinearLayout firstNameRow, EditText etNameFirstField, LabeledSwitch switchNameFirst, LinearLayout middleNameRow, EditText etNameMiddleField, LabeledSwitch switchNameMiddle, LinearLayout lastNameRow, EditText etNameLastField, LabeledSwitch switchNameLast, LinearLayout dobRow, EditText etDob, LabeledSwitch switchDob, LinearLayout docNumberRow, EditText etDocNumField, LabeledSwitch switchDocNum, LinearLayout llCreditDebit, EditText etCredNumField1, EditText etCredNumField2, EditText etCredNumField3, LinearLayout issueDateRow, EditText etIssueDate, LabeledSwitch switchIssueDate, LinearLayout expiryDateRow, EditText etExpiryDate, LabeledSwitch switchExpiryDate, LinearLayout genderRow, EditText etGender, LabeledSwitch switchGender, LinearLayout nationalityRow, EditText etNationality, LabeledSwitch switchNationality, LinearLayout addressRow, EditText etAddress, LabeledSwitch switchAddress, LinearLayout businessNameRow, EditText etBusinessName, LabeledSwitch switchBusinessName, LinearLayout businessDateRow, EditText etBusinessIncorporationDate, LabeledSwitch switchBusinessIncorporationDate, ProgressBar progressBar, Button btnNext) {
        // The 0 means no observable fields are watched; the variables change only through their
        // setters.
        super(dataBindingComponent, view, 0);
        this.tvInfo = tvInfo;
        this.tvMessage = tvMessage;
        this.fullNameRow = fullNameRow;
        this.etNameFullField = etNameFullField;
        this.switchFullName = switchFullName;
        this.firstNameRow = firstNameRow;
        this.etNameFirstField = etNameFirstField;
        this.switchNameFirst = switchNameFirst;
        this.middleNameRow = middleNameRow;
        this.etNameMiddleField = etNameMiddleField;
        this.switchNameMiddle = switchNameMiddle;
        this.lastNameRow = lastNameRow;
        this.etNameLastField = etNameLastField;
        this.switchNameLast = switchNameLast;
        this.dobRow = dobRow;
        this.etDob = etDob;
        this.switchDob = switchDob;
        this.docNumberRow = docNumberRow;
        this.etDocNumField = etDocNumField;
        this.switchDocNum = switchDocNum;
        this.llCreditDebit = llCreditDebit;
        this.etCredNumField1 = etCredNumField1;
        this.etCredNumField2 = etCredNumField2;
        this.etCredNumField3 = etCredNumField3;
        this.issueDateRow = issueDateRow;
        this.etIssueDate = etIssueDate;
        this.switchIssueDate = switchIssueDate;
        this.expiryDateRow = expiryDateRow;
        this.etExpiryDate = etExpiryDate;
        this.switchExpiryDate = switchExpiryDate;
        this.genderRow = genderRow;
        this.etGender = etGender;
        this.switchGender = switchGender;
        this.nationalityRow = nationalityRow;
        this.etNationality = etNationality;
        this.switchNationality = switchNationality;
        this.addressRow = addressRow;
        this.etAddress = etAddress;
        this.switchAddress = switchAddress;
        this.businessNameRow = businessNameRow;
        this.etBusinessName = etBusinessName;
        this.switchBusinessName = switchBusinessName;
        this.businessDateRow = businessDateRow;
        this.etBusinessIncorporationDate = etBusinessIncorporationDate;
        this.switchBusinessIncorporationDate = switchBusinessIncorporationDate;
        this.progressBar = progressBar;
        this.btnNext = btnNext;
    }

    /**
     * Abstract: the implementing class decides how the value is stored and applied to the views.
     */
    public abstract void setViewModel(@Nullable MainViewModel mViewModel);

    /**
     * Returns the stored reference as is, or null before the setter has run.
     */
    @Nullable
    public MainViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Like the view model, this accepts null; the getter then returns null.
     */
    public abstract void setColors(@Nullable AppColors mColors);

    @Nullable
    public AppColors getColors() {
        return mColors;
    }

    public abstract void setIsButtonEnabled(@Nullable Boolean mIsButtonEnabled);

    @Nullable
    public Boolean getIsButtonEnabled() {
        return mIsButtonEnabled;
    }

    public abstract void setAllowNaOcrInputs(@Nullable Boolean mAllowNaOcrInputs);

    @Nullable
    public Boolean getAllowNaOcrInputs() {
        return mAllowNaOcrInputs;
    }

    public abstract void setIsBackgroundCheck(@Nullable Boolean mIsBackgroundCheck);

    @Nullable
    public Boolean getIsBackgroundCheck() {
        return mIsBackgroundCheck;
    }

    /**
     * The twelve Enabled setters share this form: abstract, with a nullable argument.
     */
    public abstract void setIsFullNameEnabled(@Nullable Boolean mIsFullNameEnabled);

    @Nullable
    public Boolean getIsFullNameEnabled() {
        return mIsFullNameEnabled;
    }

    public abstract void setIsFirstNameEnabled(@Nullable Boolean mIsFirstNameEnabled);

    @Nullable
    public Boolean getIsFirstNameEnabled() {
        return mIsFirstNameEnabled;
    }

    public abstract void setIsLastNameEnabled(@Nullable Boolean mIsLastNameEnabled);

    @Nullable
    public Boolean getIsLastNameEnabled() {
        return mIsLastNameEnabled;
    }

    public abstract void setIsDobEnabled(@Nullable Boolean mIsDobEnabled);

    @Nullable
    public Boolean getIsDobEnabled() {
        return mIsDobEnabled;
    }

    public abstract void setIsDocNumberEnabled(@Nullable Boolean mIsDocNumberEnabled);

    @Nullable
    public Boolean getIsDocNumberEnabled() {
        return mIsDocNumberEnabled;
    }

    public abstract void setIsIssueDateEnabled(@Nullable Boolean mIsIssueDateEnabled);

    @Nullable
    public Boolean getIsIssueDateEnabled() {
        return mIsIssueDateEnabled;
    }

    public abstract void setIsExpiryDateEnabled(@Nullable Boolean mIsExpiryDateEnabled);

    @Nullable
    public Boolean getIsExpiryDateEnabled() {
        return mIsExpiryDateEnabled;
    }

    public abstract void setIsGenderEnabled(@Nullable Boolean mIsGenderEnabled);

    @Nullable
    public Boolean getIsGenderEnabled() {
        return mIsGenderEnabled;
    }

    public abstract void setIsNationalityEnabled(@Nullable Boolean mIsNationalityEnabled);

    @Nullable
    public Boolean getIsNationalityEnabled() {
        return mIsNationalityEnabled;
    }

    public abstract void setIsAddressEnabled(@Nullable Boolean mIsAddressEnabled);

    @Nullable
    public Boolean getIsAddressEnabled() {
        return mIsAddressEnabled;
    }

    public abstract void setIsBusinessNameEnabled(@Nullable Boolean mIsBusinessNameEnabled);

    @Nullable
    public Boolean getIsBusinessNameEnabled() {
        return mIsBusinessNameEnabled;
    }

    public abstract void setIsBusinessDateEnabled(@Nullable Boolean mIsBusinessDateEnabled);

    @Nullable
    public Boolean getIsBusinessDateEnabled() {
        return mIsBusinessDateEnabled;
    }

    /**
     * Unlike the other setters, this one replaces a non-null starting value.
     */
    public abstract void setIsSplitDocNumber(@Nullable Boolean mIsSplitDocNumber);

    @Nullable
    public Boolean getIsSplitDocNumber() {
        return mIsSplitDocNumber;
    }

    public abstract void setIsMaskedDocNumber(@Nullable Boolean mIsMaskedDocNumber);

    @Nullable
    public Boolean getIsMaskedDocNumber() {
        return mIsMaskedDocNumber;
    }

    public abstract void setIsCreditCard(@Nullable Boolean mIsCreditCard);

    @Nullable
    public Boolean getIsCreditCard() {
        return mIsCreditCard;
    }

    public abstract void setIsCreditCardNaDisabled(@Nullable Boolean mIsCreditCardNaDisabled);

    @Nullable
    public Boolean getIsCreditCardNaDisabled() {
        return mIsCreditCardNaDisabled;
    }

    public abstract void setIsInfoVisible(@Nullable Boolean mIsInfoVisible);

    @Nullable
    public Boolean getIsInfoVisible() {
        return mIsInfoVisible;
    }

    public abstract void setIsLoading(@Nullable Boolean mIsLoading);

    @Nullable
    public Boolean getIsLoading() {
        return mIsLoading;
    }

    /**
     * The ten Off setters follow the same abstract, nullable pattern as the Enabled ones.
     */
    public abstract void setFullNameOff(@Nullable Boolean mFullNameOff);

    @Nullable
    public Boolean getFullNameOff() {
        return mFullNameOff;
    }

    public abstract void setFirstNameOff(@Nullable Boolean mFirstNameOff);

    @Nullable
    public Boolean getFirstNameOff() {
        return mFirstNameOff;
    }

    public abstract void setMiddleNameOff(@Nullable Boolean mMiddleNameOff);

    @Nullable
    public Boolean getMiddleNameOff() {
        return mMiddleNameOff;
    }

    public abstract void setExpiryDateOff(@Nullable Boolean mExpiryDateOff);

    @Nullable
    public Boolean getExpiryDateOff() {
        return mExpiryDateOff;
    }

    public abstract void setBusinessDateOff(@Nullable Boolean mBusinessDateOff);

    @Nullable
    public Boolean getBusinessDateOff() {
        return mBusinessDateOff;
    }

    public abstract void setDobOff(@Nullable Boolean mDobOff);

    @Nullable
    public Boolean getDobOff() {
        return mDobOff;
    }

    public abstract void setAddressOff(@Nullable Boolean mAddressOff);

    @Nullable
    public Boolean getAddressOff() {
        return mAddressOff;
    }

    public abstract void setGenderOff(@Nullable Boolean mGenderOff);

    @Nullable
    public Boolean getGenderOff() {
        return mGenderOff;
    }

    public abstract void setNationalityOff(@Nullable Boolean mNationalityOff);

    @Nullable
    public Boolean getNationalityOff() {
        return mNationalityOff;
    }

    public abstract void setIssueDateOff(@Nullable Boolean mIssueDateOff);

    @Nullable
    public Boolean getIssueDateOff() {
        return mIssueDateOff;
    }

    /**
     * Inflates a fresh tree; root supplies layout parameters and becomes the parent only when
     * attachToRoot is true.
     */
    @NonNull
    public static FragmentOcrFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated form that takes an explicit binding component instead of the default one.
     */
    @Deprecated
    @NonNull
    public static FragmentOcrFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentOcrFormBinding>inflateInternal(inflater, R.layout.fragment_ocr_form, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the returned root gets no container layout parameters.
     */
    @NonNull
    public static FragmentOcrFormBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same as the parentless form, but with an explicit component; deprecated.
     */
    @Deprecated
    @NonNull
    public static FragmentOcrFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentOcrFormBinding>inflateInternal(inflater, R.layout.fragment_ocr_form, null, false, component);
    }

    /**
     * The view must come from the fragment_ocr_form layout, because the lookup uses that layout
     * id.
     */
    public static FragmentOcrFormBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated form of bind that takes an explicit component.
     */
    @Deprecated
    public static FragmentOcrFormBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentOcrFormBinding) ViewDataBinding.bind(component, view, R.layout.fragment_ocr_form);
    }
}
