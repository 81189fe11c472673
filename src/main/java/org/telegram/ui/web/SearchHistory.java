package org.telegram.ui.web;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;

import org.json.JSONArray;

/** The queries searched from the browser, newest first, at most {@link #MAX}. */
public final class SearchHistory {
    public static final int MAX = 20;

    private SearchHistory() {
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("browser", Context.MODE_PRIVATE);
    }

    /** The queries, newest first. */
    public static ArrayList<String> get(Context context) {
        return readList(context, "search_history");
    }

    /** The list of strings kept as a JSON array under {@code key} in the browser settings. */
    public static ArrayList<String> readList(Context context, String key) {
        ArrayList<String> result = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(preferences(context).getString(key, "[]"));
            for (int i = 0; i < array.length(); i++) {
                result.add(array.getString(i));
            }
        } catch (Exception ignored) {
        }
        return result;
    }

    /** Puts {@code query} first (once). */
    public static void add(Context context, String query) {
        ArrayList<String> list = get(context);
        list.remove(query);
        list.add(0, query);
        while (list.size() > MAX) {
            list.remove(list.size() - 1);
        }
        preferences(context).edit().putString("search_history", new JSONArray(list).toString()).apply();
    }
}
