/*
 * Wraps one target object and, on call, runs a static method chosen by kind: kinds 0, 1 and 2 each
 * pick their own method, and any other kind falls through to UserMetadata.b. The target must fit
 * the cast for its kind, or call throws ClassCastException.
 */
package unnamed;

import com.google.android.exoplayer2.upstream.DataSourceBitmapLoader;
import com.google.common.util.concurrent.Callables;
import com.google.firebase.crashlytics.internal.metadata.UserMetadata;
import com.google.firebase.installations.FirebaseInstallations;

import java.util.concurrent.Callable;

public final class CallableAdapter implements Callable {
    public final int kind;
    public final Object target;

    public CallableAdapter(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                // Kind 0 passes the target without a cast, so any object is accepted here.
                return Callables.d(this.target);
            case 1:
                return DataSourceBitmapLoader.c((byte[]) this.target);
            case 2:
                return FirebaseInstallations.a((FirebaseInstallations) this.target);
            default:
                return UserMetadata.b((UserMetadata) this.target);
        }
    }
}
