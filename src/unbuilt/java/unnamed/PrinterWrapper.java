/*
 * Adapts a TimePrinter to Joda-Time's DateTimePrinter. Instant calls forward to printInstant and
 * partial calls to printPartial, with the StringBuffer or Writer passed as the Appendable. It also
 * implements TimePrinter by direct delegation. Equality and hashing follow the wrapped printer, so
 * two wrappers around equal printers are equal.
 */
package unnamed;

import java.io.IOException;
import java.io.Writer;
import java.util.Locale;

import org.joda.time.Chronology;
import org.joda.time.DateTimeZone;
import org.joda.time.ReadablePartial;
import org.joda.time.format.DateTimePrinter;

public final class PrinterWrapper implements DateTimePrinter, TimePrinter {

    public final TimePrinter printer;

    public PrinterWrapper(TimePrinter timePrinter) {
        this.printer = timePrinter;
    }

    @Override // unnamed.TimePrinter
    public final void printPartial(Appendable appendable, ReadablePartial readablePartial, Locale locale) throws IOException {
        this.printer.printPartial(appendable, readablePartial, locale);
    }

    @Override // unnamed.TimePrinter
    public final void printInstant(Appendable appendable, long j, Chronology chronology, int i, DateTimeZone dateTimeZone, Locale locale) {
        // printInstant declares no IOException, so both instant printTo overloads below call it
        // without handling one.
        this.printer.printInstant(appendable, j, chronology, i, dateTimeZone, locale);
    }

    /**
     * Equal only to another PrinterWrapper whose wrapped printer is equal; a plain TimePrinter
     * that isn't a PrinterWrapper never matches, even the one wrapped here.
     */
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PrinterWrapper)) {
            return false;
        }
        return this.printer.equals(((PrinterWrapper) obj).printer);
    }

    @Override // org.joda.time.format.DateTimePrinter
    public final int estimatePrintedLength() {
        return this.printer.estimatePrintedLength();
    }

    /**
     * Uses the wrapped printer's hash so that it stays consistent with equals.
     */
    public final int hashCode() {
        return this.printer.hashCode();
    }

    @Override // org.joda.time.format.DateTimePrinter
    public final void printTo(StringBuffer stringBuffer, long j, Chronology chronology, int i, DateTimeZone dateTimeZone, Locale locale) {
        this.printer.printInstant(stringBuffer, j, chronology, i, dateTimeZone, locale);
    }

    @Override // org.joda.time.format.DateTimePrinter
    public final void printTo(Writer writer, long j, Chronology chronology, int i, DateTimeZone dateTimeZone, Locale locale) {
        this.printer.printInstant(writer, j, chronology, i, dateTimeZone, locale);
    }

    /**
     * printPartial declares IOException but this overload does not, so any such exception is
     * caught and dropped here; the Writer overload below lets it propagate instead.
     */
    @Override // org.joda.time.format.DateTimePrinter
    public final void printTo(StringBuffer stringBuffer, ReadablePartial readablePartial, Locale locale) {
        try {
            this.printer.printPartial(stringBuffer, readablePartial, locale);
        } catch (IOException unused) {
        }
    }

    @Override // org.joda.time.format.DateTimePrinter
    public final void printTo(Writer writer, ReadablePartial readablePartial, Locale locale) throws IOException {
        this.printer.printPartial(writer, readablePartial, locale);
    }
}
