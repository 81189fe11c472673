/*
 * Uploads a photo, video, document or forced file for one account, then sends it with
 * messages.uploadMedia to the self peer. startPreparing chooses the route by kind: video and
 * document upload the source path directly, while photo and forced file are handed to a
 * PrepareRunnable. startUpload subscribes to three NotificationCenter events and starts the file
 * upload. didReceivedNotification matches events by account and path, reports progress, runs the
 * forced file's second pass for a thumbnail, and on completion calls sendUploadedMedia. The
 * cancelled and failed flags stop all further handling.
 */
package app.chat;

import android.graphics.BitmapFactory;
import android.text.TextUtils;

import org.telegram.messenger.FileLoader;
import org.telegram.messenger.NotificationCenter;
import org.telegram.messenger.Utilities;
import org.telegram.messenger.es;
import org.telegram.tgnet.ConnectionsManager;
import org.telegram.tgnet.TLRPC;

public final class MediaUploadTask implements es {
    public final int accountId;
    public final String sourcePath;
    /**
     * At most one of isVideo, isDocument and forceFile is true; all false means a photo from the
     * first constructor.
     */
    public final boolean isVideo;
    public final boolean isDocument;
    public final boolean forceFile;
    public final int videoWidth;
    public final int videoHeight;
    public final int videoDuration;
    public final TLRPC.Document document;
    public final DownloadListener listener;

    /**
     * Path currently uploading, which each notification is matched against; volatile so writes are
     * seen across threads.
     */
    public volatile String resultPath;

    /**
     * Guards startPreparing so it runs only once.
     */
    public boolean started;
    public boolean cancelled;
    public boolean failed;
    /**
     * Id of the pending uploadMedia request, or 0 when there is none, which cancel relies on.
     */
    public int requestId;
    /**
     * Main file of a forced upload, held while its thumbnail uploads.
     */
    public TLRPC.InputFile uploadedFile;
    /**
     * Thumbnail path for a forced file; when empty, the file is sent without a second pass.
     */
    public String fallbackPath;
    /**
     * Set after the first pass of a forced upload; it stops progress reports for the thumbnail.
     */
    public boolean fileUploaded;

    /**
     * Photo or video constructor; the size and duration fields are used only for video.
     */
    public MediaUploadTask(int accountId, String sourcePath, boolean isVideo, int videoWidth, int videoHeight, int videoDuration, MediaUploadListener listener) {
        this.accountId = accountId;
        this.sourcePath = sourcePath;
        this.isVideo = isVideo;
        this.isDocument = false;
        this.forceFile = false;
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
        this.videoDuration = videoDuration;
        this.document = null;
        this.listener = listener;
    }

    /**
     * Document constructor; the document supplies the mime type and attributes.
     */
    public MediaUploadTask(int accountId, String sourcePath, TLRPC.Document document, AudioLoadListener listener) {
        this.accountId = accountId;
        this.sourcePath = sourcePath;
        this.isVideo = false;
        this.isDocument = true;
        this.forceFile = false;
        this.videoWidth = 0;
        this.videoHeight = 0;
        this.videoDuration = 0;
        this.document = document;
        this.listener = listener;
    }

    /**
     * Forced-file constructor; only the document's filename attributes are kept.
     */
    public MediaUploadTask(int accountId, String sourcePath, TLRPC.Document document, FileLoadListener listener) {
        this.accountId = accountId;
        this.sourcePath = sourcePath;
        this.isVideo = false;
        this.isDocument = false;
        this.forceFile = true;
        this.videoWidth = 0;
        this.videoHeight = 0;
        this.videoDuration = 0;
        this.document = document;
        this.listener = listener;
    }

    /**
     * Does nothing after cancel or failure. It subscribes before starting the upload so no event
     * for this path is missed. The type constant is chosen in the order video, document, forced
     * file, then photo, and the last argument is true only for a photo.
     */
    public final void startUpload(String path) {
        if (cancelled || failed) {
            return;
        }
        resultPath = path;
        NotificationCenter center = NotificationCenter.f(accountId);
        center.b(this, NotificationCenter.T1);
        center.b(this, NotificationCenter.U1);
        center.b(this, NotificationCenter.V1);
        int uploadType = isVideo ? 33554432
                : isDocument ? 50331648
                : forceFile ? 67108864
                : 16777216;
        FileLoader.G(accountId).h0(false, uploadType, resultPath, !isVideo && !isDocument && !forceFile);
    }

    /**
     * Runs at most once and never after a failure. Errors from stopping the file upload are
     * swallowed, so the request is still aborted and the subscriptions removed.
     */
    public final void cancel() {
        if (failed || cancelled) {
            return;
        }
        cancelled = true;
        try {
            if (resultPath != null) {
                FileLoader.G(accountId).b(resultPath, false);
            }
        } catch (Throwable ignored) {}
        if (requestId != 0) {
            ConnectionsManager.getInstance(accountId).cancelRequest(requestId, true);
            requestId = 0;
        }
        unsubscribe();
    }

