/*
 * Static helpers that put a TLRPC.Photo onto a user's profile fields and carry cached files and
 * image-cache keys over from an old photo to a new one. Both methods pick a small and a big size
 * from photo.sizes with the same q7_2.w calls, passing 100 and 1000.
 */
package app.ephemeral;

import java.io.File;
import java.util.ArrayList;

import org.telegram.messenger.ac_2;
import org.telegram.messenger.q7_2;
import org.telegram.messenger.zb_2;
import org.telegram.tgnet.TLRPC;

public abstract class PhotoUtils {

    /**
     * Replaces user.photo with a new TL_userProfilePhoto; a size that q7_2.w does not find leaves
     * the matching location unset on the new object, not kept from the old one.
     */
    public static void applyPhoto(TLRPC.Photo photo, TLRPC.User user, boolean personal) {
        ArrayList<TLRPC.PhotoSize> sizes = photo.sizes;
        TLRPC.PhotoSize small = q7_2.w(sizes, 100, false, null, false);
        TLRPC.PhotoSize big = q7_2.w(sizes, 1000, false, null, false);
        user.flags |= 32;
        TLRPC.UserProfilePhoto profilePhoto = new TLRPC.TL_userProfilePhoto();
        profilePhoto.personal = personal;
        user.photo = profilePhoto;
        profilePhoto.photo_id = photo.id;
        ArrayList<TLRPC.VideoSize> videoSizes = photo.video_sizes;
        // has_video is true only when video_sizes is non-null and has at least one entry.
        profilePhoto.has_video = videoSizes != null && videoSizes.size() > 0;
        if (small != null) {
            user.photo.photo_small = small.location;
        }
        if (big != null) {
            user.photo.photo_big = big.location;
        }
    }

    // Moves the cached files of the old photo to the new photo's paths and re-keys the image cache.
    public static void cacheProfilePhotos(int currentAccount, TLRPC.Photo oldPhoto, TLRPC.Photo newPhoto) {
        TLRPC.PhotoSize oldSmallSize = q7_2.w(oldPhoto.sizes, 100, false, null, false);
        TLRPC.PhotoSize oldBigSize = q7_2.w(oldPhoto.sizes, 1000, false, null, false);
        TLRPC.PhotoSize smallSize = q7_2.w(newPhoto.sizes, 100, false, null, false);
        TLRPC.PhotoSize bigSize = q7_2.w(newPhoto.sizes, 1000, false, null, false);
        // A size is moved only when both the old and the new photo have it, so a missing small
        // pair is skipped while the big pair still runs.
        if (smallSize != null && oldSmallSize != null) {
            q7_2.G(currentAccount);
            File destFile = q7_2.J(smallSize, null, true, true);
            q7_2.G(currentAccount);
            File oldFile = q7_2.J(oldSmallSize, null, true, true);
            oldFile.renameTo(destFile);
            // Keys join volume_id and local_id with an underscore and add a size suffix: volume_id
            // 5 and local_id 7 give 5_7@50_50 here and 5_7@150_150 for the big size.
            String oldKey = oldSmallSize.location.volume_id + "_" + oldSmallSize.location.local_id + "@50_50";
            String newKey = smallSize.location.volume_id + "_" + smallSize.location.local_id + "@50_50";
            zb_2.D().S(oldKey, newKey, ac_2.i(oldSmallSize, oldPhoto));
        }
        if (bigSize != null && oldBigSize != null) {
            q7_2.G(currentAccount);
            File destFile = q7_2.J(bigSize, null, true, true);
            q7_2.G(currentAccount);
            File oldFile = q7_2.J(oldBigSize, null, true, true);
            oldFile.renameTo(destFile);
            String oldKey = oldBigSize.location.volume_id + "_" + oldBigSize.location.local_id + "@150_150";
            String newKey = bigSize.location.volume_id + "_" + bigSize.location.local_id + "@150_150";
            zb_2.D().S(oldKey, newKey, ac_2.i(oldBigSize, oldPhoto));
        }
    }
}
