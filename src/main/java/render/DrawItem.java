package render;

/** One item that a {@link app.graphics.RectRenderer} measures: the data behind a drawn rect. */
public class DrawItem {
}
