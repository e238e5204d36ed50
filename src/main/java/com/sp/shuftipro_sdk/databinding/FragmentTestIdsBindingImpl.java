/*
 * Turns the five bindable variables of the test IDs screen into view updates through a bit mask of
 * pending changes, and carries the included capture preview binding with it. Setters store their
 * value, OR in their bit, announce the change and request a rebind. executeBindings then takes and
 * clears the mask under the object lock and derives visibility values, colors and phrase keys only
 * for dirty inputs. It applies each group of view updates when that group's mask is set, and every
 * mask includes the rebind-everything bit 0x80. The included binding is invalidated, given the
 * lifecycle owner, checked for pending work and rebound together with this one.
 */
package com.sp.shuftipro_sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.adapters.BindingAdapter;
import com.sp.shuftipro_sdk.models.AppColors;
import com.sp.shuftipro_sdk.utilities.ZoomClass;
import com.sp.shuftipro_sdk.viewModels.MainViewModel;

import java.util.ArrayList;

public class FragmentTestIdsBindingImpl extends FragmentTestIdsBinding {

    /**
     * The include sits inside the view in slot 0, the root, and its binding lands in slot 15 of
     * the 21-slot array.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(21);
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes.setIncludes(0,
            new String[] {"capture_preview_layout"},
            new int[] {15},
            new int[] {R.layout.capture_preview_layout});
        // Views without bound expressions are found by id and placed in slots 16 to 20, covering
        // the two tabs, the list and the documentation blocks.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llTab1, 16);
        sViewsWithIds.put(R.id.llTab2, 17);
        sViewsWithIds.put(R.id.recyclerView, 18);
        sViewsWithIds.put(R.id.cl_explore_documentation, 19);
        sViewsWithIds.put(R.id.cl_sub_explore_documentation, 20);
    }

    public FragmentTestIdsBindingImpl(View root, DataBindingComponent bindingComponent) {
        // mapBindings walks the root once and fills 21 slots: tagged views by their tag number,
        // the include at 15, and id-mapped views at 16 to 20.
        this(root, bindingComponent, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentTestIdsBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Slots are passed in the base constructor's parameter order: for example, slot 7 becomes
        // separatorTop, slot 8 separatorBottom, and slot 0, the root, becomes clTopView.
        super(bindingComponent, root
            , (CapturePreviewLayoutBinding) bindings[15]
            , (ConstraintLayout) bindings[19]
            , (View) bindings[7]
            , (View) bindings[8]
            , (ImageView) bindings[1]
            , (ImageView) bindings[12]
            , (ZoomClass) bindings[13]
            , (ImageView) bindings[14]
            , (LinearLayout) bindings[16]
            , (LinearLayout) bindings[17]
            , (ConstraintLayout) bindings[0]
            , (View) bindings[9]
            , (TextView) bindings[2]
            , (LinearLayout) bindings[4]
            , (RecyclerView) bindings[18]
            , (TextView) bindings[3]
            , (TextView) bindings[11]
            , (TextView) bindings[10]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            );
        // link the included layout back to this binding
        ViewDataBinding includedBinding = this.capturePreview;
        // Registers the included binding as a child so that its rebinds are tied to this binding;
        // this is skipped when slot 15 was not filled.
        if (includedBinding != null) {
            setContainedBinding(includedBinding);
        }
        this.separatorTop.setTag(null);
        this.separatorBottom.setTag(null);
        this.iconImage.setTag(null);
        this.tintedIcon.setTag(null);
        this.newConstraintLayout31.setTag("touch_listener_applied");
        this.overlayIcon.setTag(null);
        this.clTopView.setTag(null);
        this.exploreDividerView.setTag(null);
        this.headerText.setTag(null);
        this.infoLayout.setTag(null);
        this.exploreSubText.setTag(null);
        this.tabOneText.setTag(null);
        this.tabTwoText.setTag(null);
        this.textView61.setTag(null);
        this.exploreText.setTag(null);
        setRootTag(root);
        // mDirtyFlags, initialised to -1 before this body runs, is narrowed to 0x80 here, and the
        // first full pass is requested.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        // Invalidating the included binding as well lets a full refresh reach the capture preview
        // views, which this class's own bits do not cover.
        capturePreview.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, since executeBindings ends
        // by rebinding it.
        if (capturePreview.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down so the included binding's observers follow the same
        // lifecycle.
        capturePreview.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setZoomEnabled(Boolean ZoomEnabled) {
        this.mZoomEnabled = ZoomEnabled;
        synchronized(this) {
            // 0x40 falls only in the zoom mask 0xc0, so setting zoom alone refreshes just the
            // zoomable container and overlayIcon.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }
    @Override
    public final void setSecondaryVisible(Boolean SecondaryVisible) {
        this.mSecondaryVisible = SecondaryVisible;
        synchronized(this) {
            // 0x20 falls only in mask 0xa2, so this re-evaluates just the explore subtitle, which
            // also rereads phraseList.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    @Override
    public final void setHeaderVisible(Boolean HeaderVisible) {
        this.mHeaderVisible = HeaderVisible;
        synchronized(this) {
            // 0x10 falls only in mask 0x90, which covers the visibility pair of capture preview
            // root and infoLayout.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }
    @Override
    public final void setAppColors(AppColors AppColors) {
        this.mAppColors = AppColors;
        synchronized(this) {
            // 0x8 falls only in mask 0x88, the block of colors and tints.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public final void setMainViewModel(MainViewModel MainViewModel) {
        this.mMainViewModel = MainViewModel;
        synchronized(this) {
            // 0x2 falls in both 0x82 and 0xa2, so a new view model refreshes all six phrase texts,
            // including the explore subtitle.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Only local field 0, the included binding, is observed; any other id reports no change.
        if (localFieldId != 0) {
            return false;
        }
        CapturePreviewLayoutBinding capturePreviewBinding = (CapturePreviewLayoutBinding) object;
        // any change in the included capture preview layout
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    changed = true;
            }
        }
        // When this returns true, the base class treats the binding as dirty and requests a
        // rebind.
        return changed;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Snapshots and clears the mask under the lock; a setter that runs mid-pass sets its bit
        // again and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        MainViewModel mainViewModel = mMainViewModel;
        AppColors appColors = mAppColors;
        Boolean headerVisible = mHeaderVisible;
        Boolean secondaryVisible = mSecondaryVisible;
        Boolean zoomEnabled = mZoomEnabled;
        // 0xa2 combines the all, secondary and view model bits, and mask 0x82 below is a subset of
        // it, so phraseList is always loaded before any phrase text uses it.
        long secondaryDirty = dirtyFlags & 0xa2L;
        ArrayList mainViewModelPhraseList;
        String exploreSubTextPhraseKey;
        if (secondaryDirty != 0L) {
            if (mainViewModel != null) {
                mainViewModelPhraseList = mainViewModel.phraseList;
            } else {
                mainViewModelPhraseList = null;
            }
            // safeUnbox turns null into false, so true picks "7412" and false or unset picks
            // "7407".
            boolean androidxDatabindingViewDataBindingSafeUnboxSecondaryVisible = ViewDataBinding.safeUnbox(secondaryVisible);
            if (secondaryDirty != 0L) {
                dirtyFlags |= androidxDatabindingViewDataBindingSafeUnboxSecondaryVisible ? 8192L : 4096L;
            }
            exploreSubTextPhraseKey = androidxDatabindingViewDataBindingSafeUnboxSecondaryVisible ? "7412" : "7407";
        } else {
            mainViewModelPhraseList = null;
            exploreSubTextPhraseKey = null;
        }
        int appColorsBackGroundColor;
        int appColorsStrokeColor;
        int appColorsBodySubTitleTextColor;
        Integer appColorsIconColor;
        int appColorsBodyTitleTextColor;
        int appColorsThemeColor;
        // When the color or all bit is set but AppColors is null, every color falls to 0 and the
        // icon color to null, and these defaults are still applied below.
        if ((dirtyFlags & 0x88L) != 0L && appColors != null) {
            appColorsBackGroundColor = appColors.getBackGroundColor();
            appColorsStrokeColor = appColors.getStrokeColor();
            appColorsIconColor = appColors.getIconColor();
            appColorsBodyTitleTextColor = appColors.getBodyTitleTextColor();
            appColorsThemeColor = appColors.getThemeColor();
            appColorsBodySubTitleTextColor = appColors.getBodySubTitleTextColor();
        } else {
            appColorsIconColor = null;
            appColorsBodySubTitleTextColor = 0;
            appColorsBodyTitleTextColor = 0;
            appColorsBackGroundColor = 0;
            appColorsStrokeColor = 0;
            appColorsThemeColor = 0;
        }
        long headerDirty = dirtyFlags & 0x90L;
        int androidxDatabindingViewDataBindingSafeUnboxHeaderVisibleViewVISIBLEViewGONE;
        int androidxDatabindingViewDataBindingSafeUnboxHeaderVisibleViewGONEViewVISIBLE;
        if (headerDirty != 0L) {
            // Null counts as false, which hides the capture preview root and shows infoLayout;
            // true swaps them, so exactly one of the two is visible.
            boolean androidxDatabindingViewDataBindingSafeUnboxHeaderVisible = ViewDataBinding.safeUnbox(headerVisible);
            if (headerDirty != 0L) {
                dirtyFlags |= androidxDatabindingViewDataBindingSafeUnboxHeaderVisible ? 33280L : 16640L;
            }
            androidxDatabindingViewDataBindingSafeUnboxHeaderVisibleViewVISIBLEViewGONE = androidxDatabindingViewDataBindingSafeUnboxHeaderVisible ? View.VISIBLE : View.GONE;
            androidxDatabindingViewDataBindingSafeUnboxHeaderVisibleViewGONEViewVISIBLE = androidxDatabindingViewDataBindingSafeUnboxHeaderVisible ? View.GONE : View.VISIBLE;
        } else {
            androidxDatabindingViewDataBindingSafeUnboxHeaderVisibleViewVISIBLEViewGONE = 0;
            androidxDatabindingViewDataBindingSafeUnboxHeaderVisibleViewGONEViewVISIBLE = 0;
        }
        long zoomDirty = dirtyFlags & 0xc0L;
        boolean androidxDatabindingViewDataBindingSafeUnboxZoomEnabled;
        int androidxDatabindingViewDataBindingSafeUnboxZoomEnabledViewVISIBLEViewGONE;
        if (zoomDirty != 0L) {
            // One unboxed value drives three updates below: the container's zoom setting and the
            // visibility of both the container and overlayIcon.
            androidxDatabindingViewDataBindingSafeUnboxZoomEnabled = ViewDataBinding.safeUnbox(zoomEnabled);
            if (zoomDirty != 0L) {
                dirtyFlags |= androidxDatabindingViewDataBindingSafeUnboxZoomEnabled ? 2048L : 1024L;
            }
            if (androidxDatabindingViewDataBindingSafeUnboxZoomEnabled) {
                androidxDatabindingViewDataBindingSafeUnboxZoomEnabledViewVISIBLEViewGONE = View.VISIBLE;
            } else {
                androidxDatabindingViewDataBindingSafeUnboxZoomEnabledViewVISIBLEViewGONE = View.GONE;
            }
        } else {
            androidxDatabindingViewDataBindingSafeUnboxZoomEnabled = false;
            androidxDatabindingViewDataBindingSafeUnboxZoomEnabledViewVISIBLEViewGONE = 0;
        }
        // Uses the same mask as the header computation, so the zero placeholders set when it was
        // clear never reach setVisibility.
        if ((dirtyFlags & 0x90L) != 0L) {
            this.capturePreview.getRoot().setVisibility(androidxDatabindingViewDataBindingSafeUnboxHeaderVisibleViewVISIBLEViewGONE);
            this.infoLayout.setVisibility(androidxDatabindingViewDataBindingSafeUnboxHeaderVisibleViewGONEViewVISIBLE);
        }
        // The body title color goes to both separators, the header, textView61 and exploreText;
        // the theme color goes to the two tints and the first tab; the sub title color goes to the
        // second tab and the explore subtitle.
        if ((dirtyFlags & 0x88L) != 0L) {
            BindingAdapter.setBackgroundColor(this.separatorTop, appColorsBodyTitleTextColor);
            BindingAdapter.setBackgroundColor(this.separatorBottom, appColorsBodyTitleTextColor);
            BindingAdapter.setCustomIconTint(this.iconImage, appColorsIconColor);
            BindingAdapter.setCustomTint(this.tintedIcon, appColorsThemeColor);
            BindingAdapter.setBackgroundColor(this.newConstraintLayout31, appColorsBackGroundColor);
            BindingAdapter.setCustomTint(this.overlayIcon, appColorsThemeColor);
            BindingAdapter.setBackgroundColor(this.clTopView, appColorsBackGroundColor);
            BindingAdapter.setBackgroundColor(this.exploreDividerView, appColorsStrokeColor);
            BindingAdapter.setCustomTextColor(this.headerText, appColorsBodyTitleTextColor);
            BindingAdapter.setCustomTextColor(this.exploreSubText, appColorsBodySubTitleTextColor);
            BindingAdapter.setCustomTextColor(this.tabOneText, appColorsThemeColor);
            BindingAdapter.setCustomTextColor(this.tabTwoText, appColorsBodySubTitleTextColor);
            BindingAdapter.setCustomTextColor(this.textView61, appColorsBodyTitleTextColor);
            BindingAdapter.setCustomTextColor(this.exploreText, appColorsBodyTitleTextColor);
        }
        if ((dirtyFlags & 0xc0L) != 0L) {
            BindingAdapter.isZoomAbleView(this.newConstraintLayout31, androidxDatabindingViewDataBindingSafeUnboxZoomEnabled);
            this.newConstraintLayout31.setVisibility(androidxDatabindingViewDataBindingSafeUnboxZoomEnabledViewVISIBLEViewGONE);
            this.overlayIcon.setVisibility(androidxDatabindingViewDataBindingSafeUnboxZoomEnabledViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x82L) != 0L) {
            // Each call passes a fixed key string together with phraseList to BindingAdapter; a
            // null view model passes a null list.
            BindingAdapter.setPhraseText(this.headerText, "7406", mainViewModelPhraseList);
            BindingAdapter.setPhraseText(this.tabOneText, "7460", mainViewModelPhraseList);
            BindingAdapter.setPhraseText(this.tabTwoText, "7420", mainViewModelPhraseList);
            BindingAdapter.setPhraseText(this.textView61, "7408", mainViewModelPhraseList);
            BindingAdapter.setPhraseText(this.exploreText, "7409", mainViewModelPhraseList);
        }
        if ((dirtyFlags & 0xa2L) != 0L) {
            // Uses the key chosen from secondaryVisible above and runs on the all, secondary or
            // view model bit.
            BindingAdapter.setPhraseText(this.exploreSubText, exploreSubTextPhraseKey, mainViewModelPhraseList);
        }
        // Runs the included binding's pending work on every pass, after this layout's own views
        // are set.
        executeBindingsOn(capturePreview);
    }

    /* dirty flags
        0x1L: capturePreview
        0x2L: mainViewModel
        0x8L: appColors
        0x10L: headerVisible
        0x20L: secondaryVisible
        0x40L: zoomEnabled
        0x80L: rebind everything
    */
    public long mDirtyFlags = -1L;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            // These ids match the ones each setter passes to notifyPropertyChanged; a value of the
            // wrong type throws ClassCastException, and an unknown id returns false.
            case 61: setZoomEnabled((Boolean) variable); return true;
            case 39: setSecondaryVisible((Boolean) variable); return true;
            case 51: setHeaderVisible((Boolean) variable); return true;
            case 6: setAppColors((AppColors) variable); return true;
            case 63: setMainViewModel((MainViewModel) variable); return true;
            default: return false;
        }
    }
}
