package errors;

import java.util.Iterator;

/** Stands for the error helper of the merged code: the exception for an element that should not be there. */
public final class Errors {
    private Errors() {
    }

    public static RuntimeException unexpectedElement(Iterator<?> elements) {
        return new IllegalStateException("Unexpected element: " + elements.next());
    }
}
