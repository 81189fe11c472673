package app.animation;

import android.view.View;

import app.components.CounterButton;

/** A form that the user confirms with {@link #button}: its field and what was entered ({@link #result}). */
public abstract class PlayerSettings {
    public CounterButton button;
    public View inputView;
    public Object result;
}
