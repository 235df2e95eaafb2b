package com.youth.picker;

public final class R {

    public static final class anim {

        public static final int slide_in_from_bottom = 0x7f01001e;

        public static final int slide_out_to_bottom = 0x7f01001f;
    }

    public static final class color {

        public static final int picker_border_color = 0x7f050065;

        public static final int picker_select_text_color = 0x7f050066;

        public static final int picker_text_color = 0x7f050067;

        public static final int picker_title_text_color = 0x7f050068;
    }

    public static final class drawable {

        public static final int picker_close = 0x7f0700cc;

        public static final int tab_indicator = 0x7f0700df;

        public static final int tab_indicator_selector = 0x7f0700e0;

        public static final int text_selecter = 0x7f0700e4;

        public static final int white_background = 0x7f0700f9;
    }

    public static final class id {

        public static final int data_text = 0x7f080060;

        public static final int empty_data_hints = 0x7f08006c;

        public static final int groupSelect = 0x7f08009c;

        public static final int mTextFirst = 0x7f080135;

        public static final int mTextFourth = 0x7f080136;

        public static final int mTextSecond = 0x7f080137;

        public static final int mTextThird = 0x7f080138;

        public static final int pickerConfirm = 0x7f08016e;

        public static final int pickerList = 0x7f08016f;

        public static final int pickerTitleName = 0x7f080170;

        public static final int picker_list_empty_data = 0x7f080171;
    }

    public static final class layout {

        public static final int data_textview = 0x7f0a004c;

        public static final int picker_view = 0x7f0a007c;
    }

    public static final class string {

        public static final int text_no_song = 0x7f0e0054;
    }

    public static final class style {

        public static final int AnimBottom = 0x7f0f0003;
    }
}
