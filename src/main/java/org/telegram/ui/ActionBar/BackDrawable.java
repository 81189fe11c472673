package org.telegram.ui.ActionBar;

/** An {@link ArrowDrawable} under the name some screens use: a back arrow, or a cross when made for closing. */
public class BackDrawable extends ArrowDrawable {
    public BackDrawable(boolean close) {
        super(close);
    }
}
