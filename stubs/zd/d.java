package zd;

import kotlin.text.StringsKt;

/** Kotlin's StringsKt under its renamed name: {@code e} is contains (case-sensitive). */
public final class d {
    private d() {
    }

    public static boolean e(CharSequence text, CharSequence other) {
        return StringsKt.contains(text, other, false);
    }
}
