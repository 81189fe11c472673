package org.dorveno.backend.mock;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import org.telegram.tgnet.TLRPC;
import org.telegram.tgnet.tl.TL_bots;
import org.telegram.tgnet.tl.TL_iv;
import org.telegram.tgnet.tl.TL_wallet;

/**
 * The mock's bot, Digest Bot (@digest_bot), and what each profile's dialog with it starts with:
 * a greeting, the weekly digest (a rich message with a block of each common kind, its photo, audio
 * and file among the profile's files in {@link MockFiles}), a long story
 * sent as one part of a page, and a gram transfer from the bot's wallet to the profile's, whose
 * comment is encrypted, then the digest's photo, a place, the release notes once more as a file and
 * the blog post as a link.
 * The bot is also in the groups {@link MockDirectory#GROUP_ID} and
 * {@link MockDirectory#REQUESTS_GROUP_ID}, where its command /{@value #EPHEMERAL_COMMAND} is
 * ephemeral: sent to the bot alone and answered only to the sender (see {@link #ephemeralAnswer}).
 */
public class MockBot {
    public static final long BOT_ID = 8_000L;
    public static final String FIRST_NAME = "Digest Bot";
    public static final String USERNAME = "digest_bot";

    public static final String GREETING = "Hi! I'm Digest Bot. Every week I send you a short digest of what "
            + "changed in the app.";
    /** The gram transfer: 1.5 TON with an encrypted comment. */
    public static final long TRANSFER_AMOUNT = 1_500_000_000L;
    public static final String TRANSFER_COMMENT = "Thanks for reading the digest!";

    /** The digest's audio: a WAV file of a 440 Hz tone, AUDIO_SECONDS long (8 kHz, 16-bit mono). */
    public static final String AUDIO_FILE_NAME = "digest-intro.wav";
    public static final String AUDIO_TITLE = "Digest jingle";
    public static final int AUDIO_SECONDS = 2;
    /** The digest's file: plain text of DOCUMENT_SIZE bytes, several upload.getFile parts long, with a thumbnail. */
    public static final String DOCUMENT_FILE_NAME = "release-notes.txt";
    public static final int DOCUMENT_SIZE = 600 * 1024;
    public static final int DOCUMENT_THUMB_COLOR = 0xff5b8def;
    /** The digest's photo: PHOTO_WIDTH x PHOTO_HEIGHT of one colour. */
    public static final int PHOTO_COLOR = 0xff2e9e6b;
    public static final int PHOTO_WIDTH = 800;
    public static final int PHOTO_HEIGHT = 450;

    /** The place the bot sends: where the app's team meets. */
    public static final double PLACE_LAT = 52.5200;
    public static final double PLACE_LONG = 13.4050;

    /** The dialog's last message: the week's blog post as a link. */
    public static final String LINK_URL = "https://example.org/blog/weekly-digest";
    public static final String LINK_TEXT = "The full notes: " + LINK_URL;

    /** The bot's command whose answer only the sender sees. */
    public static final String EPHEMERAL_COMMAND = "tldr";
    /** The bot's command that it answers in the open. */
    public static final String DIGEST_COMMAND = "digest";

    /** What a group the bot is in knows of it: its commands, /{@value #EPHEMERAL_COMMAND} marked ephemeral. */
    public static TL_bots.BotInfo botInfo() {
        TL_bots.TL_botInfo info = new TL_bots.TL_botInfo();
        info.user_id = BOT_ID;
        TLRPC.TL_botCommand digest = new TLRPC.TL_botCommand();
        digest.command = DIGEST_COMMAND;
        digest.description = "This week's digest";
        info.commands.add(digest);
        TLRPC.TL_botCommand tldr = new TLRPC.TL_botCommand();
        tldr.command = EPHEMERAL_COMMAND;
        tldr.description = "The digest in one line, shown only to you";
        tldr.ephemeral = true;
        info.commands.add(tldr);
        return info;
    }

