package org.telegram.ui.web;

import android.content.Context;

import org.telegram.messenger.ApplicationLoader;

/** A web search engine: the address a query is appended to. */
public class SearchEngine {
    public final String searchUrl;

    public SearchEngine(String searchUrl) {
        this.searchUrl = searchUrl;
    }

    /** The engines offered; the first is the default. */
    public static final SearchEngine[] ENGINES = {
            new SearchEngine("https://duckduckgo.com/?q="),
            new SearchEngine("https://www.google.com/search?q="),
            new SearchEngine("https://www.bing.com/search?q="),
    };

    /** The engine the user picked (kept as "search_engine" in the browser settings). */
    public static SearchEngine getCurrent() {
        int index = ApplicationLoader.applicationContext.getSharedPreferences("browser", Context.MODE_PRIVATE).getInt("search_engine", 0);
        return ENGINES[index >= 0 && index < ENGINES.length ? index : 0];
    }
}
