package sheets;

import java.util.ArrayList;

/** An option that an options sheet lists, in the order the options were added. */
public class SheetOption {
    private static final ArrayList<SheetOption> options = new ArrayList<>();

    public final int id;
    public final CharSequence text;

    public SheetOption(int id, CharSequence text) {
        this.id = id;
        this.text = text;
    }

    /** Adds {@code option} to the options the sheets list. */
    public static void add(SheetOption option) {
        options.add(option);
    }

    /** The options the sheets list, by list position. */
    public static ArrayList<SheetOption> getOptions() {
        return options;
    }
}
