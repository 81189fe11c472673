package holders;

/** Stands for a loader's callback holder: {@link #owner} is the object the callbacks act on. */
public final class CallbackHolder {
    public final Object owner;

    public CallbackHolder(Object owner) {
        this.owner = owner;
    }
}
