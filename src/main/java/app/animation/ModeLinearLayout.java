/*
 * A LinearLayout whose measuring, pivot and pressed-state handling are chosen by a mode fixed at
 * construction. The two-argument constructor accepts any mode and adds no children; the other two
 * build their own content and pick mode 17 (a padded vertical column of one heading and two texts
 * from localized strings) or mode 12 (an icon beside a title and link text, with width capped by
 * mode 12's measure rule). Modes without a case fall back to plain LinearLayout behaviour.
 */
package app.animation;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import layout.LayoutHelper;
import org.dorveno.auth.AuthViewUtils;
import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.LocaleController;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.ActionBar.q6_2;
import org.telegram.ui.Components.n70;

public final class ModeLinearLayout extends LinearLayout {
    public final int mode;

    public ModeLinearLayout(Context context, int
        i) {
        super(context);
        this.mode = i;
    }

    private final void onPressedIgnored(boolean pressed) {
    }

    @Override
    public void dispatchSetPressed(boolean pressed) {
        // Mode 13 does not pass the pressed state on, so pressing the layout leaves its children
        // unpressed.
        switch (this.mode) {
            case 13:
                break;
            default:
                super.dispatchSetPressed(pressed);
        }
    }

    @Override
    public void onLayout(boolean z, int i, int i2, int i3, int i4) {
        switch (this.mode) {
            case 5:
                super.onLayout(z, i, i2, i3, i4);
                // A pivot at the right edge makes scaling in mode 5 anchor on the right side; it
                // is set after super.onLayout so getWidth already holds the new width.
                setPivotX((float) getWidth());
                return;
            default:
                super.onLayout(z, i, i2, i3, i4);
                return;
        }
    }

