package app.components;

import org.telegram.messenger.pe;

/** A row that shows one item of content, in a list whose adapter shows its rows again on {@link Adapter#update}. */
public abstract class ContentHolder {
    /** The adapter of the list the row is in. */
    public interface Adapter {
        void update();
    }

    public final Adapter adapter;

    public ContentHolder(Adapter adapter) {
        this.adapter = adapter;
    }

    /** Shows {@code item}; {@code animated}: the change is animated. */
    public abstract void bind(pe item, boolean animated);
}
