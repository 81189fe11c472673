package app.pelnerio.task;

/** {@link app.keys.ColorKey} under the name the gift sheets use. */
public class ColorKey extends app.keys.ColorKey {
}
