package org.telegram.ui;

import org.telegram.ui.Components.voip.RoundRectEffect;

/** The shimmer of the sessions screen's view and whether the screen lets it run. */
public class SessionsEffectHolder {
    /** What the sessions screen allows: the effect runs only while enabled and visible. */
    public static class EffectState {
        public boolean effectEnabled;
        public boolean effectVisible;
    }

    /** Plays once, then stops. */
    public final RoundRectEffect effect = new RoundRectEffect();
    public final EffectState activity;

    public SessionsEffectHolder(EffectState activity) {
        this.activity = activity;
        effect.looping = false;
    }
}
