package tiles;

/** One tile of an {@link AnimatedView}. */
public class Tile {
}
