package ah;

import android.content.Context;

/**
 * The star icon ({@link xg.m_2}) of a premium header; it is made for a style, a type and a count
 * of star points that its drawing does not depend on.
 */
public class s_2 extends xg.m_2 {
    public s_2(Context context, int style, int type, int count) {
        super(context);
    }
}
