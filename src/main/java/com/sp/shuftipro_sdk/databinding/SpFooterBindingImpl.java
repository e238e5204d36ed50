/*
 * Binds the footer to AppColors and to two Boolean LiveData values on MainViewModel,
 * documentLiveData and addressLiveData, which decide which footer views are visible. Setters and
 * LiveData change callbacks each set a bit in mDirtyFlags and lead to a rebind. executeBindings
 * copies and clears the bits under the lock and updates only the affected groups. The document
 * value is read first and gates the address value, whose LiveData is read and registered only
 * while the document value is true. Colours reach only the start layout background and the footer
 * text.
 */
package com.sp.shuftipro_sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.adapters.BindingAdapter;
import com.sp.shuftipro_sdk.models.AppColors;
import com.sp.shuftipro_sdk.viewModels.MainViewModel;

public class SpFooterBindingImpl extends SpFooterBinding {

  /**
   * Puts the id-only views webViewBrandLogo and iv_logo in slots 6 and 7; they get no bound values
   * but are exposed as fields.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.webViewBrandLogo, 6);
    sViewsWithIds.put(R.id.iv_logo, 7);
  }

    public SpFooterBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Uses eight slots: six bound views plus the two id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private SpFooterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root,
                (ImageView) bindings[1],
                (ImageView) bindings[5],
                (ConstraintLayout) bindings[0],
                (ConstraintLayout) bindings[2],
                (ImageView) bindings[7],
                (TextView) bindings[3],
                (WebView) bindings[6],
                (WebView) bindings[4]);
        this.mDirtyFlags = -1L;
        this.ivFooterStart.setTag(null);
        this.ivFooterEnd.setTag(null);
        this.layoutFooterStart.setTag(null);
        this.layoutFooterEnd.setTag(null);
        this.ivBrandLogo.setTag(null);
        this.tvFooterText.setTag(null);
        this.webViewBrandLogo.setTag(null);
        this.webViewTerms.setTag(null);
        setRootTag(root);
        // Stores this binding on the root and schedules a first pass that covers every group.
        invalidateAll();
    }

  public SpFooterBindingImpl(DataBindingComponent bindingComponent, View root,
      ImageView ivFooterStart, ImageView ivFooterEnd, ConstraintLayout layoutFooterStart,
      ConstraintLayout layoutFooterEnd, ImageView ivBrandLogo, TextView tvFooterText,
      WebView webViewBrandLogo, WebView webViewTerms) {
    super(bindingComponent, root, ivFooterStart, ivFooterEnd, layoutFooterStart, layoutFooterEnd,
        ivBrandLogo, tvFooterText, webViewBrandLogo, webViewTerms);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Bit 5 meets every group test below: 0x24, 0x29 and 0x2b.
        mDirtyFlags = 0x20L;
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
      // Sets bit 2, which only the colour group at 0x24 tests.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }
  @Override
  public final void setViewModel(@Nullable MainViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Sets bit 3, which both visibility groups test, so swapping the view model re-reads and
      // re-registers its LiveData.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(63);
    super.requestRebind();
  }

  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The slot ids match the updateLiveDataRegistration calls in executeBindings: 0 is the
    // document LiveData and 1 is the address LiveData.
    switch (localFieldId) {
        case 0 :
            return onChangeViewModelDocumentLiveData((MutableLiveData) object, fieldId);
        case 1 :
            return onChangeViewModelAddressLiveData((MutableLiveData) object, fieldId);
    }
    return false;
  }
  // Field id 0 stands for a change of the whole value.
  private boolean onChangeViewModelDocumentLiveData(MutableLiveData viewModelDocumentLiveData, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        // Returning true lets ViewDataBinding schedule a rebind for this change.
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelAddressLiveData(MutableLiveData viewModelAddressLiveData, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Copying and clearing under the lock keeps bits set by a concurrent setter or LiveData
      // callback for the next pass.
      mDirtyFlags = 0;
    }
    AppColors colors = mColors;
    MainViewModel viewModel = mViewModel;
    int documentVisibility = View.VISIBLE;
    int colorsFooterBackGroundColor = 0;
    int colorsBodySubTitleTextColor = 0;

    // A null colors leaves both colours at zero, and those zeros are still applied at the end.
    if ((dirtyFlags & 0x24L) != 0 && colors != null) {
      colorsFooterBackGroundColor = colors.getFooterBackGroundColor();
      colorsBodySubTitleTextColor = colors.getBodySubTitleTextColor();
    }

    int addressVisibility = View.GONE;
    boolean viewModelDocumentLiveDataValue = false;
    if ((dirtyFlags & 0x2bL) != 0) {
      MutableLiveData viewModelDocumentLiveData = null;
      if (viewModel != null) {
        viewModelDocumentLiveData = viewModel.documentLiveData;
      }
      // Moves the slot-0 observer to the current LiveData, so replacing the view model stops
      // tracking the old one; LiveData changes arrive only if a lifecycle owner was set on this
      // binding.
      updateLiveDataRegistration(0, viewModelDocumentLiveData);
      // A missing view model, a missing LiveData and a null value all count as false.
      viewModelDocumentLiveDataValue = ViewDataBinding.safeUnbox(
          viewModelDocumentLiveData != null ? (Boolean) viewModelDocumentLiveData.getValue() : null);
      if ((dirtyFlags & 0x29L) != 0) {
        dirtyFlags |= viewModelDocumentLiveDataValue ? 512L : 256L;
      }
      if ((dirtyFlags & 0x2bL) != 0) {
        if (viewModelDocumentLiveDataValue) {
          dirtyFlags |= 0x800L;
        } else {
          dirtyFlags |= 0x400L;
        }
      }
      // 0x29 covers the document value, the view model and a full rebind; a true value hides the
      // start icon and the end layout, and false leaves them visible.
      if ((dirtyFlags & 0x29L) != 0 && viewModelDocumentLiveDataValue) {
        documentVisibility = View.GONE;
      }
    }

    // The address value is only read while the document value is set.
    boolean viewModelAddressLiveDataValue = false;
    // Bit 11 is set above only when the document value is true, so a false value skips reading and
    // registering the address LiveData.
    if ((dirtyFlags & 0x800L) != 0) {
      MutableLiveData viewModelAddressLiveData = null;
      if (viewModel != null) {
        viewModelAddressLiveData = viewModel.addressLiveData;
      }
      updateLiveDataRegistration(1, viewModelAddressLiveData);
      viewModelAddressLiveDataValue = ViewDataBinding.safeUnbox(
          viewModelAddressLiveData != null ? (Boolean) viewModelAddressLiveData.getValue() : null);
    }

    if ((dirtyFlags & 0x2bL) != 0) {
      if (!viewModelDocumentLiveDataValue) {
        // Example: document true with address true gives VISIBLE; document true with address
        // false, or document false with any address value, gives GONE.
        viewModelAddressLiveDataValue = false;
      }
      dirtyFlags |= viewModelAddressLiveDataValue ? 128L : 64L;
      if (viewModelAddressLiveDataValue) {
        addressVisibility = View.VISIBLE;
      }
    } else {
      addressVisibility = View.VISIBLE;
    }

    // An address-only change, 0x2, fails this test, so the document-driven views keep their
    // visibility while the address-driven ones below are redone.
    if ((dirtyFlags & 0x29L) != 0) {
        this.ivFooterStart.setVisibility(documentVisibility);
        this.layoutFooterEnd.setVisibility(documentVisibility);
    }
    if ((dirtyFlags & 0x2bL) != 0) {
        this.ivFooterEnd.setVisibility(addressVisibility);
        this.webViewTerms.setVisibility(addressVisibility);
    }
    // Runs only for a colours change or a full rebind; view-model and LiveData changes leave the
    // colours as they are.
    if ((dirtyFlags & 0x24L) != 0) {
        BindingAdapter.setBackgroundColor(this.layoutFooterStart, colorsFooterBackGroundColor);
        BindingAdapter.setCustomTextColor(this.tvFooterText, colorsBodySubTitleTextColor);
    }
  }

  // Bit 0: viewModel.documentLiveData, bit 1: viewModel.addressLiveData, bit 2: colors,
  // bit 3: viewModel, bit 5: rebind everything.
  public long mDirtyFlags;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }
}
