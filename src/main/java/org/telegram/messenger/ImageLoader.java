package org.telegram.messenger;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.LruCache;

import java.io.File;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Loads images from files, one loader per account: it reads the images of {@link ImageReceiver}s
 * (asking {@link FileLoader} for a file that is not on disk yet) and keeps the decoded ones in
 * memory. It also holds the observers of downloads ({@link #addLoadingFileObserver}) and hands
 * them the download's progress, end or failure, which FileLoader announces through
 * {@link NotificationCenter}.
 */
public class ImageLoader implements NotificationCenter.NotificationCenterDelegate {
    private static final ImageLoader[] instances = new ImageLoader[UserConfig.MAX_ACCOUNT_COUNT];
    private static final DispatchQueue imageLoadQueue = new DispatchQueue("imageLoadQueue");
    /** Decoded images by key ({@link #getCacheKey}), up to an eighth of the heap. */
    private static final LruCache<String, Bitmap> memCache = new LruCache<String, Bitmap>((int) Math.min(Integer.MAX_VALUE, Runtime.getRuntime().maxMemory() / 8)) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getByteCount();
        }
    };

    public final int currentAccount;
    private int lastObserverTag;
    /** The observers of each file's download, by file name, and the file each observer tag watches. */
    private final HashMap<String, ArrayList<WeakReference<FileLoadListener>>> loadingFileObservers = new HashMap<>();
    private final HashMap<Integer, String> observersByTag = new HashMap<>();
    /** The receivers waiting for a file to be downloaded, by file name. */
    private final HashMap<String, ArrayList<ImageReceiver>> waitingForFile = new HashMap<>();

    public static synchronized ImageLoader getInstance(int account) {
        if (instances[account] == null) {
            instances[account] = new ImageLoader(account);
        }
        return instances[account];
    }

    /** The loader of the account in use. */
    public static ImageLoader getInstance() {
        return getInstance(UserConfig.selectedAccount);
    }

    /** The index of a media type flag's count: flag 2 counts at 0, 4 at 1, 8 at 2. */
    public static int indexFor(int typeFlag) {
        return Integer.numberOfTrailingZeros(typeFlag) - 1;
    }

    public ImageLoader(int account) {
        currentAccount = account;
        NotificationCenter center = NotificationCenter.getInstance(account);
        center.addObserver(this, NotificationCenter.fileLoaded);
        center.addObserver(this, NotificationCenter.fileLoadProgressChanged);
        center.addObserver(this, NotificationCenter.fileLoadFailed);
    }

    /**
     * The image kept in memory under {@code oldKey} is kept under {@code newKey} instead, as the
     * image of {@code newLocation} (a file that moved, see app.ephemeral.PhotoUtils). Keys are made
     * as {@link #getCacheKey} makes them ("volumeId_localId@filter" for a photo size).
     */
    public void replaceImageInCache(String oldKey, String newKey, ImageLocation newLocation) {
        Bitmap bitmap = memCache.remove(oldKey);
        if (bitmap != null) {
            memCache.put(newKey, bitmap);
        }
    }

    public void S(String oldKey, String newKey, ImageLocation newLocation) {
        replaceImageInCache(oldKey, newKey, newLocation);
    }

    /** The queue on which images are read. */
    public static DispatchQueue getLoadQueue() {
        return imageLoadQueue;
    }

    /**
     * The file {@code fileName} (cache type {@code type}) was saved as {@code file}: the receivers
     * waiting for it read their image from it.
     */
    public void fileDidLoaded(String fileName, File file, int type) {
        ArrayList<ImageReceiver> receivers = waitingForFile.remove(fileName);
        if (receivers != null) {
            for (ImageReceiver receiver : receivers) {
                decodeFile(receiver, receiver.imageLocation, file);
            }
        }
    }

    /** A new tag, unique in this loader, by which an observer is known. */
    public int generateObserverTag() {
        return lastObserverTag++;
    }

    /**
     * Makes {@code observer} hear of the download of {@code fileName} (instead of the file it
     * watched before). {@code messageObject} is the message the file belongs to; the observer is
     * told by name alone. The loader keeps it weakly.
     */
    public void addLoadingFileObserver(String fileName, Object messageObject, FileLoadListener observer) {
        removeLoadingFileObserver(observer);
        ArrayList<WeakReference<FileLoadListener>> list = loadingFileObservers.get(fileName);
        if (list == null) {
            list = new ArrayList<>();
            loadingFileObservers.put(fileName, list);
        }
        list.add(new WeakReference<>(observer));
        observersByTag.put(observer.getObserverTag(), fileName);
    }

    /** Stops telling {@code observer} of the download it watches. */
    public void removeLoadingFileObserver(FileLoadListener observer) {
        String fileName = observersByTag.remove(observer.getObserverTag());
        if (fileName == null) {
            return;
        }
        ArrayList<WeakReference<FileLoadListener>> list = loadingFileObservers.get(fileName);
        if (list == null) {
            return;
        }
        for (int i = list.size() - 1; i >= 0; i--) {
            FileLoadListener listener = list.get(i).get();
            if (listener == null || listener == observer) {
                list.remove(i);
            }
        }
        if (list.isEmpty()) {
            loadingFileObservers.remove(fileName);
        }
    }

    /** The live observers of {@code fileName}'s download. */
    private ArrayList<FileLoadListener> getObservers(String fileName) {
        ArrayList<FileLoadListener> result = new ArrayList<>();
        ArrayList<WeakReference<FileLoadListener>> list = loadingFileObservers.get(fileName);
        if (list != null) {
            for (WeakReference<FileLoadListener> reference : list) {
                FileLoadListener listener = reference.get();
                if (listener != null) {
                    result.add(listener);
                }
            }
        }
        return result;
    }

    @Override
    public void didReceivedNotification(int id, int account, Object... args) {
        String fileName = (String) args[0];
        if (id == NotificationCenter.fileLoaded) {
            for (FileLoadListener observer : getObservers(fileName)) {
                observer.onFileLoaded(fileName);
            }
            ArrayList<ImageReceiver> receivers = waitingForFile.remove(fileName);
            if (receivers != null) {
                File file = (File) args[2];
                for (ImageReceiver receiver : receivers) {
                    decodeFile(receiver, receiver.imageLocation, file);
                }
            }
        } else if (id == NotificationCenter.fileLoadProgressChanged) {
            long loaded = (Long) args[1];
            long total = (Long) args[2];
            for (FileLoadListener observer : getObservers(fileName)) {
                observer.onProgressChanged(loaded, total);
            }
        } else if (id == NotificationCenter.fileLoadFailed) {
            waitingForFile.remove(fileName);
            boolean canceled = (Boolean) args[1];
            for (FileLoadListener observer : getObservers(fileName)) {
                observer.onRefresh(canceled);
            }
        }
    }

    /**
     * Reads the image of {@code receiver}: from memory when decoded before, else from its file (or
     * web address) on a background queue; a file not on disk yet is downloaded first. The receiver
     * gets the image on the UI thread.
     */
    void loadImageForReceiver(ImageReceiver receiver) {
        ImageLocation location = receiver.imageLocation;
        if (location == null) {
            return;
        }
        String key = getCacheKey(location, receiver.imageFilter);
        Bitmap cached = key == null ? null : memCache.get(key);
        if (cached != null) {
            receiver.setImageBitmap(location, cached);
            return;
        }
        if (location.url != null) {
            int[] size = getFilterSize(receiver.imageFilter);
            int maxSize = Math.max(size[0], size[1]);
            imageLoadQueue.postRunnable(() -> deliver(receiver, location, key, location.load(maxSize)));
            return;
        }
        byte[] bytes = location.photoSize.bytes;
        if (bytes != null && bytes.length > 0) {
            // A cached size carries its image inline.
            imageLoadQueue.postRunnable(() -> deliver(receiver, location, key, BitmapFactory.decodeByteArray(bytes, 0, bytes.length)));
            return;
        }
        String fileName = FileLoader.getAttachFileName(receiver.imageExt, location.photoSize);
        if (fileName.isEmpty()) {
            // A size with neither bytes nor a file has nothing to read.
            return;
        }
        File file = FileLoader.getPathToAttach(location.photoSize, receiver.imageExt, receiver.cacheType != 0, true);
        if (file.exists()) {
            decodeFile(receiver, location, file);
            return;
        }
        ArrayList<ImageReceiver> receivers = waitingForFile.get(fileName);
        if (receivers == null) {
            receivers = new ArrayList<>();
            waitingForFile.put(fileName, receivers);
        }
        if (!receivers.contains(receiver)) {
            receivers.add(receiver);
        }
        FileLoader.getInstance(currentAccount).loadFile(location, receiver.parentObject, receiver.imageExt, 1, receiver.cacheType);
    }

    /** Drops {@code receiver} from the reads waiting for a file. */
    void cancelLoadingForReceiver(ImageReceiver receiver) {
        for (ArrayList<ImageReceiver> receivers : waitingForFile.values()) {
            receivers.remove(receiver);
        }
    }

    /** Decodes {@code file} on the background queue, within the receiver's filter, and hands it on. */
    private void decodeFile(ImageReceiver receiver, ImageLocation location, File file) {
        String key = getCacheKey(location, receiver.imageFilter);
        int[] size = getFilterSize(receiver.imageFilter);
        imageLoadQueue.postRunnable(() -> {
            Bitmap bitmap = size[0] > 0
                    ? loadBitmap(file.getAbsolutePath(), null, size[0], size[1], false)
                    : BitmapFactory.decodeFile(file.getAbsolutePath());
            deliver(receiver, location, key, bitmap);
        });
    }

    /** Keeps a decoded image and gives it to the receiver, on the UI thread. */
    private static void deliver(ImageReceiver receiver, ImageLocation location, String key, Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        AndroidUtilities.runOnUIThread(() -> {
            if (key != null) {
                memCache.put(key, bitmap);
            }
            receiver.setImageBitmap(location, bitmap);
        });
    }

    /**
     * The key of an image in memory: a web file's address, or a photo size's "volumeId_localId";
     * with a filter, "@" and the filter follow. Null for a size without a file.
     */
    private static String getCacheKey(ImageLocation location, String filter) {
        String name;
        if (location.url != null) {
            name = location.url;
        } else if (location.photoSize != null && location.photoSize.location != null) {
            name = location.photoSize.location.volume_id + "_" + location.photoSize.location.local_id;
        } else {
            name = null;
        }
        if (name == null || name.isEmpty()) {
            return null;
        }
        return filter == null ? name : name + "@" + filter;
    }

    /** The width and height in pixels that a "width_height" filter (in dp) asks for; 0, 0 without one. */
    private static int[] getFilterSize(String filter) {
        int[] size = new int[2];
        if (filter == null) {
            return size;
        }
        String[] parts = filter.split("_");
        try {
            if (parts.length >= 2) {
                size[0] = AndroidUtilities.dp(Integer.parseInt(parts[0]));
                size[1] = AndroidUtilities.dp(Integer.parseInt(parts[1]));
            }
        } catch (NumberFormatException e) {
            size[0] = 0;
            size[1] = 0;
        }
        return size;
    }
    /**
     * The image at {@code path} (or, without a path, at {@code uri}) scaled down by a power of two
     * to about {@code maxWidth} x {@code maxHeight}; {@code useMaxScale}: the larger side decides
     * the scale, else the smaller one. Null when it can't be read.
     */
    public static Bitmap loadBitmap(String path, Uri uri, int maxWidth, int maxHeight, boolean useMaxScale) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        decode(path, uri, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return null;
        }
        float scaleW = bounds.outWidth / (float) maxWidth;
        float scaleH = bounds.outHeight / (float) maxHeight;
        float scale = useMaxScale ? Math.max(scaleW, scaleH) : Math.min(scaleW, scaleH);
        int sample = 1;
        while (sample * 2 <= scale) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        return decode(path, uri, options);
    }

    private static Bitmap decode(String path, Uri uri, BitmapFactory.Options options) {
        if (path != null) {
            return BitmapFactory.decodeFile(path, options);
        }
        if (uri == null) {
            return null;
        }
        try (InputStream in = ApplicationLoader.applicationContext.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (Exception e) {
            FileLog.e(e);
            return null;
        }
    }
}
