package org.telegram.ui.Components;

import java.util.ArrayList;

/**
 * The contacts search of a list (obfuscated name): {@code h} is the id of the latest search; the
 * results of that search and their shown names, index by index, are kept until the next.
 */
public class xi_2 {
    public int h;
    public ArrayList<Object> searchResult = new ArrayList<>();
    public ArrayList<CharSequence> searchResultNames = new ArrayList<>();

    /** Takes {@code results} and {@code names} as the results shown, unless a later search was started. */
    public void updateSearchResults(int searchId, ArrayList<Object> results, ArrayList<CharSequence> names) {
        if (searchId != h) {
            return;
        }
        searchResult = results;
        searchResultNames = names;
    }
}
