/*
 * Builds one join-request row from fixed-margin children: a round avatar, a bold name, a grey
 * status line, and an Add and a Dismiss button beneath them. Both buttons call answer, which
 * passes the bound importer and the choice to the controller's processRequest. The adapter fills
 * the public views, importer and needDivider after construction; the cell keeps no other request
 * state. The height is fixed at 107dp, and onDraw adds an optional bottom divider that is mirrored
 * for right-to-left layouts.
 */
package org.telegram.ui.Cells;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.chatjoin.JoinRequestsController;
import app.pelnerio.android.R;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.LocaleController;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.TextLabel;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.ActionBar.ThemeDelegate;
import org.telegram.ui.Components.AvatarDrawable;
import org.telegram.ui.Components.BackupImageView;

import layout.LayoutHelper;

/**
 * The row of one request to join a group: the applicant's avatar, name and when they asked, with
 * an "Add" and a "Dismiss" button under them that answer the request through the controller.
 */
public class RequestUserCell extends FrameLayout {
    public final AvatarDrawable avatarDrawable;
    public final BackupImageView avatarImageView;
    public final TextLabel nameTextView;
    public final TextLabel statusTextView;
    /** The request the row shows; set by the adapter. */
    public TLRPC.TL_chatInviteImporter importer;
    /** Whether a line under the row parts it from the next. */
    public boolean needDivider;

    /**
     * Has two roles: in the constructor it supplies the fragment's resource provider, and later
     * its itemsEnabled flag gates every answer.
     */
    private final JoinRequestsController controller;
    private final Paint dividerPaint = new Paint();

    public RequestUserCell(Context context, JoinRequestsController controller, boolean isChannel) {
        super(context);
        this.controller = controller;
        // controller.fragment must already be non-null here, because every colour below is read
        // from its provider at once.
        ThemeDelegate resourcesProvider = controller.fragment.getResourceProvider();
        avatarDrawable = new AvatarDrawable(resourcesProvider);
        avatarImageView = new BackupImageView(context);
        // A 23dp radius is half the 46dp frame, so the avatar is a full circle.
        avatarImageView.setRoundRadius(AndroidUtilities.dp(23));
        addView(avatarImageView, LayoutHelper.createFrame(46, 46, Gravity.LEFT | Gravity.TOP, 12, 8, 12, 0));

        nameTextView = new TextLabel(context);
        nameTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
        nameTextView.setTypeface(AndroidUtilities.bold());
        nameTextView.setTextColor(Theme.getColor(Theme.key_windowBackgroundWhiteBlackText, resourcesProvider));
        // The 74dp left margin starts the text after the avatar's column: 12dp margin, 46dp image
        // and 12dp margin make 70dp, plus a 4dp gap.
        addView(nameTextView, LayoutHelper.createFrame(-1, -2, Gravity.LEFT | Gravity.TOP, 74, 12, 12, 0));

        statusTextView = new TextLabel(context);
        statusTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        statusTextView.setTextColor(Theme.getColor(Theme.key_windowBackgroundWhiteGrayText, resourcesProvider));
        addView(statusTextView, LayoutHelper.createFrame(-1, -2, Gravity.LEFT | Gravity.TOP, 74, 36, 12, 0));

        // Used as the inner padding of both buttons, and again below to work out the Add button's
        // width.
        int padding = AndroidUtilities.dp(17);
        TextView addButton = new TextView(context);
        addButton.setBackground(Theme.createSimpleSelectorRoundRectDrawable(
                Theme.getColor(Theme.key_buttonBackground, resourcesProvider), Theme.getColor(Theme.key_listSelector, resourcesProvider), 4, 4));
        addButton.setSingleLine(true);
        addButton.setEllipsize(TextUtils.TruncateAt.END);
        addButton.setGravity(Gravity.CENTER);
        addButton.setPadding(padding, 0, padding, 0);
        addButton.setText(LocaleController.getString(isChannel ? R.string.AddToChannel : R.string.AddToGroup, null));
        addButton.setTextColor(Theme.getColor(Theme.key_buttonText, resourcesProvider));
        addButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        addButton.setTypeface(AndroidUtilities.bold());
        addButton.setOnClickListener(view -> answer(true));
        // Top 62dp plus height 32dp plus bottom margin 12dp gives 106dp, so the button row fits
        // inside the fixed 107dp height.
        addView(addButton, LayoutHelper.createFrame(-2, 32, Gravity.LEFT | Gravity.TOP, 73, 62, 0, 12));

        TextView dismissButton = new TextView(context);
        dismissButton.setBackground(Theme.createSimpleSelectorRoundRectDrawable(0, Theme.getColor(Theme.key_listSelector, resourcesProvider), 4, 4));
        dismissButton.setSingleLine(true);
        dismissButton.setGravity(Gravity.CENTER);
        dismissButton.setPadding(padding, 0, padding, 0);
        dismissButton.setText(LocaleController.getString(R.string.DismissRequest, null));
        dismissButton.setTextColor(Theme.getColor(Theme.key_windowBackgroundWhiteLinkText, resourcesProvider));
        dismissButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        dismissButton.setTypeface(AndroidUtilities.bold());
        dismissButton.setOnClickListener(view -> answer(false));
        FrameLayout.LayoutParams dismissParams = LayoutHelper.createFrame(-2, 32, Gravity.LEFT | Gravity.TOP, 0, 62, 0, 12);
        // A FrameLayout cannot place children side by side, so the Add button's width is estimated
        // before layout as its text width plus padding on both sides.
        float addWidth = addButton.getPaint().measureText(addButton.getText().toString()) + padding * 2;
        // Dismiss starts 6dp after Add, which itself starts at 73dp. For example, 60px of text
        // with 17dp = 34px padding gives 128px, and dp(79) = 158px, so the left margin is 286px.
        dismissParams.leftMargin = (int) (addWidth + AndroidUtilities.dp(73 + 6));
        addView(dismissButton, dismissParams);

        dividerPaint.setColor(Theme.getColor(Theme.key_listSelector, resourcesProvider));
        // A stroke width of 1 is one raw pixel, not 1dp.
        dividerPaint.setStrokeWidth(1);
    }

    /** Approves or dismisses the row's request, unless the rows take no taps now. */
    private void answer(boolean approve) {
        // A tap does nothing when no request is bound yet or when the controller has disabled
        // items.
        if (importer != null && controller.itemsEnabled) {
            controller.processRequest(importer, approve);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width is always exactly the parent's offered size, whatever its mode, and the height
        // is forced to 107dp.
        super.onMeasure(MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(AndroidUtilities.dp(107), MeasureSpec.EXACTLY));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (needDivider) {
            // In left-to-right layouts the line runs from 72dp to the right edge; in right-to-left
            // layouts it runs from 0 to 72dp short of the right edge, so the avatar column stays
            // clear.
            float left = LocaleController.isRTL ? 0 : AndroidUtilities.dp(72);
            float right = LocaleController.isRTL ? getWidth() - AndroidUtilities.dp(72) : getWidth();
            // Drawn on the last pixel row (height - 1), so it lies inside the cell's bounds.
            canvas.drawLine(left, getHeight() - 1, right, getHeight() - 1, dividerPaint);
        }
    }
}
