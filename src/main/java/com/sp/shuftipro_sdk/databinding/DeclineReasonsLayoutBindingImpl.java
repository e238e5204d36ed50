/*
 * Binds a scrolling screen of decline reasons: ten section cards, each with a title and a
 * RecyclerView, plus seven numbered titles, two document titles and a status title. Four variables
 * (colors, data class, view model and the show-decline-reasons flag) and the view model's reason
 * LiveData each set one bit in mDirtyFlags, and each of these triggers a rebind request.
 * executeBindings takes and clears those bits, then recomputes only the groups whose mask they
 * hit. Card visibility and list contents come from the Reason value, backgrounds and tints come
 * from AppColors, and title text comes from the view model's phraseList, using fixed phrase ids or
 * ids from the data class.
 */
package com.sp.shuftipro_sdk.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.sp.shuftipro_sdk.adapters.BindingAdapter;
import com.sp.shuftipro_sdk.models.AppColors;
import com.sp.shuftipro_sdk.models.DataClass;
import com.sp.shuftipro_sdk.models.DeclineReasonObject;
import com.sp.shuftipro_sdk.models.verificationStatusModel.Reason;
import com.sp.shuftipro_sdk.viewModels.MainViewModel;

import java.util.ArrayList;

/**
 * Bits of mDirtyFlags: 0x1 reason LiveData value, 0x4 colors, 0x8 view model, 0x10 data class,
 * 0x20 showDeclineReasons, 0x40 full rebind. The masks in executeBindings are unions of these; for
 * example 0x49 is reason, view model and full rebind.
 */
public class DeclineReasonsLayoutBindingImpl extends DeclineReasonsLayoutBinding{

    /**
     * Starts with every bit set (-1) until the constructor's invalidateAll replaces it with 0x40;
     * every later access in this class happens inside synchronized (this).
     */
    public long mDirtyFlags = -1L;

