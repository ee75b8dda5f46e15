/*
 * Declares a two-method parser contract: an estimate of parsed length, and parsing a character
 * sequence from an index into a Joda-Time bucket.
 */
package unnamed;

import org.joda.time.format.DateTimeParserBucket;

public interface DateTimeParser2 {
    int estimateParsedLength();

    int parseInto2(DateTimeParserBucket dateTimeParserBucket, CharSequence charSequence, int i);
}
