/*
 * Edits the ten rights this screen tracks for a bot connected to the business account and sends
 * them to the server. The constructor copies the bot's rights into an editable object and records
 * them as a bit mask; switches and rows change that object through task objects, and each list
 * rebuild in fillItems sets the switches from it. checkDone compares the live mask with the saved
 * one to enable Save, and save sends the rights, then on success moves the saved mask and the
 * bot's rights to what was sent. Typing in the search field runs a task of kind 4, and
 * onDataSetChanged refreshes the list once results arrive.
 */
package app.tasks;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.PeerUtils;
import org.telegram.messenger.R;
import org.telegram.tgnet.ConnectionsManager;
import org.telegram.tgnet.TLRPC;
import org.telegram.tgnet.tl.TL_account;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Cells.GiftToggleCell;
import org.telegram.ui.Components.UItem;
import org.telegram.ui.Components.UniversalAdapter;
import org.telegram.ui.Components.UniversalFragment;

import search.SearchAdapter;

/**
 * The rights of a bot connected to the business account: the gift and star rights, the profile's
 * username and the stories, each a switch, with rows that allow all gift or all profile rights at
 * once; a search field looks bots up by username. Save sends
 * the changed rights with {@link TL_account.updateConnectedBot}; found bots are listed under the field.
 */
public class BusinessRightsFragment extends UniversalFragment implements SearchAdapter.Delegate {
    /**
     * The connected bot whose rights are edited; its rights field is replaced only after a
     * successful save.
     */
    public final TL_account.TL_connectedBot bot;
    /** The rights as they are being edited. */
    public final TL_account.TL_businessBotRights rights;
    /** The rights as last saved, as the bits of {@link #mask}. */
    private int savedMask;
    public SearchAdapter searchAdapter;
    public EditText searchField;
    /** The query of the search shown, or null when none is. */
    public String lastQuery;
    /** Whether the results of the last search came. */
    public boolean searchDone;
    /** The id the next search goes under. */
    public int searchRequestId;
    private TextView saveButton;
    private TextView allGiftsButton;
    private TextView allProfileButton;
    /**
     * One switch per gift or star right, in the order of mask bits 0 to 4 and of the gift text ids
     * in createView.
     */
    private final GiftToggleCell[] giftCells = new GiftToggleCell[5];
    private GiftToggleCell usernameCell;
    private GiftToggleCell storiesCell;
    /**
     * True while an update request is in flight; it keeps Save disabled and makes save return at
     * once.
     */
    private boolean saving;

    public BusinessRightsFragment(TL_account.TL_connectedBot bot) {
        this.bot = bot;
        rights = new TL_account.TL_businessBotRights();
        // With no rights on the bot the editable copy keeps the values of a new rights object. All
        // fourteen flags are copied, including the four message rights the mask does not cover, so
        // a save sends those back as the bot had them.
        if (bot.rights != null) {
            rights.view_gifts = bot.rights.view_gifts;
            rights.sell_gifts = bot.rights.sell_gifts;
            rights.change_gift_settings = bot.rights.change_gift_settings;
            rights.transfer_and_upgrade_gifts = bot.rights.transfer_and_upgrade_gifts;
            rights.transfer_stars = bot.rights.transfer_stars;
            rights.edit_username = bot.rights.edit_username;
            rights.edit_profile_photo = bot.rights.edit_profile_photo;
            rights.edit_bio = bot.rights.edit_bio;
            rights.edit_name = bot.rights.edit_name;
            rights.manage_stories = bot.rights.manage_stories;
            rights.reply = bot.rights.reply;
            rights.read_messages = bot.rights.read_messages;
            rights.delete_sent_messages = bot.rights.delete_sent_messages;
            rights.delete_received_messages = bot.rights.delete_received_messages;
        }
        // Editing starts equal to the saved state, so Save starts disabled.
        savedMask = mask(rights);
    }

    /** The rights this screen edits, as bits: gifts and stars, then the profile, then stories. */
    private static int mask(TL_account.TL_businessBotRights r) {
        // Only these ten flags count, so a change to reply, read_messages or either delete right
        // never enables Save. Example: view_gifts and edit_username set give bit 0 and bit 5, so
        // the mask is 1 + 32 = 33.
        boolean[] bits = {r.view_gifts, r.sell_gifts, r.change_gift_settings, r.transfer_and_upgrade_gifts, r.transfer_stars,
                r.edit_username, r.edit_profile_photo, r.edit_bio, r.edit_name, r.manage_stories};
        int mask = 0;
        for (int i = 0; i < bits.length; i++) {
            if (bits[i]) {
                mask |= 1 << i;
            }
        }
        return mask;
    }

