package org.telegram.ui.Components;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.pelnerio.android.R;

import org.telegram.tgnet.TLRPC;
import org.telegram.tgnet.tl.TL_iv;
import org.telegram.ui.ActionBar.ThemeDelegate;

/**
 * The sheet in which the AI composes a text (or a rich message) anew in three styles, each in its
 * own slot (0 to 2): the request sent for a slot, whether it still loads, and the text it got.
 */
public class ComposeWithAiSheet {
    public final FrameLayout containerView;
    public final ThemeDelegate resourcesProvider;
    /** The list of the slots' texts; {@link ComponentView#update} shows them again. */
    public final ComponentView contentView;
    /** Asks again after a failure; shown only then. */
    public final TextView retryButton;
    public int currentRequestId = -1;
    public boolean requestInProgress;
    /** The daily limit of the free plan was reached. */
    public boolean premiumLimitReached;
    /** The last request failed. */
    public boolean failed;
    public final TLRPC.TL_messages_composeMessageWithAI[] composeRequests = new TLRPC.TL_messages_composeMessageWithAI[3];
    public final TLRPC.TL_messages_composeRichMessageWithAI[] richComposeRequests = new TLRPC.TL_messages_composeRichMessageWithAI[3];
    public boolean firstLoading = true;
    public boolean secondLoading = true;
    public boolean thirdLoading = true;
    public CharSequence firstText;
    public CharSequence secondText;
    public CharSequence thirdText;
    /** The third slot's text with its changes marked. */
    public CharSequence thirdDiffText;
    public TL_iv.RichMessage firstRichResult;
    public TL_iv.RichMessage secondRichResult;
    public TL_iv.RichMessage thirdRichResult;

    public ComposeWithAiSheet(Context context, ThemeDelegate resourcesProvider) {
        this.resourcesProvider = resourcesProvider;
        containerView = new FrameLayout(context);
        contentView = new ComponentView() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                CharSequence text = position == 0 ? firstText : position == 1 ? secondText : thirdDiffText != null ? thirdDiffText : thirdText;
                ((TextView) holder.itemView).setText(text);
            }

            @Override
            public int getItemCount() {
                return 3;
            }
        };
        RecyclerView listView = new RecyclerView(context);
        listView.setLayoutManager(new LinearLayoutManager(context));
        listView.setAdapter(contentView);
        containerView.addView(listView);
        retryButton = new TextView(context);
        retryButton.setText(R.string.ComposeWithAiRetry);
        retryButton.setVisibility(View.GONE);
        containerView.addView(retryButton);
    }

    /** The retry button shows after a failure, and not past the daily limit. */
    public void updateButtons(boolean animated) {
        retryButton.setVisibility(failed && !premiumLimitReached ? View.VISIBLE : View.GONE);
    }
}
