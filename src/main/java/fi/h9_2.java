package fi;

import android.view.View;

/**
 * A stories screen laid out around the window's insets: {@code w} its content, {@code s} the option
 * bar over it, {@code c} whether it runs edge to edge over the keyboard.
 */
public class h9_2 {
    public View w;
    public View s;
    public boolean c;
}