    /** A separate copy of the given rights. */
    private static TL_account.TL_businessBotRights copyOf(TL_account.TL_businessBotRights r) {
        // save keeps this copy as the bot's rights, so later edits to the live object do not alter
        // what is recorded as sent.
        TL_account.TL_businessBotRights c = new TL_account.TL_businessBotRights();
        c.reply = r.reply;
        c.read_messages = r.read_messages;
        c.delete_sent_messages = r.delete_sent_messages;
        c.delete_received_messages = r.delete_received_messages;
        c.edit_name = r.edit_name;
        c.edit_bio = r.edit_bio;
        c.edit_profile_photo = r.edit_profile_photo;
        c.edit_username = r.edit_username;
        c.view_gifts = r.view_gifts;
        c.sell_gifts = r.sell_gifts;
        c.change_gift_settings = r.change_gift_settings;
        c.transfer_and_upgrade_gifts = r.transfer_and_upgrade_gifts;
        c.transfer_stars = r.transfer_stars;
        c.manage_stories = r.manage_stories;
        return c;
    }

    @Override
    public View createView(Context context) {
        searchAdapter = new SearchAdapter(currentAccount, this);
        searchField = new EditText(context);
        searchField.setSingleLine(true);
        searchField.setHint(R.string.BusinessRightsSearch);
        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit of the text, including clearing it, runs a task of kind 4 with this
                // fragment.
                new BusinessRightsTask(BusinessRightsFragment.this, 4).run();
            }
        });
        int[] giftTexts = {R.string.BusinessRightsViewGifts, R.string.BusinessRightsSellGifts, R.string.BusinessRightsGiftSettings,
                R.string.BusinessRightsTransferGifts, R.string.BusinessRightsTransferStars};
        // Each gift switch finds its own index at click time through indexOf, so the toggle task
        // gets 0 to 4 in the same order as the rights in the mask.
        for (int i = 0; i < giftCells.length; i++) {
            GiftToggleCell cell = new GiftToggleCell(context, context.getString(giftTexts[i]), false, getResourceProvider());
            cell.setOnClickListener(v -> new GiftRightToggleTask(this, v, indexOf(v)).run());
            giftCells[i] = cell;
        }
        usernameCell = new GiftToggleCell(context, context.getString(R.string.BusinessRightsEditUsername), false, getResourceProvider());
        // The username switch goes through the same toggle task with index 5, which in the mask's
        // order is edit_username; the stories switch and both allow-all rows use
        // BusinessRightsTask kinds 0, 1 and 2.
        usernameCell.setOnClickListener(v -> new GiftRightToggleTask(this, v, 5).run());
        storiesCell = new GiftToggleCell(context, context.getString(R.string.BusinessRightsManageStories), false, getResourceProvider());
        storiesCell.setOnClickListener(v -> new BusinessRightsTask(this, 0).run());
        allGiftsButton = textRow(context, R.string.BusinessRightsAllowAll);
        allGiftsButton.setOnClickListener(v -> new BusinessRightsTask(this, 1).run());
        allProfileButton = textRow(context, R.string.BusinessRightsAllowAll);
        allProfileButton.setOnClickListener(v -> new BusinessRightsTask(this, 2).run());
        saveButton = new TextView(context);
        saveButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        saveButton.setTextColor(getThemedColor(Theme.key_dialogTextBlack));
        saveButton.setText(R.string.BusinessRightsSave);
        saveButton.setPadding(AndroidUtilities.dp(21), AndroidUtilities.dp(14), AndroidUtilities.dp(21), AndroidUtilities.dp(14));
        saveButton.setOnClickListener(v -> save());
        // The rows exist before the base view is built; checkDone then sets Save's enabled state
        // and alpha without animation.
        View view = super.createView(context);
        checkDone(false);
        return view;
    }

    private TextView textRow(Context context, int text) {
        TextView row = new TextView(context);
        row.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        row.setTextColor(getThemedColor(Theme.key_dialogTextBlack));
        row.setText(text);
        row.setPadding(AndroidUtilities.dp(21), AndroidUtilities.dp(12), AndroidUtilities.dp(21), AndroidUtilities.dp(12));
        return row;
    }

    /**
     * Returns -1 for any view that is not a gift switch; the listeners that call it are set only
     * on gift switches.
     */
    private int indexOf(View cell) {
        for (int i = 0; i < giftCells.length; i++) {
            if (giftCells[i] == cell) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public CharSequence getTitle() {
        // The title is the bot's name from the account's cached users, looked up by bot_id.
        return PeerUtils.getName(MessagesController.getInstance(currentAccount).getUser(bot.bot_id));
    }

    @Override
    public void fillItems(ArrayList items, UniversalAdapter adapter) {
        items.add(UItem.asCustom(searchField));
        // Result rows appear only while a query is shown; a null lastQuery leaves just the field
        // and the rights sections. Each row reads the name, two spaces and @username, or the name
        // alone when the user has no username.
        if (lastQuery != null) {
            for (TLRPC.User user : searchAdapter.results) {
                TextView row = new TextView(searchField.getContext());
                row.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                row.setPadding(AndroidUtilities.dp(21), AndroidUtilities.dp(12), AndroidUtilities.dp(21), AndroidUtilities.dp(12));
                row.setText(user.username != null ? PeerUtils.getName(user) + "  @" + user.username : PeerUtils.getName(user));
                items.add(UItem.asCustom(row));
            }
        }
        items.add(UItem.asHeader(getParentActivity().getString(R.string.BusinessRightsGifts)));
        // Every rebuild sets each switch from the live rights without animation, so the switches
        // show the edited state rather than what was saved.
        boolean[] gifts = {rights.view_gifts, rights.sell_gifts, rights.change_gift_settings, rights.transfer_and_upgrade_gifts, rights.transfer_stars};
        for (int i = 0; i < giftCells.length; i++) {
            giftCells[i].setChecked(gifts[i], false);
            items.add(UItem.asCustom(giftCells[i]));
        }
        items.add(UItem.asCustom(allGiftsButton));
        items.add(UItem.asHeader(getParentActivity().getString(R.string.BusinessRightsProfile)));
        usernameCell.setChecked(rights.edit_username, false);
        items.add(UItem.asCustom(usernameCell));
        items.add(UItem.asCustom(allProfileButton));
        items.add(UItem.asHeader(getParentActivity().getString(R.string.BusinessRightsStories)));
        storiesCell.setChecked(rights.manage_stories, false);
        items.add(UItem.asCustom(storiesCell));
        items.add(UItem.asCustom(saveButton));
    }

    @Override
    public void onClick(UItem item, View view) {
    }

    @Override
    public boolean onLongClick(UItem item, View view) {
        return false;
    }

    /** The results of a search came: the list shows them. */
    @Override
    public void onDataSetChanged(int searchId) {
        // The searchId is not checked: any answer marks the search as done and refreshes the list
        // with animation.
        searchDone = true;
        listView.adapter.update(true);
    }

    /** Shows Save as usable only while the rights differ from those saved. */
    public void checkDone(boolean animated) {
        // Save is usable when the mask differs from the saved one and no request is pending;
        // disabled, it is drawn at half alpha. Example: saved 33, turning sell_gifts on gives 35
        // and enables Save; turning it off again gives 33 and disables it.
        boolean changed = mask(rights) != savedMask && !saving;
        saveButton.setEnabled(changed);
        if (animated) {
            saveButton.animate().alpha(changed ? 1f : 0.5f).setDuration(180).start();
        } else {
            saveButton.setAlpha(changed ? 1f : 0.5f);
        }
    }

    /** Sends the rights; once the server took them they are the saved ones and the bot carries them. */
    private void save() {
        // Repeated taps while a request runs, or a tap with nothing changed, send nothing.
        if (saving || mask(rights) == savedMask) {
            return;
        }
        saving = true;
        // checkDone now sees saving set and dims Save until the answer comes.
        checkDone(true);
        TL_account.updateConnectedBot req = new TL_account.updateConnectedBot();
        // Reply permission and recipients are resent from the bot as it stands, so only the rights
        // change; each listed recipient user id becomes an input user of this account.
        req.can_reply = bot.can_reply;
        req.bot = MessagesController.getInstance(currentAccount).getInputUser(bot.bot_id);
        req.recipients = new TL_account.TL_inputBusinessBotRecipients();
        req.recipients.existing_chats = bot.recipients.existing_chats;
        req.recipients.new_chats = bot.recipients.new_chats;
        req.recipients.contacts = bot.recipients.contacts;
        req.recipients.non_contacts = bot.recipients.non_contacts;
        req.recipients.exclude_selected = bot.recipients.exclude_selected;
        for (long userId : bot.recipients.users) {
            req.recipients.users.add(MessagesController.getInstance(currentAccount).getInputUser(userId));
        }
        req.rights = rights;
        // The mask and a copy are taken at send time, so edits made while waiting leave the live
        // mask different from the recorded one and Save re-enables once the answer comes.
        int sent = mask(rights);
        TL_account.TL_businessBotRights sentRights = copyOf(rights);
        // The answer is handled on the UI thread, where the fields and the button are touched.
        ConnectionsManager.getInstance(currentAccount).sendRequest(req, (response, error) -> AndroidUtilities.runOnUIThread(() -> {
            saving = false;
            // On an error the saved mask and the bot stay as before, and clearing saving
            // re-enables Save since the rights still differ.
            if (error == null) {
                savedMask = sent;
                bot.rights = sentRights;
            }
            checkDone(true);
        }));
    }
}
