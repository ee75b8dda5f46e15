/*
 * Format element for fixed literal text: printing writes the text unchanged, parse accepts it only
 * at the given position, and scan looks ahead for it. Both parse and scan match case-insensitively
 * and reject any hit that matchesOther flags. A failure returns position ^ -1, the bitwise
 * complement, which is negative for any position of zero or more.
 */
package unnamed;

import java.io.IOException;
import java.io.Writer;

public final class LiteralFormatElement extends FormatElement {
    public final String text;

    public LiteralFormatElement(String text) {
        this.text = text;
    }

    @Override
    public final int printedLength(int i) {
        // The argument is ignored, so the width is always the literal's length.
        return this.text.length();
    }

    @Override
    public final String[] getTexts() {
        return new String[]{this.text};
    }

    @Override
    public final int parse(String input, int position) {
        String literal = this.text;
        int length = literal.length();
        if (!input.regionMatches(true, position, literal, 0, length) || matchesOther(length, position, input)) {
            // For position 3 this returns -4, and callers get the position back with another ^ -1.
            return position ^ -1;
        }
        // On success, returns the index just past the literal.
        return position + length;
    }

    @Override
    public final void printTo(Writer writer, int i) throws IOException {
        writer.write(this.text);
    }

    @Override
    public final void printTo(StringBuffer stringBuffer, int i) {
        stringBuffer.append(this.text);
    }

    // Searches for the literal from position on, passing over digits, signs and separators; ~position if not found.
    @Override
    public final int scan(String input, int position) {
        String literal = this.text;
        int length = literal.length();
        int inputLength = input.length();
        for (int pos = position; pos < inputLength; pos++) {
            if (input.regionMatches(true, pos, literal, 0, length) && !matchesOther(length, pos, input)) {
                return pos;
            }
            char charAt = input.charAt(pos);
            // The stop test runs after the match test, so a literal that starts at the first
            // non-numeric character is still found. For literal "h", input "12h" from 0 returns 2,
            // while input "ab" breaks at index 0 and returns -1.
            if ((charAt < '0' || charAt > '9') && !(charAt == '.' || charAt == ',' || charAt == '-' || charAt == '+')) {
                break;
            }
        }
        return position ^ -1;
    }
}
