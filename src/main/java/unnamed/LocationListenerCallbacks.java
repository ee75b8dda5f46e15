/*
 * Static fallbacks for LocationListenerCompat callbacks: a batch of locations is replayed one at a
 * time through onLocationChanged, and the flush, provider and status callbacks do nothing.
 */
package unnamed;

import android.location.Location;
import android.os.Bundle;

import androidx.core.location.LocationListenerCompat;

import java.util.List;

public abstract class LocationListenerCallbacks {
    public static void onFlushComplete(LocationListenerCompat locationListenerCompat, int i) {
    }

    public static void onLocationsChanged(LocationListenerCompat locationListenerCompat, List list) {
        // Each element is cast to Location and delivered in list order; an empty list makes no
        // calls.
        int size = list.size();
        for (int i = 0; i < size; i++) {
            locationListenerCompat.onLocationChanged((Location) list.get(i));
        }
    }

    public static void onProviderDisabled(LocationListenerCompat locationListenerCompat, String str) {
    }

    public static void onProviderEnabled(LocationListenerCompat locationListenerCompat, String str) {
    }

    public static void onStatusChanged(LocationListenerCompat locationListenerCompat, String str, int i, Bundle bundle) {
    }
}
