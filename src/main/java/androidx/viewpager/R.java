package androidx.viewpager;

public final class R {
    private R() {}

    public static final class attr {
        public static int alpha = 2130771968;
        public static int font = 2130771972;
        public static int fontProviderAuthority = 2130771973;
        public static int fontProviderCerts = 2130771974;
        public static int fontProviderFetchStrategy = 2130771976;
        public static int fontProviderFetchTimeout = 2130771977;
        public static int fontProviderPackage = 2130771978;
        public static int fontProviderQuery = 2130771979;
        public static int fontStyle = 2130771981;
        public static int fontVariationSettings = 2130771982;
        public static int fontWeight = 2130771983;
        public static int ttcIndex = 2130771991;

        private attr() {}
    }

    public static final class color {
        public static int notification_action_color_filter = 2130837520;
        public static int notification_icon_bg_color = 2130837521;

        private color() {}
    }

    public static final class dimen {
        public static int compat_button_inset_horizontal_material = 2130903040;
        public static int compat_button_inset_vertical_material = 2130903041;
        public static int compat_button_padding_horizontal_material = 2130903042;
        public static int compat_button_padding_vertical_material = 2130903043;
        public static int compat_control_corner_material = 2130903044;
        public static int compat_notification_large_icon_max_height = 2130903045;
        public static int compat_notification_large_icon_max_width = 2130903046;
        public static int notification_action_icon_size = 2130903047;
        public static int notification_action_text_size = 2130903048;
        public static int notification_big_circle_margin = 2130903049;
        public static int notification_content_margin_start = 2130903050;
        public static int notification_large_icon_height = 2130903051;
        public static int notification_large_icon_width = 2130903052;
        public static int notification_main_column_padding_top = 2130903053;
        public static int notification_media_narrow_margin = 2130903054;
        public static int notification_right_icon_size = 2130903055;
        public static int notification_right_side_padding_top = 2130903056;
        public static int notification_small_icon_background_padding = 2130903057;
        public static int notification_small_icon_size_as_large = 2130903058;
        public static int notification_subtext_size = 2130903059;
        public static int notification_top_pad = 2130903060;
        public static int notification_top_pad_large_text = 2130903061;

        private dimen() {}
    }

    public static final class drawable {
        public static int notification_action_background = 2130968605;
        public static int notification_bg = 2130968606;
        public static int notification_bg_low = 2130968607;
        public static int notification_bg_low_normal = 2130968608;
        public static int notification_bg_low_pressed = 2130968609;
        public static int notification_bg_normal = 2130968610;
        public static int notification_bg_normal_pressed = 2130968611;
        public static int notification_icon_background = 2130968612;
        public static int notification_template_icon_bg = 2130968614;
        public static int notification_template_icon_low_bg = 2130968615;
        public static int notification_tile_bg = 2130968616;
        public static int notify_panel_notification_icon_bg = 2130968617;

        private drawable() {}
    }

    public static final class id {
        public static int action_container = 2131099681;
        public static int action_divider = 2131099682;
        public static int action_image = 2131099683;
        public static int action_text = 2131099684;
        public static int actions = 2131099685;
        public static int async = 2131099688;
        public static int blocking = 2131099690;
        public static int chronometer = 2131099691;
        public static int forever = 2131099695;
        public static int icon = 2131099697;
        public static int icon_group = 2131099698;
        public static int info = 2131099700;
        public static int italic = 2131099701;
        public static int line1 = 2131099703;
        public static int line3 = 2131099704;
        public static int normal = 2131099706;
        public static int notification_background = 2131099707;
        public static int notification_main_column = 2131099708;
        public static int notification_main_column_container = 2131099709;
        public static int right_icon = 2131099711;
        public static int right_side = 2131099712;
        public static int tag_transition_group = 2131099725;
        public static int tag_unhandled_key_event_manager = 2131099726;
        public static int tag_unhandled_key_listeners = 2131099727;
        public static int text = 2131099729;
        public static int text2 = 2131099730;
        public static int time = 2131099731;
        public static int title = 2131099732;

