package com.google.android.gms.common.api.internal;

/**
 * Stands for Play Services' ListenerHolder.ListenerKey (a final class) where the location code
 * names it: the key of a listener registered under the given type name.
 */
public final class m_2 {
    public final ListenerHolder.ListenerKey<Object> key;

    public m_2(Object listener, String listenerType) {
        key = ListenerHolders.createListenerKey(listener, listenerType);
    }
}
