package audio;

/** Stands for Media3's DefaultAudioSink.Configuration: the size of one frame (-1 when not known) and the buffer's spec. */
public class OutputConfig {
    public final int frameSize;

    /** The track's buffer, a {@link BufferSpec}. */
    public final Object bufferSpec;

    public OutputConfig(int frameSize, Object bufferSpec) {
        this.frameSize = frameSize;
        this.bufferSpec = bufferSpec;
    }
}
