package chartdata;

/** A layer of a chart: its current alpha (0-255) and the alpha it rests at. */
public class Layer {
    public int alpha;
    public int baseAlpha;

    public Layer(int baseAlpha) {
        this.baseAlpha = baseAlpha;
        this.alpha = baseAlpha;
    }
}
