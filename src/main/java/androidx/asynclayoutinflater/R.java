package androidx.asynclayoutinflater;

public final class R {

    public static final class attr {
        public static final int alpha = 2130968627;
        public static final int font = 2130969142;
        public static final int fontProviderAuthority = 2130969144;
        public static final int fontProviderCerts = 2130969145;
        public static final int fontProviderFetchStrategy = 2130969147;
        public static final int fontProviderFetchTimeout = 2130969148;
        public static final int fontProviderPackage = 2130969149;
        public static final int fontProviderQuery = 2130969150;
        public static final int fontStyle = 2130969152;
        public static final int fontVariationSettings = 2130969153;
        public static final int fontWeight = 2130969154;
        public static final int ttcIndex = 2130969985;
    }

    public static final class color {
        public static final int notification_action_color_filter = 2131100468;
        public static final int notification_icon_bg_color = 2131100469;
        public static final int ripple_material_light = 2131100488;
        public static final int secondary_text_default_material_light = 2131100490;
    }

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

    public static final class drawable {
        public static final int notification_action_background = 2131231085;
        public static final int notification_bg = 2131231086;
        public static final int notification_bg_low = 2131231087;
        public static final int notification_bg_low_normal = 2131231088;
        public static final int notification_bg_low_pressed = 2131231089;
        public static final int notification_bg_normal = 2131231090;
        public static final int notification_bg_normal_pressed = 2131231091;
        public static final int notification_icon_background = 2131231092;
        public static final int notification_template_icon_bg = 2131231094;
        public static final int notification_template_icon_low_bg = 2131231095;
        public static final int notification_tile_bg = 2131231096;
        public static final int notify_panel_notification_icon_bg = 2131231097;
    }

    public static final class id {
        public static final int action_container = 2131361857;
        public static final int action_divider = 2131361859;
        public static final int action_image = 2131361860;
        public static final int action_text = 2131361867;
        public static final int actions = 2131361868;
        public static final int async = 2131361900;
        public static final int blocking = 2131361921;
        public static final int chronometer = 2131362006;
        public static final int forever = 2131362271;
        public static final int icon = 2131362316;
        public static final int icon_group = 2131362317;
        public static final int info = 2131362332;
        public static final int italic = 2131362341;
        public static final int line1 = 2131362417;
        public static final int line3 = 2131362418;
        public static final int normal = 2131362565;
        public static final int notification_background = 2131362567;
        public static final int notification_main_column = 2131362568;
        public static final int notification_main_column_container = 2131362569;
        public static final int right_icon = 2131362670;
        public static final int right_side = 2131362671;
        public static final int tag_transition_group = 2131362867;
        public static final int tag_unhandled_key_event_manager = 2131362868;
        public static final int tag_unhandled_key_listeners = 2131362869;
        public static final int text = 2131362878;
        public static final int text2 = 2131362880;
        public static final int time = 2131362904;
        public static final int title = 2131362906;
    }

    public static final class integer {
        public static final int status_bar_notification_info_maxnum = 2131427397;
    }

    public static final class layout {
        public static final int notification_action = 2131558548;
        public static final int notification_action_tombstone = 2131558549;
        public static final int notification_template_custom_big = 2131558556;
        public static final int notification_template_icon_group = 2131558557;
        public static final int notification_template_part_chronometer = 2131558561;
        public static final int notification_template_part_time = 2131558562;
    }

    public static final class string {
        public static final int status_bar_notification_info_overflow = 2131951944;
    }

    public static final class style {
        public static final int TextAppearance_Compat_Notification = 2132017679;
        public static final int TextAppearance_Compat_Notification_Info = 2132017680;
        public static final int TextAppearance_Compat_Notification_Line2 = 2132017682;
        public static final int TextAppearance_Compat_Notification_Time = 2132017685;
        public static final int TextAppearance_Compat_Notification_Title = 2132017687;
        public static final int Widget_Compat_NotificationActionContainer = 2132018054;
        public static final int Widget_Compat_NotificationActionText = 2132018055;
    }

    public static final class styleable {
        public static final int ColorStateListItem_alpha = 3;
        public static final int ColorStateListItem_android_alpha = 1;
        public static final int ColorStateListItem_android_color = 0;
        public static final int ColorStateListItem_android_lStar = 2;
        public static final int ColorStateListItem_lStar = 4;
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
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFallbackQuery = 2;
        public static final int FontFamily_fontProviderFetchStrategy = 3;
        public static final int FontFamily_fontProviderFetchTimeout = 4;
        public static final int FontFamily_fontProviderPackage = 5;
        public static final int FontFamily_fontProviderQuery = 6;
        public static final int FontFamily_fontProviderSystemFontFamily = 7;
        public static final int GradientColorItem_android_color = 0;
        public static final int GradientColorItem_android_offset = 1;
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
    }
}
