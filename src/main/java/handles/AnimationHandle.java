package handles;

/** A running animation and the object it belongs to, {@link #owner}. */
public class AnimationHandle {
    public final Object owner;

    public AnimationHandle(Object owner) {
        this.owner = owner;
    }
}
