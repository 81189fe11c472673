package org.telegram.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.attach.AttachMenuLayout;
import app.chat.DispatchCallback;
import app.chatjoin.JoinRequestsPanel;
import app.data.DataSource;
import app.pelnerio.android.R;

import java.util.ArrayList;
import java.util.Collections;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.ChatObject;
import org.telegram.messenger.FileLoader;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.MessageObject;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.NotificationCenter;
import org.telegram.messenger.RichMessageLayout;
import org.telegram.messenger.SuggestionParams;
import org.telegram.messenger.UserObject;
import org.telegram.messenger.Utilities;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.ActionBar;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.BottomSheet;
import org.telegram.ui.ActionBar.ResourcesProvider;
import org.telegram.ui.ActionBar.d6_2;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Cells.ChatCell;
import org.telegram.ui.Cells.DrawState;
import org.telegram.ui.Cells.MessageListener;
import org.telegram.ui.Cells.WalletCell;
import org.telegram.ui.Components.ChatActivityEnterView;
import org.telegram.ui.Components.ItemOptions;
import org.telegram.ui.Components.PreviewHost;

import layout.LayoutHelper;

import textlayout.LinkSpanInfo;

import ui.style.ActionBarStyle;

/**
 * The dialog screen: the messages of one dialog, oldest at the top, loaded a page at a time from
 * the server's history as the list scrolls up. Opened for a user ({@code user_id}) or a group
 * ({@code chat_id}); {@code message_id} highlights that message.
 */
public class ChatActivity extends BaseFragment implements NotificationCenter.NotificationCenterDelegate, MessageListener, DataSource {
    private static final int PAGE_SIZE = 20;
    /** The slot of page-down in {@link #floatingButtons}. */
    public static final int PAGE_DOWN = 1;

    public final long dialogId;
    public final int messageId;
    /** The message field at the bottom, or null while the screen has none. */
    public ChatActivityEnterView chatActivityEnterView;
    private final ArrayList<MessageObject> messages = new ArrayList<>();
    private RecyclerView listView;
    private RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;
    /** The floating buttons over the messages: slot 1 is page-down, shown while the newest message is out of sight. */
    public AttachMenuLayout floatingButtons;
    /** A group's strip of requests to join, for its admins. */
    public JoinRequestsPanel joinRequestsPanel;
    /** The panel over the messages that a unique gift's screen folds away once it is shown; null when the screen has none. */
    public org.telegram.ui.Components.cz G9;
    /** The text field that a picked dialog's text goes into, where the screen has one. */
    public org.telegram.ui.Components.ChatInputView inputView;

    /** The chat's avatar in the action bar, where the screen shows one. */
    public org.telegram.ui.Components.ChatAvatarContainer avatarContainer;
    /** The view that holds the messages, where the screen has one apart from its root. */
    public View contentView;
    /** A view laid over the screen, or null. */
    public View overlayView;
    /** How far the switch to another chat has gone (0 to 1). */
    public float switchProgress;
    /** The search state a chat shares with the chats of its search pages; {@code parent} is the host chat's. */
    public static class SharedSearchState {
        public SharedSearchState parent;
    }

    /** The hashtag the chat searches, or null. */
    public String searchHashtag;
    public SharedSearchState sharedState = new SharedSearchState();
    /** How the chat searches its messages; its search pages take it as their parent's mode. */
    public int searchMode;
    public int parentSearchMode;
    /** The chat whose search page this chat is, or null. */
    public ChatActivity parentChatActivity;
    /** What this chat asks of the chat it is a search page of. */
    public ChatActionCallback actionCallback;

    /** The messages' list, as the chat's callbacks reach it; set once the screen's view is made. */
    public RecyclerView chatListView;
    /** The message replied to and the part of it quoted (null: the whole); null while no reply is set. */
    public MessageObject replyingMessageObject;
    public String replyQuote;
    /** The message whose thread the chat shows; null for the whole chat. */
    public MessageObject threadMessageObject;
    /** The peer messages go to in a channel's direct messages; 0 outside them. */
    public long monoForumPeerId;
    /** What the next message suggests as a post to the channel; null for none. */
    public SuggestionParams suggestionParams;
    /** 0 the chat, 1 its scheduled messages. */
    public int chatMode;
    /** The chat's own colours; null for the app's. */
    public org.telegram.ui.ActionBar.ThemeDelegate themeDelegate;
    /** Set once the user confirmed a send that asked first (a paid one). */
    public boolean confirmedSend;
    /** The name of the quick reply the chat edits; null for a chat. */
    public String quickReplyName;

