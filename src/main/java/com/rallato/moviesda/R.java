package com.rallato.moviesda;

public final class R {
    private R() {}

    public static final class color {
        public static int black = 0x7F050021;
        public static int purple_200 = 0x7F0502F9;
        public static int purple_500 = 0x7F0502FA;
        public static int purple_700 = 0x7F0502FB;
        public static int teal_200 = 0x7F050308;
        public static int teal_700 = 0x7F050309;
        public static int white = 0x7F05030C;

        private color() {}
    }

    public static final class drawable {
        public static int ic_launcher_background = 0x7F070091;
        public static int ic_launcher_foreground = 0x7F070092;

        private drawable() {}
    }

    public static final class id {
        public static int loadingLayout = 0x7F0800F5;
        public static int logoText = 0x7F0800F6;
        public static int webView = 0x7F0801EE;

        private id() {}
    }

    public static final class layout {
        public static int mainactivity = 0x7F0B0035;
        public static int splash_activity = 0x7F0B006D;

        private layout() {}
    }

    public static final class mipmap {
        public static int favicon = 0x7F0D0000;
        public static int ic_launcher = 0x7F0D0001;
        public static int ic_launcher_round = 0x7F0D0002;

        private mipmap() {}
    }

    public static final class string {
        public static int app_name = 0x7F0F001C;

        private string() {}
    }

    public static final class style {
        public static int Theme_MoviesdaMovies = 0x7F100271;

        private style() {}
    }

    public static final class xml {
        public static int backup_rules = 0x7F120000;
        public static int data_extraction_rules = 0x7F120001;

        private xml() {}
    }
}
