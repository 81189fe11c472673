/*
 * Shows one user as a 42dp round avatar beside a bold name and a grey status line, inside a row
 * fixed at 58dp tall. setData binds everything at once: a given avatar or name overrides the one
 * made from the user, an empty status hides its line, and the selected flag tints the background.
 * It also stores the divider flag, which onDraw reads to draw a faint line under the text column.
 * The theme provider passed in is kept so that colours can be looked up again on each draw.
 */
package org.telegram.ui.Cells;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.UserObject;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.ActionBar.ThemeDelegate;
import org.telegram.ui.Components.AvatarDrawable;
import org.telegram.ui.Components.BackupImageView;

/** A row of a user: the avatar, the name and a grey status line under it. */
public class UserRowCell extends FrameLayout {
    private final ThemeDelegate resourcesProvider;
    private final BackupImageView avatarView;
    private final AvatarDrawable avatarDrawable;
    private final TextView nameView;
    private final TextView statusView;
    private final Paint dividerPaint = new Paint();
    /**
     * Written only by setData and read by onDraw.
     */
    private boolean divider;

    public UserRowCell(Context context, ThemeDelegate resourcesProvider) {
        super(context);
        this.resourcesProvider = resourcesProvider;
        // Without this, the FrameLayout would skip onDraw and the divider would never appear.
        setWillNotDraw(false);
        avatarDrawable = new AvatarDrawable(resourcesProvider);
        avatarView = new BackupImageView(context);
        // A 21dp radius is half the 42dp size, which makes the avatar a circle.
        avatarView.setRoundRadius(AndroidUtilities.dp(21));
        LayoutParams avatarParams = new LayoutParams(AndroidUtilities.dp(42), AndroidUtilities.dp(42), Gravity.START | Gravity.CENTER_VERTICAL);
        avatarParams.leftMargin = AndroidUtilities.dp(14);
        addView(avatarView, avatarParams);
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        nameView = new TextView(context);
        nameView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        nameView.setTypeface(AndroidUtilities.bold());
        nameView.setSingleLine(true);
        nameView.setEllipsize(TextUtils.TruncateAt.END);
        nameView.setTextColor(Theme.getColor(Theme.key_textBlack, resourcesProvider));
        texts.addView(nameView);
        statusView = new TextView(context);
        statusView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        statusView.setSingleLine(true);
        statusView.setEllipsize(TextUtils.TruncateAt.END);
        statusView.setTextColor(Theme.getColor(Theme.key_textGray, resourcesProvider));
        texts.addView(statusView);
        LayoutParams textParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL);
        // 70dp clears the avatar: a 14dp margin, the 42dp image and a 14dp gap.
        textParams.leftMargin = AndroidUtilities.dp(70);
        textParams.rightMargin = AndroidUtilities.dp(14);
        addView(texts, textParams);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width follows the parent's spec unchanged, while the height is always exactly 58dp.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(AndroidUtilities.dp(58), MeasureSpec.EXACTLY));
    }

    /**
     * Shows {@code user}: {@code avatar} in place of the avatar made from the user's name when
     * given, {@code name} in place of the user's name when given, and {@code status} under it.
     * {@code divider} draws a line under the row; {@code selected} marks the row as chosen.
     */
    public void setData(TLRPC.User user, Drawable avatar, CharSequence name, CharSequence status, boolean divider, boolean selected) {
        if (avatar != null) {
            avatarView.setImageDrawable(avatar);
        } else {
            // With a null user, the drawable gets id 0 and no first or last name.
            avatarDrawable.setInfo(user != null ? user.id : 0, user != null ? user.first_name : null,
                    user != null ? user.last_name : null, null);
            avatarView.setImageDrawable(avatarDrawable);
        }
        nameView.setText(name != null ? name : UserObject.getUserName(user));
        statusView.setText(status);
        // A null or empty status collapses its view, so the centred text column holds only the
        // name and it sits in the vertical middle of the row.
        statusView.setVisibility(TextUtils.isEmpty(status) ? GONE : VISIBLE);
        this.divider = divider;
        // Colour 0 is fully transparent, so binding with selected false clears any tint left from
        // an earlier selected binding.
        setBackgroundColor(selected ? Theme.getColor(Theme.key_listSelector, resourcesProvider) : 0);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (divider) {
            // The colour is recomputed on every draw as the grey text colour at 15% alpha, so it
            // follows the provider's current theme.
            dividerPaint.setColor(Theme.multAlpha(0.15f, Theme.getColor(Theme.key_textGray, resourcesProvider)));
            // The line starts at 70dp to align with the text, and its thickness is half a dp but
            // never less than one pixel.
            canvas.drawRect(AndroidUtilities.dp(70), getHeight() - Math.max(1, AndroidUtilities.dp(0.5f)), getWidth(), getHeight(), dividerPaint);
        }
    }
}
