/*
 * An immutable pair of a SectionItem array and its TextSpan header, handed around together.
 */
package app.chat;

public final class EntryBundle {
    public final SectionItem[] entries;
    public final TextSpan header;

    public EntryBundle(SectionItem[] entries, TextSpan header) {
        this.entries = entries;
        this.header  = header;
    }
}
