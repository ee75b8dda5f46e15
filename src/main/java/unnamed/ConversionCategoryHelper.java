/*
 * Builds a StringJoiner for listing conversion categories, so joining "a" and "b" yields "
 * conversion category (one of: a, b)".
 */
package unnamed;

import java.util.StringJoiner;

public abstract class ConversionCategoryHelper {
    public static StringJoiner newConversionCategoryJoiner() {
        return new StringJoiner(", ", " conversion category (one of: ", ")");
    }
}
