package com.zenvelio.iptv.shared;

public final class R {
    public static final class drawable {
        public static int baseline_broken_image_24 = 2131230858;
        public static int baseline_image_24 = 2131230859;
        public static int line_divider = 2131231426;
    }

    public static final class string {
        public static int app_name = 2132017193;
    }
}
