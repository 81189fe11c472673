package frost;

/** A frosted layer that fades in with a progress from 0 (clear) to 1 (fully frosted). */
public interface FrostedGlass {
    void setProgress(float progress);
}
