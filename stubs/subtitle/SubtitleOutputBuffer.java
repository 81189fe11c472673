package subtitle;

import text.CueBuffer;

/** The output buffer of a {@link SubtitleDecoder}. */
public abstract class SubtitleOutputBuffer extends CueBuffer {
}
