package e2;

import android.os.Bundle;

import java.util.ArrayList;

/**
 * Stands for Media3's TrackGroup (a final class) under the name the app's hubs use: {@code a} the
 * group's id, {@code b} its formats; {@code f} and {@code g} the bundle keys of the formats and
 * the id.
 */
public final class o1_2 {
    public static final String f = Integer.toString(0, Character.MAX_RADIX);
    public static final String g = Integer.toString(1, Character.MAX_RADIX);

    public final String a;
    public final v[] b;

    public o1_2(String id, v[] formats) {
        a = id;
        b = formats;
    }

    /** The group as a bundle: each format's bundle, and the id. */
    public Bundle c() {
        Bundle bundle = new Bundle();
        ArrayList<Bundle> formats = new ArrayList<>(b.length);
        for (v format : b) {
            formats.add(format.format.toBundle());
        }
        bundle.putParcelableArrayList(f, formats);
        bundle.putString(g, a);
        return bundle;
    }
}
