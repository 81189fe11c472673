/*
 * Builds the page for one chat. It holds the chat's list, placed between the fragment's shared
 * chat results and overlay views, an action bar titled with the chat and showing its avatar, the
 * chat search field and a bottom action button. The menu always has a search item and gains a
 * second item only when the chat can be managed. The button's label depends on a chat permission.
 * As on the main page, the content top is scaled by the eased chat search animation, and the chat
 * search field follows it.
 */
package app.screens;

import app.messaging.EaseMath;
import app.callbacks.MenuItemListener;

import android.content.Context;
import android.text.SpannableStringBuilder;

import app.pelnerio.android.R;

import layout.LayoutHelper;

import io.sentry.android.core.v1_2;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.ChatPermissions;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.PeerUtils;
import org.telegram.ui.ActionBar.ActionBar;
import org.telegram.ui.ActionBar.ActionBarMenu;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.ActionBar.ThemeUtils;
import org.telegram.ui.Components.AvatarView;
import org.telegram.ui.Components.ChatAvatarDrawable;
import org.telegram.ui.Components.IconSpan;
import org.telegram.ui.Components.UniversalRecyclerView;
import widget.LoadingButton;

public final class SearchListPage extends BaseListPage {
   public final CommunityMembersFragment fragment;
   public final AvatarView avatarView;
   public final ChatAvatarDrawable chatAvatar;

   @Override
   public float computeContentTop() {
      float top = super.computeContentTop();
      // The eased chat animation value scales the top. An eased value of 0.25 with a top of 400
      // gives 100, and 0 gives 0, which the base clamp raises to the status bar.
      return EaseMath.ease(this.fragment.chatSearchAnimation.value) * top;
   }

   public SearchListPage(CommunityMembersFragment fragment, Context context) {
      super(fragment, context);
      this.fragment = fragment;
      // Unlike the main page, this list gets two token entries, kinds 3 and 4, with action handler
      // kind 4.
      this.listView = new UniversalRecyclerView(context, fragment.currentAccount, 0, false, new ActionHandler(fragment, 4), new ClassTokenEntry(fragment, 3), new ClassTokenEntry(fragment, 4), fragment.themeDelegate);
      this.listView.setup();
      this.listView.adapter.animateUpdates = false;
      this.listView.setClipToPadding(false);
      this.listView.setPadding(0, 0, 0, AndroidUtilities.navigationBarHeight + AndroidUtilities.dp(60.0F));
      AndroidUtilities.configureFadeView(this.fadeView);
      // The base fade view is already at index 0, and these three are appended, so the order is
      // fade, results, list, overlay. The list sits above the fade here, whereas on the main page
      // it sits below.
      this.container.addView(fragment.chatResultsView, LayoutHelper.createFrameMatchParent());
      this.container.addView(this.listView, LayoutHelper.createFrameMatchParent());
      this.container.addView(fragment.chatOverlayView, LayoutHelper.createFrameMatchParent());
      this.actionBar = new ActionBar(context, fragment.themeDelegate);
      this.actionBar.setOccupyStatusBar(false);
      ThemeUtils.applyColor(this.actionBar, 5, Theme.colorBackground, fragment.themeDelegate);
      ThemeUtils.applyColor(this.actionBar, 3, Theme.colorActionBarIcons, fragment.themeDelegate);
      this.actionBar.setBackButtonImage(R.drawable.ic_ab_back);
      ThemeUtils.applyColor(this.actionBar, 1, Theme.colorActionBarTitle, fragment.themeDelegate);
      this.actionBar.setTitle(PeerUtils.getTitle(this.fragment.currentChat));
      this.actionBar.getTitleTextView().setTranslationX(-((float)AndroidUtilities.dp(18.0F)));
      this.actionBar.setActionBarMenuOnItemClick(new MenuItemListener(this, 10));
      this.chatAvatar = new ChatAvatarDrawable(fragment.currentChat);
      this.avatarView = new AvatarView(this.getContext());
      this.avatarView.setRoundRadius(AndroidUtilities.dp(9.0F));
      this.avatarView.setChat(this.fragment.currentChat, this.chatAvatar);
      // The avatar is placed with gravity 83 (Gravity.BOTTOM | Gravity.LEFT) inside the action
      // bar.
      this.actionBar.addView(this.avatarView, LayoutHelper.createFrame(27.33F, 27.33F, 83, 14.33F, 0.0F, 0.0F, 14.33F));
      this.container.addView(this.actionBar, LayoutHelper.createFrameGravity(-1, 56, 48));
      // The field is 40 dp tall with 11 dp side margins; updateActionBarPosition sets its vertical
      // position by translation.
      this.container.addView(fragment.chatSearchField, LayoutHelper.createFrameDp(-1, 40.0F, 48, 11.0F, 0.0F, 11.0F, 0.0F));
      ActionBarMenu menu = this.actionBar.createMenu();
      menu.setGlassMode(true);
      menu.setTranslationX(-((float)AndroidUtilities.dp(7.0F)));
      menu.addItem(3, R.drawable.outline_header_search);
      // Item 2 is added only when the chat can be managed; item 3, the search item, is always
      // added.
      if (ChatPermissions.canManageChat(this.fragment.currentChat)) {
         menu.addItem(2, R.drawable.msg_download_settings);
      }

      LoadingButton actionButton = new LoadingButton(this.getContext(), fragment.themeDelegate, true);
      actionButton.updateBackground();
      if (ChatPermissions.hasPermission(27, this.fragment.currentChat)) {
         // The leading "+" is replaced by the icon span
         IconSpan icon = new IconSpan(R.drawable.filled_add_album, 0);
         SpannableStringBuilder label = new SpannableStringBuilder("+ ");
         label.append(LocaleController.getString(2131751988, null));
         // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, and the span covers only index 0, so the space
         // stays between the icon and the label text.
         label.setSpan(icon, 0, 1, 33);
         actionButton.setText(label);
      } else {
         actionButton.setText(LocaleController.getString(2131747827, null));
      }

      // Kept on the fragment so the fragment can reach the button after construction.
      fragment.chatActionButton = actionButton;
      actionButton.setOnClickListener(new v1_2(this, 7));
      this.container.addView(actionButton, LayoutHelper.createFramePx(48.0F, -1, 80, AndroidUtilities.dp(12.0F), 0, AndroidUtilities.dp(12.0F), AndroidUtilities.dp(12.0F) + AndroidUtilities.navigationBarHeight));
      // Runs last because setupList needs the listView assigned above.
      this.setupList();
   }

   @Override
   public void updateActionBarPosition() {
      super.updateActionBarPosition();
      // The same clamp as on the main page. With a 24 px status bar at density 1 and a top of 100,
      // the field goes to max(32, 104) = 104.
      this.fragment.chatSearchField.setTranslationY(Math.max((float)(AndroidUtilities.statusBarHeight + AndroidUtilities.dp(8.0F)), this.computeContentTop() + (float)AndroidUtilities.dp(4.0F)));
   }
}
