package drawer;

/** An entry of a drawer menu: its text and what a tap on it runs (null for none). */
public class DrawerItem {
    public final CharSequence text;
    public final Runnable action;

    public DrawerItem(CharSequence text, Runnable action) {
        this.text = text;
        this.action = action;
    }
}