    /** The quoted part of the message replied to; null for the whole or no reply. */
    public String getReplyQuote() {
        return replyQuote;
    }

    public long getSendMonoForumPeerId() {
        return monoForumPeerId;
    }

    /** Shows the panel over the field (the reply) or hides it, dropping the reply. */
    public void showFieldPanel(boolean show) {
        if (!show) {
            replyingMessageObject = null;
            replyQuote = null;
        }
    }

    /** Whether the user may write here: anywhere but a channel they do not own. */
    public boolean canSendMessages() {
        if (dialogId >= 0) {
            return true;
        }
        TLRPC.Chat chat = getMessagesController().getChat(-dialogId);
        return chat == null || !ChatObject.isChannelAndNotMegaGroup(chat) || chat.creator;
    }

    /**
     * Sends the bot's inline {@code result} to this chat, with a notification when {@code notify},
     * at {@code scheduleDate} (0: now); {@code stars} aside.
     */
    public void sendBotInlineResult(TLRPC.BotInlineResult result, boolean notify, int scheduleDate, Long stars) {
        TLRPC.TL_messages_sendInlineBotResult req = new TLRPC.TL_messages_sendInlineBotResult();
        req.peer = getMessagesController().getInputPeer(dialogId);
        req.random_id = Utilities.random.nextLong();
        req.query_id = result.query_id;
        req.id = result.id;
        req.silent = !notify;
        req.schedule_date = scheduleDate;
        getConnectionsManager().sendRequest(req, null);
    }

    /** The option {@code option} was picked from the options sheet in {@code sheet}: the sheet closes and the option runs. */
    public static void handleOption(ChatActivity chatActivity, OptionsHolder[] sheet, org.telegram.ui.Components.ChatOption option) {
        if (sheet[0] != null) {
            sheet[0].dismiss();
            sheet[0] = null;
        }
        option.action.run();
    }

    /** The account {@code chatActivity} runs for. */
    public static int getAccount(ChatActivity chatActivity) {
        return chatActivity.getCurrentAccount();
    }

    /** Whether the chat was opened in one of the system's conversation bubbles. */
    public boolean isInBubbleMode() {
        android.app.Activity activity = getParentActivity();
        return activity != null && activity.isLaunchedFromBubble();
    }

    public ChatActivity(Bundle args) {
        super(args);
        long userId = args.getLong("user_id", 0);
        dialogId = userId != 0 ? userId : -args.getLong("chat_id", 0);
        messageId = args.getInt("message_id", 0);
    }

    /** Whether the keyboard is open over the screen. */
    public boolean isKeyboardVisible() {
        android.view.WindowInsets insets = fragmentView != null ? fragmentView.getRootWindowInsets() : null;
        return insets != null && insets.isVisible(android.view.WindowInsets.Type.ime());
    }

    /** The dialog screen of {@code dialogId}: a user's id, or minus a group's. */
    public static ChatActivity ofDialog(long dialogId) {
        Bundle args = new Bundle();
        if (dialogId > 0) {
            args.putLong("user_id", dialogId);
        } else {
            args.putLong("chat_id", -dialogId);
        }
        return new ChatActivity(args);
    }

    public long a() {
        return dialogId;
    }

    public static ChatActivity ra(long dialogId) {
        return ofDialog(dialogId);
    }

    /** The dialog screen of {@code dialogId} at the giveaway post {@code postId}, highlighted. */
    public static ChatActivity ofGiveawayPost(int postId, long dialogId) {
        Bundle args = new Bundle();
        if (dialogId > 0) {
            args.putLong("user_id", dialogId);
        } else {
            args.putLong("chat_id", -dialogId);
        }
        args.putInt("message_id", postId);
        return new ChatActivity(args);
    }

