package app.pelnerio.task;

/** A colour that drawables read each time they draw, so that setting it recolours them all. */
public class ColorKey {
    private int color;

    public void setColor(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }
}
