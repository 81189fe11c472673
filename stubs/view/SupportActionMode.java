/*
 * Unlike appcompat's ActionMode, this stub has no tag or title-optional members.
 */
package view;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

/** Stands for appcompat's ActionMode (the support one), with the framework ActionMode's members. */
public abstract class SupportActionMode {
    public abstract void setTitle(CharSequence a0);
    public abstract void setTitle(int a0);
    public abstract void setSubtitle(CharSequence a0);
    public abstract void setSubtitle(int a0);
    public abstract void setCustomView(View a0);
    public abstract void invalidate();
    public abstract void finish();
    public abstract Menu getMenu();
    public abstract CharSequence getTitle();
    public abstract CharSequence getSubtitle();
    public abstract View getCustomView();
    public abstract MenuInflater getMenuInflater();
}
