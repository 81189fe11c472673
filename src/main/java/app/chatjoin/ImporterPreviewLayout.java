package app.chatjoin;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.pelnerio.android.R;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.UserNames;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.ActionBar.ThemeDelegate;
import org.telegram.ui.ChatActivity;
import org.telegram.ui.Components.AvatarDrawable;
import org.telegram.ui.Components.BackupImageView;

import layout.LayoutHelper;

/**
 * The preview of one applicant, over a blurred picture of the screen: the applicant's avatar as
 * a large square with the name and the time of the request on it, what they wrote when asking,
 * and the answers (add, send a message, dismiss). {@link #progress} runs from 0, when the avatar
 * still sits where the row shows it, to 1 (see {@link AnimationUpdater} kind 0).
 */
public final class ImporterPreviewLayout extends FrameLayout {
    /** The widest the avatar square gets, in dp. */
    private static final int MAX_AVATAR_SIZE = 360;

    /** The avatar image, whose corners round by a horizontal and a vertical radius. */
    public static final class AvatarView extends BackupImageView {
        private final Path clip = new Path();
        private final RectF rect = new RectF();
        private int radiusX;
        private int radiusY;

        public AvatarView(Context context) {
            super(context);
        }

        /** Rounds the corners by {@code radiusX} across and {@code radiusY} down, in pixels. */
        public void setRoundRadius(int radiusX, int radiusY) {
            this.radiusX = radiusX;
            this.radiusY = radiusY;
            invalidate();
        }

        @Override
        public void draw(Canvas canvas) {
            if (radiusX <= 0 && radiusY <= 0) {
                super.draw(canvas);
                return;
            }
            canvas.save();
            rect.set(0, 0, getWidth(), getHeight());
            clip.reset();
            clip.addRoundRect(rect, radiusX, radiusY, Path.Direction.CW);
            canvas.clipPath(clip);
            super.draw(canvas);
            canvas.restore();
        }
    }

    public final JoinRequestsController controller;
    public final TLRPC.TL_chatInviteImporter importer;
    public float progress;
    /** A small picture of the screen under the preview, stretched so that it shows blurred; or null. */
    public BitmapDrawable blurredBackground;
    /** The square that holds the avatar, the name and the time of the request. */
    public final FrameLayout avatarContainer;
    public final AvatarView imageView;
    /** The shade at the foot of the avatar that the name is written on. */
    public final Drawable backgroundDrawable;
    public final TextView nameLayout;
    public final TextView detailsView;
    /** What the applicant wrote when asking to join; gone when they wrote nothing. */
    public final TextView footerView;
    public final LinearLayout buttonsLayout;
    /** The side of the avatar square, in pixels. */
    public final int avatarSize;

    public ImporterPreviewLayout(Context context, JoinRequestsController controller, TLRPC.TL_chatInviteImporter importer, TLRPC.User user) {
        super(context);
        this.controller = controller;
        this.importer = importer;
        ThemeDelegate resourcesProvider = controller.fragment.getResourceProvider();
        setWillNotDraw(false);

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        avatarSize = Math.min(AndroidUtilities.displaySize.x - AndroidUtilities.dp(32), AndroidUtilities.dp(MAX_AVATAR_SIZE));

        avatarContainer = new FrameLayout(context);
        imageView = new AvatarView(context);
        AvatarDrawable avatarDrawable = new AvatarDrawable(resourcesProvider);
        avatarDrawable.setInfo(user);
        imageView.setForUser(user, avatarDrawable);
        avatarContainer.addView(imageView, new FrameLayout.LayoutParams(avatarSize, avatarSize));
        backgroundDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{0, 0x80000000});
        View shade = new View(context);
        shade.setBackground(backgroundDrawable);
        avatarContainer.addView(shade, LayoutHelper.createFrame(-1, 96, Gravity.BOTTOM));
        nameLayout = new TextView(context);
        nameLayout.setTextColor(0xffffffff);
        nameLayout.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        nameLayout.setTypeface(AndroidUtilities.bold());
        nameLayout.setSingleLine(true);
        nameLayout.setEllipsize(TextUtils.TruncateAt.END);
        nameLayout.setText(UserNames.getName(user));
        avatarContainer.addView(nameLayout, LayoutHelper.createFrame(-1, -2, Gravity.BOTTOM | Gravity.LEFT, 16, 0, 16, 36));
        detailsView = new TextView(context);
        detailsView.setTextColor(0xb3ffffff);
        detailsView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        detailsView.setSingleLine(true);
        detailsView.setText(LocaleController.formatString("RequestedToJoinAt", null, R.string.RequestedToJoinAt,
                LocaleController.formatDateTime(importer.date, true)));
        avatarContainer.addView(detailsView, LayoutHelper.createFrame(-1, -2, Gravity.BOTTOM | Gravity.LEFT, 16, 0, 16, 14));
        content.addView(avatarContainer, new LinearLayout.LayoutParams(avatarSize, avatarSize));

