package org.telegram.ui.Components;

import org.telegram.messenger.jr;

/** A deferred step; {@code kind} picks what it does with {@code target}. */
public final class o1_2 implements Runnable {
    public final Object target;
    public final int kind;

    public o1_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                ((jr) target).a();
                break;
        }
    }
}
