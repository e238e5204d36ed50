/*
 * Binds the auto-capture camera screen. It maps the inflated views and three included sub-layouts
 * into fields, records which of ten bound variables changed as bits in mDirtyFlags, and on
 * executeBindings turns those variables into visibilities, colours and phrase text. Each setter
 * stores its value, sets one bit, notifies the same id that setVariable routes by, and requests a
 * rebind. executeBindings then snapshots and clears the bits, derives each value whose mask
 * overlaps them, and updates only the views whose mask is dirty. Bit 0x80000, set by
 * invalidateAll, is part of every mask guarding a view update, so it forces a full pass. The
 * included doc, face and capture-preview bindings share this binding's lifecycle owner,
 * invalidation, pending state and execution.
 */
package com.sp.shuftipro_sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.airbnb.lottie.LottieAnimationView;
import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.adapters.BindingAdapter;
import com.sp.shuftipro_sdk.autoML.GraphicOverlay;
import com.sp.shuftipro_sdk.models.AppColors;
import com.sp.shuftipro_sdk.utilities.LocalOverlayView;
import com.sp.shuftipro_sdk.utilities.SingleStepRecyclerView;
import com.sp.shuftipro_sdk.utilities.ZoomClass;
import com.sp.shuftipro_sdk.viewModels.MainViewModel;

import java.util.ArrayList;

public class FragmentAutoCaptureBindingImpl extends FragmentAutoCaptureBinding {

    /**
     * Declares that root slot 0 includes the doc, face and capture-preview layouts, which
     * mapBindings places as child bindings in slots 15, 16 and 17 of the 32-slot array.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no binding tag; each id maps to the array slot, 18 to 31, that the
     * constructor reads it from.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set; the constructor's call to invalidateAll replaces this with the
     * single full-refresh bit 0x80000.
     */
    public long mDirtyFlags = -1L;
    public long mDirtyFlags_1 = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(32);
        sIncludes.setIncludes(
                0,
                new String[]{"auto_capture_doc_layout", "auto_capture_face_layout", "capture_preview_layout"},
                new int[]{15, 16, 17},
                new int[]{R.layout.auto_capture_doc_layout, R.layout.auto_capture_face_layout,
                        R.layout.capture_preview_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_main, 18);
        sViewsWithIds.put(R.id.tv_supportedType, 19);
        sViewsWithIds.put(R.id.tv_model, 20);
        sViewsWithIds.put(R.id.arrow, 21);
        sViewsWithIds.put(R.id.temp_view_for_iv_image, 22);
        sViewsWithIds.put(R.id.cameraModeRecyclerView, 23);
        sViewsWithIds.put(R.id.powered_by, 24);
        sViewsWithIds.put(R.id.powered_by_shuftipro, 25);
        sViewsWithIds.put(R.id.spLottieFlipAnimation, 26);
        sViewsWithIds.put(R.id.delayView, 27);
        sViewsWithIds.put(R.id.previewView, 28);
        sViewsWithIds.put(R.id.ovalView, 29);
        sViewsWithIds.put(R.id.preview_temp_view, 30);
        sViewsWithIds.put(R.id.shutterOverlay, 31);
    }

    public FragmentAutoCaptureBindingImpl(View view, DataBindingComponent component) {
        // mapBindings walks the inflated tree once and returns the 32-slot array: tagged views at
        // their tag index, id-only views at the slots from sViewsWithIds, and included bindings at
        // 15 to 17.
        this(component, view, ViewDataBinding.mapBindings(component, view, 32, sIncludes, sViewsWithIds));
    }

