package audio;

/** Stands for the spec of an audio track's buffer: its size in bytes. */
public class BufferSpec {
    public final int bufferSize;

    public BufferSpec(int bufferSize) {
        this.bufferSize = bufferSize;
    }
}
