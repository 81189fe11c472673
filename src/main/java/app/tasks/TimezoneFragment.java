package app.tasks;

import java.util.ArrayList;

import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.BaseFragment;

/** The time zones to pick from: {@link #loading} while they are asked for, {@link #loaded} after. */
public class TimezoneFragment extends BaseFragment {
    public final ArrayList<TLRPC.TL_timezone> timezones = new ArrayList<>();
    public boolean loading;
    public boolean loaded;
}
