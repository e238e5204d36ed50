/*
 * Connects the phrase list of MainViewModel and the values of AppColors to the OTP instruction
 * dialog views. Each setter stores its value, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings later copies and clears those bits under the lock and updates only the views
 * whose inputs changed. Colours set the icon tint, the card background and all four text colours,
 * while phraseList gives text only to the title and the subtitle. invalidateAll marks every group,
 * so the first pass fills in all the views.
 */
package com.sp.shuftipro_sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.adapters.BindingAdapter;
import com.sp.shuftipro_sdk.models.AppColors;
import com.sp.shuftipro_sdk.viewModels.MainViewModel;

import java.util.ArrayList;

public class SpDialogOtpInstructionBindingImpl extends SpDialogOtpInstructionBinding {

  /**
   * Maps two views that have ids but no binding expression to slots 6 and 7, after the six bound
   * views in slots 0 to 5.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ll_ins1, 6);
    sViewsWithIds.put(R.id.ll_ins2, 7);
  }

    public SpDialogOtpInstructionBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Uses eight slots: six bound views plus the two id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private SpDialogOtpInstructionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root,
                (ImageView) bindings[1],
                (ConstraintLayout) bindings[0],
                (TextView) bindings[3],
                (TextView) bindings[2],
                (TextView) bindings[4],
                (TextView) bindings[5]);
        this.mDirtyFlags = -1L;
        // Clearing the tags keeps these views from being picked up again as binding targets, and
        // setRootTag then lets this binding be found from the root view.
        this.ivIcon.setTag(null);
        this.layoutCard.setTag(null);
        this.tvTitle.setTag(null);
        this.tvSubTitle.setTag(null);
        this.tvInstructionOne.setTag(null);
        this.tvInstructionTwo.setTag(null);
        setRootTag(root);
        // Forces the first pass to bind every view, because no setter has marked anything yet.
        invalidateAll();
    }

  public SpDialogOtpInstructionBindingImpl(DataBindingComponent bindingComponent, View root,
      ImageView ivIcon, ConstraintLayout layoutCard, TextView tvTitle, TextView tvSubTitle,
      TextView tvInstructionOne, TextView tvInstructionTwo) {
    super(bindingComponent, root, ivIcon, layoutCard, tvTitle, tvSubTitle, tvInstructionOne,
        tvInstructionTwo);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Bit 3 alone is enough, because both groups in executeBindings test it, through 0x9 and
        // 0xa.
        mDirtyFlags = 8L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        // Any bit still set, including one set while a pass is running, means a rebind is still
        // due.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final void setViewModel(@Nullable MainViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Sets only bit 0, so the next pass redoes the phrase text and leaves the colours alone.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(63);
    super.requestRebind();
  }
  @Override
  public final void setColors(@Nullable AppColors Colors) {
    this.mColors = Colors;
    synchronized(this) {
      // Sets only bit 1, so the next pass recolours the views without touching their text.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(6);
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
      // Copying and clearing under the lock means that a setter called during this pass sets fresh
      // bits for the next pass and its change is not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    MainViewModel viewModel = mViewModel;
    AppColors colors = mColors;
    ArrayList viewModelPhraseList = null;
    int colorsBackGroundColor = 0;
    int colorsBodyTitleTextColor = 0;
    int colorsBodySubTitleTextColor = 0;
    int colorsThemeColor = 0;

    // Example: after setViewModel alone the flags are 0x1, which passes this 0x9 test but not the
    // 0xa colour test below.
    if ((dirtyFlags & 0x9L) != 0 && viewModel != null) {
      viewModelPhraseList = viewModel.phraseList;
    }
    // A null colors leaves every value at zero, and the next block still pushes those zeros to the
    // views.
    if ((dirtyFlags & 0xaL) != 0 && colors != null) {
      colorsBackGroundColor = colors.getBackGroundColor();
      colorsBodyTitleTextColor = colors.getBodyTitleTextColor();
      colorsBodySubTitleTextColor = colors.getBodySubTitleTextColor();
      colorsThemeColor = colors.getThemeColor();
    }

    if ((dirtyFlags & 0xaL) != 0) {
      BindingAdapter.setCustomTint(this.ivIcon, colorsThemeColor);
      BindingAdapter.setCustomBackGround(this.layoutCard, colorsBackGroundColor, colorsBackGroundColor, 20.0f);
      BindingAdapter.setCustomTextColor(this.tvTitle, colorsBodyTitleTextColor);
      BindingAdapter.setCustomTextColor(this.tvSubTitle, colorsBodySubTitleTextColor);
      // The two instruction lines only get a colour here; this binding never sets their text.
      BindingAdapter.setCustomTextColor(this.tvInstructionOne, colorsBodySubTitleTextColor);
      BindingAdapter.setCustomTextColor(this.tvInstructionTwo, colorsBodySubTitleTextColor);
    }
    if ((dirtyFlags & 0x9L) != 0) {
      // viewModelPhraseList is null when no view model is set, and it is still passed on in that
      // case.
      BindingAdapter.setPhraseText(this.tvTitle, "3878", viewModelPhraseList);
      BindingAdapter.setPhraseText(this.tvSubTitle, "3877", viewModelPhraseList);
    }
  }

  // Bit 0: viewModel, bit 1: colors, bit 3: rebind everything.
  public long mDirtyFlags;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }
}
