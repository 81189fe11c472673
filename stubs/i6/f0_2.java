package i6;

/** Stands for the cast library's session (not served here): {@code l} the options it sends to the device. */
public class f0_2 {
    public e0_2 l;
}
