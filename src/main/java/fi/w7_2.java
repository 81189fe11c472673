package fi;

/** A step of the ripple effects {@code controller}; {@code kind} picks it. */
public class w7_2 implements Runnable {
    private final x7_2 controller;
    private final int kind;

    public w7_2(x7_2 controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 2) {
            // An effect moved on: redraw the container.
            controller.v.invalidate();
        }
    }
}
