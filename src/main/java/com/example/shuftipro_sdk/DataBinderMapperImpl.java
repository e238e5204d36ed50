/*
 * Resolves data binding layout ids, tags and binding variable ids for the package, and hands other
 * work to the two mappers it returns as dependencies. Both lookup tables for layouts start empty,
 * so getLayoutId yields 0 and each getDataBinder overload returns null while they stay empty. A
 * binding is refused with an exception only when a layout id maps to a positive local id and the
 * root view carries no tag. convertBrIdToString reads the fixed table of binding variable names
 * filled once in InnerBrLookup.
 */
package com.example.shuftipro_sdk;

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
  /**
   * Maps layout ids to local ids. It starts empty, so get falls back to 0 and neither
   * getDataBinder overload passes its positive check while it stays that way.
   */
  public static final SparseIntArray LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  public DataBinderMapperImpl() {
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Sized for the two mappers added below, which the binding framework can consult for layouts
    // this mapper does not resolve itself.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.sp.shuftipro_sdk.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // SparseIntArray.get returns 0 for an absent key, so an unknown layoutId reads as 0 and skips
    // the tag check.
    int localizedLayoutId = LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // Thrown only for a registered layout whose root view has no tag; an untagged view with an
        // unregistered layout falls through to null.
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // An empty array has no root view to inspect, so null is returned before any lookup.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, matching the single-view overload.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    // A null tag gives 0, the same result as any tag missing from the empty map below.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    // SparseArray.get returns null for ids outside 0 to 77, so 78 gives null while 0 gives "_all".
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  public static class InnerBrLookup {
    /**
     * Capacity 78 matches keys 0 through 77 put in the static block, which runs once when the
     * class is first used.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(78);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "IsCompanyDocumentNo");
      sKeys.put(2, "IsCompanyDocumentNoError");
      sKeys.put(3, "SDK_CUSTOMISATION_53672");
      sKeys.put(4, "allowOffLine");
      sKeys.put(5, "allowOnLine");
      sKeys.put(6, "appColor");
      sKeys.put(7, "backGroundChecks");
      sKeys.put(8, "blurPreview");
      sKeys.put(9, "blurrPreview");
      sKeys.put(10, "captureButtonVisibity");
      sKeys.put(11, "continueLoading");
      sKeys.put(12, "custoMainAutoCaptureLayout");
      sKeys.put(13, "customBlackOverlay");
      sKeys.put(14, "dataClass");
      sKeys.put(15, "dataModel");
      sKeys.put(16, "isAddressInstruction");
      sKeys.put(17, "isAllowNA");
      sKeys.put(18, "isAny");
      sKeys.put(19, "isAutoCaptureDoc");
      sKeys.put(20, "isAutoCaptureFrame");
      sKeys.put(21, "isAutoCaptureSupportedType");
      sKeys.put(22, "isAutoCapturing");
      sKeys.put(23, "isBgCheck");
      sKeys.put(24, "isBusinessName");
      sKeys.put(25, "isCancel");
      sKeys.put(26, "isCaptureGuideLine");
      sKeys.put(27, "isCompanyName");
      sKeys.put(28, "isCompanyNameError");
      sKeys.put(29, "isConsentInstruction");
      sKeys.put(30, "isCountryScreen");
      sKeys.put(31, "isCreditorDebit");
      sKeys.put(32, "isCreditorDebitHeading");
      sKeys.put(33, "isDirectUploading");
      sKeys.put(34, "isDob");
      sKeys.put(35, "isDocInstruction");
      sKeys.put(36, "isDocNum");
      sKeys.put(37, "isEmail");
      sKeys.put(38, "isExpiryDate");
      sKeys.put(39, "isFace");
      sKeys.put(40, "isFaceInstruction");
      sKeys.put(41, "isFullAddress");
      sKeys.put(42, "isFullName");
      sKeys.put(43, "isGender");
      sKeys.put(44, "isImage");
      sKeys.put(45, "isIncorporationDate");
      sKeys.put(46, "isIssueDate");
      sKeys.put(47, "isLastName");
      sKeys.put(48, "isName");
      sKeys.put(49, "isNationality");
      sKeys.put(50, "isPhoneForm");
      sKeys.put(51, "isPreviewLayout");
      sKeys.put(52, "isRecordVideo");
      sKeys.put(53, "isRectangleShow");
      sKeys.put(54, "isTransparentBackground");
      sKeys.put(55, "isUSCountry");
      sKeys.put(56, "isUSCountryOTP");
      sKeys.put(57, "isUpload");
      sKeys.put(58, "isVideo");
      sKeys.put(59, "isWrongOtp");
      sKeys.put(60, "isZoom");
      sKeys.put(61, "isZoomAbleLayout");
      sKeys.put(62, "isZoomView");
      sKeys.put(63, "mainViewModel");
      sKeys.put(64, "mode");
      sKeys.put(65, "model");
      sKeys.put(66, "page");
      sKeys.put(67, "question");
      sKeys.put(68, "requestObject");
      sKeys.put(69, "scope");
      sKeys.put(70, "setImagePreview");
      sKeys.put(71, "setVideoPlayerReady");
      sKeys.put(72, "showCameraLayout");
      sKeys.put(73, "showFlagSupportedType");
      sKeys.put(74, "showUploadLayout");
      sKeys.put(75, "tryManualCapture");
      sKeys.put(76, "view");
      sKeys.put(77, "viewModel");
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * Tag-to-layout map, empty here, so getLayoutId returns 0 for every non-null tag while it
     * stays empty.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}
