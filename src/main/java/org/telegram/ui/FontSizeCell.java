/*
 * Slider row whose position is the shared static step {@link BlockUtils#fontSizeStep}: a drag
 * writes the step and makes the viewer redraw its pages. The slider starts at the current step
 * when the cell is built.
 */
package org.telegram.ui;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import layout.LayoutHelper;

/** The text size slider of the article viewer's font dialog, over the steps of {@link BlockUtils#fontSizeStep}. */
public class FontSizeCell extends FrameLayout {
    public final BlockUtils viewer;
    public final SeekBar slider;

    public FontSizeCell(BlockUtils viewer, Activity activity) {
        super(activity);
        this.viewer = viewer;
        slider = new SeekBar(activity);
        // Positions run from 0 to FONT_SIZE_STEPS - 1, so with 5 steps the slider covers 0 to 4.
        slider.setMax(BlockUtils.FONT_SIZE_STEPS - 1);
        slider.setProgress(BlockUtils.fontSizeStep);
        slider.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Changes made through setProgress are skipped, so only a user's drag writes the
                // static step and redraws.
                if (fromUser) {
                    BlockUtils.fontSizeStep = progress;
                    viewer.invalidatePages();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        addView(slider, LayoutHelper.createFrame(-1, 48, 0x10, 12, 0, 12, 0));
    }
}
