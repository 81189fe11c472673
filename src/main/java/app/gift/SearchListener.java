package app.gift;

/** Whom a {@link SearchInputField} tells about its query; the screen behind it reads the text. */
public interface SearchListener {
}
