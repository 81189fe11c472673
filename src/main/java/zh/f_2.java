package zh;

/**
 * One effect of an effects layer: it spreads from a point ({@code x}, {@code y}) out to a radius.
 * {@code q} runs when the effect has reached its end.
 */
public class f_2 {
    public Runnable q;
    public float x;
    public float y;
    public float radius;

    /**
     * Starts the effect from ({@code x}, {@code y}) out to {@code radius}; without
     * {@code animated} it is at its end at once, so {@code q} runs.
     */
    public void j(float x, float y, float radius, boolean animated) {
        this.x = x;
        this.y = y;
        this.radius = radius;
        if (!animated && q != null) {
            q.run();
        }
    }
}
