package audioproc;

import androidx.media3.common.audio.AudioProcessor;

import java.nio.ByteBuffer;

/**
 * Stands for Media3's SonicAudioProcessor (the speed and pitch stage) as the audio processor
 * chain sets it up, field by field: speed and pitch, the pending and current input and output
 * formats, the buffers and the pending output sample rate (-1: unchanged). The served class keeps
 * these fields private, so they are held here; nothing here processes audio.
 */
public final class SpeedProcessor implements SampleProcessor {
    public float speed;
    public float pitch;
    public AudioProcessor.AudioFormat pendingInputFormat;
    public AudioProcessor.AudioFormat pendingOutputFormat;
    public AudioProcessor.AudioFormat inputFormat;
    public AudioProcessor.AudioFormat outputFormat;
    public ByteBuffer buffer;
    public ByteBuffer outputBuffer;
    public int pendingRate;
}
