/*
 * Supplies one fixed authority string, the same on every call.
 */
package com.zenvelio.iptv.data.content;

public final class ProviderAuthority {

    public static String getAuthority() {
        return "com.zenvelio.iptv.provider";
    }
}
