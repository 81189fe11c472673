package subtitle;

import java.util.ArrayDeque;

import text.CueBuffer;

/**
 * Stands for the part of Media3's cues decoder (private there) that its buffers' release reaches:
 * the output buffers free to be handed out.
 */
public abstract class SubtitleDecoder {
    public final ArrayDeque<CueBuffer> availableOutputBuffers = new ArrayDeque<>();
}
