package ah;

import android.content.Context;

/**
 * The star icon ({@link xg.m_2}) of a premium header, made for a style, a type and a count of
 * star points kept as given.
 */
public class s_2 extends xg.m_2 {
    public final int style;
    public final int type;
    public final int count;

    public s_2(Context context, int style, int type, int count) {
        super(context);
        this.style = style;
        this.type = type;
        this.count = count;
    }
}
