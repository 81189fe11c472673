package org.telegram.messenger;

import org.telegram.tgnet.TLRPC;
import org.telegram.tgnet.tl.TL_iv;

/** A message as the screens show it. */
public class MessageObject {
    public final int currentAccount;
    public final TLRPC.Message messageOwner;
    /** The colour of its author (a user, or the chat it was sent as), when the author has one. */
    public TLRPC.PeerColor peerColor;
    /** A colour that replaces the author's, or -1; and the colour it was taken from. */
    public int overrideColor = -1;
    /** The cell shows this message again even though the object is the same (its caption changed). */
    public boolean forceUpdate;
    public TLRPC.PeerColor overrideColorSource;
    /** Set on an ad shown in a channel: the id the server knows it by. */
    public byte[] sponsoredId;

    /** Whether the translation ({@link #translatedText}) is shown instead of the text. */
    public boolean showTranslation;
    public String translatedText;

    /** The message's text; "" for none. */
    public String getMessageText() {
        return messageOwner == null || messageOwner.message == null ? "" : messageOwner.message;
    }

    /** Whether the message shows its translation. */
    public boolean isTranslated() {
        return showTranslation && translatedText != null;
    }

    public MessageObject(int currentAccount, TLRPC.Message message) {
        this.currentAccount = currentAccount;
        this.messageOwner = message;
        MessagesController controller = MessagesController.getInstance(currentAccount);
        long authorId = peerId(message.from_id);
        if (authorId > 0) {
            TLRPC.User user = controller.getUser(authorId);
            peerColor = user != null ? user.color : null;
        } else if (authorId < 0) {
            TLRPC.Chat chat = controller.getChat(-authorId);
            peerColor = chat != null ? chat.color : null;
        }
    }

    /** The form that builds text layouts and checks media files; here neither happens ahead of use. */
    public MessageObject(int currentAccount, TLRPC.Message message, boolean generateLayout, boolean checkMediaExists) {
        this(currentAccount, message);
    }

    /**
     * The form given the users and chats (by id) that came with the message; its author is looked
     * up there when the account does not know it yet. Text layouts and media checks don't happen
     * ahead of use here either.
     */
    public MessageObject(int currentAccount, TLRPC.Message message, java.util.AbstractMap users, java.util.AbstractMap chats, boolean generateLayout, boolean checkMediaExists) {
        this(currentAccount, message);
        long authorId = peerId(message.from_id);
        if (peerColor == null && authorId > 0 && users != null && users.get(authorId) instanceof TLRPC.User) {
            peerColor = ((TLRPC.User) users.get(authorId)).color;
        } else if (peerColor == null && authorId < 0 && chats != null && chats.get(-authorId) instanceof TLRPC.Chat) {
            peerColor = ((TLRPC.Chat) chats.get(-authorId)).color;
        }
    }

