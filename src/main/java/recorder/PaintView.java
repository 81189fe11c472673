package recorder;

import android.view.View;

import widgets.LocationInfo;
import widgets.LocationView;

/** The canvas of the story editor, on which entities (texts, stickers, weather and places) are put. */
public abstract class PaintView {
    public int currentAccount;

    /** Whether an entity is being edited. */
    public abstract void setEditing(boolean editing);

    /** Puts {@code entity} on the canvas. */
    public abstract void appendEntity(View entity);

    /** A new entity that shows {@code weather}. */
    public abstract View createWeatherView(Weather weather);

    /** A new entity that shows the place {@code location}. */
    public abstract LocationView createLocationView(LocationInfo location);
}