    /**
     * Builds the media by kind. Video becomes an mp4 document with a streaming video attribute
     * carrying duration and size. A document keeps its own mime type, or audio/mpeg, and all its
     * attributes. A forced file is sent as octet-stream with only filename attributes and the
     * force flag. Anything else is an uploaded photo. The request id is kept so cancel can abort
     * it.
     */
    public final void sendUploadedMedia(TLRPC.InputFile file, TLRPC.InputFile thumb) {
        TLRPC.TL_messages_uploadMedia request = new TLRPC.TL_messages_uploadMedia();
        request.peer = new TLRPC.TL_inputPeerSelf();
        if (isVideo) {
            TLRPC.TL_inputMediaUploadedDocument media = new TLRPC.TL_inputMediaUploadedDocument();
            media.file = file;
            media.mime_type = "video/mp4";
            TLRPC.TL_documentAttributeVideo video = new TLRPC.TL_documentAttributeVideo();
            video.supports_streaming = true;
            video.duration = videoDuration;
            video.w = videoWidth;
            video.h = videoHeight;
            media.attributes.add(video);
            request.media = media;
        } else if (isDocument || forceFile) {
            TLRPC.TL_inputMediaUploadedDocument media = new TLRPC.TL_inputMediaUploadedDocument();
            media.file = file;
            media.mime_type = forceFile ? "application/octet-stream"
                    : document != null && document.mime_type != null ? document.mime_type : "audio/mpeg";
            if (forceFile) {
                if (document != null) {
                    for (TLRPC.DocumentAttribute attr : document.attributes) {
                        if (attr instanceof TLRPC.TL_documentAttributeFilename) {
                            media.attributes.add(attr);
                        }
                    }
                }
            } else {
                if (document != null) {
                    media.attributes.addAll(document.attributes);
                }
            }
            if (forceFile) {
                media.force_file = true;
                if (thumb != null) {
                    media.thumb = thumb;
                    // The flags bit with value 4 goes with the thumb and is set only when one is
                    // attached.
                    media.flags |= 4;
                }
            }
            request.media = media;
        } else {
            TLRPC.TL_inputMediaUploadedPhoto media = new TLRPC.TL_inputMediaUploadedPhoto();
            media.file = file;
            request.media = media;
        }
        requestId = ConnectionsManager.getInstance(accountId).sendRequest(request, new UploadMediaCallback(this));
    }

    /**
     * The size callback fires before upload only when both dimensions are positive.
     */
    public final void startPreparing() {
        if (started || cancelled || failed) {
            return;
        }
        started = true;
        if (isVideo) {
            if (videoWidth > 0 && videoHeight > 0) {
                listener.onSizeKnown(videoWidth, videoHeight);
            }
            startUpload(sourcePath);
        } else if (forceFile) {
            Utilities.e.c(new PrepareRunnable(this, 0));
        } else if (isDocument) {
            startUpload(sourcePath);
        } else {
            try {
                BitmapFactory.Options opts = new BitmapFactory.Options();
                // Decodes bounds only, so no pixels are loaded; an unreadable file just skips the
                // size callback.
                opts.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(sourcePath, opts);
                if (opts.outWidth > 0 && opts.outHeight > 0) {
                    listener.onSizeKnown(opts.outWidth, opts.outHeight);
                }
            } catch (Exception ignored) {}
            Utilities.e.c(new PrepareRunnable(this, 1));
        }
    }

    /**
     * Drops events for other accounts, events after cancel or failure, and events for paths other
     * than resultPath.
     */
    @Override
    public final void didReceivedNotification(int id, int account, Object... objects) {
        if (account != accountId || cancelled || failed) {
            return;
        }
        String path = (String) objects[0];
        if (resultPath == null || !resultPath.equals(path)) {
            return;
        }
        // An InputFile arrived for the current path. For a forced file with a thumbnail path, the
        // first arrival is the main file: it is kept and the thumbnail uploads next. The second
        // arrival is the thumbnail, and both are sent together.
        if (id == NotificationCenter.T1) {
            TLRPC.InputFile file = (TLRPC.InputFile) objects[1];
            // a forced file uploads its thumbnail in a second pass
            if (forceFile && !fileUploaded && !TextUtils.isEmpty(fallbackPath)) {
                uploadedFile = file;
                fileUploaded = true;
                resultPath = fallbackPath;
                FileLoader.G(accountId).h0(false, 16777216, resultPath, true);
            } else {
                if (forceFile && fileUploaded) {
                    sendUploadedMedia(uploadedFile, file);
                } else {
                    sendUploadedMedia(file, null);
                }
            }
        } else if (id == NotificationCenter.U1) {
            // If only the thumbnail pass fails, the main file is still sent without it.
            if (forceFile && fileUploaded && uploadedFile != null) {
                sendUploadedMedia(uploadedFile, null);
            } else {
                failed = true;
                unsubscribe();
                listener.onFailed();
            }
        } else if (id == NotificationCenter.V1) {
            // Example: 512 of 2048 reports 0.25; a total of 0 reports 0 instead of dividing by
            // zero.
            long uploaded = (Long) objects[1];
            long total = (Long) objects[2];
            if (!fileUploaded) {
                listener.onProgress(total > 0 ? uploaded / (float) total : 0);
            }
        }
    }

    /**
     * Removes the three subscriptions made in startUpload; called on cancel and on failure.
     */
    public final void unsubscribe() {
        NotificationCenter center = NotificationCenter.f(accountId);
        center.n(this, NotificationCenter.T1);
        center.n(this, NotificationCenter.U1);
        center.n(this, NotificationCenter.V1);
    }
}
