/*
 * Packs many unrelated small jobs into one Runnable: kind selects the job, and target and argument
 * are cast to whatever that job needs, so a caller must pair each kind with objects of the
 * matching types or run throws ClassCastException. Most kinds forward a single call that delivers
 * results, an error, a state or a finished job to its receiver. A few carry real logic: the read
 * loop of a chunked download, EGL surface teardown, merging of search results, recorder shutdown,
 * camera opening and camera flip setup. Kind 1 resolves a document file and posts kind 2 to the UI
 * thread to store it, and kind 18 likewise posts its collected results to the UI thread.
 */
package app.pelnerio.task;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.graphics.Bitmap;
import android.opengl.EGL14;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.StrictMode;
import android.os.SystemClock;
import android.util.Base64;
import android.view.View;

import app.pelnerio.android.R;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

import animators.AnimatorCallback;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.PeerUtils;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.NotificationCenter;
import org.telegram.messenger.UserConfig;
import org.telegram.messenger.FileLoader;
import org.telegram.messenger.ResultCollector;
import org.telegram.messenger.FileLog;
import org.telegram.messenger.ResultCallback2;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC;
import org.telegram.tgnet.tl.TL_stars;
import org.telegram.tgnet.tl.TL_stories;
import org.telegram.ui.ActionBar.AnimatorUpdateCallback;
import org.telegram.ui.Cells.FutureHolder;
import org.telegram.ui.Components.BulletinFactory;
import org.telegram.ui.Components.ResultsReceiver;
import org.telegram.ui.Components.RoundVideoRecorder;
import org.telegram.ui.Components.ChatPanel;
import org.telegram.ui.Components.Interpolators;
import org.telegram.ui.Components.Bulletin;
import org.telegram.ui.FrameSnapshotView;
import org.telegram.ui.ChatActivity;

import downloader.ChunkedDownloader;
import downloader.DownloadTask;
import concurrent.PriorityRunnable;
import concurrent.TaskFuture;
import futures.CompletableResult;
import gl.FrameRenderer;
import gl.EglRenderer;
import gl.EglSurfaceHolder;
import voicerecorder.AudioRecordingSession;
import giveaway.ResultHandler;
import giveaway.ErrorHandler;
import app.giveaway.GiveawayScreen;
import search.SearchScreen;
import tags.TagView;
import camera.MediaRecorderScreen;
import camera.CameraSwitchTask;
import camera.CameraTarget;
import camera.MediaEncoder;
import camera.CameraSession;
import camera.CameraController2;
import player.PlaybackController;
import playerstate.PlaybackState2;
import callbacks.ResultConsumer;

public final class TaskRunnable implements Runnable {
    /**
     * Payload for the selected job; its type depends on kind, and some jobs accept null here.
     */
    public final Object argument;
    public final int kind;
    public final Object target;

    /**
     * Deletes every file the recording session created except the one passed as argument, which is
     * kept; with a null argument all tracked files are deleted.
     */
    private final void deleteTempFiles() {
        AudioRecordingSession session = (AudioRecordingSession) this.target;
        File file = (File) this.argument;
        Object object = session.createdFiles;
        // Locking the list itself keeps other threads from adding or clearing files while it is
        // walked and emptied.
        synchronized (object) {
            for (int i = 0; i < session.createdFiles.size(); i++) {
                File candidate = (File) session.createdFiles.get(i);
                // The exists check keeps files that are already gone from being reported as failed
                // deletions.
                if ((file == null || !file.equals(candidate)) && candidate.exists() && !candidate.delete()) {
                    session.logger.log("temporary file deletion failed: " + candidate.getName());
                }
            }
            // The list is emptied even when some deletions failed, so those files are no longer
            // tracked by the session.
            session.createdFiles.clear();
        }
    }

