package uris;

import android.net.Uri;

/** Building addresses from the parts of a parsed one. */
public final class ToastHelper {
    private ToastHelper() {
    }

    /**
     * {@code uri} written again with {@code scheme}, {@code host} (none when null) and {@code path}
     * ({@code defaultPath} when empty), keeping its query and fragment: "example.com/a" parsed with
     * no scheme becomes "https://example.com/a".
     */
    public static String rebuild(Uri uri, String scheme, String host, String path, String defaultPath) {
        StringBuilder out = new StringBuilder(scheme).append("://");
        if (host != null) {
            out.append(host);
        }
        out.append(path == null || path.isEmpty() ? defaultPath : path);
        if (uri.getEncodedQuery() != null) {
            out.append('?').append(uri.getEncodedQuery());
        }
        if (uri.getEncodedFragment() != null) {
            out.append('#').append(uri.getEncodedFragment());
        }
        return out.toString();
    }
}
