package app.animation;

/** The name under which a subscription's renewal reloads the list: {@link StarsPaymentsManager}. */
public class SubscriptionsLoader extends StarsPaymentsManager {
    private SubscriptionsLoader() {
        super(0, false);
    }
}
