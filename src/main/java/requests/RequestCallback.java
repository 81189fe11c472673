package requests;

import android.util.Pair;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.ResultCallback2;
import org.telegram.tgnet.RequestDelegate;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC;

/**
 * A server reply turned into what its receiver takes, by kind. 26: the countries of
 * help.getCountriesList, grouped by the first letter of their names, handed to the receiver on
 * the UI thread as a Pair (letter to countries sorted by name, the letters in order).
 */
public final class RequestCallback implements RequestDelegate {
    public final ResultCallback2 target;
    public final int kind;

    public RequestCallback(ResultCallback2 target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run(TLObject response, TLRPC.TL_error error) {
        if (kind == 26) {
            if (!(response instanceof TLRPC.TL_help_countriesList)) {
                return;
            }
            ArrayList<TLRPC.TL_help_country> countries = new ArrayList<>(((TLRPC.TL_help_countriesList) response).countries);
            Collections.sort(countries, (a, b) -> String.valueOf(a.default_name).compareToIgnoreCase(String.valueOf(b.default_name)));
            HashMap<String, ArrayList<TLRPC.TL_help_country>> sections = new HashMap<>();
            ArrayList<String> keys = new ArrayList<>();
            for (TLRPC.TL_help_country country : countries) {
                String name = country.default_name;
                String key = name == null || name.isEmpty() ? "#" : name.substring(0, 1).toUpperCase();
                ArrayList<TLRPC.TL_help_country> section = sections.get(key);
                if (section == null) {
                    section = new ArrayList<>();
                    sections.put(key, section);
                    keys.add(key);
                }
                section.add(country);
            }
            Pair<HashMap<String, ArrayList<TLRPC.TL_help_country>>, ArrayList<String>> pair = new Pair<>(sections, keys);
            AndroidUtilities.runOnUIThread(() -> target.a(pair));
        }
    }
}
