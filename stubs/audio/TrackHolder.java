package audio;

import android.media.AudioTrack;

/** Stands for the audio track an output plays through, with its id. */
public class TrackHolder {
    public final AudioTrack audioTrack;
    public final int id;

    public TrackHolder(AudioTrack audioTrack, int id) {
        this.audioTrack = audioTrack;
        this.id = id;
    }
}
