/*
 * Broadcast receiver that, on every broadcast, builds a ConnectivityMonitorTask of kind 2 for the
 * stored manager and passes it to h.g.execute; the context and intent are unused.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.bumptech.glide.manager.h;

public final class ManagerBroadcastReceiver extends BroadcastReceiver {
    public final h manager;

    public ManagerBroadcastReceiver(h manager) {
        this.manager = manager;
    }

    @Override
    public final void onReceive(Context ctx, Intent intent) {
        h manager = this.manager;
        // Throws NullPointerException here when the manager is null, before any task is built.
        manager.getClass();
        ConnectivityMonitorTask connectivityMonitorTask = new ConnectivityMonitorTask(manager, 2);
        h.g.execute(connectivityMonitorTask);
    }
}
