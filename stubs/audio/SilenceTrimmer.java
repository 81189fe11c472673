package audio;

import audioproc.SampleProcessor;

/**
 * Stands for Media3's SilenceSkippingAudioProcessor (a final class) as a stage of the audio
 * processor chain, which only places it; nothing here processes audio.
 */
public final class SilenceTrimmer implements SampleProcessor {
}
