package recorder;

/** The layout that holds the recorder's views, with the room it keeps at the bottom. */
public interface ContainerLayout {
    /** The padding under the content, in pixels. */
    int getBottomPadding2();

    /** The room under the container, in pixels. */
    int getPaddingUnderContainer();
}