    @Override
    public void onMeasure(int i, int i2) {
        switch (this.mode) {
            case 0:
                // 1073741824 is MeasureSpec.EXACTLY: modes 0, 1, 3, 4 and 9 force the width to the
                // full size offered, e.g. an AT_MOST 1080 spec becomes EXACTLY 1080, so the layout
                // fills its parent instead of wrapping.
                super.onMeasure(MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(i), 1073741824), i2);
                return;
            case 1:
                super.onMeasure(MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(i), 1073741824), i2);
                return;
            case 3:
                super.onMeasure(MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(i), 1073741824), i2);
                return;
            case 4:
                super.onMeasure(MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(i), 1073741824), i2);
                return;
            case 8:
                // Mode 8 caps the width at L(220) but keeps the parent's measure mode, so under
                // AT_MOST it can still wrap narrower.
                super.onMeasure(MeasureSpec.makeMeasureSpec(Math.min(AndroidUtilities.L(220.0f), MeasureSpec.getSize(i)), MeasureSpec.getMode(i)), i2);
                return;
            case 9:
                super.onMeasure(MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(i), 1073741824), i2);
                return;
            case 10:
                // Modes 10 and 11 cap the width at L(350) and make it exact: offered 1080 with
                // L(350) at 1050 gives exactly 1050, while offered 900 gives exactly 900.
                super.onMeasure(MeasureSpec.makeMeasureSpec(Math.min(MeasureSpec.getSize(i), AndroidUtilities.L(350.0f)), MeasureSpec.EXACTLY), i2);
                return;
            case 11:
                super.onMeasure(MeasureSpec.makeMeasureSpec(Math.min(MeasureSpec.getSize(i), AndroidUtilities.L(350.0f)), MeasureSpec.EXACTLY), i2);
                return;
            case 12:
                super.onMeasure(MeasureSpec.makeMeasureSpec(Math.min(AndroidUtilities.L(330.0f), MeasureSpec.getSize(i)), MeasureSpec.EXACTLY), i2);
                return;
            case 14:
                super.onMeasure(i, i2);
                // Mode 14 pivots at the top-left corner once measuring is done.
                setPivotY(0.0f);
                setPivotX(0.0f);
                return;
            case 15:
                super.onMeasure(i, i2);
                setPivotY(0.0f);
                // Mode 15 pivots at the top-right; getMeasuredWidth is used because getWidth is
                // only updated at layout.
                setPivotX((float) getMeasuredWidth());
                return;
            case 16:
                // Mode 16 caps both sides, width at L(600) and height at L(800), and makes both
                // exact whatever mode the parent offered.
                super.onMeasure(MeasureSpec.makeMeasureSpec(Math.min(MeasureSpec.getSize(i), AndroidUtilities.L(600.0f)), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(Math.min(MeasureSpec.getSize(i2), AndroidUtilities.L(800.0f)), MeasureSpec.EXACTLY));
                return;
            default:
                super.onMeasure(i, i2);
                return;
        }
    }

    public ModeLinearLayout(Context context) {
        super(context);
        // Mode 17 has no case in the overrides, so this content measures and lays out like a plain
        // LinearLayout.
        this.mode = 17;
        setOrientation(LinearLayout.VERTICAL);
        setPadding(AndroidUtilities.L(16.0f), AndroidUtilities.L(16.0f), AndroidUtilities.L(16.0f), AndroidUtilities.L(16.0f));
        TextView
                createTextView = AuthViewUtils.createTextView(context, 1, 14.0f);
        int i = Theme.G6;
        // All three texts are themed from the same Theme.G6 key.
        q6_2.U(createTextView, i, null);
        createTextView.setTypeface(AndroidUtilities.o());
        createTextView.setText(LocaleController.M0(2131754944, null));
        addView(createTextView);
        TextView textView = new TextView(context);
        textView.setTextSize(1, 14.0f);
        q6_2.U(textView, i, null);
        textView.setText(AndroidUtilities.X2(LocaleController.M0(2131754946, null)));
        addView(textView, LayoutHelper.q(-1, -2, 0.0f, 0, 0, 0, 0, 0));

        TextView textView2 = new TextView(context);
        textView2.setTextSize(1, 14.0f);
        q6_2.U(textView2, i, null);
        textView2.setText(AndroidUtilities.X2(LocaleController.M0(2131754945, null)));
        addView(textView2, LayoutHelper.q(-1, -2, 0.0f, 0, 0, 24, 0, 0));
    }

    public ModeLinearLayout(Context context, int i, String str, CharSequence charSequence) {
        super(context);
        this.mode = 12;
        setOrientation(LinearLayout.HORIZONTAL);
        // The icon and the title share the Theme.j5 color, the icon through an SRC_IN filter so
        // only its shape is kept.
        ImageView imageView = new ImageView(context);
        imageView.setImageResource(i);
        imageView.setColorFilter(new PorterDuffColorFilter(Theme.v0(Theme.j5), PorterDuff.Mode.SRC_IN));
        addView(imageView, LayoutHelper.t(-2, -2, 48, 0, 4, 17, 0));
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        // The inner column holds the title above the n70 text, whose links use Theme.J6 while its
        // body text uses Theme.B6.
        addView(linearLayout, LayoutHelper.r(-1, -2, 119));
        TextView createTextView = AuthViewUtils.createTextView(context, 1, 14.0f);
        createTextView.setTypeface(AndroidUtilities.o());
        createTextView.setTextColor(Theme.v0(Theme.j5));
        createTextView.setText(str);
        linearLayout.addView(createTextView, LayoutHelper.k(0.0f, 0.0f, 0.0f, 1.0f, -1, -2));
        TextView linkTextView = new n70(context, null);
        linkTextView.setTextSize(1, 14.0f);
        linkTextView.setTextColor(Theme.v0(Theme.B6));
        linkTextView.setLinkTextColor(Theme.v0(Theme.J6));
        linkTextView.setText(charSequence);
        linearLayout.addView(linkTextView, LayoutHelper.o(-1, -2));
    }
}