    /**
     * The bot's answer to a text sent to it alone: for /{@value #EPHEMERAL_COMMAND} (also as
     * /{@value #EPHEMERAL_COMMAND}@{@value #USERNAME}) the week's news in one line, else the
     * command it answers this way.
     */
    public static String ephemeralAnswer(String text) {
        String command = text == null ? "" : text.trim().split(" ", 2)[0];
        if (command.equalsIgnoreCase("/" + EPHEMERAL_COMMAND) || command.equalsIgnoreCase("/" + EPHEMERAL_COMMAND + "@" + USERNAME)) {
            return "This week in one line: " + String.join("; ", NEWS) + ".";
        }
        return "Send /" + EPHEMERAL_COMMAND + " and I'll tell you the week in one line.";
    }

    /** The messages the dialog of profile selfId starts with, appended to its model in order. */
    static void fill(MockDirectory dir, MockDirectory.DialogModel model, long selfId) {
        int now = MockState.now();
        model.append(dir.buildMessage(BOT_ID, model.nextId(), BOT_ID, now - 3600, GREETING, false));

        TLRPC.Message digest = dir.buildMessage(BOT_ID, model.nextId(), BOT_ID, now - 3540, "", false);
        digest.rich_message = digest(selfId);
        model.append(digest);

        TLRPC.Message story = dir.buildMessage(BOT_ID, model.nextId(), BOT_ID, now - 3480, "", false);
        story.rich_message = story();
        model.append(story);

        // The transfer is made for real: the bot's wallet sends it and the profile's wallet books it.
        MockWallet botWallet = dir.walletOf(BOT_ID);
        TL_wallet.sendTransfer send = new TL_wallet.sendTransfer();
        send.to_address = dir.walletOf(selfId).address;
        send.amount = TRANSFER_AMOUNT;
        send.comment = TRANSFER_COMMENT;
        send.encrypt_comment = true;
        dir.sendTransfer(botWallet, send);
        TLRPC.TL_messageActionGramTransfer action = new TLRPC.TL_messageActionGramTransfer();
        action.amount = TRANSFER_AMOUNT;
        action.peer_address = botWallet.address;
        action.comment = TRANSFER_COMMENT;
        action.comment_encrypted = true;
        TLRPC.TL_messageService transfer = new TLRPC.TL_messageService();
        transfer.id = model.nextId();
        transfer.from_id = dir.dialogPeer(BOT_ID);
        transfer.peer_id = dir.dialogPeer(BOT_ID);
        transfer.date = now - 3420;
        transfer.action = action;
        model.append(transfer);

        // The digest's photo as a message of its own, the office as a place, the release notes
        // once more as a file of their own, then the blog post as a link.
        TLRPC.Message photo = dir.buildMessage(BOT_ID, model.nextId(), BOT_ID, now - 3400, "", false);
        photo.media = new TLRPC.TL_messageMediaPhoto();
        photo.media.photo = (TLRPC.Photo) mediaOf(selfId)[0];
        model.append(photo);
        TLRPC.Message place = dir.buildMessage(BOT_ID, model.nextId(), BOT_ID, now - 3380, "", false);
        place.media = new TLRPC.TL_messageMediaGeo();
        place.media.geo = new TLRPC.TL_geoPoint();
        place.media.geo.lat = PLACE_LAT;
        place.media.geo._long = PLACE_LONG;
        model.append(place);
        TLRPC.Message file = dir.buildMessage(BOT_ID, model.nextId(), BOT_ID, now - 3360, "", false);
        TLRPC.TL_messageMediaDocument fileMedia = new TLRPC.TL_messageMediaDocument();
        fileMedia.document = (TLRPC.TL_document) mediaOf(selfId)[2];
        file.media = fileMedia;
        model.append(file);
        model.append(dir.buildMessage(BOT_ID, model.nextId(), BOT_ID, now - 3300, LINK_TEXT, false));
    }

