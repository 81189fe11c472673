package text;

/** Twin of Media3's CueGroup (a final class) under the name the app's analytics code uses: the cues {@code cues}. */
public final class CueGroup {
    public final androidx.media3.common.text.CueGroup cues;

    public CueGroup(androidx.media3.common.text.CueGroup cues) {
        this.cues = cues;
    }
}
