/*
 * One pager adapter serves five kinds of host, selected by type. Type 0 serves the members
 * fragment's pages, type 1 creates ListRow pages for a RowContainer, type 2 serves two SectionHost
 * views, type 3 serves WalletPagerSheet pages, and any other type serves three CardLayout views.
 * Every method casts target to the host its type expects, so target and type must be paired
 * correctly or a ClassCastException follows. For types 0, 2, 3 and 4, getItemViewType feeds the
 * index that onCreateViewHolder uses to pick a view.
 */
package app.screens;

import android.view.View;

import app.animation.CardLayout;
import app.cards.PrimaryView;
import app.cards.SecondaryView;
import app.cards.SourceView;

import org.telegram.messenger.LocaleController;
import org.telegram.ui.Components.BaseRecyclerAdapter;
import org.telegram.ui.ListRow;
import org.telegram.ui.RowContainer;
import org.telegram.ui.SectionHost;
import org.telegram.ui.Wallet.WalletPage;
import org.telegram.ui.Wallet.WalletPagerSheet;

public final class ScreenAdapter extends BaseRecyclerAdapter {
   public final int type;
   /**
    * Must be the host class that matches type.
    */
   public final Object target;

   public ScreenAdapter(Object target, int type) {
      this.type = type;
      this.target = target;
   }

   private void bindHeaderRow(View view, int position, int viewType) {
   }

   private void bindFooterRow(View view, int position, int viewType) {
   }

   @Override
   public void onBindViewHolder(View view, int position, int viewType) {
      switch(this.type) {
      case 0:
         ((BaseListPage)view).getClass();
         return;
      case 1:
         ListRow row = (ListRow)view;
         // Rebinding resets the row to its page index and clears its items. The row is empty when
         // its local and total counts for kind 6 add up to 0 or less; for example, 0 + 0 marks it
         // empty. It is then rebuilt, laid out and scrolled back to the top.
         row.pageIndex = position;
         row.items.clear();
         long count = row.getTotalCount(6);
         row.empty = row.getLocalCount(6) + count <= 0L;
         row.updateRows();
         row.updateLayout(false);
         row.scrollToPosition(0);
         return;
      case 2:
         break;
      case 3:
         if (view instanceof WalletPage) {
            ((WalletPage)view).getClass();
         }
         break;
      default:
         return;
      }

   }

   @Override
   public View onCreateViewHolder(int index) {
      switch(this.type) {
      case 0:
         CommunityMembersFragment fragment = (CommunityMembersFragment)this.target;
         // Index 2 gives the third page, 0 the first and anything else the second. In single-page
         // mode every position has view type 2, so the third page is the only one shown.
         return index == 2 ? fragment.thirdPage : (index == 0 ? fragment.firstPage : fragment.secondPage);
      case 1:
         RowContainer container = (RowContainer)this.target;
         ListRow row = new ListRow(container, container.getContext());
         // Each created row is also recorded in the container's pageViews.
         container.pageViews.add(row);
         return row;
      case 2:
         SectionHost host = (SectionHost)this.target;
         // Any index other than 0 or 1 yields null.
         return index == 1 ? host.secondView : (index == 0 ? host.firstView : null);
      case 3:
         return (View)((WalletPagerSheet)this.target).pages.get(index);
      default:
         CardLayout card = (CardLayout)this.target;
         // Index 1 gives the secondary view, 2 the source view and anything else the primary view.
         return index != 1 ? (index != 2 ? (PrimaryView)card.primaryView : (SourceView)card.source) : (SecondaryView)card.secondaryView;
      }
   }

   @Override
   public int getItemCount() {
      switch(this.type) {
      case 0:
         // One page in single-page mode, otherwise three.
         return ((CommunityMembersFragment)this.target).singlePageMode ? 1 : 3;
      case 1:
         // Four pages, one for each title that getPageTitle returns for type 1.
         return 4;
      case 2:
         return 2;
      case 3:
         return ((WalletPagerSheet)this.target).pages.size();
      default:
         return 3;
      }
   }

   @Override
   public CharSequence getPageTitle(int position) {
      switch(this.type) {
      case 1:
         switch(position) {
         case 0:
            return LocaleController.getString(2131748293, null);
         case 1:
            return LocaleController.getString(2131748292, null);
         case 2:
            return LocaleController.getString(2131748289, null);
         case 3:
            return LocaleController.getString(2131748291, null);
         default:
            // Positions past 3 get an empty title.
            return "";
         }
      case 4:
         switch(position) {
         case 1:
            // Type 4 titles are upper-cased; position 0 and any unlisted position share the
            // default title.
            return LocaleController.getString(2131747659, null).toUpperCase();
         case 2:
            return LocaleController.getString(2131747664, null).toUpperCase();
         default:
            return LocaleController.getString(2131747665, null).toUpperCase();
         }
      default:
         return super.getPageTitle(position);
      }
   }

   @Override
   public int getItemViewType(int position) {
      switch(this.type) {
      case 0:
         // Not single-page: position 0 gives 0, 1 gives 1 and 2 gives 2. In single-page mode
         // position 0 gives 2.
         if (!((CommunityMembersFragment)this.target).singlePageMode && position != 2) {
            return position == 0 ? 0 : 1;
         }

         return 2;
      case 2:
      case 3:
      case 4:
         // The view type equals the position, so onCreateViewHolder receives the page position as
         // its index.
         return position;
      default:
         return super.getItemViewType(position);
      }
   }
}
