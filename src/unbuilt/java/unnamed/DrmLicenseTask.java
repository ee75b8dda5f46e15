/*
 * Runnable that hands a DRM session, an offline license helper and a settable future to one of
 * three static OfflineLicenseHelper methods, chosen by kind. All three calls take the same
 * arguments in the same order, whichever constructor built the task.
 */
package unnamed;

import androidx.media3.exoplayer.drm.DrmSession;
import androidx.media3.exoplayer.drm.OfflineLicenseHelper;

import com.google.common.util.concurrent.SettableFuture;

public final class DrmLicenseTask implements Runnable {
    public final int kind;
    public final OfflineLicenseHelper helper;
    public final DrmSession session;
    public final SettableFuture future;

    /**
     * This constructor always sets kind 1, so run calls OfflineLicenseHelper.a.
     */
    public DrmLicenseTask(DrmSession drmSession, OfflineLicenseHelper offlineLicenseHelper, SettableFuture settableFuture) {
        this.kind = 1;
        this.helper = offlineLicenseHelper;
        this.session = drmSession;
        this.future = settableFuture;
    }

    /**
     * With any kind other than 0 or 1, run calls OfflineLicenseHelper.c; the parameter order
     * differs from the other constructor's.
     */
    public DrmLicenseTask(OfflineLicenseHelper offlineLicenseHelper, SettableFuture settableFuture, DrmSession drmSession, int i) {
        this.kind = i;
        this.helper = offlineLicenseHelper;
        this.future = settableFuture;
        this.session = drmSession;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                OfflineLicenseHelper.e(this.session, this.helper, this.future);
                return;
            case 1:
                OfflineLicenseHelper.a(this.session, this.helper, this.future);
                return;
            default:
                OfflineLicenseHelper.c(this.session, this.helper, this.future);
                return;
        }
    }
}
