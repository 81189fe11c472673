package org.telegram.ui;

/** Holds the {@link vd_2} that DispatchTask kind 20 hands a value to. */
public class ud_2 {
    public final vd_2 f;

    public ud_2(vd_2 f) {
        this.f = f;
    }
}
