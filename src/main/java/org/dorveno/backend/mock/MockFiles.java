package org.dorveno.backend.mock;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;

import org.telegram.tgnet.TLRPC;

/**
 * The files the mock server keeps for each profile: documents and photos with their ids, access
 * hashes and bytes (a photo's in each of its sizes, a document's with its thumbnails'), served in
 * parts by upload.getFile. A profile's files are made when its dialog with the digest bot is first
 * filled; another profile can't read them.
 */
public class MockFiles {
    private static final MockFiles instance = new MockFiles();

    public static MockFiles get() {
        return instance;
    }

    /** A stored document or photo: its bytes by size type, "" for a document's own file. */
    private static final class StoredFile {
        final TLRPC.Document document;
        final TLRPC.Photo photo;
        final HashMap<String, byte[]> bytes = new HashMap<>();

        StoredFile(TLRPC.Document document, TLRPC.Photo photo) {
            this.document = document;
            this.photo = photo;
        }
    }

    private static final SecureRandom RANDOM = new SecureRandom();
    /** The next file id; ids are unique over all profiles. */
    private long nextId = 9_100_001L;
    private final HashMap<Long, LinkedHashMap<Long, StoredFile>> profiles = new HashMap<>();

    private LinkedHashMap<Long, StoredFile> filesOf(long selfId) {
        return profiles.computeIfAbsent(selfId, id -> new LinkedHashMap<>());
    }

    /**
     * Stores a document of profile {@code selfId} with the file {@code data}, named
     * {@code fileName} and of {@code mimeType}, with {@code attributes} beyond its name; a
     * {@code thumbColor} other than 0 gives it a 90x90 thumbnail of that colour (with a stripped
     * preview of it).
     */
    public synchronized TLRPC.TL_document addDocument(long selfId, String fileName, String mimeType, byte[] data, int thumbColor,
                                                      TLRPC.DocumentAttribute... attributes) {
        TLRPC.TL_document document = new TLRPC.TL_document();
        document.id = nextId++;
        document.access_hash = RANDOM.nextLong();
        document.date = MockState.now();
        document.mime_type = mimeType;
        document.size = data.length;
        document.dc_id = 1;
        TLRPC.TL_documentAttributeFilename name = new TLRPC.TL_documentAttributeFilename();
        name.file_name = fileName;
        document.attributes.add(name);
        document.attributes.addAll(Arrays.asList(attributes));
        StoredFile stored = new StoredFile(document, null);
        stored.bytes.put("", data);
        if (thumbColor != 0) {
            document.thumbs.add(strippedSize(thumbColor));
            document.thumbs.add(size(stored, document.id, "s", 90, 90, thumbColor));
        }
        filesOf(selfId).put(document.id, stored);
        return document;
    }

    /**
     * Stores a photo of profile {@code selfId}: a solid {@code color} picture of {@code width} x
     * {@code height} pixels, with a stripped preview, an "m" size of at most 320 pixels a side and
     * an "x" size of the full size.
     */
    public synchronized TLRPC.TL_photo addPhoto(long selfId, int color, int width, int height) {
        TLRPC.TL_photo photo = new TLRPC.TL_photo();
        photo.id = nextId++;
        photo.access_hash = RANDOM.nextLong();
        photo.date = MockState.now();
        photo.dc_id = 1;
        StoredFile stored = new StoredFile(null, photo);
        float scale = Math.min(1f, 320f / Math.max(width, height));
        photo.sizes.add(strippedSize(color));
        photo.sizes.add(size(stored, photo.id, "m", Math.round(width * scale), Math.round(height * scale), color));
        photo.sizes.add(size(stored, photo.id, "x", width, height, color));
        filesOf(selfId).put(photo.id, stored);
        return photo;
    }

    /** A size of {@code type} stored with its file, a solid {@code color} JPEG; its location is (owner, its number). */
    private static TLRPC.TL_photoSize size(StoredFile stored, long ownerId, String type, int width, int height, int color) {
        byte[] data = jpeg(color, width, height);
        TLRPC.TL_photoSize size = new TLRPC.TL_photoSize();
        size.type = type;
        size.w = width;
        size.h = height;
        size.size = data.length;
        TLRPC.TL_fileLocation location = new TLRPC.TL_fileLocation();
        location.volume_id = ownerId;
        location.local_id = stored.bytes.size() + 1;
        size.location = location;
        stored.bytes.put(type, data);
        return size;
    }

    /** A tiny preview that carries its own picture: an 8x8 JPEG of {@code color}. */
    private static TLRPC.TL_photoStrippedSize strippedSize(int color) {
        TLRPC.TL_photoStrippedSize stripped = new TLRPC.TL_photoStrippedSize();
        stripped.type = "i";
        stripped.bytes = jpeg(color, 8, 8);
        stripped.size = stripped.bytes.length;
        stripped.w = 8;
        stripped.h = 8;
        return stripped;
    }

    private static byte[] jpeg(int color, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        bitmap.recycle();
        return out.toByteArray();
    }

    /** The bytes of file {@code id} of profile {@code selfId} in size {@code type} ("" a document's own file); null when it has none. */
    public synchronized byte[] bytes(long selfId, long id, String type) {
        StoredFile stored = filesOf(selfId).get(id);
        return stored == null ? null : stored.bytes.get(type == null ? "" : type);
    }

    /** The document of profile {@code selfId} whose file is named {@code fileName}; null when it has none. */
    public synchronized TLRPC.TL_document document(long selfId, String fileName) {
        for (StoredFile stored : filesOf(selfId).values()) {
            if (stored.document != null) {
                for (TLRPC.DocumentAttribute attribute : stored.document.attributes) {
                    if (attribute instanceof TLRPC.TL_documentAttributeFilename && fileName.equals(attribute.file_name)) {
                        return (TLRPC.TL_document) stored.document;
                    }
                }
            }
        }
        return null;
    }

    /**
     * A part of a file of profile {@code selfId}: up to {@code limit} bytes from {@code offset} of
     * the document's own file or thumbnail, or of the photo's size, that {@code location} names;
     * null when the location names none of the profile's files, an error text when its access
     * hash, its size or the part's bounds are wrong.
     */
    public synchronized Object filePart(long selfId, TLRPC.InputFileLocation location, long offset, int limit) {
        if (!(location instanceof TLRPC.TL_inputDocumentFileLocation) && !(location instanceof TLRPC.TL_inputPhotoFileLocation)) {
            return null;
        }
        StoredFile stored = filesOf(selfId).get(location.id);
        if (stored == null || (location instanceof TLRPC.TL_inputPhotoFileLocation ? stored.photo == null : stored.document == null)) {
            return null;
        }
        long accessHash = stored.document != null ? stored.document.access_hash : stored.photo.access_hash;
        byte[] file = stored.bytes.get(location.thumb_size == null ? "" : location.thumb_size);
        if (accessHash != location.access_hash) {
            return "FILE_REFERENCE_INVALID";
        }
        if (file == null) {
            return "LOCATION_INVALID";
        }
        if (offset < 0 || limit <= 0 || offset > file.length) {
            return "OFFSET_INVALID";
        }
        TLRPC.TL_upload_file part = new TLRPC.TL_upload_file();
        part.mtime = stored.document != null ? stored.document.date : stored.photo.date;
        part.bytes = Arrays.copyOfRange(file, (int) offset, (int) Math.min(file.length, offset + limit));
        return part;
    }
}
