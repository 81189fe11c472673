package source;

/**
 * Twin of Media3's MediaLoadData (a final class) under the name the app's analytics code uses:
 * the load data {@code loadData}.
 */
public final class MediaLoadData {
    public final androidx.media3.exoplayer.source.MediaLoadData loadData;

    public MediaLoadData(androidx.media3.exoplayer.source.MediaLoadData loadData) {
        this.loadData = loadData;
    }
}
