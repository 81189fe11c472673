package app.chatjoin;

import android.widget.FrameLayout;

import org.telegram.ui.ActionBar.BaseFragment;

/** The {@link JoinRequestsController} under the name that the sheet and the hubs use for it. */
public class ImporterListController extends JoinRequestsController {

    public ImporterListController(JoinRequestsSheet sheet, BaseFragment fragment, FrameLayout container, long chatId) {
        super(sheet, fragment, container, chatId);
    }
}
