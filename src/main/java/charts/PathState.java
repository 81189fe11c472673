package charts;

/** How far the drawing of a chart's path has gone (0 to 1). */
public class PathState {
    public float progress;
}
