package app.tasks;

import androidx.recyclerview.widget.RecyclerView;

import org.telegram.ui.ActionBar.ActionBar;
import org.telegram.ui.ActionBar.BaseFragment;

/** A screen with a list of tasks; its action bar casts a shadow while the list is scrolled. */
public class TaskListFragment extends BaseFragment {
    public RecyclerView listView;
    public ActionBar actionBar;

    public static void onListScrolled(TaskListFragment fragment) {
        if (fragment.actionBar != null) {
            fragment.actionBar.setCastShadows(fragment.listView.canScrollVertically(-1));
        }
    }
}
