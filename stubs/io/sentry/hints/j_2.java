package io.sentry.hints;

import androidx.media3.common.text.Cue;
import androidx.media3.extractor.text.CueEncoder;

import inlines.InlineParser;
import inlines.InlineParserFactory;

import java.util.List;

/**
 * A renamed name that stands for two library classes: media3's CueEncoder ({@code C} encodes cues
 * lasting {@code durationUs}) and, with kind 13, the markdown default inline parser factory.
 */
public final class j_2 implements InlineParserFactory {
    public final int kind;

    /** Kind 13: the markdown parser's default inline parser factory, whose parser takes a block's text as it is. */
    public j_2(int kind) {
        this.kind = kind;
    }

    @Override
    public InlineParser create(io.sentry.internal.debugmeta.c_2 context) {
        return (content, document) -> document.paragraphs.add(content);
    }

    public static byte[] C(List<Cue> cues, long durationUs) {
        return new CueEncoder().encode(cues, durationUs);
    }
}
