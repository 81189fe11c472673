package app.animation;

/** A part of the list containers of {@link gb_2}; its users name only the type. */
public class ib_2 {
}
