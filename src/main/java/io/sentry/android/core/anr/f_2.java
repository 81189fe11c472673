package io.sentry.android.core.anr;

/** A task of the app posted to a handler, by kind; 29 tells a waiting player that its audio track is released. */
public final class f_2 implements Runnable {
    public final Object target;
    public final int kind;

    public f_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 29:
                ((h2.s_2) target).open();
                break;
        }
    }
}
