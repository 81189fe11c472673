package app.chat;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.pelnerio.android.R;

import editor.EditorCallback;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.Utilities;
import org.telegram.tgnet.ConnectionsManager;
import org.telegram.tgnet.TLRPC;
import org.telegram.tgnet.tl.TL_iv;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.BottomSheet;
import org.telegram.ui.ActionBar.ThemeDelegate;
import org.telegram.ui.Components.zh_2;

/**
 * The compose host: a rich message made as a page of blocks in its editor ({@link AudioAdapter})
 * over a send panel, in a sheet ({@link Sheet}) over a screen. Send sends the page as a rich
 * message (messages.sendMessage) to the self dialog and closes the sheet once the server took it.
 * Each time it is shown it shows the subscription prompt ({@link ActionRunnable} mode 2) over
 * itself when the account has no subscription.
 */
public class ComposeHost extends FrameLayout {

    /** The sheet that holds a compose host over {@link #fragment}. */
    public static class Sheet extends BottomSheet {
        public final BaseFragment fragment;

        public Sheet(BaseFragment fragment) {
            super(0, fragment.getContext(), fragment.getResourceProvider(), true);
            this.fragment = fragment;
            setFullWidth(true);
        }
    }

    /** The row under the editor with its Send button; a long press on Send offers the send options. */
    public static class SendPanel extends FrameLayout {
        public final Button sendButton;

        public SendPanel(Context context) {
            super(context);
            sendButton = new Button(context);
            sendButton.setText(R.string.ComposeSend);
            addView(sendButton, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END));
        }

