/*
 * Shows up to seven stacked attach-menu buttons, building each one the first time it is shown and
 * animating how it pops in and how its count badge appears. showButton creates a ButtonView with
 * two MediaCallbacks, one for the pop and one for the count, and each carries a tag that packs the
 * button index and the kind. onStateChanged unpacks those tags and calls layoutButtons, which
 * recomputes alpha, scale and vertical offset for every button from the current animation values.
 * ButtonState keeps count, highlight and visibility per index, so calls made before a button
 * exists are replayed when it is built. Clicks and long clicks are passed to the listeners by
 * index.
 */
package app.attach;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import app.pelnerio.android.R;

import app.shared.ObjectHolder;

import layout.LayoutHelper;
import app.helpers.ViewPressEffect;

import app.ephemeral.ButtonState;

import app.data.DataSource;

import ui.style.ActionBarStyle;
import ui.style.ThemeStyle;

import app.buttons.ButtonView;
import app.buttons.MediaSource;

import app.easing.Easing;

import app.motion.AnimationState;
import app.motion.MediaCallbacks;
import app.motion.TickListener;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.LocaleController;
import org.telegram.ui.ActionBar.d6_2;
import org.telegram.ui.Components.sq;
import org.telegram.ui.Components.yp;

public final class AttachMenuLayout extends FrameLayout implements TickListener {

    /**
     * Indexed by button index 0 to 6, like buttonDescriptions, buttonHolders and buttonStates;
     * showButton reads the icon for the index it builds.
     */
    public static final int[] buttonIcons = {
        R.drawable.msg_input_attach2,
        R.drawable.pagedown,
        R.drawable.mentionbutton,
        R.drawable.reactionbutton,
        R.drawable.menu_poll_notify,
        R.drawable.pagedown,
        R.drawable.pagedown
    };
    
    /**
     * Filled by the instance initializer below at construction, one localized string per button
     * index, and set as each button's content description.
     */
    public final String[] buttonDescriptions = new String[7];
    {
        buttonDescriptions[0] = LocaleController.M0(2131753952, null);
        buttonDescriptions[1] = LocaleController.M0(2131754815, null);
        buttonDescriptions[2] = LocaleController.M0(2131754842, null);
        buttonDescriptions[3] = LocaleController.M0(2131754790, null);
        buttonDescriptions[4] = LocaleController.M0(2131754804, null);
        buttonDescriptions[5] = LocaleController.M0(2131754778, null);
        buttonDescriptions[6] = LocaleController.M0(2131754779, null);
    }

    public final DataSource source;
    public final d6_2 theme;
    public final ThemeStyle style;

    /**
     * Either listener may stay null, because the click lambdas check before calling, so they can
     * be set or changed at any time.
     */
    public AttachClickListener clickListener;
    public AttachLongClickListener longClickListener;

    /**
     * Null until showButton first shows that index. After that, first, second and third are cast
     * back to the view, the pop animation and the count animation by layoutButtons and
     * setButtonCount.
     */
    public final ObjectHolder[] buttonHolders = new ObjectHolder[7];
    /**
     * Created lazily by getButtonState and may exist before the matching holder, which is how
     * state set early lasts until the button is built.
     */
    public final ButtonState[] buttonStates = new ButtonState[7];

    /**
     * Read only when a button is created, so changing it affects only buttons added afterwards.
     */
    public int gravity = Gravity.BOTTOM | Gravity.LEFT;

    public AttachMenuLayout(Context context, d6_2 theme, ActionBarStyle style, DataSource dataSource) {
        super(context);
        this.source = dataSource;
        this.style = style;
        this.theme = theme;
    }

    @Override
    public final boolean hasOverlappingRendering() {
        return false;
    }

    @Override
    public final void onTick(float value, int index) {

    }

    /**
     * Example: the pop animation of button 3 has tag 3 << 16 | 1 = 196609, which decodes to index
     * 3 and type 1. Types 1 and 2 both trigger a relayout because pop alpha and count alpha both
     * feed layoutButtons. Indexes outside 0..6, or buttons not yet built, are ignored.
     */
    @Override
    public final void onStateChanged(int tag, float value, float rate, AnimationState animationState) {
        // high 16 bits hold the button index, low bits the animation kind
        int buttonIndex = tag >> 16;
        int type = tag & 0xFFFF;

        if (buttonIndex < 0 || buttonIndex >= buttonHolders.length) {
            return;
        }

        ObjectHolder holder = buttonHolders[buttonIndex];

        if (holder == null) {
            return;
        }

        if (type == 1 || type == 2) {
            layoutButtons();
        }
    }

    /**
     * Stacks the buttons upward from index 0. acc adds up the height each earlier visible button
     * takes, so every later button is moved up by that sum plus a slide that shrinks as its own
     * alpha rises. A button at alpha 0 becomes GONE and adds nothing to acc. Example: button 0
     * fully shown with no count adds L(44) + L(10); with its count badge fully shown it adds L(44)
     * + L(20).
     */
    public final void layoutButtons() {
        float acc = 0;
        for (int i = 0; i < buttonHolders.length; i++) {
            ObjectHolder holder = buttonHolders[i];

            if (holder != null) {
                ButtonView buttonView = (ButtonView) holder.first;

                MediaCallbacks popupAnimation = (MediaCallbacks) holder.second;
                MediaCallbacks countAnimation = (MediaCallbacks) holder.third;

                float alpha = popupAnimation.value;
                float countAlpha = countAnimation.value;

                buttonView.setVisibility(alpha > 0 ? View.VISIBLE : View.GONE);
                buttonView.setAlpha(alpha);
                buttonView.setScaleX(AndroidUtilities.U1(0.7f, 1f, alpha));
                buttonView.setScaleY(AndroidUtilities.U1(0.7f, 1f, alpha));

                // Button 0 is the base of the stack, so its translation is never touched.
                if (i != 0) {
                    buttonView.setTranslationY(AndroidUtilities.L(80) * (1f - alpha) - acc);
                }

                acc += (AndroidUtilities.L(44) + AndroidUtilities.L(10 + countAlpha * 10)) * alpha;
            }
        }
    }

