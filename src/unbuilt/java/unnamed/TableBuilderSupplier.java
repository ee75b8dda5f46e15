/*
 * A Supplier whose kind decides what get() returns: kind 0 yields a new ImmutableTable.Builder on
 * every call, and any other kind returns the result of Utf8Old.a().
 */
package unnamed;

import androidx.emoji2.text.flatbuffer.Utf8Old;

import com.google.common.collect.ImmutableTable;

import java.util.function.Supplier;

public final class TableBuilderSupplier implements Supplier {

    public final int kind;

    public TableBuilderSupplier(int i) {
        this.kind = i;
    }

    @Override // java.util.function.Supplier
    public final Object get() {
        switch (this.kind) {
            case 0:
                return new ImmutableTable.Builder();
            default:
                return Utf8Old.a();
        }
    }
}
