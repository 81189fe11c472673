package org.telegram.ui.Components;

/** What the user set for a group call before joining it: whether the microphone starts on. */
public class CallInfo {
    public final Toggle micToggle = new Toggle();

    /** An on/off choice. */
    public static class Toggle {
        public boolean checked;
    }
}
