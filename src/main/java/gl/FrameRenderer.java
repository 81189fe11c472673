package gl;

import java.util.ArrayList;

/** Draws frames on its GL thread. */
public interface FrameRenderer {
    /** Draws {@code frames}, in order. */
    void renderFrames(ArrayList frames);
}
