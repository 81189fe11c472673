package app.helpers;

/** {@link views.ViewPressEffect} under the name the page editor's icon buttons import. */
public class ViewPressEffect extends views.ViewPressEffect {
}
