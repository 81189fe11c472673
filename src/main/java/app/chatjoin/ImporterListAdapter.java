/*
 * Adapts the join-request list owned by a JoinRequestsController to a RecyclerView. The
 * controller's importers list, users map, and isFullscreen and hasMore flags are the shared state.
 * getItemCount, getItemViewType and onBindViewHolder all derive positions from them, so the
 * adapter must be notified whenever they change. Rows are laid out as a top padding header when
 * not fullscreen, then one RequestUserCell per request, then a loading footer while more requests
 * can be fetched.
 */
package app.chatjoin;

import android.util.LongSparseArray;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import org.telegram.messenger.LocaleController;
import org.telegram.messenger.UserNames;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.TextLabel;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.ActionBar.ViewStyler;
import org.telegram.ui.Cells.RequestUserCell;
import org.telegram.ui.Components.AvatarDrawable;
import org.telegram.ui.Components.ComponentView;
import org.telegram.ui.Components.ListViewHolder;
import org.telegram.ui.Components.PaddingView;

import androidx.recyclerview.widget.RecyclerView;

import v4.ViewHolderBase;

public final class ImporterListAdapter extends ComponentView {
    /**
     * Holds all list state; the adapter keeps none of its own.
     */
    public final JoinRequestsController owner;

    public ImporterListAdapter(JoinRequestsController controller) {
        this.owner = controller;
    }

    @Override
    public final boolean isEnabled(RecyclerView.ViewHolder viewHolder) {
        // Only request rows are clickable; the header and the loading footer are not.
        return viewHolder.getItemViewType() == 0;
    }

    /**
     * Replaces the controller's list with the given one. The passed list itself is edited in place
     * by the duplicate pass.
     */
    public final void setImporters(List importers) {
        JoinRequestsController controller = this.owner;
        ArrayList oldItems = controller.importers;
        boolean itemsEmpty = oldItems.isEmpty();
        // Drops earlier duplicates of the same user
        for (int i = 0; i < importers.size(); i++) {
            long importerId = ((TLRPC.TL_chatInviteImporter) importers.get(i)).user_id;
            for (int j = i + 1; j < importers.size(); j++) {
                if (((TLRPC.TL_chatInviteImporter) importers.get(j)).user_id == importerId) {
                    // Keeps the last occurrence: user ids 7, 9, 7 become 9, 7, since index 0 is
                    // removed and i-- retries the shifted index.
                    importers.remove(i);
                    i--;
                    break;
                }
            }
        }
        // oldItems is the controller's own list, so refilling it is what getItemCount and binding
        // see.
        oldItems.clear();
        oldItems.addAll(importers);
        if (itemsEmpty) {
            // From an empty list only insertions are reported, starting after the header if
            // present and counting the footer when hasMore. Example: not fullscreen, 5 requests
            // and hasMore insert 6 items at position 1.
            notifyItemRangeInserted(!controller.isFullscreen ? 1 : 0, oldItems.size() + (!oldItems.isEmpty() && controller.hasMore ? 1 : 0));
            return;
        }
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        JoinRequestsController controller = this.owner;
        // XOR with 1 flips the flag: one header row when not fullscreen, none otherwise.
        int headerCount = (controller.isFullscreen ? 1 : 0) ^ 1;
        int count = controller.importers.size() + headerCount;
        // Example: not fullscreen, 5 requests and hasMore give 7 items, with the header at 0, rows
        // 1 to 5, and the footer at 6. An empty list never shows the footer.
        return (controller.importers.isEmpty() || !controller.hasMore ? 0 : 1) + count;
    }

