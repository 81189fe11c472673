package org.dorveno.backend.mock;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.zip.GZIPOutputStream;

import org.telegram.tgnet.TLRPC;
import org.telegram.tgnet.Vector;
import org.telegram.tgnet.tl.TL_account;

/**
 * What the mock server keeps for share cards: the list of card backdrops with its hash, the card
 * look of each peer, each profile's temporary contact links, privacy rules and message fee, and the
 * "RestrictedEmoji" set of custom emoji whose files upload.getFile serves.
 */
public class MockShareCard {

    /** How long a temporary contact link stays valid, in seconds. */
    public static final int CONTACT_TOKEN_TTL = 3600;
    public static final String RESTRICTED_SET = "RestrictedEmoji";
    public static final long RESTRICTED_SET_ID = 880_001L;
    /** The custom emoji of the restricted set, by document id, with the emoji each stands for. */
    private static final long[] EMOJI_IDS = {5449505950283078474L, 5420315771991497307L, 5373141891321699086L,
            5373026167722876724L, 5435957248314579621L, 5440354006335495210L, 5436040291507247633L,
            5445284980978621387L, 5442983582882601962L, 5409008750893734809L, 5371017798065592581L,
            5472030678633684592L, 5467583879948803288L, 5471952986970267163L, 5415696465945173620L,
            5397915559037785261L, 5283020991981693429L, 5283051451889756068L, 5282816560128336499L,
            5465449362807070392L, 5470012829983580233L};
    private static final String[] EMOJI_ALTS = {"❤", "😂", "👍", "🔥", "🎉", "😍", "🥳", "😎", "🤩", "😇", "🙏",
            "👏", "💯", "⭐", "🌈", "🍀", "🎁", "🎈", "💎", "🚀", "🌙"};
    /** The snowflake of the set's "❄" pack. */
    public static final long SNOWFLAKE_ID = 5449505950283070001L;
    private static final String[] BACKDROP_TITLES = {"Ocean", "Sunset", "Forest", "Lavender", "Night", "Peach"};
    private static final int[][] BACKDROP_COLORS = {
            {0xff1d6fb8, 0xff58b4e8}, {0xffd9486a, 0xfff4a25b}, {0xff2e7d4f, 0xff8ccf6a},
            {0xff6c4fb3, 0xffc49be8}, {0xff1c2333, 0xff3b4a6b}, {0xffe8806d, 0xfff6c99b}
    };
    private static final SecureRandom RANDOM = new SecureRandom();
    /** Made after the constants above, which it reads. */
    private static final MockShareCard instance = new MockShareCard();

    public static MockShareCard get() {
        return instance;
    }

    private final ArrayList<TLRPC.TL_shareThemeBackdrop> backdrops = new ArrayList<>();
    private final long backdropsHash;
    private final HashMap<Long, TLRPC.ShareTheme> themes = new HashMap<>();
    private final HashMap<Long, ArrayList<TLRPC.TL_exportedContactToken>> contactTokens = new HashMap<>();
    private final HashMap<Long, HashMap<Integer, ArrayList<TLRPC.PrivacyRule>>> privacy = new HashMap<>();
    private final HashMap<Long, Long> messageFees = new HashMap<>();
    private final LinkedHashMap<Long, TLRPC.Document> emojiDocuments = new LinkedHashMap<>();
    private final TLRPC.TL_messages_stickerSet restrictedSet = new TLRPC.TL_messages_stickerSet();
    private final HashMap<Long, byte[]> files = new HashMap<>();

    private MockShareCard() {
        long hash = 0;
        for (int i = 0; i < BACKDROP_TITLES.length; i++) {
            TLRPC.TL_shareThemeBackdrop backdrop = new TLRPC.TL_shareThemeBackdrop();
            backdrop.id = 700_001L + i;
            backdrop.title = BACKDROP_TITLES[i];
            backdrop.top_color = BACKDROP_COLORS[i][0];
            backdrop.bottom_color = BACKDROP_COLORS[i][1];
            backdrops.add(backdrop);
            hash = hash * 31 + backdrop.id;
            hash = hash * 31 + backdrop.top_color;
            hash = hash * 31 + backdrop.bottom_color;
        }
        backdropsHash = hash;

        TLRPC.StickerSet set = new TLRPC.TL_stickerSet();
        set.id = RESTRICTED_SET_ID;
        set.title = "Restricted Emoji";
        set.short_name = RESTRICTED_SET;
        restrictedSet.set = set;
        for (int i = 0; i < EMOJI_IDS.length; i++) {
            addEmoji(EMOJI_IDS[i], EMOJI_ALTS[i], i);
        }
        addEmoji(SNOWFLAKE_ID, "❄", EMOJI_IDS.length);
        TLRPC.TL_stickerPack snow = new TLRPC.TL_stickerPack();
        snow.emoticon = "❄️";
        snow.documents.add(SNOWFLAKE_ID);
        restrictedSet.packs.add(snow);
    }

