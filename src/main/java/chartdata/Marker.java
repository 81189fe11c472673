package chartdata;

/** A marker of a chart: its current alpha (0-255) and the alpha it rests at. */
public class Marker {
    public int alpha;
    public int baseAlpha;

    public Marker(int baseAlpha) {
        this.baseAlpha = baseAlpha;
        this.alpha = baseAlpha;
    }
}
