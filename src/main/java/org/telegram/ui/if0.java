package org.telegram.ui;

import java.util.ArrayList;

import org.telegram.tgnet.TLObject;

/**
 * A list of peers with a number each ({@link app.animation.MultiViewAdapter} mode 7): the peers
 * (users or chats) in {@link #c}, their numbers at the same places in {@link #b}.
 */
public class if0 {
    public final ArrayList<TLObject> c = new ArrayList<>();
    public final ArrayList<Integer> b = new ArrayList<>();
}
