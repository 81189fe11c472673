package links;

/** A link in a message's text: its address, and whether a press on it should show the link menu. */
public class LinkAnchor {
    public final String url;
    public final boolean preferMenu;

    public LinkAnchor(String url, boolean preferMenu) {
        this.url = url;
        this.preferMenu = preferMenu;
    }
}
