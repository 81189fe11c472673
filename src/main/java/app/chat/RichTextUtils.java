package app.chat;

/** {@link richtext.RichTextUtils} under the name the page editor's files use. */
public class RichTextUtils extends richtext.RichTextUtils {
}
