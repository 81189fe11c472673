package eh;

import android.view.View;

/**
 * A page opened over a screen: {@code c} its content, {@code F} the field it focuses, {@code P}
 * whether it stays shown; {@code j0} follows a pager's scroll offset.
 */
public abstract class o_2 {
    public View c;
    public View F;
    public boolean P;

    public abstract void j0(float offset);
}
