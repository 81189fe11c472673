/*
 * Builds a fixed-height row with a rounded avatar at the left, a one-line title and one-line
 * subtitle beside it, and an arrow image at the right edge. bindChat fills the title, subtitle and
 * avatar from a chat. updateColors repaints the arrow and both texts from the theme keys that
 * addColorKeys reports. Colors are set once at the end of construction and again whenever
 * updateColors is called. dispatchDraw paints j6_2.S0 behind the avatar before the children are
 * drawn.
 */
package app.chatlist;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.pelnerio.android.R;

import app.ephemeral.ClassTokenEntry;

import layout.LayoutHelper;

import java.util.HashSet;

import org.telegram.messenger.bd_2;
import org.telegram.messenger.g0_2;
import org.telegram.messenger.g5;
import org.telegram.messenger.jp;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.d6_2;
import org.telegram.ui.ActionBar.j6_2;
import org.telegram.ui.ActionBar.y5_2;
import org.telegram.ui.Components.g9_2;
import org.telegram.ui.Components.r8_2;

public final class ChatRowView extends FrameLayout implements y5_2 {
    public final TextView titleView;
    public final TextView subtitleView;
    /**
     * Kept so that updateColors can repaint later from the same theme the constructor used.
     */
    public final d6_2 theme;
    public final g9_2 avatar;
    public final ImageView arrowView;

    public ChatRowView(Context context, d6_2 theme) {
        super(context);
        this.theme = theme;
        g9_2 avatarView = new g9_2(context);
        this.avatar = avatarView;
        avatarView.setRoundRadius(g0_2.L(9.0f)); 
        // The avatar is 32 by 32 and placed by gravity 19 with a start margin of 20; the text
        // column's start margin of 67 leaves room for it.
        addView(avatarView, LayoutHelper.frame(32, 32.0f, 19, 20.0f, 0.0f, 0.0f, 0.0f));

        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(1);
        linearLayout.setGravity(16);

        TextView titleView = new TextView(context);
        this.titleView = titleView;
        titleView.setTypeface(g0_2.o());
        titleView.setTextSize(1, 16.0f);
        titleView.setSingleLine(true);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        linearLayout.addView(titleView, LayoutHelper.linear(-1, -2)); 

        TextView subtitleView = new TextView(context);
        this.subtitleView = subtitleView;
        subtitleView.setTextSize(1, 13.0f);
        subtitleView.setSingleLine(true);
        subtitleView.setEllipsize(TextUtils.TruncateAt.END);
        linearLayout.addView(subtitleView, LayoutHelper.linearWithMargins(0.0f, 2.0f, 0.0f, 0.0f, -1, -2)); 
        // The end margin of 48 keeps the ellipsized text clear of the 24-wide arrow, which sits 11
        // in from the right edge.
        addView(linearLayout, LayoutHelper.frame(-1, -2.0f, 19, 67.0f, 0.0f, 48.0f, 1.0f)); 

        ImageView arrowView = new ImageView(context);
        this.arrowView = arrowView;
        arrowView.setImageResource(R.drawable.msg_inputarrow);
        arrowView.setScaleType(ImageView.ScaleType.CENTER);
        addView(arrowView, LayoutHelper.frame(24, 24.0f, 21, 0.0f, 0.0f, 11.0f, 0.0f)); 
        // This has to run last, because updateColors reads arrowView, titleView and subtitleView,
        // which must already be assigned.
        updateColors();
    }

    /**
     * A null chat is ignored and leaves the previous binding in place. The count comes from the
     * full chat info held for accountId. If that info is not loaded, 0 is passed to bd_2.G with
     * the CommunityWithChats key, so the row shows the zero-count text until it is bound again.
     */
    public final void bindChat(int accountId, TLRPC.Chat chat) {
        if (chat == null) {
            return;
        }

        TLRPC.ChatFull chatFull = jp.s1(accountId).N0(chat.id);
        setTitle(g5.u(chat));
        setSubtitle(bd_2.G(chatFull != null ? chatFull.linked_peers.size() : 0, "CommunityWithChats"));
        r8_2 imageKey = new r8_2(chat);
        this.avatar.f(chat, imageKey);
    }

    /**
     * Must list the same two keys that updateColors reads: z6 for the arrow and subtitle, and G6
     * for the title.
     */
    @Override
    public final void addColorKeys(HashSet set) {
        set.add(j6_2.z6);
        set.add(j6_2.G6);
    }

    /**
     * Passes the avatar's center point and height to ClassTokenEntry.drawCentered before super
     * draws the children, so the avatar is painted over it. For an avatar at left 20 and top 14
     * that is 32 pixels square, the center is x = 20 + 16 = 36 and y = 14 + 16 = 30.
     */
    @Override
    public final void dispatchDraw(Canvas canvas) {
        Drawable drawable = j6_2.S0;
        View imageView = this.avatar;
        float left = imageView.getLeft();
        float width = imageView.getWidth() / 2.0f;
        float x = left + width;
        float top = imageView.getTop();
        float height = imageView.getHeight() / 2.0f;
        ClassTokenEntry.drawCentered(canvas, drawable, x, top + height, imageView.getHeight());
        super.dispatchDraw(canvas);
    }

    /**
     * The width follows the parent's spec, but the height is forced to exactly g0_2.L(60.0f)
     * through the EXACTLY mode (1073741824), so the text never changes the row height.
     */
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(g0_2.L(60.0f), 1073741824));
    }

    public void setSubtitle(CharSequence charSequence) {
        this.subtitleView.setText(charSequence);
    }

    public void setTitle(CharSequence charSequence) {
        this.titleView.setText(charSequence);
    }

    @Override
    public final void updateColors() {
        // The arrow tint and the subtitle share key z6; only the title uses G6.
        int secondaryColorKey = j6_2.z6;
        d6_2 themeDelegate = this.theme;
        this.arrowView.setColorFilter(j6_2.w0(secondaryColorKey, themeDelegate));

        int titleColorKey = j6_2.G6;
        this.titleView.setTextColor(j6_2.w0(titleColorKey, themeDelegate));
        this.subtitleView.setTextColor(j6_2.w0(secondaryColorKey, themeDelegate));
    }
}
