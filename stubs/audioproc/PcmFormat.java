package audioproc;

import androidx.media3.common.audio.AudioProcessor;

/** Twin of Media3's AudioProcessor.AudioFormat (a final class) for its constant: the format not set yet. */
public final class PcmFormat {
    public static final AudioProcessor.AudioFormat NOT_SET = AudioProcessor.AudioFormat.NOT_SET;

    private PcmFormat() {
    }
}
