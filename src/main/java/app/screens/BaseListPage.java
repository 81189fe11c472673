/*
 * A full-size page that holds an inner container with a fade overlay, for subclasses that add a
 * list and an action bar. A subclass constructor must assign listView, and usually actionBar,
 * before it calls setupList, which attaches a scroll listener and the item animator.
 * computeContentTop finds the top edge of the highest visible row. updateActionBarPosition moves
 * the action bar to that edge but never above the status bar.
 */
package app.screens;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import app.attach.FadeView;
import app.chatjoin.RecyclerScrollListener;

import layout.LayoutHelper;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.ActionBar.ActionBar;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Components.Interpolators;
import org.telegram.ui.Components.ListItem;
import org.telegram.ui.Components.UniversalRecyclerView;

import v4.ViewHolderBase;

public abstract class BaseListPage extends FrameLayout {
   public final FadeView fadeView;
   public final CommunityMembersFragment owner;
   public final FrameLayout container;
   public UniversalRecyclerView listView;
   public ActionBar actionBar;
   public boolean pendingRefresh;

   /**
    * listView must already be set or the first call throws. Rows animate over 350 ms, with no
    * start delay and no change animations.
    */
   public final void setupList() {
      this.listView.addOnScrollListener(new RecyclerScrollListener(this, 22));
      ListItemAnimator animator = new ListItemAnimator(this);
      animator.setDurations(350L);
      animator.setInterpolator(Interpolators.DEFAULT);
      animator.delayAnimations = false;
      animator.supportsChangeAnimations = false;
      this.listView.setItemAnimator(animator);
   }

   // Topmost visible row edge, ignoring rows of view type 99
   public float computeContentTop() {
      // Starts at the display height, so a list with no qualifying rows reports the bottom of the
      // screen.
      float top = AndroidUtilities.displaySize.y;

      for(int i = 0; i < this.listView.getChildCount(); ++i) {
         View child = this.listView.getChildAt(i);
         ViewHolderBase holder = this.listView.getChildViewHolder(child);
         if (holder != null) {
            int position = holder.getAdapterPosition();
            ListItem item = this.listView.adapter.getItem(position);
            if (item != null && item.viewType != 99) {
               // Child Y is relative to the list, so the container's top padding is added; the
               // constructor sets it to zero. Rows at y 120 and 300 give 120.
               top = Math.min(child.getY() + (float)this.container.getPaddingTop(), top);
            }
         }
      }

      return top;
   }

   public void updateActionBarPosition() {
      float top = this.computeContentTop();
      if (this.actionBar != null) {
         // The bar follows the content but stops at the status bar. With a 24 px status bar, a top
         // of 10 puts it at 24 and a top of 200 puts it at 200.
         this.actionBar.setTranslationY(Math.max((float)AndroidUtilities.statusBarHeight, top));
      }

   }

   public BaseListPage(CommunityMembersFragment owner, Context context) {
      super(context);
      this.owner = owner;
      this.container = new FrameLayout(context);
      this.container.setPadding(0, 0, 0, 0);
      this.container.setClipToPadding(true);
      // Gravity 119 is Gravity.FILL, so the container covers the whole page.
      this.addView(this.container, LayoutHelper.createFrameGravity(-1, -1, 119));
      this.fadeView = new FadeView(this.getContext());
      this.fadeView.setupColorKey(Theme.colorFade);
      // The bottom fade zone spans 72 dp plus the navigation bar, and the top zone 64 dp plus the
      // status bar; the fade itself is 24 dp tall at the bottom.
      this.fadeView.setFadeZoneBottom(AndroidUtilities.dp(72.0F) + AndroidUtilities.navigationBarHeight);
      this.fadeView.setFadeHeightBottom(AndroidUtilities.dp(24.0F));
      this.fadeView.setFadeZoneTop(AndroidUtilities.dp(64.0F) + AndroidUtilities.statusBarHeight);
      int offset = AndroidUtilities.dp(20.0F);
      this.fadeView.offset.set(-offset, false);
      this.container.addView(this.fadeView, LayoutHelper.createFrameMatchParent());
   }
}
