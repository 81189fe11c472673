/*
 * Collects the account's first and last name in a fragment with a monogram avatar, two name fields
 * and a continue button. Either the button or the last field's Done action calls save. save
 * requires a non-empty trimmed first name and sends account.updateProfile, while the saving flag
 * blocks repeats until the reply. A User reply is written to the local user records on the UI
 * thread, persisted and announced through NotificationCenter, then reported to DorveNoNameStep
 * before the fragment finishes. Any other reply is logged, shows an error and leaves the form open
 * for another try.
 */
package org.dorveno.auth;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.HapticFeedbackConstants;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import layout.LayoutHelper;

import widget.LoadingButton;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.FileLog;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.NotificationCenter;
import org.telegram.messenger.UserConfig;
import org.telegram.tgnet.ConnectionsManager;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC;
import org.telegram.tgnet.tl.TL_account;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.ActionBar.d6_2;
import org.telegram.ui.Components.AvatarDrawable;
import org.telegram.ui.Components.BackupImageView;
import org.telegram.ui.Components.EditTextBoldCursor;
import org.telegram.ui.Components.OutlineTextContainerView;
import org.telegram.ui.Components.bc_2;

/**
 * Form that collects the account's first and last name and saves them with account.updateProfile.
 * With {@code prefill}, the current names are loaded into the fields.
 */
public class DorveNoNameActivity extends BaseFragment {

    /**
     * Applied as a LengthFilter on both fields. Typed, pasted and prefilled text are all cut to 64
     * characters.
     */
    private static final int MAX_NAME_LENGTH = 64;

    /**
     * When true, createView loads the current user's names so the form edits them. When false,
     * both fields start empty.
     */
    private final boolean prefill;

    private EditTextBoldCursor firstNameField;
    private EditTextBoldCursor lastNameField;
    /**
     * Kept as a field so save can shake the first-name box. The last-name outline is never needed
     * again and stays a local.
     */
    private OutlineTextContainerView firstNameOutline;

    private LoadingButton continueButton;

    /**
     * Set by save before the request and cleared in onProfileUpdated. A second save while it is
     * set returns at once, for example a button tap right after the Done action.
     */
    private boolean saving;
    private BackupImageView avatarImage;
    /**
     * A single drawable reused on every update. updateAvatar refills its info from the current
     * text and sets it on the image again.
     */
    private final AvatarDrawable avatarDrawable = new AvatarDrawable((d6_2) null);

    /**
     * The account set here is the one whose profile is updated, read for prefill and notified
     * after saving.
     */
    public DorveNoNameActivity(int account, boolean prefill) {
        super(null);
        setCurrentAccount(account);
        this.prefill = prefill;
    }

