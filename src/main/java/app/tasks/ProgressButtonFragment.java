/*
 * Builds the screen's view as a frame holding one loading button at its bottom edge. Subclasses
 * reach that button through progressButton, which is set only once createView has run.
 */
package app.tasks;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import layout.LayoutHelper;

import org.telegram.ui.ActionBar.BaseFragment;

import widget.LoadingButton;

/** A screen whose one button sends a change and waits for the server's answer. */
public abstract class ProgressButtonFragment extends BaseFragment {
    public LoadingButton progressButton;

    @Override
    public View createView(Context context) {
        FrameLayout frameLayout = new FrameLayout(context);
        // A new button is made on each createView call, so the field always points at the newest
        // one.
        progressButton = new LoadingButton(context, getResourceProvider(), true);
        frameLayout.addView(progressButton, LayoutHelper.createFrame(-1, 48, Gravity.BOTTOM, 16, 16, 16, 16));
        fragmentView = frameLayout;
        return fragmentView;
    }
}