    /**
     * Throws for an index outside 0..6. A new state starts with count 0, not highlighted and
     * visible.
     */
    public final ButtonState getButtonState(int index) {
        if (buttonStates[index] == null) {
            ButtonState buttonState = new ButtonState();
            buttonState.count = 0;
            buttonState.highlighted = false;
            buttonState.visible = true;
            buttonStates[index] = buttonState;
        }
        return buttonStates[index];
    }

    /**
     * The count is saved in ButtonState even when the button isn't built yet, so showButton can
     * apply it later. The count animation runs toward shown only when the count is positive.
     */
    public final void setButtonCount(int index, int count, boolean animated) {
        ButtonState state = getButtonState(index);

        state.count = count;

        ObjectHolder holder = buttonHolders[index];

        if (holder != null) {
            ButtonView button = (ButtonView) holder.first;
            button.setCount(count, animated);

            MediaCallbacks counterAnimationMedia = (MediaCallbacks) holder.third;
            counterAnimationMedia.animate(count > 0, animated);
        }
    }

    /**
     * Applies only to button 1; as with setButtonCount, the value is kept for a button not yet
     * built.
     */
    public final void setHighlighted(boolean highlighted) {
        ButtonState state = getButtonState(1);
        state.highlighted = highlighted;

        ObjectHolder holder = buttonHolders[1];

        if (holder != null) {
            ButtonView button = (ButtonView) holder.first;
            button.setActive(highlighted, true);
        }
    }

    /**
     * Hiding a button that was never built does nothing. The first time an index is shown, its
     * view and animations are created and any saved state is replayed without animation. The pop
     * animation is then driven toward the requested visibility at the end.
     */
    public final void showButton(int index, boolean visible, boolean animated) {
        ObjectHolder holder = buttonHolders[index];

        if (holder == null && !visible) {
            return;
        }

        if (holder == null) {
            // The tags put the index in the high 16 bits and 1 or 2 in the low bits, which
            // onStateChanged decodes. Button 0 uses sq.h with 300, while the others use
            // Easing.DEFAULT with 280.
            MediaCallbacks popupAnimation = new MediaCallbacks(index << 16 | 0x01, this, index == 0 ? sq.h : Easing.DEFAULT, index == 0 ? 300 : 280, false);
            MediaCallbacks countAnimation = new MediaCallbacks(index << 16 | 0x02, this, index == 0 ? sq.h : Easing.DEFAULT, index == 0 ? 300 : 280, false);

            int iconSize = index == 0 ? 32 : 48;
            int buttonSize = index == 0 ? 50 : 56;

            ButtonView buttonView = new ButtonView(getContext(), theme);
            MediaSource imageView = MediaSource.create(getContext(), source, style, theme, buttonIcons[index], iconSize);

            buttonView.source = imageView;
            buttonView.addView(imageView, LayoutHelper.createFrame(buttonSize, buttonSize, Gravity.BOTTOM));
            imageView.setIconPadding(AndroidUtilities.L(2f));
            ViewPressEffect.apply(buttonView, 0.13f, 2f);
            // The pivot sits 8 below the centre, matching the extra 8 of height the frame gets
            // when it is added.
            buttonView.setPivotX(AndroidUtilities.L(buttonSize / 2f));
            buttonView.setPivotY(AndroidUtilities.L(buttonSize / 2f + 8f));
            buttonView.setVisibility(View.GONE);
            buttonView.setContentDescription(buttonDescriptions[index]);

            buttonView.setOnClickListener(v -> {
               if (clickListener != null) {
                   clickListener.onClick(index);
               }
            });

            buttonView.setOnLongClickListener(v -> {
               if (longClickListener != null) {
                   longClickListener.onLongClick(index);
               }
                // The long click counts as handled even when no listener is set.
                return true;
            });

            if (index == 6) {
                MediaSource buttonSource = buttonView.source;
                buttonSource.progress = -1f;
                buttonSource.refresh();
            }

            // Only button 1 is reversed, together with its count view when one exists.
            if (index == 1) {
                buttonView.reversed = true;
                yp countView = buttonView.countView;
                if (countView != null) {
                    countView.setReverse(true);
                }
            }

            addView(buttonView, LayoutHelper.createFrame(buttonSize, buttonSize + 8, gravity));
            // Stored before layoutButtons runs, so the new button is part of the stack.
            buttonHolders[index] = new ObjectHolder(buttonView, popupAnimation, countAnimation, false, 22);

            ButtonState buttonState = buttonStates[index];

            if (buttonState != null) {
                buttonView.setCount(buttonState.count, false);
                // The pop animation is reset to hidden first, so the animate call at the end can
                // bring the button in.
                popupAnimation.animate(false, false);
                countAnimation.animate(buttonState.count > 0, false);
                buttonView.setActive(buttonState.highlighted, false);
                buttonView.setVisible(buttonState.visible, false);
            }

            layoutButtons();
        }

        // Runs for new and existing buttons alike, so a repeated show or hide just gives the pop
        // animation a new target.
        MediaCallbacks popupAnimation = (MediaCallbacks) buttonHolders[index].second;
        popupAnimation.animate(visible, animated);
    }

	public void setGravity(int gravity) {
		this.gravity = gravity;
	}

    public void setOnClickListener(AttachClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setOnLongClickListener(AttachLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }
}
