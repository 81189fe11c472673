package org.telegram.ui.Wallet;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import java.nio.charset.StandardCharsets;

import app.pelnerio.android.R;
import layout.LayoutHelper;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.NotificationCenter;
import org.telegram.messenger.PasswordHelper;
import org.telegram.messenger.PasswordOptions;
import org.telegram.messenger.ResultCallback2;
import org.telegram.ui.ActionBar.ActionBar;
import org.telegram.ui.ActionBar.ActionDialog;
import org.telegram.ui.ActionBar.AlertDialog;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Components.BulletinFactory;
import org.telegram.ui.Components.ItemListFragment;

/**
 * The wallet's settings screen (the home's Lock and Keys options and its protect banner), for the
 * wallet's key on this device: whether it needs device authentication (the keys are stored again
 * in that mode, StorageSyncTask), its secret phrase (shown after the account's two-step password),
 * turning the backup reminder off while the server offers a backup (DialogActionListener 1), and
 * removing the keys from this device (DialogActionListener 0).
 */
public class WalletSettingsFragment extends ItemListFragment implements NotificationCenter.NotificationCenterDelegate {
    /** The storage the screen's keys come from. */
    public SecureStorage storage;

    private WalletManager walletManager;
    /** The wallet key on this device; null until loaded. */
    private WalletAccount account;
    private boolean authRequired;
    private boolean authChanging;
    private boolean phraseLoading;
    private LinearLayout rows;

    @Override
    public boolean onFragmentCreate() {
        walletManager = (WalletManager) WalletController.getInstance(currentAccount);
        storage = walletManager.storage;
        getNotificationCenter().addObserver(this, NotificationCenter.walletActionsUpdated);
        walletManager.enqueue(() -> {
            String error = null;
            WalletAccount loaded = null;
            boolean auth = false;
            try {
                loaded = walletManager.getAccount();
                auth = storage.isAuthRequired(loaded.accountId);
            } catch (StorageException e) {
                error = e.getMessage();
            }
            WalletAccount result = loaded;
            boolean resultAuth = auth;
            String failure = error;
            AndroidUtilities.runOnUIThread(() -> {
                account = result;
                authRequired = resultAuth;
                if (failure != null) {
                    showError(failure);
                }
                updateRows();
            });
        });
        return super.onFragmentCreate();
    }

    @Override
    public void onFragmentDestroy() {
        getNotificationCenter().removeObserver(this, NotificationCenter.walletActionsUpdated);
        super.onFragmentDestroy();
    }

    @Override
    public void didReceivedNotification(int id, int account, Object... args) {
        if (id == NotificationCenter.walletActionsUpdated) {
            updateRows();
        }
    }

    @Override
    public View createView(Context context) {
        actionBar.setBackButtonImage(R.drawable.ic_ab_back);
        actionBar.setTitle(LocaleController.getString(R.string.WalletSettingsTitle, null));
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(getThemedColor(Theme.key_windowBackgroundWhite));
        ScrollView scrollView = new ScrollView(context);
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(rows, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        FrameLayout.LayoutParams scrollParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        scrollParams.topMargin = ActionBar.getCurrentActionBarHeight();
        root.addView(scrollView, scrollParams);
        AndroidUtilities.removeFromParent(actionBar);
        root.addView(actionBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ActionBar.getCurrentActionBarHeight()));
        fragmentView = root;
        updateRows();
        return root;
    }

    /** Builds the rows for the state as it is now. */
    private void updateRows() {
        if (rows == null) {
            return;
        }
        Context context = rows.getContext();
        rows.removeAllViews();
        if (account == null) {
            return;
        }
        LinearLayout authRow = row(context, R.string.WalletSettingsDeviceAuth, R.string.WalletSettingsDeviceAuthInfo, v -> setAuthRequired(!authRequired));
        Switch authSwitch = new Switch(context);
        authSwitch.setChecked(authRequired);
        authSwitch.setEnabled(!authChanging);
        authSwitch.setClickable(false);
        authRow.addView(authSwitch, LayoutHelper.createLinear(-2, -2, 16));
        rows.addView(authRow);
        rows.addView(row(context, R.string.WalletSettingsPhrase, R.string.WalletSettingsPhraseInfo, v -> showPhrase()));
        if (Boolean.TRUE.equals(walletManager.actionAvailable)) {
            rows.addView(row(context, R.string.WalletSettingsDisableBackup, R.string.WalletSettingsDisableBackupInfo, v -> confirmDisableBackup()));
        }
        rows.addView(row(context, R.string.WalletSettingsRemoveKeys, R.string.WalletSettingsRemoveKeysInfo, v -> confirmReset()));
    }

