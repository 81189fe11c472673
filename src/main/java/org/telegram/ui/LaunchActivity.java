package org.telegram.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;

import org.telegram.ui.ActionBar.BaseFragment;

/** The app's one activity: a stack of screens, the newest shown. */
public class LaunchActivity extends Activity {
    public static volatile LaunchActivity instance;
    /** The same activity, under the name other files read it by. */
    public static volatile Activity F1;
    /** Whether the activity is resumed. */
    public static volatile boolean C1;

    private final ArrayList<BaseFragment> fragmentsStack = new ArrayList<>();
    private FrameLayout container;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        F1 = this;
        container = new FrameLayout(this);
        setContentView(container);
    }

    @Override
    protected void onResume() {
        super.onResume();
        C1 = true;
        BaseFragment last = getLastFragment();
        if (last != null) {
            last.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        C1 = false;
        BaseFragment last = getLastFragment();
        if (last != null) {
            last.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
            F1 = null;
            C1 = false;
        }
    }

    @Override
    public void onBackPressed() {
        if (fragmentsStack.size() > 1) {
            removeFragment(getLastFragment());
        } else {
            super.onBackPressed();
        }
    }

    public FrameLayout getContainer() {
        return container;
    }

    public BaseFragment getLastFragment() {
        return fragmentsStack.isEmpty() ? null : fragmentsStack.get(fragmentsStack.size() - 1);
    }

    public boolean presentFragment(BaseFragment fragment) {
        if (!fragment.onFragmentCreate()) {
            return false;
        }
        BaseFragment previous = getLastFragment();
        if (previous != null) {
            previous.onPause();
        }
        fragmentsStack.add(fragment);
        show(fragment);
        return true;
    }

    public void removeFragment(BaseFragment fragment) {
        boolean wasLast = fragment == getLastFragment();
        if (!fragmentsStack.remove(fragment)) {
            return;
        }
        fragment.onPause();
        fragment.onFragmentDestroy();
        BaseFragment last = getLastFragment();
        if (wasLast && last != null) {
            show(last);
            last.onResume();
        }
    }

    private void show(BaseFragment fragment) {
        View view = fragment.attach(this);
        container.removeAllViews();
        if (view != null) {
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            container.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        }
        if (C1) {
            fragment.onResume();
        }
    }

    /** The newest screen of the running activity, or null. */
    public static BaseFragment T() {
        LaunchActivity activity = instance;
        return activity != null ? activity.getLastFragment() : null;
    }

    /** The screen of the given class in the running activity's stack, or null. */
    public static BaseFragment L(Class<?> fragmentClass) {
        LaunchActivity activity = instance;
        if (activity != null) {
            for (BaseFragment fragment : activity.fragmentsStack) {
                if (fragmentClass.isInstance(fragment)) {
                    return fragment;
                }
            }
        }
        return null;
    }
}
