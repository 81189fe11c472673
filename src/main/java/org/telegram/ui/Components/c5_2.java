package org.telegram.ui.Components;

/** Told when the view it watches is attached to a window ({@code a}) and detached from it ({@code b}). */
public interface c5_2 {
    void a();

    void b();
}
