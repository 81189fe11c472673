package app.countrypicker;

import android.content.Context;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.telegram.messenger.AndroidUtilities;
import org.telegram.tgnet.tl.TL_stats;
import org.telegram.ui.ActionBar.BottomSheet;
import org.telegram.ui.ActionBar.ThemeDelegate;

/**
 * The statistics of a poll: the votes of its graph ({@link TL_stats.TL_statsGraph#json}, a chart
 * of columns: "x" and one per answer with its "names"), each answer's total in a row.
 */
public class PollStatsSheet extends BottomSheet {
    public final TL_stats.TL_statsPollStats stats;

    public PollStatsSheet(Context context, ThemeDelegate resourcesProvider, TL_stats.TL_statsPollStats stats) {
        super(0, context, resourcesProvider, false);
        this.stats = stats;
        TextView text = new TextView(context);
        int pad = AndroidUtilities.dp(16);
        text.setPadding(pad, pad, pad, pad);
        text.setText(describe(stats.votes_graph));
        customView = text;
    }

    /** One line per answer: its name and its votes summed over the graph. */
    public static String describe(TL_stats.StatsGraph graph) {
        if (!(graph instanceof TL_stats.TL_statsGraph)) {
            return "";
        }
        StringBuilder out = new StringBuilder();
        try {
            JSONObject chart = new JSONObject(((TL_stats.TL_statsGraph) graph).json);
            JSONArray columns = chart.getJSONArray("columns");
            JSONObject names = chart.optJSONObject("names");
            for (int i = 0; i < columns.length(); i++) {
                JSONArray column = columns.getJSONArray(i);
                String key = column.getString(0);
                if ("x".equals(key)) {
                    continue;
                }
                long total = 0;
                for (int j = 1; j < column.length(); j++) {
                    total += column.getLong(j);
                }
                String name = names != null ? names.optString(key, key) : key;
                if (out.length() > 0) {
                    out.append('\n');
                }
                out.append(name).append(": ").append(total);
            }
        } catch (Exception ignored) {
        }
        return out.toString();
    }
}