    @Override
    public View createView(android.content.Context context) {
        actionBar.setAddToContainer(false);

        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(Theme.x0(null, Theme.d6, false));
        // Touches that no child handles stop at the root, because acceptTouch consumes them.
        root.setOnTouchListener(DorveNoNameActivity::acceptTouch);
        fragmentView = root;

        ScrollView scroll = new ScrollView(context);
        scroll.setFillViewport(true);
        root.addView(scroll, LayoutHelper.createFrame(-1.0f, -1));

        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setPadding(AndroidUtilities.dp(24), AndroidUtilities.dp(48) + AndroidUtilities.statusBarHeight, AndroidUtilities.dp(24), AndroidUtilities.dp(24));
        scroll.addView(column, new FrameLayout.LayoutParams(-1, -2));

        // Round avatar monogram — initials derived from names typed below (updated on text change).
        avatarImage = new BackupImageView(context);
        avatarImage.setRoundRadius(AndroidUtilities.dp(45));
        column.addView(avatarImage, LayoutHelper.createLinear(90, 90, Gravity.CENTER_HORIZONTAL));

        TextView title = new TextView(context);
        title.setText(LocaleController.M0(2131742613, null));
        title.setTextColor(Theme.x0(null, Theme.G6, false));
        title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        title.setTypeface(AndroidUtilities.bold());
        title.setGravity(Gravity.CENTER_HORIZONTAL);
        column.addView(title, LayoutHelper.createLinear(-2, -2, Gravity.CENTER_HORIZONTAL, 0, 16, 0, 0));

        TextView lede = new TextView(context);
        lede.setText(LocaleController.M0(2131747004, null));
        lede.setTextColor(Theme.x0(null, Theme.D6, false));
        lede.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        lede.setLineSpacing(AndroidUtilities.dp(2), 1f);
        lede.setGravity(Gravity.CENTER_HORIZONTAL);
        column.addView(lede, LayoutHelper.createLinear(-2, -2, Gravity.CENTER_HORIZONTAL, 8, 6, 8, 0));

        // First name — the outline is kept as a field so save() can shake it when the required
        // field is empty.
        firstNameOutline = new OutlineTextContainerView(context, null);
        firstNameOutline.setText(LocaleController.M0(2131750694, null));
        firstNameField = nameField(context, firstNameOutline, EditorInfo.IME_ACTION_NEXT);
        column.addView(firstNameOutline, LayoutHelper.createLinear(0f, 28f, 0f, 0f, -1, -2));
        // Last name — optional, single-line; Enter submits the form.
        OutlineTextContainerView lastOutline = new OutlineTextContainerView(context, null);
        lastOutline.setText(LocaleController.M0(2131749028, null));
        lastNameField = nameField(context, lastOutline, EditorInfo.IME_ACTION_DONE);
        column.addView(lastOutline, LayoutHelper.createLinear(0f, 16f, 0f, 0f, -1, -2));
        // Attached only after both fields exist, because the first field's Next action moves focus
        // to lastNameField.
        firstNameField.setOnEditorActionListener((v, actionId, event) -> onFirstNameEditor(v, actionId, event));
        lastNameField.setOnEditorActionListener((v, actionId, event) -> onLastNameEditor(v, actionId, event));

        continueButton = new LoadingButton(context, getResourceProvider(), true);
        continueButton.setText(LocaleController.M0(2131747006, null), false, true);
        continueButton.setOnClickListener(DorveNoNameActivity.this::onContinueClick);
        column.addView(continueButton, LayoutHelper.createLinear(0f, 28f, 0f, 0f, -1, 48));

        // Prefill needs a current user; without one both fields stay blank. The cursor is placed
        // after the first name.
        if (prefill) {
            // Edit-name entry: show the saved names so the form is an editor, not a blank prompt.
            org.telegram.tgnet.TLRPC.User self = UserConfig.getInstance(currentAccount).getCurrentUser();
            if (self != null) {
                firstNameField.setText(self.first_name);
                lastNameField.setText(self.last_name);
                firstNameField.setSelection(firstNameField.length());
            }
        }
        // Draws the starting monogram from whatever the fields hold, whether blank or prefilled.
        updateAvatar();

        return fragmentView;
    }

