/*
 * An item animator for a BaseListPage list. When an add or move starts and when a change or remove
 * finishes, it invalidates the owning dialog's container view and the page container. Views drawn
 * from row positions then redraw while rows animate.
 */
package app.screens;

import org.telegram.ui.ActionBar.ActionBarDialog;

import v4.ItemAnimator;
import v4.ViewHolderBase;

public final class ListItemAnimator extends ItemAnimator {
   public final BaseListPage list;

   @Override
   public void onAddStarting() {
      // The owner fragment is used through its ActionBarDialog type to reach containerView.
      ActionBarDialog dialog = this.list.owner;
      int state = CommunityMembersFragment.initState;
      dialog.containerView.invalidate();
      this.list.container.invalidate();
   }

   @Override
   public void onChangeFinished() {
      ActionBarDialog dialog = this.list.owner;
      int state = CommunityMembersFragment.initState;
      dialog.containerView.invalidate();
      this.list.container.invalidate();
   }

   @Override
   public void onMoveStarting(ViewHolderBase holder) {
      ActionBarDialog dialog = this.list.owner;
      int state = CommunityMembersFragment.initState;
      dialog.containerView.invalidate();
      this.list.container.invalidate();
      // A move also redraws the list itself, not only the views that contain it.
      this.list.listView.invalidate();
   }

   @Override
   public void onRemoveFinished() {
      ActionBarDialog dialog = this.list.owner;
      int state = CommunityMembersFragment.initState;
      dialog.containerView.invalidate();
      this.list.container.invalidate();
   }

   @Override
   public boolean canReuseSameItem(ViewHolderBase holder) {
      return true;
   }

   public ListItemAnimator(BaseListPage list) {
      this.list = list;
   }
}
