package app.chat;

/** An entry of a section of a page ({@link EntryBundle}). */
public class SectionItem {
}
