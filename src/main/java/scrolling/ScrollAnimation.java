package scrolling;

import org.telegram.ui.Components.ComponentContext;

/** Scrolls {@link #listView} by an animation; {@link #lastValue} is the position of the last step. */
public class ScrollAnimation {
    public final ComponentContext listView;
    public int lastValue;

    public ScrollAnimation(ComponentContext listView) {
        this.listView = listView;
    }
}
