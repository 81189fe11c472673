package app.filters;

/** A preset search filter: its own title, or the string resource of its title. */
public class FilterPreset {
    public final String title;
    public final int titleRes;

    public FilterPreset(String title, int titleRes) {
        this.title = title;
        this.titleRes = titleRes;
    }
}
