package castlisten;

/** Stands for the cast library's Cast.Listener (not served here): the receiver of a cast device's events. */
public class CastListener {
}