        private id() {}
    }

    public static final class integer {
        public static int status_bar_notification_info_maxnum = 2131165185;

        private integer() {}
    }

    public static final class layout {
        public static int notification_action = 2131230723;
        public static int notification_action_tombstone = 2131230724;
        public static int notification_template_custom_big = 2131230725;
        public static int notification_template_icon_group = 2131230726;
        public static int notification_template_part_chronometer = 2131230727;
        public static int notification_template_part_time = 2131230728;

        private layout() {}
    }

    public static final class string {
        public static int status_bar_notification_info_overflow = 2131361828;

        private string() {}
    }

    public static final class style {
        public static int TextAppearance_Compat_Notification = 2131427329;
        public static int TextAppearance_Compat_Notification_Info = 2131427330;
        public static int TextAppearance_Compat_Notification_Line2 = 2131427331;
        public static int TextAppearance_Compat_Notification_Time = 2131427332;
        public static int TextAppearance_Compat_Notification_Title = 2131427333;
        public static int Widget_Compat_NotificationActionContainer = 2131427334;
        public static int Widget_Compat_NotificationActionText = 2131427335;

        private style() {}
    }

    public static final class styleable {
        public static int ColorStateListItem_alpha = 3;
        public static int ColorStateListItem_android_alpha = 1;
        public static int ColorStateListItem_android_color;
        public static int ColorStateListItem_android_lStar = 2;
        public static int ColorStateListItem_lStar = 4;
        public static int FontFamilyFont_android_font;
        public static int FontFamilyFont_android_fontStyle = 2;
        public static int FontFamilyFont_android_fontVariationSettings = 4;
        public static int FontFamilyFont_android_fontWeight = 1;
        public static int FontFamilyFont_android_ttcIndex = 3;
        public static int FontFamilyFont_font = 5;
        public static int FontFamilyFont_fontStyle = 6;
        public static int FontFamilyFont_fontVariationSettings = 7;
        public static int FontFamilyFont_fontWeight = 8;
        public static int FontFamilyFont_ttcIndex = 9;
        public static int FontFamily_fontProviderAuthority;
        public static int FontFamily_fontProviderCerts = 1;
        public static int FontFamily_fontProviderFallbackQuery = 2;
        public static int FontFamily_fontProviderFetchStrategy = 3;
        public static int FontFamily_fontProviderFetchTimeout = 4;
        public static int FontFamily_fontProviderPackage = 5;
        public static int FontFamily_fontProviderQuery = 6;
        public static int FontFamily_fontProviderSystemFontFamily = 7;
        public static int GradientColorItem_android_color;
        public static int GradientColorItem_android_offset = 1;
        public static int GradientColor_android_centerColor = 7;
        public static int GradientColor_android_centerX = 3;
        public static int GradientColor_android_centerY = 4;
        public static int GradientColor_android_endColor = 1;
        public static int GradientColor_android_endX = 10;
        public static int GradientColor_android_endY = 11;
        public static int GradientColor_android_gradientRadius = 5;
        public static int GradientColor_android_startColor;
        public static int GradientColor_android_startX = 8;
        public static int GradientColor_android_startY = 9;
        public static int GradientColor_android_tileMode = 6;
        public static int GradientColor_android_type = 2;
        public static int[] ColorStateListItem = {16843173, 16843551, 16844359, 2130771968, 2130771986};
        public static int[] FontFamily = {2130771973, 2130771974, 2130771975, 2130771976, 2130771977, 2130771978, 2130771979, 2130771980};
        public static int[] FontFamilyFont = {16844082, 16844083, 16844095, 16844143, 16844144, 2130771972, 2130771981, 2130771982, 2130771983, 2130771991};
        public static int[] GradientColor = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        public static int[] GradientColorItem = {16843173, 16844052};

        private styleable() {
        }
    }
}
