/*
 * Holds int constants grouped by kind into nested static classes, so callers write names such as
 * ResourceIds.id.title. Every group except styleable holds large values that rise in declaration
 * order and sit in a band of their own, with no value shared between groups, and the groups' bands
 * rise in the order the groups are declared. Styleable instead holds small positions, counted from
 * 0 within each name prefix, and these repeat across prefixes. All fields are compile-time
 * constants, so javac copies their values into the code that uses them, and a changed value
 * reaches that code only when it is recompiled.
 */
package io.flutter.plugins.pathprovider;

public final class ResourceIds {
    /**
     * Holds a single constant, in a band below every other group's.
     */
    public static final class anim {
        public static final int fragment_fast_out_extra_slow_in = 2130772000;
    }

    /**
     * fragment_close_enter is 2130837507, and each following name adds 1, up to fragment_open_exit
     * at 2130837512.
     */
    public static final class animator {
        public static final int fragment_close_enter = 2130837507;
        public static final int fragment_close_exit = 2130837508;
        public static final int fragment_fade_enter = 2130837509;
        public static final int fragment_fade_exit = 2130837510;
        public static final int fragment_open_enter = 2130837511;
        public static final int fragment_open_exit = 2130837512;
    }

    /**
     * Names here reappear as suffixes of styleable constants, for example splitRatio here and
     * SplitPairRule_splitRatio there. Values are not contiguous (activityAction is 2130968616 and
     * activityName is 2130968618), so a new value can't be inferred from its place in the list.
     */
    public static final class attr {
        public static final int activityAction = 2130968616;
        public static final int activityName = 2130968618;
        public static final int alpha = 2130968627;
        public static final int alwaysExpand = 2130968630;
        public static final int animationBackgroundColor = 2130968636;
        public static final int clearTop = 2130968826;
        public static final int finishPrimaryWithPlaceholder = 2130969101;
        public static final int finishPrimaryWithSecondary = 2130969102;
        public static final int finishSecondaryWithPrimary = 2130969103;
        public static final int font = 2130969142;
        public static final int fontProviderAuthority = 2130969144;
        public static final int fontProviderCerts = 2130969145;
        public static final int fontProviderFetchStrategy = 2130969147;
        public static final int fontProviderFetchTimeout = 2130969148;
        public static final int fontProviderPackage = 2130969149;
        public static final int fontProviderQuery = 2130969150;
        public static final int fontProviderSystemFontFamily = 2130969151;
        public static final int fontStyle = 2130969152;
        public static final int fontVariationSettings = 2130969153;
        public static final int fontWeight = 2130969154;
        /**
         * lStar sorts between fontWeight and nestedScrollViewStyle, and its value also lies
         * between theirs, which fits the name order the whole group follows.
         */
        public static final int lStar = 2130969268;
        public static final int nestedScrollViewStyle = 2130969553;
        public static final int placeholderActivityName = 2130969598;
        public static final int primaryActivityName = 2130969618;
        public static final int queryPatterns = 2130969626;
        public static final int secondaryActivityAction = 2130969673;
        public static final int secondaryActivityName = 2130969674;
        public static final int shortcutMatchRequired = 2130969692;
        public static final int splitLayoutDirection = 2130969729;
        public static final int splitMaxAspectRatioInLandscape = 2130969730;
        public static final int splitMaxAspectRatioInPortrait = 2130969731;
        public static final int splitMinHeightDp = 2130969732;
        public static final int splitMinSmallestWidthDp = 2130969733;
        public static final int splitMinWidthDp = 2130969734;
        public static final int splitRatio = 2130969735;
        public static final int stickyPlaceholder = 2130969766;
        public static final int tag = 2130969830;
        public static final int ttcIndex = 2130969985;
    }

    /**
     * Values climb in name order but with large jumps, for example from 2131099707 to 2131100468,
     * so neighbours in the list need not be neighbours in value.
     */
    public static final class color {
        public static final int androidx_core_ripple_material_light = 2131099675;
        public static final int androidx_core_secondary_text_default_material_light = 2131099676;
        public static final int call_notification_answer_color = 2131099706;
        public static final int call_notification_decline_color = 2131099707;
        public static final int notification_action_color_filter = 2131100468;
        public static final int notification_icon_bg_color = 2131100469;
        public static final int ripple_material_light = 2131100488;
        public static final int secondary_text_default_material_light = 2131100490;
    }

