package org.dorveno.backend.mock;

import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.HashMap;
import java.util.TreeMap;

import org.telegram.tgnet.TLRPC;

/**
 * What the mock server keeps of uploads: the parts of each file as they come
 * (upload.saveFilePart / saveBigFilePart, by account and file id), and the photos and documents
 * that messages.uploadMedia made of whole files, with their bytes for upload.getFile.
 */
public class MockUpload {

    /** The most bytes a part may have. */
    public static final int MAX_PART_SIZE = 512 * 1024;
    /** The most parts a file may have. */
    public static final int MAX_PARTS = 4000;

    private static final SecureRandom RANDOM = new SecureRandom();
    private static final MockUpload instance = new MockUpload();

    public static MockUpload get() {
        return instance;
    }

    /** A file under upload: its parts by number, and the count that a big file announced (0 for a small one). */
    private static class PartialFile {
        final TreeMap<Integer, byte[]> parts = new TreeMap<>();
        int totalParts;
    }

    private final HashMap<String, PartialFile> uploads = new HashMap<>();
    private final HashMap<Long, TLRPC.Photo> photos = new HashMap<>();
    private final HashMap<Long, TLRPC.Document> documents = new HashMap<>();
    private final HashMap<Long, byte[]> files = new HashMap<>();

    private static String key(int currentAccount, long fileId) {
        return currentAccount + ":" + fileId;
    }

    /**
     * Stores part {@code part} of the file {@code fileId}; {@code totalParts} is the part count that a
     * big file's parts carry, 0 for a small file. Answers null, or the error text.
     */
    public synchronized String savePart(int currentAccount, long fileId, int part, int totalParts, byte[] bytes) {
        if (part < 0 || part >= MAX_PARTS || (totalParts > 0 && part >= totalParts)) {
            return "FILE_PART_INVALID";
        }
        if (bytes == null || bytes.length == 0 || bytes.length > MAX_PART_SIZE) {
            return "FILE_PART_SIZE_INVALID";
        }
        PartialFile file = uploads.get(key(currentAccount, fileId));
        if (file == null) {
            file = new PartialFile();
            uploads.put(key(currentAccount, fileId), file);
        }
        if (totalParts > 0) {
            if (file.totalParts != 0 && file.totalParts != totalParts) {
                return "FILE_PARTS_INVALID";
            }
            file.totalParts = totalParts;
        }
        file.parts.put(part, bytes);
        return null;
    }

    /**
     * The whole file that {@code input} names, put together from its parts and taken out of the
     * uploads; a String with the error when parts are missing or the MD5 of a small file differs.
     */
    private Object takeFile(int currentAccount, TLRPC.InputFile input) {
        if (input == null) {
            return "FILE_PARTS_INVALID";
        }
        PartialFile file = uploads.get(key(currentAccount, input.id));
        if (file == null || input.parts <= 0 || file.parts.size() != input.parts
                || (file.totalParts != 0 && file.totalParts != input.parts)) {
            return "FILE_PARTS_INVALID";
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < input.parts; i++) {
            byte[] part = file.parts.get(i);
            if (part == null) {
                return "FILE_PART_" + i + "_MISSING";
            }
            out.write(part, 0, part.length);
        }
        byte[] bytes = out.toByteArray();
        if (input instanceof TLRPC.TL_inputFile && !md5(bytes).equalsIgnoreCase(((TLRPC.TL_inputFile) input).md5_checksum)) {
            return "MD5_CHECKSUM_INVALID";
        }
        uploads.remove(key(currentAccount, input.id));
        return bytes;
    }

