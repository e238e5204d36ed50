/*
 * Concrete binding for the requirement screen: mapBindings locates the layout's 54 views, the
 * superclass keeps 53 of them, and the root is held here. Setters store the colours, view model,
 * verification data, steps and pending steps, OR a dirty bit and request a rebind. executeBindings
 * then takes and clears the bits under the lock and repaints only the view groups whose bits are
 * set. On each pass, the option block re-registers the view model's four LiveData, so a later
 * value change comes back through onFieldChange as a dirty bit. Click listeners are wired only on
 * a full invalidation, which the constructor starts.
 */
package com.sp.shuftipro_sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.sp.shuftipro_sdk.adapters.BindingAdapter;
import com.sp.shuftipro_sdk.generated.callback.OnClickListener;
import com.sp.shuftipro_sdk.models.AppColors;
import com.sp.shuftipro_sdk.models.serviceOCRModel.Steps;
import com.sp.shuftipro_sdk.models.shuftiproModel.verificationDataModel.PendingSteps;
import com.sp.shuftipro_sdk.models.shuftiproModel.verificationDataModel.VerificationData;
import com.sp.shuftipro_sdk.viewModels.RequirementViewModel;

/**
 * The first four steps are the options the user picks from: a click toggles one through
 * OnClickListener (source ids 1 to 4), and the four observed option LiveData (local fields 0 to 3)
 * mark the picked one. Dirty bits: 0x1-0x8 the options, 0x10 colors, 0x20 viewModel, 0x40 the
 * other inputs and 0x80 a full invalidation.
 */
public class FragmentRequirementBindingImpl extends FragmentRequirementBinding {

    /**
     * With no included layouts and no id-only views, mapBindings fills every slot from the views'
     * binding tags.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final ConstraintLayout mboundView0;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback4;

    /**
     * Starts with every bit set, so hasPendingBindings reports true until the constructor's
     * invalidateAll narrows the flags to 0x80.
     */
    public long mDirtyFlags = -1L;

