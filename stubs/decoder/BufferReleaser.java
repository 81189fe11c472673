package decoder;

/** Stands for Media3's DecoderOutputBuffer.Owner: takes back a buffer its user is done with. */
public interface BufferReleaser {
    void release(OutputBuffer buffer);
}
