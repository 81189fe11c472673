package app.chatlist;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import layout.LayoutHelper;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.ActionBar.d6_2;
import org.telegram.ui.Components.b41;
import org.telegram.ui.Components.dj0;
import org.telegram.ui.Components.h31;
import org.telegram.ui.Components.i31;
import org.telegram.ui.Components.w31;

/**
 * A summary row that opens a list: an icon on a round two-colour background ({@code k}, the
 * colours packed in {@code B}), its text ({@code l}) and a count badge at its end ({@code n},
 * none when null); {@code q} shows the text in bold.
 */
public class RequestsRowFactory extends h31 {
    public static final int VIEW_TYPE;

    static {
        RequestsRowFactory factory = new RequestsRowFactory();
        h31.h(factory);
        VIEW_TYPE = factory.viewType;
    }

    /** The row's view: icon, text and badge. */
    public static class RequestsRow extends FrameLayout {
        public final ImageView iconView;
        public final TextView textView;
        public final TextView badgeView;

        public RequestsRow(Context context, d6_2 resourcesProvider) {
            super(context);
            iconView = new ImageView(context);
            iconView.setScaleType(ImageView.ScaleType.CENTER);
            addView(iconView, LayoutHelper.frame(32, 32, Gravity.START | Gravity.CENTER_VERTICAL, 18, 0, 0, 0));
            textView = new TextView(context);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            textView.setSingleLine(true);
            textView.setTextColor(Theme.getColor(Theme.key_windowBackgroundWhiteBlackText, resourcesProvider));
            addView(textView, LayoutHelper.frame(-1, -2, Gravity.START | Gravity.CENTER_VERTICAL, 66, 0, 60, 0));
            badgeView = new TextView(context);
            badgeView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
            badgeView.setTextColor(0xffffffff);
            badgeView.setGravity(Gravity.CENTER);
            badgeView.setPadding(AndroidUtilities.dp(7), 0, AndroidUtilities.dp(7), 0);
            badgeView.setBackground(Theme.createRoundRectDrawable(AndroidUtilities.dp(11), Theme.getColor(Theme.key_windowBackgroundWhiteBlueText, resourcesProvider)));
            addView(badgeView, LayoutHelper.frame(-2, 22, Gravity.END | Gravity.CENTER_VERTICAL, 0, 0, 18, 0));
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(AndroidUtilities.dp(50), MeasureSpec.EXACTLY));
        }
    }

    @Override
    public View d(Context context, dj0 listView, int currentAccount, d6_2 resourcesProvider) {
        return new RequestsRow(context, resourcesProvider);
    }

    @Override
    public void b(View view, i31 item, boolean divider, w31 adapter, b41 listView) {
        RequestsRow row = (RequestsRow) view;
        row.iconView.setImageResource(item.k);
        GradientDrawable background = new GradientDrawable(GradientDrawable.Orientation.TL_BR, new int[]{(int) (item.B >>> 32), (int) item.B});
        background.setShape(GradientDrawable.OVAL);
        row.iconView.setBackground(background);
        row.textView.setText(item.l);
        row.textView.setTypeface(item.q ? AndroidUtilities.bold() : null);
        row.badgeView.setText(item.n);
        row.badgeView.setVisibility(item.n != null ? View.VISIBLE : View.GONE);
    }
}
