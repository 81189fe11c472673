/*
 * Routes text-change callbacks from many different input fields through one TextWatcher class.
 * Each instance pairs a target object with an integer kind, and every callback switches on kind,
 * casts target to the type that kind expects and runs that target's reaction. Most kinds act only
 * in afterTextChanged; kind 22 also acts in beforeTextChanged, and kinds 9, 13, 14 and 28 act in
 * onTextChanged. Many branches debounce work by cancelling and re-posting a runnable on the UI
 * thread or the search queue, so each edit pushes the search back by the branch's delay. Branches
 * that rewrite the text make Android call the watcher again, which several targets guard with an
 * ignoreTextChange flag.
 */
package app.gift;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.ImageView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import app.animation.AdapterListView;
import app.animation.AmountEditText;
import app.animation.AmountInputDialog;
import app.animation.AmountInputSheet;
import app.animation.ButtonUpdater;
import app.animation.DownloadFinishedRunnable;
import app.animation.RevenueStatsController;
import app.animation.WithdrawSheet;

import app.tasks.CommandItem;
import app.tasks.CommandSearchAdapter;
import app.tasks.CommandSearchView;
import app.tasks.CommandsStorage;
import app.tasks.DefaultListAdapter;
import app.tasks.QueryListView;
import app.tasks.SearchPanel;
import app.tasks.SearchTask;

import chats.ChatsSearchFragment;
import chats.FilterInputView;
import chats.SearchPanelView;
import chats.SearchRunnable;
import chats.TextChangeRunnable;

import effects.EndActionRunnable;

import filters.FilterSearchView;

import formatting.PlaceholderFormat;

import inputs.InputEditText;
import inputs.TextInputCell;

import java.util.ArrayList;
import java.util.LinkedList;

import lists.FragmentSearchListener;
import lists.SearchableListFragment;

import money.Amount;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.BotConfig;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.MessageObject;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.PageConstants;
import org.telegram.messenger.ResultCallback2;
import org.telegram.messenger.SendCallback;
import org.telegram.messenger.UserConfig;
import org.telegram.messenger.Utilities;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.ActionBarSearchItem;
import org.telegram.ui.ActionBar.ActionBarSearchLayout;
import org.telegram.ui.ActionBar.SearchFieldListener;
import org.telegram.ui.Components.AnimatedStateDrawable;
import org.telegram.ui.Components.CaptionEditView;
import org.telegram.ui.Components.CaptionInputView;
import org.telegram.ui.Components.ChatListAdapter;
import org.telegram.ui.Components.ChatSearchView;
import org.telegram.ui.Components.CodeInputView;
import org.telegram.ui.Components.ComponentContext;
import org.telegram.ui.Components.ComponentView;
import org.telegram.ui.Components.EasingInterpolator;
import org.telegram.ui.Components.EmptyTextView;
import org.telegram.ui.Components.LineCountEditText;
import org.telegram.ui.Components.MentionsInputView;
import org.telegram.ui.Components.MessagesSearchAdapter;
import org.telegram.ui.Components.SearchBar;
import org.telegram.ui.Components.SearchBarEditText;
import org.telegram.ui.Components.SearchDelayRunnable;
import org.telegram.ui.Components.SearchEmptyView;
import org.telegram.ui.Components.SearchFieldView;
import org.telegram.ui.Components.SearchHeaderView;
import org.telegram.ui.Components.SearchHelper;
import org.telegram.ui.Components.SearchInputLayout;
import org.telegram.ui.Components.SearchLambdaRunnable;
import org.telegram.ui.Components.SearchListFragment;
import org.telegram.ui.Components.SearchTaskRunnable;
import org.telegram.ui.Components.SuggestionsView;
import org.telegram.ui.Components.UserSearchAdapter;
import org.telegram.ui.Wallet.FormResultCallback;
import org.telegram.ui.Wallet.WalletFragment2;

public final class MultiTextWatcher implements TextWatcher {
    /**
     * Selects which branch of each callback runs, and so which type target must have. If a branch
     * casts target to a different type, the cast throws ClassCastException on the first text
     * change. Values above 28 or below 0 reach the default branch. That branch treats target as a
     * WalletFragment2 in afterTextChanged and does nothing in the other two callbacks.
     */
    public final int kind;
    /**
     * The object the watcher reacts for. It is fixed at construction, and each branch reads and
     * writes its fields directly, so the watcher and its target share that state.
     */
    public final Object target;

    /**
     * Arguments come target first, then kind, the reverse of the field order.
     */
    public MultiTextWatcher(Object obj, int n) {
        this.kind = n;
        this.target = obj;
    }

    private final void noopUpperA(int n, int n2, int n3, CharSequence charSequence) {
    }

    private final void noopUpperB(int n, int n2, int n3, CharSequence charSequence) {
    }

    private final void noopUpperC(int n, int n2, int n3, CharSequence charSequence) {
    }

    private final void noopUpperD(int n, int n2, int n3, CharSequence charSequence) {
    }

    private final void noopUpperE(int n, int n2, int n3, CharSequence charSequence) {
    }

    private final void noopUpperF(int n, int n2, int n3, CharSequence charSequence) {
    }

    private final void noopUpperG(int n, int n2, int n3, CharSequence charSequence) {
    }

    private final void noopUpperH(int n, int n2, int n3, CharSequence charSequence) {
    }