    /** A custom emoji of the restricted set, and its file: a one-shape animation in its own colour. */
    private void addEmoji(long id, String alt, int index) {
        TLRPC.TL_document document = new TLRPC.TL_document();
        document.id = id;
        document.access_hash = id ^ 0x5a5a5a5aL;
        document.date = 1_700_000_000;
        document.mime_type = "application/x-tgsticker";
        document.dc_id = 1;
        TLRPC.TL_documentAttributeCustomEmoji attribute = new TLRPC.TL_documentAttributeCustomEmoji();
        attribute.alt = alt;
        attribute.free = true;
        TLRPC.TL_inputStickerSetID input = new TLRPC.TL_inputStickerSetID();
        input.id = RESTRICTED_SET_ID;
        attribute.stickerset = input;
        document.attributes.add(attribute);
        byte[] file = animation(index);
        document.size = file.length;
        files.put(id, file);
        emojiDocuments.put(id, document);
        restrictedSet.documents.add(document);
    }

    /** A gzipped Lottie animation (the tgs format) of one circle in a colour of its own. */
    private static byte[] animation(int index) {
        float hue = (index * 37 % 360) / 360f;
        float r = Math.abs(hue * 6 - 3) - 1;
        float g = 2 - Math.abs(hue * 6 - 2);
        float b = 2 - Math.abs(hue * 6 - 4);
        String color = String.format(java.util.Locale.US, "[%.3f,%.3f,%.3f,1]",
                Math.max(0, Math.min(1, r)), Math.max(0, Math.min(1, g)), Math.max(0, Math.min(1, b)));
        String json = "{\"v\":\"5.5.2\",\"fr\":60,\"ip\":0,\"op\":60,\"w\":100,\"h\":100,\"layers\":[{\"ty\":4,\"ind\":1,"
                + "\"ip\":0,\"op\":60,\"st\":0,\"ks\":{\"o\":{\"a\":0,\"k\":100},\"r\":{\"a\":0,\"k\":0},\"p\":{\"a\":0,\"k\":[50,50]},"
                + "\"a\":{\"a\":0,\"k\":[0,0]},\"s\":{\"a\":0,\"k\":[100,100]}},\"shapes\":[{\"ty\":\"el\",\"p\":{\"a\":0,\"k\":[0,0]},"
                + "\"s\":{\"a\":0,\"k\":[80,80]}},{\"ty\":\"fl\",\"c\":{\"a\":0,\"k\":" + color + "},\"o\":{\"a\":0,\"k\":100}}]}]}";
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (GZIPOutputStream gzip = new GZIPOutputStream(out)) {
            gzip.write(json.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** The backdrops, or word that the client's list is current when its hash is the list's. */
    public synchronized TLRPC.ShareThemeBackdrops backdrops(long clientHash) {
        if (clientHash == backdropsHash) {
            return new TLRPC.TL_shareThemeBackdropsNotModified();
        }
        TLRPC.TL_shareThemeBackdrops result = new TLRPC.TL_shareThemeBackdrops();
        result.hash = backdropsHash;
        result.backdrops.addAll(backdrops);
        return result;
    }

    /** The card look of the peer (a user id, or minus a chat id); null for the default look. */
    public synchronized TLRPC.ShareTheme theme(long peerId) {
        return themes.get(peerId);
    }

    /**
     * Sets the card look of the peer; an error text when the look names a backdrop the list lacks
     * or carries more than six emoji.
     */
    public synchronized String setTheme(long peerId, TLRPC.ShareTheme theme) {
        if (theme instanceof TLRPC.TL_shareTheme) {
            TLRPC.TL_shareTheme chosen = (TLRPC.TL_shareTheme) theme;
            boolean known = chosen.backdrop_id == 0;
            for (TLRPC.TL_shareThemeBackdrop backdrop : backdrops) {
                known |= backdrop.id == chosen.backdrop_id;
            }
            if (!known) {
                return "BACKDROP_ID_INVALID";
            }
            if (chosen.emoticons.size() > 6) {
                return "EMOTICONS_TOO_MANY";
            }
            themes.put(peerId, chosen);
        } else {
            themes.remove(peerId);
        }
        return null;
    }

    /** A new temporary link to the profile's contact, valid for {@link #CONTACT_TOKEN_TTL} seconds. */
    public synchronized TLRPC.TL_exportedContactToken exportContactToken(long profileId) {
        byte[] bytes = new byte[12];
        RANDOM.nextBytes(bytes);
        StringBuilder token = new StringBuilder();
        for (byte b : bytes) {
            token.append(String.format("%02x", b));
        }
        TLRPC.TL_exportedContactToken result = new TLRPC.TL_exportedContactToken();
        result.url = "https://dorveno.invalid/contact/" + token;
        result.expires = MockState.now() + CONTACT_TOKEN_TTL;
        contactTokens.computeIfAbsent(profileId, k -> new ArrayList<>()).add(result);
        return result;
    }

    /**
     * The profile's rules of a privacy setting. Until the profile changes them: the phone number
     * is seen by contacts, and everybody may find the profile by it.
     */
    public synchronized TL_account.privacyRules privacyRules(long profileId, TLRPC.InputPrivacyKey key) {
        int type = key instanceof TLRPC.TL_inputPrivacyKeyPhoneNumber ? 6 : 7;
        ArrayList<TLRPC.PrivacyRule> rules = privacy.computeIfAbsent(profileId, k -> new HashMap<>()).get(type);
        if (rules == null) {
            rules = new ArrayList<>();
            rules.add(type == 6 ? new TLRPC.TL_privacyValueAllowContacts() : new TLRPC.TL_privacyValueAllowAll());
            privacy.get(profileId).put(type, rules);
        }
        TL_account.privacyRules result = new TL_account.privacyRules();
        result.rules.addAll(rules);
        return result;
    }

    /** The profile's settings that are not per key: what non-contacts pay per message (0 by default). */
    public synchronized TL_account.globalPrivacySettings globalPrivacySettings(long profileId) {
        TL_account.globalPrivacySettings result = new TL_account.globalPrivacySettings();
        Long fee = messageFees.get(profileId);
        result.noncontact_peers_paid_stars = fee != null ? fee : 0;
        return result;
    }

    /** The set named by {@code input}, or null for a set the server does not have. */
    public synchronized TLRPC.TL_messages_stickerSet stickerSet(TLRPC.InputStickerSet input) {
        if (input instanceof TLRPC.TL_inputStickerSetShortName && RESTRICTED_SET.equalsIgnoreCase(input.short_name)
                || input instanceof TLRPC.TL_inputStickerSetID && input.id == RESTRICTED_SET_ID) {
            return restrictedSet;
        }
        return null;
    }

    /** The custom emoji documents among {@code ids}, in their order; unknown ids are left out. */
    public synchronized Vector<TLRPC.Document> customEmojiDocuments(ArrayList<Long> ids) {
        Vector<TLRPC.Document> result = new Vector<>();
        for (long id : ids) {
            TLRPC.Document document = emojiDocuments.get(id);
            if (document != null) {
                result.objects.add(document);
            }
        }
        return result;
    }

    /**
     * A part of a document's file: up to {@code limit} bytes from {@code offset}; an error text
     * when the location names no file, or its access hash or the part's bounds are wrong.
     */
    public synchronized Object filePart(TLRPC.InputFileLocation location, long offset, int limit) {
        if (!(location instanceof TLRPC.TL_inputDocumentFileLocation)) {
            return "LOCATION_INVALID";
        }
        TLRPC.Document document = emojiDocuments.get(location.id);
        byte[] file = files.get(location.id);
        if (document == null || file == null || document.access_hash != location.access_hash) {
            return "FILE_REFERENCE_INVALID";
        }
        if (offset < 0 || limit <= 0 || offset > file.length) {
            return "OFFSET_INVALID";
        }
        TLRPC.TL_upload_file part = new TLRPC.TL_upload_file();
        part.mtime = document.date;
        part.bytes = Arrays.copyOfRange(file, (int) offset, (int) Math.min(file.length, offset + limit));
        return part;
    }
}
