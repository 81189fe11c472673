package org.telegram.ui.ActionBar;

/** Obfuscated name of {@link BaseFragment}. */
public class e2_2 extends BaseFragment {
}