        /** Lets Send be pressed or not. */
        public void setSendEnabled(boolean enabled) {
            sendButton.setEnabled(enabled);
            sendButton.setAlpha(enabled ? 1f : 0.5f);
        }
    }

    /**
     * The send options: Send when online ({@link ActionRunnable} mode 0) and Send without sound
     * (mode 1).
     */
    public static class SendOptions extends Dialog {
        public SendOptions(ComposeHost host) {
            super(host.getContext());
            LinearLayout layout = new LinearLayout(host.getContext());
            layout.setOrientation(LinearLayout.VERTICAL);
            TextView whenOnline = new TextView(host.getContext());
            whenOnline.setText(R.string.ComposeSendWhenOnline);
            whenOnline.setPadding(AndroidUtilities.dp(16), AndroidUtilities.dp(12), AndroidUtilities.dp(16), AndroidUtilities.dp(12));
            whenOnline.setOnClickListener(v -> new ActionRunnable(host, 0).run());
            layout.addView(whenOnline);
            TextView silent = new TextView(host.getContext());
            silent.setText(R.string.ComposeSendWithoutSound);
            silent.setPadding(AndroidUtilities.dp(16), AndroidUtilities.dp(12), AndroidUtilities.dp(16), AndroidUtilities.dp(12));
            silent.setOnClickListener(v -> new ActionRunnable(host, 1).run());
            layout.addView(silent);
            setContentView(layout);
        }

        /** Closes the options once an option ran; {@code sent} does not change how. */
        public void g(boolean sent) {
            dismiss();
        }
    }

    public final int currentAccount;
    public final Sheet parent;
    public final AudioAdapter editor;
    public final SendPanel sendPanel;
    /** The send options while they are open. */
    public SendOptions pendingRequest;
    /** The messages.sendMessage under way, or 0. */
    public int sendRequestId;

    /** Opens a compose host for the self dialog of {@code fragment}'s account in a sheet over it. */
    public static ComposeHost open(BaseFragment fragment) {
        Sheet sheet = new Sheet(fragment);
        ComposeHost host = new ComposeHost(sheet);
        sheet.customView = host;
        sheet.show();
        return host;
    }

    public ComposeHost(Sheet parent) {
        super(parent.getContext());
        this.parent = parent;
        this.currentAccount = parent.fragment.getCurrentAccount();
        editor = new AudioAdapter(getContext(), parent.resourcesProvider);
        sendPanel = new SendPanel(getContext());
        sendPanel.sendButton.setOnClickListener(v -> updateState(true, 0, 0, 0L, false));
        sendPanel.sendButton.setOnLongClickListener(v -> {
            pendingRequest = new SendOptions(this);
            pendingRequest.show();
            return true;
        });
        addView(editor, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AndroidUtilities.dp(400), Gravity.TOP));
        LayoutParams panelParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP);
        panelParams.topMargin = AndroidUtilities.dp(400);
        addView(sendPanel, panelParams);
        editor.contentListener.add(() -> post(new ActionRunnable(this, 3)));
        // The block action that asks for a photo (page 1) opens the attach sheet's photo page.
        editor.navigator.listeners.add(page -> {
            if (page == 1) {
                openAttach(false);
            }
        });
        // A new page starts with one empty paragraph to type into.
        if (editor.blocks.isEmpty()) {
            editor.insertBlock(new TL_iv.pageBlockParagraph());
        }
        refresh();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        post(new ActionRunnable(this, 2));
    }

    /** Shows the page again and whether it can be sent. */
    public void refresh() {
        editor.rebuildItems();
        sendPanel.setSendEnabled(canSend());
    }

    /**
     * Opens the attach sheet over the editor on its photo page or, with {@code location}, its
     * location page; what is picked there comes back as a block ({@link MediaSendHandler}).
     */
    public void openAttach(boolean location) {
        zh_2 sheet = new zh_2(getContext(), parent.fragment, parent.resourcesProvider);
        MediaSendHandler handler = new MediaSendHandler(this, sheet);
        sheet.delegate = handler;
        sheet.locationDelegate = handler;
        sheet.showPage(location);
        sheet.show();
    }

    /** Ends a pick from the attach sheet; a pick that changed the page updates the Send button. */
    public void finishAttach(boolean changed) {
        if (changed) {
            new ActionRunnable(this, 3).run();
        }
    }

    /** Whether the page can go: it has something to send and no picked file is still uploading. */
    public boolean canSend() {
        return editor.uploads.isEmpty() && editor.pendingLoads.isEmpty() && editor.canSend();
    }

    /** The page as a rich message: its blocks and the photos and its audio items' documents that they refer to. */
    public TL_iv.RichMessage buildRichMessage() {
        TL_iv.RichMessage message = new TL_iv.RichMessage();
        message.blocks.addAll(editor.toPageBlocks());
        message.photos.addAll(editor.photos);
        for (Object node : editor.blocks) {
            AudioItem item = ((PageBlockNode) node).owner;
            if (item != null && item.document != null) {
                message.documents.add(item.document);
            }
        }
        return message;
    }

    /**
     * Sends the page as a rich message to the self dialog, once at a time; the reply's updates go
     * to the messages controller and the sheet closes. {@code notify} false (without sound),
     * {@code scheduleDate} (0x7ffffffe: when the other side is online), {@code scheduleRepeatPeriod},
     * {@code payStars} and {@code invertMedia} are the send options; this build's
     * messages.sendMessage carries none of them, so the page goes at once either way.
     */
    public void updateState(boolean notify, int scheduleDate, int scheduleRepeatPeriod, long payStars, boolean invertMedia) {
        if (sendRequestId != 0 || !canSend()) {
            return;
        }
        TLRPC.TL_messages_sendMessage req = new TLRPC.TL_messages_sendMessage();
        req.peer = new TLRPC.TL_inputPeerSelf();
        req.message = "";
        req.random_id = Utilities.random.nextLong();
        req.rich_message = buildRichMessage();
        sendPanel.setSendEnabled(false);
        sendRequestId = ConnectionsManager.getInstance(currentAccount).sendRequest(req, (response, error) -> AndroidUtilities.runOnUIThread(() -> {
            sendRequestId = 0;
            if (response instanceof TLRPC.Updates) {
                MessagesController.getInstance(currentAccount).processUpdates((TLRPC.Updates) response, false);
                parent.dismiss();
            } else {
                sendPanel.setSendEnabled(canSend());
            }
        }));
    }

    /**
     * Shows a dialog with a text field that starts with {@code text}; OK hands the entered text to
     * {@code callback}.
     */
    public static void showTextInput(Context context, String text, EditorCallback callback, ThemeDelegate resourcesProvider) {
        EditText2 field = new EditText2(context);
        field.setText(text);
        new AlertDialog.Builder(context)
                .setView(field)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> callback.onText(field.getText().toString()))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
