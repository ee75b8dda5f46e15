/*
 * A single androidx Predicate class whose kind picks the check that test runs. Kinds 0 to 10 each
 * call a static IntentSanitizer.Builder method on the input, and any other kind calls
 * PredicateDefaults.testDefault. The combinators and, or and negate ignore kind and pass this
 * instance to PredicateDefaults, so a combined predicate keeps each part's own kind.
 */
package unnamed;

import android.content.ClipData;
import android.content.ComponentName;
import android.net.Uri;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

public final class IntentSanitizerPredicate implements Predicate {
    public final int kind;

    /**
     * The kind is not range-checked; an out-of-range value changes only test, sending it to its
     * default branch.
     */
    public IntentSanitizerPredicate(int i) {
        this.kind = i;
    }

    @Override
    public final Predicate and(Predicate predicate) {
        // The switch has only a default branch, so every kind combines the same way.
        switch (this.kind) {
            default:
                return PredicateDefaults.and(this, predicate);
        }
    }

    @Override
    public final Predicate negate() {
        // Every branch makes the same call, so the result does not depend on kind.
        switch (this.kind) {
            case 0:
                return PredicateDefaults.negate(this);
            case 1:
                return PredicateDefaults.negate(this);
            case 2:
                return PredicateDefaults.negate(this);
            case 3:
                return PredicateDefaults.negate(this);
            case 4:
                return PredicateDefaults.negate(this);
            case 5:
                return PredicateDefaults.negate(this);
            case 6:
                return PredicateDefaults.negate(this);
            case 7:
                return PredicateDefaults.negate(this);
            case 8:
                return PredicateDefaults.negate(this);
            case 9:
                return PredicateDefaults.negate(this);
            case 10:
                return PredicateDefaults.negate(this);
            default:
                return PredicateDefaults.negate(this);
        }
    }

    @Override
    public final Predicate or(Predicate predicate) {
        // As in and, there is only a default branch.
        switch (this.kind) {
            default:
                return PredicateDefaults.or(this, predicate);
        }
    }

    @Override
    public final boolean test(Object obj) {
        // The input is cast according to kind: ComponentName for 0 and 7, String for 2, 4, 5 and
        // 6, Uri for 3 and 8, ClipData for 9, and no cast for 1 and 10. A mismatched input throws
        // ClassCastException; for example, kind 3 given a String fails at the cast before any
        // check runs.
        switch (this.kind) {
            case 0:
                return IntentSanitizer.Builder.j((ComponentName) obj);
            case 1:
                return IntentSanitizer.Builder.i(obj);
            case 2:
                return IntentSanitizer.Builder.p((String) obj);
            case 3:
                return IntentSanitizer.Builder.l((Uri) obj);
            case 4:
                return IntentSanitizer.Builder.b((String) obj);
            case 5:
                return IntentSanitizer.Builder.k((String) obj);
            case 6:
                return IntentSanitizer.Builder.f((String) obj);
            case 7:
                return IntentSanitizer.Builder.a((ComponentName) obj);
            case 8:
                return IntentSanitizer.Builder.m((Uri) obj);
            case 9:
                return IntentSanitizer.Builder.q((ClipData) obj);
            case 10:
                return IntentSanitizer.Builder.o(obj);
            default:
                return PredicateDefaults.testDefault(obj);
        }
    }
}
