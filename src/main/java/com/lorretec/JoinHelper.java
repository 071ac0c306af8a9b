package com.lorretec;

import java.io.IOException;
import java.util.function.Function;

public final class JoinHelper {
    /**
     * Appends the transformed element when a transform is given; otherwise a CharSequence as it
     * is, a Character as a char and anything else as its string form.
     */
    public static void appendElement(Appendable appendable, Object element, Function transform) throws IOException {
        if (transform != null) {
            // The transform must return a CharSequence; any other result throws
            // ClassCastException.
            appendable.append((CharSequence) transform.apply(element));
        } else if (element instanceof CharSequence) {
            appendable.append((CharSequence) element);
        } else if (element instanceof Character) {
            // Appended as a single char, not through toString.
            appendable.append((Character) element);
        } else {
            // A null element appends the text "null".
            appendable.append(String.valueOf(element));
        }
    }
}
