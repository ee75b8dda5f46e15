/*
 * Adapts a Joda-Time DateTimeParser to the DateTimeParser2 interface by delegating each call,
 * converting the CharSequence to a String for parseInto.
 */
package unnamed;

import org.joda.time.format.DateTimeParser;
import org.joda.time.format.DateTimeParserBucket;

public final class JodaParserAdapter implements DateTimeParser2 {
    public static DateTimeParser2 wrap(DateTimeParser parser) {
        if (parser instanceof DateTimeParserWrapper) {
            return (DateTimeParser2) parser;
        }
        // A null parser yields null rather than an adapter; instanceof is false for null, so the
        // check above never catches it.
        if (parser == null) {
            return null;
        }
        return new JodaParserAdapter(parser);
    }

    public final DateTimeParser parser;

    public JodaParserAdapter(DateTimeParser parser) {
        this.parser = parser;
    }

    @Override
    public final int parseInto2(DateTimeParserBucket bucket, CharSequence text, int position) {
        // The result is passed through unchanged: by Joda's contract, the new position on success
        // or the complement of the failing position.
        return parser.parseInto(bucket, text.toString(), position);
    }

    @Override
    public final int estimateParsedLength() {
        return parser.estimateParsedLength();
    }
}
