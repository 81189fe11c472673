package o2;

import java.io.IOException;

/**
 * Stands for the SNTP initialisation callback of Media3's DASH media source (an anonymous class of
 * the library): {@code a} is the source, told of a failure, {@code b} tells it the clock is resolved.
 */
public abstract class e_2 {
    public final Source a;

    protected e_2(Source source) {
        a = source;
    }

    public abstract void b();

    /** The media source that resolves its clock: {@code y} hears that it could not. */
    public interface Source {
        void y(IOException error);
    }
}
