/*
 * Runnable that delivers a Glide load job's outcome to one ResourceCallback: kind 0 reports the
 * job's exception, and any other kind reports its resource. Both paths take the callback's lock
 * and then the job's monitor, check that the callback is still registered by building a
 * direct-executor entry, notify it, and finish with releaseIfUnused on the job.
 */
package unnamed;

import com.bumptech.glide.request.ResourceCallback;
import com.bumptech.glide.util.Executors;

public final class CallbackNotifier implements Runnable {
    public final int kind;
    public final LoadJob job;
    public final ResourceCallback callback;

    public CallbackNotifier(final LoadJob job, final ResourceCallback callback, final int kind) {
        this.kind = kind;
        this.job = job;
        this.callback = callback;
    }

    private void notifyLoadFailed() {
        // Lock order is the callback's lock, then the job; the resource path below keeps the same
        // order.
        synchronized (callback.getLock()) {
            synchronized (job) {
                CallbackList callbacks = job.callbacks;
                // Only notify the callback if it is still registered with the job.
                CallbackEntry entry = new CallbackEntry(callback, Executors.directExecutor());
                // The match depends on how CallbackEntry defines equality, since this entry is a
                // new object built only for the comparison.
                if (callbacks.entries.contains(entry)) {
                    try {
                        callback.onLoadFailed(job.exception);
                    } catch (Throwable e) {
                        // A throw from the callback propagates wrapped, so releaseIfUnused below
                        // does not run on that path.
                        throw new CallbackInvocationException(e);
                    }
                }
                job.releaseIfUnused();
            }
        }
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                notifyLoadFailed();
                break;
            default:
                // Any kind other than 0 takes this path.
                synchronized (callback.getLock()) {
                    synchronized (job) {
                        CallbackList callbacks = job.callbacks;
                        CallbackEntry entry = new CallbackEntry(callback, Executors.directExecutor());
                        if (callbacks.entries.contains(entry)) {
                            job.resource.acquire();
                            try {
                                callback.onResourceReady(job.resource, job.dataSource, job.fromAlternateCacheKey);
                            } catch (Throwable e) {
                                throw new CallbackInvocationException(e);
                            }
                            // After a successful delivery the callback is removed from the job
                            // before releaseIfUnused runs.
                            job.removeCallback(callback);
                        }
                        // Reached whether or not the callback was still registered.
                        job.releaseIfUnused();
                    }
                }
                break;
        }
    }
}