    /** Fired by the first-name field's IME — advance to last. */
    boolean onFirstNameEditor(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            lastNameField.requestFocus();
            return true;
        }
        // Other actions return false, so the field's default handling still runs.
        return false;
    }

    /** Fired by the last-name field's IME — submit. */
    boolean onLastNameEditor(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            save();
            return true;
        }
        return false;
    }

    /** Continue button tap. */
    void onContinueClick(View v) {
        save();
    }

    /** Animates the outline's selection state with the field's focus. */
    private static void onFocusChanged(OutlineTextContainerView za, View v, boolean hasFocus) {
        float target = hasFocus ? 1f : 0f;
        za.b(target, target, true);
    }

    /** Focuses the first-name field and shows the keyboard. */
    void requestFirstNameFocus() {
        // Does nothing when createView has not yet built the field.
        if (firstNameField != null) {
            firstNameField.requestFocus();
            AndroidUtilities.showKeyboard(firstNameField);
        }
    }

    /**
     * Builds one single-line, word-capitalized field inside the given outline box, with the
     * caller's IME action (Next or Done). The focus animation and the avatar refresh are wired
     * here so both fields behave alike.
     */
    private EditTextBoldCursor nameField(Context context, OutlineTextContainerView labeled, int imeAction) {
        EditTextBoldCursor field = new EditTextBoldCursor(context);
        field.setCursorSize(AndroidUtilities.dp(20));
        field.setCursorWidth(1.5f);
        field.setCursorColor(Theme.x0(null, Theme.G6, false));
        field.setTextColor(Theme.x0(null, Theme.G6, false));
        field.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI | imeAction);
        field.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
        field.setMaxLines(1);
        field.setSingleLine(true);
        field.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
        field.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_NAME_LENGTH)});
        field.setBackground(null);
        field.setPadding(AndroidUtilities.dp(16), AndroidUtilities.dp(16), AndroidUtilities.dp(16), AndroidUtilities.dp(16));
        field.setOnFocusChangeListener((v, hasFocus) -> onFocusChanged(labeled, v, hasFocus));
        field.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override public void afterTextChanged(Editable s) {
                // Keep the avatar monogram tracking what's being typed.
                updateAvatar();
            }
        });
        // The outline is handed the field and then also holds it as its child view.
        labeled.attachEditText(field);
        labeled.addView(field, LayoutHelper.createFrame(-1, -2, Gravity.TOP));
        return field;
    }

    private void save() {
        if (saving) {
            return;
        }
        // Both names are trimmed, so ' Ann ' is sent as 'Ann', and a first name made only of
        // spaces counts as empty.
        String firstName = firstNameField.getText().toString().trim();
        String lastName = lastNameField.getText().toString().trim();
        if (firstName.isEmpty()) {
            // Required: shake the field + haptic, and bring the keyboard back.
            AndroidUtilities.shakeViewSpring(3.5f, firstNameOutline, null);
            // Haptic feedback is best-effort. Any exception is swallowed so the refocus and
            // keyboard still follow.
            try {
                firstNameOutline.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
            } catch (Exception ignored) {
            }
            firstNameField.requestFocus();
            AndroidUtilities.showKeyboard(firstNameField);
            return;
        }

        // Set before sending so repeats are blocked for the whole round trip. The button shows its
        // loading state until the reply.
        saving = true;
        continueButton.setLoading(true);

        TL_account.updateProfile request = new TL_account.updateProfile();
        request.flags = 1 | 2;
        request.first_name = firstName;
        // The last name is an empty string when the field was left blank.
        request.last_name = lastName;
        // The callback moves to the UI thread carrying the trimmed names. applyLocally writes
        // those, so the local records match what was sent rather than what the fields hold by
        // then.
        ConnectionsManager.getInstance(currentAccount).sendRequest(request,
                (response, error) -> AndroidUtilities.runOnUIThread(() -> onProfileUpdated(response, error, firstName, lastName)),
                ConnectionsManager.RequestFlagFailOnServerErrors);
    }

    /** Handles the updateProfile result on the UI thread. */
    private void onProfileUpdated(TLObject response, TLRPC.TL_error error, String firstName, String lastName) {
        // Saving and the loading state are cleared on every reply, so a failed save can be retried
        // from the same form.
        saving = false;
        if (continueButton != null) {
            continueButton.setLoading(false);
        }
        // Anything but a User counts as failure, including a null response without an error, which
        // is logged as 'no response'.
        if (!(response instanceof TLRPC.User)) {
            FileLog.l("dorveno-name-step: updateProfile failed: " + (error != null ? error.text : "no response"));
            DorveNoUiHelper.showError(null, 2131747005, bc_2.a0(this), null);
            return;
        }
        // The local records are updated before DorveNoNameStep is told and before the fragment
        // finishes.
        applyLocally(firstName, lastName);
        DorveNoNameStep.onNamed(currentAccount);
        AndroidUtilities.hideKeyboard(fragmentView);
        finishFragment();
    }

    /** Writes both names to the local user records and posts update notifications. */
    private void applyLocally(String firstName, String lastName) {
        // Updates both the UserConfig current user and the MessagesController entry for the client
        // id, skipping either one that is null. saveConfig then persists the config.
        UserConfig userConfig = UserConfig.getInstance(currentAccount);
        TLRPC.User self = userConfig.getCurrentUser();
        if (self != null) {
            self.first_name = firstName;
            self.last_name = lastName;
        }
        TLRPC.User cached = MessagesController.getInstance(currentAccount).getUser(userConfig.getClientUserId());
        if (cached != null) {
            cached.first_name = firstName;
            cached.last_name = lastName;
        }
        userConfig.saveConfig(true);
        // Posted only after both records hold the new names, so listeners see them.
        NotificationCenter.getInstance(currentAccount).postNotificationName(NotificationCenter.i0);
        NotificationCenter.getInstance(currentAccount).postNotificationName(NotificationCenter.q, 1);
    }

    /** Shows the keyboard on the first-name field shortly after the open transition ends. */
    @Override
    public void onTransitionAnimationEnd(boolean isOpen, boolean backward) {
        if (isOpen && firstNameField != null) {
            AndroidUtilities.runOnUIThread(this::requestFirstNameFocus, 100);
        }
    }

    private void updateAvatar() {
        // Returns early until all three views exist. The text watchers can fire during createView,
        // for example when prefill sets the names.
        if (avatarImage == null || firstNameField == null || lastNameField == null) {
            return;
        }
        // The monogram uses the client user id together with the trimmed names, so it still gets
        // the id when both fields are empty.
        long userId = UserConfig.getInstance(currentAccount).getClientUserId();
        String first = firstNameField.getText().toString().trim();
        String last = lastNameField.getText().toString().trim();
        avatarDrawable.setInfo(userId, first, last, null);
        avatarImage.setImageDrawable(avatarDrawable);
    }

    /** Consumes every touch on the root view. */
    public static boolean acceptTouch(View v, MotionEvent e) {
        return true;
    }

    @Override
    public boolean onBackPressed(boolean mainBackPressed) {
        return false;
    }

    /**
     * Swiping back is refused for every event, so that gesture cannot dismiss the form.
     */
    @Override
    public boolean isSwipeBackEnabled(MotionEvent event) {
        return false;
    }
}