    private static final String[] NEWS = {
            "Sign in with a passkey", "Wallet balance in your own currency", "Fewer crashes when the network drops"};
    private static final String[] STEPS = {
            "Open the app's page in your store", "Tap Update and wait for the download", "Sign in again if the app asks you to"};

    /** The weekly digest as the default profile gets it. */
    public static TL_iv.RichMessage digest() {
        return digest(MockDirectory.SELF_ID);
    }

    /** The digest's photo, audio and file of each profile, made once. */
    private static final HashMap<Long, Object[]> media = new HashMap<>();

    /** The digest's photo, audio document and text document among profile selfId's files. */
    private static synchronized Object[] mediaOf(long selfId) {
        Object[] files = media.get(selfId);
        if (files == null) {
            MockFiles store = MockFiles.get();
            TLRPC.TL_documentAttributeAudio audio = new TLRPC.TL_documentAttributeAudio();
            audio.duration = AUDIO_SECONDS;
            audio.title = AUDIO_TITLE;
            audio.performer = FIRST_NAME;
            files = new Object[] {
                    store.addPhoto(selfId, PHOTO_COLOR, PHOTO_WIDTH, PHOTO_HEIGHT),
                    store.addDocument(selfId, AUDIO_FILE_NAME, "audio/x-wav", wav(AUDIO_SECONDS), 0, audio),
                    store.addDocument(selfId, DOCUMENT_FILE_NAME, "text/plain", releaseNotes(DOCUMENT_SIZE), DOCUMENT_THUMB_COLOR)};
            media.put(selfId, files);
        }
        return files;
    }

