package charts;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;

import chartdata.Layer;
import chartdata.Marker;

/** A chart drawn as layers with markers over them. */
public class LayerView extends View {
    public final ArrayList<Layer> layers = new ArrayList<>();
    public final ArrayList<Marker> markers = new ArrayList<>();

    public LayerView(Context context) {
        super(context);
    }
}
