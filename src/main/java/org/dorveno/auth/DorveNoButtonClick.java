/*
 * Click listener whose type field picks one of three actions, with its four Object fields cast to
 * whatever that action needs. Type 0 hands two text fields, the account, a fragment, a sheet and
 * the clicked view to DorveNoSafety's email submit. Type 1 hides a progress view and opens a
 * picker. Any other type dismisses a dialog, saves the microphone choice and joins a group call.
 */
package org.dorveno.auth;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import callbacks.PickerCallbackTask;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.MessagesController;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.ActionBarDialog;
import org.telegram.ui.ActionBar.ActionSheet;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.ThemeDelegate;
import org.telegram.ui.Components.AlertsHelper;
import org.telegram.ui.Components.CallInfo;
import org.telegram.ui.Components.PickerCallback;
import org.telegram.ui.Components.ProgressView;
import org.telegram.ui.Components.voip.GroupCallJoiner;

public final class DorveNoButtonClick implements View.OnClickListener {
    public final int type;
    public final Object first;
    public final Object second;
    public final int account;
    public final Object third;
    public final Object fourth;

    /**
     * General constructor for types 1 and above: the Context goes into second and obj2 into third.
     * Type 0 casts second to EditText, so it must be built with the five-argument constructor
     * instead.
     */
    public DorveNoButtonClick(Object obj, Context context, Object obj2, int i, Object obj3, int i2) {
        this.type = i2;
        this.first = obj;
        this.second = context;
        this.third = obj2;
        this.account = i;
        this.fourth = obj3;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                DorveNoSafety.onSubmitEmailClick((EditText) this.first, (EditText) this.second, this.account, (BaseFragment) this.third, (ActionSheet) this.fourth, view);
                return;
            case 1:
                ((ProgressView) this.first).hide();
                // The progress view is hidden before the picker opens. The stored ThemeDelegate
                // themes the picker, and PickerCallbackTask carries the account and the stored
                // PickerCallback into it.
                AlertsHelper.showPicker((Context) this.second, (ThemeDelegate) this.third, new PickerCallbackTask(this.account, (PickerCallback) this.fourth, 6));
                return;
            default: {
                ((ActionBarDialog) this.first).dismiss();
                // findActivity starts from the stored Context. When it finds no Activity, the
                // dialog is still dismissed, but the mic setting is not written and no call is
                // joined.
                Activity activity = AndroidUtilities.findActivity((Context) this.second);
                if (activity != null) {
                    // The mic toggle state is stored under the key callmiconstart and applied
                    // asynchronously before the join call is made.
                    MessagesController.getMainSettings().edit().putBoolean("callmiconstart", ((CallInfo) this.third).micToggle.checked).apply();
                    GroupCallJoiner.join(activity, this.account, (TLRPC.TL_inputGroupCallSlug) this.fourth, false, null, null);
                }
                return;
            }
        }
    }

    /**
     * Type 0 constructor, filling the fields in the same order that onSubmitEmailClick receives
     * them: first, second, account, third, fourth.
     */
    public DorveNoButtonClick(EditText editText, EditText editText2, int i, BaseFragment fragment, ActionSheet dialogInterface) {
        this.type = 0;
        this.first = editText;
        this.second = editText2;
        this.account = i;
        this.third = fragment;
        this.fourth = dialogInterface;
    }
}
