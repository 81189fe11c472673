package settings;

/** Stands for ML Kit's image labeler options: the confidence a label must reach to be returned. */
public final class LabelerOptions {

    /** The lowest confidence, 0 to 1, of a returned label. */
    public final Float target;

    public LabelerOptions(float target) {
        this.target = target;
    }
}
