package layout;

/** The press effect under the name the country picker imports; {@link views.ViewPressEffect} holds the code. */
public class ViewPressEffect extends views.ViewPressEffect {
}
