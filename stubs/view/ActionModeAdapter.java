/*
 * Forwards each shown ActionMode call to the support mode, but unlike appcompat's wrapper it does
 * not forward tags or title-optional hints, which stay on this object.
 */
package view;

import android.content.Context;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

/** Stands for appcompat's SupportActionModeWrapper: a framework ActionMode over a support one. */
public class ActionModeAdapter extends ActionMode {
    public final Context context;
    public final SupportActionMode wrappedMode;

    public ActionModeAdapter(Context context, SupportActionMode wrappedMode) {
        this.context = context;
        this.wrappedMode = wrappedMode;
    }

    @Override
    public void setTitle(CharSequence a0) {
        wrappedMode.setTitle(a0);
    }

    @Override
    public void setTitle(int a0) {
        wrappedMode.setTitle(a0);
    }

    @Override
    public void setSubtitle(CharSequence a0) {
        wrappedMode.setSubtitle(a0);
    }

    @Override
    public void setSubtitle(int a0) {
        wrappedMode.setSubtitle(a0);
    }

    @Override
    public void setCustomView(View a0) {
        wrappedMode.setCustomView(a0);
    }

    @Override
    public void invalidate() {
        wrappedMode.invalidate();
    }

    @Override
    public void finish() {
        wrappedMode.finish();
    }

    @Override
    public Menu getMenu() {
        return wrappedMode.getMenu();
    }

    @Override
    public CharSequence getTitle() {
        return wrappedMode.getTitle();
    }

    @Override
    public CharSequence getSubtitle() {
        return wrappedMode.getSubtitle();
    }

    @Override
    public View getCustomView() {
        return wrappedMode.getCustomView();
    }

    @Override
    public MenuInflater getMenuInflater() {
        return wrappedMode.getMenuInflater();
    }
}
