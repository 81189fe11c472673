package app.strategy;

/** Which stored cookies go with a call; it is made with a rule kind that it does not tell apart. */
public final class CookieApplicabilityStrategy {
    public CookieApplicabilityStrategy(int kind) {
    }
}
