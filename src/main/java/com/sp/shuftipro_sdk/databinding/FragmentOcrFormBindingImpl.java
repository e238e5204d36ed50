/*
 * Binds a scrolling form of OCR-read fields to a set of nullable flags and an AppColors theme.
 * Each setter stores its value, ORs its own bit into the shared mDirtyFlags mask under the
 * instance lock, may notify a property id, and then requests a rebind. executeBindings later takes
 * the mask, resets it to zero, and runs only the blocks whose bits are set. Those blocks show or
 * hide each field row, switch between the single and split document-number inputs, and share one
 * visibility across all N/A switches. When a non-null theme is set, they recolor the root, every
 * EditText, every switch, the button and the progress bar. The constructor ends with
 * invalidateAll, so the first pass runs every block.
 */
package com.sp.shuftipro_sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.angads25.toggle.widget.LabeledSwitch;
import com.sp.shuftipro_sdk.adapters.BindingAdapter;
import com.sp.shuftipro_sdk.models.AppColors;
import com.sp.shuftipro_sdk.viewModels.MainViewModel;

/**
 * Dirty bits, one per variable in the order of the setters below, and 0x200000000L for a full
 * invalidation. A field's row shows when the service asks for the field; its N/A switch shows when
 * the request allows N/A inputs (never for a card whose N/A is disabled).
 */
public class FragmentOcrFormBindingImpl extends FragmentOcrFormBinding {

    /**
     * Both tables are null, so mapBindings finds the views only by their binding tags, not through
     * included layouts or id lookups.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    /**
     * The root ScrollView is held here instead of in the parent binding, because only this class
     * uses it, as the target of the background color.
     */
    @NonNull
    private final ScrollView mboundView0;

    /**
     * Starts with all bits set, so the binding reports pending work even before the constructor's
     * invalidateAll replaces the mask with the single full-invalidation bit.
     */
    public long mDirtyFlags = -1L;

    /**
     * The count 48 is the root at index 0 plus the 47 child views passed to the parent constructor
     * at indices 1 to 47.
     */
    public FragmentOcrFormBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 48, sIncludes, sViewsWithIds));
    }

    /**
     * The casts depend on the array order that mapBindings produced for this layout. If a view's
     * position or type changes, a ClassCastException is thrown here.
     */
    private FragmentOcrFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
