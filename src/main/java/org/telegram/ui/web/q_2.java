package org.telegram.ui.web;

/** Runs one action on a web app container, chosen by kind. Kind 1: reloads its page. */
public final class q_2 implements Runnable {
    public final v0_2 container;
    public final int kind;

    public q_2(v0_2 container, int kind) {
        this.container = container;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                container.reload();
                break;
        }
    }
}