    private final void noopUpperI(int n, int n2, int n3, CharSequence charSequence) {
    }

    private final void noopUpperJ(int n, int n2, int n3, CharSequence charSequence) {
    }

    private final void noopUpperK(int n, int n2, int n3, CharSequence charSequence) {
    }

    private final void noopUpperL(int n, int n2, int n3, CharSequence charSequence) {
    }

    private final void noopUpperM(int n, int n2, int n3, CharSequence charSequence) {
    }

    private final void noopUpperN(int n, int n2, int n3, CharSequence charSequence) {
    }

    private final void noopUpperO(int n, int n2, int n3, CharSequence charSequence) {
    }

    private final void noopUpperP(int n, int n2, int n3, CharSequence charSequence) {
    }

    private final void noopUpperQ(int n, int n2, int n3, CharSequence charSequence) {
    }

    private final void noopUpperR(int n, int n2, int n3, CharSequence charSequence) {
    }

    private final void noopUpperS(int n, int n2, int n3, CharSequence charSequence) {
    }

    private final void noopUpperT(int n, int n2, int n3, CharSequence charSequence) {
    }

    private final void noopUpperU(int n, int n2, int n3, CharSequence charSequence) {
    }

    private final void noopUpperV(int n, int n2, int n3, CharSequence charSequence) {
    }

    private final void noopUpperW(int n, int n2, int n3, CharSequence charSequence) {
    }

    private final void noopUpperX(int n, int n2, int n3, CharSequence charSequence) {
    }

    private final void noopUpperY(int n, int n2, int n3, CharSequence charSequence) {
    }

    private final void noopUpperZ(int n, int n2, int n3, CharSequence charSequence) {
    }

    private final void noopEditableA(Editable editable) {
    }

    private final void noopAltA(int n, int n2, int n3, CharSequence charSequence) {
    }

    private final void noopEditableB(Editable editable) {
    }

    private final void noopAltB(int n, int n2, int n3, CharSequence charSequence) {
    }

    private final void noopEditableC(Editable editable) {
    }

    private final void noopAltC(int n, int n2, int n3, CharSequence charSequence) {
    }

    private final void noopEditableD(Editable editable) {
    }

    private final void noopAltD(int n, int n2, int n3, CharSequence charSequence) {
    }

    private final void noopLowerE(int n, int n2, int n3, CharSequence charSequence) {
    }

    private final void noopAltE(int n, int n2, int n3, CharSequence charSequence) {
    }

    private final void noopLowerF(int n, int n2, int n3, CharSequence charSequence) {
    }

    private final void noopAltF(int n, int n2, int n3, CharSequence charSequence) {
    }

    private final void noopLowerG(int n, int n2, int n3, CharSequence charSequence) {
    }

    private final void noopAltG(int n, int n2, int n3, CharSequence charSequence) {
    }

    private final void noopLowerH(int n, int n2, int n3, CharSequence charSequence) {
    }

    private final void noopLowerI(int n, int n2, int n3, CharSequence charSequence) {
    }

    private final void noopLowerJ(int n, int n2, int n3, CharSequence charSequence) {
    }

    private final void noopLowerK(int n, int n2, int n3, CharSequence charSequence) {
    }

    private final void noopLowerL(int n, int n2, int n3, CharSequence charSequence) {
    }

    private final void noopLowerM(int n, int n2, int n3, CharSequence charSequence) {
    }

    private final void noopLowerN(int n, int n2, int n3, CharSequence charSequence) {
    }

    private final void noopLowerO(int n, int n2, int n3, CharSequence charSequence) {
    }

    private final void noopLowerP(int n, int n2, int n3, CharSequence charSequence) {
    }

    private final void noopLowerQ(int n, int n2, int n3, CharSequence charSequence) {
    }

    private final void noopLowerR(int n, int n2, int n3, CharSequence charSequence) {
    }

    private final void noopLowerS(int n, int n2, int n3, CharSequence charSequence) {
    }

    private final void noopLowerT(int n, int n2, int n3, CharSequence charSequence) {
    }

    private final void noopLowerU(int n, int n2, int n3, CharSequence charSequence) {
    }

    private final void noopLowerV(int n, int n2, int n3, CharSequence charSequence) {
    }

    private final void noopLowerW(int n, int n2, int n3, CharSequence charSequence) {
    }

    private final void noopLowerX(int n, int n2, int n3, CharSequence charSequence) {
    }

    private final void noopLowerY(int n, int n2, int n3, CharSequence charSequence) {
    }

