/*
 * Applies the stored AppColors to the check box and uses dirty bits so that work is skipped when
 * nothing changed. setAppColors sets bit 0x1 and invalidateAll sets bit 0x2, and both schedule a
 * rebind. executeBindings takes and clears the bits under the object's lock before it reads the
 * colors, so a setter that races with a pass marks the value dirty again for the next pass.
 */
package com.sp.shuftipro_sdk.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.sp.shuftipro_sdk.models.AppColors;

public class DropdownItemBindingImpl extends DropdownItemBinding {
  /**
   * Starts with every bit set; the constructor's call to invalidateAll replaces that with 2.
   */
  public long mDirtyFlags = -1L;

  public DropdownItemBindingImpl(@NonNull final View root,
      @Nullable final DataBindingComponent bindingComponent) {
    // Finds the two bound views under root: slot 0 is the root LinearLayout and slot 1 is the
    // check box.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2,
    null, null));
  }

  private DropdownItemBindingImpl(@Nullable final DataBindingComponent bindingComponent,
      @NonNull final View root, @NonNull final Object[] bindings) {
    super(bindingComponent, root, (CheckBox) bindings[1],
          (LinearLayout) bindings[0]);
    this.checkBox.setTag(null);
    this.container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // The value is assigned rather than OR-ed, so a pending 0x1 is replaced. Since 0x2 alone
        // still passes the 0x3 mask in executeBindings, a full pass is still forced.
        mDirtyFlags = 2L;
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
  protected final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    switch (localFieldId) {
      default: return false;
    }
  }

  @Override
  public final void setAppColors(@Nullable final AppColors AppColors) {
    this.mAppColors = AppColors;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int androidxDatabindingViewDataBindingSafeUnboxAppColorsThemeColor = 0;
    com.sp.shuftipro_sdk.models.AppColors appColors = mAppColors;
    int androidxDatabindingViewDataBindingSafeUnboxAppColorsBodySubTitleTextColor = 0;

    // Mask 0x3 matches either bit. With a null AppColors both colors stay 0 and are still pushed
    // to the check box below.
    if ((dirtyFlags & 0x3L) != 0) {
        if (appColors != null) {
          // read appColors.getBodySubTitleTextColor()
          androidxDatabindingViewDataBindingSafeUnboxAppColorsBodySubTitleTextColor = appColors.getBodySubTitleTextColor();
          // read appColors.getThemeColor()
          androidxDatabindingViewDataBindingSafeUnboxAppColorsThemeColor = appColors.getThemeColor();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColorLink(this.checkBox, androidxDatabindingViewDataBindingSafeUnboxAppColorsThemeColor, androidxDatabindingViewDataBindingSafeUnboxAppColorsBodySubTitleTextColor);
    }
  }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }
}
