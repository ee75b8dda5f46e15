/*
 * Immutable pair holding a Class and the Joda-Time Converter stored with it, both fixed at
 * construction.
 */
package unnamed;

import org.joda.time.convert.Converter;

public final class ClassConverterPair {
    public final Class type;
    public final Converter converter;

    public ClassConverterPair(Class type, Converter converter) {
        this.type = type;
        this.converter = converter;
    }
}
