/*
 * An Executor whose kind, fixed at construction, decides where each runnable goes: kind 0 to
 * ArchTaskExecutor.a, kind 1 to ArchTaskExecutor.b, kind 2 to CompositingVideoSinkProvider.f, and
 * any other kind runs it at once on the calling thread.
 */
package unnamed;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.media3.exoplayer.video.CompositingVideoSinkProvider;

import java.util.concurrent.Executor;

public final class ExecutorDispatcher implements Executor {

    public final int kind;

    public ExecutorDispatcher(int i) {
        this.kind = i;
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        switch (this.kind) {
            case 0:
                ArchTaskExecutor.a(runnable);
                return;
            case 1:
                ArchTaskExecutor.b(runnable);
                return;
            case 2:
                CompositingVideoSinkProvider.f(runnable);
                return;
            default:
                runnable.run();
                return;
        }
    }
}
