/*
 * Maps this module's layout resources to their data-binding classes, and maps back from tags and
 * property ids to names and layout ids. getDataBinder first turns a framework layout id into a
 * small local number through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag against
 * the one tag string accepted for that layout and builds the matching binding; a layout it does
 * not know yields null. getLayoutId runs the other way, from a tag string to a layout id through
 * InnerLayoutIdLookup, and convertBrIdToString names a bindable-property id through InnerBrLookup.
 * The three tables are filled in static initializers and afterwards are only read, and
 * collectDependencies hands back one further mapper from the androidx base adapters.
 */
package com.sp.shuftipro_sdk;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sp.shuftipro_sdk.databinding.ActivityShuftiProMainBindingImpl;
import com.sp.shuftipro_sdk.databinding.AutoCaptureDocLayoutBindingImpl;
import com.sp.shuftipro_sdk.databinding.AutoCaptureFaceLayoutBindingImpl;
import com.sp.shuftipro_sdk.databinding.AutoCaptureLoadingLayoutBindingImpl;
import com.sp.shuftipro_sdk.databinding.CapturePreviewLayoutBindingImpl;
import com.sp.shuftipro_sdk.databinding.CountryItemsBindingImpl;
import com.sp.shuftipro_sdk.databinding.DeclineReasonCrossBindingImpl;
import com.sp.shuftipro_sdk.databinding.DeclineReasonsLayoutBindingImpl;
import com.sp.shuftipro_sdk.databinding.DialogboxSpCoreBindingImpl;
import com.sp.shuftipro_sdk.databinding.DropdownItemBindingImpl;
import com.sp.shuftipro_sdk.databinding.EddItemChecklistFieldBindingImpl;
import com.sp.shuftipro_sdk.databinding.EddItemDropdownFieldBindingImpl;
import com.sp.shuftipro_sdk.databinding.EddItemImageBindingImpl;
import com.sp.shuftipro_sdk.databinding.EddItemRadioButtonFieldBindingImpl;
import com.sp.shuftipro_sdk.databinding.EddItemRangeBindingImpl;
import com.sp.shuftipro_sdk.databinding.EddItemTextFieldBindingImpl;
import com.sp.shuftipro_sdk.databinding.EddItemUploadFileBindingImpl;
import com.sp.shuftipro_sdk.databinding.FragmentAutoCaptureBindingImpl;
import com.sp.shuftipro_sdk.databinding.FragmentBottomSheetDialogCountryBindingImpl;
import com.sp.shuftipro_sdk.databinding.FragmentConsentBindingImpl;
import com.sp.shuftipro_sdk.databinding.FragmentCountryBindingImpl;
import com.sp.shuftipro_sdk.databinding.FragmentEidvBindingImpl;
import com.sp.shuftipro_sdk.databinding.FragmentKybCountryBindingImpl;
import com.sp.shuftipro_sdk.databinding.FragmentLoaderBindingImpl;
import com.sp.shuftipro_sdk.databinding.FragmentOcrFormBindingImpl;
import com.sp.shuftipro_sdk.databinding.FragmentPersistentIDsBindingImpl;
import com.sp.shuftipro_sdk.databinding.FragmentPhoneBindingImpl;
import com.sp.shuftipro_sdk.databinding.FragmentProofSelectionBindingImpl;
import com.sp.shuftipro_sdk.databinding.FragmentProofUploadBindingImpl;
import com.sp.shuftipro_sdk.databinding.FragmentRequirementBindingImpl;
import com.sp.shuftipro_sdk.databinding.FragmentResultBindingImpl;
import com.sp.shuftipro_sdk.databinding.FragmentRiskAssessmentBindingImpl;
import com.sp.shuftipro_sdk.databinding.FragmentSupportedtypesBindingImpl;
import com.sp.shuftipro_sdk.databinding.FragmentTestIdsBindingImpl;
import com.sp.shuftipro_sdk.databinding.FragmentVideoRecordBindingImpl;
import com.sp.shuftipro_sdk.databinding.FramentEddBindingImpl;
import com.sp.shuftipro_sdk.databinding.ImageViewContainerBindingImpl;
import com.sp.shuftipro_sdk.databinding.InstructionBottomSheetBindingImpl;
import com.sp.shuftipro_sdk.databinding.InstructionContentLayoutBindingImpl;
import com.sp.shuftipro_sdk.databinding.ItemCameraModeBindingImpl;
import com.sp.shuftipro_sdk.databinding.ItemChipBindingImpl;
import com.sp.shuftipro_sdk.databinding.ItemOtpBindingImpl;
import com.sp.shuftipro_sdk.databinding.LanguageItemsBindingImpl;
import com.sp.shuftipro_sdk.databinding.PersistentIdItemBindingImpl;
import com.sp.shuftipro_sdk.databinding.PhoneCountryItemsBindingImpl;
import com.sp.shuftipro_sdk.databinding.RadioButtonItemBindingImpl;
import com.sp.shuftipro_sdk.databinding.RecordPreviewLayoutBindingImpl;
import com.sp.shuftipro_sdk.databinding.ResultReasonItemsBindingImpl;
import com.sp.shuftipro_sdk.databinding.SliderItemBindingImpl;
import com.sp.shuftipro_sdk.databinding.SliderItemFullWidthBindingImpl;
import com.sp.shuftipro_sdk.databinding.SpDialogHelpBindingImpl;
import com.sp.shuftipro_sdk.databinding.SpDialogOtpInstructionBindingImpl;
import com.sp.shuftipro_sdk.databinding.SpDialogPhoneEmailInstructionBindingImpl;
import com.sp.shuftipro_sdk.databinding.SpFooterBindingImpl;
import com.sp.shuftipro_sdk.databinding.SpHeaderBindingImpl;
import com.sp.shuftipro_sdk.databinding.SpItemSupportedTypesBindingImpl;
import com.sp.shuftipro_sdk.databinding.SpLanguageBottomSheetBindingImpl;
import com.sp.shuftipro_sdk.databinding.SpOrientationDialogBindingImpl;
import com.sp.shuftipro_sdk.databinding.SupportedTypesEmptyItemsBindingImpl;
import com.sp.shuftipro_sdk.databinding.SupportedTypesItemsBindingImpl;
import com.sp.shuftipro_sdk.databinding.SupportedTypesItemsWhatsappBindingImpl;
import com.sp.shuftipro_sdk.databinding.TestIdsItemBindingImpl;
import com.sp.shuftipro_sdk.databinding.TestIdsItemSeeDocumentationBindingImpl;
import com.sp.shuftipro_sdk.databinding.UploadDottedContainerBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every override here reads only static tables, so an instance holds no state of its own and
 * separate instances behave alike. The final modifiers on the overrides keep a subclass from
 * changing how layouts, tags or property ids are resolved.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers start at 1 so that 0 stays free. SparseIntArray.get returns 0 for a key
   * it lacks, and getDataBinder reads any result of 0 or less as an unknown layout. Each number
   * must be distinct, because each one is a case label in the switch of getDataBinder; the order
   * in which numbers are handed out carries no meaning.
   */
  private static final int LAYOUT_ACTIVITYSHUFTIPROMAIN = 1;

  private static final int LAYOUT_AUTOCAPTUREDOCLAYOUT = 2;

  private static final int LAYOUT_AUTOCAPTUREFACELAYOUT = 3;

  private static final int LAYOUT_CAPTUREPREVIEWLAYOUT = 4;

  private static final int LAYOUT_COUNTRYITEMS = 5;

  private static final int LAYOUT_DECLINEREASONCROSS = 6;

  private static final int LAYOUT_DECLINEREASONSLAYOUT = 7;

  private static final int LAYOUT_DIALOGBOXSPCORE = 8;

  private static final int LAYOUT_DROPDOWNITEM = 9;

  private static final int LAYOUT_EDDITEMCHECKLISTFIELD = 10;

  private static final int LAYOUT_EDDITEMDROPDOWNFIELD = 11;

  private static final int LAYOUT_EDDITEMIMAGE = 12;

  private static final int LAYOUT_EDDITEMRADIOBUTTONFIELD = 13;

  private static final int LAYOUT_EDDITEMRANGE = 14;

  private static final int LAYOUT_EDDITEMTEXTFIELD = 15;

  private static final int LAYOUT_EDDITEMUPLOADFILE = 16;

  private static final int LAYOUT_FRAGMENTAUTOCAPTURE = 17;

  private static final int LAYOUT_FRAGMENTBOTTOMSHEETDIALOGCOUNTRY = 18;

  private static final int LAYOUT_FRAGMENTCONSENT = 19;

  private static final int LAYOUT_FRAGMENTCOUNTRY = 20;

  private static final int LAYOUT_FRAGMENTEIDV = 21;

  private static final int LAYOUT_FRAGMENTKYBCOUNTRY = 22;

  private static final int LAYOUT_FRAGMENTLOADER = 23;

  private static final int LAYOUT_FRAGMENTOCRFORM = 24;

  private static final int LAYOUT_FRAGMENTPERSISTENTIDS = 25;

  private static final int LAYOUT_FRAGMENTPHONE = 26;

  private static final int LAYOUT_FRAGMENTPROOFSELECTION = 27;

  private static final int LAYOUT_FRAGMENTPROOFUPLOAD = 28;

  private static final int LAYOUT_FRAGMENTREQUIREMENT = 29;

  private static final int LAYOUT_FRAGMENTRESULT = 30;

  private static final int LAYOUT_FRAGMENTRISKASSESSMENT = 31;

  private static final int LAYOUT_FRAGMENTSUPPORTEDTYPES = 32;

  private static final int LAYOUT_FRAGMENTTESTIDS = 33;

  private static final int LAYOUT_FRAGMENTVIDEORECORD = 34;

  /**
   * The name keeps the spelling of the layout frament_edd. The constant, the switch case, the tag
   * string layout/frament_edd_0 and the InnerLayoutIdLookup key all use that same spelling, so
   * renaming the layout means changing all four together.
   */
  private static final int LAYOUT_FRAMENTEDD = 35;

  private static final int LAYOUT_IMAGEVIEWCONTAINER = 36;

  private static final int LAYOUT_INSTRUCTIONBOTTOMSHEET = 37;

  private static final int LAYOUT_INSTRUCTIONCONTENTLAYOUT = 38;

  private static final int LAYOUT_ITEMCAMERAMODE = 39;

  private static final int LAYOUT_ITEMCHIP = 40;

  private static final int LAYOUT_ITEMOTP = 41;

  private static final int LAYOUT_LANGUAGEITEMS = 42;

  private static final int LAYOUT_PERSISTENTIDITEM = 43;

  private static final int LAYOUT_PHONECOUNTRYITEMS = 44;

  private static final int LAYOUT_RADIOBUTTONITEM = 45;

  private static final int LAYOUT_RECORDPREVIEWLAYOUT = 46;

  private static final int LAYOUT_RESULTREASONITEMS = 47;

  private static final int LAYOUT_SLIDERITEM = 48;

  private static final int LAYOUT_SLIDERITEMFULLWIDTH = 49;

  private static final int LAYOUT_SPDIALOGHELP = 50;

  private static final int LAYOUT_SPDIALOGOTPINSTRUCTION = 51;

  private static final int LAYOUT_SPDIALOGPHONEEMAILINSTRUCTION = 52;

  private static final int LAYOUT_SPFOOTER = 53;

  private static final int LAYOUT_SPHEADER = 54;

  private static final int LAYOUT_SPITEMSUPPORTEDTYPES = 55;

  private static final int LAYOUT_SPLANGUAGEBOTTOMSHEET = 56;

  private static final int LAYOUT_SPORIENTATIONDIALOG = 57;

  private static final int LAYOUT_SUPPORTEDTYPESEMPTYITEMS = 58;

  private static final int LAYOUT_SUPPORTEDTYPESITEMS = 59;

  private static final int LAYOUT_SUPPORTEDTYPESITEMSWHATSAPP = 60;

  private static final int LAYOUT_TESTIDSITEM = 61;

  private static final int LAYOUT_TESTIDSITEMSEEDOCUMENTATION = 62;

  private static final int LAYOUT_UPLOADDOTTEDCONTAINER = 63;

  /**
   * The auto_capture_loading_layout entry takes the next free number, 64, after the alphabetical
   * run. A layout added later likewise needs an unused number, a put in the static block below, a
   * case in getDataBinder and a key in InnerLayoutIdLookup; leaving out any one of these breaks
   * its lookup.
   */
  private static final int LAYOUT_AUTOCAPTURELOADINGLAYOUT = 64;

  /**
   * Turns a resource id from R.layout into one of the local numbers above. Mapping to these fixed
   * numbers lets getDataBinder switch on compile-time constants, whatever values the resource ids
   * themselves take.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(63);

  static {
    // Each put pairs one layout with its local number. For example, R.layout.fragment_phone is
    // stored against 26, so a later get for that resource id returns 26 and selects the
    // LAYOUT_FRAGMENTPHONE case. A layout left out of this block is never recognised, even if a
    // case for it exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sp.shuftipro_sdk.R.layout.activity_shufti_pro_main, LAYOUT_ACTIVITYSHUFTIPROMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sp.shuftipro_sdk.R.layout.auto_capture_doc_layout, LAYOUT_AUTOCAPTUREDOCLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sp.shuftipro_sdk.R.layout.auto_capture_face_layout, LAYOUT_AUTOCAPTUREFACELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sp.shuftipro_sdk.R.layout.capture_preview_layout, LAYOUT_CAPTUREPREVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sp.shuftipro_sdk.R.layout.country_items, LAYOUT_COUNTRYITEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sp.shuftipro_sdk.R.layout.decline_reason_cross, LAYOUT_DECLINEREASONCROSS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sp.shuftipro_sdk.R.layout.decline_reasons_layout, LAYOUT_DECLINEREASONSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sp.shuftipro_sdk.R.layout.dialogbox_sp_core, LAYOUT_DIALOGBOXSPCORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sp.shuftipro_sdk.R.layout.dropdown_item, LAYOUT_DROPDOWNITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sp.shuftipro_sdk.R.layout.edd_item_checklist_field, LAYOUT_EDDITEMCHECKLISTFIELD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sp.shuftipro_sdk.R.layout.edd_item_dropdown_field, LAYOUT_EDDITEMDROPDOWNFIELD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sp.shuftipro_sdk.R.layout.edd_item_image, LAYOUT_EDDITEMIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sp.shuftipro_sdk.R.layout.edd_item_radio_button_field, LAYOUT_EDDITEMRADIOBUTTONFIELD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sp.shuftipro_sdk.R.layout.edd_item_range, LAYOUT_EDDITEMRANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sp.shuftipro_sdk.R.layout.edd_item_text_field, LAYOUT_EDDITEMTEXTFIELD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sp.shuftipro_sdk.R.layout.edd_item_upload_file, LAYOUT_EDDITEMUPLOADFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sp.shuftipro_sdk.R.layout.fragment_auto_capture, LAYOUT_FRAGMENTAUTOCAPTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sp.shuftipro_sdk.R.layout.fragment_bottom_sheet_dialog_country, LAYOUT_FRAGMENTBOTTOMSHEETDIALOGCOUNTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sp.shuftipro_sdk.R.layout.fragment_consent, LAYOUT_FRAGMENTCONSENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sp.shuftipro_sdk.R.layout.fragment_country, LAYOUT_FRAGMENTCOUNTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sp.shuftipro_sdk.R.layout.fragment_eidv, LAYOUT_FRAGMENTEIDV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sp.shuftipro_sdk.R.layout.fragment_kyb_country, LAYOUT_FRAGMENTKYBCOUNTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sp.shuftipro_sdk.R.layout.fragment_loader, LAYOUT_FRAGMENTLOADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sp.shuftipro_sdk.R.layout.fragment_ocr_form, LAYOUT_FRAGMENTOCRFORM);
    // The resource name fragment_persistent_i_ds is used as it stands here, in the tag string and
    // in the InnerLayoutIdLookup key. Its binding class, FragmentPersistentIDsBindingImpl, is
    // spelled differently, so a search by one spelling will not find the other.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sp.shuftipro_sdk.R.layout.fragment_persistent_i_ds, LAYOUT_FRAGMENTPERSISTENTIDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sp.shuftipro_sdk.R.layout.fragment_phone, LAYOUT_FRAGMENTPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sp.shuftipro_sdk.R.layout.fragment_proof_selection, LAYOUT_FRAGMENTPROOFSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sp.shuftipro_sdk.R.layout.fragment_proof_upload, LAYOUT_FRAGMENTPROOFUPLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sp.shuftipro_sdk.R.layout.fragment_requirement, LAYOUT_FRAGMENTREQUIREMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sp.shuftipro_sdk.R.layout.fragment_result, LAYOUT_FRAGMENTRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sp.shuftipro_sdk.R.layout.fragment_risk_assessment, LAYOUT_FRAGMENTRISKASSESSMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sp.shuftipro_sdk.R.layout.fragment_supportedtypes, LAYOUT_FRAGMENTSUPPORTEDTYPES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sp.shuftipro_sdk.R.layout.fragment_test_ids, LAYOUT_FRAGMENTTESTIDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sp.shuftipro_sdk.R.layout.fragment_video_record, LAYOUT_FRAGMENTVIDEORECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sp.shuftipro_sdk.R.layout.frament_edd, LAYOUT_FRAMENTEDD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sp.shuftipro_sdk.R.layout.image_view_container, LAYOUT_IMAGEVIEWCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sp.shuftipro_sdk.R.layout.instruction_bottom_sheet, LAYOUT_INSTRUCTIONBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sp.shuftipro_sdk.R.layout.instruction_content_layout, LAYOUT_INSTRUCTIONCONTENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sp.shuftipro_sdk.R.layout.item_camera_mode, LAYOUT_ITEMCAMERAMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sp.shuftipro_sdk.R.layout.item_chip, LAYOUT_ITEMCHIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sp.shuftipro_sdk.R.layout.item_otp, LAYOUT_ITEMOTP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sp.shuftipro_sdk.R.layout.language_items, LAYOUT_LANGUAGEITEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sp.shuftipro_sdk.R.layout.persistent_id_item, LAYOUT_PERSISTENTIDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sp.shuftipro_sdk.R.layout.phone_country_items, LAYOUT_PHONECOUNTRYITEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sp.shuftipro_sdk.R.layout.radio_button_item, LAYOUT_RADIOBUTTONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sp.shuftipro_sdk.R.layout.record_preview_layout, LAYOUT_RECORDPREVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sp.shuftipro_sdk.R.layout.result_reason_items, LAYOUT_RESULTREASONITEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sp.shuftipro_sdk.R.layout.slider_item, LAYOUT_SLIDERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sp.shuftipro_sdk.R.layout.slider_item_full_width, LAYOUT_SLIDERITEMFULLWIDTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sp.shuftipro_sdk.R.layout.sp_dialog_help, LAYOUT_SPDIALOGHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sp.shuftipro_sdk.R.layout.sp_dialog_otp_instruction, LAYOUT_SPDIALOGOTPINSTRUCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sp.shuftipro_sdk.R.layout.sp_dialog_phone_email_instruction, LAYOUT_SPDIALOGPHONEEMAILINSTRUCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sp.shuftipro_sdk.R.layout.sp_footer, LAYOUT_SPFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sp.shuftipro_sdk.R.layout.sp_header, LAYOUT_SPHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sp.shuftipro_sdk.R.layout.sp_item_supported_types, LAYOUT_SPITEMSUPPORTEDTYPES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sp.shuftipro_sdk.R.layout.sp_language_bottom_sheet, LAYOUT_SPLANGUAGEBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sp.shuftipro_sdk.R.layout.sp_orientation_dialog, LAYOUT_SPORIENTATIONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sp.shuftipro_sdk.R.layout.supported_types_empty_items, LAYOUT_SUPPORTEDTYPESEMPTYITEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sp.shuftipro_sdk.R.layout.supported_types_items, LAYOUT_SUPPORTEDTYPESITEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sp.shuftipro_sdk.R.layout.supported_types_items_whatsapp, LAYOUT_SUPPORTEDTYPESITEMSWHATSAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sp.shuftipro_sdk.R.layout.test_ids_item, LAYOUT_TESTIDSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sp.shuftipro_sdk.R.layout.test_ids_item_see_documentation, LAYOUT_TESTIDSITEMSEEDOCUMENTATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sp.shuftipro_sdk.R.layout.upload_dotted_container, LAYOUT_UPLOADDOTTEDCONTAINER);
    // This entry comes last to match the constant 64. Its place in the block has no effect,
    // because SparseIntArray keeps its keys sorted by itself.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sp.shuftipro_sdk.R.layout.auto_capture_loading_layout, LAYOUT_AUTOCAPTURELOADINGLAYOUT);
  }

  /**
   * Builds the binding for a single inflated root view. The layout id is translated first. An id
   * missing from INTERNAL_LAYOUT_ID_LOOKUP gives 0, and the method then returns null without
   * reading the view at all, telling the caller this mapper does not handle the layout. For a
   * known layout the root view must carry a tag, and that tag must equal the one string accepted
   * for the layout. The first failure raises RuntimeException and the second
   * IllegalArgumentException. Only a full match creates a binding, and the component is passed
   * along unchanged.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: for R.layout.sp_header the lookup yields 54. For an id from another module the
    // lookup yields 0, and control drops straight to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a recognised layout, view must be non-null, since getTag is called on it directly. The
      // tag is read once and is then shared by the null check and by the string comparison in
      // whichever case runs.
      final Object tag = view.getTag();
      // A missing tag is reported before the switch with one generic message, so it fails the same
      // way for every recognised layout. An unrecognised layout whose view has no tag still just
      // returns null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows one pattern: compare the tag with the expected string, build the
      // binding on a match, otherwise throw. No case falls through, because each block ends in a
      // return or a throw. A localizedLayoutId with no case would leave the switch and reach
      // return null.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYSHUFTIPROMAIN: {
          // Calling equals on the literal means a tag of another type, such as an Integer, simply
          // fails to match instead of being cast. A String that differs in any character,
          // including the _0 suffix, fails as well.
          if ("layout/activity_shufti_pro_main_0".equals(tag)) {
            // Every layout leaves view lookup, tag clearing and root registration to the binding's
            // own (view, component) constructor.
            return new ActivityShuftiProMainBindingImpl(view, component);
          }
          // The message quotes the received tag. A view tagged layout/fragment_result_0 but passed
          // with the id of activity_shufti_pro_main therefore shows the mismatched tag directly in
          // the exception text.
          throw new IllegalArgumentException("The tag for activity_shufti_pro_main is invalid. Received: " + tag);
        }
        case  LAYOUT_AUTOCAPTUREDOCLAYOUT: {
          if ("layout/auto_capture_doc_layout_0".equals(tag)) {
            // Trace: a root view from auto_capture_doc_layout maps to 2, its tag
            // layout/auto_capture_doc_layout_0 matches, and an AutoCaptureDocLayoutBindingImpl
            // wrapping that view is returned to the caller.
            return new AutoCaptureDocLayoutBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for auto_capture_doc_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_AUTOCAPTUREFACELAYOUT: {
          if ("layout/auto_capture_face_layout_0".equals(tag)) {
            return new AutoCaptureFaceLayoutBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for auto_capture_face_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CAPTUREPREVIEWLAYOUT: {
          if ("layout/capture_preview_layout_0".equals(tag)) {
            return new CapturePreviewLayoutBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for capture_preview_layout is invalid. Received: " + tag);
        }
        // country_items and phone_country_items are separate layouts with separate tags. A view
        // inflated from one but passed with the other's layout id throws, because the tag check
        // compares whole strings.
        case  LAYOUT_COUNTRYITEMS: {
          if ("layout/country_items_0".equals(tag)) {
            return new CountryItemsBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for country_items is invalid. Received: " + tag);
        }
        case  LAYOUT_DECLINEREASONCROSS: {
          if ("layout/decline_reason_cross_0".equals(tag)) {
            return new DeclineReasonCrossBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for decline_reason_cross is invalid. Received: " + tag);
        }
        case  LAYOUT_DECLINEREASONSLAYOUT: {
          if ("layout/decline_reasons_layout_0".equals(tag)) {
            return new DeclineReasonsLayoutBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for decline_reasons_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBOXSPCORE: {
          if ("layout/dialogbox_sp_core_0".equals(tag)) {
            return new DialogboxSpCoreBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for dialogbox_sp_core is invalid. Received: " + tag);
        }
        case  LAYOUT_DROPDOWNITEM: {
          if ("layout/dropdown_item_0".equals(tag)) {
            return new DropdownItemBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for dropdown_item is invalid. Received: " + tag);
        }
        // The edd_item cases, local numbers 10 to 16, each accept only their own tag. An item view
        // handed over with another edd item's layout id is rejected with IllegalArgumentException
        // instead of being bound to the wrong class.
        case  LAYOUT_EDDITEMCHECKLISTFIELD: {
          if ("layout/edd_item_checklist_field_0".equals(tag)) {
            return new EddItemChecklistFieldBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for edd_item_checklist_field is invalid. Received: " + tag);
        }
        case  LAYOUT_EDDITEMDROPDOWNFIELD: {
          if ("layout/edd_item_dropdown_field_0".equals(tag)) {
            return new EddItemDropdownFieldBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for edd_item_dropdown_field is invalid. Received: " + tag);
        }
        case  LAYOUT_EDDITEMIMAGE: {
          if ("layout/edd_item_image_0".equals(tag)) {
            return new EddItemImageBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for edd_item_image is invalid. Received: " + tag);
        }
        case  LAYOUT_EDDITEMRADIOBUTTONFIELD: {
          if ("layout/edd_item_radio_button_field_0".equals(tag)) {
            return new EddItemRadioButtonFieldBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for edd_item_radio_button_field is invalid. Received: " + tag);
        }
        case  LAYOUT_EDDITEMRANGE: {
          if ("layout/edd_item_range_0".equals(tag)) {
            return new EddItemRangeBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for edd_item_range is invalid. Received: " + tag);
        }
        case  LAYOUT_EDDITEMTEXTFIELD: {
          if ("layout/edd_item_text_field_0".equals(tag)) {
            return new EddItemTextFieldBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for edd_item_text_field is invalid. Received: " + tag);
        }
        case  LAYOUT_EDDITEMUPLOADFILE: {
          if ("layout/edd_item_upload_file_0".equals(tag)) {
            return new EddItemUploadFileBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for edd_item_upload_file is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUTOCAPTURE: {
          if ("layout/fragment_auto_capture_0".equals(tag)) {
            return new FragmentAutoCaptureBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_auto_capture is invalid. Received: " + tag);
        }
        // fragment_bottom_sheet_dialog_country, fragment_country and fragment_kyb_country each
        // have their own number (18, 20 and 22) and their own tag. The shared word country in
        // their names plays no part in the matching.
        case  LAYOUT_FRAGMENTBOTTOMSHEETDIALOGCOUNTRY: {
          if ("layout/fragment_bottom_sheet_dialog_country_0".equals(tag)) {
            return new FragmentBottomSheetDialogCountryBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_bottom_sheet_dialog_country is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONSENT: {
          if ("layout/fragment_consent_0".equals(tag)) {
            return new FragmentConsentBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_consent is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOUNTRY: {
          if ("layout/fragment_country_0".equals(tag)) {
            return new FragmentCountryBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_country is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEIDV: {
          if ("layout/fragment_eidv_0".equals(tag)) {
            return new FragmentEidvBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_eidv is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTKYBCOUNTRY: {
          if ("layout/fragment_kyb_country_0".equals(tag)) {
            return new FragmentKybCountryBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_kyb_country is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOADER: {
          if ("layout/fragment_loader_0".equals(tag)) {
            return new FragmentLoaderBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_loader is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOCRFORM: {
          if ("layout/fragment_ocr_form_0".equals(tag)) {
            return new FragmentOcrFormBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_ocr_form is invalid. Received: " + tag);
        }
        // Case 25 matches only the tag spelled with i_ds. A tag written as
        // layout/fragment_persistent_ids_0 would fail here even though the binding class name
        // suggests that spelling.
        case  LAYOUT_FRAGMENTPERSISTENTIDS: {
          if ("layout/fragment_persistent_i_ds_0".equals(tag)) {
            return new FragmentPersistentIDsBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_persistent_i_ds is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPHONE: {
          if ("layout/fragment_phone_0".equals(tag)) {
            return new FragmentPhoneBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROOFSELECTION: {
          if ("layout/fragment_proof_selection_0".equals(tag)) {
            return new FragmentProofSelectionBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_proof_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROOFUPLOAD: {
          if ("layout/fragment_proof_upload_0".equals(tag)) {
            return new FragmentProofUploadBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_proof_upload is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREQUIREMENT: {
          if ("layout/fragment_requirement_0".equals(tag)) {
            return new FragmentRequirementBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_requirement is invalid. Received: " + tag);
        }
        // Case 30 is the one a correctly tagged fragment_result root reaches. The same tag string
        // also serves as the InnerLayoutIdLookup key that getLayoutId maps back to
        // R.layout.fragment_result.
        case  LAYOUT_FRAGMENTRESULT: {
          if ("layout/fragment_result_0".equals(tag)) {
            return new FragmentResultBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_result is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRISKASSESSMENT: {
          if ("layout/fragment_risk_assessment_0".equals(tag)) {
            return new FragmentRiskAssessmentBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_risk_assessment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSUPPORTEDTYPES: {
          if ("layout/fragment_supportedtypes_0".equals(tag)) {
            return new FragmentSupportedtypesBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_supportedtypes is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTESTIDS: {
          if ("layout/fragment_test_ids_0".equals(tag)) {
            return new FragmentTestIdsBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_test_ids is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEORECORD: {
          if ("layout/fragment_video_record_0".equals(tag)) {
            return new FragmentVideoRecordBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_video_record is invalid. Received: " + tag);
        }
        // Case 35 is reached for R.layout.frament_edd. The spelling in the literal must agree with
        // the tag on that layout's root view, or every inflation of it throws here.
        case  LAYOUT_FRAMENTEDD: {
          if ("layout/frament_edd_0".equals(tag)) {
            return new FramentEddBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for frament_edd is invalid. Received: " + tag);
        }
        case  LAYOUT_IMAGEVIEWCONTAINER: {
          if ("layout/image_view_container_0".equals(tag)) {
            return new ImageViewContainerBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for image_view_container is invalid. Received: " + tag);
        }
        case  LAYOUT_INSTRUCTIONBOTTOMSHEET: {
          if ("layout/instruction_bottom_sheet_0".equals(tag)) {
            return new InstructionBottomSheetBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for instruction_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_INSTRUCTIONCONTENTLAYOUT: {
          if ("layout/instruction_content_layout_0".equals(tag)) {
            return new InstructionContentLayoutBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for instruction_content_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCAMERAMODE: {
          if ("layout/item_camera_mode_0".equals(tag)) {
            return new ItemCameraModeBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_camera_mode is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHIP: {
          if ("layout/item_chip_0".equals(tag)) {
            return new ItemChipBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_chip is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOTP: {
          if ("layout/item_otp_0".equals(tag)) {
            return new ItemOtpBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_otp is invalid. Received: " + tag);
        }
        case  LAYOUT_LANGUAGEITEMS: {
          if ("layout/language_items_0".equals(tag)) {
            return new LanguageItemsBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for language_items is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSISTENTIDITEM: {
          if ("layout/persistent_id_item_0".equals(tag)) {
            return new PersistentIdItemBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for persistent_id_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PHONECOUNTRYITEMS: {
          if ("layout/phone_country_items_0".equals(tag)) {
            return new PhoneCountryItemsBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for phone_country_items is invalid. Received: " + tag);
        }
        case  LAYOUT_RADIOBUTTONITEM: {
          if ("layout/radio_button_item_0".equals(tag)) {
            return new RadioButtonItemBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for radio_button_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RECORDPREVIEWLAYOUT: {
          if ("layout/record_preview_layout_0".equals(tag)) {
            return new RecordPreviewLayoutBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for record_preview_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_RESULTREASONITEMS: {
          if ("layout/result_reason_items_0".equals(tag)) {
            return new ResultReasonItemsBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for result_reason_items is invalid. Received: " + tag);
        }
        // slider_item and slider_item_full_width share a prefix, but equals compares entire
        // strings. layout/slider_item_0 therefore never matches the full-width case below, and the
        // full-width tag never matches this one.
        case  LAYOUT_SLIDERITEM: {
          if ("layout/slider_item_0".equals(tag)) {
            return new SliderItemBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for slider_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SLIDERITEMFULLWIDTH: {
          if ("layout/slider_item_full_width_0".equals(tag)) {
            return new SliderItemFullWidthBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for slider_item_full_width is invalid. Received: " + tag);
        }
        case  LAYOUT_SPDIALOGHELP: {
          if ("layout/sp_dialog_help_0".equals(tag)) {
            return new SpDialogHelpBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for sp_dialog_help is invalid. Received: " + tag);
        }
        case  LAYOUT_SPDIALOGOTPINSTRUCTION: {
          if ("layout/sp_dialog_otp_instruction_0".equals(tag)) {
            return new SpDialogOtpInstructionBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for sp_dialog_otp_instruction is invalid. Received: " + tag);
        }
        case  LAYOUT_SPDIALOGPHONEEMAILINSTRUCTION: {
          if ("layout/sp_dialog_phone_email_instruction_0".equals(tag)) {
            return new SpDialogPhoneEmailInstructionBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for sp_dialog_phone_email_instruction is invalid. Received: " + tag);
        }
        case  LAYOUT_SPFOOTER: {
          if ("layout/sp_footer_0".equals(tag)) {
            return new SpFooterBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for sp_footer is invalid. Received: " + tag);
        }
        case  LAYOUT_SPHEADER: {
          if ("layout/sp_header_0".equals(tag)) {
            return new SpHeaderBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for sp_header is invalid. Received: " + tag);
        }
        case  LAYOUT_SPITEMSUPPORTEDTYPES: {
          if ("layout/sp_item_supported_types_0".equals(tag)) {
            return new SpItemSupportedTypesBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for sp_item_supported_types is invalid. Received: " + tag);
        }
        case  LAYOUT_SPLANGUAGEBOTTOMSHEET: {
          if ("layout/sp_language_bottom_sheet_0".equals(tag)) {
            return new SpLanguageBottomSheetBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for sp_language_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_SPORIENTATIONDIALOG: {
          if ("layout/sp_orientation_dialog_0".equals(tag)) {
            return new SpOrientationDialogBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for sp_orientation_dialog is invalid. Received: " + tag);
        }
        // The three supported_types_items layouts and sp_item_supported_types are four distinct
        // cases, 55 and 58 to 60. Each accepts just its own tag, so a view from one cannot be
        // bound through another's id.
        case  LAYOUT_SUPPORTEDTYPESEMPTYITEMS: {
          if ("layout/supported_types_empty_items_0".equals(tag)) {
            return new SupportedTypesEmptyItemsBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for supported_types_empty_items is invalid. Received: " + tag);
        }
        case  LAYOUT_SUPPORTEDTYPESITEMS: {
          if ("layout/supported_types_items_0".equals(tag)) {
            return new SupportedTypesItemsBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for supported_types_items is invalid. Received: " + tag);
        }
        case  LAYOUT_SUPPORTEDTYPESITEMSWHATSAPP: {
          if ("layout/supported_types_items_whatsapp_0".equals(tag)) {
            return new SupportedTypesItemsWhatsappBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for supported_types_items_whatsapp is invalid. Received: " + tag);
        }
        // test_ids_item and test_ids_item_see_documentation, numbers 61 and 62, are matched
        // independently. The longer tag does not satisfy this shorter one, nor the reverse.
        case  LAYOUT_TESTIDSITEM: {
          if ("layout/test_ids_item_0".equals(tag)) {
            return new TestIdsItemBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for test_ids_item is invalid. Received: " + tag);
        }
        case  LAYOUT_TESTIDSITEMSEEDOCUMENTATION: {
          if ("layout/test_ids_item_see_documentation_0".equals(tag)) {
            return new TestIdsItemSeeDocumentationBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for test_ids_item_see_documentation is invalid. Received: " + tag);
        }
        case  LAYOUT_UPLOADDOTTEDCONTAINER: {
          if ("layout/upload_dotted_container_0".equals(tag)) {
            return new UploadDottedContainerBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for upload_dotted_container is invalid. Received: " + tag);
        }
        // Although listed last, this case is found by its value 64 like any other. Its position in
        // the switch has no effect on which binding is built.
        case  LAYOUT_AUTOCAPTURELOADINGLAYOUT: {
          if ("layout/auto_capture_loading_layout_0".equals(tag)) {
            return new AutoCaptureLoadingLayoutBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for auto_capture_loading_layout is invalid. Received: " + tag);
        }
      }
    }
    // This is reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP. Each of the 64
    // recognised numbers has a case above that either returns a binding or throws.
    return null;
  }

  /**
   * Handles a layout inflated into several root views. An empty array yields null at once. For a
   * known layout it requires the first view to carry a tag, throwing RuntimeException when it does
   * not. No layout of this module has a multi-root case here, so every path past the tag check
   * ends in null.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checking the length first keeps views[0] from being read on an empty array. A null array
    // would fail on this line, at the read of length.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected; the remaining views in the array are never looked
      // at.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Both an unknown layout id and a tagged known one arrive here, so callers receive null in
    // either case and must be ready for it.
    return null;
  }

  /**
   * Reverse lookup from a root-view tag to its R.layout id. A null tag returns 0 without touching
   * the map, and a tag absent from InnerLayoutIdLookup also returns 0, so 0 is the single
   * not-found answer. Example: layout/item_otp_0 returns R.layout.item_otp, while
   * layout/item_otp_1 returns 0 because only the _0 form is stored.
   */
  @Override
  public final int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first use of InnerLayoutIdLookup.sKeys triggers that nested class's static initializer.
    // The map is therefore filled on the first call here, not when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test keeps the unboxing of tmpVal from throwing NullPointerException when the tag
    // is not found.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Names a bindable-property id. The ids are the consecutive keys 0 to 77 of InnerBrLookup. Any
   * other id, negative or above 77, gets null from SparseArray.get, and that null is returned as
   * is. Example: 63 gives mainViewModel and 0 gives _all.
   */
  @Override
  public final String convertBrIdToString(int localId) {
    // As with getLayoutId, the first read of InnerBrLookup.sKeys runs its static block, so the
    // name table is built on the first call.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the further mappers to be consulted alongside this one. Exactly one is returned, the
   * base-adapters mapper from the androidx data-binding library. A fresh list and a fresh mapper
   * instance are created on every call, so a caller may keep or change the list without affecting
   * later calls.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // A capacity of 1 matches the single add below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Table of bindable-property names indexed by numeric id, read here only through
   * convertBrIdToString. The keys run without gaps from 0 to 77, so the initial capacity of 78
   * holds every entry without the array having to grow.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(78);

    static {
      // Id 0 is kept for _all, which stands for all properties together; the named properties
      // start at 1.
      sKeys.put(0, "_all");
      // After _all, ids follow the character-code order of the names, with uppercase letters
      // sorting ahead of lowercase. That is why IsCompanyDocumentNo and SDK_CUSTOMISATION_53672
      // come before allowOffLine, and custoMainAutoCaptureLayout comes before customBlackOverlay.
      // Names are returned exactly as stored, including their capitals.
      sKeys.put(1, "IsCompanyDocumentNo");
      sKeys.put(2, "IsCompanyDocumentNoError");
      sKeys.put(3, "SDK_CUSTOMISATION_53672");
      sKeys.put(4, "allowOffLine");
      sKeys.put(5, "allowOnLine");
      sKeys.put(6, "appColor");
      sKeys.put(7, "backGroundChecks");
      sKeys.put(8, "blurPreview");
      // blurPreview and blurrPreview are two distinct names with ids 8 and 9. Each id returns its
      // own spelling, and the single-r form sorts first because P precedes r.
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
      // Example lookups: 65 returns model while 15 returns dataModel, and 63 returns mainViewModel
      // while 77 returns viewModel. Similar names are separate properties with separate ids.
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
      // viewModel holds the highest id, 77, which is why the capacity above is 78.
      sKeys.put(77, "viewModel");
    }
  }

  /**
   * Maps each root-view tag string to its R.layout id, and is read only by getLayoutId. Its keys
   * are the same strings that getDataBinder compares against, and its values are the resource ids
   * used as keys in INTERNAL_LAYOUT_ID_LOOKUP. A tag turned into an id here can therefore be fed
   * back to getDataBinder to reach the matching case. An entry added to one table without the
   * others breaks that round trip.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(63);

    static {
      // Every key ends in _0, so a tag with any other suffix is not found and getLayoutId reports
      // 0 for it.
      sKeys.put("layout/activity_shufti_pro_main_0", com.sp.shuftipro_sdk.R.layout.activity_shufti_pro_main);
      sKeys.put("layout/auto_capture_doc_layout_0", com.sp.shuftipro_sdk.R.layout.auto_capture_doc_layout);
      sKeys.put("layout/auto_capture_face_layout_0", com.sp.shuftipro_sdk.R.layout.auto_capture_face_layout);
      sKeys.put("layout/capture_preview_layout_0", com.sp.shuftipro_sdk.R.layout.capture_preview_layout);
      sKeys.put("layout/country_items_0", com.sp.shuftipro_sdk.R.layout.country_items);
      sKeys.put("layout/decline_reason_cross_0", com.sp.shuftipro_sdk.R.layout.decline_reason_cross);
      sKeys.put("layout/decline_reasons_layout_0", com.sp.shuftipro_sdk.R.layout.decline_reasons_layout);
      sKeys.put("layout/dialogbox_sp_core_0", com.sp.shuftipro_sdk.R.layout.dialogbox_sp_core);
      sKeys.put("layout/dropdown_item_0", com.sp.shuftipro_sdk.R.layout.dropdown_item);
      sKeys.put("layout/edd_item_checklist_field_0", com.sp.shuftipro_sdk.R.layout.edd_item_checklist_field);
      sKeys.put("layout/edd_item_dropdown_field_0", com.sp.shuftipro_sdk.R.layout.edd_item_dropdown_field);
      sKeys.put("layout/edd_item_image_0", com.sp.shuftipro_sdk.R.layout.edd_item_image);
      sKeys.put("layout/edd_item_radio_button_field_0", com.sp.shuftipro_sdk.R.layout.edd_item_radio_button_field);
      sKeys.put("layout/edd_item_range_0", com.sp.shuftipro_sdk.R.layout.edd_item_range);
      sKeys.put("layout/edd_item_text_field_0", com.sp.shuftipro_sdk.R.layout.edd_item_text_field);
      sKeys.put("layout/edd_item_upload_file_0", com.sp.shuftipro_sdk.R.layout.edd_item_upload_file);
      sKeys.put("layout/fragment_auto_capture_0", com.sp.shuftipro_sdk.R.layout.fragment_auto_capture);
      sKeys.put("layout/fragment_bottom_sheet_dialog_country_0", com.sp.shuftipro_sdk.R.layout.fragment_bottom_sheet_dialog_country);
      sKeys.put("layout/fragment_consent_0", com.sp.shuftipro_sdk.R.layout.fragment_consent);
      sKeys.put("layout/fragment_country_0", com.sp.shuftipro_sdk.R.layout.fragment_country);
      sKeys.put("layout/fragment_eidv_0", com.sp.shuftipro_sdk.R.layout.fragment_eidv);
      sKeys.put("layout/fragment_kyb_country_0", com.sp.shuftipro_sdk.R.layout.fragment_kyb_country);
      sKeys.put("layout/fragment_loader_0", com.sp.shuftipro_sdk.R.layout.fragment_loader);
      sKeys.put("layout/fragment_ocr_form_0", com.sp.shuftipro_sdk.R.layout.fragment_ocr_form);
      sKeys.put("layout/fragment_persistent_i_ds_0", com.sp.shuftipro_sdk.R.layout.fragment_persistent_i_ds);
      sKeys.put("layout/fragment_phone_0", com.sp.shuftipro_sdk.R.layout.fragment_phone);
      sKeys.put("layout/fragment_proof_selection_0", com.sp.shuftipro_sdk.R.layout.fragment_proof_selection);
      sKeys.put("layout/fragment_proof_upload_0", com.sp.shuftipro_sdk.R.layout.fragment_proof_upload);
      sKeys.put("layout/fragment_requirement_0", com.sp.shuftipro_sdk.R.layout.fragment_requirement);
      sKeys.put("layout/fragment_result_0", com.sp.shuftipro_sdk.R.layout.fragment_result);
      sKeys.put("layout/fragment_risk_assessment_0", com.sp.shuftipro_sdk.R.layout.fragment_risk_assessment);
      sKeys.put("layout/fragment_supportedtypes_0", com.sp.shuftipro_sdk.R.layout.fragment_supportedtypes);
      sKeys.put("layout/fragment_test_ids_0", com.sp.shuftipro_sdk.R.layout.fragment_test_ids);
      sKeys.put("layout/fragment_video_record_0", com.sp.shuftipro_sdk.R.layout.fragment_video_record);
      sKeys.put("layout/frament_edd_0", com.sp.shuftipro_sdk.R.layout.frament_edd);
      sKeys.put("layout/image_view_container_0", com.sp.shuftipro_sdk.R.layout.image_view_container);
      sKeys.put("layout/instruction_bottom_sheet_0", com.sp.shuftipro_sdk.R.layout.instruction_bottom_sheet);
      sKeys.put("layout/instruction_content_layout_0", com.sp.shuftipro_sdk.R.layout.instruction_content_layout);
      sKeys.put("layout/item_camera_mode_0", com.sp.shuftipro_sdk.R.layout.item_camera_mode);
      sKeys.put("layout/item_chip_0", com.sp.shuftipro_sdk.R.layout.item_chip);
      sKeys.put("layout/item_otp_0", com.sp.shuftipro_sdk.R.layout.item_otp);
      sKeys.put("layout/language_items_0", com.sp.shuftipro_sdk.R.layout.language_items);
      sKeys.put("layout/persistent_id_item_0", com.sp.shuftipro_sdk.R.layout.persistent_id_item);
      sKeys.put("layout/phone_country_items_0", com.sp.shuftipro_sdk.R.layout.phone_country_items);
      sKeys.put("layout/radio_button_item_0", com.sp.shuftipro_sdk.R.layout.radio_button_item);
      sKeys.put("layout/record_preview_layout_0", com.sp.shuftipro_sdk.R.layout.record_preview_layout);
      sKeys.put("layout/result_reason_items_0", com.sp.shuftipro_sdk.R.layout.result_reason_items);
      sKeys.put("layout/slider_item_0", com.sp.shuftipro_sdk.R.layout.slider_item);
      sKeys.put("layout/slider_item_full_width_0", com.sp.shuftipro_sdk.R.layout.slider_item_full_width);
      sKeys.put("layout/sp_dialog_help_0", com.sp.shuftipro_sdk.R.layout.sp_dialog_help);
      sKeys.put("layout/sp_dialog_otp_instruction_0", com.sp.shuftipro_sdk.R.layout.sp_dialog_otp_instruction);
      sKeys.put("layout/sp_dialog_phone_email_instruction_0", com.sp.shuftipro_sdk.R.layout.sp_dialog_phone_email_instruction);
      sKeys.put("layout/sp_footer_0", com.sp.shuftipro_sdk.R.layout.sp_footer);
      sKeys.put("layout/sp_header_0", com.sp.shuftipro_sdk.R.layout.sp_header);
      sKeys.put("layout/sp_item_supported_types_0", com.sp.shuftipro_sdk.R.layout.sp_item_supported_types);
      sKeys.put("layout/sp_language_bottom_sheet_0", com.sp.shuftipro_sdk.R.layout.sp_language_bottom_sheet);
      sKeys.put("layout/sp_orientation_dialog_0", com.sp.shuftipro_sdk.R.layout.sp_orientation_dialog);
      sKeys.put("layout/supported_types_empty_items_0", com.sp.shuftipro_sdk.R.layout.supported_types_empty_items);
      sKeys.put("layout/supported_types_items_0", com.sp.shuftipro_sdk.R.layout.supported_types_items);
      sKeys.put("layout/supported_types_items_whatsapp_0", com.sp.shuftipro_sdk.R.layout.supported_types_items_whatsapp);
      sKeys.put("layout/test_ids_item_0", com.sp.shuftipro_sdk.R.layout.test_ids_item);
      sKeys.put("layout/test_ids_item_see_documentation_0", com.sp.shuftipro_sdk.R.layout.test_ids_item_see_documentation);
      sKeys.put("layout/upload_dotted_container_0", com.sp.shuftipro_sdk.R.layout.upload_dotted_container);
      // The last entry mirrors the constant 64. HashMap order is irrelevant; what matters is that
      // the key is spelled exactly like the tag accepted in getDataBinder.
      sKeys.put("layout/auto_capture_loading_layout_0", com.sp.shuftipro_sdk.R.layout.auto_capture_loading_layout);
    }
  }
}
