package e2;

import android.net.Uri;

/**
 * Stands for Media3's MediaItem.SubtitleConfiguration.Builder under the name the app's hubs use:
 * {@code c} the uri, {@code d} the MIME type, {@code e} the language, {@code a} the selection
 * flags, {@code b} the role flags, {@code f} the label, {@code g} the id.
 */
public final class l0_2 {
    public int a;
    public int b;
    public Uri c;
    public String d;
    public String e;
    public String f;
    public String g;
}
