package app.ui;

/** {@link views.ViewPressEffect} under the name the gift sheets use. */
public class ViewPressEffect extends views.ViewPressEffect {

    /** The usual press effect ({@link #apply(android.view.View)}). */
    public static void applyDefault(android.view.View view) {
        apply(view);
    }
}
