package b8;

/** {@link views.ViewPressEffect} under the name that the connected-apps sheet uses. */
public class ViewPressEffect extends views.ViewPressEffect {
}
