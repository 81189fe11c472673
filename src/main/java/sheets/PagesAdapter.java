package sheets;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import java.util.ArrayList;
import java.util.Locale;

import org.telegram.messenger.LocaleController;
import org.telegram.tgnet.tl.TL_wallet;
import org.telegram.ui.Components.UItem;
import org.telegram.ui.Components.UniversalRecyclerView;
import org.telegram.ui.Components.ViewPagerFixed;
import org.telegram.ui.Wallet.NftCell;
import org.telegram.ui.Wallet.NftLoader;
import org.telegram.ui.Wallet.TransactionCell;
import org.telegram.ui.Wallet.TransactionsList;
import org.telegram.ui.Wallet.WalletController;
import org.telegram.ui.Wallet.WalletFragment;

/**
 * The pages of a screen's pager, by kind; 9 is the wallet home: page 0 lists the transactions,
 * page 1 (only while the wallet has NFTs) the NFTs, narrowed by the home's search query.
 */
public class PagesAdapter extends ViewPagerFixed.Adapter {
    public final int kind;
    public final Context context;
    public final WalletFragment fragment;

    public PagesAdapter(int kind, Context context, WalletFragment fragment) {
        this.kind = kind;
        this.context = context;
        this.fragment = fragment;
    }

    @Override
    public int getItemCount() {
        return fragment.hasNfts ? 2 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public CharSequence getItemTitle(int position) {
        return LocaleController.getString(position == 0 ? 2131742785 : 2131742973, null);
    }

    @Override
    public View createView(int viewType) {
        final int page = viewType;
        UniversalRecyclerView list = new UniversalRecyclerView(context, fragment.currentAccount, fragment.classGuid, false,
                (items, adapter) -> fill(page, (ArrayList) items),
                (item, view) -> fragment.onClick((UItem) item, (View) view),
                (item, view) -> fragment.onLongClick((UItem) item, view),
                fragment.getResourceProvider());
        list.setClipToPadding(false);
        fragment.pageLists[page] = list;
        return list;
    }

    @Override
    public void bindView(View view, int position, int viewType) {
        WalletFragment.updateList((UniversalRecyclerView) view, false);
    }

    /** Whether a text contains the search query, ignoring case; an empty query matches everything. */
    private boolean matches(String query, CharSequence... texts) {
        if (TextUtils.isEmpty(query)) {
            return true;
        }
        String lower = query.toLowerCase(Locale.ROOT);
        for (CharSequence text : texts) {
            if (text != null && text.toString().toLowerCase(Locale.ROOT).contains(lower)) {
                return true;
            }
        }
        return false;
    }

    private void fill(int page, ArrayList items) {
        String query = fragment.searchQuery == null ? "" : fragment.searchQuery.trim();
        if (page == 0) {
            TransactionsList transactions = fragment.transactionsList;
            if (transactions == null) {
                return;
            }
            for (TL_wallet.walletTransaction transaction : transactions.items) {
                UItem item = UItem.ofFactory(TransactionCell.class);
                item.object = transaction;
                item.text = WalletController.formatAmount(transaction.amount, false);
                item.subtext = (transaction.pending ? "pending " : "") + (transaction.comment_encrypted || transaction.comment == null ? "" : transaction.comment);
                items.add(item);
            }
        } else {
            NftLoader loader = fragment.nftLoader;
            if (loader == null) {
                return;
            }
            for (TL_wallet.nftItem nft : loader.items) {
                if (matches(query, nft.name, nft.description)) {
                    UItem item = UItem.ofFactory(NftCell.Factory.class);
                    item.object = nft;
                    item.text = nft.name;
                    items.add(item);
                }
            }
        }
    }
}
