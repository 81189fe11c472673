package app.views;

/** Sends a request made from a text. */
public class TextRequestHost {
}
