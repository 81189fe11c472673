package app.qrscan;

/** What a share card shows: its link, the name under it, and what kind of link it is. */
public final class ShareLinkInfo {
    /** The link; null while a temporary one is still to be made. */
    public final String url;
    /** The username of a public link, else the name or the phone number shown. */
    public final String name;
    /** The link is a public username's. */
    public final boolean hasPublic;
    /** The link is a temporary contact link that expires. */
    public final boolean temporary;
    /** The card is the signed-in user's own: it keeps itself current (fee, link, look). */
    public final boolean paid;
    /** The user id, or minus the chat id. */
    public final long id;
    /** The user may change the card's look. */
    public final boolean editable;

    public ShareLinkInfo(String url, String name, boolean hasPublic, boolean temporary, boolean paid, long id, boolean editable) {
        this.url = url;
        this.name = name;
        this.hasPublic = hasPublic;
        this.temporary = temporary;
        this.paid = paid;
        this.id = id;
        this.editable = editable;
    }
}
