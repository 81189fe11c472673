package org.telegram.ui.Stories;

import android.content.Context;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import org.telegram.ui.Components.g9_2;

import java.util.ArrayList;

import fi.d4_2;

/**
 * The story circles beside a profile's avatar: {@code h} the avatar, {@code x} the circles,
 * {@code O} how far the screen's transition has gone (0 to 1), {@code E} the upload progress drawn
 * over the avatar.
 */
public class ProfileStoriesView extends View {
    /** The most story circles drawn beside the avatar. */
    public static final int t0 = 3;

    public g9_2 h;
    public final ArrayList<d4_2> x = new ArrayList<>();
    public float O;
    public Drawable E;
    /** How far the circles' appear animation has gone (0 to 1). */
    public float H = 1f;

    /** The state of circles with no upload running. */
    public static int defaultState;
    /** The scale of the avatar and circles, above 1 while a bump animation overshoots. */
    public float scale = 1f;

    public ProfileStoriesView(Context context) {
        super(context);
    }

    /** Brings the circles up to date: without animation they are shown at once; then redraws. */
    public void f(boolean animated, boolean force) {
        if (!animated || force) {
            for (d4_2 circle : x) {
                circle.e = 1.0f;
            }
        }
        invalidate();
    }

    /** The circle drawn next to {@code circle} that overlaps it: the one before, else the one before that. */
    public static d4_2 d(d4_2 previous, d4_2 beforePrevious, d4_2 circle) {
        if (previous != null && RectF.intersects(previous.m, circle.m)) {
            return previous;
        }
        if (beforePrevious != null && RectF.intersects(beforePrevious.m, circle.m)) {
            return beforePrevious;
        }
        return null;
    }
}
