package source;

/**
 * Twin of Media3's LoadEventInfo (a final class) under the name the app's analytics code uses:
 * the load's information {@code info}.
 */
public final class LoadEventInfo {
    public final androidx.media3.exoplayer.source.LoadEventInfo info;

    public LoadEventInfo(androidx.media3.exoplayer.source.LoadEventInfo info) {
        this.info = info;
    }
}
