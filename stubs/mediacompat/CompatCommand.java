package mediacompat;

/** Stands for a media-compat command: applied to a config with flags, it gives its result. */
public interface CompatCommand {
    Object apply(Object config, int flags);
}
