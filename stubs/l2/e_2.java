package l2;

import androidx.media3.exoplayer.DecoderReuseEvaluation;

/** Stands for media3's DecoderReuseEvaluation (a final class): whether a decoder is kept for a new format. */
public final class e_2 {
    public final DecoderReuseEvaluation evaluation;

    public e_2(DecoderReuseEvaluation evaluation) {
        this.evaluation = evaluation;
    }
}
