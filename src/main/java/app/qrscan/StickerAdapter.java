/*
 * Maps the emoji panel's flat adapter positions onto the host's sections. Each section starts at
 * its startIndex and has one header row when it has a title, then one row per document. The host
 * owns sections, itemCount and the position-to-section lookup, and this adapter only reads them.
 * startIndex and itemCount must therefore agree with sections before f() asks the list to rebind.
 */
package app.qrscan;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.telegram.tgnet.TLRPC;

/** The rows of the emoji panel: each section's title row (when titled) and then its emoji. */
public final class StickerAdapter extends RecyclerView.Adapter<ViewHolderWrapper> {
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_EMOJI = 1;

    public final SheetContainer host;

    public StickerAdapter(SheetContainer host) {
        this.host = host;
    }

    public void f() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return host.itemCount;
    }

    /** The section that holds the row. */
    private StickerSection sectionAt(int position) {
        // Both the view type and the binding depend on the host's findSectionIndex returning the
        // section that covers this position.
        return host.sections.get(host.findSectionIndex(position));
    }

    @Override
    public int getItemViewType(int position) {
        StickerSection section = sectionAt(position);
        // Only the first row of a titled section is a header; an untitled section holds emoji from
        // its first row on.
        return section.title != null && position == section.startIndex ? TYPE_HEADER : TYPE_EMOJI;
    }

    @Override
    public ViewHolderWrapper onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = viewType == TYPE_HEADER
                ? new SectionHeaderView(parent.getContext(), host.headerColor)
                : new KeyedChildView(parent.getContext(), host.accountId);
        return new ViewHolderWrapper(view);
    }

    @Override
    public void onBindViewHolder(ViewHolderWrapper holder, int position) {
        StickerSection section = sectionAt(position);
        if (holder.itemView instanceof SectionHeaderView) {
            SectionHeaderView header = (SectionHeaderView) holder.itemView;
            header.titleView.setText(section.title);
            // The colour is set again on bind because a recycled header kept the headerColor it
            // was created with.
            header.titleView.setTextColor(host.headerColor);
            return;
        }
        // Skips the header row: with startIndex 5 and a title, position 6 is item 0; untitled,
        // position 5 is item 0.
        int index = position - section.startIndex - (section.title != null ? 1 : 0);
        ((KeyedChildView) holder.itemView).setDocument((TLRPC.Document) section.items.get(index));
    }
}
