package org.dorveno.backend.mock;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;
import org.telegram.tgnet.TLRPC;
import org.telegram.tgnet.tl.TL_iv;

/**
 * The mock's widget bot, Widget Bot (@widget_bot), and its widgets: each profile's dialog with it
 * holds a greeting and a widget message (a rich message whose embed names the widget's uri and
 * carries its data). The bot answers its widgets' queries from its result ({@link #setResult});
 * {@link #floodWaitSeconds} and {@link #timeout} make the server refuse them instead. The app
 * configuration's "widgets_disabled" comes from {@link #widgetsDisabled}. The wallet's bot, Wallet Bot
 * (@wallet_bot, which the app configuration names), has the same widget in its dialog, whose pay
 * button asks for a transfer of {@link #WALLET_PAYMENT} to the bot's wallet (a TON Connect
 * sendTransaction).
 */
public class MockWidgetBot {
    public static final long BOT_ID = 8_001L;
    public static final String FIRST_NAME = "Widget Bot";
    public static final String USERNAME = "widget_bot";
    public static final String GREETING = "Hi! I'm Widget Bot. Below is my widget: count, open my page or ask me something.";
    /** The id of the widget message in each profile's dialog with the bot. */
    public static final int WIDGET_MESSAGE_ID = 2;
    /** The widget's uri: the embed's url. */
    public static final String WIDGET_URI = "https://widgets.example.org/widget_bot/card";
    public static final long WALLET_BOT_ID = 8_002L;
    public static final String WALLET_FIRST_NAME = "Wallet Bot";
    public static final String WALLET_USERNAME = "wallet_bot";
    public static final String WALLET_GREETING = "Hi! I'm Wallet Bot. My widget's Pay button asks you for 1 TON.";
    /** What the wallet bot's widget asks to be paid, in nanotons. */
    public static final long WALLET_PAYMENT = 1_000_000_000L;
    /** The page its link button opens. */
    public static final String WIDGET_LINK = "https://example.org/widget_bot";

    /** When above 0, widget queries are refused with FLOOD_WAIT_n. */
    public static volatile int floodWaitSeconds;
    /** When set, widget queries are refused with WIDGET_RESPONSE_TIMEOUT. */
    public static volatile boolean timeout;
    /** When set, the app configuration turns widgets off. */
    public static volatile boolean widgetsDisabled;

    /** Each bot's result for its widgets' queries, by bot id. */
    private static final HashMap<Long, String> results = new HashMap<>();
    /** How many queries each bot answered. */
    private static final HashMap<Long, Integer> answered = new HashMap<>();

    static {
        results.put(BOT_ID, "Hello from Widget Bot");
    }

    /** Sets what the bot's widgets' queries are answered with. */
    public static synchronized void setResult(long botId, String result) {
        results.put(botId, result);
    }

    /**
     * The widget's data: what its card shows, its link, its query and its payment; the wallet
     * bot's payment is a transfer to {@code walletAddress}.
     */
    public static String data(long botId, String walletAddress) {
        try {
            JSONObject transfer = new JSONObject().put("messages", new JSONArray()
                    .put(new JSONObject().put("address", walletAddress).put("amount", Long.toString(WALLET_PAYMENT))));
            return new JSONObject()
                    .put("title", botId == BOT_ID ? FIRST_NAME : WALLET_FIRST_NAME)
                    .put("text", "A card of " + (botId == BOT_ID ? FIRST_NAME : WALLET_FIRST_NAME) + "'s")
                    .put("link", WIDGET_LINK)
                    .put("query", "hello")
                    .put("payment", botId == BOT_ID ? "1 TON for a coffee" : transfer.toString())
                    .toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The messages the dialog starts with, appended to its model in order. */
    static void fill(MockDirectory dir, MockDirectory.DialogModel model) {
        int now = MockState.now();
        long botId = model.dialogId;
        model.append(dir.buildMessage(botId, model.nextId(), botId, now - 600, botId == BOT_ID ? GREETING : WALLET_GREETING, false));
        TLRPC.Message widget = dir.buildMessage(botId, model.nextId(), botId, now - 540, "", false);
        TL_iv.RichMessage rich = new TL_iv.RichMessage();
        TL_iv.pageBlockEmbed embed = new TL_iv.pageBlockEmbed();
        embed.url = WIDGET_URI;
        embed.html = data(botId, dir.walletOf(botId).address);
        embed.caption = new TL_iv.PageCaption();
        embed.caption.text = new TL_iv.textEmpty();
        embed.caption.credit = new TL_iv.textEmpty();
        rich.blocks.add(embed);
        widget.rich_message = rich;
        model.append(widget);
    }

    /**
     * Answers a widget query of the bot: a refusal as the settings ask, BOT_INVALID for a user that
     * is no widget bot, else the bot's result with the query it answers and how many it answered.
     */
    static synchronized Object answer(long botId, TLRPC.TL_messages_botWidgetQuery query) {
        if (floodWaitSeconds > 0) {
            return "FLOOD_WAIT_" + floodWaitSeconds;
        }
        if (timeout) {
            return "WIDGET_RESPONSE_TIMEOUT";
        }
        String result = results.get(botId);
        if (result == null) {
            return "BOT_INVALID";
        }
        int count = answered.getOrDefault(botId, 0) + 1;
        answered.put(botId, count);
        TLRPC.TL_messages_botWidgetQueryAnswer answer = new TLRPC.TL_messages_botWidgetQueryAnswer();
        try {
            JSONObject asked = new JSONObject(query.data);
            answer.result = new JSONObject().put("text", result).put("query", asked.optString("query")).put("count", count).toString();
        } catch (Exception e) {
            return "QUERY_INVALID";
        }
        return answer;
    }
}
