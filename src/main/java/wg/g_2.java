package wg;

/**
 * A row of an {@link i_2}'s list: its type ({@link #a}: 0 the header, 1 a feature, 2 a gap) and,
 * for a feature, its icon ({@link #b}, a drawable resource), title ({@link #c}) and text ({@link #d}).
 */
public class g_2 {
    public final int a;
    public final int b;
    public final CharSequence c;
    public final CharSequence d;

    public g_2(int type, int iconRes, CharSequence title, CharSequence text) {
        this.a = type;
        this.b = iconRes;
        this.c = title;
        this.d = text;
    }
}
