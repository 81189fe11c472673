/*
 * Runs one of five unrelated deferred actions, chosen by the constructor that built it. Each
 * constructor fixes kind (0 to 4) and stores its arguments in the untyped slots first to fourth,
 * plus account and position. run() switches on kind and casts the slots back to the types that
 * constructor took. The int slots are reused, so account is an account number only in kinds 1 and
 * 2; it holds a caret offset in kind 0, an open type in kind 3 and a command code in kind 4. Read
 * a slot only inside the branch that matches the constructor that filled it.
 */
package app.chat;

import android.text.Editable;

import java.io.File;
import java.util.ArrayList;

import app.callbacks2.StateHolder;
import media.CommandResult;
import media.EmptyTask;
import app.session.MediaSessionHolder;
import app.session.PlaybackState2;
import media.PlayerTask;
import media.SessionBinder;
import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.MessageObject;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.NotificationCenter;
import org.telegram.messenger.b5_2;
import org.telegram.messenger.jb_2;
import org.telegram.messenger.p3_2;
import org.telegram.messenger.q10;
import org.telegram.messenger.q7_2;
import org.telegram.messenger.support.LongSparseIntArray;
import org.telegram.messenger.w5_2;
import org.telegram.messenger.wf_2;
import org.telegram.messenger.x7_2;
import org.telegram.messenger.y4_2;
import org.telegram.messenger.zb_2;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ChatActivity;
import org.telegram.ui.Cells.f9_2;
import org.telegram.ui.Components.ChatAttachAlertPhotoLayout;
import org.telegram.ui.Components.il;
import org.telegram.ui.Components.xi_2;
import org.telegram.ui.Components.zh_2;
import org.telegram.ui.PhotoViewer;
import tasks.SearchResultTask;
import text.TextMatch;

// Each constructor picks the action (kind) this runnable performs.
public final class ActionRunnable2 implements Runnable {
    /**
     * An account number for kinds 1 and 2. Kind 0 uses it as the offset passed to setSelection,
     * kind 3 as the default open type, and kind 4 as the command code.
     */
    public final int account;
    public final int kind;
    /**
     * The four Object slots hold whatever the chosen constructor stored; their real types depend
     * on kind, and run() casts them without checking.
     */
    public final Object fourth;
    public final Object third;
    /**
     * A kind-specific int: the third argument to cell.j0 (0), the int handed to wf_2 (1), the id
     * sent with non-empty search results (2), the int passed to e2 with the photo list (3), or the
     * int forwarded to the result or the task (4).
     */
    public final int position;
    public final Object first;
    public final Object second;

    /**
     * Kind 0: account is the caret offset to restore, and position is passed to cell.j0.
     */
    public ActionRunnable2(EditHolder editHolder, EditText2 editText, int account, f9_2 cell, CellData cellData, int position) {
        this.kind = 0;
        this.first = editHolder;
        this.second = editText;
        this.account = account;
        this.third = cell;
        this.fourth = cellData;
        this.position = position;
    }

    /**
     * Kind 1: fourth is the parent object whose dialog decides whether the file is passed to
     * AndroidUtilities.e.
     */
    public ActionRunnable2(jb_2 tg, File file, String string, int account, Object parentObject, int position) {
        this.kind = 1;
        this.first = tg;
        this.second = file;
        this.third = string;
        this.account = account;
        this.fourth = parentObject;
        this.position = position;
    }

    /**
     * Kind 2: third holds local contacts (y4_2), fourth holds server contacts (TL_contact), and
     * position tags the non-empty search results.
     */
    public ActionRunnable2(xi_2 owner, String string, ArrayList arrayList, ArrayList arrayList2, int account, int position) {
        this.kind = 2;
        this.first = owner;
        this.second = string;
        this.third = arrayList;
        this.fourth = arrayList2;
        this.account = account;
        this.position = position;
    }

    /**
     * Kind 3: account is the open type used unless the alert's flags override it.
     */
    public ActionRunnable2(ChatAttachAlertPhotoLayout chatAttachAlertPhotoLayout, int account, BaseFragment baseFragment, ArrayList arrayList, int position, ChatActivity chatActivity) {
        this.kind = 3;
        this.first = chatAttachAlertPhotoLayout;
        this.account = account;
        this.second = baseFragment;
        this.third = arrayList;
        this.position = position;
        this.fourth = chatActivity;
    }

