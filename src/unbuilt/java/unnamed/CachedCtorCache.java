/*
 * Singleton CtorCache that answers each exception-class lookup from one shared
 * ClassValueCtorCache$cache$1 and returns the cached Throwable-to-Throwable function.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.internal.ClassValueCtorCache$cache$1;
import kotlinx.coroutines.internal.CtorCache;

public final class CachedCtorCache extends CtorCache {
    public static final CachedCtorCache INSTANCE = new CachedCtorCache();
    public static final ClassValueCtorCache$cache$1 cache = new ClassValueCtorCache$cache$1();

    @Override
    public final Function1<Throwable, Throwable> get(Class<? extends Throwable> klass) {
        // The value from the class-keyed cache is cast unchecked to Function1.
        return (Function1) cache.get(klass);
    }
}