    public TaskRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Any kind without its own case, not just the last one, falls to the camera flip job in
        // default.
        switch (this.kind) {
            case 0:
                ((ChatScreen) this.target).showPanel((ChatPanel) this.argument, true);
                return;
            case 1:
                DocumentPreview documentPreview = (DocumentPreview) this.target;
                TLRPC.Document document = (TLRPC.Document) this.argument;
                FileLoader.getInstance(documentPreview.currentAccount);
                File file = FileLoader.getDocumentFile(document);
                // The resolved file is handed back as kind 2, which runs on the UI thread, stores
                // it and calls onDocumentFileLoaded.
                AndroidUtilities.runOnUIThread(new TaskRunnable(2, documentPreview, file));
                return;
            case 2:
                DocumentPreview documentPreview2 = (DocumentPreview) this.target;
                documentPreview2.documentFile = (File) this.argument;
                documentPreview2.onDocumentFileLoaded();
                return;
            case 3:
                ChunkedDownloader chunkedDownloader = (ChunkedDownloader) this.target;
                DownloadTask downloadTask = (DownloadTask) this.argument;
                // One 64 KiB buffer is reused for every read, which is why each chunk is copied
                // out before it is sent.
                byte[] buffer = new byte[65536];
                try {
                    InputStream inputStream = downloadTask.connection.getInputStream();
                    while (true) {
                        int chunkSize;
                        synchronized (chunkedDownloader.lock) {
                            // Wait until the task is ready and has credit left to send.
                            while (!chunkedDownloader.closed && chunkedDownloader.tasks.get(downloadTask.id) == downloadTask
                                    && (!chunkedDownloader.connected || !downloadTask.ready || downloadTask.credit == 0L)) {
                                chunkedDownloader.lock.wait();
                            }
                            // The task is compared by identity, so a task that was removed from
                            // the map, or replaced under the same id, ends this loop without
                            // calling finishTask.
                            if (chunkedDownloader.closed || chunkedDownloader.tasks.get(downloadTask.id) != downloadTask) {
                                return;
                            }
                            // Credit caps the read size: with 1000 bytes of credit at most 1000
                            // bytes are read, with 200000 the cap is 65536; the cast cannot
                            // overflow because the value is at most 65536.
                            chunkSize = (int) Math.min(65536L, downloadTask.credit);
                        }
                        int read = inputStream.read(buffer, 0, chunkSize);
                        // End of stream finishes the task normally through finishTask.
                        if (read < 0) {
                            chunkedDownloader.finishTask(downloadTask, true);
                            return;
                        }
                        // A zero-byte read sends nothing and loops back so credit and state are
                        // checked again.
                        if (read == 0) {
                            continue;
                        }
                        // A fresh array sized to the bytes read is sent, because the shared buffer
                        // is overwritten by the next read.
                        byte[] chunk = new byte[read];
                        System.arraycopy(buffer, 0, chunk, 0, read);
                        synchronized (chunkedDownloader.lock) {
                            // Everything is checked again because the state may have changed while
                            // the read ran unlocked; a dropped upstream is waited out with the chunk
                            // kept. Credit is charged only for bytes that are actually sent.
                            while (!chunkedDownloader.closed && chunkedDownloader.tasks.get(downloadTask.id) == downloadTask && !chunkedDownloader.connected) {
                                chunkedDownloader.lock.wait();
                            }
                            if (!chunkedDownloader.closed && chunkedDownloader.tasks.get(downloadTask.id) == downloadTask) {
                                downloadTask.credit -= (long) read;
                                // Each chunk is sent as a frame of type 2 tagged with the task id.
                                chunkedDownloader.sendFrame(2, downloadTask.id, chunk);
                                continue;
                            }
                            return;
                        }
                    }
                } catch (Exception e) {
                    chunkedDownloader.finishTask(downloadTask, true);
                    return;
                }
            case 4:
                ChunkedDownloader chunkedDownloader2 = (ChunkedDownloader) this.target;
                String message = (String) this.argument;
                try {
                    // The first 14 characters of the message are skipped before decoding, and flag
                    // 2 is Base64.NO_WRAP, so no line breaks are expected.
                    byte[] decoded = Base64.decode(message.substring(14), 2);
                    // Decoded frames must be 8 to 1048584 bytes long, that is 1048576 + 8;
                    // anything outside that range is reported as invalid rather than handled.
                    if (decoded.length < 8 || decoded.length > 1048584) {
                        chunkedDownloader2.onInvalidFrame();
                        return;
                    } else {
                        chunkedDownloader2.handleFrame(decoded);
                        return;
                    }
                } catch (IllegalArgumentException e) {
                    FileLog.error(e);
                    chunkedDownloader2.onInvalidFrame();
                    return;
                }
            case 5:
                ((ChunkedDownloader) this.target).handleFrame((byte[]) this.argument);
                return;
            case 6:
                ((ResultConsumer) this.target).accept(this.argument);
                return;
            case 7:
                ((PlaybackController) this.target).applyState((PlaybackState2) this.argument);
                return;
            case 8:
                JobService jobService = (JobInfoSchedulerService) this.target;
                JobParameters jobParameters = (JobParameters) this.argument;
                // Passing false tells the job scheduler that the job does not need to be
                // rescheduled.
                jobService.jobFinished(jobParameters, false);
                return;
            case 9:
                PriorityRunnable priorityRunnable = (PriorityRunnable) this.target;
                Runnable runnable = (Runnable) this.argument;
                // Priority and policy are set on the current thread before the wrapped task runs
                // and are not restored afterward, so they remain in effect for later work on the
                // same thread.
                android.os.Process.setThreadPriority(priorityRunnable.priority);
                StrictMode.ThreadPolicy threadPolicy = priorityRunnable.threadPolicy;
                // A null policy leaves the thread's current StrictMode policy in place.
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                runnable.run();
                return;
            case 10:
                Callable callable = (Callable) this.target;
                // The future comes from the holder passed as argument and is completed with either
                // the callable's value or the exception it throws.
                CompletableResult future = (TaskFuture) ((FutureHolder) this.argument).future;
                try {
                    future.complete(callable.call());
                    return;
                } catch (Exception e) {
                    future.completeExceptionally(e);
                    return;
                }
            case 11:
                ((FrameRenderer) this.target).renderFrames((ArrayList) this.argument);
                return;
            case 12:
                EglRenderer eglRenderer = (EglRenderer) this.target;
                EglSurfaceHolder eglSurfaceHolder = (EglSurfaceHolder) this.argument;
                try {
                    EGLDisplay display = eglRenderer.eglDisplay;
                    // Without a display nothing is made current or destroyed, and only the finally
                    // block runs.
                    if (display != EGL14.EGL_NO_DISPLAY) {
                        EGLSurface surface = eglRenderer.eglSurface;
                        // The renderer's own surface is made current first, so the surface about
                        // to be destroyed is no longer current.
                        EGL14.eglMakeCurrent(display, surface, surface, eglRenderer.eglContext);
                        EGLSurface previousSurface = eglSurfaceHolder.eglSurface;
                        EGLSurface noSurface = EGL14.EGL_NO_SURFACE;
                        if (previousSurface != noSurface) {
                            EGL14.eglDestroySurface(eglRenderer.eglDisplay, previousSurface);
                        }
                        // The holder is marked as having no surface, so later code will not reuse
                        // the destroyed one.
                        eglSurfaceHolder.eglSurface = noSurface;
                        // Once no outputs remain, the whole EGL setup of the renderer is released.
                        if (eglRenderer.outputs.length == 0) {
                            eglRenderer.releaseEgl();
                            return;
                        }
                        return;
                    }
                    return;
                } finally {
                    // The Surface behind the holder is released on every path, including the
                    // no-display path and any exception.
                    eglSurfaceHolder.surface.release();
                }
            case 13:
                AudioRecordingSession audioRecordingSession = (AudioRecordingSession) this.target;
                Throwable throwable = (Throwable) this.argument;
                // The session's fail method takes an Exception, so any other Throwable, such as an
                // Error, is wrapped in a RuntimeException first.
                audioRecordingSession.fail(throwable instanceof Exception ? (Exception) throwable : new RuntimeException(throwable));
                return;
            case 14:
                deleteTempFiles();
                return;
            case 15:
                ((ResultHandler) this.target).onResults((ArrayList) this.argument);
                return;
            case 16:
                ((ErrorHandler) this.target).onError((TLRPC.TL_error) this.argument);
                return;
            case 17:
                ((ResultsReceiver) this.target).onResults((ArrayList) this.argument);
                return;
            case 18:
                ResultCollector resultCollector = (ResultCollector) this.target;
                ResultCallback2 resultCallback2 = (ResultCallback2) this.argument;
                HashMap results = resultCollector.collectResults();
                // When nothing was collected the callback is not called at all; otherwise it gets
                // the map on the UI thread.
                if (!results.isEmpty()) {
                    AndroidUtilities.runOnUIThread(() -> resultCallback2.onResult(results));
                }
                return;
            case 19:
                ChatActivity chatActivity = (ChatActivity) this.target;
                TL_stars.TL_starsGiveawayOption giveawayOption = (TL_stars.TL_starsGiveawayOption) this.argument;
                Bulletin bulletin = BulletinFactory.of(chatActivity).createSimpleBulletin(R.raw.stars_send, LocaleController.getString(2131744895, null), AndroidUtilities.replaceTags(LocaleController.formatPluralString(',', "StarsGiveawaySentPopupInfo", (int) giveawayOption.stars)));
                // The bulletin stays on screen for 5000 ms.
                bulletin.duration = 5000;
                bulletin.show(true);
                return;
            case 20:
                GiveawayScreen giveawayScreen = (GiveawayScreen) this.target;
                TL_stories.PrepaidGiveaway prepaidGiveaway = (TL_stories.PrepaidGiveaway) this.argument;
                NotificationCenter.getInstance(UserConfig.selectedAccount).postNotification(191, giveawayScreen.dialogId, Boolean.TRUE, prepaidGiveaway);
                return;
            case 21:
                SearchScreen searchScreen = (SearchScreen) this.target;
                TLObject response = (TLObject) this.argument;
                // Old results and the selection are reset first, so a response of any other type
                // leaves an empty list.
                searchScreen.searchResults.clear();
                searchScreen.selectedIndex = -1;
                if (response instanceof TLRPC.TL_contacts_found) {
                    TLRPC.TL_contacts_found contactsFound = (TLRPC.TL_contacts_found) response;
                    MessagesController messagesController = MessagesController.getInstance(searchScreen.currentAccount);
                    // Users and chats are cached before the peers are resolved, so getUserOrChat
                    // can find them.
                    messagesController.putUsers(contactsFound.users, false);
                    messagesController.putChats(contactsFound.chats, false);
                    // Ids already added are skipped, and my_results are read before results, so a
                    // peer found in both lists appears once, at its place among my_results.
                    HashSet seenIds = new HashSet();
                    Iterator<TLRPC.Peer> it = contactsFound.my_results.iterator();
                    while (it.hasNext()) {
                        long peerId = PeerUtils.getPeerId(it.next());
                        if (!seenIds.contains(Long.valueOf(peerId))) {
                            Object peer = messagesController.getUserOrChat(peerId);
                            // A peer the controller cannot resolve is skipped and not marked as
                            // seen.
                            if (peer == null) {
                                continue;
                            } else {
                                searchScreen.searchResults.add(peer);
                                seenIds.add(Long.valueOf(peerId));
                            }
                        }
                    }
                    Iterator<TLRPC.Peer> it2 = contactsFound.results.iterator();
                    while (it2.hasNext()) {
                        long peerId2 = PeerUtils.getPeerId(it2.next());
                        if (!seenIds.contains(Long.valueOf(peerId2))) {
                            Object peer2 = messagesController.getUserOrChat(peerId2);
                            if (peer2 == null) {
                                continue;
                            } else {
                                searchScreen.searchResults.add(peer2);
                                seenIds.add(Long.valueOf(peerId2));
                            }
                        }
                    }
                }
                // The rows are rebuilt after every response, including one that left the list
                // empty.
                searchScreen.updateRows(true, true);
                return;
            case 22:
                TagView tagView = (TagView) this.target;
                String tag = (String) this.argument;
                tagView.tags.add(tag);
                tagView.invalidate();
                return;
            case 23:
                ((MediaRecorderScreen) this.target).switchCamera((CameraTarget) this.argument);
                return;
            case 24:
                MediaRecorderScreen mediaRecorderScreen = (MediaRecorderScreen) this.target;
                HandlerThread handlerThread = (HandlerThread) this.argument;
                // The preview stops first, and the encoder's last timestamp is read before the
                // camera is stopped.
                mediaRecorderScreen.stopPreview();
                MediaEncoder mediaEncoder = mediaRecorderScreen.encoder;
                if (mediaEncoder != null) {
                    long lastTimestampUs = mediaEncoder.getLastTimestampUs();
                    CameraSession cameraSession = mediaRecorderScreen.cameraSession;
                    // Long.MAX_VALUE means there is no timestamp; otherwise a negative value is
                    // clamped to 0 and microseconds become nanoseconds, so 2500000 µs gives a stop
                    // time of 2500000000 ns.
                    if (cameraSession != null && lastTimestampUs != Long.MAX_VALUE) {
                        cameraSession.stopTimeNs = Math.max(0L, lastTimestampUs) * 1000L;
                        Handler handler = cameraSession.handler;
                        if (handler != null) {
                            // The pending timeout is removed because the stop time is now set.
                            handler.removeCallbacks(cameraSession.timeoutRunnable);
                        }
                    }
                }
                mediaRecorderScreen.stopCamera();
                MediaEncoder mediaEncoder2 = mediaRecorderScreen.encoder;
                if (mediaEncoder2 != null) {
                    mediaEncoder2.release();
                    // The field is cleared after release so no later code touches a released
                    // encoder.
                    mediaRecorderScreen.encoder = null;
                }
                // quitSafely lets messages that are already due run before the thread's looper
                // stops.
                handlerThread.quitSafely();
                return;
            case 25:
                CameraSession cameraSession2 = (CameraSession) this.target;
                CountDownLatch countDownLatch = (CountDownLatch) this.argument;
                try {
                    // opened is set only when open returns normally.
                    cameraSession2.open();
                    cameraSession2.opened = true;
                } catch (RuntimeException e) {
                    // On failure the error is stored and the session is closed, so the waiting
                    // thread can check openError.
                    cameraSession2.openError = e;
                    cameraSession2.close();
                } finally {
                    // The latch is counted down on every path, so a thread waiting on it is never
                    // left blocked.
                    countDownLatch.countDown();
                }
                return;
            default:
                CameraSwitchTask cameraSwitchTask = (CameraSwitchTask) this.target;
                CameraTarget cameraTarget = (CameraTarget) this.argument;
                CameraController2 cameraController2 = (CameraController2) cameraSwitchTask.controller;
                // The controller counts switches and stays marked as switching until other code
                // clears the flag.
                cameraController2.switchCount++;
                cameraController2.switching = true;
                cameraController2.logger.log("camera switch started: target=" + cameraTarget);
                final RoundVideoRecorder recorder = (RoundVideoRecorder) cameraController2.callbacks.view;
                final View view = recorder.cameraContainer;
                // Raising the generation lets callbacks created for an earlier flip tell that they
                // are stale.
                recorder.flipGeneration++;
                Animator animator = recorder.flipAnimator;
                if (animator != null) {
                    // Listeners are removed before cancel so the old animator's end callback does
                    // not run for this new flip.
                    animator.removeAllListeners();
                    recorder.flipAnimator.cancel();
                    recorder.flipAnimator = null;
                }
                recorder.flipInProgress = true;
                recorder.flipMidpointPassed = false;
                recorder.newFrameArrived = false;
                recorder.flipAnimationEnded = false;
                recorder.flipStartTime = SystemClock.elapsedRealtime();
                final FrameSnapshotView snapshotView = recorder.snapshotView;
                recorder.updatePreview(false);
                Bitmap bitmap = recorder.lastFrame;
                // Without a captured frame the snapshot view is not shown during the flip.
                if (bitmap != null) {
                    snapshotView.setImageBitmap(bitmap);
                    recorder.snapshotVisible = true;
                    snapshotView.animate().cancel();
                    snapshotView.setAlpha(1.0f);
                }
                view.animate().cancel();
                view.setRotationY(0.0f);
                // Camera distance scales with the view height, for example 400 px gives 3200,
                // which keeps the Y rotation from looking strongly distorted.
                view.setCameraDistance(view.getMeasuredHeight() * 8.0f);
                final int generation = recorder.flipGeneration;
                recorder.flipAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
                // The 580 ms duration matches the minimum duration written to the log below.
                recorder.flipAnimator.setDuration(580L);
                recorder.flipAnimator.setInterpolator(Interpolators.CAMERA_FLIP);
                // Both listeners are given the generation captured here, so they can ignore an
                // animation that a newer flip has replaced.
                recorder.flipAnimator.addUpdateListener(new AnimatorUpdateCallback(recorder, generation, 4));
                recorder.flipAnimator.addListener(new AnimatorCallback(recorder, generation, 10));
                recorder.flipAnimator.start();
                FileLog.debug("RoundVideo camera flip started: facing=" + cameraTarget + ", minimumDurationMs=580");
                recorder.onCameraFlipStarted();
                // The controller continues the camera switch only after the flip animation has
                // started.
                cameraController2.continueSwitch();
                return;
        }
    }
}