        footerView = new TextView(context);
        footerView.setTextColor(Theme.getColor(Theme.key_windowBackgroundWhiteBlackText, resourcesProvider));
        footerView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        int side = AndroidUtilities.dp(16);
        footerView.setPadding(side, AndroidUtilities.dp(12), side, AndroidUtilities.dp(12));
        footerView.setBackgroundColor(Theme.getColor(Theme.key_windowBackgroundWhite, resourcesProvider));
        footerView.setText(importer.about);
        footerView.setVisibility(TextUtils.isEmpty(importer.about) ? View.GONE : View.VISIBLE);
        content.addView(footerView, new LinearLayout.LayoutParams(avatarSize, LinearLayout.LayoutParams.WRAP_CONTENT));

        buttonsLayout = new LinearLayout(context);
        buttonsLayout.setOrientation(LinearLayout.VERTICAL);
        buttonsLayout.setBackground(Theme.createRoundRectDrawable(AndroidUtilities.dp(6), Theme.getColor(Theme.key_windowBackgroundWhite, resourcesProvider)));
        addButton(buttonsLayout, controller.isChannel ? R.string.AddToChannel : R.string.AddToGroup, Theme.key_windowBackgroundWhiteBlackText, 0, resourcesProvider);
        addButton(buttonsLayout, R.string.SendMessage, Theme.key_windowBackgroundWhiteBlackText, 1, resourcesProvider);
        addButton(buttonsLayout, R.string.DismissRequest, Theme.key_errorText, 2, resourcesProvider);
        LinearLayout.LayoutParams buttonsParams = new LinearLayout.LayoutParams(AndroidUtilities.dp(220), LinearLayout.LayoutParams.WRAP_CONTENT);
        buttonsParams.topMargin = AndroidUtilities.dp(8);
        content.addView(buttonsLayout, buttonsParams);

        addView(content, new FrameLayout.LayoutParams(avatarSize, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /** One answer row: {@code mode} 0 adds the applicant, 1 opens a dialog with them, 2 dismisses the request. */
    private void addButton(LinearLayout layout, int text, int colorKey, int mode, ThemeDelegate resourcesProvider) {
        TextView button = new TextView(getContext());
        button.setText(LocaleController.getString(text, null));
        button.setTextColor(Theme.getColor(colorKey, resourcesProvider));
        button.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        button.setGravity(Gravity.CENTER_VERTICAL);
        button.setPadding(AndroidUtilities.dp(18), 0, AndroidUtilities.dp(18), 0);
        button.setBackground(Theme.getSelectorDrawable(false));
        button.setOnClickListener(new InviteClickListener(this, mode));
        layout.addView(button, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, AndroidUtilities.dp(48)));
    }

    /**
     * Opens the dialog with the applicant: the preview and the sheet close, the sheet to come back
     * when the user returns (see {@link JoinRequestsController#firstShow}).
     */
    public static void handleClick(ImporterPreviewLayout layout) {
        JoinRequestsController controller = layout.controller;
        if (layout.importer == null) {
            return;
        }
        controller.firstShow = true;
        if (controller.preview != null) {
            controller.preview.dismiss(true);
        }
        controller.previewImporter = null;
        if (controller.sheet != null) {
            controller.sheet.dismiss();
        }
        controller.fragment.presentFragment(ChatActivity.ofDialog(layout.importer.user_id));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (blurredBackground != null) {
            blurredBackground.setBounds(0, 0, getWidth(), getHeight());
            blurredBackground.draw(canvas);
        }
        canvas.drawColor((int) (0x66 * progress) << 24);
    }
}
