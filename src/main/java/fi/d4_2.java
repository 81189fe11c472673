package fi;

import android.graphics.RectF;

import org.telegram.messenger.ImageReceiver;

/**
 * A story circle beside a profile's avatar: {@code a} the story id, {@code b} its image, {@code e}
 * how far it is shown (0 to 1), {@code m} its bounds.
 */
public class d4_2 {
    public int a;
    public ImageReceiver b;
    public float e;
    public final RectF m = new RectF();
}
