package jd;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Stands in for the minified collection helper the credential request is built with: l makes an
 * unmodifiable copy of a list.
 */
public final class f_2 {
    private f_2() {
    }

    public static <E> List<E> l(Collection<? extends E> elements) {
        return Collections.unmodifiableList(new ArrayList<>(elements));
    }
}
