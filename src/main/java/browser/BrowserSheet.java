package browser;

/** A sheet over a web app's page; its {@link #owner} holds the page. */
public abstract class BrowserSheet {
    public final BrowserHost owner;

    public BrowserSheet(BrowserHost owner) {
        this.owner = owner;
    }
}