    @Override
    public boolean onFragmentCreate() {
        getNotificationCenter().addObserver(this, NotificationCenter.messagesDidLoad);
        getNotificationCenter().addObserver(this, NotificationCenter.didReceiveNewMessages);
        getNotificationCenter().addObserver(this, NotificationCenter.chatInfoDidLoad);
        return super.onFragmentCreate();
    }

    @Override
    public void onFragmentDestroy() {
        getNotificationCenter().removeObserver(this, NotificationCenter.messagesDidLoad);
        getNotificationCenter().removeObserver(this, NotificationCenter.didReceiveNewMessages);
        getNotificationCenter().removeObserver(this, NotificationCenter.chatInfoDidLoad);
        super.onFragmentDestroy();
    }

    private CharSequence title() {
        MessagesController controller = getMessagesController();
        if (dialogId > 0) {
            TLRPC.User user = controller.getUser(dialogId);
            return user != null ? UserObject.getUserName(user) : "";
        }
        TLRPC.Chat chat = controller.getChat(-dialogId);
        return chat != null ? chat.title : "";
    }

    @Override
    public View createView(Context context) {
        actionBar.setBackButtonImage(app.pelnerio.android.R.drawable.ic_ab_back);
        actionBar.setTitle(title());
        FrameLayout frame = new FrameLayout(context);
        frame.setBackgroundColor(Theme.getColor(Theme.key_windowBackground, getResourceProvider()));
        listView = new RecyclerView(context);
        chatListView = listView;
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setStackFromEnd(true);
        listView.setLayoutManager(layoutManager);
        adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                ChatCell cell = new WalletCell(parent.getContext(), getResourceProvider());
                cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new RecyclerView.ViewHolder(cell) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((ChatCell) holder.itemView).setMessageObject(messages.get(position), ChatActivity.this);
            }