    private final void noopLowerZ(int n, int n2, int n3, CharSequence charSequence) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Kinds 9, 13, 14 and 28 leave this switch without doing any work; whatever handling they
        // have is in onTextChanged.
        switch (this.kind) {
            case 0: {
                // Nothing happens when the field has no listener. The listener is assumed to be a
                // FragmentSearchListener. The trimmed query (so "  cat " is stored as "cat") is
                // set on its fragment before both updateRows calls. Those run first with (false,
                // false) and then with (true, true), so both rebuilds see the new query.
                SearchListener listener = ((SearchInputField) this.target).listener;
                if (listener != null) {
                    String query = editable.toString().trim();
                    SearchableListFragment fragment = ((FragmentSearchListener) listener).fragment;
                    fragment.searchQuery = query;
                    fragment.updateRows(false, false);
                    fragment.updateRows(true, true);
                }
                return;
            }
            case 1: {
                TextInputCell cell = (TextInputCell) this.target;
                // While the cell's ignoreTextChange flag is set, edits are not reported. Otherwise
                // the full untrimmed text goes to textCallback, which is skipped when either the
                // callback or the Editable is null.
                if (!cell.ignoreTextChange) {
                    ResultCallback2 callback = cell.textCallback;
                    if (callback != null && editable != null) {
                        callback.run(editable.toString());
                    }
                }
                return;
            }
            case 2: {
                WithdrawSheet sheet = (WithdrawSheet) this.target;
                ButtonUpdater updateButton = sheet.updateButtonRunnable;
                // The cap comes from the cached revenue stats for the sheet's dialog. With no
                // stats yet the cap is 0, so any positive amount typed is clamped down to 0.
                TLRPC.TL_payments_starsRevenueStats stats = RevenueStatsController
                        .getInstance(WithdrawSheet.accountOf(sheet)).getRevenueStats(sheet.dialogId, false);
                long maxAmount;
                if (stats == null) {
                    maxAmount = 0L;
                } else {
                    maxAmount = stats.status.available_balance.amount;
                }
                long amount = 0L;
                // An empty field means 0. Long.parseLong throws NumberFormatException for text
                // that is not a plain decimal integer or exceeds Long.MAX_VALUE, so the field must
                // only hold digits within that range.
                if (!TextUtils.isEmpty(editable)) {
                    amount = Long.parseLong(editable.toString());
                }
                // The parsed value is stored first, so when it fits under the cap the sheet holds
                // exactly what was typed.
                sheet.amount = amount;
                // Example: with a balance of 500, typing 900 sets amount to 500 and rewrites the
                // field to "500". setText re-enters this watcher while ignoreTextChange is true,
                // and that nested pass sees 500 == 500.
                if (amount > maxAmount) {
                    // clamp to the available balance without re-entering this watcher's logic
                    sheet.amount = maxAmount;
                    sheet.ignoreTextChange = true;
                    sheet.amountField.setText(Long.toString(maxAmount));
                    AmountEditText amountField = sheet.amountField;
                    // The cursor is moved to the end so it follows the rewritten digits instead of
                    // staying at its old position.
                    amountField.setSelection(amountField.getText().length());
                    sheet.ignoreTextChange = false;
                }
                // The cancel first drops any pending posted copy of updateButton before the
                // runnable is run synchronously with the fresh isMaxAmount value.
                sheet.isMaxAmount = sheet.amount == maxAmount;
                AndroidUtilities.cancelRunOnUIThread(updateButton);
                updateButton.run();
                // Outside the nested pass caused by the clamping setText, the flag is cleared
                // again right after the button update. It therefore stays true only when this code
                // runs inside that nested pass.
                if (!sheet.ignoreTextChange) {
                    sheet.isMaxAmount = false;
                }
                return;
            }
            case 3: {
                AmountInputSheet sheet = (AmountInputSheet) this.target;
                boolean empty;
                // A null, empty or lone "." text counts as empty and sets the amount to 0 in the
                // current currency instead of being parsed.
                if (editable != null && !editable.toString().isEmpty() && !".".equals(editable.toString())) {
                    empty = false;
                } else {
                    empty = true;
                }
                if (!empty) {
                    // keep at most two digits after the decimal point
                    String text = editable.toString();
                    int dotIndex = text.indexOf('.');
                    // Example: "12.345" has dotIndex 2 and three fraction digits (6 - 2 - 1).
                    // Characters from index 5 on are deleted, leaving "12.34". Deleting from the
                    // Editable inside afterTextChanged makes Android call the watcher again with
                    // the shortened text. This outer pass then continues with the same, now
                    // shortened, Editable.
                    if (dotIndex >= 0 && text.length() - dotIndex - 1 > 2) {
                        editable.delete(dotIndex + 3, text.length());
                    }
                }
                sheet.setAmount(!empty ? Amount.parse(editable.toString(), sheet.currentAmount.currency)
                        : Amount.of(0L, sheet.currentAmount.currency), false, false, true);
                // The outline state reads the amount field's own focus and text, not the Editable,
                // so it reflects whatever the field holds after any trimming above.
                sheet.inputOutline.setState(sheet.amountInput.isFocused(), !TextUtils.isEmpty(sheet.amountInput.getText()));
                return;
            }
            case 4: {
                AmountInputDialog dialog = (AmountInputDialog) this.target;
                boolean empty;
                // Same rules as kind 3, applied to an AmountInputDialog: empty or "." means zero,
                // and at most two fraction digits are kept. For example, "0.999" has dotIndex 1
                // and three fraction digits, so it is cut to "0.99".
                if (editable != null && !editable.toString().isEmpty() && !".".equals(editable.toString())) {
                    empty = false;
                } else {
                    empty = true;
                }
                if (!empty) {
                    // keep at most two digits after the decimal point
                    String text = editable.toString();
                    int dotIndex = text.indexOf('.');
                    if (dotIndex >= 0 && text.length() - dotIndex - 1 > 2) {
                        editable.delete(dotIndex + 3, text.length());
                    }
                }
                dialog.setAmount(!empty ? Amount.parse(editable.toString(), dialog.currentAmount.currency)
                        : Amount.of(0L, dialog.currentAmount.currency), false, false, true);
                dialog.inputOutline.setState(dialog.amountInput.isFocused(), !TextUtils.isEmpty(dialog.amountInput.getText()));
                return;
            }
            case 5: {
                SearchPanelView panel = (SearchPanelView) this.target;
                ImageView clearButton = panel.clearButton;
                InputEditText searchField = panel.searchField;
                // The whole branch is skipped while the panel's ignoreTextChange is set. An empty
                // field is reported to searchCallback as a null query with -1 as the second
                // argument. The empty view's showProgress receives true exactly when the text is
                // empty.
                if (!panel.ignoreTextChange) {
                    panel.updateSearchState(false);
                    String text = searchField.getText().toString();
                    String query = TextUtils.isEmpty(text) ? null : text;
                    SendCallback searchCallback = panel.searchCallback;
                    if (searchCallback != null) {
                        searchCallback.run(query, -1);
                    }
                    SearchEmptyView emptyView = panel.emptyView;
                    if (emptyView != null) {
                        emptyView.setTitle(null);
                        panel.emptyView.showProgress(TextUtils.isEmpty(text), true);
                    }
                    if (searchField != null) {
                        searchField.animate().cancel();
                        // Any running animation of the field is cancelled, and it animates back to
                        // translationX 0 with the default easing.
                        ViewPropertyAnimator animator = searchField.animate().translationX(0.0F);
                        EasingInterpolator interpolator = EasingInterpolator.DEFAULT;
                        animator.setInterpolator(interpolator).start();
                        // The clear button is animated only when its recorded visibility disagrees
                        // with the field having text. Example: with clearButtonVisible false and
                        // one character typed, the flag flips to true and the button is made
                        // VISIBLE. It then scales to 1.0 and fades in over 320 ms after a 240 ms
                        // delay. Hiding uses scale 0.7, alpha 0 and no delay, and the same end
                        // action runnable is attached in both directions.
                        if (clearButton != null && panel.clearButtonVisible != !TextUtils.isEmpty(searchField.getText())) {
                            panel.clearButtonVisible ^= true;
                            clearButton.animate().cancel();
                            if (panel.clearButtonVisible) {
                                clearButton.setVisibility(View.VISIBLE);
                            }
                            clearButton.animate().scaleX(panel.clearButtonVisible ? 1.0F : 0.7F)
                                    .scaleY(panel.clearButtonVisible ? 1.0F : 0.7F)
                                    .alpha(panel.clearButtonVisible ? 1.0F : 0.0F)
                                    .withEndAction(new EndActionRunnable(this, 29)).setInterpolator(interpolator)
                                    .setDuration(320L).setStartDelay(panel.clearButtonVisible ? 240L : 0L).start();
                        }
                    }
                }
                return;
            }
            case 6: {
                // The raw, untrimmed query is stored before anything else. When searchDisabled is
                // set, only the empty view is refreshed.
                ChatsSearchFragment fragment = (ChatsSearchFragment) this.target;
                String query = editable.toString();
                fragment.searchQuery = query;
                if (!fragment.searchDisabled) {
                    // Local state is reset only when the query differs from the last local one,
                    // with null treated as "". localSearching becomes true for any non-empty
                    // query.
                    if (!TextUtils.equals(fragment.lastLocalQuery, query == null ? "" : query)) {
                        fragment.resetLocalSearch();
                        String localQuery = fragment.searchQuery;
                        fragment.localSearching = localQuery != null && localQuery.length() > 0;
                    }
                    String lastGlobalQuery = fragment.lastGlobalQuery;
                    String currentQuery = fragment.searchQuery;
                    // Global search needs at least four characters (length > 3) and a search bot
                    // username in the account's app config. For example, "cats" qualifies but
                    // "cat" does not.
                    if (!TextUtils.equals(lastGlobalQuery, currentQuery != null ? currentQuery : "")) {
                        fragment.resetGlobalSearch();
                        String globalQuery = fragment.searchQuery;
                        fragment.globalSearching = globalQuery != null && globalQuery.length() > 3
                                && !TextUtils.isEmpty(((BotConfig) MessagesController.getInstance(fragment.currentAccount)
                                        .appConfig.searchBot.value).username);
                    }
                    // Both runnables are cancelled and re-posted with a 400 ms delay on every
                    // edit, so each keystroke pushes their start back to 400 ms after that
                    // keystroke.
                    SearchRunnable localSearch = fragment.localSearchRunnable;
                    AndroidUtilities.cancelRunOnUIThread(localSearch);
                    AndroidUtilities.runOnUIThread(localSearch, 400L);
                    SearchRunnable globalSearch = fragment.globalSearchRunnable;
                    AndroidUtilities.cancelRunOnUIThread(globalSearch);
                    AndroidUtilities.runOnUIThread(globalSearch, 400L);
                }
                fragment.emptyView.update(true);
                return;
            }
            case 7: {
                FilterInputView view = (FilterInputView) this.target;
                if (!view.ignoreTextChange) {
                    ResultCallback2 callback = view.textCallback;
                    if (callback != null && editable != null) {
                        callback.run(editable.toString());
                    }
                }
                return;
            }
            case 8:
                ((FilterSearchView) this.target).onSearchTextChanged();
                return;
            case 9:
                break;
            case 10: {
                CommandSearchView view = (CommandSearchView) this.target;
                AdapterListView listView = view.listView;
                EmptyTextView emptyView = view.emptyView;
                DefaultListAdapter defaultAdapter = view.defaultAdapter;
                String query = editable.toString();
                // A non-empty query only resets the empty view's text. An empty query switches the
                // list back to defaultAdapter when another adapter is showing. In that case the
                // scroll offset is measured before the swap and, if positive, re-applied
                // afterwards through the layout manager.
                if (!query.isEmpty()) {
                    if (emptyView != null) {
                        emptyView.setText(LocaleController.getString(2131748163, null));
                    }
                } else if (listView.getAdapter() != defaultAdapter) {
                    int scrollOffset = CommandSearchView.getScrollOffset(view);
                    emptyView.hideProgress();
                    listView.setAdapter(defaultAdapter);
                    defaultAdapter.f();
                    if (scrollOffset > 0) {
                        view.layoutManager.h1(0, -scrollOffset);
                    }
                }
                CommandSearchAdapter searchAdapter = view.searchAdapter;
                // Filtering runs synchronously on the calling thread. The previous results are
                // cleared and rebuilt from the selected account's CommandsStorage items, skipping
                // hidden names.
                if (searchAdapter != null) {
                    CommandSearchView parent = searchAdapter.parent;
                    AdapterListView parentList = parent.listView;
                    ArrayList results = searchAdapter.results;
                    results.clear();
                    searchAdapter.query = query;
                    String normalizedQuery = AndroidUtilities.normalizeForSearch(query);
                    // The leading slash is dropped after normalization, so a query that normalizes
                    // to "/he" is compared as "he".
                    if (normalizedQuery.startsWith("/")) {
                        normalizedQuery = normalizedQuery.substring(1);
                    }
                    ArrayList items = CommandsStorage.getInstance(UserConfig.selectedAccount).items;
                    for (int index = 0; index < items.size(); index++) {
                        CommandItem item = (CommandItem) items.get(index);
                        if (!CommandsStorage.isHidden(item.name)) {
                            String name = AndroidUtilities.normalizeForSearch(item.name);
                            // An item matches when its normalized name starts with the query, or
                            // when PlaceholderFormat.containsWord with a space separator reports a
                            // match.
                            if (name.startsWith(normalizedQuery) || PlaceholderFormat.containsWord(" ", normalizedQuery, name)) {
                                results.add(item);
                            }
                        }
                    }
                    RecyclerView.Adapter adapter = parentList.getAdapter();
                    CommandSearchAdapter parentSearchAdapter = parent.searchAdapter;
                    // The parent's list is switched to the search adapter only when that adapter
                    // is not already attached.
                    if (adapter != parentSearchAdapter) {
                        parentList.setAdapter(parentSearchAdapter);
                    }
                    searchAdapter.f();
                }
                break;
            }
            case 11: {
                SearchPanel panel = (SearchPanel) this.target;
                // searching is cleared and the pending SearchTask cancelled on every edit. For
                // non-empty text the task is re-posted after 800 ms and searching is set back to
                // true. Empty text drops searchResult and resets the results adapter at once.
                panel.searching = false;
                SearchTask searchTask = panel.searchTask;
                AndroidUtilities.cancelRunOnUIThread(searchTask);
                if (TextUtils.isEmpty(panel.searchField.getText())) {
                    panel.searchResult = null;
                    panel.resultsAdapter.reset();
                } else {
                    panel.searching = true;
                    AndroidUtilities.runOnUIThread(searchTask, 800L);
                }
                panel.parentFragment.emptyView.update(true);
                panel.updateSearchState();
                return;
            }
            case 12: {
                QueryListView view = (QueryListView) this.target;
                // Edits are ignored while ignoreTextChange is set. Otherwise the raw text becomes
                // the query, and endReached is cleared before reload(true) runs.
                if (!view.ignoreTextChange) {
                    view.endReached = false;
                    view.query = editable.toString();
                    view.reload(true);
                }
                return;
            }
            case 15: {
                CaptionInputView view = (CaptionInputView) this.target;
                // Multiline mode needs more than two laid-out lines and some non-whitespace text.
                // This case has no return and falls through to the shared return of kinds 13 and
                // 14, which do nothing here.
                view.setMultiline(view.inputView.getEditText().getLineCount() > 2 && editable != null
                        && !TextUtils.isEmpty(editable.toString().trim()));
            }
            case 13:
            case 14:
                return;
            case 16: {
                MessagesSearchAdapter adapter = (MessagesSearchAdapter) this.target;
                SearchDelayRunnable globalSearch = adapter.globalSearchRunnable;
                TextUtils.isEmpty(adapter.query);
                // The query is trimmed before it is stored. Both searches are cancelled first, so
                // clearing the field leaves neither one scheduled; otherwise each is re-posted
                // 1500 ms after the latest edit.
                adapter.query = editable.toString().trim();
                SearchDelayRunnable localSearch = adapter.localSearchRunnable;
                AndroidUtilities.cancelRunOnUIThread(localSearch);
                if (!TextUtils.isEmpty(adapter.query)) {
                    String query = adapter.query;
                    adapter.localSearching = query != null && query.length() >= 0;
                    // Cached local results, the offset and the end flag are discarded only when
                    // the query has changed since the last local search.
                    if (!TextUtils.equals(adapter.lastLocalQuery, adapter.query)) {
                        adapter.localResults.clear();
                        adapter.localOffset = 0;
                        adapter.localEndReached = false;
                    }
                    AndroidUtilities.runOnUIThread(localSearch, 1500L);
                }
                AndroidUtilities.cancelRunOnUIThread(globalSearch);
                if (!TextUtils.isEmpty(adapter.query)) {
                    String query = adapter.query;
                    // Global search needs at least three characters and a configured search bot
                    // username. Global results and the end flag are reset only when the query has
                    // changed.
                    adapter.globalSearching = query != null && query.length() >= 3
                            && !TextUtils.isEmpty(((BotConfig) MessagesController.getInstance(adapter.fragment.currentAccount)
                                    .appConfig.searchBot.value).username);
                    if (!TextUtils.equals(adapter.lastGlobalQuery, adapter.query)) {
                        adapter.globalResults.clear();
                        adapter.globalEndReached = false;
                    }
                    AndroidUtilities.runOnUIThread(globalSearch, 1500L);
                }
                adapter.updateSearch();
                return;
            }
            case 17: {
                ChatSearchView view = (ChatSearchView) this.target;
                String query = editable.toString();
                // Mirrors kind 10: a non-empty query only sets the empty view text. An empty query
                // restores defaultAdapter, and the scroll offset is measured before the swap.
                if (!query.isEmpty()) {
                    EmptyTextView emptyView = view.emptyView;
                    if (emptyView != null) {
                        emptyView.setText(LocaleController.getString(2131748163, null));
                    }
                } else {
                    RecyclerView.Adapter adapter = view.listView.getAdapter();
                    if (adapter != view.defaultAdapter) {
                        int scrollOffset = ChatSearchView.getScrollOffset(view);
                        view.emptyView.setText(LocaleController.getString(2131748219, null));
                        view.emptyView.hideProgress();
                        view.listView.setAdapter(view.defaultAdapter);
                        view.defaultAdapter.f();
                        if (scrollOffset > 0) {
                            view.layoutManager.h1(0, -scrollOffset);
                        }
                    }
                }
                SearchHelper searchHelper = view.searchHelper;
                if (searchHelper != null) {
                    // Only one search is pending at a time. The previous runnable is removed from
                    // Utilities.searchQueue, and the search id is incremented and passed to a new
                    // task posted 300 ms later, so each posted search gets a distinct id.
                    if (searchHelper.pendingSearch != null) {
                        Utilities.searchQueue.cancelRunnable(searchHelper.pendingSearch);
                        searchHelper.pendingSearch = null;
                    }
                    int searchId = ++searchHelper.searchId;
                    Utilities.searchQueue.postRunnable(
                            searchHelper.pendingSearch = new SearchTaskRunnable(searchHelper, query, searchId, 0), 300L);
                }
                return;
            }
            case 18: {
                LineCountEditText editText = (LineCountEditText) this.target;
                // lastLineCount is updated whenever the count changes. This happens even when the
                // change is not reported because ignoreLayout is set or the view has no measured
                // width yet. Such a change is therefore never reported later, only a further
                // change is.
                if (editText.lastLineCount != editText.getLineCount()) {
                    if (!editText.ignoreLayout && editText.getMeasuredWidth() > 0) {
                        editText.onLineCountChanged(editText.lastLineCount, editText.getLineCount());
                    }
                    editText.lastLineCount = editText.getLineCount();
                }
                return;
            }
            case 19:
                ((TextChangeRunnable) this.target).run();
                return;
            case 20: {
                SearchBar searchBar = (SearchBar) this.target;
                // The searching state is cleared, the search runs with the current field text, and
                // the clear button is shown only for non-empty text. Loading is turned off last.
                searchBar.setSearching(false);
                SearchBarEditText searchField = searchBar.searchField;
                String text = searchField.getText().toString();
                searchBar.search(text, true);
                SearchEmptyView emptyView = searchBar.emptyView;
                if (emptyView != null) {
                    emptyView.setTitle(null);
                    emptyView.showProgress(TextUtils.isEmpty(text), true);
                }
                searchBar.setClearButtonVisible(!TextUtils.isEmpty(text));
                if (searchField != null) {
                    searchField.clearAnimation();
                    searchField.animate().translationX(0.0F).setInterpolator(EasingInterpolator.DEFAULT).start();
                }
                searchBar.setLoading(false);
                return;
            }
            case 21: {
                SearchFieldView fieldView = (SearchFieldView) this.target;
                // Typing into a field that has search results and a selected entry clears the
                // selection to -1. The action button is active while filters are present or
                // queryText is non-empty.
                if (!fieldView.searchResults.isEmpty() && editable.length() > 0 && fieldView.selectedIndex >= 0) {
                    fieldView.selectedIndex = -1;
                    fieldView.updateSelection();
                }
                fieldView.actionButton.setActive(fieldView.hasFilters || fieldView.queryText.length() > 0, true);
                return;
            }
            case 22: {
                CodeInputView view = (CodeInputView) this.target;
                // The code is checked automatically once the field holds exactly four characters,
                // and only while PageConstants.activePage is 0.
                if (view.codeField.length() == 4 && PageConstants.activePage == 0) {
                    view.checkCode(false);
                }
                return;
            }
            case 23: {
                SearchInputLayout layout = (SearchInputLayout) this.target;
                View clearButton = layout.clearButton;
                InputEditText editText = layout.editText;
                boolean hasText;
                if (editText.length() > 0) {
                    hasText = true;
                } else {
                    hasText = false;
                }
                // The button is animated only when its visibility, judged by a non-zero alpha,
                // disagrees with the field having text, so a button partway through a fade counts
                // as visible. It fades and scales to 1.0 or 0.1 over 150 ms. onSearch runs on
                // every edit regardless.
                if (hasText != (clearButton.getAlpha() != 0.0F)) {
                    clearButton.animate().alpha(hasText ? 1.0F : 0.0F).setDuration(150L).scaleX(hasText ? 1.0F : 0.1F)
                            .scaleY(hasText ? 1.0F : 0.1F).start();
                }
                layout.onSearch(editText.getText().toString());
                return;
            }
            case 24: {
                MentionsInputView inputView = (MentionsInputView) this.target;
                SuggestionsView suggestionsView = inputView.suggestionsView;
                // Suggestions are refreshed only while the suggestions view exists and is VISIBLE.
                if (suggestionsView != null && suggestionsView.getVisibility() == View.VISIBLE) {
                    inputView.updateSuggestions();
                }
                return;
            }
            case 25: {
                CaptionEditView view = (CaptionEditView) this.target;
                ChatListAdapter limitCounter = view.limitCounter;
                if (!view.ignoreTextChange) {
                    // The trimmed caption is capped at 16 characters. With 20 characters the
                    // counter shows "-4" and the callback receives the first 16; at 16 or fewer
                    // the counter is cleared. The message object, when present, is marked
                    // forceUpdate and passed to chatView.updateMessageObject.
                    String text = editable.toString().trim();
                    if (text.length() > 16) {
                        limitCounter.setText("-" + (text.length() - 16));
                        text = text.substring(0, 16);
                    } else {
                        limitCounter.setText("");
                    }
                    ResultCallback2 callback = view.textCallback;
                    if (callback != null) {
                        callback.run(text);
                    }
                    MessageObject messageObject = view.messageObject;
                    if (messageObject != null) {
                        messageObject.forceUpdate = true;
                        view.chatView.updateMessageObject(messageObject, null, false, false, false, false);
                    }
                }
                return;
            }
            case 26: {
                UserSearchAdapter adapter = (UserSearchAdapter) this.target;
                // The query is trimmed, lowercased and stripped of one leading "@", so "@Alice "
                // becomes "alice".
                if ((adapter.query = editable.toString().trim().toLowerCase()).startsWith("@")) {
                    adapter.query = adapter.query.substring(1);
                }
                // The running search is cancelled and the results cleared on every edit. A new
                // SearchLambdaRunnable is kept in searchRunnable and posted after 350 ms only when
                // the adapter is not paused, search is not disabled and the query is non-empty.
                // updateRows runs in all cases.
                adapter.cancelSearch();
                adapter.results.clear();
                if (!adapter.paused && !adapter.searchDisabled && !TextUtils.isEmpty(adapter.query)) {
                    String query = adapter.query;
                    AndroidUtilities.runOnUIThread(adapter.searchRunnable = new SearchLambdaRunnable(10, adapter, query), 350L);
                }
                adapter.updateRows();
                return;
            }
            case 27: {
                SearchHeaderView header = (SearchHeaderView) this.target;
                String query = header.searchField.getText().toString();
                SearchListFragment fragment = header.parentFragment;
                // The item count is taken before search() runs, so it describes the list as it was
                // before this edit. A null adapter counts as zero.
                int itemCount = fragment.listView.getAdapter() == null ? 0 : fragment.listView.getAdapter().getItemCount();
                fragment.search(query);
                // For an empty query with another adapter attached, the default adapter is
                // restored. Layout animation is disabled during setAdapter and re-enabled right
                // after, with the offset 0 both times. If the earlier list had no items, the list
                // scrolls to position 0.
                if (TextUtils.isEmpty(query)) {
                    RecyclerView listView = fragment.listView;
                    if (listView != null) {
                        RecyclerView.Adapter adapter = listView.getAdapter();
                        ComponentView defaultAdapter = fragment.defaultAdapter;
                        if (adapter != defaultAdapter) {
                            ComponentContext list = fragment.listView;
                            list.layoutAnimationEnabled = false;
                            list.layoutAnimationOffset = 0;
                            list.setAdapter(defaultAdapter);
                            ComponentContext restoredList = fragment.listView;
                            restoredList.layoutAnimationEnabled = true;
                            restoredList.layoutAnimationOffset = 0;
                            if (itemCount == 0) {
                                fragment.scrollToPosition(0);
                            }
                        }
                    }
                }
                fragment.emptyView.setVisibility(View.VISIBLE);
                return;
            }
            // Any kind not listed, including values above 28 and negatives, treats target as a
            // WalletFragment2 and then falls through into case 28's return. Kind 28 itself does
            // nothing here because it acts in onTextChanged.
            default:
                ((WalletFragment2) this.target).onAmountChanged();
            case 28:
                return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Only kind 22 does work before a change; every other kind leaves the switch or returns.
        switch (this.kind) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
                break;
            case 22: {
                CodeInputView view = (CodeInputView) this.target;
                LinkedList pendingStates = view.pendingStates;
                LinkedList pendingAnimations = view.pendingAnimations;
                Drawable icon = view.icon;
                // Only an AnimatedStateDrawable icon is animated; any other icon leaves both
                // queues untouched.
                if (icon instanceof AnimatedStateDrawable) {
                    AnimatedStateDrawable drawable = (AnimatedStateDrawable) icon;
                    drawable.onFinish = null;
                    drawable.cancelAnimation();
                    float progress = drawable.progress;
                    boolean animate = true;
                    boolean forward;
                    // count 0 with after 1 is a single inserted character and animates forward.
                    // count 1 with after 0 is a single deleted character and animates backward. A
                    // paste, a multi-character deletion or a replacement animates nothing and
                    // queues nothing.
                    if (count == 0 && after == 1) {
                        drawable.animateForward(true);
                        forward = true;
                    } else if (count == 1 && after == 0) {
                        drawable.animateBackward();
                        forward = false;
                    } else {
                        forward = false;
                        animate = false;
                    }
                    if (animate) {
                        // The progress read before cancelling decides the path. At 1.0 or more the
                        // state is applied at once and nothing is queued.
                        if (progress >= 1.0F) {
                            view.applyState(drawable);
                            break;
                        }
                        // pendingAnimations and pendingStates are parallel queues. Each runnable
                        // is offered together with its direction, so index i in one matches index
                        // i in the other.
                        pendingAnimations.offer(new DownloadFinishedRunnable(this, forward, drawable, 22));
                        pendingStates.offer(forward);
                        // drop queued animations that point the other way
                        ArrayList staleRunnables = new ArrayList<>();
                        ArrayList staleIndices = new ArrayList<>();
                        // Example: states [true, false, true] plus a new false give [true, false,
                        // true, false]. Indices 0 and 2 are stale, so their runnables are removed
                        // and the states are removed at index 2 and then 0, leaving [false,
                        // false].
                        for (int index = 0; index < pendingAnimations.size(); index++) {
                            Runnable runnable = (Runnable) pendingAnimations.get(index);
                            if (((Boolean) pendingStates.get(index)).booleanValue() != forward) {
                                staleRunnables.add(runnable);
                                staleIndices.add(Integer.valueOf(index));
                            }
                        }
                        int runnableCount = staleRunnables.size();
                        int runnableIndex = 0;
                        while (runnableIndex < runnableCount) {
                            Object stale = staleRunnables.get(runnableIndex);
                            runnableIndex++;
                            // Runnables are removed by object rather than by index, so each
                            // removal does not shift the positions of those still to be removed.
                            pendingAnimations.remove((Runnable) stale);
                        }
                        int indexCount = staleIndices.size();
                        int position = indexCount;
                        // Stale states are removed from the highest index down, so removing one
                        // never shifts a lower stale index still waiting.
                        while (position > 0) {
                            position--;
                            Object stale = staleIndices.get(position);
                            // staleIndex is unboxed to int, so remove takes it as a position
                            // rather than as a value to search for.
                            int staleIndex = (Integer) stale;
                            if (staleIndex < pendingStates.size()) {
                                pendingStates.remove(staleIndex);
                            }
                        }
                    }
                }
                break;
            }
            default:
                return;
        }
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only kinds 9, 13, 14 and 28 act during the change itself.
        switch (this.kind) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
                break;
            case 9: {
                SearchView searchView = (SearchView) this.target;
                // The text from G is stored in p0, and whether it is non-empty is passed to u.
                // When o0 is set, h0 is not and the text is empty, L is hidden (8, View.GONE) and
                // N shown (0, View.VISIBLE). Otherwise N is hidden and L left unchanged.
                boolean empty = TextUtils.isEmpty(searchView.p0 = searchView.G.getText());
                searchView.u(!empty);
                boolean voiceEnabled = searchView.o0;
                int visibility = 8;
                if (voiceEnabled && !searchView.h0 && empty) {
                    searchView.L.setVisibility(8);
                    visibility = 0;
                }
                searchView.N.setVisibility(visibility);
                searchView.q();
                searchView.t();
                s.toString();
                break;
            }
            case 13: {
                ActionBarSearchItem item = (ActionBarSearchItem) this.target;
                SearchFieldListener listener = item.searchListener;
                // The listener, when set, is told about the change before the clear button is
                // updated. Typing while a filter is selected clears the selection to -1 and
                // refreshes the filters. The branch then falls through to the empty return of
                // kinds 10 to 12.
                if (listener != null) {
                    listener.onTextChanged(item.searchField);
                }
                item.updateClearButton();
                if (!item.searchFilters.isEmpty() && !TextUtils.isEmpty(item.searchField.getText())
                        && item.selectedFilterIndex >= 0) {
                    item.selectedFilterIndex = -1;
                    item.updateFilters();
                }
            }
            case 10:
            case 11:
            case 12:
                return;
            case 14: {
                ActionBarSearchLayout layout = (ActionBarSearchLayout) this.target;
                // Unlike kind 13, this branch updates the clear button before notifying the
                // listener.
                layout.updateClearButton();
                SearchFieldListener listener = ActionBarSearchLayout.getSearchListenerOf(layout);
                if (listener != null) {
                    listener.onTextChanged(layout.searchField);
                }
                return;
            }
            case 28:
                ((FormResultCallback) this.target).onResult(s.toString());
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
            case 26:
            case 27:
                return;
            default:
                return;
        }
    }
}