    /**
     * The text of {@code text} with its entities: mentions, hashtags and cashtags in bold. Custom
     * emoji ({@code withEmoji}) stay as their plain characters here.
     */
    public static CharSequence formatTextWithEntities(TLRPC.TL_textWithEntities text, boolean withEmoji) {
        android.text.SpannableStringBuilder builder = new android.text.SpannableStringBuilder(text.text);
        for (TLRPC.MessageEntity entity : text.entities) {
            if ((entity instanceof TLRPC.TL_messageEntityMention || entity instanceof TLRPC.TL_messageEntityHashtag
                    || entity instanceof TLRPC.TL_messageEntityCashtag)
                    && entity.offset >= 0 && entity.offset + entity.length <= builder.length()) {
                builder.setSpan(new android.text.style.StyleSpan(android.graphics.Typeface.BOLD), entity.offset,
                        entity.offset + entity.length, android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return builder;
    }

    /**
     * Whether a message id is in the local range of ephemeral messages: 0x6xxxxxxx, where
     * EphemeralMessageHelper.toTlMessage puts them.
     */
    public static boolean isEphemeralId(int id) {
        return (id & 0x70000000) == 0x60000000;
    }

    /** The server id of an ephemeral message from its local id (the range bits taken off). */
    public static int getEphemeralServerId(int id) {
        return id & 0x8FFFFFFF;
    }

    /** A user's id, or a chat's or channel's as a negative id; 0 for none. */
    private static long peerId(TLRPC.Peer peer) {
        if (peer == null) {
            return 0;
        }
        return peer.user_id != 0 ? peer.user_id : -(peer.chat_id != 0 ? peer.chat_id : peer.channel_id);
    }

    /** How far the audio of this message has played, 0 to 1. */
    public float audioProgress;
    /** How far the audio of this message has played, in whole seconds. */
    public int audioProgressSec;
    /** How much of the audio of this message is loaded and can play, 0 to 1. */
    public float bufferedProgress;

    /** The document of the message's media, or null when it has none. */
    public TLRPC.Document getDocument() {
        return messageOwner.media != null ? messageOwner.media.document : null;
    }

    /**
     * The title of the message's audio file; a voice message has none. Without a title, null, or
     * "Unknown title" when {@code unknown} asks for a text anyway.
     */
    public String getMusicTitle(boolean unknown) {
        TLRPC.TL_documentAttributeAudio audio = getAudioAttribute();
        String title = audio != null && !audio.voice ? audio.title : null;
        if ((title == null || title.isEmpty()) && unknown) {
            return LocaleController.getString(R.string.AudioUnknownTitle, null);
        }
        return title;
    }

    /**
     * The performer of the message's audio file; a voice message has none. Without a performer,
     * null, or "Unknown artist" when {@code unknown} asks for a text anyway.
     */
    public String getMusicAuthor(boolean unknown) {
        TLRPC.TL_documentAttributeAudio audio = getAudioAttribute();
        String performer = audio != null && !audio.voice ? audio.performer : null;
        if ((performer == null || performer.isEmpty()) && unknown) {
            return LocaleController.getString(R.string.AudioUnknownArtist, null);
        }
        return performer;
    }

    /** The audio attribute of the message's document, or null. */
    private TLRPC.TL_documentAttributeAudio getAudioAttribute() {
        TLRPC.Document document = getDocument();
        if (document == null) {
            return null;
        }
        for (TLRPC.DocumentAttribute attribute : document.attributes) {
            if (attribute instanceof TLRPC.TL_documentAttributeAudio) {
                return (TLRPC.TL_documentAttributeAudio) attribute;
            }
        }
        return null;
    }

    /** Whether the message's media destroys itself once viewed (it has a time to live). */
    public static boolean isSecretMedia(TLRPC.Message message) {
        return message.media != null && message.media.ttl_seconds != 0;
    }

    /** Whether the message is a music file: an audio document that is not a voice message. */
    public boolean isMusic() {
        TLRPC.MessageMedia media = messageOwner.media;
        if (media == null || media.document == null || media.document.mime_type == null) {
            return false;
        }
        String mime = media.document.mime_type;
        return mime.startsWith("audio/") && K3(media.document);
    }

    /** {@link #isMusic} under its obfuscated name. */
    public boolean J3() {
        return isMusic();
    }

    /** {@link #getDialogId(TLRPC.Message)} under its obfuscated name. */
    public static long B0(TLRPC.Message message) {
        return getDialogId(message);
    }

    /** The dialog of this message. */
    public long getDialogId() {
        return getDialogId(messageOwner);
    }

    /** The dialog of the message (see {@link #peerId}), worked out once and kept in dialog_id. */
    public static long getDialogId(TLRPC.Message message) {
        if (message.dialog_id == 0) {
            message.dialog_id = peerId(message.peer_id);
        }
        return message.dialog_id;
    }

    /** The id of the message this one stands for when it was made on the device, else its own. */
    public int getRealId() {
        return messageOwner.realId != 0 ? messageOwner.realId : messageOwner.id;
    }

    /** The message's id. */
    public int getId() {
        return messageOwner.id;
    }

    /** What messages are sorted by: the date they were sent, in seconds. */
    public int getSortValue() {
        return messageOwner.date;
    }

    /** The id of {@code peer}: a user's id, or a chat's or channel's negated. */
    public static long getPeerId(TLRPC.Peer peer) {
        return PeerUtils.getPeerId(peer);
    }

    public int f1() {
        return getId();
    }

    public long Z0() {
        return getDialogId();
    }

    /** Its rich message, or null for a plain one. */
    public TL_iv.RichMessage getRichMessage() {
        return messageOwner.rich_message;
    }

    /** Sent by this account itself (not as a channel), so shown on the outgoing side. */
    public boolean isOutOwner() {
        return messageOwner.out && !(messageOwner.from_id instanceof TLRPC.TL_peerChannel);
    }

    public boolean isSponsored() {
        return sponsoredId != null;
    }

    /** Only the account's own messages that say something (not service messages or ads) can be edited. */
    public boolean canEditMessage() {
        return isOutOwner() && !isSponsored() && !(messageOwner instanceof TLRPC.TL_messageService);
    }

    public boolean isFromUser() {
        return messageOwner.from_id instanceof TLRPC.TL_peerUser;
    }

    /** Posted as a channel: sent in a channel with no author, or with the channel as author. */
    public boolean isFromChannel() {
        return messageOwner.peer_id instanceof TLRPC.TL_peerChannel
                && (messageOwner.from_id == null || messageOwner.from_id instanceof TLRPC.TL_peerChannel);
    }

    /** Who signed a channel post: its author, a user or (negative) a chat; 0 when unsigned. */
    public long getSignerId() {
        return peerId(messageOwner.from_id);
    }

    /** Shown in its author's colour: an incoming message in a group or channel whose author has one. */
    public boolean usesPeerColor() {
        return !isOutOwner() && !(messageOwner.peer_id instanceof TLRPC.TL_peerUser) && peerColor != null;
    }

    /** Whether the document is a custom emoji drawn in the colour of the text around it. */
    public static boolean isTextColorEmoji(TLRPC.Document document) {
        if (document == null) {
            return false;
        }
        for (TLRPC.DocumentAttribute attribute : document.attributes) {
            if (attribute instanceof TLRPC.TL_documentAttributeCustomEmoji) {
                return ((TLRPC.TL_documentAttributeCustomEmoji) attribute).text_color;
            }
        }
        return false;
    }

    public static boolean D4(TLRPC.Document document) {
        return isTextColorEmoji(document);
    }

    /** Obfuscated name of {@link #getDocument}. */
    public TLRPC.Document F0() {
        return getDocument();
    }

    /** Whether the document is a GIF. */
    public static boolean I2(TLRPC.Document document) {
        return document != null && "image/gif".equals(document.mime_type);
    }

    /** Whether the document is a sticker: a WebP picture. */
    public static boolean v4(TLRPC.Document document) {
        return document != null && "image/webp".equals(document.mime_type);
    }

    /** Whether the document is a video sticker: a WebM clip. */
    public static boolean O4(TLRPC.Document document) {
        return document != null && "video/webm".equals(document.mime_type);
    }

    /** Whether the document is an animated sticker (a gzipped Lottie file); {@code allowWithoutSet} has no effect here. */
    public static boolean L2(TLRPC.Document document, boolean allowWithoutSet) {
        return document != null && "application/x-lottie+gzip".equals(document.mime_type);
    }

    /** Obfuscated name of {@link #hasDocumentThumb}. */
    public static boolean X2(TLRPC.Document document) {
        return hasDocumentThumb(document);
    }

    /** Whether the document is a music file: audio that is not a voice message. */
    public static boolean K3(TLRPC.Document document) {
        if (document == null || document.mime_type == null || !document.mime_type.startsWith("audio/")) {
            return false;
        }
        for (TLRPC.DocumentAttribute attribute : document.attributes) {
            if (attribute instanceof TLRPC.TL_documentAttributeAudio) {
                return !((TLRPC.TL_documentAttributeAudio) attribute).voice;
            }
        }
        return true;
    }

    /**
     * The web address of a music document's cover art ({@code small}: the small one); null, as the
     * documents of this build carry no cover address (their audio attribute has only title,
     * performer and duration).
     */
    public static String t0(TLRPC.Document document, boolean small) {
        return null;
    }

    /** Whether the document has a thumbnail to show (a size that is more than a stripped preview). */
    public static boolean hasDocumentThumb(TLRPC.Document document) {
        if (document == null) {
            return false;
        }
        for (TLRPC.PhotoSize thumb : document.thumbs) {
            if (thumb != null && !(thumb instanceof TLRPC.TL_photoStrippedSize)) {
                return true;
            }
        }
        return false;
    }
}
