/*
 * Builds one of two page layouts, chosen by type. Type 1 gets its own list, a titled action bar
 * and a row of two equal buttons at the bottom. Any other type gets the main list, placed between
 * the fragment's shared results and overlay views, plus a search field under the action bar, a
 * search menu item and a bottom action button. Only type 0 changes positioning: its content top is
 * scaled by the eased main search animation, and the main search field follows that top.
 */
package app.screens;

import app.callbacks.MenuItemListener;
import app.messaging.EaseMath;
import app.chatjoin.RecyclerScrollListener;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.LinearLayout;

import app.pelnerio.android.R;

import layout.LayoutHelper;

import io.sentry.android.core.v1_2;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.MathUtils;
import org.telegram.ui.ActionBar.ActionBar;
import org.telegram.ui.ActionBar.ActionBarMenu;
import org.telegram.ui.ActionBar.BackgroundDescriptor;
import org.telegram.ui.ActionBar.MessageListView;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.ActionBar.ThemeDelegate;
import org.telegram.ui.ActionBar.ThemeUtils;
import org.telegram.ui.Components.UniversalRecyclerView;
import colors.ColorMath;
import widget.LoadingButton;

public final class MainListPage extends BaseListPage {
   /**
    * 1 selects the two-button layout and any other value the main layout; the positioning
    * overrides treat only 0 specially.
    */
   public final int type;
   public final CommunityMembersFragment fragment;

   @Override
   public float computeContentTop() {
      switch(this.type) {
      case 0:
         float top = super.computeContentTop();
         // The eased animation value scales the top. An eased value of 0.5 with a top of 400 gives
         // 200. A result of 0 gives 0, which the base method then raises to the status-bar height.
         return EaseMath.ease(this.fragment.mainSearchAnimation.value) * top;
      default:
         return super.computeContentTop();
      }
   }

   @Override
   public void updateActionBarPosition() {
      switch(this.type) {
      case 0:
         super.updateActionBarPosition();
         // The field sits 4 dp below the content top but never above the status bar plus 8 dp.
         // With a 24 px status bar at density 1, a top of 0 gives max(32, 4) = 32.
         this.fragment.mainSearchField.setTranslationY(Math.max((float)(AndroidUtilities.statusBarHeight + AndroidUtilities.dp(8.0F)), this.computeContentTop() + (float)AndroidUtilities.dp(4.0F)));
         break;
      default:
         super.updateActionBarPosition();
      }

   }