    /**
     * Kind 4: account is the command code that stateHolder must allow before the task is run or
     * queued.
     */
    public ActionRunnable2(SessionBinder session, PlaybackState2 playbackState2, int account, MediaSessionHolder mediaSessionHolder, int position, PlayerTask task) {
        this.kind = 4;
        this.first = session;
        this.second = playbackState2;
        this.account = account;
        this.third = mediaSessionHolder;
        this.position = position;
        this.fourth = task;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                EditHolder editHolder = (EditHolder) this.first;
                EditText2 editText = (EditText2) this.second;
                f9_2 cell = (f9_2) this.third;
                CellData cellData = (CellData) this.fourth;
                SelectionState state = (SelectionState) editHolder.selection;
                // The caret moves only if the text is at least account characters long, so the
                // offset stays in range, a range is currently selected, and cell.j0 returns true.
                // updatingSelection is true only while setSelection runs and is cleared right
                // after.
                if (editText.length() >= this.account && editText.getSelectionStart() != editText.getSelectionEnd()
                        && cell.j0(cellData.getTarget(), 0, this.position, this.account)) {
                    state.updatingSelection = true;
                    editText.setSelection(this.account);
                    state.updatingSelection = false;
                }
                return;
            }
            case 1: {
                jb_2 tg = (jb_2) this.first;
                File file = (File) this.second;
                String string = (String) this.third;
                // Only a non-null file whose name ends in .mp4 or .jpg goes through the dialog
                // check. The notification and loader task below run for every file, including a
                // null one.
                if (file != null && (string.endsWith(".mp4") || string.endsWith(".jpg"))) {
                    x7_2 info = q7_2.E(this.fourth);
                    if (info != null) {
                        MessageObject messageObject = this.fourth instanceof MessageObject ? (MessageObject) this.fourth : null;
                        long dialogId = info.a;
                        // A non-negative dialog id gives type 1. A negative id looks up the chat
                        // with id -dialogId, and p3_2.V then picks 4 or 2; for example, dialogId
                        // -500 looks up chat 500.
                        int type = dialogId >= 0L ? 1
                                : p3_2.V(MessagesController.s1(this.account).M0(-dialogId)) ? 4 : 2;
                        if (w5_2.k(type, info, messageObject, this.account)) {
                            AndroidUtilities.e(file.toString());
                        }
                    }
                }
                // Code 142 is posted for every file after the optional AndroidUtilities.e call,
                // with the name and the file as arguments.
                NotificationCenter.f(this.account).k(142, string, file);
                zb_2 loader = tg.b;
                // The name, position and file are queued on loader.s as a wf_2 task with the
                // constant 5.
                loader.s.c(new wf_2(loader, string, this.position, file, 5));
                return;
            }
            case 2: {
                xi_2 owner = (xi_2) this.first;
                String query = (String) this.second;
                ArrayList contacts = (ArrayList) this.third;
                ArrayList serverContacts = (ArrayList) this.fourth;
                String search1 = query.trim().toLowerCase();
                // An empty or all-blank query sets owner.h to -1 and sends two empty lists tagged
                // with that -1 instead of position.
                if (search1.length() == 0) {
                    owner.h = -1;
                    ArrayList results = new ArrayList<>();
                    ArrayList names = new ArrayList<>();
                    int searchId = owner.h;
                    AndroidUtilities.h3(new SearchResultTask(owner, searchId, results, names, 21));
                } else {
                    String search2 = LocaleController.E0().S0(search1, true, false);
                    // The second search form from S0 is kept only when it differs from the first
                    // and is not empty, so search holds one or two strings. For example, the query
                    // "Ann " gives search1 "ann"; if S0 also returns "ann", count is 1.
                    if (search1.equals(search2) || search2.length() == 0) {
                        search2 = null;
                    }
                    int count = (search2 != null ? 1 : 0) + 1;
                    String[] search = new String[count];
                    search[0] = search1;
                    if (search2 != null) {
                        search[1] = search2;
                    }
                    ArrayList results = new ArrayList<>();
                    ArrayList names = new ArrayList<>();
                    LongSparseIntArray foundUsers = new LongSparseIntArray();
                    // Each local contact is tried against each search string in order and added at
                    // most once, for the first string that qualifies, because of the break below.
                    for (int index = 0; index < contacts.size(); index++) {
                        y4_2 contact = (y4_2) contacts.get(index);
                        String name = b5_2.m(0, contact.i, contact.j).toLowerCase();
                        String tName = LocaleController.E0().S0(name, true, false);
                        TLRPC.User user = contact.m;
                        String userName;
                        String tUserName;
                        if (user != null) {
                            userName = b5_2.m(0, user.first_name, user.last_name).toLowerCase();
                            tUserName = LocaleController.E0().S0(userName, true, false);
                        } else {
                            userName = null;
                            tUserName = null;
                        }
                        // tName is set to null when it equals name, so the same string is not
                        // tested twice.
                        if (name.equals(tName)) {
                            tName = null;
                        }
                        // found is 1 for a match on the linked user's name (or its S0 form), 2 for
                        // a username prefix, and 3 for the contact's own stored name. The user's
                        // name is checked first, so it takes precedence. A name matches when it
                        // starts with q or when TextMatch.containsAfter with " " accepts it.
                        int found = 0;
                        for (int i = 0; i < count; i++) {
                            String q = search[i];
                            if (userName != null && (userName.startsWith(q) || TextMatch.containsAfter(" ", q, userName))
                                    || tUserName != null && (tUserName.startsWith(q) || TextMatch.containsAfter(" ", q, tUserName))) {
                                found = 1;
                            } else {
                                TLRPC.User contactUser = contact.m;
                                String username;
                                if (contactUser != null && (username = q10.n(contactUser)) != null && username.startsWith(q)) {
                                    found = 2;
                                } else if (name.startsWith(q) || TextMatch.containsAfter(" ", q, name)
                                        || tName != null && (tName.startsWith(q) || TextMatch.containsAfter(" ", q, tName))) {
                                    found = 3;
                                }
                            }
                            // A contact whose e and g lists are both empty is skipped even when it
                            // matched.
                            if (found == 0 || contact.e.isEmpty() && contact.g.isEmpty()) {
                                continue;
                            }
                            if (found == 3) {
                                // The display entry is built from the fields that matched, with q
                                // passed to r0.
                                names.add(AndroidUtilities.r0(contact.i, contact.j, q));
                            } else if (found == 1) {
                                TLRPC.User contactUser = contact.m;
                                names.add(AndroidUtilities.r0(contactUser.first_name, contactUser.last_name, q));
                            } else {
                                // For a username match, both the name and q get a leading "@"
                                // before they go to r0.
                                names.add(AndroidUtilities.r0("@" + q10.n(contact.m), null, "@" + q));
                            }
                            // Recording the ids of matched users lets the server loop below skip
                            // users already found locally.
                            TLRPC.User contactUser = contact.m;
                            if (contactUser != null) {
                                foundUsers.put(contactUser.id, 1);
                            }
                            results.add(contact);
                            break;
                        }
                    }
                    // Each server contact whose user id is not in foundUsers is matched on name
                    // (found 1) or username prefix (found 2). It is added only if the user has a
                    // phone.
                    for (int index = 0; index < serverContacts.size(); index++) {
                        TLRPC.TL_contact contact = (TLRPC.TL_contact) serverContacts.get(index);
                        if (foundUsers.indexOfKey(contact.user_id) < 0) {
                            TLRPC.User user = MessagesController.s1(this.account).a2(contact.user_id);
                            String name = b5_2.m(0, user.first_name, user.last_name).toLowerCase();
                            String tName = LocaleController.E0().S0(name, true, false);
                            if (name.equals(tName)) {
                                tName = null;
                            }
                            int found = 0;
                            for (int i = 0; i < count; i++) {
                                String q = search[i];
                                if (!name.startsWith(q) && !TextMatch.containsAfter(" ", q, name)
                                        && (tName == null || !tName.startsWith(q) && !TextMatch.containsAfter(" ", q, tName))) {
                                    String username = q10.n(user);
                                    if (username != null && username.startsWith(q)) {
                                        found = 2;
                                    }
                                } else {
                                    found = 1;
                                }
                                if (found != 0 && user.phone != null) {
                                    if (found == 1) {
                                        names.add(AndroidUtilities.r0(user.first_name, user.last_name, q));
                                    } else {
                                        names.add(AndroidUtilities.r0("@" + q10.n(user), null, "@" + q));
                                    }
                                    results.add(user);
                                    break;
                                }
                            }
                        }
                    }
                    // Results are tagged with position, unlike the empty-query path, which uses
                    // -1.
                    AndroidUtilities.h3(new SearchResultTask(owner, this.position, results, names, 21));
                }
                return;
            }
            case 3: {
                ChatAttachAlertPhotoLayout layout = (ChatAttachAlertPhotoLayout) this.first;
                BaseFragment fragment = (BaseFragment) this.second;
                ArrayList photos = (ArrayList) this.third;
                ChatActivity chatActivity = (ChatActivity) this.fourth;
                boolean layoutFlag = ChatAttachAlertPhotoLayout.r1;
                zh_2 alert = layout.b;
                int type = this.account;
                // When x1 is set and y1 is not, the viewer first gets the fragment through H2, h_2
                // and n are reset, and the open type becomes 3. Independently, z1 forces open type
                // 13 and passes no ChatActivity.
                if (alert.x1 && !alert.y1) {
                    PhotoViewer.p1().H2(null, fragment, null);
                    PhotoViewer viewer = PhotoViewer.p1();
                    viewer.h_2 = 0;
                    viewer.n = false;
                    type = 3;
                }
                int openType = alert.z1 ? 13 : type;
                PhotoViewer viewer = PhotoViewer.p1();
                il provider = layout.i1;
                ChatActivity target = alert.z1 ? null : chatActivity;
                viewer.e2(photos, this.position, openType, false, provider, target);
                PhotoViewer.p1().u2(alert.I1);
                // P is cleared in the x1-without-y1 case. Otherwise, a non-zero L2 sets P, and Q
                // records whether M2 is non-null.
                if (alert.x1 && !alert.y1) {
                    PhotoViewer.p1().P = false;
                } else if (alert.L2 != 0) {
                    PhotoViewer.p1().P = true;
                    PhotoViewer.p1().Q = alert.M2 != null;
                }
                if (alert.y1) {
                    PhotoViewer.p1().T0(null, null, false, alert.B1);
                }
                // When W() is true, the alert's current text from a1() is stored in the viewer
                // (p7, q7) and then passed to x2, followed by q3.
                if (ChatAttachAlertPhotoLayout.W()) {
                    PhotoViewer captionViewer = PhotoViewer.p1();
                    Editable text = alert.a1().getText();
                    captionViewer.p7 = true;
                    captionViewer.q7 = text;
                    captionViewer.x2(null, text, false, false);
                    captionViewer.q3(null);
                }
                return;
            }
            default: {
                SessionBinder session = (SessionBinder) this.first;
                PlaybackState2 state = (PlaybackState2) this.second;
                MediaSessionHolder holder = (MediaSessionHolder) this.third;
                PlayerTask task = (PlayerTask) this.fourth;
                StateHolder stateHolder = session.stateHolder;
                int command = this.account;
                // A command that canUseCommand rejects gets CommandResult(-4) sent back at once,
                // and no task runs.
                if (!stateHolder.canUseCommand(state, command)) {
                    SessionBinder.sendResult(holder, state, this.position, new CommandResult(-4));
                } else {
                    // prepareFor is called before either path, so the holder is prepared for state
                    // before the task runs or is queued.
                    holder.prepareFor(state);
                    // Command 27 runs the task immediately and gives updateFilter an EmptyTask.
                    // Every other command passes the task to updateFilter as a lambda instead of
                    // running it here.
                    if (command == 27) {
                        task.execute(holder, state, this.position);
                        stateHolder.updateFilter(state, command, new EmptyTask());
                    } else {
                        stateHolder.updateFilter(state, command, () -> task.execute(holder, state, this.position));
                    }
                }
                return;
            }
        }
    }
}
