package app.chat;

/** The background of a text row of the page editor ({@link ListCellFactory}). */
public class ListCellBackground extends BlockBackgroundDrawable {
    public ListCellBackground(int color) {
        super(color);
    }
}
