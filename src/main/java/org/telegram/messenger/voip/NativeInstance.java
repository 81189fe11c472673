package org.telegram.messenger.voip;

/** The native instance of a call, as far as the app's code names it: the callback its audio levels go to. */
public class NativeInstance {
    /** Told the audio levels of a call's participants: their ids, levels and whether each speaks. */
    public interface AudioLevelsCallback {
        void run(int[] ids, float[] levels, boolean[] voice);
    }
}