    public DeclineReasonsLayoutBindingImpl(View view, DataBindingComponent bindingComponent) {
        // Maps the inflated hierarchy into a 32-slot array; the private constructor below casts
        // each slot to a fixed view type, so every index used there must hold a view of that type
        // or the cast fails.
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 32, null, null));
    }

    private DeclineReasonsLayoutBindingImpl(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, view, (ConstraintLayout) bindings[11], (ConstraintLayout) bindings[26],
                (ConstraintLayout) bindings[17], (ConstraintLayout) bindings[14], (ScrollView) bindings[0],
                (ConstraintLayout) bindings[5], (ConstraintLayout) bindings[8], (ConstraintLayout) bindings[29],
                (ConstraintLayout) bindings[23], (ConstraintLayout) bindings[2], (LinearLayout) bindings[1],
                (ConstraintLayout) bindings[20], (RecyclerView) bindings[13], (RecyclerView) bindings[28],
                (RecyclerView) bindings[19], (RecyclerView) bindings[16], (RecyclerView) bindings[7],
                (RecyclerView) bindings[10], (RecyclerView) bindings[31], (RecyclerView) bindings[25],
                (RecyclerView) bindings[4], (RecyclerView) bindings[22], (TextView) bindings[12],
                (TextView) bindings[27], (TextView) bindings[18], (TextView) bindings[15], (TextView) bindings[6],
                (TextView) bindings[9], (TextView) bindings[30], (TextView) bindings[24], (TextView) bindings[3],
                (TextView) bindings[21]);
        // Clears the tag on each mapped view, then tags the root and schedules the first full bind
        // through invalidateAll.
        this.addressContainer.setTag(null);
        this.amlContainer.setTag(null);
        this.backgroundChecksContainer.setTag(null);
        this.consentContainer.setTag(null);
        this.scrollView.setTag(null);
        this.documentContainer.setTag(null);
        this.documentTwoContainer.setTag(null);
        this.eidvContainer.setTag(null);
        this.emailVerifyContainer.setTag(null);
        this.faceContainer.setTag(null);
        this.contentLayout.setTag(null);
        this.phoneContainer.setTag(null);
        this.addressList.setTag(null);
        this.amlList.setTag(null);
        this.backgroundChecksList.setTag(null);
        this.consentList.setTag(null);
        this.documentList.setTag(null);
        this.documentTwoList.setTag(null);
        this.eidvList.setTag(null);
        this.emailVerifyList.setTag(null);
        this.faceList.setTag(null);
        this.phoneList.setTag(null);
        this.firstTitle.setTag(null);
        this.secondTitle.setTag(null);
        this.thirdTitle.setTag(null);
        this.fourthTitle.setTag(null);
        this.documentTitle.setTag(null);
        this.documentTwoTitle.setTag(null);
        this.fifthTitle.setTag(null);
        this.sixthTitle.setTag(null);
        this.statusTitle.setTag(null);
        this.seventhTitle.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // Assigns instead of ORing: 0x40 alone already falls in every mask executeBindings tests,
        // so any bits set earlier add nothing.
        synchronized (this) {
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // True while any bit is set, meaning a setter, a reason change or invalidateAll has run
        // since executeBindings last cleared the flags.
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is observed, the reason LiveData registered in executeBindings; any
        // other id returns false, so no rebind is flagged.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelReasonLiveDataIndex0((MutableLiveData<Reason>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelReasonLiveDataIndex0(MutableLiveData<Reason> ViewModelReasonLiveDataIndex0, int fieldId) {
        // Only fieldId 0 sets the reason bit 0x1. That bit selects mask 0x49, which rebuilds
        // visibility and lists without touching colors or titles. Returning true reports that a
        // rebind is needed.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setColors(AppColors Colors) {
        // Bit 0x4 falls only in mask 0x44, so a new AppColors reapplies backgrounds, tints and the
        // status text color and leaves lists and titles alone. The id given to
        // notifyPropertyChanged matches its case in setVariable.
        this.mColors = Colors;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    public final void setDataClass(DataClass DataClass) {
        // Bit 0x10 falls in masks 0x79, 0x78 and 0x58, so it rereads phraseList and refreshes the
        // two document titles but not the reason lists or colors.
        this.mDataClass = DataClass;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(14);
        requestRebind();
    }

    @Override
    public final void setViewModel(MainViewModel ViewModel) {
        // Bit 0x8 refreshes the reasons, phraseList and every phrase title.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(63);
        requestRebind();
    }

    @Override
    public final void setShowDeclineReasons(Boolean ShowDeclineReasons) {
        // Bit 0x20 falls in 0x68, so only the status title text is recomputed; a null value
        // unboxes to false.
        this.mShowDeclineReasons = ShowDeclineReasons;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // Takes a snapshot of the flags and clears them under the lock. A setter that runs during
        // binding therefore leaves its bit for the next pass instead of being lost. Each variable
        // is then read once into a local for the rest of the pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.sp.shuftipro_sdk.viewModels.MainViewModel ViewModel = mViewModel;
        Boolean showDeclineReasons = mShowDeclineReasons;
        com.sp.shuftipro_sdk.models.DataClass DataClass = mDataClass;
        com.sp.shuftipro_sdk.models.AppColors colors = mColors;

        // These defaults of 0 and null are what the views receive when colors is null but mask
        // 0x44 still fires.
        int strokeColor = 0;
        int bodyTitleTextColor = 0;
        int themeLightColor = 0;
        int backGroundColor = 0;
        Integer iconColor = null;
        if ((dirtyFlags & 0x44L) != 0 && colors != null) {
            strokeColor = colors.getStrokeColor();
            bodyTitleTextColor = colors.getBodyTitleTextColor();
            themeLightColor = colors.getThemeLightColor();
            backGroundColor = colors.getBackGroundColor();
            iconColor = colors.getIconColor();
        }

        ArrayList phraseList = null;
        ArrayList<DeclineReasonObject> consent = null;
        ArrayList<DeclineReasonObject> address = null;
        ArrayList<DeclineReasonObject> emailVerify = null;
        ArrayList<DeclineReasonObject> documentTwo = null;
        ArrayList<DeclineReasonObject> document = null;
        ArrayList<DeclineReasonObject> eidv = null;
        ArrayList<DeclineReasonObject> backgroundChecks = null;
        ArrayList<DeclineReasonObject> face = null;
        ArrayList<DeclineReasonObject> phone = null;
        ArrayList<DeclineReasonObject> amlForBusinesses = null;
        // Visibilities default to 0 (View.VISIBLE) but are applied only under mask 0x49, and
        // inside that mask they are always recomputed first.
        int consentVisibility = 0;
        int addressVisibility = 0;
        int emailVerifyVisibility = 0;
        int documentTwoVisibility = 0;
        int documentVisibility = 0;
        int eidvVisibility = 0;
        int backgroundChecksVisibility = 0;
        int faceVisibility = 0;
        int phoneVisibility = 0;
        int amlForBusinessesVisibility = 0;
        // 0x79 covers every bit that can change phraseList or the reason lists.
        if ((dirtyFlags & 0x79L) != 0) {
            // phraseList is read under 0x78. That mask contains every mask that later uses
            // it (0x48, 0x58, 0x68), so the value passed on is never stale.
            if ((dirtyFlags & 0x78L) != 0 && ViewModel != null) {
                // Without a view model phraseList stays null, and that null is handed to every
                // setPhraseText call below.
                phraseList = ViewModel.phraseList;
            }
            if ((dirtyFlags & 0x49L) != 0) {
                // Re-registers observation of local field 0 on each pass under 0x49. A new view
                // model (bit 0x8) therefore moves the observer to its LiveData; with no view
                // model, null is registered.
                MutableLiveData reasonLiveData = ViewModel != null ? ViewModel.getReasonLiveData() : null;
                updateLiveDataRegistration(0, reasonLiveData);
                Reason reason = reasonLiveData != null ? (Reason) reasonLiveData.getValue() : null;
                // With no view model, no LiveData value or no Reason, every list stays null and
                // every section ends up hidden.
                if (reason != null) {
                    consent = reason.getConsent();
                    address = reason.getAddress();
                    emailVerify = reason.getEmailVerify();
                    documentTwo = reason.getDocumentTwo();
                    document = reason.getDocument();
                    eidv = reason.getEidv();
                    backgroundChecks = reason.getBackgroundChecks();
                    face = reason.getFace();
                    phone = reason.getPhone();
                    amlForBusinesses = reason.getAmlForBusinesses();
                }
                // A null list counts as size 0, so null and empty both hide the section; e.g. a
                // consent list with 2 items gives consentEmpty false and consentVisibility
                // View.VISIBLE.
                boolean consentEmpty = (consent != null ? consent.size() : 0) == 0;
                boolean addressEmpty = (address != null ? address.size() : 0) == 0;
                boolean emailVerifyEmpty = (emailVerify != null ? emailVerify.size() : 0) == 0;
                boolean documentTwoEmpty = (documentTwo != null ? documentTwo.size() : 0) == 0;
                boolean documentEmpty = (document != null ? document.size() : 0) == 0;
                boolean eidvEmpty = (eidv != null ? eidv.size() : 0) == 0;
                boolean backgroundChecksEmpty = (backgroundChecks != null ? backgroundChecks.size() : 0) == 0;
                boolean faceEmpty = (face != null ? face.size() : 0) == 0;
                boolean phoneEmpty = (phone != null ? phone.size() : 0) == 0;
                boolean amlForBusinessesEmpty = (amlForBusinesses != null ? amlForBusinesses.size() : 0) == 0;
                if ((dirtyFlags & 0x49L) != 0) {
                    dirtyFlags |= consentEmpty ? 1048576L : 524288L;
                }
                if ((dirtyFlags & 0x49L) != 0) {
                    dirtyFlags |= addressEmpty ? 16384L : 8192L;
                }
                if ((dirtyFlags & 0x49L) != 0) {
                    dirtyFlags |= emailVerifyEmpty ? 1024L : 512L;
                }
                if ((dirtyFlags & 0x49L) != 0) {
                    dirtyFlags |= documentTwoEmpty ? 16777216L : 8388608L;
                }
                if ((dirtyFlags & 0x49L) != 0) {
                    dirtyFlags |= documentEmpty ? 65536L : 32768L;
                }
                if ((dirtyFlags & 0x49L) != 0) {
                    dirtyFlags |= eidvEmpty ? 256L : 128L;
                }
                if ((dirtyFlags & 0x49L) != 0) {
                    dirtyFlags |= backgroundChecksEmpty ? 262144L : 131072L;
                }
                if ((dirtyFlags & 0x49L) != 0) {
                    dirtyFlags |= faceEmpty ? 4096L : 2048L;
                }
                if ((dirtyFlags & 0x49L) != 0) {
                    dirtyFlags |= phoneEmpty ? 67108864L : 33554432L;
                }
                if ((dirtyFlags & 0x49L) != 0) {
                    dirtyFlags |= amlForBusinessesEmpty ? 268435456L : 134217728L;
                }
                // A section without decline reasons is hidden
                consentVisibility = consentEmpty ? View.GONE : View.VISIBLE;
                addressVisibility = addressEmpty ? View.GONE : View.VISIBLE;
                emailVerifyVisibility = emailVerifyEmpty ? View.GONE : View.VISIBLE;
                documentTwoVisibility = documentTwoEmpty ? View.GONE : View.VISIBLE;
                documentVisibility = documentEmpty ? View.GONE : View.VISIBLE;
                eidvVisibility = eidvEmpty ? View.GONE : View.VISIBLE;
                backgroundChecksVisibility = backgroundChecksEmpty ? View.GONE : View.VISIBLE;
                faceVisibility = faceEmpty ? View.GONE : View.VISIBLE;
                phoneVisibility = phoneEmpty ? View.GONE : View.VISIBLE;
                amlForBusinessesVisibility = amlForBusinessesEmpty ? View.GONE : View.VISIBLE;
            }
        }

        String DataClassDocumentDeclinePhraseId = null;
        String DataClassDocumentTwoDeclinePhraseId = null;
        if ((dirtyFlags & 0x58L) != 0 && DataClass != null) {
            DataClassDocumentDeclinePhraseId = DataClass.getDocumentDeclinePhraseId();
            DataClassDocumentTwoDeclinePhraseId = DataClass.getDocumentTwoDeclinePhraseId();
        }

        String StatusTitlePhrase = null;
        if ((dirtyFlags & 0x68L) != 0) {
            // safeUnbox turns null into false, so an unset flag picks phrase id "7625" and true
            // picks "7612".
            boolean showReasons = ViewDataBinding.safeUnbox(showDeclineReasons);
            if ((dirtyFlags & 0x68L) != 0) {
                dirtyFlags |= showReasons ? 4194304L : 2097152L;
            }
            StatusTitlePhrase = showReasons ? "7612" : "7625";
        }

        // Visibility and list contents change together under 0x49, so a section hidden for an
        // empty list is still handed that empty or null list.
        if ((dirtyFlags & 0x49L) != 0) {
            this.addressContainer.setVisibility(addressVisibility);
            this.amlContainer.setVisibility(amlForBusinessesVisibility);
            this.backgroundChecksContainer.setVisibility(backgroundChecksVisibility);
            this.consentContainer.setVisibility(consentVisibility);
            this.documentContainer.setVisibility(documentVisibility);
            this.documentTwoContainer.setVisibility(documentTwoVisibility);
            this.eidvContainer.setVisibility(eidvVisibility);
            this.emailVerifyContainer.setVisibility(emailVerifyVisibility);
            this.faceContainer.setVisibility(faceVisibility);
            this.phoneContainer.setVisibility(phoneVisibility);

            // Each list receives the view model together with its reasons, and null lists are
            // passed on unchanged.
            BindingAdapter.setDeclineReasons(this.addressList, address, ViewModel);
            BindingAdapter.setDeclineReasons(this.amlList, amlForBusinesses, ViewModel);
            BindingAdapter.setDeclineReasons(this.backgroundChecksList, backgroundChecks, ViewModel);
            BindingAdapter.setDeclineReasons(this.consentList, consent, ViewModel);
            BindingAdapter.setDeclineReasons(this.documentList, document, ViewModel);
            BindingAdapter.setDeclineReasons(this.documentTwoList, documentTwo, ViewModel);
            BindingAdapter.setDeclineReasons(this.eidvList, eidv, ViewModel);
            BindingAdapter.setDeclineReasons(this.emailVerifyList, emailVerify, ViewModel);
            BindingAdapter.setDeclineReasons(this.faceList, face, ViewModel);
            BindingAdapter.setDeclineReasons(this.phoneList, phone, ViewModel);
        }
        // Every card gets the same stroke and fill with a 20F radius, while the scroll view and
        // content layout get the fill color only. Each title gets the icon tint and a top-rounded
        // background built from colors and themeLightColor; only statusTitle also gets the body
        // title text color.
        if ((dirtyFlags & 0x44L) != 0) {
            BindingAdapter.setCustomBackGround(this.addressContainer, strokeColor, backGroundColor, 20.0F);
            BindingAdapter.setCustomBackGround(this.amlContainer, strokeColor, backGroundColor, 20.0F);
            BindingAdapter.setCustomBackGround(this.backgroundChecksContainer, strokeColor, backGroundColor, 20.0F);
            BindingAdapter.setCustomBackGround(this.consentContainer, strokeColor, backGroundColor, 20.0F);
            BindingAdapter.setBackgroundColor(this.scrollView, backGroundColor);
            BindingAdapter.setCustomBackGround(this.documentContainer, strokeColor, backGroundColor, 20.0F);
            BindingAdapter.setCustomBackGround(this.documentTwoContainer, strokeColor, backGroundColor, 20.0F);
            BindingAdapter.setCustomBackGround(this.eidvContainer, strokeColor, backGroundColor, 20.0F);
            BindingAdapter.setCustomBackGround(this.emailVerifyContainer, strokeColor, backGroundColor, 20.0F);
            BindingAdapter.setCustomBackGround(this.faceContainer, strokeColor, backGroundColor, 20.0F);
            BindingAdapter.setBackgroundColor(this.contentLayout, backGroundColor);
            BindingAdapter.setCustomBackGround(this.phoneContainer, strokeColor, backGroundColor, 20.0F);
            BindingAdapter.setCustomDrawableTint(this.firstTitle, iconColor);
            BindingAdapter.topRoundedBackground(this.firstTitle, colors, themeLightColor);
            BindingAdapter.setCustomDrawableTint(this.secondTitle, iconColor);
            BindingAdapter.topRoundedBackground(this.secondTitle, colors, themeLightColor);
            BindingAdapter.setCustomDrawableTint(this.thirdTitle, iconColor);
            BindingAdapter.topRoundedBackground(this.thirdTitle, colors, themeLightColor);
            BindingAdapter.setCustomDrawableTint(this.fourthTitle, iconColor);
            BindingAdapter.topRoundedBackground(this.fourthTitle, colors, themeLightColor);
            BindingAdapter.setCustomDrawableTint(this.documentTitle, iconColor);
            BindingAdapter.topRoundedBackground(this.documentTitle, colors, themeLightColor);
            BindingAdapter.setCustomDrawableTint(this.documentTwoTitle, iconColor);
            BindingAdapter.topRoundedBackground(this.documentTwoTitle, colors, themeLightColor);
            BindingAdapter.setCustomDrawableTint(this.fifthTitle, iconColor);
            BindingAdapter.topRoundedBackground(this.fifthTitle, colors, themeLightColor);
            BindingAdapter.setCustomDrawableTint(this.sixthTitle, iconColor);
            BindingAdapter.topRoundedBackground(this.sixthTitle, colors, themeLightColor);
            BindingAdapter.setCustomDrawableTint(this.statusTitle, iconColor);
            BindingAdapter.setCustomTextColor(this.statusTitle, bodyTitleTextColor);
            BindingAdapter.topRoundedBackground(this.statusTitle, colors, themeLightColor);
            BindingAdapter.setCustomDrawableTint(this.seventhTitle, iconColor);
            BindingAdapter.topRoundedBackground(this.seventhTitle, colors, themeLightColor);
        }
        // The seven numbered titles use fixed phrase ids. They rebind only when phraseList
        // may have changed, on a view model change or a full rebind.
        if ((dirtyFlags & 0x48L) != 0) {
            // Runs under 0x48 only, so a change to colors, the data class or the flag alone never
            // rewrites these seven titles.
            BindingAdapter.setPhraseText(this.firstTitle, "14", phraseList);
            BindingAdapter.setPhraseText(this.secondTitle, "3433", phraseList);
            BindingAdapter.setPhraseText(this.thirdTitle, "1219", phraseList);
            BindingAdapter.setPhraseText(this.fourthTitle, "15", phraseList);
            BindingAdapter.setPhraseText(this.fifthTitle, "3194", phraseList);
            BindingAdapter.setPhraseText(this.sixthTitle, "91", phraseList);
            BindingAdapter.setPhraseText(this.seventhTitle, "7623", phraseList);
        }
        // The document titles take their phrase ids from the data class, so they also follow bit
        // 0x10; with no data class both ids are null.
        if ((dirtyFlags & 0x58L) != 0) {
            BindingAdapter.setPhraseText(this.documentTitle, DataClassDocumentDeclinePhraseId, phraseList);
            BindingAdapter.setPhraseText(this.documentTwoTitle, DataClassDocumentTwoDeclinePhraseId, phraseList);
        }
        // Runs under 0x68. For example, setShowDeclineReasons(true) leaves flags at 0x20, which
        // rereads phraseList under 0x78 and sets only this title, skipping lists and colors.
        if ((dirtyFlags & 0x68L) != 0) {
            BindingAdapter.setPhraseText(this.statusTitle, StatusTitlePhrase, phraseList);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Dispatches by variable id to the matching setter; an unknown id returns false, and a
        // value of the wrong type throws ClassCastException at the cast.
        switch (variableId) {
            case 6: setColors((AppColors) variable); return true;
            case 14: setDataClass((DataClass) variable); return true;
            case 63: setViewModel((MainViewModel) variable); return true;
            case 3: setShowDeclineReasons((Boolean) variable); return true;
            default: return false;
        }
    }
}