    /**
     * The weekly digest of profile selfId: a heading, paragraphs with links and a mention, a photo,
     * a bullet and a numbered list, an audio track and a file, a quote, code, a table, details, a
     * formula and a block of a kind this app can't show.
     */
    public static TL_iv.RichMessage digest(long selfId) {
        Object[] files = mediaOf(selfId);
        TLRPC.TL_photo photo = (TLRPC.TL_photo) files[0];
        TLRPC.TL_document audioFile = (TLRPC.TL_document) files[1];
        TLRPC.TL_document notes = (TLRPC.TL_document) files[2];
        TL_iv.RichMessage message = new TL_iv.RichMessage();
        message.photos.add(photo);
        message.documents.add(audioFile);
        message.documents.add(notes);
        message.blocks.add(block(new TL_iv.pageBlockHeading1(), plain("Weekly digest")));
        message.blocks.add(block(new TL_iv.pageBlockParagraph(), concat(
                plain("This week we shipped the new sign-in flow and a faster wallet. The full notes are on "),
                url("the project blog", "https://example.org/blog/weekly-digest"),
                plain(", and "),
                wrap(new TL_iv.textMention(), plain("@release_team")),
                plain(" is happy to answer questions."))));
        message.blocks.add(block(new TL_iv.pageBlockParagraph(), concat(
                plain("Most of the work went into "),
                wrap(new TL_iv.textBold(), plain("start-up time")),
                plain(", which is now "),
                wrap(new TL_iv.textItalic(), plain("twice as fast")),
                plain(" on older phones. Write to "),
                email("support@example.org"),
                plain(" or ask in "),
                wrap(new TL_iv.textMention(), plain("@join_requests")),
                plain(" if something looks wrong."))));

        TL_iv.pageBlockPhoto photoBlock = new TL_iv.pageBlockPhoto();
        photoBlock.photo_id = photo.id;
        photoBlock.caption = caption("The new start screen");
        message.blocks.add(photoBlock);

        message.blocks.add(block(new TL_iv.pageBlockHeading2(), plain("What's new")));
        TL_iv.pageBlockList list = new TL_iv.pageBlockList();
        for (String item : NEWS) {
            TL_iv.TL_pageListItemText listItem = new TL_iv.TL_pageListItemText();
            listItem.text = plain(item);
            list.items.add(listItem);
        }
        message.blocks.add(list);

        message.blocks.add(block(new TL_iv.pageBlockHeading2(), plain("How to update")));
        TL_iv.pageBlockOrderedList steps = new TL_iv.pageBlockOrderedList();
        for (String step : STEPS) {
            TL_iv.TL_pageListOrderedItemText stepItem = new TL_iv.TL_pageListOrderedItemText();
            stepItem.text = plain(step);
            steps.items.add(stepItem);
        }
        message.blocks.add(steps);

        TL_iv.pageBlockAudio audioBlock = new TL_iv.pageBlockAudio();
        audioBlock.audio_id = audioFile.id;
        audioBlock.caption = caption("The digest, read aloud");
        message.blocks.add(audioBlock);

        TL_iv.pageBlockDocument documentBlock = new TL_iv.pageBlockDocument();
        documentBlock.document_id = notes.id;
        documentBlock.caption = caption("The full release notes");
        message.blocks.add(documentBlock);

        TL_iv.pageBlockBlockquote quote = new TL_iv.pageBlockBlockquote();
        quote.text = plain("Make it work, make it right, make it fast.");
        quote.caption = plain("Kent Beck");
        message.blocks.add(quote);

        TL_iv.pageBlockPreformatted code = new TL_iv.pageBlockPreformatted();
        code.language = "kotlin";
        code.text = plain("fun greet(name: String): String {\n    return \"Hello, $name!\"\n}");
        message.blocks.add(code);

        TL_iv.pageBlockTable table = new TL_iv.pageBlockTable();
        table.bordered = true;
        table.striped = true;
        table.title = plain("Start-up time");
        table.rows.add(row(true, "Phone", "Before", "After"));
        table.rows.add(row(false, "Pixel 4a", "2.4 s", "1.1 s"));
        table.rows.add(row(false, "Galaxy A52", "3.1 s", "1.5 s"));
        message.blocks.add(table);

        TL_iv.pageBlockDetails details = new TL_iv.pageBlockDetails();
        details.title = plain("Known issues");
        details.blocks.add(block(new TL_iv.pageBlockParagraph(),
                plain("Dark mode may flicker once when the app starts. A fix is on its way.")));
        message.blocks.add(details);

        TL_iv.pageBlockMath math = new TL_iv.pageBlockMath();
        math.source = "\\sum_{k=1}^{n} k = \\frac{n(n+1)}{2}";
        message.blocks.add(math);

        message.blocks.add(new TL_iv.pageBlockUnsupported());
        return message;
    }

    private static final String[] STORY = {
            "When the project started, every screen asked the server for its own data. Opening a chat meant "
                    + "three requests, and on a slow network each one could take seconds. We knew early on that "
                    + "this would not last, but the first version had to ship.",
            "The first step was a small cache in front of the network. It kept the last answer of each request "
                    + "and showed it at once, then replaced it when the fresh answer came in. Screens felt faster, "
                    + "but the cache did not know when its data had gone stale.",
            "So we moved to updates. Instead of asking again, the app now keeps a counter of the changes it has "
                    + "seen, and the server sends only what happened after that point. A message that arrives "
                    + "while the app is closed is picked up the next time it connects.",
            "Counters bring their own trouble. If one update is lost, every later one is applied to the wrong "
                    + "state. The app therefore checks that each update follows the last one it saw, and asks for "
                    + "the difference as soon as it finds a gap.",
            "Paging came next. A long chat is loaded a page at a time, newest first, and the next page is "
                    + "asked for only when you scroll near the top. Each page starts below the oldest message "
                    + "already on screen, so nothing is loaded twice.",
            "Rich messages added a new shape of data. A message is no longer a single string but a list of "
                    + "blocks: headings, paragraphs, lists, quotes, code and tables. Each block is laid out on "
                    + "its own, which keeps long messages smooth to scroll.",
            "Very long messages are sent in parts. The chat shows the start of the first part with a button "
                    + "that opens the whole page, so a single message never fills the screen of everyone in "
                    + "the group.",
            "We also learned to test against a server that lives inside the app. It answers every request from "
                    + "its own state, with the same delays and errors a real network has, and it lets every "
                    + "test start from a known world.",
            "None of this is finished. The next steps are smarter prefetching, so that the chat you are most "
                    + "likely to open is ready before you tap it, and a smaller memory footprint on older phones.",
            "Thanks to everyone who sent us reports and ideas along the way. Most of the changes in this story "
                    + "started as a message in this very chat.",
    };