    /**
     * messages.uploadMedia: an uploaded picture becomes a Photo (id, access hash, its size from the
     * picture's bounds), an uploaded document a Document (id, access hash, mime type, size, the
     * given attributes); the bytes stay servable by upload.getFile. Answers the MessageMedia, or
     * the error text.
     */
    public synchronized Object uploadMedia(int currentAccount, TLRPC.InputMedia media) {
        Object taken = takeFile(currentAccount, media != null ? media.file : null);
        if (!(taken instanceof byte[])) {
            return taken;
        }
        byte[] bytes = (byte[]) taken;
        if (media instanceof TLRPC.TL_inputMediaUploadedPhoto) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
            if (options.outWidth <= 0 || options.outHeight <= 0) {
                return "PHOTO_INVALID_DIMENSIONS";
            }
            TLRPC.TL_photo photo = new TLRPC.TL_photo();
            photo.id = newId();
            photo.access_hash = RANDOM.nextLong();
            photo.date = MockState.now();
            TLRPC.TL_photoSize size = new TLRPC.TL_photoSize();
            size.type = "y";
            size.w = options.outWidth;
            size.h = options.outHeight;
            size.size = bytes.length;
            // The size's file is named by the photo's id; its bytes are the upload's.
            TLRPC.TL_fileLocation location = new TLRPC.TL_fileLocation();
            location.volume_id = photo.id;
            location.local_id = 1;
            size.location = location;
            photo.sizes.add(size);
            photos.put(photo.id, photo);
            files.put(photo.id, bytes);
            TLRPC.TL_messageMediaPhoto result = new TLRPC.TL_messageMediaPhoto();
            result.photo = photo;
            return result;
        }
        TLRPC.TL_inputMediaUploadedDocument uploaded = (TLRPC.TL_inputMediaUploadedDocument) media;
        TLRPC.TL_document document = new TLRPC.TL_document();
        document.id = newId();
        document.access_hash = RANDOM.nextLong();
        document.date = MockState.now();
        document.mime_type = uploaded.mime_type != null ? uploaded.mime_type : "application/octet-stream";
        document.size = bytes.length;
        document.attributes.addAll(uploaded.attributes);
        if (uploaded.thumb != null) {
            // The thumbnail's parts are taken too; the document keeps no thumbnail of its own.
            takeFile(currentAccount, uploaded.thumb);
        }
        documents.put(document.id, document);
        files.put(document.id, bytes);
        TLRPC.TL_messageMediaDocument result = new TLRPC.TL_messageMediaDocument();
        result.document = document;
        return result;
    }

    /** Whether {@code location} names a file made here. */
    public synchronized boolean serves(TLRPC.InputFileLocation location) {
        return location != null && files.containsKey(location.id);
    }

    /** upload.getFile for a file made here: at most {@code limit} bytes from {@code offset}, or the error text. */
    public synchronized Object filePart(TLRPC.InputFileLocation location, long offset, int limit) {
        byte[] file = files.get(location.id);
        long accessHash;
        int date;
        if (location instanceof TLRPC.TL_inputPhotoFileLocation && photos.containsKey(location.id)) {
            accessHash = photos.get(location.id).access_hash;
            date = photos.get(location.id).date;
        } else if (location instanceof TLRPC.TL_inputDocumentFileLocation && documents.containsKey(location.id)) {
            accessHash = documents.get(location.id).access_hash;
            date = documents.get(location.id).date;
        } else {
            return "LOCATION_INVALID";
        }
        if (file == null || accessHash != location.access_hash) {
            return "FILE_REFERENCE_INVALID";
        }
        if (offset < 0 || limit <= 0 || offset > file.length) {
            return "OFFSET_INVALID";
        }
        TLRPC.TL_upload_file part = new TLRPC.TL_upload_file();
        part.mtime = date;
        part.bytes = Arrays.copyOfRange(file, (int) offset, (int) Math.min(file.length, offset + limit));
        return part;
    }

    /** A new positive id that no photo or document has. */
    private long newId() {
        long id;
        do {
            id = RANDOM.nextLong() & Long.MAX_VALUE;
        } while (id == 0 || files.containsKey(id));
        return id;
    }

    private static String md5(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
