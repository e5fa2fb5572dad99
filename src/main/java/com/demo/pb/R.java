package com.demo.pb;

public final class R {
    public static final class array {
        public static final int menu_task_operation=0x7f040000;
    }
    public static final class attr {
        public static final int backgroundColor=0x7f010000;
        public static final int textColor=0x7f010001;
        public static final int testing=0x7f010002;
        public static final int refreshInterval=0x7f010003;
    }
    public static final class color {
        public static final int black=0x7f050000;
        public static final int blue=0x7f050001;
        public static final int shit=0x7f050002;
        public static final int white=0x7f050003;
    }
    public static final class drawable {
        public static final int add=0x7f020000;
        public static final int b5=0x7f020001;
        public static final int check=0x7f020002;
        public static final int clear=0x7f020003;
        public static final int fgx=0x7f020004;
        public static final int icon=0x7f020005;
    }
    public static final class id {
        public static final int alayout2=0x7f070000;
        public static final int et1=0x7f070002;
        public static final int et2=0x7f070001;
        public static final int ib3=0x7f070005;
        public static final int ib4=0x7f070006;
        public static final int ib5=0x7f070004;
        public static final int label1=0x7f070003;
        public static final int modif_edit=0x7f07000a;
        public static final int modif_edit1=0x7f070008;
        public static final int modif_text=0x7f070009;
        public static final int modif_text1=0x7f070007;
    }
    public static final class layout {
        public static final int add=0x7f030000;
        public static final int main=0x7f030001;
        public static final int modif=0x7f030002;
    }
    public static final class string {
        public static final int app_name=0x7f060001;
        public static final int cancel=0x7f06001a;
        public static final int label1=0x7f060000;
        public static final int memory_unknown=0x7f06001b;
        public static final int menu_detail=0x7f060018;
        public static final int menu_kill=0x7f060017;
        public static final int menu_switch=0x7f060016;
        public static final int menu_uninstall=0x7f060019;
        public static final int message_switch_fail=0x7f06001c;
        public static final int operation=0x7f060015;
        public static final int strButton2=0x7f060014;
        public static final int text1=0x7f060002;
        public static final int text10=0x7f06000b;
        public static final int text11=0x7f06000c;
        public static final int text12=0x7f06000d;
        public static final int text13=0x7f06000e;
        public static final int text14=0x7f06000f;
        public static final int text15=0x7f060010;
        public static final int text16=0x7f060011;
        public static final int text17=0x7f060012;
        public static final int text18=0x7f060013;
        public static final int text2=0x7f060003;
        public static final int text3=0x7f060004;
        public static final int text4=0x7f060005;
        public static final int text5=0x7f060006;
        public static final int text6=0x7f060007;
        public static final int text7=0x7f060008;
        public static final int text8=0x7f060009;
        public static final int text9=0x7f06000a;
    }
    public static final class styleable {
        public static final int[] com_wooboo_adlib_android_WoobooAdView = {
            0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003
        };
        public static final int com_wooboo_adlib_android_WoobooAdView_backgroundColor = 0;
        public static final int com_wooboo_adlib_android_WoobooAdView_textColor = 1;
        public static final int com_wooboo_adlib_android_WoobooAdView_testing = 2;
        public static final int com_wooboo_adlib_android_WoobooAdView_refreshInterval = 3;
    };
}
