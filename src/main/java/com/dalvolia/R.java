package com.dalvolia;

public final class R {
    public static final class attr {
        /** adView控件的背景颜色的属性id
         */
        public static final int backgroundColor=0x7f010000;
        /** adView控件背景是否透明的属性id
         */
        public static final int backgroundTransparent=0x7f010002;
        /** adView控件上面文字的颜色的属性id
         */
        public static final int textColor=0x7f010001;
    }
    public static final class drawable {
        public static final int back=0x7f020000;
        public static final int back1=0x7f020001;
        public static final int back2=0x7f020002;
        public static final int cool=0x7f020003;
        public static final int icon=0x7f020004;
        public static final int sad=0x7f020005;
        public static final int smile=0x7f020006;
        public static final int smiley_button_states=0x7f020007;
        public static final int square_grey=0x7f020008;
        public static final int square_red=0x7f020009;
        public static final int surprise=0x7f02000a;
    }
    public static final class id {
        public static final int MineCount=0x7f050002;
        public static final int MineField=0x7f050003;
        public static final int Smiley=0x7f050001;
        public static final int Timer=0x7f050000;
        public static final int b1=0x7f050014;
        public static final int r0=0x7f050006;
        public static final int r1=0x7f050007;
        public static final int r2=0x7f050008;
        public static final int r3=0x7f050009;
        public static final int r4=0x7f05000c;
        public static final int r5=0x7f05000d;
        public static final int r6=0x7f05000e;
        public static final int r7=0x7f050011;
        public static final int r8=0x7f050012;
        public static final int r9=0x7f050013;
        public static final int rg1=0x7f050005;
        public static final int rg2=0x7f05000b;
        public static final int rg3=0x7f050010;
        public static final int tb1=0x7f050016;
        public static final int tv1=0x7f050004;
        public static final int tv2=0x7f05000a;
        public static final int tv3=0x7f05000f;
        public static final int tv4=0x7f050015;
        public static final int tv5=0x7f050017;
    }
    public static final class layout {
        public static final int main=0x7f030000;
        public static final int options=0x7f030001;
    }
    public static final class string {
        public static final int app_name=0x7f040001;
        public static final int hello=0x7f040000;
    }
    public static final class styleable {
        /** 一个针对AdView自定义属性的样式
         */
        public static final int[] net_youmi_android_AdView={
            0x7f010000, 0x7f010001, 0x7f010002
        };
        /** AdView控件的背景颜色
         */
        public static final int net_youmi_android_AdView_backgroundColor=0;
        /** AdView控件背景是否透明
         */
        public static final int net_youmi_android_AdView_backgroundTransparent=2;
        /** AdView控件上面文字的颜色
         */
        public static final int net_youmi_android_AdView_textColor=1;
    }
}
