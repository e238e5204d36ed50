/*
 * Connects AppColors, the phrase list of MainViewModel and a Boolean flag to the phone and email
 * instruction dialog. Each setter sets its own bit in mDirtyFlags and requests a rebind.
 * executeBindings then copies and clears the bits and runs only the groups whose inputs changed.
 * The flag chooses which pair of phrase keys the two inner text views show. The title shows a
 * fixed key, and the subtitle gets only a colour. Two of the bound text views have no public field
 * and are held here as mboundView3 and mboundView5.
 */
package com.sp.shuftipro_sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.adapters.BindingAdapter;
import com.sp.shuftipro_sdk.models.AppColors;
import com.sp.shuftipro_sdk.viewModels.MainViewModel;

import java.util.ArrayList;

public class SpDialogPhoneEmailInstructionBindingImpl extends SpDialogPhoneEmailInstructionBinding {

  /**
   * The three id-only views take slots 6 to 8, after the six bound views in slots 0 to 5.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ll_ins1, 6);
    sViewsWithIds.put(R.id.ll_ins2, 7);
    sViewsWithIds.put(R.id.ll_ins3, 8);
  }
  /**
   * Holds two bound text views that have no public handle; they get the subtitle colour and the
   * flag-dependent phrase text.
   */
  public final TextView mboundView3;
  public final TextView mboundView5;

  public SpDialogPhoneEmailInstructionBindingImpl(@NonNull View root,
      @Nullable DataBindingComponent bindingComponent) {
    // Uses nine slots: six bound views plus three id-only views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }
  private SpDialogPhoneEmailInstructionBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Calls the base constructor directly, so the two extra final text views are assigned here
    // right after it returns.
    super(bindingComponent, root
      , (ImageView) bindings[1]
      , (ConstraintLayout) bindings[0]
      , (TextView) bindings[2]
      , (TextView) bindings[4]
      );
    this.ivIcon.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView5 = (TextView) bindings[5];
    this.mboundView5.setTag(null);
    this.layoutCard.setTag(null);
    this.tvTitle.setTag(null);
    this.tvSubTitle.setTag(null);
    // Stores this binding on the root so it can be found from that view, and invalidateAll then
    // schedules a pass that fills in every view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Bit 3 meets all three group tests in executeBindings: 0x9, 0xe and 0xc.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final void setColors(@Nullable AppColors Colors) {
    this.mColors = Colors;
    synchronized(this) {
      // Sets bit 0, which only the colour group at 0x9 tests.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }
  @Override
  public final void setViewModel(@Nullable MainViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(63);
    super.requestRebind();
  }
  @Override
  public final void setEnabledFlag(@Nullable Boolean EnabledFlag) {
    this.mEnabledFlag = EnabledFlag;
    synchronized(this) {
      // Sets bit 1, which the phrase-key group at 0xe tests but the title group at 0xc does not.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(37);
    super.requestRebind();
  }

  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing under the lock keeps a concurrent setter's bit for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    AppColors colors = mColors;
    Boolean enabledFlag = mEnabledFlag;
    MainViewModel viewModel = mViewModel;
    int colorsBackGroundColor = 0;
    int colorsBodyTitleTextColor = 0;
    int colorsThemeColor = 0;
    int colorsBodySubTitleTextColor = 0;
    String mboundView3PhraseKey = null;
    String mboundView5PhraseKey = null;
    ArrayList viewModelPhraseList = null;

    // A null colors leaves all four colours at zero, and those zeros are still applied below.
    if ((dirtyFlags & 0x9L) != 0 && colors != null) {
      colorsBackGroundColor = colors.getBackGroundColor();
      colorsBodyTitleTextColor = colors.getBodyTitleTextColor();
      colorsThemeColor = colors.getThemeColor();
      colorsBodySubTitleTextColor = colors.getBodySubTitleTextColor();
    }

    // The 0xe test covers the flag, the view model and a full rebind, so the phrase list is read
    // whenever either input changes.
    if ((dirtyFlags & 0xeL) != 0) {
      // A null flag unboxes to false.
      boolean enabledFlagBoolean = ViewDataBinding.safeUnbox(enabledFlag);
      dirtyFlags |= enabledFlagBoolean ? 160L : 80L;
      if (viewModel != null) {
        viewModelPhraseList = viewModel.phraseList;
      }
      // Example: setEnabledFlag(true) gives flags 0x2, which selects keys 3874 and 3876; false or
      // null selects 3869 and 3871.
      mboundView3PhraseKey = enabledFlagBoolean ? "3874" : "3869";
      mboundView5PhraseKey = enabledFlagBoolean ? "3876" : "3871";
    }

    if ((dirtyFlags & 0x9L) != 0) {
      BindingAdapter.setCustomTint(this.ivIcon, colorsThemeColor);
      BindingAdapter.setCustomTextColor(this.mboundView3, colorsBodySubTitleTextColor);
      BindingAdapter.setCustomTextColor(this.mboundView5, colorsBodySubTitleTextColor);
      BindingAdapter.setCustomBackGround(this.layoutCard, colorsBackGroundColor, colorsBackGroundColor, 20.0f);
      BindingAdapter.setCustomTextColor(this.tvTitle, colorsBodyTitleTextColor);
      // The subtitle only gets a colour; this binding never sets its text.
      BindingAdapter.setCustomTextColor(this.tvSubTitle, colorsBodySubTitleTextColor);
    }
    if ((dirtyFlags & 0xeL) != 0) {
      BindingAdapter.setPhraseText(this.mboundView3, mboundView3PhraseKey, viewModelPhraseList);
      BindingAdapter.setPhraseText(this.mboundView5, mboundView5PhraseKey, viewModelPhraseList);
    }
    // 0xc is a subset of 0xe, so the phrase list used here was loaded in the block above; a flag
    // change alone, 0x2, leaves the title untouched.
    if ((dirtyFlags & 0xcL) != 0) {
      BindingAdapter.setPhraseText(this.tvTitle, "478", viewModelPhraseList);
    }
  }

  // Bit 0: colors, bit 1: enabledFlag, bit 2: viewModel, bit 3: rebind everything.
  public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }
}
