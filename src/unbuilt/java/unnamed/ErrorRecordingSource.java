/*
 * Forwards reads to a BufferedSource; when a read throws IOException, it stores the exception in
 * the owner's readException field and rethrows, so the owner can see the failure afterward.
 */
package unnamed;

import java.io.IOException;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;

public final class ErrorRecordingSource extends ForwardingSource {
    public final SourceErrorHolder owner;
    public ErrorRecordingSource(SourceErrorHolder owner, BufferedSource source) {
        super(source);
        this.owner = owner;
    }

    @Override
    public final long read(Buffer buffer, long byteCount) throws IOException {
        try {
            return super.read(buffer, byteCount);
        } catch (IOException e) {
            this.owner.readException = e;
            throw e;
        }
    }
}