   public MainListPage(CommunityMembersFragment fragment, Context context, int type) {
      super(fragment, context);
      this.fragment = fragment;
      this.type = type;
      switch(this.type) {
      case 1:
         // The type 1 list uses action handler kind 5 and token kind 5.
         this.listView = new UniversalRecyclerView(context, fragment.currentAccount, 0, false, new ActionHandler(fragment, 5), new ClassTokenEntry(fragment, 5), null, fragment.themeDelegate);
         this.listView.setup();
         this.listView.adapter.animateUpdates = false;
         this.listView.setClipToPadding(false);
         // The bottom padding of navigation bar plus 60 dp, together with clipToPadding false,
         // lets the last rows scroll clear of the bottom buttons while still drawing under them.
         this.listView.setPadding(0, 0, 0, AndroidUtilities.navigationBarHeight + AndroidUtilities.dp(60.0F));
         this.listView.addOnScrollListener(new RecyclerScrollListener(this, 23));
         // Index 0 puts the list under the fade view and under everything added later.
         this.container.addView(this.listView, 0, LayoutHelper.createFrameSize(-1.0F, -1));
         this.actionBar = new ActionBar(context, fragment.themeDelegate);
         // The bar does not reserve status-bar space itself; updateActionBarPosition keeps it
         // below the status bar by translation.
         this.actionBar.setOccupyStatusBar(false);
         ThemeUtils.applyColor(this.actionBar, 5, Theme.colorBackground, fragment.themeDelegate);
         ThemeUtils.applyColor(this.actionBar, 3, Theme.colorActionBarIcons, fragment.themeDelegate);
         this.actionBar.setBackButtonImage(R.drawable.ic_ab_back);
         ThemeUtils.applyColor(this.actionBar, 1, Theme.colorActionBarTitle, fragment.themeDelegate);
         this.actionBar.setTitle(LocaleController.getString(2131751885, null));
         this.actionBar.getTitleTextView().setTranslationX(-((float)AndroidUtilities.dp(18.0F)));
         this.actionBar.setActionBarMenuOnItemClick(new MenuItemListener(this, 11));
         // The bar is 56 tall, with gravity 48 (Gravity.TOP).
         this.container.addView(this.actionBar, LayoutHelper.createFrameGravity(-1, 56, 48));
         LinearLayout buttonsLayout = MathUtils.createLinearLayout(context, 0);
         buttonsLayout.setPadding(AndroidUtilities.dp(7.0F), 0, AndroidUtilities.dp(7.0F), AndroidUtilities.dp(12.0F));
         LoadingButton firstButton = new LoadingButton(context, fragment.themeDelegate, true);
         firstButton.useCustomColor();
         // The first button is tinted with a 0.125 blend of the theme accent and background
         // colours.
         firstButton.setColor(ColorMath.blend(0.125F, Theme.getColor(Theme.colorAccent, fragment.themeDelegate), Theme.getColor(Theme.colorBackground, fragment.themeDelegate)));
         firstButton.setText(LocaleController.getString(2131751899, null));
         firstButton.updateBackground();
         if (firstButton.getBackground() != null) {
            Drawable background = firstButton.getBackground();
            ThemeDelegate themeDelegate = fragment.themeDelegate;
            firstButton.setBackground(background);
            // Registers the background with a descriptor whose tint repeats the same
            // accent/background blend at 0.125, and records the drawable's current state in it.
            BackgroundDescriptor descriptor = ThemeUtils.getBackgroundDescriptor(firstButton, true);
            descriptor.drawable = background;
            descriptor.tint = null;
            descriptor.fallback = null;
            if (background != null) {
               MessageListView tint = new MessageListView();
               descriptor.tint = tint;
               tint.setBlend(Theme.colorAccent, Theme.colorBackground, 3, 0.125F, themeDelegate);
               tint.state = ThemeUtils.captureState(background);
            }
         }

         firstButton.setOnClickListener(new PageClickListener(this, 0));
         // Both buttons have weight 1.0 and zero base width, so they split the row evenly, with 4
         // dp side margins each.
         buttonsLayout.addView(firstButton, LayoutHelper.createLinearWeighted(0, 48, 1.0F, 0, 4, 0, 4, 0));
         LoadingButton secondButton = new LoadingButton(context, fragment.themeDelegate, true);
         secondButton.setText(LocaleController.getString(2131751901, null));
         secondButton.updateBackground();
         secondButton.setOnClickListener(new PageClickListener(this, 1));
         buttonsLayout.addView(secondButton, LayoutHelper.createLinearWeighted(0, 48, 1.0F, 0, 4, 0, 4, 0));
         // Gravity 80 (Gravity.BOTTOM), with a bottom margin equal to the navigation bar height.
         this.container.addView(buttonsLayout, LayoutHelper.createFramePx(-2.0F, -1, 80, 0, 0, 0, AndroidUtilities.navigationBarHeight));
         // Runs last because setupList needs the listView assigned above.
         this.setupList();
         break;
      default:
         AndroidUtilities.configureFadeView(this.fadeView);
         this.listView = new UniversalRecyclerView(context, fragment.currentAccount, 0, false, new ActionHandler(fragment, 3), new ClassTokenEntry(fragment, 2), null, fragment.themeDelegate);
         this.listView.setup();
         this.listView.adapter.animateUpdates = false;
         this.listView.setClipToPadding(false);
         this.listView.setPadding(0, 0, 0, AndroidUtilities.navigationBarHeight + AndroidUtilities.dp(60.0F));
         // Resulting z-order: the base fade view is already at index 0, then the results view is
         // added, the list is inserted at index 0 and the overlay goes on top, which gives list,
         // fade, results, overlay.
         this.container.addView(fragment.mainResultsView, LayoutHelper.createFrameMatchParent());
         this.container.addView(this.listView, 0, LayoutHelper.createFrameSize(-1.0F, -1));
         this.container.addView(fragment.mainOverlayView, LayoutHelper.createFrameMatchParent());
         this.actionBar = new ActionBar(context, fragment.themeDelegate);
         this.actionBar.setOccupyStatusBar(false);
         ThemeUtils.applyColor(this.actionBar, 5, Theme.colorBackground, fragment.themeDelegate);
         ThemeUtils.applyColor(this.actionBar, 3, Theme.colorActionBarIcons, fragment.themeDelegate);
         ActionBar bar = this.actionBar;
         int backIcon;
         // In single-page mode the back button shows a close icon, and the main action button is
         // hidden further down.
         if (fragment.singlePageMode) {
            backIcon = R.drawable.ic_ab_close;
         } else {
            backIcon = R.drawable.ic_ab_back;
         }

         bar.setBackButtonImage(backIcon);
         ThemeUtils.applyColor(this.actionBar, 1, Theme.colorActionBarTitle, fragment.themeDelegate);
         this.actionBar.setTitle(LocaleController.getString(2131751987, null));
         this.actionBar.getTitleTextView().setTranslationX(-((float)AndroidUtilities.dp(18.0F)));
         this.actionBar.setActionBarMenuOnItemClick(new MenuItemListener(this, 9));
         this.container.addView(this.actionBar, LayoutHelper.createFrameGravity(-1, 56, 48));
         // The field is 40 dp tall with 11 dp side margins at the top; updateActionBarPosition
         // sets its vertical position by translation.
         this.container.addView(fragment.mainSearchField, LayoutHelper.createFrameDp(-1, 40.0F, 48, 11.0F, 0.0F, 11.0F, 0.0F));
         ActionBarMenu menu = this.actionBar.createMenu();
         menu.setGlassMode(true);
         menu.setTranslationX(-((float)AndroidUtilities.dp(7.0F)));
         menu.addItem(3, R.drawable.outline_header_search);
         // Kept on the fragment so the fragment can reach the button after construction.
         fragment.mainActionButton = new LoadingButton(this.getContext(), fragment.themeDelegate, true);
         fragment.mainActionButton.updateBackground();
         fragment.mainActionButton.setText(LocaleController.getString(2131747827, null));
         fragment.mainActionButton.setOnClickListener(new v1_2(this, 6));
         if (fragment.singlePageMode) {
            // 8 is View.GONE, so the button takes no layout space.
            fragment.mainActionButton.setVisibility(8);
         }

         // Pinned to the bottom with 12 dp side margins and a bottom margin of 12 dp plus the
         // navigation bar.
         this.container.addView(fragment.mainActionButton, LayoutHelper.createFramePx(48.0F, -1, 80, AndroidUtilities.dp(12.0F), 0, AndroidUtilities.dp(12.0F), AndroidUtilities.dp(12.0F) + AndroidUtilities.navigationBarHeight));
         this.setupList();
         break;
      }

   }
}