    private FragmentAutoCaptureBindingImpl(DataBindingComponent component, View view, Object[] objects) {
        // Passes each slot, cast to its view or binding type, to the base class; the slot indexes
        // must agree with sIncludes and sViewsWithIds, or a cast fails or the wrong view is bound.
        super(
                component,
                view,
                (ImageView) objects[12],
                (SingleStepRecyclerView) objects[23],
                (CapturePreviewLayoutBinding) objects[17],
                (FrameLayout) objects[18],
                (GraphicOverlay) objects[11],
                (ImageView) objects[8],
                (ImageView) objects[6],
                (ImageView) objects[7],
                (TextView) objects[1],
                (ZoomClass) objects[13],
                (ImageView) objects[14],
                (LinearLayout) objects[2],
                (AutoCaptureDocLayoutBinding) objects[15],
                (AutoCaptureFaceLayoutBinding) objects[16],
                (LinearLayout) objects[4],
                (LocalOverlayView) objects[29],
                (ConstraintLayout) objects[9],
                (View) objects[30],
                (PreviewView) objects[28],
                (ConstraintLayout) objects[0],
                (ImageView) objects[10],
                (View) objects[31],
                (LottieAnimationView) objects[26],
                (View) objects[22],
                (TextView) objects[5],
                (TextView) objects[3],
                (TextView) objects[20],
                (TextView) objects[19]);

        // Each bound view's tag is reset to null once the view is held in a field.
        this.previewImage.setTag(null);
        // Registers the included binding as a child of this one so it takes part in this binding's
        // passes.
        setContainedBinding(this.capturePreviewLayout);
        this.graphicOverlay.setTag(null);
        this.topIcon.setTag(null);
        this.flashIcon.setTag(null);
        this.closeIcon.setTag(null);
        this.instructionText.setTag(null);
        // Unlike the other views, zoomControl gets a string marker tag instead of a null one.
        this.zoomControl.setTag("touch_listener_applied");
        this.bottomIcon.setTag(null);
        this.topBar.setTag(null);
        setContainedBinding(this.docLayout);
        setContainedBinding(this.faceLayout);
        this.bottomBar.setTag(null);
        this.rootConstraintLayout.setTag(null);
        this.guideLayout.setTag(null);
        this.guideImage.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);

        // Stores this binding on the root view, so a later lookup from that view returns this
        // instance.
        setRootTag(view);

