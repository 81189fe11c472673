package audio;

/** Stands for a holder of an audio output, through which a reset is told to the output's listener. */
public class OutputHolder {
    public final AudioOutput output;

    public OutputHolder(AudioOutput output) {
        this.output = output;
    }
}
