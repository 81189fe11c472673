package money;

/** What an {@link Amount} counts: TON in nanotons, or stars. */
public enum Currency {
    TON,
    STARS
}
