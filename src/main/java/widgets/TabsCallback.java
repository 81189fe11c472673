package widgets;

/** Hears the tabs panel open or close for the tabs bar ({@link #controller}, a TabsController). */
public class TabsCallback {
    public final Object controller;

    public TabsCallback(Object controller) {
        this.controller = controller;
    }
}
