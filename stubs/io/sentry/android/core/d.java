package io.sentry.android.core;

/**
 * Stands for the screenshot-picked callback of sentry-android-core's feedback form under its
 * renamed name: what it took along, {@code a} the form, {@code b} the options, {@code c} the
 * screenshot button.
 */
public final class d {
    public final Object a;
    public final Object b;
    public final Object c;

    public d(Object form, Object options, Object button) {
        this.a = form;
        this.b = options;
        this.c = button;
    }
}
