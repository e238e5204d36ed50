/*
 * Supplies the app's data-binding mapper, which names two dependency mappers, maps binding ids to
 * property names, and maps layout tags to layout ids. Its own tag-check table and layout table are
 * both empty, so getDataBinder returns null for every layout and getLayoutId returns 0 for every
 * tag. convertBrIdToString answers from a fixed table of 78 names. Each lookup table lives in a
 * static nested class, which the JVM initializes only when that class is first used.
 */
package com.calvotra.mainapp;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added below; the list is rebuilt on every call rather
    // than cached.
    List<DataBinderMapper> list = new ArrayList<DataBinderMapper>(2);
    list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    list.add(new com.example.shuftipro_sdk.DataBinderMapperImpl());
    return list;
  }

  /**
   * SparseIntArray.get returns 0 for a missing key, so with this table empty the tag checks below
   * are false for every layoutId and never throw.
   */
  public static final SparseIntArray requiresTagIds = new SparseIntArray(0);


  /**
   * Resolves no binding itself: after the tag check, the result is always null.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    if ((requiresTagIds.get(layoutId) > 0) && (view.getTag() == null)) {
      throw new RuntimeException("view must have a tag");
    }
    ViewDataBinding result = null;
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // An empty array returns null before views[0] is read, which would otherwise throw
    // ArrayIndexOutOfBoundsException.
    if(views.length == 0) {
      return null;
    }
    if ((requiresTagIds.get(layoutId) > 0) && (views[0].getTag() == null)) {
      throw new RuntimeException("view must have a tag");
    }
    ViewDataBinding result = null;
    return result;
  }

  @Override
  public final int getLayoutId(String tag) {
    // A null tag maps to 0, the same answer as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // The map is empty, so get yields null and the method returns 0; the null check also keeps the
    // unboxing from throwing NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.layoutIdMap.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    // SparseArray.get returns null for ids outside 0 to 77, so callers may receive null; for
    // example, 76 gives "view" and 78 gives null.
    String localVal = InnerBrLookup.brNameMap.get(localId);
    return localVal;
  }

  /**
   * Fixed table of 78 binding ids, 0 through 77, in alphabetical order of name after "_all"; the
   * initial capacity equals the entry count.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> brNameMap = new SparseArray<String>(78);

    static {
      // Id 0 is "_all", the entry placed ahead of the alphabetical run.
      brNameMap.put(0, "_all");
      brNameMap.put(1, "IsCompanyDocumentNo");
      brNameMap.put(2, "IsCompanyDocumentNoError");
      brNameMap.put(3, "SDK_CUSTOMISATION_53672");
      brNameMap.put(4, "allowOffLine");
      brNameMap.put(5, "allowOnLine");
      brNameMap.put(6, "appColor");
      brNameMap.put(7, "backGroundChecks");
      brNameMap.put(8, "blurPreview");
      brNameMap.put(9, "blurrPreview");
      brNameMap.put(10, "captureButtonVisibity");
      brNameMap.put(11, "continueLoading");
      brNameMap.put(12, "custoMainAutoCaptureLayout");
      brNameMap.put(13, "customBlackOverlay");
      brNameMap.put(14, "dataClass");
      brNameMap.put(15, "dataModel");
      brNameMap.put(16, "isAddressInstruction");
      brNameMap.put(17, "isAllowNA");
      brNameMap.put(18, "isAny");
      brNameMap.put(19, "isAutoCaptureDoc");
      brNameMap.put(20, "isAutoCaptureFrame");
      brNameMap.put(21, "isAutoCaptureSupportedType");
      brNameMap.put(22, "isAutoCapturing");
      brNameMap.put(23, "isBgCheck");
      brNameMap.put(24, "isBusinessName");
      brNameMap.put(25, "isCancel");
      brNameMap.put(26, "isCaptureGuideLine");
      brNameMap.put(27, "isCompanyName");
      brNameMap.put(28, "isCompanyNameError");
      brNameMap.put(29, "isConsentInstruction");
      brNameMap.put(30, "isCountryScreen");
      brNameMap.put(31, "isCreditorDebit");
      brNameMap.put(32, "isCreditorDebitHeading");
      brNameMap.put(33, "isDirectUploading");
      brNameMap.put(34, "isDob");
      brNameMap.put(35, "isDocInstruction");
      brNameMap.put(36, "isDocNum");
      brNameMap.put(37, "isEmail");
      brNameMap.put(38, "isExpiryDate");
      brNameMap.put(39, "isFace");
      brNameMap.put(40, "isFaceInstruction");
      brNameMap.put(41, "isFullAddress");
      brNameMap.put(42, "isFullName");
      brNameMap.put(43, "isGender");
      brNameMap.put(44, "isImage");
      brNameMap.put(45, "isIncorporationDate");
      brNameMap.put(46, "isIssueDate");
      brNameMap.put(47, "isLastName");
      brNameMap.put(48, "isName");
      brNameMap.put(49, "isNationality");
      brNameMap.put(50, "isPhoneForm");
      brNameMap.put(51, "isPreviewLayout");
      brNameMap.put(52, "isRecordVideo");
      brNameMap.put(53, "isRectangleShow");
      brNameMap.put(54, "isTransparentBackground");
      brNameMap.put(55, "isUSCountry");
      brNameMap.put(56, "isUSCountryOTP");
      brNameMap.put(57, "isUpload");
      brNameMap.put(58, "isVideo");
      brNameMap.put(59, "isWrongOtp");
      brNameMap.put(60, "isZoom");
      brNameMap.put(61, "isZoomAbleLayout");
      brNameMap.put(62, "isZoomView");
      brNameMap.put(63, "mainViewModel");
      brNameMap.put(64, "mode");
      brNameMap.put(65, "model");
      brNameMap.put(66, "page");
      brNameMap.put(67, "question");
      brNameMap.put(68, "requestObject");
      brNameMap.put(69, "scope");
      brNameMap.put(70, "setImagePreview");
      brNameMap.put(71, "setVideoPlayerReady");
      brNameMap.put(72, "showCameraLayout");
      brNameMap.put(73, "showFlagSupportedType");
      brNameMap.put(74, "showUploadLayout");
      brNameMap.put(75, "tryManualCapture");
      brNameMap.put(76, "view");
      brNameMap.put(77, "viewModel");
    }
  }

  /**
   * Created with capacity 0 and never filled, so every tag lookup misses.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> layoutIdMap = new HashMap<String, Integer>(0);
  }
}
