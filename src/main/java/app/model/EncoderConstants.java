package app.model;

/**
 * Abstract holder; DEFAULT is always 0 once the class is initialised.
 */
public abstract class EncoderConstants
{
    public static final int DEFAULT;

    static {
        DEFAULT = 0;
        // Touches the class loader while the class is initialised.
        EncoderConstants.class.getClassLoader();
    }
}
