package org.telegram.ui;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.ArrayList;

import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.ThemeDelegate;
import org.telegram.ui.Components.il;

/**
 * The photo viewer: how far its rounded clip has gone ({@link #clipProgress}, 0 to 1) and the
 * optional bars above and below the photo that are clipped with it; opened to pick photos, what
 * it was handed for the pick.
 */
public class PhotoViewer {
    /** Drawables the viewer's screens share. */
    public static Drawable[] sharedDrawables = new Drawable[0];

    private static PhotoViewer instance;

    /** The spinner over the photo while it is read; null while the viewer has none. */
    public android.view.View progressView;
    /** The screen the viewer opens over and its colours. */
    public Activity parentActivity;
    public BaseFragment parentFragment;
    public ThemeDelegate resourcesProvider;
    /** How many photos may be picked at most (0: no limit). */
    public int h_2;
    /** Whether the picked photos are numbered in the order of picking. */
    public boolean n;
    /** Whether the pick is a profile photo, and whether that photo is for someone other than the user. */
    public boolean P;
    public boolean Q;
    /** Whether one caption goes with all picked photos, and that caption. */
    public boolean p7;
    public CharSequence q7;
    /** The photos opened for picking, the one shown first, how they are picked, and for which chat. */
    public ArrayList<Object> selectPhotos;
    public int currentIndex;
    public int openType;
    public il placeProvider;
    public ChatActivity parentChatActivity;
    /** Whether the picked photo becomes a sticker, and who is told of it. */
    public boolean stickerMode;
    public Object stickerHandler;
    /** The caption of the photo shown, and the caption as it is shown. */
    public CharSequence currentCaption;
    public CharSequence shownCaption;

    /** The one viewer of the app. */
    public static PhotoViewer getInstance() {
        if (instance == null) {
            instance = new PhotoViewer();
        }
        return instance;
    }

    public static PhotoViewer p1() {
        return getInstance();
    }

    /** The viewer opens over {@code fragment} (its activity, or {@code activity}) in the colours of {@code provider}. */
    public void setParentActivity(Activity activity, BaseFragment fragment, ThemeDelegate provider) {
        parentActivity = activity != null ? activity : fragment != null ? fragment.getParentActivity() : null;
        parentFragment = fragment;
        resourcesProvider = provider;
    }

    public void H2(Activity activity, BaseFragment fragment, ThemeDelegate provider) {
        setParentActivity(activity, fragment, provider);
    }

    /**
     * Opens {@code photos} for picking at {@code index}, picked as {@code type} says, for the chat
     * {@code chatActivity} (null for none); {@code provider} is asked about the photos.
     */
    public void openPhotoForSelect(ArrayList<Object> photos, int index, int type, boolean documentsPicker, il provider, ChatActivity chatActivity) {
        selectPhotos = photos;
        currentIndex = index;
        openType = type;
        placeProvider = provider;
        parentChatActivity = chatActivity;
    }

    public void e2(ArrayList photos, int index, int type, boolean documentsPicker, il provider, ChatActivity chatActivity) {
        openPhotoForSelect(photos, index, type, documentsPicker, provider, chatActivity);
    }

    /** At most {@code count} photos may be picked (0: no limit). */
    public void setMaxSelectedPhotos(int count) {
        h_2 = count;
    }

    public void u2(int count) {
        setMaxSelectedPhotos(count);
    }

    /** The picked photo becomes a sticker; {@code handler} is told of it. */
    public void enableStickerMode(Object document, Object parent, boolean replacing, Object handler) {
        stickerMode = true;
        stickerHandler = handler;
    }

    public void T0(Object document, Object parent, boolean replacing, Object handler) {
        enableStickerMode(document, parent, replacing, handler);
    }

    /** {@code caption} becomes the caption of the photo shown. */
    public void setCaption(Object messageObject, CharSequence caption, boolean animated, boolean force) {
        currentCaption = caption;
    }

    public void x2(Object messageObject, CharSequence caption, boolean animated, boolean force) {
        setCaption(messageObject, caption, animated, force);
    }

    /** Shows the caption of the photo shown. */
    public void updateCaption(Object messageObject) {
        shownCaption = currentCaption;
    }

    public void q3(Object messageObject) {
        updateCaption(messageObject);
    }

    public float clipProgress;
    public View topView;
    public View bottomView;
}
