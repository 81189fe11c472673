/*
 * Shows a title and a slider over the font-size steps, starting at the step currently stored in
 * the static BlockUtils.fontSizeStep. Each drag by the user stores the new step in that shared
 * field and then passes it to onChanged, so other readers of the field see the change at once.
 */
package org.telegram.ui.web;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ArticleCallback;
import org.telegram.ui.BlockUtils;

import app.pelnerio.android.R;

/**
 * The text size of web pages: a slider over the steps of {@link BlockUtils#fontSizeStep}; each
 * change is kept there and {@link #onChanged} is handed the new step.
 */
public class TextSizeSheet extends BaseFragment {
    public final ArticleCallback onChanged;

    public TextSizeSheet(ArticleCallback onChanged) {
        this.onChanged = onChanged;
    }

    @Override
    public View createView(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(AndroidUtilities.dp(16), AndroidUtilities.dp(16), AndroidUtilities.dp(16), AndroidUtilities.dp(16));
        TextView title = new TextView(context);
        title.setText(R.string.BrowserTextSize);
        title.setTextSize(20);
        layout.addView(title);
        SeekBar slider = new SeekBar(context);
        // The maximum is the last index, so with five steps the slider runs from 0 to 4 and each
        // position is a valid step.
        slider.setMax(BlockUtils.FONT_SIZE_STEPS - 1);
        slider.setProgress(BlockUtils.fontSizeStep);
        slider.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only changes made by the user count, so progress set from code neither stores a
                // step nor calls onChanged.
                if (fromUser) {
                    // The step is stored before the callback runs, so anything onChanged reads
                    // from BlockUtils already holds the new value.
                    BlockUtils.fontSizeStep = progress;
                    onChanged.onResult(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        layout.addView(slider);
        fragmentView = layout;
        return layout;
    }
}
