/*
 * Runs one connectivity-monitor step on a Glide monitor object, chosen by the action code given at
 * construction. Registering and unregistering use the monitor's field e to remember whether the
 * receiver is registered, and the refresh step compares d before and after recomputing it, posting
 * to the UI thread only on a change.
 */
package unnamed;

import android.content.IntentFilter;
import android.util.Log;

import com.bumptech.glide.util.Util;

public final class ConnectivityMonitorTask implements Runnable {

    public final int action;
    public final com.bumptech.glide.manager.h monitor;

    public ConnectivityMonitorTask(com.bumptech.glide.manager.h monitor, int action) {
        this.action = action;
        this.monitor = monitor;
    }

    @Override
    public final void run() {
        // 0 registers the connectivity receiver, 1 unregisters it, anything else re-checks the connection state
        switch (this.action) {
            case 0:
                com.bumptech.glide.manager.h registering = this.monitor;
                // d is recomputed before registering, so a later refresh has a current baseline to
                // compare against.
                registering.d = registering.b();
                try {
                    com.bumptech.glide.manager.h receiverOwner = this.monitor;
                    receiverOwner.a.registerReceiver(receiverOwner.f, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
                    this.monitor.e = true;
                    return;
                } catch (SecurityException e) {
                    // Level 5 is Log.WARN; after a SecurityException e stays false, so action 1
                    // will not try to unregister.
                    if (Log.isLoggable("ConnectivityMonitor", 5)) {
                        Log.w("ConnectivityMonitor", "Failed to register", e);
                    }
                    this.monitor.e = false;
                    return;
                }
            case 1:
                if (this.monitor.e) {
                    // Clearing e before unregistering makes a repeated action 1 skip the
                    // unregister call.
                    this.monitor.e = false;
                    com.bumptech.glide.manager.h unregistering = this.monitor;
                    unregistering.a.unregisterReceiver(unregistering.f);
                    return;
                }
                return;
            default:
                boolean wasConnected = this.monitor.d;
                com.bumptech.glide.manager.h refreshing = this.monitor;
                refreshing.d = refreshing.b();
                // Example: d was false and b() now returns true, so a g carrying true is posted;
                // equal values post nothing.
                if (wasConnected != this.monitor.d) {
                    if (Log.isLoggable("ConnectivityMonitor", 3)) {
                        Log.d("ConnectivityMonitor", "connectivity changed, isConnected: " + this.monitor.d);
                    }
                    com.bumptech.glide.manager.h notifying = this.monitor;
                    boolean isConnected = notifying.d;
                    Util.postOnUiThread(new com.bumptech.glide.manager.g(notifying, isConnected));
                    return;
                }
                return;
        }
    }
}