    /** A row of a title over a grey line, and a tap target. */
    private LinearLayout row(Context context, int title, int info, View.OnClickListener onClick) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        int pad = AndroidUtilities.dp(20);
        row.setPadding(pad, AndroidUtilities.dp(12), pad, AndroidUtilities.dp(12));
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        TextView titleView = new TextView(context);
        titleView.setText(LocaleController.getString(title, null));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        titleView.setTextColor(getThemedColor(Theme.key_windowBackgroundWhiteBlackText));
        texts.addView(titleView);
        TextView infoView = new TextView(context);
        infoView.setText(LocaleController.getString(info, null));
        infoView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        infoView.setTextColor(getThemedColor(Theme.key_windowBackgroundWhiteGrayText));
        texts.addView(infoView);
        row.addView(texts, LayoutHelper.createLinear(0, -2, 1f, 16, 0, 0, 0, 0));
        row.setOnClickListener(onClick);
        return row;
    }

    /** Stores the keys again, in the mode that needs device authentication or in the other. */
    private void setAuthRequired(boolean requireAuth) {
        if (authChanging) {
            return;
        }
        authChanging = true;
        updateRows();
        walletManager.enqueue(new StorageSyncTask(storage, account.accountId, requireAuth, error -> {
            authChanging = false;
            if (error == null) {
                authRequired = requireAuth;
            } else {
                showError(error);
            }
            updateRows();
        }));
    }

    /** Shows the secret phrase once the account's two-step password was given. */
    private void showPhrase() {
        if (phraseLoading) {
            return;
        }
        phraseLoading = true;
        PasswordOptions options = new PasswordOptions(LocaleController.getString(R.string.WalletSettingsPhrasePassword, null));
        PasswordHelper helper = new PasswordHelper(error -> {
            phraseLoading = false;
            if (error != null && !"CANCELLED".equals(error) && !"PASSWORD_MISSING".equals(error)) {
                showError((String) error);
            }
        });
        PasswordVerifier.start(this, options, helper, (response, error) -> {
            if (error == null) {
                walletManager.unlock((phrase, unlockError) -> {
                    if (phrase == null) {
                        showError((String) unlockError);
                        return;
                    }
                    KeyHandle handle = (KeyHandle) phrase;
                    String text = new String(handle.secret, StandardCharsets.UTF_8);
                    handle.close();
                    AlertDialog.Builder builder = new AlertDialog.Builder(getParentActivity());
                    builder.alertDialog.title = LocaleController.getString(R.string.WalletSettingsPhrase, null);
                    builder.alertDialog.message = text;
                    builder.setPositiveButton(LocaleController.getString(R.string.DorveNoAlertOk, null), null);
                    showDialog(builder.alertDialog);
                }, true, true);
            }
        });
    }

    /** Asks before turning the backup reminder off; the answer goes to DialogActionListener 1. */
    private void confirmDisableBackup() {
        ActionDialog dialog = new ActionDialog(getParentActivity());
        AlertDialog.Builder builder = new AlertDialog.Builder(dialog);
        dialog.title = LocaleController.getString(R.string.WalletSettingsDisableBackupTitle, null);
        dialog.message = LocaleController.getString(R.string.WalletSettingsDisableBackupText, null);
        builder.setPositiveButton(LocaleController.getString(R.string.WalletSettingsDisableBackupButton, null), new DialogActionListener(this, walletManager, account));
        builder.setNegativeButton(LocaleController.getString(R.string.DorveNoCancel, null), (sheet, which) -> sheet.dismiss());
        showDialog(dialog);
    }

    /** Asks before removing the keys; the answer goes to DialogActionListener 0. */
    private void confirmReset() {
        ActionDialog dialog = new ActionDialog(getParentActivity());
        AlertDialog.Builder builder = new AlertDialog.Builder(dialog);
        dialog.title = LocaleController.getString(R.string.WalletSettingsRemoveKeysTitle, null);
        dialog.message = LocaleController.getString(R.string.WalletSettingsRemoveKeysText, null);
        builder.setPositiveButton(LocaleController.getString(R.string.WalletSettingsRemoveKeysButton, null), new DialogActionListener(this, Boolean.FALSE, walletManager, 0));
        builder.setNegativeButton(LocaleController.getString(R.string.DorveNoCancel, null), (sheet, which) -> sheet.dismiss());
        showDialog(dialog);
    }

    /** The backup reminder was turned off (error null), or why not. */
    public void onBackupDisabled(String error) {
        if (error != null) {
            showError(error);
            return;
        }
        BulletinFactory.of(this).createSimpleBulletin(LocaleController.getString(R.string.WalletSettingsBackupDisabled, null), null).show();
        updateRows();
    }

    /** Shows an error of the keys' flows in words where the screen knows the code. */
    private void showError(String error) {
        String text;
        if ("AUTH_UNAVAILABLE".equals(error)) {
            text = LocaleController.getString(R.string.WalletSettingsAuthUnavailable, null);
        } else if ("STORAGE_BROKEN".equals(error)) {
            text = LocaleController.getString(R.string.WalletSettingsStorageBroken, null);
        } else if ("AUTH_REQUIRED".equals(error)) {
            text = LocaleController.getString(R.string.WalletSettingsAuthRequired, null);
        } else {
            text = error;
        }
        BulletinFactory.of(this).showError(text, true);
    }

    /**
     * A key the screen asked for was read from storage: a screen already closed wipes it; else
     * the screen keeps the storage and the callback gets the key (null when it could not be read).
     */
    public static void handleKeyLoaded(WalletSettingsFragment fragment, ResultCallback2 callback, SecureStorage storage,
            KeyHandle key) {
        if (fragment.isFinished) {
            if (key != null) {
                key.close();
            }
            return;
        }
        fragment.storage = storage;
        callback.onResult(key);
    }
}
