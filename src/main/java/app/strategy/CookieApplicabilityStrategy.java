package app.strategy;

/** Which stored cookies go with a call; {@code kind} picks the rule. */
public final class CookieApplicabilityStrategy {
    public final int kind;

    public CookieApplicabilityStrategy(int kind) {
        this.kind = kind;
    }
}
