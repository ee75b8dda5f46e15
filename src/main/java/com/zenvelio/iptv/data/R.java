package com.zenvelio.iptv.data;

public final class R {
    public static final class string {
        public static int label_favorites = 2132017495;
    }
}
