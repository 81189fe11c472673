package browser;

/** What holds a web app's page, and the bridge to it. */
public class BrowserHost {
    public final WebBridge bridge;

    public BrowserHost(WebBridge bridge) {
        this.bridge = bridge;
    }
}
