package app.ui;

/** {@link views.ViewPressEffect} under the name the gift sheets use. */
public class ViewPressEffect extends views.ViewPressEffect {
}
