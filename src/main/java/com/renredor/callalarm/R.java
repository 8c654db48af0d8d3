package com.renredor.callalarm;

public final class R {
    public static final class anim {
        public static final int bottom_in=0x7f040000;
        public static final int cauly_slide_up=0x7f040001;
        public static final int layout_bottom_in=0x7f040002;
    }
    public static final class attr {
    }
    public static final class dimen {
        public static final int padding_large=0x7f060002;
        public static final int padding_medium=0x7f060001;
        public static final int padding_small=0x7f060000;
    }
    public static final class drawable {
        public static final int bg=0x7f020000;
        public static final int btn=0x7f020001;
        public static final int btn_down=0x7f020002;
        public static final int btn_off=0x7f020003;
        public static final int btn_on=0x7f020004;
        public static final int btn_option=0x7f020005;
        public static final int btn_up=0x7f020006;
        public static final int ic_action_search=0x7f020007;
        public static final int ic_launcher=0x7f020008;
        public static final int icon_off=0x7f020009;
        public static final int icon_on=0x7f02000a;
        public static final int sample=0x7f02000b;
        public static final int vibrate=0x7f02000c;
    }
    public static final class id {
        public static final int BTN_OPTION=0x7f090000;
        public static final int BTN_VIB_DOWN=0x7f090007;
        public static final int BTN_VIB_UP=0x7f090009;
        public static final int EXP_TXT=0x7f090005;
        public static final int MAIN_BTN_CLOSE_BLIND=0x7f090003;
        public static final int MAIN_LAYOUT_AD=0x7f090002;
        public static final int TXT_VIEW_VIB=0x7f090008;
        public static final int adView=0x7f090001;
        public static final int adbottom=0x7f09000a;
        public static final int adtop=0x7f090006;
        public static final int scrollView1=0x7f090004;
        public static final int widgetIcon=0x7f09000b;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
        public static final int admobview=0x7f030001;
        public static final int explanation=0x7f030002;
        public static final int option=0x7f030003;
        public static final int widget_provider_1x1=0x7f030004;
    }
    public static final class string {
        public static final int ERROR=0x7f070002;
        public static final int EXPLAN=0x7f070004;
        public static final int OPTION=0x7f070003;
        public static final int app_name=0x7f070000;
        public static final int menu_settings=0x7f070001;
    }
    public static final class style {
        public static final int AppTheme=0x7f080000;
    }
    public static final class xml {
        public static final int widget_provider_1x1=0x7f050000;
    }
}
