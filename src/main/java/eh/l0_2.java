package eh;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.view.View;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.ActionBar.d6_2;
import org.telegram.ui.Components.AnimatedTextDrawable;
import org.telegram.ui.Components.xp;

/**
 * A reaction button: a pill with the reaction's emoji, an optional text ({@link #F}, shown when
 * {@link #t}) and the count ({@link #v}, drawn by {@link #E}). {@link #z} is its width and
 * {@link #A} its height in pixels; {@link #e} the width it had before the last change.
 * {@link #p} and {@link #R}: it is drawn on its own (not inside a message) and as a tag.
 * {@link #o} is the view it is drawn in; {@link #a} attaches it there.
 */
public class l0_2 {
    public final TLRPC.TL_reactionCount reactionCount;
    public final d6_2 resourcesProvider;
    public final xp E = new xp();
    public final AnimatedTextDrawable F = new AnimatedTextDrawable();
    public final TextPaint emojiPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    public boolean p;
    public boolean R;
    public boolean t;
    public boolean chosen;
    public int v;
    public int e;
    public int z;
    public int A;
    public View o;

    public l0_2(View parent, int currentAccount, View view, TLRPC.TL_reactionCount reactionCount, d6_2 resourcesProvider) {
        this.o = view;
        this.reactionCount = reactionCount;
        this.resourcesProvider = resourcesProvider;
        this.v = reactionCount.count;
        emojiPaint.setTextSize(AndroidUtilities.dp(16));
        F.a.setTextSize(AndroidUtilities.dp(13));
        E.a.setTextSize(AndroidUtilities.dp(13));
    }

    /** Attaches the button to {@link #o}, which draws it from now on. */
    public void a() {
        if (o != null) {
            o.invalidate();
        }
    }

    /** Draws the button from the top-left corner of {@code canvas}. */
    public void draw(Canvas canvas) {
        backgroundPaint.setColor(Theme.getColor(chosen ? Theme.key_accent : Theme.key_bubbleBackground, resourcesProvider));
        rect.set(0, 0, z, A);
        canvas.drawRoundRect(rect, A / 2f, A / 2f, backgroundPaint);
        String emoji = reactionCount.reaction instanceof TLRPC.TL_reactionEmoji ? ((TLRPC.TL_reactionEmoji) reactionCount.reaction).emoticon : "";
        float x = AndroidUtilities.dp(8);
        Paint.FontMetrics fm = emojiPaint.getFontMetrics();
        float baseline = A / 2f - (fm.ascent + fm.descent) / 2f;
        canvas.drawText(emoji, x, baseline, emojiPaint);
        x += AndroidUtilities.dp(24);
        if (t) {
            F.setBounds((int) x, 0, (int) (x + F.d), A);
            F.draw(canvas);
            x += F.d + AndroidUtilities.dp(4);
        }
        if (v > 0) {
            int textColor = Theme.getColor(chosen ? Theme.key_buttonText : Theme.key_windowBackgroundWhiteBlackText, resourcesProvider);
            E.a.setColor(textColor);
            canvas.drawText(E.text, x, baseline, E.a);
        }
    }
}
