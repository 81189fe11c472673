package animation;

import java.util.HashMap;
import java.util.HashSet;

import loading.LoadingIndicator;
import payments.GiftOption;

/**
 * Loads the payment forms of gift options: the options whose forms are on their way
 * ({@link #pending}), the forms that came ({@link #forms}), the option the user chose and its
 * spinner.
 */
public abstract class GiftFormLoader {
    public final HashSet<GiftOption> pending = new HashSet<>();
    public final HashMap<GiftOption, GiftFormEntry> forms = new HashMap<>();
    /** The option the user chose last, or null. */
    public GiftOption activeOption;
    /** The spinner shown while the chosen option's form loads, or null. */
    public LoadingIndicator progress;

    /** Shows the options again; {@code animated}: rows that changed move. */
    public abstract void update(boolean animated);
}