    /**
     * The seven compat_ entries run from 2131165712 to 2131165718 and the fifteen notification_
     * entries from 2131166415 to 2131166429, and each block is consecutive.
     */
    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131165712;
        public static final int compat_button_inset_vertical_material = 2131165713;
        public static final int compat_button_padding_horizontal_material = 2131165714;
        public static final int compat_button_padding_vertical_material = 2131165715;
        public static final int compat_control_corner_material = 2131165716;
        public static final int compat_notification_large_icon_max_height = 2131165717;
        public static final int compat_notification_large_icon_max_width = 2131165718;
        public static final int notification_action_icon_size = 2131166415;
        public static final int notification_action_text_size = 2131166416;
        public static final int notification_big_circle_margin = 2131166417;
        public static final int notification_content_margin_start = 2131166418;
        public static final int notification_large_icon_height = 2131166419;
        public static final int notification_large_icon_width = 2131166420;
        public static final int notification_main_column_padding_top = 2131166421;
        public static final int notification_media_narrow_margin = 2131166422;
        public static final int notification_right_icon_size = 2131166423;
        public static final int notification_right_side_padding_top = 2131166424;
        public static final int notification_small_icon_background_padding = 2131166425;
        public static final int notification_small_icon_size_as_large = 2131166426;
        public static final int notification_subtext_size = 2131166427;
        public static final int notification_top_pad = 2131166428;
        public static final int notification_top_pad_large_text = 2131166429;
    }

    /**
     * The six ic_call_ values are consecutive, from 2131230971 to 2131230976. The remaining
     * thirteen entries then run consecutively from 2131231085 to 2131231097.
     */
    public static final class drawable {
        public static final int ic_call_answer = 2131230971;
        public static final int ic_call_answer_low = 2131230972;
        public static final int ic_call_answer_video = 2131230973;
        public static final int ic_call_answer_video_low = 2131230974;
        public static final int ic_call_decline = 2131230975;
        public static final int ic_call_decline_low = 2131230976;
        public static final int notification_action_background = 2131231085;
        public static final int notification_bg = 2131231086;
        public static final int notification_bg_low = 2131231087;
        public static final int notification_bg_low_normal = 2131231088;
        public static final int notification_bg_low_pressed = 2131231089;
        public static final int notification_bg_normal = 2131231090;
        public static final int notification_bg_normal_pressed = 2131231091;
        public static final int notification_icon_background = 2131231092;
        public static final int notification_oversize_large_icon_bg = 2131231093;
        public static final int notification_template_icon_bg = 2131231094;
        public static final int notification_template_icon_low_bg = 2131231095;
        public static final int notification_tile_bg = 2131231096;
        public static final int notify_panel_notification_icon_bg = 2131231097;
    }

    /**
     * Names ascend as strings, not as numbers, so accessibility_custom_action_10 follows _1, and
     * _2 comes after _19: _19 is 2131361822 and _2 is 2131361823. Adding 2 to _0 (2131361811)
     * gives 2131361813, which is _10, so each numbered action has to be looked up by name.
     */
    public static final class id {
        public static final int accessibility_action_clickable_span = 2131361810;
        public static final int accessibility_custom_action_0 = 2131361811;
        public static final int accessibility_custom_action_1 = 2131361812;
        public static final int accessibility_custom_action_10 = 2131361813;
        public static final int accessibility_custom_action_11 = 2131361814;
        public static final int accessibility_custom_action_12 = 2131361815;
        public static final int accessibility_custom_action_13 = 2131361816;
        public static final int accessibility_custom_action_14 = 2131361817;
        public static final int accessibility_custom_action_15 = 2131361818;
        public static final int accessibility_custom_action_16 = 2131361819;
        public static final int accessibility_custom_action_17 = 2131361820;
        public static final int accessibility_custom_action_18 = 2131361821;
        public static final int accessibility_custom_action_19 = 2131361822;
        public static final int accessibility_custom_action_2 = 2131361823;
        public static final int accessibility_custom_action_20 = 2131361824;
        public static final int accessibility_custom_action_21 = 2131361825;
        public static final int accessibility_custom_action_22 = 2131361826;
        public static final int accessibility_custom_action_23 = 2131361827;
        public static final int accessibility_custom_action_24 = 2131361828;
        public static final int accessibility_custom_action_25 = 2131361829;
        public static final int accessibility_custom_action_26 = 2131361830;
        public static final int accessibility_custom_action_27 = 2131361831;
        public static final int accessibility_custom_action_28 = 2131361832;
        public static final int accessibility_custom_action_29 = 2131361833;
        public static final int accessibility_custom_action_3 = 2131361834;
        public static final int accessibility_custom_action_30 = 2131361835;
        public static final int accessibility_custom_action_31 = 2131361836;
        public static final int accessibility_custom_action_4 = 2131361837;
        public static final int accessibility_custom_action_5 = 2131361838;
        public static final int accessibility_custom_action_6 = 2131361839;
        public static final int accessibility_custom_action_7 = 2131361840;
        public static final int accessibility_custom_action_8 = 2131361841;
        public static final int accessibility_custom_action_9 = 2131361842;
        public static final int action_container = 2131361857;
        public static final int action_divider = 2131361859;
        public static final int action_image = 2131361860;
        public static final int action_text = 2131361867;
        public static final int actions = 2131361868;
        public static final int adjacent = 2131361875;
        public static final int always = 2131361882;
        public static final int alwaysAllow = 2131361883;
        public static final int alwaysDisallow = 2131361884;
        public static final int androidx_window_activity_scope = 2131361892;
        public static final int async = 2131361900;
        public static final int blocking = 2131361921;
        public static final int bottomToTop = 2131361927;
        public static final int chronometer = 2131362006;
        public static final int dialog_button = 2131362114;
        public static final int edit_text_id = 2131362161;
        public static final int forever = 2131362271;
        public static final int fragment_container_view_tag = 2131362273;
        public static final int hide_ime_id = 2131362303;
        public static final int icon = 2131362316;
        public static final int icon_group = 2131362317;
        public static final int info = 2131362332;
        public static final int italic = 2131362341;
        public static final int line1 = 2131362417;
        public static final int line3 = 2131362418;
        public static final int locale = 2131362455;
        public static final int ltr = 2131362459;
        public static final int never = 2131362558;
        public static final int normal = 2131362565;
        public static final int notification_background = 2131362567;
        public static final int notification_main_column = 2131362568;
        public static final int notification_main_column_container = 2131362569;
        public static final int report_drawn = 2131362654;
        public static final int right_icon = 2131362670;
        public static final int right_side = 2131362671;
        public static final int rtl = 2131362680;
        public static final int special_effects_controller_view_tag = 2131362798;
        /**
         * The thirteen tag_ ids form one consecutive run, from 2131362858 to 2131362870.
         */
        public static final int tag_accessibility_actions = 2131362858;
        public static final int tag_accessibility_clickable_spans = 2131362859;
        public static final int tag_accessibility_heading = 2131362860;
        public static final int tag_accessibility_pane_title = 2131362861;
        public static final int tag_on_apply_window_listener = 2131362862;
        public static final int tag_on_receive_content_listener = 2131362863;
        public static final int tag_on_receive_content_mime_types = 2131362864;
        public static final int tag_screen_reader_focusable = 2131362865;
        public static final int tag_state_description = 2131362866;
        public static final int tag_transition_group = 2131362867;
        public static final int tag_unhandled_key_event_manager = 2131362868;
        public static final int tag_unhandled_key_listeners = 2131362869;
        public static final int tag_window_insets_animation_callback = 2131362870;
        public static final int text = 2131362878;
        public static final int text2 = 2131362880;
        public static final int time = 2131362904;
        public static final int title = 2131362906;
        public static final int topToBottom = 2131362925;
        /**
         * The four view_tree_ ids are consecutive, from 2131363106 to 2131363109, and
         * visible_removing_fragment_view_tag follows at 2131363112.
         */
        public static final int view_tree_lifecycle_owner = 2131363106;
        public static final int view_tree_on_back_pressed_dispatcher_owner = 2131363107;
        public static final int view_tree_saved_state_registry_owner = 2131363108;
        public static final int view_tree_view_model_store_owner = 2131363109;
        public static final int visible_removing_fragment_view_tag = 2131363112;
    }

    /**
     * Its sole value lies between the id band and the layout band.
     */
    public static final class integer {
        public static final int status_bar_notification_info_maxnum = 2131427397;
    }

    /**
     * Values rise in name order with gaps, for example custom_dialog at 2131558437 and then
     * ime_base_split_test_activity at 2131558487.
     */
    public static final class layout {
        public static final int custom_dialog = 2131558437;
        public static final int ime_base_split_test_activity = 2131558487;
        public static final int ime_secondary_split_test_activity = 2131558488;
        public static final int notification_action = 2131558548;
        public static final int notification_action_tombstone = 2131558549;
        public static final int notification_template_custom_big = 2131558556;
        public static final int notification_template_icon_group = 2131558557;
        public static final int notification_template_part_chronometer = 2131558561;
        public static final int notification_template_part_time = 2131558562;
    }

    /**
     * The seven call_notification_ strings are consecutive, from 2131951663 to 2131951669, and sit
     * between androidx_startup and status_bar_notification_info_overflow.
     */
    public static final class string {
        public static final int androidx_startup = 2131951648;
        public static final int call_notification_answer_action = 2131951663;
        public static final int call_notification_answer_video_action = 2131951664;
        public static final int call_notification_decline_action = 2131951665;
        public static final int call_notification_hang_up_action = 2131951666;
        public static final int call_notification_incoming_text = 2131951667;
        public static final int call_notification_ongoing_text = 2131951668;
        public static final int call_notification_screening_text = 2131951669;
        public static final int status_bar_notification_info_overflow = 2131951944;
    }

    /**
     * TextAppearance_Compat_Notification_Line2 at 2132017682 skips 2132017681, and the two Widget_
     * entries sit much higher, at 2132018054 and 2132018055.
     */
    public static final class style {
        public static final int TextAppearance_Compat_Notification = 2132017679;
        public static final int TextAppearance_Compat_Notification_Info = 2132017680;
        public static final int TextAppearance_Compat_Notification_Line2 = 2132017682;
        public static final int TextAppearance_Compat_Notification_Time = 2132017685;
        public static final int TextAppearance_Compat_Notification_Title = 2132017687;
        public static final int Widget_Compat_NotificationActionContainer = 2132018054;
        public static final int Widget_Compat_NotificationActionText = 2132018055;
    }

    /**
     * Unlike every other group, these are positions, not identifiers. Each name prefix (the text
     * before the first underscore) numbers its entries from 0 with no gaps or repeats. The same
     * number recurs across prefixes; for example, 0 is used by both ActivityFilter_activityAction
     * and Fragment_android_name.
     */
    public static final class styleable {
        public static final int ActivityFilter_activityAction = 0;
        public static final int ActivityFilter_activityName = 1;
        public static final int ActivityRule_alwaysExpand = 0;
        public static final int ActivityRule_tag = 1;
        public static final int Capability_queryPatterns = 0;
        public static final int Capability_shortcutMatchRequired = 1;
        /**
         * Declaration order is not position order here: android_color is 0, android_alpha 1 and
         * android_lStar 2, then alpha is 3 and lStar 4, so the android_ entries come first.
         */
        public static final int ColorStateListItem_alpha = 3;
        public static final int ColorStateListItem_android_alpha = 1;
        public static final int ColorStateListItem_android_color = 0;
        public static final int ColorStateListItem_android_lStar = 2;
        public static final int ColorStateListItem_lStar = 4;
        /**
         * The five android_ entries take 0 to 4 in the order font, fontWeight, fontStyle,
         * ttcIndex, fontVariationSettings, while the unprefixed ones take 5 to 9 in name order. An
         * unprefixed position is therefore not always its android_ twin plus 5: fontWeight is 1
         * and 8.
         */
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_ttcIndex = 3;
        public static final int FontFamilyFont_font = 5;
        public static final int FontFamilyFont_fontStyle = 6;
        public static final int FontFamilyFont_fontVariationSettings = 7;
        public static final int FontFamilyFont_fontWeight = 8;
        public static final int FontFamilyFont_ttcIndex = 9;
        /**
         * There are eight entries, 0 to 7, in name order. FontFamily and FontFamilyFont are
         * separate prefixes, so FontFamily_fontProviderAuthority and FontFamilyFont_android_font
         * can both be 0.
         */
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFallbackQuery = 2;
        public static final int FontFamily_fontProviderFetchStrategy = 3;
        public static final int FontFamily_fontProviderFetchTimeout = 4;
        public static final int FontFamily_fontProviderPackage = 5;
        public static final int FontFamily_fontProviderQuery = 6;
        public static final int FontFamily_fontProviderSystemFontFamily = 7;
        /**
         * FragmentContainerView has name at 0 and tag at 1, while Fragment has name at 0, id at 1
         * and tag at 2, so the position of tag depends on the group.
         */
        public static final int FragmentContainerView_android_name = 0;
        public static final int FragmentContainerView_android_tag = 1;
        public static final int Fragment_android_id = 1;
        public static final int Fragment_android_name = 0;
        public static final int Fragment_android_tag = 2;
        public static final int GradientColorItem_android_color = 0;
        public static final int GradientColorItem_android_offset = 1;
        /**
         * There are twelve positions, 0 to 11, declared in name order but numbered otherwise:
         * startColor 0, endColor 1, type 2, centerX 3, and so on up to endY 11.
         */
        public static final int GradientColor_android_centerColor = 7;
        public static final int GradientColor_android_centerX = 3;
        public static final int GradientColor_android_centerY = 4;
        public static final int GradientColor_android_endColor = 1;
        public static final int GradientColor_android_endX = 10;
        public static final int GradientColor_android_endY = 11;
        public static final int GradientColor_android_gradientRadius = 5;
        public static final int GradientColor_android_startColor = 0;
        public static final int GradientColor_android_startX = 8;
        public static final int GradientColor_android_startY = 9;
        public static final int GradientColor_android_tileMode = 6;
        public static final int GradientColor_android_type = 2;
        public static final int SplitPairFilter_primaryActivityName = 0;
        public static final int SplitPairFilter_secondaryActivityAction = 1;
        public static final int SplitPairFilter_secondaryActivityName = 2;
        /**
         * SplitPairRule and SplitPlaceholderRule share several attribute names at different
         * positions. For example, splitRatio is 10 here and 9 there, while tag is 11 in both, so a
         * position is meaningful only together with its own prefix.
         */
        public static final int SplitPairRule_animationBackgroundColor = 0;
        public static final int SplitPairRule_clearTop = 1;
        public static final int SplitPairRule_finishPrimaryWithSecondary = 2;
        public static final int SplitPairRule_finishSecondaryWithPrimary = 3;
        public static final int SplitPairRule_splitLayoutDirection = 4;
        public static final int SplitPairRule_splitMaxAspectRatioInLandscape = 5;
        public static final int SplitPairRule_splitMaxAspectRatioInPortrait = 6;
        public static final int SplitPairRule_splitMinHeightDp = 7;
        public static final int SplitPairRule_splitMinSmallestWidthDp = 8;
        public static final int SplitPairRule_splitMinWidthDp = 9;
        public static final int SplitPairRule_splitRatio = 10;
        public static final int SplitPairRule_tag = 11;
        /**
         * There are twelve positions, 0 to 11, and they follow name order exactly, as
         * SplitPairRule's do.
         */
        public static final int SplitPlaceholderRule_animationBackgroundColor = 0;
        public static final int SplitPlaceholderRule_finishPrimaryWithPlaceholder = 1;
        public static final int SplitPlaceholderRule_placeholderActivityName = 2;
        public static final int SplitPlaceholderRule_splitLayoutDirection = 3;
        public static final int SplitPlaceholderRule_splitMaxAspectRatioInLandscape = 4;
        public static final int SplitPlaceholderRule_splitMaxAspectRatioInPortrait = 5;
        public static final int SplitPlaceholderRule_splitMinHeightDp = 6;
        public static final int SplitPlaceholderRule_splitMinSmallestWidthDp = 7;
        public static final int SplitPlaceholderRule_splitMinWidthDp = 8;
        public static final int SplitPlaceholderRule_splitRatio = 9;
        public static final int SplitPlaceholderRule_stickyPlaceholder = 10;
        public static final int SplitPlaceholderRule_tag = 11;
    }
}
