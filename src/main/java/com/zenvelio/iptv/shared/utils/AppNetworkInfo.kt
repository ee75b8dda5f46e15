/*
 * Reports whether the device is online and, if it is, whether the active network is something
 * other than Wi‑Fi. isConnectedAndMobileData first requires isInternetAvailable and then
 * classifies the active network's transport. The first method caches its ConnectivityManager in
 * this object, while isInternetAvailable looks one up on every call.
 */
package com.zenvelio.iptv.shared.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build

object AppNetworkInfo {

    enum class ConnectivityMode {
        NONE, WIFI, MOBILE, OTHER, MAYBE
    }

    /**
     * Filled from the first context passed in, and kept for as long as the object lives.
     */
    private var connectivityManager: ConnectivityManager? = null

    /**
     * Returns true for any connected non-Wi‑Fi mode. Cellular (MOBILE) gives true, Ethernet
     * (OTHER) gives true, and Wi‑Fi gives false. Transports are checked in order, so a network
     * reporting both Wi‑Fi and cellular counts as WIFI.
     */
    fun isConnectedAndMobileData(context: Context): Boolean {
        if (!isInternetAvailable(context))
            return false

        if (connectivityManager == null) {
            connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        }

        val connectivityMode = connectivityManager?.run {
            // From Android M on, the transport comes from NetworkCapabilities. Older versions use
            // the deprecated NetworkInfo type.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                getNetworkCapabilities(activeNetwork)?.run {
                    when {
                        hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> ConnectivityMode.WIFI
                        hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> ConnectivityMode.MOBILE
                        hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> ConnectivityMode.OTHER
                        hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH) -> ConnectivityMode.MAYBE
                        else -> ConnectivityMode.NONE
                    }
                } ?: ConnectivityMode.NONE
            } else {
                activeNetworkInfo?.run {
                    when (type) {
                        ConnectivityManager.TYPE_WIFI -> ConnectivityMode.WIFI
                        ConnectivityManager.TYPE_MOBILE -> ConnectivityMode.MOBILE
                        ConnectivityManager.TYPE_ETHERNET -> ConnectivityMode.OTHER
                        ConnectivityManager.TYPE_BLUETOOTH -> ConnectivityMode.MAYBE
                        else -> ConnectivityMode.NONE
                    }
                } ?: ConnectivityMode.NONE
            }
        } ?: ConnectivityMode.NONE
        // A missing manager or network yields NONE, which also counts as not Wi‑Fi.
        return connectivityMode != ConnectivityMode.WIFI
    }

    @Suppress("DEPRECATION")
    fun isInternetAvailable(context: Context?): Boolean {
        if (context == null) return false

        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager

        if (connectivityManager != null) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                val capabilities = connectivityManager.run { getNetworkCapabilities(activeNetwork) }
                // Null capabilities, meaning there is no active network, fall through to false.
                if (capabilities != null) {
                    return when {
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
                        else -> false
                    }
                }
            } else {
                try {
                    val activeNetworkInfo = connectivityManager.activeNetworkInfo
                    if (activeNetworkInfo != null && activeNetworkInfo.isConnected) {
                        return true
                    }
                } catch (e: Exception) {
                    // Any exception here falls through to returning false.
                    e.stackTrace
                }
            }
        }
        return false
    }
}