,
                (TextView) bindings[1],
                (TextView) bindings[2],
                (LinearLayout) bindings[3],
                (EditText) bindings[4],
                (LabeledSwitch) bindings[5],
                (LinearLayout) bindings[6],
                (EditText) bindings[7],
                (LabeledSwitch) bindings[8],
                (LinearLayout) bindings[9],
                (EditText) bindings[10],
                (LabeledSwitch) bindings[11],
                (LinearLayout) bindings[12],
                (EditText) bindings[13],
                (LabeledSwitch) bindings[14],
                (LinearLayout) bindings[15],
                (EditText) bindings[16],
                (LabeledSwitch) bindings[17],
                (LinearLayout) bindings[18],
                (EditText) bindings[19],
                (LabeledSwitch) bindings[20],
                (LinearLayout) bindings[21],
                (EditText) bindings[22],
                (EditText) bindings[23],
                (EditText) bindings[24],
                (LinearLayout) bindings[25],
                (EditText) bindings[26],
                (LabeledSwitch) bindings[27],
                (LinearLayout) bindings[28],
                (EditText) bindings[29],
                (LabeledSwitch) bindings[30],
                (LinearLayout) bindings[31],
                (EditText) bindings[32],
                (LabeledSwitch) bindings[33],
                (LinearLayout) bindings[34],
                (EditText) bindings[35],
                (LabeledSwitch) bindings[36],
                (LinearLayout) bindings[37],
                (EditText) bindings[38],
                (LabeledSwitch) bindings[39],
                (LinearLayout) bindings[40],
                (EditText) bindings[41],
                (LabeledSwitch) bindings[42],
                (LinearLayout) bindings[43],
                (EditText) bindings[44],
                (LabeledSwitch) bindings[45],
                (ProgressBar) bindings[46],
                (Button) bindings[47]);
        // Index 0 is the ScrollView root, which is not passed to the parent and so is kept
        // locally.
        this.mboundView0 = (ScrollView) bindings[0];
        // Tags are cleared once mapBindings has located the views, so the binding tags do not stay
        // on the views.
        this.mboundView0.setTag(null);
        this.tvInfo.setTag(null);
        this.tvMessage.setTag(null);
        this.fullNameRow.setTag(null);
        this.etNameFullField.setTag(null);
        this.switchFullName.setTag(null);
        this.firstNameRow.setTag(null);
        this.etNameFirstField.setTag(null);
        this.switchNameFirst.setTag(null);
        this.middleNameRow.setTag(null);
        this.etNameMiddleField.setTag(null);
        this.switchNameMiddle.setTag(null);
        this.lastNameRow.setTag(null);
        this.etNameLastField.setTag(null);
        this.switchNameLast.setTag(null);
        this.dobRow.setTag(null);
        this.etDob.setTag(null);
        this.switchDob.setTag(null);
        this.docNumberRow.setTag(null);
        this.etDocNumField.setTag(null);
        this.switchDocNum.setTag(null);
        this.llCreditDebit.setTag(null);
        this.etCredNumField1.setTag(null);
        this.etCredNumField2.setTag(null);
        this.etCredNumField3.setTag(null);
        this.issueDateRow.setTag(null);
        this.etIssueDate.setTag(null);
        this.switchIssueDate.setTag(null);
        this.expiryDateRow.setTag(null);
        this.etExpiryDate.setTag(null);
        this.switchExpiryDate.setTag(null);
        this.genderRow.setTag(null);
        this.etGender.setTag(null);
        this.switchGender.setTag(null);
        this.nationalityRow.setTag(null);
        this.etNationality.setTag(null);
        this.switchNationality.setTag(null);
        this.addressRow.setTag(null);
        this.etAddress.setTag(null);
        this.switchAddress.setTag(null);
        this.businessNameRow.setTag(null);
        this.etBusinessName.setTag(null);
        this.switchBusinessName.setTag(null);
        this.businessDateRow.setTag(null);
        this.etBusinessIncorporationDate.setTag(null);
        this.switchBusinessIncorporationDate.setTag(null);
        this.progressBar.setTag(null);
        this.btnNext.setTag(null);
        // Registers this binding on the root, so the root view can later be mapped back to this
        // binding.
        setRootTag(root);
        // Nothing is drawn from the constructor directly: this only sets the full-invalidation bit
        // and schedules the first executeBindings.
        invalidateAll();
    }

    /**
     * Assigns the mask instead of ORing into it. Any bits already pending are folded into
     * 0x200000000L, which every mask in executeBindings includes.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Example: after this, the doc-number test (0x200000000L & 0x200000200L) is nonzero,
            // and so is every other block's test.
            mDirtyFlags = 0x200000000L;
        }
        requestRebind();
    }

    /**
     * Any set bit counts as pending, including bits that executeBindings never reads. The check
     * happens under the same lock that the setters use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Accepts only the ids listed below. The button-enabled, split, masked, info-visible and "Off"
     * variables can be set only through their own setters, and any other id returns false without
     * changing state.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The casts are unchecked. A value of the wrong type for an id throws ClassCastException,
        // while null passes through and is later read as false by safeUnbox.
        switch (variableId) {
            case 77: setViewModel((MainViewModel) variable); return true;
            case 6: setColors((AppColors) variable); return true;
            case 17: setAllowNaOcrInputs((Boolean) variable); return true;
            case 23: setIsBackgroundCheck((Boolean) variable); return true;
            case 42: setIsFullNameEnabled((Boolean) variable); return true;
            case 48: setIsFirstNameEnabled((Boolean) variable); return true;
            case 47: setIsLastNameEnabled((Boolean) variable); return true;
            case 34: setIsDobEnabled((Boolean) variable); return true;
            case 36: setIsDocNumberEnabled((Boolean) variable); return true;
            case 46: setIsIssueDateEnabled((Boolean) variable); return true;
            case 38: setIsExpiryDateEnabled((Boolean) variable); return true;
            case 43: setIsGenderEnabled((Boolean) variable); return true;
            case 49: setIsNationalityEnabled((Boolean) variable); return true;
            case 41: setIsAddressEnabled((Boolean) variable); return true;
            case 24: setIsBusinessNameEnabled((Boolean) variable); return true;
            case 45: setIsBusinessDateEnabled((Boolean) variable); return true;
            case 31: setIsCreditCard((Boolean) variable); return true;
            case 32: setIsCreditCardNaDisabled((Boolean) variable); return true;
            case 11: setIsLoading((Boolean) variable); return true;
            default: return false;
        }
    }

    /**
     * The view model's bit 0x1 is set and its property id is notified like the others.
     */
    @Override
    public void setViewModel(@Nullable MainViewModel value) {
        this.mViewModel = value;
        dirty(0x1L, 77);
    }

    @Override
    public void setColors(@Nullable AppColors value) {
        this.mColors = value;
        dirty(0x2L, 6);
    }

    @Override
    public void setIsButtonEnabled(@Nullable Boolean value) {
        this.mIsButtonEnabled = value;
        // A negative id makes dirty skip notifyPropertyChanged, so observers of this binding get
        // no property callback for this variable, although a rebind is still requested.
        dirty(0x4L, -1);
    }

    @Override
    public void setAllowNaOcrInputs(@Nullable Boolean value) {
        this.mAllowNaOcrInputs = value;
        dirty(0x8L, 17);
    }

    @Override
    public void setIsBackgroundCheck(@Nullable Boolean value) {
        this.mIsBackgroundCheck = value;
        dirty(0x10L, 23);
    }

    @Override
    public void setIsFullNameEnabled(@Nullable Boolean value) {
        this.mIsFullNameEnabled = value;
        dirty(0x20L, 42);
    }

    @Override
    public void setIsFirstNameEnabled(@Nullable Boolean value) {
        this.mIsFirstNameEnabled = value;
        dirty(0x40L, 48);
    }

    @Override
    public void setIsLastNameEnabled(@Nullable Boolean value) {
        this.mIsLastNameEnabled = value;
        dirty(0x80L, 47);
    }

    @Override
    public void setIsDobEnabled(@Nullable Boolean value) {
        this.mIsDobEnabled = value;
        dirty(0x100L, 34);
    }

    @Override
    public void setIsDocNumberEnabled(@Nullable Boolean value) {
        this.mIsDocNumberEnabled = value;
        dirty(0x200L, 36);
    }

    @Override
    public void setIsIssueDateEnabled(@Nullable Boolean value) {
        this.mIsIssueDateEnabled = value;
        dirty(0x400L, 46);
    }

    @Override
    public void setIsExpiryDateEnabled(@Nullable Boolean value) {
        this.mIsExpiryDateEnabled = value;
        dirty(0x800L, 38);
    }

    @Override
    public void setIsGenderEnabled(@Nullable Boolean value) {
        this.mIsGenderEnabled = value;
        dirty(0x1000L, 43);
    }

    @Override
    public void setIsNationalityEnabled(@Nullable Boolean value) {
        this.mIsNationalityEnabled = value;
        dirty(0x2000L, 49);
    }

    @Override
    public void setIsAddressEnabled(@Nullable Boolean value) {
        this.mIsAddressEnabled = value;
        dirty(0x4000L, 41);
    }

    @Override
    public void setIsBusinessNameEnabled(@Nullable Boolean value) {
        this.mIsBusinessNameEnabled = value;
        dirty(0x8000L, 24);
    }

    @Override
    public void setIsBusinessDateEnabled(@Nullable Boolean value) {
        this.mIsBusinessDateEnabled = value;
        dirty(0x10000L, 45);
    }

    @Override
    public void setIsSplitDocNumber(@Nullable Boolean value) {
        this.mIsSplitDocNumber = value;
        dirty(0x20000L, -1);
    }

    @Override
    public void setIsMaskedDocNumber(@Nullable Boolean value) {
        this.mIsMaskedDocNumber = value;
        dirty(0x40000L, -1);
    }

    @Override
    public void setIsCreditCard(@Nullable Boolean value) {
        this.mIsCreditCard = value;
        dirty(0x80000L, 31);
    }

    @Override
    public void setIsCreditCardNaDisabled(@Nullable Boolean value) {
        this.mIsCreditCardNaDisabled = value;
        dirty(0x100000L, 32);
    }

    @Override
    public void setIsInfoVisible(@Nullable Boolean value) {
        this.mIsInfoVisible = value;
        dirty(0x200000L, -1);
    }

    @Override
    public void setIsLoading(@Nullable Boolean value) {
        this.mIsLoading = value;
        dirty(0x400000L, 11);
    }

    @Override
    public void setFullNameOff(@Nullable Boolean value) {
        this.mFullNameOff = value;
        dirty(0x800000L, -1);
    }

    @Override
    public void setFirstNameOff(@Nullable Boolean value) {
        this.mFirstNameOff = value;
        dirty(0x1000000L, -1);
    }

    @Override
    public void setMiddleNameOff(@Nullable Boolean value) {
        this.mMiddleNameOff = value;
        dirty(0x2000000L, -1);
    }

    @Override
    public void setExpiryDateOff(@Nullable Boolean value) {
        this.mExpiryDateOff = value;
        dirty(0x4000000L, -1);
    }

    @Override
    public void setBusinessDateOff(@Nullable Boolean value) {
        this.mBusinessDateOff = value;
        dirty(0x8000000L, -1);
    }

    @Override
    public void setDobOff(@Nullable Boolean value) {
        this.mDobOff = value;
        dirty(0x10000000L, -1);
    }

    @Override
    public void setAddressOff(@Nullable Boolean value) {
        this.mAddressOff = value;
        dirty(0x20000000L, -1);
    }

    @Override
    public void setGenderOff(@Nullable Boolean value) {
        this.mGenderOff = value;
        dirty(0x40000000L, -1);
    }

    @Override
    public void setNationalityOff(@Nullable Boolean value) {
        this.mNationalityOff = value;
        dirty(0x80000000L, -1);
    }

    @Override
    public void setIssueDateOff(@Nullable Boolean value) {
        this.mIssueDateOff = value;
        dirty(0x100000000L, -1);
    }

    /**
     * Shared by all setters. The OR happens under the lock, so setters that run at the same time
     * on different threads cannot lose each other's bits. The notification and rebind happen
     * outside the lock.
     */
    private void dirty(long flag, int fieldId) {
        synchronized (this) {
            mDirtyFlags |= flag;
        }
        // Property ids are non-negative, and -1 marks a variable that has no id to announce.
        if (fieldId >= 0) {
            notifyPropertyChanged(fieldId);
        }
        // Rebinds are requested for each change, so several setters called in a row all add to one
        // mask that the next executeBindings reads together.
        requestRebind();
    }

    /**
     * No observable objects are registered by this binding, so field-change callbacks never cause
     * a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * GONE rather than INVISIBLE, so a hidden row takes up no space in the form.
     */
    private static int visibleIf(boolean shown) {
        return shown ? View.VISIBLE : View.GONE;
    }

    /**
     * Flags are read from the m-fields at bind time, not from the setter arguments. Each block
     * applies the current value of every flag it reads, even if only one of its bits was set.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The mask is taken and reset as one step under the lock. A setter that runs during this
        // pass sets a fresh bit and schedules another pass instead of being wiped out.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The theme is read once into a local, so the null check and every getter below use the
        // same object.
        AppColors colors = mColors;
        // Each mask is the variable's bit plus 0x200000000L. A block therefore runs either when
        // that variable changed or on a full invalidation. safeUnbox turns a null flag into false,
        // which hides the row.
        if ((dirtyFlags & 0x200000020L) != 0) {
            this.fullNameRow.setVisibility(visibleIf(safeUnbox(mIsFullNameEnabled)));
            this.etNameFullField.setVisibility(visibleIf(safeUnbox(mIsFullNameEnabled)));
        }
        if ((dirtyFlags & 0x200000040L) != 0) {
            this.firstNameRow.setVisibility(visibleIf(safeUnbox(mIsFirstNameEnabled)));
            this.etNameFirstField.setVisibility(visibleIf(safeUnbox(mIsFirstNameEnabled)));
        }
        if ((dirtyFlags & 0x200000040L) != 0) {
            this.middleNameRow.setVisibility(visibleIf(safeUnbox(mIsFirstNameEnabled)));
            this.etNameMiddleField.setVisibility(visibleIf(safeUnbox(mIsFirstNameEnabled)));
        }
        if ((dirtyFlags & 0x200000080L) != 0) {
            this.lastNameRow.setVisibility(visibleIf(safeUnbox(mIsLastNameEnabled)));
            this.etNameLastField.setVisibility(visibleIf(safeUnbox(mIsLastNameEnabled)));
        }
        if ((dirtyFlags & 0x200000100L) != 0) {
            this.dobRow.setVisibility(visibleIf(safeUnbox(mIsDobEnabled)));
            this.etDob.setVisibility(visibleIf(safeUnbox(mIsDobEnabled)));
        }
        // Only the row depends on this block. The two document-number inputs inside it are
        // switched in the combined block below, which also reads the split flag.
        if ((dirtyFlags & 0x200000200L) != 0) {
            this.docNumberRow.setVisibility(visibleIf(safeUnbox(mIsDocNumberEnabled)));
        }
        if ((dirtyFlags & 0x200000400L) != 0) {
            this.issueDateRow.setVisibility(visibleIf(safeUnbox(mIsIssueDateEnabled)));
            this.etIssueDate.setVisibility(visibleIf(safeUnbox(mIsIssueDateEnabled)));
        }
        if ((dirtyFlags & 0x200000800L) != 0) {
            this.expiryDateRow.setVisibility(visibleIf(safeUnbox(mIsExpiryDateEnabled)));
            this.etExpiryDate.setVisibility(visibleIf(safeUnbox(mIsExpiryDateEnabled)));
        }
        if ((dirtyFlags & 0x200001000L) != 0) {
            this.genderRow.setVisibility(visibleIf(safeUnbox(mIsGenderEnabled)));
            this.etGender.setVisibility(visibleIf(safeUnbox(mIsGenderEnabled)));
        }
        if ((dirtyFlags & 0x200002000L) != 0) {
            this.nationalityRow.setVisibility(visibleIf(safeUnbox(mIsNationalityEnabled)));
            this.etNationality.setVisibility(visibleIf(safeUnbox(mIsNationalityEnabled)));
        }
        if ((dirtyFlags & 0x200004000L) != 0) {
            this.addressRow.setVisibility(visibleIf(safeUnbox(mIsAddressEnabled)));
            this.etAddress.setVisibility(visibleIf(safeUnbox(mIsAddressEnabled)));
        }
        if ((dirtyFlags & 0x200008000L) != 0) {
            this.businessNameRow.setVisibility(visibleIf(safeUnbox(mIsBusinessNameEnabled)));
            this.etBusinessName.setVisibility(visibleIf(safeUnbox(mIsBusinessNameEnabled)));
        }
        if ((dirtyFlags & 0x200010000L) != 0) {
            this.businessDateRow.setVisibility(visibleIf(safeUnbox(mIsBusinessDateEnabled)));
            this.etBusinessIncorporationDate.setVisibility(visibleIf(safeUnbox(mIsBusinessDateEnabled)));
        }
        // Mask 0x200020200L combines the doc-number bit 0x200 and the split bit 0x20000, so
        // changing either one re-picks the input.
        if ((dirtyFlags & 0x200020200L) != 0) {
            // The screen checks each field's own visibility: a hidden row hides its field too.
            boolean split = safeUnbox(mIsSplitDocNumber);
            boolean docNumber = safeUnbox(mIsDocNumberEnabled);
            // Example: docNumber true and split false shows the single field and hides the split
            // group. docNumber true and split true does the reverse, and docNumber false hides
            // both.
            this.etDocNumField.setVisibility(visibleIf(docNumber && !split));
            this.llCreditDebit.setVisibility(visibleIf(docNumber && split));
        }
        // Runs on the masked bit 0x40000 alone, so the field's enabled state is kept even while it
        // is hidden by the split setting.
        if ((dirtyFlags & 0x200040000L) != 0) {
            // A masked number is shown, not typed over.
            this.etDocNumField.setEnabled(!safeUnbox(mIsMaskedDocNumber));
        }
        // Mask 0x200180008L combines allow-N/A (0x8), credit card (0x80000) and card-N/A-disabled
        // (0x100000), because the result reads all three.
        if ((dirtyFlags & 0x200180008L) != 0) {
            // Example: allow true, card true and disabled true gives true && !(true) = false, so
            // GONE. Allow true and card false gives VISIBLE whatever the disabled flag is. Allow
            // false or null always gives GONE.
            int switchVisibility = visibleIf(safeUnbox(mAllowNaOcrInputs)
                    && !(safeUnbox(mIsCreditCard) && safeUnbox(mIsCreditCardNaDisabled)));
            // One value applies to all thirteen switches. Whether a switch shows depends on the
            // request, not on the field's own row, and the row's visibility still hides the
            // switch's row as a whole.
            this.switchFullName.setVisibility(switchVisibility);
            this.switchNameFirst.setVisibility(switchVisibility);
            this.switchNameMiddle.setVisibility(switchVisibility);
            this.switchNameLast.setVisibility(switchVisibility);
            this.switchDob.setVisibility(switchVisibility);
            this.switchDocNum.setVisibility(switchVisibility);
            this.switchIssueDate.setVisibility(switchVisibility);
            this.switchExpiryDate.setVisibility(switchVisibility);
            this.switchGender.setVisibility(switchVisibility);
            this.switchNationality.setVisibility(switchVisibility);
            this.switchAddress.setVisibility(switchVisibility);
            this.switchBusinessName.setVisibility(switchVisibility);
            this.switchBusinessIncorporationDate.setVisibility(switchVisibility);
        }
        // Null or false hides the info text entirely rather than leaving blank space.
        if ((dirtyFlags & 0x200200000L) != 0) {
            this.tvInfo.setVisibility(visibleIf(safeUnbox(mIsInfoVisible)));
        }
        // The progress bar shows only while loading is true. Loading does not disable btnNext
        // here.
        if ((dirtyFlags & 0x200400000L) != 0) {
            this.progressBar.setVisibility(visibleIf(safeUnbox(mIsLoading)));
        }
        // If the theme bit is set while colors is null, nothing is restyled, and the views keep
        // the last colors applied.
        if ((dirtyFlags & 0x200000002L) != 0 && colors != null) {
            BindingAdapter.setBackgroundColor(this.mboundView0, colors.getBackGroundColor());
            BindingAdapter.setCustomTextColor(this.tvInfo, colors.getThemeColor());
            BindingAdapter.setCustomTextColor(this.tvMessage, colors.getBodySubTitleTextColor());
            BindingAdapter.setProgressTint(this.progressBar, colors);
            // The theme color is passed as both arguments, so the button is drawn as a single
            // solid color. By contrast, styleField passes the stroke color and the background
            // color.
            BindingAdapter.setCustomBackGround(this.btnNext, colors.getThemeColor(), colors.getThemeColor(), null);
            BindingAdapter.setCustomTextColor(this.btnNext, colors.getButtonTextColor());
            // Each switch uses the light theme color for its border and off state and the full
            // theme color for its on state, so the N/A state can be told apart from the form
            // background.
            styleField(this.etNameFullField, colors);
            this.switchFullName.setColorBorder(colors.getThemeLightColor());
            this.switchFullName.setColorOff(colors.getThemeLightColor());
            this.switchFullName.setColorOn(colors.getThemeColor());
            styleField(this.etNameFirstField, colors);
            this.switchNameFirst.setColorBorder(colors.getThemeLightColor());
            this.switchNameFirst.setColorOff(colors.getThemeLightColor());
            this.switchNameFirst.setColorOn(colors.getThemeColor());
            styleField(this.etNameMiddleField, colors);
            this.switchNameMiddle.setColorBorder(colors.getThemeLightColor());
            this.switchNameMiddle.setColorOff(colors.getThemeLightColor());
            this.switchNameMiddle.setColorOn(colors.getThemeColor());
            styleField(this.etNameLastField, colors);
            this.switchNameLast.setColorBorder(colors.getThemeLightColor());
            this.switchNameLast.setColorOff(colors.getThemeLightColor());
            this.switchNameLast.setColorOn(colors.getThemeColor());
            styleField(this.etDob, colors);
            this.switchDob.setColorBorder(colors.getThemeLightColor());
            this.switchDob.setColorOff(colors.getThemeLightColor());
            this.switchDob.setColorOn(colors.getThemeColor());
            styleField(this.etDocNumField, colors);
            this.switchDocNum.setColorBorder(colors.getThemeLightColor());
            this.switchDocNum.setColorOff(colors.getThemeLightColor());
            this.switchDocNum.setColorOn(colors.getThemeColor());
            styleField(this.etIssueDate, colors);
            this.switchIssueDate.setColorBorder(colors.getThemeLightColor());
            this.switchIssueDate.setColorOff(colors.getThemeLightColor());
            this.switchIssueDate.setColorOn(colors.getThemeColor());
            styleField(this.etExpiryDate, colors);
            this.switchExpiryDate.setColorBorder(colors.getThemeLightColor());
            this.switchExpiryDate.setColorOff(colors.getThemeLightColor());
            this.switchExpiryDate.setColorOn(colors.getThemeColor());
            styleField(this.etGender, colors);
            this.switchGender.setColorBorder(colors.getThemeLightColor());
            this.switchGender.setColorOff(colors.getThemeLightColor());
            this.switchGender.setColorOn(colors.getThemeColor());
            styleField(this.etNationality, colors);
            this.switchNationality.setColorBorder(colors.getThemeLightColor());
            this.switchNationality.setColorOff(colors.getThemeLightColor());
            this.switchNationality.setColorOn(colors.getThemeColor());
            styleField(this.etAddress, colors);
            this.switchAddress.setColorBorder(colors.getThemeLightColor());
            this.switchAddress.setColorOff(colors.getThemeLightColor());
            this.switchAddress.setColorOn(colors.getThemeColor());
            styleField(this.etBusinessName, colors);
            this.switchBusinessName.setColorBorder(colors.getThemeLightColor());
            this.switchBusinessName.setColorOff(colors.getThemeLightColor());
            this.switchBusinessName.setColorOn(colors.getThemeColor());
            styleField(this.etBusinessIncorporationDate, colors);
            this.switchBusinessIncorporationDate.setColorBorder(colors.getThemeLightColor());
            this.switchBusinessIncorporationDate.setColorOff(colors.getThemeLightColor());
            this.switchBusinessIncorporationDate.setColorOn(colors.getThemeColor());
            // The split card-number inputs have no N/A switches, so only their text and background
            // are styled.
            styleField(this.etCredNumField1, colors);
            styleField(this.etCredNumField2, colors);
            styleField(this.etCredNumField3, colors);
        }
    }

    /**
     * Uses the same title text color and the same stroke-on-background shape for every input, so
     * all inputs look alike.
     */
    private static void styleField(EditText field, AppColors colors) {
        BindingAdapter.setCustomTextColor(field, colors.getBodyTitleTextColor());
        BindingAdapter.setCustomBackGround(field, colors.getStrokeColor(), colors.getBackGroundColor(), null);
    }
}
