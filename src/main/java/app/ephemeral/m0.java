package app.ephemeral;

import hi.ta_2;

/** A step of the story camera {@code camera}; {@code kind} picks it. */
public class m0 implements Runnable {
    private final ta_2 camera;
    private final int id;
    private final int kind;

    public m0(ta_2 camera, int id, int kind) {
        this.camera = camera;
        this.id = id;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 9) {
            // The switch to entry id is applied: its control shows it and the switch ends.
            camera.e1.setSelected(id);
            camera.Y1 = false;
        }
    }
}
