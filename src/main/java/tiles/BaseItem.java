package tiles;

/** An item of a tile container; {@link #prepare()} readies it before the container shows it. */
public class BaseItem {
    public boolean prepared;

    public void prepare() {
        prepared = true;
    }
}