    @Override
    public final int getItemViewType(int position) {
        JoinRequestsController controller = this.owner;
        if (position == 0 && !controller.isFullscreen) {
            return 2;
        }
        // The footer is the last position only under the same conditions getItemCount used to add
        // it.
        if (position == getItemCount() - 1 && !controller.importers.isEmpty() && controller.hasMore) {
            return 4;
        }
        return 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        JoinRequestsController controller = this.owner;
        ArrayList oldItems = controller.importers;
        int viewType = viewHolder.getItemViewType();
        View itemView = viewHolder.itemView;
        if (viewType == 0) {
            RequestUserCell cell = (RequestUserCell) itemView;
            // Subtracts the header so position 1 maps to importers index 0 when not fullscreen.
            int index = position - (!controller.isFullscreen ? 1 : 0);
            LongSparseArray users = controller.users;
            TLRPC.TL_chatInviteImporter importer = (TLRPC.TL_chatInviteImporter) oldItems.get(index);
            boolean needDivider;
            // The divider is dropped only under the final row when no footer follows it.
            if (index == oldItems.size() - 1 && !controller.hasMore) {
                needDivider = false;
            } else {
                needDivider = true;
            }
            TextLabel statusTextView = cell.statusTextView;
            cell.importer = importer;
            cell.needDivider = needDivider;
            // The cell skips drawing entirely when no divider is needed.
            cell.setWillNotDraw(!needDivider);
            TLRPC.User user = (TLRPC.User) users.get(importer.user_id);
            AvatarDrawable avatarDrawable = cell.avatarDrawable;
            avatarDrawable.setInfo(user);
            cell.avatarImageView.setForUser(user, avatarDrawable);
            cell.nameTextView.setText(UserNames.getName(user), false);
            String date = LocaleController.formatDateTime(importer.date, false);
            // Status text precedence: chat-list joins first, then pending requests (approved_by
            // 0), then approved ones.
            if (importer.via_chatlist) {
                statusTextView.setText(LocaleController.getString(2131749065, null), false);
                return;
            }
            long approvedBy = importer.approved_by;
            if (approvedBy == 0L) {
                statusTextView.setText(LocaleController.formatString("RequestedToJoinAt", null, 2131746030, date), false);
                return;
            }
            TLRPC.User approver = (TLRPC.User) users.get(approvedBy);
            // If the approver is not in the users map, the status is left empty rather than naming
            // an unknown user.
            if (approver != null) {
                statusTextView.setText(LocaleController.formatString("AddedBy", null, 2131754361, UserNames.getDisplayName(approver, true), date), false);
                return;
            }
            statusTextView.setText("", false);
            return;
        }
        if (viewType == 2) {
            // Forces the header padding view to be measured again whenever it is rebound.
            itemView.requestLayout();
        }
    }

    @Override
    public final ViewHolderBase onCreateViewHolder(ViewGroup group, int viewType) {
        Integer tag = -33024;
        JoinRequestsController controller = this.owner;
        boolean isChannel = controller.isChannel;
        View view;
        switch (viewType) {
            case 1:
                view = new View(group.getContext());
                break;
            case 2:
                view = new PaddingView(group.getContext(), 1);
                view.setTag(tag);
                break;
            case 3:
                view = new View(group.getContext());
                break;
            case 4: {
                BaseFragment fragment = controller.fragment;
                // Variant 0 gives the footer a fixed 104dp height.
                InviteFooterView footerView = new InviteFooterView(0, fragment.getParentActivity(), fragment.getResourceProvider());
                view = footerView;
                // The window background is painted only in fullscreen mode.
                if (controller.isFullscreen) {
                    ViewStyler.setBackgroundColor(Theme.colorWindowBackground, view, fragment.getResourceProvider());
                }
                footerView.setColors(Theme.colorWindowBackground, Theme.colorWindowBackgroundSecondary, -1);
                footerView.setViewType(15);
                footerView.setMemberRequestButton(isChannel);
                footerView.setIsSingleCell(true);
                footerView.setItemsCount(1);
                // The header and footer share the same Integer tag object created above.
                view.setTag(tag);
                break;
            }
            default:
                // Any type not listed, including 0, builds a request cell wired to the controller.
                view = new RequestUserCell(group.getContext(), controller, isChannel);
                break;
        }
        return new ListViewHolder(view);
    }
}
