package org.telegram.ui.ActionBar;

/** A chat theme made of emoji colours; {@code a}: it only stands for the default theme and is never applied itself. */
public class p3_2 {
    public boolean a;
}