    /** A long story, one part of a page: more than the chat shows of a message at once. */
    public static TL_iv.RichMessage story() {
        TL_iv.RichMessage message = new TL_iv.RichMessage();
        message.part = true;
        message.blocks.add(block(new TL_iv.pageBlockHeading1(), plain("How our sync engine grew up")));
        for (String paragraph : STORY) {
            message.blocks.add(block(new TL_iv.pageBlockParagraph(), plain(paragraph)));
        }
        return message;
    }

    private static TL_iv.PageCaption caption(String text) {
        TL_iv.PageCaption caption = new TL_iv.PageCaption();
        caption.text = plain(text);
        caption.credit = new TL_iv.textEmpty();
        return caption;
    }

    /** A WAV file of {@code seconds} of a 440 Hz tone at half volume: 8 kHz, 16-bit, mono. */
    private static byte[] wav(int seconds) {
        int rate = 8000;
        int samples = rate * seconds;
        java.nio.ByteBuffer out = java.nio.ByteBuffer.allocate(44 + samples * 2).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        out.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + samples * 2).put("WAVE".getBytes(StandardCharsets.US_ASCII));
        out.put("fmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16);
        out.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(samples * 2);
        for (int i = 0; i < samples; i++) {
            out.putShort((short) (Math.sin(2 * Math.PI * 440 * i / rate) * 16383));
        }
        return out.array();
    }

    /** Numbered lines of release notes, {@code size} bytes of plain text. */
    private static byte[] releaseNotes(int size) {
        StringBuilder text = new StringBuilder(size + 100);
        for (int line = 1; text.length() < size; line++) {
            text.append(String.format(java.util.Locale.US, "%05d  %s\n", line, NEWS[line % NEWS.length]));
        }
        return java.util.Arrays.copyOf(text.toString().getBytes(StandardCharsets.US_ASCII), size);
    }

    private static TL_iv.RichText plain(String text) {
        TL_iv.textPlain plain = new TL_iv.textPlain();
        plain.text = text;
        return plain;
    }

    private static TL_iv.RichText concat(TL_iv.RichText... parts) {
        TL_iv.textConcat concat = new TL_iv.textConcat();
        for (TL_iv.RichText part : parts) {
            concat.texts.add(part);
        }
        return concat;
    }

    private static TL_iv.RichText wrap(TL_iv.RichText node, TL_iv.RichText inner) {
        node.text = inner;
        return node;
    }

    private static TL_iv.RichText url(String text, String url) {
        TL_iv.textUrl link = new TL_iv.textUrl();
        link.text = plain(text);
        link.url = url;
        return link;
    }

    private static TL_iv.RichText email(String address) {
        TL_iv.textEmail link = new TL_iv.textEmail();
        link.text = plain(address);
        link.email = address;
        return link;
    }

    private static TL_iv.PageBlock block(TL_iv.PageBlock block, TL_iv.RichText text) {
        block.text = text;
        return block;
    }

    private static TL_iv.pageTableRow row(boolean header, String... texts) {
        TL_iv.pageTableRow row = new TL_iv.pageTableRow();
        for (String text : texts) {
            TL_iv.pageTableCell cell = new TL_iv.pageTableCell();
            cell.header = header;
            cell.text = plain(text);
            row.cells.add(cell);
        }
        return row;
    }
}
