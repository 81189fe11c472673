package fi;

import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import org.telegram.messenger.ImageReceiver;

/**
 * Where the stories viewer opens from and closes to: {@code a} the view, {@code b} the avatar image
 * or {@code c} the story image, {@code d} the upload progress drawn over it, {@code f} the clip of
 * the image, {@code g} the parent that clips, {@code h} and {@code i} the clip's top and bottom,
 * {@code n} whether the viewer crossfades to the avatar.
 */
public class e9_2 {
    public View a;
    public ImageReceiver b;
    public ImageReceiver c;
    public Drawable d;
    public Clip f;
    public View g;
    public float h;
    public float i;
    public boolean n;

    /** Clips the canvas that the image is drawn into during the transition. */
    public interface Clip {
        void clip(Canvas canvas, RectF bounds, float alpha, boolean opening);
    }
}
