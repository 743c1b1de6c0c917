package online.syvero.browser;

public final class R {
    private R() {}

    public static final class color {
        public static int ic_launcher_bg = 2130837519;

        private color() {}
    }

    public static final class drawable {
        public static int ic_syvero_mark = 2130968604;

        private drawable() {}
    }

    public static final class font {
        public static int vazirmatn_bold = 2131034112;
        public static int vazirmatn_regular = 2131034113;

        private font() {}
    }

    public static final class mipmap {
        public static int ic_launcher = 2131296256;
        public static int ic_launcher_foreground = 2131296257;
        public static int ic_launcher_round = 2131296258;

        private mipmap() {}
    }

    public static final class string {
        public static int app_name = 2131361793;

        private string() {}
    }

    public static final class style {
        public static int AppTheme = 2131427328;

        private style() {}
    }

    public static final class xml {
        public static int data_extraction_rules = 2131558400;

        private xml() {}
    }
}
