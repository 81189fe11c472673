package org.telegram.ui.Wallet;

import org.telegram.messenger.ImageLocation;
import org.telegram.tgnet.tl.TL_wallet;

/** Where the pictures of NFTs are read from. */
public final class NftImages {

    /**
     * The location of the NFT's picture, or null when it has none. An NFT comes with one picture,
     * which serves a thumbnail (thumb) as well; the view showing it scales it.
     */
    public static ImageLocation getImageLocation(TL_wallet.nftItem item, boolean thumb) {
        return ImageLocation.forWebFile(item.image);
    }
}
