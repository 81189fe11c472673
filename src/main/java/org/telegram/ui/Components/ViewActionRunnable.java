/*
 * Carries an int type, a target and a boolean flag. run casts the target to the class that the
 * type implies, so a target of another class throws ClassCastException. Types 0 to 17 each do one
 * small UI or callback action, and every other value drives the camera torch. The flag means
 * different things per type: some cases act only when it is false, some pass it on unchanged, and
 * case 13 maps it inversely to visibility.
 */
package org.telegram.ui.Components;

import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;

import camera.MediaRecorderScreen;
import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.ResultCallback;
import org.telegram.messenger.ResultCallback2;
import org.telegram.ui.AccountFragment;
import org.telegram.ui.AccountSelectCallback;
import org.telegram.ui.Cells.ChatCell;
import org.telegram.ui.FragmentTask;
import org.telegram.ui.HintFragment;
import org.telegram.ui.MessagePreviewFragment;
import org.telegram.ui.OverlayFragment;
import org.telegram.ui.PhotoViewer;
import org.telegram.ui.ProfileActivity;
import org.telegram.ui.SettingsToggleCell;
import org.telegram.ui.ToggleFragment;
import toast.ToastHelper;

// Runs the action selected by type on the target, passing the flag along.
public final class ViewActionRunnable
implements Runnable {

    /**
     * Values from 0 to 17 select a case; any other value falls to the torch branch.
     */
    public final int type;
    public final Object target;
    public final boolean visible;

    public ViewActionRunnable(int t, Object o, boolean v) {
        type = t;
        target = o;
        visible = v;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                PanelLayout panelLayout = (PanelLayout) target;
                // Only a false flag hides the panel; true leaves it as it is.
                if (!visible) {
                    panelLayout.panelView.setVisibility(View.GONE);
                }
                break;

            case 1:
                PanelPage panelPage = (PanelPage) target;
                // Here a false flag shows the action view, the opposite direction from case 0.
                if (!visible) {
                    panelPage.panel.actionView.setVisibility(View.VISIBLE);
                }
                break;

            case 2:
                PanelSection panelSection = (PanelSection) target;
                if (!visible) {
                    panelSection.panel.actionView.setVisibility(View.VISIBLE);
                }
                break;

            case 3:
                SectionsHost sectionsHost = (SectionsHost) target;
                ArrayList sections = sectionsHost.sections;

                Section section = sectionsHost.activeSection;

                // The active section is updated first, then every listed section with the same
                // key. An active section that is also in the list is updated twice.
                if (section != null) {
                    section.update(sectionsHost.activeKey, visible);
                }
                for (int i = 0; i < sections.size(); i++) {
                    section = (Section) sections.get(i);
                    section.update(sectionsHost.activeKey, visible);
                }
                break;

            // The same pass as case 3, over a ContextHolder's sections.
            case 4:
                ContextHolder contextHolder = (ContextHolder) target;
                sections = contextHolder.sections;

                section = contextHolder.activeSection;

                if (section != null) {
                    section.update(contextHolder.activeKey, visible);
                }
                for (int i = 0; i < sections.size(); i++) {
                    section = (Section) sections.get(i);
                    section.update(contextHolder.activeKey, visible);
                }
                break;

            // The callback gets a null result with the flag as its second argument.
            case 5:
                ((ResultCallback) target).onResult(null, visible);
                break;

            case 6:
                ((ListBuilder) target).applyState(visible);
                break;

            case 7:
                AccountFragment fragment = ((AccountFragment) target);
                long userId;

                // A false flag passes -1 instead of the client user id.
                userId = !visible ? -1 : fragment.getUserConfig().getClientUserId();
                AlertsHelper.showAccountDialog(fragment.getParentActivity(), userId, new AccountSelectCallback(fragment), fragment.getResourceProvider());
                break;

            case 8:
                ToggleFragment toggleFragment = (ToggleFragment) target;
                toggleFragment.setItemState(toggleFragment.currentItem, visible);
                break;

            case 9:
                OverlayFragment overlayFragment = (OverlayFragment) target;
                if (!visible) {
                    overlayFragment.overlayView.setVisibility(View.GONE);
                }
                break;

            case 10:
                HintFragment hintFragment = (HintFragment) target;
                if (!visible) {
                    // 8 is View.GONE.
                    hintFragment.hintView.setVisibility(8);
                }
                break;

            case 11:
                PhotoViewer pvT = (PhotoViewer) target;
                if (!visible) {
                    pvT.progressView.setVisibility(View.GONE);
                }
                break;

            case 12:
                ProfileActivity profActT = (ProfileActivity) target;
                profActT.updateState(visible, true);
                break;

            // Inverted: true makes the frame INVISIBLE, false makes it VISIBLE.
            case 13:
                ((FrameLayout) target).setVisibility(visible ? View.INVISIBLE : View.VISIBLE);
                break;

            case 14:
                // The flag picks one of two string resources for the toast text.
                ToastHelper.show(((SettingsToggleCell) target).view.getContext(), LocaleController.getString(visible ? 2131746572 : 2131746574, null));
                break;

            case 15:
                ((ResultCallback2) target).onResult(visible);
                break;

            case 16:
                MessagePreviewFragment previewFragment = (MessagePreviewFragment) target;
                // A FragmentTask with mode 1 is handed to AndroidUtilities.runOnUIThread before
                // the cells are touched.
                AndroidUtilities.runOnUIThread(new FragmentTask(previewFragment, 1));
                if (previewFragment.chatCell != null) {

                    int position;

                    View view = previewFragment.chatCell;
                    // The chat cell is made visible whatever the flag is.
                    view.setVisibility(View.VISIBLE);

                    if (!visible) {
                        ChatCell chatCell = previewFragment.chatCell;
                        position = chatCell.getCheckBoxIndex(previewFragment.currentMessage);
                        
                        ChatCell commentCell = previewFragment.commentCell;

                        // getCheckBoxIndex may return a position outside the arrays, so it is
                        // bounds-checked against each cell's checkBoxes.
                        if (chatCell.checkBoxes != null && position >= 0 && position < chatCell.checkBoxes.length) {
                            CheckBoxBase checkBoxBase = chatCell.checkBoxes[position];
                            
                            if (checkBoxBase != null && commentCell != null && commentCell.checkBoxes != null && position >= 0 && position < commentCell.checkBoxes.length) {
                                CheckBoxBase commentCheckBoxBase = commentCell.checkBoxes[position];
                                
                                if (commentCheckBoxBase != null) {
                                    // A running check animation is cancelled so it cannot
                                    // overwrite the progress copied from the comment cell's box.
                                    if (checkBoxBase.checkAnimator != null) {
                                        checkBoxBase.checkAnimator.cancel();
                                        checkBoxBase.checkAnimator = null;
                                    }
                                 
                                    // The progress is copied first, then the checked state with
                                    // index -1.
                                    checkBoxBase.setProgress(commentCheckBoxBase.getProgress());
                                    checkBoxBase.setChecked(-1, commentCheckBoxBase.checked, true);
                                }
                            }
                        }
                    }
                    
                    ChatCell chatCell = previewFragment.chatCell;
                    // The highlight is cleared for every flag value, then the cell redraws.
                    chatCell.highlightedCheckBox = -1;
                    chatCell.invalidate();
                }
                
                if (previewFragment.pendingTask != null) {
                    // The pending task is handed on once and cleared, so a later run does not
                    // repeat it.
                    AndroidUtilities.runOnUIThread(previewFragment.pendingTask);
                    previewFragment.pendingTask = null;
                }
                break;

            // true gives VISIBLE, false gives GONE.
            case 17:
                ((View) target).setVisibility(visible ? View.VISIBLE : View.GONE);
                break;

            default:
                MediaRecorderScreen mediaScreen = (MediaRecorderScreen) target;
                // A new torch request resets both counters and re-reads availability before
                // logging.
                mediaScreen.torchRequested = visible;
                mediaScreen.torchAvailable = mediaScreen.isTorchAvailable();
                mediaScreen.torchAttempts = 0;
                mediaScreen.torchFailures = 0;

                mediaScreen.logger.log("torch requested: enabled=" + visible + ", available=" + mediaScreen.isTorchAvailable() + ", cameraId=" + mediaScreen.cameraId + ", facing=" + mediaScreen.facing);
                // updateTorch runs last, after the request fields are set.
                mediaScreen.updateTorch();

                break;
        }
    }
}