        // Marks everything dirty, so the first executeBindings pass sets every view.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x80000 belongs to every mask tested in executeBindings, so this one bit makes all
            // derived values and view updates run; the bits of single variables are not needed
            // alongside it.
            this.mDirtyFlags = 0x80000L;
            this.mDirtyFlags_1 = 0L;
        }

        // Included layouts keep their own dirty flags, so they are invalidated separately.
        this.docLayout.invalidateAll();

        this.faceLayout.invalidateAll();

        this.capturePreviewLayout.invalidateAll();

        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Local field ids map to dirty bits 0x1, 0x2, 0x4 and 0x8; id 3 is the capturing LiveData
        // registered in executeBindings, and an unknown id returns false, so no rebind follows.
        switch (localFieldId) {
            case 0:
                return onChangeAutoCaptureFaceLayout((AutoCaptureFaceLayoutBinding) obj, fieldId);
            case 1:
                return onChangeCapturePreviewLayout((CapturePreviewLayoutBinding) obj, fieldId);
            case 2:
                return onChangeAutoCaptureDocLayout((AutoCaptureDocLayoutBinding) obj, fieldId);
            case 3:
                return onChangeViewModelCapturing((MutableLiveData) obj, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeAutoCaptureFaceLayout(AutoCaptureFaceLayoutBinding autoCaptureFaceLayoutBinding, int fieldId) {
        // Only field id 0 marks the bit and reports a change; any other id is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCapturePreviewLayout(CapturePreviewLayoutBinding capturePreviewLayoutBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAutoCaptureDocLayout(AutoCaptureDocLayoutBinding autoCaptureDocLayoutBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelCapturing(MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // A change in the capturing LiveData sets 0x8, which is in the 0x85008 mask that
                // drives rootConstraintLayout's visibility.
                this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The included bindings get the same owner, so the LiveData they observe follows the same
        // lifecycle as this binding's.
        super.setLifecycleOwner(lifecycleOwner);
        this.docLayout.setLifecycleOwner(lifecycleOwner);
        this.faceLayout.setLifecycleOwner(lifecycleOwner);
        this.capturePreviewLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setIsTorchAvailable(Boolean torchAvailable) {
        // Every setter follows this pattern: store the value, set its own bit under the lock,
        // notify the id that setVariable maps to it, then schedule a rebind. Bit 0x20000 reaches
        // only guideImage's visibility, through mask 0xa4000.
        this.mIsTorchAvailable = torchAvailable;
        synchronized (this) {
            this.mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(33);
        requestRebind();
    }

    @Override
    public final void setIsOverlayVisible(Boolean overlayVisible) {
        // 0x800 reaches only topBar, through the 0x84800 mask.
        this.mIsOverlayVisible = overlayVisible;
        synchronized (this) {
            this.mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(73);
        requestRebind();
    }

    @Override
    public final void setIsFaceMode(Boolean faceMode) {
        // 0x400 is in the 0xc0400 mask, so a face-mode change re-applies the doc and face layout
        // visibilities.
        this.mIsFaceMode = faceMode;
        synchronized (this) {
            this.mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(19);
        requestRebind();
    }

    @Override
    public final void setIsCaptureEnabled(Boolean captureEnabled) {
        // 0x10000 reaches the capture-preview, zoomControl and bottomIcon visibilities through
        // 0x94000, and the zoom adapter through 0x90000.
        this.mIsCaptureEnabled = captureEnabled;
        synchronized (this) {
            this.mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(61);
        requestRebind();
    }

    @Override
    public final void setIsFlashOn(Boolean flashOn) {
        // 0x40000 is in both 0xc0400 and 0xc4100, so a flash change re-evaluates the included
        // layouts and bottomBar.
        this.mIsFlashOn = flashOn;
        synchronized (this) {
            this.mDirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(20);
        requestRebind();
    }

    @Override
    public final void setIsZoomEnabled(Boolean zoomEnabled) {
        // 0x100 appears only in 0xc4100, which gates bottomBar.
        this.mIsZoomEnabled = zoomEnabled;
        synchronized (this) {
            this.mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(75);
        requestRebind();
    }

    @Override
    public final void setIsLoading(Boolean loading) {
        // 0x4000 is in the mask of nearly every visibility rule, because loading takes part in
        // most of them.
        this.mIsLoading = loading;
        synchronized (this) {
            this.mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(72);
        requestRebind();
    }

    @Override
    public final void setIsDocumentMode(Boolean documentMode) {
        // 0x20 affects only topIcon's visibility, through 0x84020.
        this.mIsDocumentMode = documentMode;
        synchronized (this) {
            this.mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }

    @Override
    public final void setViewModel(MainViewModel mainViewModel) {
        // 0x1000 re-reads phraseList and verificationId (mask 0x81000) and re-evaluates
        // rootConstraintLayout (mask 0x85008), which depends on the view model's capturing
        // LiveData.
        this.mViewModel = mainViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(63);
        requestRebind();
    }

    @Override
    public final void setColors(AppColors appColors) {
        // 0x200 re-applies backGroundColor and themeColor through the 0x80200 mask.
        this.mColors = appColors;
        synchronized (this) {
            this.mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // Each dirty-flag bit marks a variable or derived value whose views need rebinding.
        long dirtyFlags;
        // Copies and clears the bits under the lock, so a setter running during this pass marks
        // its bit for the next pass instead of having it wiped.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
            this.mDirtyFlags_1 = 0L;
        }
        // Variables are read into locals once, so a setter called mid-pass changes the views only
        // on the next pass.
        Boolean documentMode = this.mIsDocumentMode;
        Boolean zoomEnabled = this.mIsZoomEnabled;
        AppColors colors = this.mColors;
        Boolean faceMode = this.mIsFaceMode;
        Boolean overlayVisible = this.mIsOverlayVisible;
        MainViewModel viewModel = this.mViewModel;
        Boolean loading = this.mIsLoading;
        Boolean captureEnabled = this.mIsCaptureEnabled;
        Boolean torchAvailable = this.mIsTorchAvailable;
        Boolean flashOn = this.mIsFlashOn;
        // safeUnbox turns a null Boolean into false, so every unset flag below counts as false.
        // The high bits set alongside, such as 0x200000 here, record which branch was taken, so
        // later steps can tell whether they need another input.
        long zoomEnabledDirty = dirtyFlags & 0xc4100L;
        boolean zoomEnabledValue;
        if (zoomEnabledDirty != 0L) {
            zoomEnabledValue = ViewDataBinding.safeUnbox(zoomEnabled);
            if (zoomEnabledDirty != 0L) {
                if (zoomEnabledValue) {
                    dirtyFlags |= 0x200000L;
                } else {
                    dirtyFlags |= 0x100000L;
                }
            }
        } else {
            zoomEnabledValue = false;
        }
        int themeColor;
        int backGroundColor;
        // A null colors object yields 0 for both colours, and that 0 is what the adapters apply.
        if ((dirtyFlags & 0x80200L) != 0L && colors != null) {
            backGroundColor = colors.getBackGroundColor();
            themeColor = colors.getThemeColor();
        } else {
            themeColor = 0;
            backGroundColor = 0;
        }
        long overlayVisibleDirty = dirtyFlags & 0x84800L;
        boolean overlayVisibleValue;
        if (overlayVisibleDirty != 0L) {
            overlayVisibleValue = ViewDataBinding.safeUnbox(overlayVisible);
            if (overlayVisibleDirty != 0L) {
                if (overlayVisibleValue) {
                    dirtyFlags |= 0x2000000000000000L;
                } else {
                    dirtyFlags |= 0x1000000000000000L;
                }
            }
        } else {
            overlayVisibleValue = false;
        }
        Boolean capturingFallback = null;
        ArrayList phraseList;
        String countryCode;
        // With no view model, phraseList and countryCode stay null, and the adapters below receive
        // null.
        if ((dirtyFlags & 0x81000L) != 0L && viewModel != null) {
            phraseList = viewModel.phraseList;
            countryCode = viewModel.verificationId;
        } else {
            countryCode = null;
            phraseList = null;
        }
        boolean loadingValue;
        int loadingState;
        boolean notLoading;
        int loadingVisibility;
        // Loading is unboxed once for every rule that uses it; loadingState holds the same value
        // as 0 or 1, and each inner mask sets the bit that records, for its own group, whether
        // loading was true.
        if ((dirtyFlags & 0xb5038L) != 0L) {
            loadingValue = ViewDataBinding.safeUnbox(loading);
            if ((dirtyFlags & 0x85008L) != 0L) {
                if (loadingValue) {
                    dirtyFlags |= 0x2000000L;
                } else {
                    dirtyFlags |= 0x1000000L;
                }
            }
            if ((dirtyFlags & 0xa4030L) != 0L) {
                if (loadingValue) {
                    loadingState = 1;
                } else {
                    loadingState = 0;
                }
                if ((dirtyFlags & 0x84010L) != 0L) {
                    if (loadingState != 0) {
                        dirtyFlags |= 0x2000000000L;
                    } else {
                        dirtyFlags |= 0x1000000000L;
                    }
                }
                if ((dirtyFlags & 0xa4000L) != 0L) {
                    if (loadingState != 0) {
                        dirtyFlags |= 0x8000000000000L;
                    } else {
                        dirtyFlags |= 0x4000000000000L;
                    }
                }
                if ((dirtyFlags & 0x84000L) != 0L) {
                    dirtyFlags |= loadingState != 0 ? 9007199254740992L : 4503599627370496L;
                }
                if ((dirtyFlags & 0x84020L) != 0L) {
                    if (loadingState != 0) {
                        dirtyFlags |= 0x200000000000000L;
                    } else {
                        dirtyFlags |= 0x100000000000000L;
                    }
                }
                // Worked example: with isLoading true, loadingState is 1 and loadingVisibility is
                // 0 (VISIBLE); with false or null it is 8 (GONE), so graphicOverlay, flashIcon,
                // closeIcon and instructionText show only while isLoading is true.
                loadingVisibility = (dirtyFlags & 0x84000L) != 0L && loadingState == 0 ? 8 : 0;
            } else {
                loadingState = 0;
                loadingVisibility = 0;
            }
            // notLoading feeds the capture-preview and zoom rules; when not loading, bit
            // 0x8080000000 tells the later capture-enabled step that it needs captureEnabled.
            long notLoadingDirty = dirtyFlags & 0x94000L;
            if (notLoadingDirty != 0L) {
                notLoading = !loadingValue;
                if (notLoadingDirty != 0L) {
                    if (!loadingValue) {
                        dirtyFlags |= 0x8080000000L;
                    } else {
                        dirtyFlags |= 0x4040000000L;
                    }
                }
            } else {
                notLoading = false;
            }
        } else {
            loadingValue = false;
            loadingState = 0;
            notLoading = false;
            loadingVisibility = 0;
        }
        boolean captureEnabledValue;
        if ((dirtyFlags & 0x90000L) != 0L) {
            captureEnabledValue = ViewDataBinding.safeUnbox(captureEnabled);
        } else {
            captureEnabledValue = false;
        }
        long flashOnDirty = dirtyFlags & 0xc0400L;
        boolean flashOnValue;
        if (flashOnDirty != 0L) {
            flashOnValue = ViewDataBinding.safeUnbox(flashOn);
            if (flashOnDirty != 0L) {
                if (flashOnValue) {
                    dirtyFlags |= 0x800200000000L;
                } else {
                    dirtyFlags |= 0x400100000000L;
                }
            }
        } else {
            flashOnValue = false;
        }
        boolean unsetValue;
        if ((dirtyFlags & 0x2000000000L) != 0L) {
            unsetValue = ViewDataBinding.safeUnbox((Boolean) null);
        } else {
            unsetValue = false;
        }
        // Worked example for topIcon: isLoading true with isDocumentMode false gives 4 (INVISIBLE,
        // space kept), and isDocumentMode true gives 0; the 0x84020 step below then forces 8
        // whenever isLoading is false.
        long documentModeDirty = dirtyFlags & 0x200000000000000L;
        int documentModeVisibility;
        if (documentModeDirty != 0L) {
            boolean documentModeValue = ViewDataBinding.safeUnbox(documentMode);
            if (documentModeDirty != 0L) {
                dirtyFlags |= documentModeValue ? 8796093022208L : 4398046511104L;
            }
            if (!documentModeValue) {
                documentModeVisibility = 4;
            } else {
                documentModeVisibility = 0;
            }
        } else {
            documentModeVisibility = 0;
        }
        // Re-reads loading when the overlay is visible, because a change of only isOverlayVisible
        // (0x800) is outside the 0xb5038 mask, and loadingValue would otherwise still hold the
        // default false.
        if ((dirtyFlags & 0x2000000000000000L) != 0L) {
            loadingValue = ViewDataBinding.safeUnbox(loading);
            if ((dirtyFlags & 0x85008L) != 0L) {
                if (loadingValue) {
                    dirtyFlags |= 0x2000000L;
                } else {
                    dirtyFlags |= 0x1000000L;
                }
            }
        }
        boolean notCaptureEnabled;
        // captureEnabled is re-read here for the not-loading case, since a change of only
        // isLoading (0x4000) is outside the 0x90000 mask that first unboxed it.
        if ((dirtyFlags & 0x8080000000L) != 0L) {
            captureEnabledValue = ViewDataBinding.safeUnbox(captureEnabled);
            if ((dirtyFlags & 0x80000000L) != 0L) {
                notCaptureEnabled = !captureEnabledValue;
            } else {
                notCaptureEnabled = false;
            }
        } else {
            notCaptureEnabled = false;
        }
        boolean torchAvailableValue;
        // torchAvailable is unboxed only when bit 0x8000000000000 says loading is true, the one
        // case in which guideImage can show.
        if ((dirtyFlags & 0x8000000000000L) != 0L) {
            torchAvailableValue = ViewDataBinding.safeUnbox(torchAvailable);
        } else {
            torchAvailableValue = false;
        }
        // With zoom enabled, flashOn is re-read, because a change of only isZoomEnabled (0x100) is
        // outside the 0xc0400 mask that first unboxed it.
        if ((dirtyFlags & 0x200000L) != 0L) {
            flashOnValue = ViewDataBinding.safeUnbox(flashOn);
            if ((dirtyFlags & 0xc0400L) != 0L) {
                if (flashOnValue) {
                    dirtyFlags |= 0x800200000000L;
                } else {
                    dirtyFlags |= 0x400100000000L;
                }
            }
        }
        long zoomAndFlashDirty = dirtyFlags & 0xc4100L;
        boolean zoomAndFlash;
        // zoomAndFlash is true only when isZoomEnabled and isFlashOn are both true.
        if (zoomAndFlashDirty != 0L) {
            if (zoomEnabledValue) {
                zoomAndFlash = flashOnValue;
            } else {
                zoomAndFlash = false;
            }
            if (zoomAndFlashDirty != 0L) {
                if (zoomAndFlash) {
                    dirtyFlags |= 0x20000000L;
                } else {
                    dirtyFlags |= 0x10000000L;
                }
            }
        } else {
            zoomAndFlash = false;
        }
        long zoomViewDirty = dirtyFlags & 0x94000L;
        int capturePreviewVisibility;
        int zoomViewVisibility;
        // Worked example: isLoading false with isCaptureEnabled true makes zoomable true, so
        // zoomControl and bottomIcon are VISIBLE and the capture-preview layout is GONE;
        // isCaptureEnabled false swaps them; isLoading true hides all three.
        if (zoomViewDirty != 0L) {
            if (!notLoading) {
                notCaptureEnabled = false;
            }
            boolean zoomable;
            if (notLoading) {
                zoomable = captureEnabledValue;
            } else {
                zoomable = false;
            }
            if (zoomViewDirty != 0L) {
                dirtyFlags |= notCaptureEnabled ? 35184372088832L : 17592186044416L;
            }
            if ((dirtyFlags & 0x94000L) != 0L) {
                dirtyFlags |= zoomable ? 134217728L : 67108864L;
            }
            capturePreviewVisibility = notCaptureEnabled ? 0 : 8;
            if (zoomable) {
                zoomViewVisibility = 0;
            } else {
                zoomViewVisibility = 8;
            }
        } else {
            capturePreviewVisibility = 0;
            zoomViewVisibility = 0;
        }
        long auxiliaryImageDirty = dirtyFlags & 0x84010L;
        int auxiliaryImageVisibility;
        if (auxiliaryImageDirty != 0L) {
            if (loadingState == 0) {
                unsetValue = false;
            }
            if (auxiliaryImageDirty != 0L) {
                dirtyFlags |= unsetValue ? 36028797018963968L : 18014398509481984L;
            }
            if (!unsetValue) {
                auxiliaryImageVisibility = 8;
            } else {
                auxiliaryImageVisibility = 0;
            }
        } else {
            auxiliaryImageVisibility = 0;
        }
        long torchImageDirty = dirtyFlags & 0xa4000L;
        int torchImageVisibility;
        // Worked example: isLoading true with isTorchAvailable true gives 0 for guideImage; if
        // either is false or null it gets 8 (GONE).
        if (torchImageDirty != 0L) {
            if (loadingState == 0) {
                torchAvailableValue = false;
            }
            if (torchImageDirty != 0L) {
                dirtyFlags |= torchAvailableValue ? 34359738368L : 17179869184L;
            }
            if (!torchAvailableValue) {
                torchImageVisibility = 8;
            } else {
                torchImageVisibility = 0;
            }
        } else {
            torchImageVisibility = 0;
        }
        // Forces topIcon to GONE whenever isLoading is false, overriding the document-mode result.
        if ((dirtyFlags & 0x84020L) != 0L) {
            if (loadingState == 0) {
                documentModeVisibility = 8;
            }
        } else {
            documentModeVisibility = 0;
        }
        long overlayContainerDirty = dirtyFlags & 0x84800L;
        int overlayContainerVisibility;
        // topBar is VISIBLE only when isOverlayVisible and isLoading are both true.
        if (overlayContainerDirty != 0L) {
            boolean showOverlay;
            if (overlayVisibleValue) {
                showOverlay = loadingValue;
            } else {
                showOverlay = false;
            }
            if (overlayContainerDirty != 0L) {
                dirtyFlags |= showOverlay ? 2199023255552L : 1099511627776L;
            }
            if (!showOverlay) {
                overlayContainerVisibility = 8;
            } else {
                overlayContainerVisibility = 0;
            }
        } else {
            overlayContainerVisibility = 0;
        }
        boolean faceModeValue;
        boolean notFaceMode;
        // Face mode is unboxed only when bit 0x800200000000 says flashOn is true; notFaceMode
        // needs the narrower 0x800000000000 bit, which is set along with it.
        if ((dirtyFlags & 0x800200000000L) != 0L) {
            faceModeValue = ViewDataBinding.safeUnbox(faceMode);
            if ((dirtyFlags & 0x800000000000L) != 0L) {
                notFaceMode = !faceModeValue;
            } else {
                notFaceMode = false;
            }
        } else {
            faceModeValue = false;
            notFaceMode = false;
        }
        // Loading is re-read once zoom and flash are both on, since a change of only isZoomEnabled
        // or isFlashOn is outside the 0xb5038 mask.
        if ((dirtyFlags & 0x20000000L) != 0L) {
            loadingValue = ViewDataBinding.safeUnbox(loading);
            if ((dirtyFlags & 0x85008L) != 0L) {
                if (loadingValue) {
                    dirtyFlags |= 0x2000000L;
                } else {
                    dirtyFlags |= 0x1000000L;
                }
            }
        }
        long flashContainerDirty = dirtyFlags & 0xc4100L;
        int flashContainerVisibility;
        // Worked example: zoom, flash and loading all true make bottomBar VISIBLE; any one of them
        // false or null makes it GONE.
        if (flashContainerDirty != 0L) {
            boolean showFlashContainer;
            if (zoomAndFlash) {
                showFlashContainer = loadingValue;
            } else {
                showFlashContainer = false;
            }
            if (flashContainerDirty != 0L) {
                dirtyFlags |= showFlashContainer ? 8388608L : 4194304L;
            }
            if (!showFlashContainer) {
                flashContainerVisibility = 8;
            } else {
                flashContainerVisibility = 0;
            }
        } else {
            flashContainerVisibility = 0;
        }
        long includedLayoutsDirty = dirtyFlags & 0xc0400L;
        int docLayoutVisibility;
        int faceLayoutVisibility;
        // Worked example: isFlashOn true with isFaceMode true shows docLayout and hides
        // faceLayout, and isFaceMode false does the reverse; isFlashOn false hides both.
        if (includedLayoutsDirty != 0L) {
            if (!flashOnValue) {
                faceModeValue = false;
            }
            if (!flashOnValue) {
                notFaceMode = false;
            }
            if (includedLayoutsDirty != 0L) {
                dirtyFlags |= faceModeValue ? 576460752303423488L : 288230376151711744L;
            }
            if ((dirtyFlags & 0xc0400L) != 0L) {
                dirtyFlags |= notFaceMode ? 562949953421312L : 281474976710656L;
            }
            docLayoutVisibility = faceModeValue ? 0 : 8;
            faceLayoutVisibility = notFaceMode ? 0 : 8;
        } else {
            docLayoutVisibility = 0;
            faceLayoutVisibility = 0;
        }
        boolean notCapturing;
        // The capturing LiveData is observed and read only when bit 0x2000000 says loading is
        // true; otherwise notCapturing stays false.
        if ((dirtyFlags & 0x2000000L) != 0L) {
            MutableLiveData capturing;
            if (viewModel != null) {
                capturing = viewModel.capturing;
            } else {
                capturing = null;
            }
            // Registers the LiveData under local field id 3, so its changes arrive through
            // onFieldChange as bit 0x8.
            updateLiveDataRegistration(3, capturing);
            // A null LiveData or a null value unboxes as false, so notCapturing is true in that
            // case.
            notCapturing = !ViewDataBinding.safeUnbox(capturing != null ? (Boolean) capturing.getValue() : capturingFallback);
        } else {
            notCapturing = false;
        }
        long captureControlsDirty = dirtyFlags & 0x85008L;
        int captureControlsVisibility;
        // Worked example: isLoading true with capturing false or null makes rootConstraintLayout
        // VISIBLE; capturing true, or isLoading false, makes it GONE.
        if (captureControlsDirty != 0L) {
            if (!loadingValue) {
                notCapturing = false;
            }
            if (captureControlsDirty != 0L) {
                dirtyFlags |= notCapturing ? Long.MIN_VALUE : 4611686018427387904L;
            }
            if (!notCapturing) {
                captureControlsVisibility = 8;
            } else {
                captureControlsVisibility = 0;
            }
        } else {
            captureControlsVisibility = 0;
        }
        // Each view group is updated only when its mask overlaps the snapshot, so views whose
        // inputs did not change are left alone.
        if ((dirtyFlags & 0x84010L) != 0L) {
            this.previewImage.setVisibility(auxiliaryImageVisibility);
        }
        if ((dirtyFlags & 0x94000L) != 0L) {
            this.capturePreviewLayout.getRoot().setVisibility(capturePreviewVisibility);
            this.zoomControl.setVisibility(zoomViewVisibility);
            this.bottomIcon.setVisibility(zoomViewVisibility);
        }
        if ((dirtyFlags & 0x84000L) != 0L) {
            this.graphicOverlay.setVisibility(loadingVisibility);
            this.flashIcon.setVisibility(loadingVisibility);
            this.closeIcon.setVisibility(loadingVisibility);
            this.instructionText.setVisibility(loadingVisibility);
        }
        if ((dirtyFlags & 0x84020L) != 0L) {
            this.topIcon.setVisibility(documentModeVisibility);
        }
        if ((dirtyFlags & 0x81000L) != 0L) {
            // Text comes from phraseList by the given keys, and the view model's verificationId is
            // passed to setCountryFlag for subtitleText.
            BindingAdapter.setPhraseText(this.instructionText, "3680", phraseList);
            BindingAdapter.setPhraseText(this.titleText, "3385", phraseList);
            BindingAdapter.setCountryFlag(this.subtitleText, countryCode);
        }
        if ((dirtyFlags & 0x80200L) != 0L) {
            BindingAdapter.setBackgroundColor(this.zoomControl, backGroundColor);
            BindingAdapter.setCustomTint(this.bottomIcon, themeColor);
            BindingAdapter.setBackgroundColor(this.guideLayout, backGroundColor);
        }
        if ((dirtyFlags & 0x90000L) != 0L) {
            // The zoom adapter receives the raw captureEnabled value, regardless of loading.
            BindingAdapter.isZoomAbleView(this.zoomControl, captureEnabledValue);
        }
        if ((dirtyFlags & 0x84800L) != 0L) {
            this.topBar.setVisibility(overlayContainerVisibility);
        }
        if ((dirtyFlags & 0xc0400L) != 0L) {
            this.docLayout.getRoot().setVisibility(docLayoutVisibility);
            this.faceLayout.getRoot().setVisibility(faceLayoutVisibility);
        }
        if ((0xc4100L & dirtyFlags) != 0L) {
            this.bottomBar.setVisibility(flashContainerVisibility);
        }
        if ((dirtyFlags & 0x85008L) != 0L) {
            this.rootConstraintLayout.setVisibility(captureControlsVisibility);
        }
        if ((dirtyFlags & 0xa4000L) != 0L) {
            this.guideImage.setVisibility(torchImageVisibility);
        }
        // Runs any pending work in the included bindings as part of this pass.
        executeBindingsOn(this.docLayout);
        executeBindingsOn(this.faceLayout);
        executeBindingsOn(this.capturePreviewLayout);
    }

    @Override
    public final boolean hasPendingBindings() {
        // Pending when either flag word of this binding, or any included binding, still has work.
        synchronized (this) {
            if (this.mDirtyFlags != 0L || this.mDirtyFlags_1 != 0L) {
                return true;
            }
        }
        if (this.docLayout.hasPendingBindings()) {
            return true;
        }
        if (this.faceLayout.hasPendingBindings()) {
            return true;
        }
        if (this.capturePreviewLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Routes a variable by the same ids that the setters notify; an unknown id returns false,
        // and a value of the wrong type throws ClassCastException.
        switch (variableId) {
            case 33: setIsTorchAvailable((Boolean) variable); return true;
            case 73: setIsOverlayVisible((Boolean) variable); return true;
            case 19: setIsFaceMode((Boolean) variable); return true;
            case 61: setIsCaptureEnabled((Boolean) variable); return true;
            case 20: setIsFlashOn((Boolean) variable); return true;
            case 75: setIsZoomEnabled((Boolean) variable); return true;
            case 72: setIsLoading((Boolean) variable); return true;
            case 10: setIsDocumentMode((Boolean) variable); return true;
            case 63: setViewModel((MainViewModel) variable); return true;
            case 6: setColors((AppColors) variable); return true;
            default: return false;
        }
    }
}
