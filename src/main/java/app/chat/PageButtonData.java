package app.chat;

/** What a row of page buttons ({@link ButtonRowView}) belongs to; its taps are handed there. */
public class PageButtonData {
}
