package app.compose;

/** One section of a chat's pager: its key and the search query its list is narrowed by. */
public class ComposeCell {
    /** The section's key ("media", "files"...); also its title and, hashed, its page id. */
    public final String sectionKey;
    /** The query the section's list is narrowed by, or null for the whole section. */
    public String query;

    public ComposeCell(String sectionKey) {
        this.sectionKey = sectionKey;
    }

    public void setQuery(String query) {
        this.query = query;
    }
}
