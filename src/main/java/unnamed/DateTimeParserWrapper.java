/*
 * Adapts a DateTimeParser2 to Joda-Time's DateTimeParser interface by forwarding every call to the
 * wrapped delegate, while also being a DateTimeParser2 itself. Equality and hashing come from the
 * delegate, so two wrappers around equal delegates compare equal and hash alike.
 */
package unnamed;

import org.joda.time.format.DateTimeParser;
import org.joda.time.format.DateTimeParserBucket;

public final class DateTimeParserWrapper implements DateTimeParser, DateTimeParser2 {
    public final DateTimeParser2 delegate;
    public DateTimeParserWrapper(DateTimeParser2 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final int estimateParsedLength() {
        return this.delegate.estimateParsedLength();
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        return (obj instanceof DateTimeParserWrapper) && this.delegate.equals(((DateTimeParserWrapper) obj).delegate);
    }

    @Override
    public final int hashCode() {
        return this.delegate.hashCode();
    }

    @Override
    public final int parseInto(DateTimeParserBucket bucket, String text, int position) {
        return this.delegate.parseInto2(bucket, text, position);
    }

    @Override
    public final int parseInto2(DateTimeParserBucket bucket, CharSequence text, int position) {
        return this.delegate.parseInto2(bucket, text, position);
    }
}
