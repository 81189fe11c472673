package audio;

/** Stands for the event an output's listener gets when an audio track was released (it carries nothing). */
public final class TrackReleasedEvent {
}
