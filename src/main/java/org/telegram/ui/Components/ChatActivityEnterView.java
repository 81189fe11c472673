package org.telegram.ui.Components;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.insets.InsetsController;
import app.pelnerio.android.R;
import layout.LayoutHelper;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.ChatActivity;

/**
 * The message field at the bottom of a dialog screen: the text field, in {@link #A1}, with the
 * send button at its end, and the panel ({@link #panelView}) that may open under it. {@code t5}
 * is read by the touch listener of its views (StaticFieldTouchListener case 13).
 */
public class ChatActivityEnterView extends FrameLayout {
    public static int t5;

    /** The field's text. */
    public final EditText inputField;
    /** Obfuscated name of {@link #inputField}. */
    public final EditText F0;
    /** The container of the text field and the send button. */
    public final FrameLayout A1;
    private final ImageView sendButton;
    private final Paint backgroundPaint = new Paint();
    private final Paint shadowPaint = new Paint();

    /** The panel under the field (stickers and the like), shown in place of the keyboard. */
    public PanelView panelView;
    /** Whether the panel's tab that can expand is the one open. */
    public boolean panelTabOpen;
    /** Whether the panel is expanded over the screen above the field. */
    public boolean panelExpanded;
    /** Whether the panel is being dragged or forced open. */
    public boolean panelDragging;
    /** The height of the expanded panel, in pixels. */
    public int panelExpandedHeight;
    /** 2 while the panel searches, when it opens no higher than the keyboard and a bit. */
    public int panelMode;
    /** The panel's height set from outside, or null to let expanding set it. */
    public Integer panelHeightOverride;
    /** The animation of the panel's expansion, while one runs. */
    public Animator panelExpandAnimator;
    /** Whether the keyboard was asked for and has not opened yet. */
    public boolean waitingForKeyboardOpen;
    /** The height of the keyboard, in portrait and in landscape, in pixels. */
    public int keyboardHeight;
    public int keyboardHeightLandscape;
    /** The view that holds the field and the screen above it. */
    public View containerView;
    /** Whether the screen above is dimmed while the panel is expanded. */
    public boolean dimBackgroundOnExpand;
    public EnterViewDelegate delegate;

    /** Whether the field draws its own background; off where a bubble behind it does. */
    public boolean z4 = true;
    /** Whether the field draws the shadow line along its top edge. */
    public boolean y4 = true;
    /** Whether the keyboard opens again for the field when its screen comes back. */
    public boolean j2 = true;
    /** The chat screen of the field, or null for a field of its own (a sheet's). */
    public ChatActivity Q2;
    /** What the panel may offer: animated emoji, stickers, GIFs. */
    public boolean allowAnimatedEmoji = true;
    public boolean allowStickers = true;
    public boolean allowGifs = true;
    /** Whether the emoji button is shown at the field's start. */
    public boolean emojiButtonVisible = true;
    /** Where the in-app insets (keyboard and panel) come from, when the field's host tracks them. */
    public InsetsController insetsController;
    /** The window's root view, where the field's popups go, when it is not the activity's. */
    public View customWindowView;
    /** Where the emoji panel is added, when not under the field. */
    public FrameLayout emojiViewParent;

