package org.telegram.ui.Components;

import java.util.LinkedHashMap;

/**
 * The index of one account's keys in the wallet's secure storage: whether they need the user's
 * authentication, and the file of each key by alias. dirty: changed since it was read.
 */
public class StorageIndex {
    public boolean authRequired;
    public final LinkedHashMap<String, String> entries = new LinkedHashMap<>();
    public boolean dirty;
}
