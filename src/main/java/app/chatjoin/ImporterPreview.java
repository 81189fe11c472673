package app.chatjoin;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.Components.CubicBezierInterpolator;

/**
 * The window of an applicant's preview ({@link ImporterPreviewLayout}): it opens with the avatar
 * growing out of the row's avatar and closes the way back; a tap beside the preview or back
 * closes it.
 */
public final class ImporterPreview extends Dialog {
    /** How much the picture of the screen is shrunk before it is stretched back as the blurred background. */
    private static final int BLUR_SCALE = 12;

    public final JoinRequestsController controller;
    public final ImporterPreviewLayout layout;
    private final View fromAvatar;
    private ValueAnimator animator;
    private boolean dismissing;

    /** {@code fromAvatar}: the avatar of the row the preview opens from. */
    public ImporterPreview(JoinRequestsController controller, TLRPC.TL_chatInviteImporter importer, TLRPC.User user, View fromAvatar) {
        super(controller.fragment.getParentActivity());
        this.controller = controller;
        this.fromAvatar = fromAvatar;
        layout = new ImporterPreviewLayout(getContext(), controller, importer, user);
        layout.blurredBackground = captureScreen();
        layout.setOnTouchListener((view, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                dismiss(false);
            }
            return true;
        });
        setContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setOnDismissListener(dialog -> {
            if (controller.preview == this) {
                controller.preview = null;
            }
        });
    }

    /** A small picture of the activity's screen with the sheet over it, or null when there is none to draw. */
    private BitmapDrawable captureScreen() {
        View screen = controller.fragment.getParentActivity().getWindow().getDecorView();
        int width = screen.getWidth() / BLUR_SCALE;
        int height = screen.getHeight() / BLUR_SCALE;
        if (width <= 0 || height <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.scale(1f / BLUR_SCALE, 1f / BLUR_SCALE);
        screen.draw(canvas);
        View sheet = controller.container.getRootView();
        if (sheet != screen && sheet.getWidth() > 0) {
            sheet.draw(canvas);
        }
        BitmapDrawable drawable = new BitmapDrawable(getContext().getResources(), bitmap);
        drawable.setFilterBitmap(true);
        return drawable;
    }

    @Override
    public void show() {
        super.show();
        layout.post(() -> run(true, null));
    }

    /**
     * Runs the opening ({@code enter}) or the closing: the avatar moves between the row's avatar
     * and its place in the preview, and the rest fades.
     */
    private void run(boolean enter, Runnable onEnd) {
        int[] from = new int[2];
        int[] to = new int[2];
        float startScale = 1f;
        float shiftX = 0;
        float shiftY = 0;
        if (fromAvatar.isAttachedToWindow() && layout.avatarContainer.getWidth() > 0) {
            fromAvatar.getLocationOnScreen(from);
            layout.avatarContainer.getLocationOnScreen(to);
            startScale = fromAvatar.getWidth() / (float) layout.avatarContainer.getWidth();
            shiftX = from[0] + fromAvatar.getWidth() / 2f - (to[0] + layout.avatarContainer.getWidth() / 2f);
            shiftY = from[1] + fromAvatar.getHeight() / 2f - (to[1] + layout.avatarContainer.getHeight() / 2f);
        }
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(enter ? 0f : layout.progress, enter ? 1f : 0f);
        animator.addUpdateListener(new AnimationUpdater(layout, startScale, shiftX, shiftY,
                layout.avatarSize / 2f, AndroidUtilities.dp(48), 0));
        animator.setDuration(220);
        animator.setInterpolator(CubicBezierInterpolator.DEFAULT);
        if (onEnd != null) {
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    onEnd.run();
                }
            });
        }
        animator.start();
    }

    /** Closes the preview: at once with {@code immediate}, else the way it opened, backwards. */
    public void dismiss(boolean immediate) {
        if (immediate) {
            if (animator != null) {
                animator.cancel();
            }
            super.dismiss();
            return;
        }
        if (dismissing) {
            return;
        }
        dismissing = true;
        run(false, super::dismiss);
    }

    @Override
    public void dismiss() {
        dismiss(false);
    }

    @Override
    public void onBackPressed() {
        dismiss(false);
    }
}
