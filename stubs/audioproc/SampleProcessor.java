package audioproc;

import androidx.media3.common.audio.AudioProcessor;

import java.nio.ByteBuffer;

/**
 * Stands for Media3's AudioProcessor as the audio processor chain names it: a stage of the
 * chain. Its constant is the library's empty buffer.
 */
public interface SampleProcessor {
    ByteBuffer EMPTY_BUFFER = AudioProcessor.EMPTY_BUFFER;
}
