package zh;

/** Told that an effect's area changed, with the point ({@code x}, {@code y}) it spreads from. */
public interface j_2 {
    void onSizeChanged(f_2 effect, float x, float y);
}
