package org.telegram.ui.web;

/** Told that a web app's ask for a permission was answered: whether it was asked, and whether it was granted. */
public interface o_2 {
    void a(boolean asked, boolean granted);
}