    public ChatActivityEnterView(Context context) {
        super(context);
        setWillNotDraw(false);
        A1 = new FrameLayout(context);
        inputField = new EditText(context);
        F0 = inputField;
        inputField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        inputField.setBackground(null);
        inputField.setTextSize(18);
        inputField.setTextColor(Theme.getColor(Theme.key_windowBackgroundWhiteBlackText));
        inputField.setHintTextColor(Theme.getColor(Theme.key_hintText));
        A1.addView(inputField, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, Gravity.BOTTOM, 12, 0, 48, 0));
        sendButton = new ImageView(context);
        sendButton.setScaleType(ImageView.ScaleType.CENTER);
        sendButton.setImageResource(R.drawable.send_plane_24);
        sendButton.setColorFilter(Theme.getColor(Theme.key_accent));
        A1.addView(sendButton, LayoutHelper.createFrame(48, 48, Gravity.RIGHT | Gravity.BOTTOM));
        addView(A1, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, Gravity.BOTTOM));
        backgroundPaint.setColor(Theme.getColor(Theme.key_windowBackgroundWhite));
        shadowPaint.setColor(Theme.getColor(Theme.key_listSelector));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (z4) {
            canvas.drawRect(0, 0, getWidth(), getHeight(), backgroundPaint);
        }
        if (y4) {
            canvas.drawRect(0, 0, getWidth(), Math.max(1, AndroidUtilities.dp(0.5f)), shadowPaint);
        }
    }

    public View getSendButton() {
        return sendButton;
    }

    public EditText getEditField() {
        return inputField;
    }

    /** Shows {@code hint} in the empty field in place of the usual one. */
    public void setOverrideHint(CharSequence hint) {
        inputField.setHint(hint);
    }

    public void setInAppInsetsController(InsetsController controller) {
        insetsController = controller;
    }

    public void setCustomWindowView(View view) {
        customWindowView = view;
    }

    public void setViewParentForEmoji(FrameLayout parent) {
        emojiViewParent = parent;
    }

    public void setDelegate(EnterViewDelegate delegate) {
        this.delegate = delegate;
    }

    /** What the panel may offer. */
    public void setAllowStickersAndGifs(boolean animatedEmoji, boolean stickers, boolean gifs) {
        allowAnimatedEmoji = animatedEmoji;
        allowStickers = stickers;
        allowGifs = gifs;
    }

    public void T0(boolean animatedEmoji, boolean stickers, boolean gifs) {
        setAllowStickersAndGifs(animatedEmoji, stickers, gifs);
    }

    /** Shows or hides the emoji button. */
    public void setEmojiButtonVisible(boolean visible, boolean animated) {
        emojiButtonVisible = visible;
    }

    public void e1(boolean visible, boolean animated) {
        setEmojiButtonVisible(visible, animated);
    }

    /** Whether the panel is shown under the field. */
    public boolean isPopupShowing() {
        return panelView != null && panelView.getVisibility() == VISIBLE && panelView.getParent() != null;
    }

    public boolean r0() {
        return isPopupShowing();
    }

    /** The account the field sends on. */
    public int currentAccount = org.telegram.messenger.UserConfig.selectedAccount;
    /** The dialog the field writes to, the message replied to (null: none). */
    public long dialogId;
    public org.telegram.messenger.MessageObject replyingMessageObject;
    /** The effect the next message is sent with (0: none) and its button. */
    public long effectId;
    public EffectButton effectButton = new EffectButton(getContext());

    /** Sets the field's text; null empties it. */
    public void setFieldText(CharSequence text) {
        inputField.setText(text == null ? "" : text);
        if (text != null) {
            inputField.setSelection(inputField.length());
        }
    }

    /** The message whose thread the field writes in; null outside a thread or a chat. */
    public static org.telegram.messenger.MessageObject getThreadMessage(ChatActivityEnterView view) {
        return view.Q2 != null ? view.Q2.threadMessageObject : null;
    }

    /** The peer of a channel's direct messages the field writes to; 0 outside them. */
    public long getSendMonoForumPeerId() {
        return Q2 != null ? Q2.getSendMonoForumPeerId() : 0;
    }

    /** What the next message suggests as a post; null for none. */
    public org.telegram.messenger.SuggestionParams getSendMessageSuggestionParams() {
        return Q2 != null ? Q2.suggestionParams : null;
    }

    /**
     * Hides the panel ({@code byBackButton}: back was pressed); {@code animated} aside;
     * {@code closeKeyboard}: the keyboard closes too.
     */
    public void hidePopup(boolean byBackButton, boolean animated, boolean closeKeyboard) {
        hidePopup(byBackButton);
        if (closeKeyboard) {
            closeKeyboard();
        }
    }

    /** Hides the panel; {@code byBackButton}: back was pressed. */
    public void hidePopup(boolean byBackButton) {
        if (panelView != null) {
            panelView.setVisibility(GONE);
        }
        if (panelExpanded) {
            panelExpanded = false;
            if (delegate != null) {
                delegate.onPanelExpandChanged();
            }
        }
    }

    public void j0(boolean byBackButton) {
        hidePopup(byBackButton);
    }

    /** The field is done with: its keyboard and its panel close. */
    public void onDestroy() {
        closeKeyboard();
        hidePopup(false);
    }

    public void A0() {
        onDestroy();
    }

    /** Hides the keyboard that the field opened. */
    public void closeKeyboard() {
        AndroidUtilities.hideKeyboard(findFocus() != null ? findFocus() : this);
    }

    /** Puts the input away: closes the emoji panel and the keyboard. */
    public void dismissInput() {
        hidePopup(false);
        closeKeyboard();
    }
}