    public FragmentRequirementBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // There are 54 slots: slot 0 is the root ConstraintLayout, and slots 1 to 53 are passed to
        // the superclass constructor in order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 54, sIncludes, sViewsWithIds));
    }

    private FragmentRequirementBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (ConstraintLayout) bindings[1],
                (ConstraintLayout) bindings[2],
                (ConstraintLayout) bindings[3],
                (ConstraintLayout) bindings[4],
                (ConstraintLayout) bindings[5],
                (ConstraintLayout) bindings[6],
                (ConstraintLayout) bindings[7],
                (ConstraintLayout) bindings[8],
                (ConstraintLayout) bindings[9],
                (ConstraintLayout) bindings[10],
                (ConstraintLayout) bindings[11],
                (ConstraintLayout) bindings[12],
                (TextView) bindings[13],
                (ConstraintLayout) bindings[14],
                (ScrollView) bindings[15],
                (ConstraintLayout) bindings[16],
                (Button) bindings[17],
                (RecyclerView) bindings[18],
                (RecyclerView) bindings[19],
                (RecyclerView) bindings[20],
                (RecyclerView) bindings[21],
                (ImageView) bindings[22],
                (ImageView) bindings[23],
                (ImageView) bindings[24],
                (ImageView) bindings[25],
                (ImageView) bindings[26],
                (ImageView) bindings[27],
                (ImageView) bindings[28],
                (ImageView) bindings[29],
                (ImageView) bindings[30],
                (ImageView) bindings[31],
                (ImageView) bindings[32],
                (ImageView) bindings[33],
                (ImageView) bindings[34],
                (ImageView) bindings[35],
                (TextView) bindings[36],
                (TextView) bindings[37],
                (TextView) bindings[38],
                (TextView) bindings[39],
                (TextView) bindings[40],
                (TextView) bindings[41],
                (TextView) bindings[42],
                (TextView) bindings[43],
                (TextView) bindings[44],
                (TextView) bindings[45],
                (TextView) bindings[46],
                (TextView) bindings[47],
                (TextView) bindings[48],
                (TextView) bindings[49],
                (TextView) bindings[50],
                (TextView) bindings[51],
                (TextView) bindings[52],
                (TextView) bindings[53]);
        // The superclass has no field for the root, so it is kept here to receive the background
        // colour in executeBindings.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // mapBindings found each view by its binding tag; the tags are cleared once the views are
        // held in fields.
        this.mboundView0.setTag(null);
        this.stepLayout1.setTag(null);
        this.stepLayout2.setTag(null);
        this.stepLayout3.setTag(null);
        this.stepLayout4.setTag(null);
        this.stepLayout5.setTag(null);
        this.stepLayout6.setTag(null);
        this.stepLayout7.setTag(null);
        this.stepLayout8.setTag(null);
        this.stepLayout9.setTag(null);
        this.stepLayout10.setTag(null);
        this.stepLayout11.setTag(null);
        this.stepLayout12.setTag(null);
        this.titleText.setTag(null);
        this.headerLayout.setTag(null);
        this.scrollView.setTag(null);
        this.buttonLayout.setTag(null);
        this.actionButton.setTag(null);
        this.documentsRecycler.setTag(null);
        this.extrasRecycler.setTag(null);
        this.stepsRecycler.setTag(null);
        this.requirementsRecycler.setTag(null);
        this.backIcon.setTag(null);
        this.statusIcon1.setTag(null);
        this.statusIcon2.setTag(null);
        this.statusIcon3.setTag(null);
        this.statusIcon4.setTag(null);
        this.statusIcon5.setTag(null);
        this.statusIcon6.setTag(null);
        this.statusIcon7.setTag(null);
        this.statusIcon8.setTag(null);
        this.statusIcon9.setTag(null);
        this.statusIcon10.setTag(null);
        this.statusIcon11.setTag(null);
        this.statusIcon12.setTag(null);
        this.statusIcon13.setTag(null);
        this.labelText1.setTag(null);
        this.labelText2.setTag(null);
        this.labelText3.setTag(null);
        this.labelText4.setTag(null);
        this.labelText5.setTag(null);
        this.labelText6.setTag(null);
        this.labelText7.setTag(null);
        this.labelText8.setTag(null);
        this.labelText9.setTag(null);
        this.labelText10.setTag(null);
        this.labelText11.setTag(null);
        this.labelText12.setTag(null);
        this.labelText13.setTag(null);
        this.labelText14.setTag(null);
        this.labelText15.setTag(null);
        this.labelText16.setTag(null);
        this.labelText17.setTag(null);
        this.labelText18.setTag(null);
        // Stores this binding on the root view, so a later lookup or bind call on that view
        // returns this instance instead of mapping the views again.
        setRootTag(root);
        // Each listener is created once and carries its own source id. The listeners are attached
        // to the option layouts only when the full-invalidation bit is set.
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        mCallback4 = new OnClickListener(this, 4);
        // Schedules the first executeBindings pass, in which every block runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flags are replaced rather than ORed, because 0x80 alone is enough: every mask
            // tested in executeBindings contains it.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true after any setter or observed option change, until executeBindings clears
            // the flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only colours (6), the view model (77) and verification data (15) can be set by id. steps
        // and pendingSteps have no id here, so they must go through their own setters. Any other
        // id returns false, meaning the layout does not use that variable.
        switch (variableId) {
            case 6: setAppColors((AppColors) variable); return true;
            case 77: setViewModel((RequirementViewModel) variable); return true;
            case 15: setVerificationData((VerificationData) variable); return true;
            default: return false;
        }
    }

    @Override
    public void setAppColors(@Nullable AppColors appColors) {
        this.colors = appColors;
        dirty(0x10L, 6);
    }

    @Override
    public void setSteps(@Nullable Steps steps) {
        this.steps = steps;
        // Shares bit 0x40 with pendingSteps and verificationData, so changing any one of the three
        // rebuilds all of the screen's texts, but none of its colours.
        dirty(0x40L, -1);
    }

    @Override
    public void setPendingSteps(@Nullable PendingSteps pendingSteps) {
        this.pendingSteps = pendingSteps;
        dirty(0x40L, -1);
    }

    @Override
    public void setVerificationData(@Nullable VerificationData verificationData) {
        this.verificationData = verificationData;
        dirty(0x40L, 15);
    }

    @Override
    public void setViewModel(@Nullable RequirementViewModel requirementViewModel) {
        this.viewModel = requirementViewModel;
        dirty(0x20L, 77);
    }

    /**
     * Every setter goes through here. It ORs the flag under the lock, notifies property observers
     * unless fieldId is -1 (as it is for steps and pendingSteps), then requests a rebind. Because
     * the flags are ORed, several setters called before the next frame are handled in a single
     * executeBindings pass.
     */
    private void dirty(long flag, int fieldId) {
        synchronized (this) {
            mDirtyFlags |= flag;
        }
        if (fieldId >= 0) {
            notifyPropertyChanged(fieldId);
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field id 0 (BR._all) is a change of an option's value.
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 3) {
            // Any other property id or local field is ignored; returning false schedules no
            // rebind.
            return false;
        }
        synchronized (this) {
            // Local fields 0 to 3 map to bits 0x1 to 0x8. For example, a change to the third
            // option (local field 2) sets 1L << 2 = 0x4.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing happen in one locked step, so a setter that runs during this
            // pass sets new bits that cause another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AppColors colors = this.colors;
        RequirementViewModel viewModel = this.viewModel;
        ConstraintLayout[] optionLayouts = {stepLayout1, stepLayout2, stepLayout3, stepLayout4};
        ImageView[] optionIcons = {statusIcon1, statusIcon2, statusIcon3, statusIcon4};
        // 0xbf is every bit except 0x40, so the options, colours, view model and full invalidation
        // all repaint the option cards. For example, a colours change (0x10) enters this block,
        // while a pendingSteps change (0x40) on its own does not.
        if ((dirtyFlags & 0xbfL) != 0) {
            // A null view model gives null options. That unregisters any LiveData observed before
            // and draws all four options as unpicked.
            MutableLiveData<Boolean>[] options = viewModel == null ? null : new MutableLiveData[] {
                    viewModel.getFirstOption(), viewModel.getSecondOption(), viewModel.getThirdOption(), viewModel.getFourthOption()};
            for (int i = 0; i < 4; i++) {
                MutableLiveData<Boolean> option = options == null ? null : options[i];
                // Registering under local field i makes later value changes of this LiveData
                // arrive in onFieldChange with localFieldId i.
                updateLiveDataRegistration(i, option);
                // safeUnbox turns a null value into false, so an option whose LiveData holds no
                // value yet is drawn as unpicked.
                boolean picked = safeUnbox(option != null ? option.getValue() : null);
                // Without colours nothing is painted here, but the LiveData registrations above
                // still happen.
                if (colors != null) {
                    // A picked option gets the theme colour for its border and icon tint; an
                    // unpicked one gets the stroke colour for its border and the light theme
                    // colour for its icon.
                    BindingAdapter.setCustomBackGround(optionLayouts[i], picked ? colors.getThemeColor() : colors.getStrokeColor(),
                            colors.getBackGroundColor(), null);
                    BindingAdapter.setCustomTint(optionIcons[i], picked ? colors.getThemeColor() : colors.getThemeLightColor());
                }
            }
        }
        // The listeners are set only after construction and after a later invalidateAll; other
        // passes leave them as they are.
        if ((dirtyFlags & 0x80L) != 0) {
            this.stepLayout1.setOnClickListener(mCallback1);
            this.stepLayout2.setOnClickListener(mCallback2);
            this.stepLayout3.setOnClickListener(mCallback3);
            this.stepLayout4.setOnClickListener(mCallback4);
        }
        // 0xc0 is the text inputs (0x40) or a full pass (0x80); colour and view-model changes do
        // not rebuild the texts.
        if ((dirtyFlags & 0xc0L) != 0) {
            // The page's texts: its title, one step for each service still to do (in the flow's order, the
            // steps left over hidden) and the button that goes on.
            java.util.ArrayList<?> translations = verificationData == null || verificationData.getData() == null
                    ? null : verificationData.getData().getTranslations();
            // With no pending steps the list is empty, so the loop below hides all twelve step
            // rows and blanks their labels.
            java.util.List<String> services = pendingSteps == null ? java.util.Collections.emptyList()
                    : com.sp.shuftipro_sdk.utilities.SPUtils.INSTANCE.getPendingServicesFromPendingSteps(pendingSteps);
            ConstraintLayout[] stepLayouts = {stepLayout1, stepLayout2, stepLayout3, stepLayout4, stepLayout5, stepLayout6,
                    stepLayout7, stepLayout8, stepLayout9, stepLayout10, stepLayout11, stepLayout12};
            TextView[] stepLabels = {labelText1, labelText2, labelText3, labelText4, labelText5, labelText6, labelText7,
                    labelText8, labelText9, labelText10, labelText11, labelText12};
            // Each row up to the number of services is shown with that service's translated name,
            // and every later row is hidden. For example, three services show rows 1 to 3 and hide
            // rows 4 to 12. Services beyond the twelfth have no row.
            for (int i = 0; i < stepLayouts.length; i++) {
                stepLayouts[i].setVisibility(i < services.size() ? View.VISIBLE : View.GONE);
                stepLabels[i].setText(i < services.size()
                        ? com.sp.shuftipro_sdk.utilities.SPUtils.INSTANCE.getTranslationFromText(services.get(i), translations) : "");
            }
            // The phrase key is passed together with translations, which is null when the
            // verification data or its data part is missing.
            BindingAdapter.setPhraseText(this.titleText, "3680", translations);
            BindingAdapter.setPhraseText(this.actionButton, "1221", translations);
        }
        // 0x90 is colours or a full pass; when colours is null nothing here is painted, so the
        // views keep their current look.
        if ((dirtyFlags & 0x90L) != 0 && colors != null) {
            BindingAdapter.setBackgroundColor(this.mboundView0, colors.getBackGroundColor());
            BindingAdapter.setBackgroundColor(this.headerLayout, colors.getHeaderBackGroundColor());
            BindingAdapter.setBackgroundColor(this.buttonLayout, colors.getFooterBackGroundColor());
            BindingAdapter.setCustomIconTint(this.backIcon, colors.getIconColor());
            BindingAdapter.setCustomTint(this.statusIcon13, colors.getThemeColor());
            BindingAdapter.setCustomTextColor(this.titleText, colors.getBodyTitleTextColor());
            BindingAdapter.setCustomTextColor(this.actionButton, colors.getPrimaryBtnTextColor());
            BindingAdapter.setCustomBackGround(this.actionButton, colors.getPrimaryBtnBorderColor(), colors.getPrimaryBtnBackGroundColor(), null);
            // Rows 5 to 12 always get the unpicked look. Rows 1 to 4 were painted in the option
            // block, where the colour depends on the picked state.
            ConstraintLayout[] steps = {stepLayout5, stepLayout6, stepLayout7, stepLayout8, stepLayout9, stepLayout10, stepLayout11, stepLayout12};
            for (ConstraintLayout step : steps) {
                BindingAdapter.setCustomBackGround(step, colors.getStrokeColor(), colors.getBackGroundColor(), null);
            }
            ImageView[] icons = {statusIcon5, statusIcon6, statusIcon7, statusIcon8, statusIcon9, statusIcon10, statusIcon11, statusIcon12};
            for (ImageView icon : icons) {
                BindingAdapter.setCustomTint(icon, colors.getThemeColor());
            }
            TextView[] labels = {labelText1, labelText2, labelText3, labelText4, labelText5, labelText6, labelText7, labelText8,
                    labelText9, labelText10, labelText11, labelText12, labelText13, labelText14, labelText15, labelText16,
                    labelText17, labelText18};
            for (int i = 0; i < labels.length; i++) {
                // The twelve step labels read as body text, the section headings and notes after them as titles.
                BindingAdapter.setCustomTextColor(labels[i], i < 12 ? colors.getBodySubTitleTextColor() : colors.getBodyTitleTextColor());
            }
        }
    }
}