            @Override
            public int getItemCount() {
                return messages.size();
            }
        };
        listView.setAdapter(adapter);
        listView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Near the oldest message loaded, the next older page is asked for.
                if (layoutManager.findFirstVisibleItemPosition() <= 3 && !getMessagesController().isHistoryEndReached(dialogId)) {
                    getMessagesController().loadMessages(dialogId, PAGE_SIZE);
                }
                floatingButtons.showButton(PAGE_DOWN, layoutManager.findLastVisibleItemPosition() < adapter.getItemCount() - 1, true);
            }
        });
        // Under the action bar: a group's requests strip (shown by the panel when there are
        // requests), then the messages.
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        TLRPC.Chat chat = dialogId < 0 ? getMessagesController().getChat(-dialogId) : null;
        if (chat != null) {
            joinRequestsPanel = new JoinRequestsPanel(chat, this);
            View strip = joinRequestsPanel.buildView();
            strip.setVisibility(View.GONE);
            strip.setBackgroundColor(Theme.getColor(Theme.key_windowBackgroundWhite, getResourceProvider()));
            joinRequestsPanel.setListener(new JoinRequestsStripListener(strip));
            column.addView(strip, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AndroidUtilities.dp(40)));
            getMessagesController().loadFullChat(chat.id);
        }
        column.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1.0F));
        // Under the messages, the field to write in where the user may write: Send hands its text on.
        if (canSendMessages()) {
            chatActivityEnterView = new ChatActivityEnterView(context);
            chatActivityEnterView.Q2 = this;
            chatActivityEnterView.dialogId = dialogId;
            chatActivityEnterView.setOverrideHint(LocaleController.getString(R.string.TypeMessage, null));
            chatActivityEnterView.getSendButton().setOnClickListener(v -> sendFieldText());
            column.addView(chatActivityEnterView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        FrameLayout.LayoutParams columnParams = LayoutHelper.createFrame(-1.0F, -1);
        columnParams.topMargin = ActionBar.getCurrentActionBarHeight();
        frame.addView(column, columnParams);
        ResourcesProvider resources = getResourceProvider();
        floatingButtons = new AttachMenuLayout(context, resources instanceof d6_2 ? (d6_2) resources : null, new ActionBarStyle(Theme.key_textBlack, resources), this);
        floatingButtons.setGravity(Gravity.BOTTOM | Gravity.RIGHT);
        floatingButtons.setOnClickListener((int index) -> {
            if (index == PAGE_DOWN) {
                scrollToNewest();
            }
        });
        frame.addView(floatingButtons, LayoutHelper.createFrame(-1, -1, Gravity.NO_GRAVITY, 0, 0, 12, chatActivityEnterView != null ? 60 : 12));
        AndroidUtilities.removeFromParent(actionBar);
        frame.addView(actionBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ActionBar.getCurrentActionBarHeight()));
        fragmentView = frame;
        messages.clear();
        ArrayList<MessageObject> loaded = getMessagesController().getDialogHistory(dialogId);
        if (loaded.isEmpty()) {
            getMessagesController().loadMessages(dialogId, PAGE_SIZE);
        } else {
            showHistory();
        }
        return fragmentView;
    }

    /** Sends the field's text to the dialog, which empties the field (DispatchCallback case 14); an empty field sends nothing. */
    private void sendFieldText() {
        String text = chatActivityEnterView.getEditField().getText().toString().trim();
        if (!text.isEmpty()) {
            new DispatchCallback(14, this, text).onResult(null);
        }
    }

    /** Scrolls the list to the newest message; page-down hides once it is in sight. */
    public void scrollToNewest() {
        if (listView != null && adapter.getItemCount() > 0) {
            listView.scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    /** Shows the loaded history again. */
    public void refreshHistory() {
        showHistory();
    }

    /** Shows what is loaded, oldest first; a message asked for by id is highlighted and scrolled to. */
    private void showHistory() {
        messages.clear();
        messages.addAll(getMessagesController().getDialogHistory(dialogId));
        Collections.reverse(messages);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        if (messageId != 0 && listView != null) {
            for (int i = 0; i < messages.size(); i++) {
                if (messages.get(i).messageOwner.id == messageId) {
                    getMessagesController().highlightTracker.highlight(dialogId, messageId);
                    listView.scrollToPosition(i);
                    break;
                }
            }
        }
    }

    /**
     * Whether the keyboard is up over the dialog screen; it is put away, so that a sheet that
     * opens next waits for it to go.
     */
    public boolean pa() {
        android.view.WindowInsets insets = fragmentView != null ? fragmentView.getRootWindowInsets() : null;
        boolean visible = insets != null && insets.isVisible(android.view.WindowInsets.Type.ime());
        if (visible) {
            AndroidUtilities.hideKeyboard(fragmentView.findFocus());
        }
        return visible;
    }

    /**
     * The cell that shows message {@code id}, among the list's cells; with {@code checkVisible}
     * only one that is at least partly on screen. Null when there is none.
     */
    public View findCell(int id, boolean checkVisible) {
        if (listView == null) {
            return null;
        }
        for (int i = 0; i < listView.getChildCount(); i++) {
            View child = listView.getChildAt(i);
            if (child instanceof ChatCell && ((ChatCell) child).messageObject != null && ((ChatCell) child).messageObject.getId() == id) {
                if (checkVisible && (child.getY() + child.getHeight() < 0 || child.getY() > listView.getHeight())) {
                    return null;
                }
                return child;
            }
        }
        return null;
    }

    /**
     * Presses the button of {@code message} at {@code x}, {@code y} of its {@code cell}: the cell
     * gets a tap there, or a long press for a long or {@code secondary} press; its own touch
     * handling does what the button there says. A {@code forced} press reaches a cell that is not
     * shown too. Nothing happens without a cell.
     */
    public void handleButtonPress(View cell, MessageObject message, PreviewHost previewHost, View view, float x, float y, LinkSpanInfo link,
            boolean longPress, boolean forced, boolean secondary, boolean fromKeyboard) {
        if (cell == null || !forced && !cell.isShown()) {
            return;
        }
        if (longPress || secondary) {
            cell.performLongClick(x, y);
            return;
        }
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0);
        cell.dispatchTouchEvent(down);
        cell.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A sheet of requests left for a preview's "send message" comes back.
        JoinRequestsPanel panel = joinRequestsPanel;
        if (panel != null && panel.sheet != null && panel.sheet.controller.firstShow) {
            showDialog(panel.sheet);
        }
    }

    @Override
    public void didReceivedNotification(int id, int account, Object... args) {
        if (id == NotificationCenter.chatInfoDidLoad && account == currentAccount && joinRequestsPanel != null) {
            TLRPC.ChatFull full = (TLRPC.ChatFull) args[0];
            if (full.id == joinRequestsPanel.chat.id) {
                joinRequestsPanel.chatFull = full;
                joinRequestsPanel.updatePendingRequests(full.requests_pending, full.recent_requesters, true);
            }
            return;
        }
        if ((id == NotificationCenter.messagesDidLoad || id == NotificationCenter.didReceiveNewMessages)
                && account == currentAccount && (Long) args[0] == dialogId) {
            showHistory();
        }
    }

    /** Opens the whole of a message that is one part of a longer page, in a sheet that scrolls. */
    @Override
    public void onOpenPage(ChatCell cell) {
        Context context = getContext();
        if (context == null || cell.messageObject == null || cell.messageObject.getRichMessage() == null) {
            return;
        }
        BottomSheet sheet = new BottomSheet(0, context, getResourceProvider(), false);
        ScrollView scroll = new ScrollView(context);
        scroll.addView(new PageView(context, cell.messageObject, cell.getWidth() - AndroidUtilities.dp(32)));
        sheet.customView = scroll;
        showDialog(sheet);
    }

    @Override
    public boolean shouldHighlight(ChatCell cell, int type) {
        return cell.messageObject != null && getMessagesController().highlightTracker.isHighlighted(cell.messageObject);
    }

    /** The file of an audio block can be handed on unless the message's media destroys itself. */
    @Override
    public boolean isAudioMenuAvailable(ChatCell cell) {
        return cell.messageObject != null && !MessageObject.isSecretMedia(cell.messageObject.messageOwner);
    }

    /** The audio block's menu: shares the file once it is on disk, else offers to download it. */
    @Override
    public void onAudioMenuClick(ChatCell cell, TLRPC.Document document, int blockTag) {
        java.io.File file = FileLoader.getPathToAttach(document, null, true, true);
        ItemOptions options = ItemOptions.makeOptions(this, cell);
        if (file.exists()) {
            options.add(R.drawable.msg_share, LocaleController.getString(R.string.ShareFile, null), () -> shareFile(file, document.mime_type), false);
        } else {
            options.add(R.drawable.msg_download, LocaleController.getString(R.string.DownloadFile, null),
                    () -> FileLoader.getInstance(currentAccount).loadFile(document, cell.messageObject, 1, 1), false);
        }
        options.setGravity(android.view.Gravity.RIGHT).show();
    }

    /** A document block's menu is the audio block's: its file is shared, or downloaded first. */
    @Override
    public boolean isDocumentMenuEnabled(ChatCell cell) {
        return isAudioMenuAvailable(cell);
    }

    @Override
    public void onDocumentMenuClick(ChatCell cell, TLRPC.Document document, int blockIndex) {
        onAudioMenuClick(cell, document, blockIndex);
    }

    /** Hands {@code file} to an app the user picks, through the app's FileProvider. */
    private void shareFile(java.io.File file, String mimeType) {
        android.app.Activity activity = getParentActivity();
        if (activity == null) {
            return;
        }
        android.net.Uri uri = androidx.core.content.FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file);
        android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_SEND);
        intent.setType(mimeType != null ? mimeType : "*/*");
        intent.putExtra(android.content.Intent.EXTRA_STREAM, uri);
        intent.addFlags(android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(android.content.Intent.createChooser(intent, LocaleController.getString(R.string.ShareFile, null)));
    }

    /** The whole rich message, with no cut. */
    private static final class PageView extends View {
        private final RichMessageLayout layout;
        private final DrawState drawState = new DrawState();

        PageView(Context context, MessageObject messageObject, int width) {
            super(context);
            layout = new RichMessageLayout(messageObject, width, null);
            layout.multipart = false;
            layout.attachView(this);
            setPadding(AndroidUtilities.dp(16), AndroidUtilities.dp(16), AndroidUtilities.dp(16), AndroidUtilities.dp(16));
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), layout.contentHeight + getPaddingTop() + getPaddingBottom());
        }

        @Override
        protected void onDraw(android.graphics.Canvas canvas) {
            canvas.save();
            canvas.translate(getPaddingLeft(), getPaddingTop());
            layout.draw(canvas, 0, 0, drawState);
            canvas.restore();
        }
    }
}
