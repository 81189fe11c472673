package dashmanifest;

/** Where a media segment is: a URL and the byte range in it (length -1 to the end). */
public class SegmentUri {
    public final String url;
    public final long start;
    public final long length;

    public SegmentUri(String url, long start, long length) {
        this.url = url;
        this.start = start;
        this.length = length;
    }
}
