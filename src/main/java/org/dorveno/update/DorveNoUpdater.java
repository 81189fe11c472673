package org.dorveno.update;

import app.chat.DownloadTask;
import app.animation.DownloadFinishedRunnable;
import app.callbacks.RefreshTask;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.dorveno.backend.grpc.TransportSettings;
import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.ApplicationLoader;
import org.telegram.messenger.FileLog;
import org.telegram.messenger.NotificationCenter;
import org.telegram.messenger.fz;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.LaunchActivity;

import helpers.ToastHelper;

/**
 * In-app APK updater: downloads the APK named by a {@code help.getAppUpdate} {@code url} offer into the app's
 * private {@code cache/updates} files dir, then hands it to the package installer via a {@code FileProvider}
 * content Uri.
 *
 * <p>The body is streamed into a {@code .part} file, resumed with an HTTP Range request on the next attempt,
 * verified against the installed package, then renamed into place.
 *
 * <p>State changes are posted on the main thread as a notification; observers redraw.
 */
public final class DorveNoUpdater {

  public static final int STATE_IDLE = 0;
  public static final int STATE_DOWNLOADING = 1;
  public static final int STATE_READY = 2;
  public static final int STATE_FAILED = 3;

  private static final String MIME_APK = "application/vnd.android.package-archive";

  // Single shared downloader: at most one update download runs at a time.
  private static volatile boolean cancelled;
  // Install as soon as the running download succeeds; set by start(), cleared by cancel().
  private static boolean installWhenReady;
  private static volatile long loaded;
  private static volatile int postedPercent = -1;
  // Whether stale update files were already cleaned up in this process.
  private static boolean pruned;
  private static File readyFile;
  private static volatile int state;
  // Which advertised version the state above describes; mismatch means the offer changed underneath us.
  private static volatile String stateVersion;
  private static volatile long total;

  // Set when install() had to wait for the install-packages permission; onResume() retries.
  private static boolean installAfterPermission;

  private DorveNoUpdater() {}

  public static void notifyStateChanged() {
    NotificationCenter.e().k(NotificationCenter.R4);
  }

  public static void finishDownload(final String expectedVersion, final File file, boolean wasCancelled) {
    // sync() sets stateVersion to the newest offer, so a result for an older version is ignored
    // here.
    if (!TextUtils.equals(expectedVersion, stateVersion)) {
      return; // a newer offer took over while this one was in flight
    }
    if (file != null) {
      readyFile = file;
      state = STATE_READY;
    } else {
      state = wasCancelled ? STATE_IDLE : STATE_FAILED;
    }
    post();
    if (state == STATE_READY && installWhenReady && !ApplicationLoader.x) {
      Activity activity = LaunchActivity.F1;
      if (activity != null) {
        // The flag is cleared before installing, so the installer opens at most once per start().
        installWhenReady = false;
        install(activity);
      }
    }
  }

  // Background-thread entry: the first attempt may resume an existing .part file.
  public static void startDownload(String url, String version) {
    download(url, version, true);
  }

  /**
   * Stop a running download. Only the flag is set here; the download thread checks it after every read and
   * closes its own streams. The .part file is kept; the next download() finds it and resumes.
   */
  public static void cancel() {
    if (state == STATE_DOWNLOADING) {
      cancelled = true;
      installWhenReady = false;
    }
  }

  private static long contentLength(HttpURLConnection connection) {
    try {
      return Long.parseLong(connection.getHeaderField("Content-Length"));
    } catch (Exception ignored) {
      return -1;
    }
  }

  private static void download(final String url, final String version, final boolean allowResume) {
    File directory = updatesDir();
    directory.mkdirs();
    // Keep only this version's files (its APK and .part); delete everything else in the directory.
    Utilities.deleteChildren(directory, fileName(version));
    File partFile = new File(directory, fileName(version) + ".part");
    File finished = finalFile(version);
    HttpURLConnection connection = null;
    try {
      long offset = partFile.length();
      connection = (HttpURLConnection) new URL(TransportSettings.rehostToPreferred(url)).openConnection();
      connection.setConnectTimeout(15_000);
      connection.setReadTimeout(30_000);
      // Request the body unencoded so the bytes match the file on disk.
      connection.setRequestProperty("Accept-Encoding", "identity");
      if (offset > 0) {
        connection.setRequestProperty("Range", "bytes=" + offset + "-");
      }
      int code = connection.getResponseCode();
      boolean append;
      // A 206 is only trusted when a range was actually requested. A 200 means the server ignored
      // the Range header and is sending the whole body, so the offset drops to zero and the .part
      // file is overwritten rather than appended to.
      if (code == 206 && offset > 0) {
        append = true;
      } else if (code == 200) {
        append = false;
        offset = 0;
      } else if (code == 416 && allowResume) {
        // The server rejected the range: drop the partial and fetch the whole file once.
        connection.disconnect();
        partFile.delete();
        // allowResume is false on the retry, so a second 416 falls through to the IOException
        // below instead of recursing again. The .part file was deleted first, so the retry sends
        // no Range header.
        download(url, version, false);
        return;
      } else {
        throw new IOException("HTTP " + code);
      }
      long length = contentLength(connection);
      // On a 206, Content-Length counts only the remaining bytes, so the total adds the resume
      // offset. For example, a 3,000,000 byte .part file plus a Content-Length of 7,000,000 gives
      // a total of 10,000,000. Without a usable Content-Length the total stays 0, which makes
      // percent() return -1 and skips the truncation check.
      total = length > 0 ? offset + length : 0;
      loaded = offset;
      postProgress();
      try (InputStream input = connection.getInputStream();
          OutputStream output = new FileOutputStream(partFile, append)) {
        byte[] buffer = new byte[64 * 1024];
        int read;
        while ((read = input.read(buffer)) != -1) {
          // The flag is checked after a read but before the write, so the chunk just read is
          // dropped. The .part file then holds only whole written chunks, which keeps its length a
          // valid resume offset. A download for a version that is no longer current stops too.
          if (cancelled || !TextUtils.equals(version, stateVersion)) {
            throw new InterruptedIOException("cancelled");
          }
          output.write(buffer, 0, read);
          loaded += read;
          postProgress();
        }
      }
      if (total > 0 && loaded != total) {
        // Refuse a truncated body.
        throw new IOException("short download: " + loaded + " of " + total + " bytes");
      }
      String problem = verify(partFile, version);
      if (problem != null) {
        partFile.delete(); // don't resume a rejected file next time
        throw new IOException("downloaded APK rejected: " + problem);
      }
      // The APK appears under its final name only after it has passed verify(). sync() relies on
      // this when it treats an existing final file as ready.
      if (!partFile.renameTo(finished)) {
        throw new IOException("rename to " + finished.getName() + " failed");
      }
      FileLog.b("dorveno-update: " + version + " downloaded and verified (" + finished.length() + " bytes)");
      finish(version, finished);
    } catch (InterruptedIOException cancelledOrTimedOut) {
      // The partial stays on disk for the next attempt to resume from.
      FileLog.b("dorveno-update: download " + (cancelled ? "cancelled" : "timed out") + " at " + loaded + " bytes");
      finish(version, null);
    } catch (Throwable t) {
      FileLog.e("dorveno-update: download of " + version + " failed", t);
      finish(version, null);
    } finally {
      if (connection != null) {
        connection.disconnect();
      }
    }
  }

  /** File name for a version, with characters outside [0-9A-Za-z._-] replaced by underscores. */
  private static String fileName(String version) {
    // For example, version "1.2 beta/3" becomes "pelnerio-1.2_beta_3.apk". This keeps path
    // separators out of the name.
    return "pelnerio-" + version.replaceAll("[^0-9A-Za-z._-]", "_") + ".apk";
  }

  private static File finalFile(String version) {
    return new File(updatesDir(), fileName(version));
  }

  /** Notify back on the main thread; the file is null when cancelled or when the whole attempt failed. */
  private static void finish(final String version, final File result) {
    // The flag is read here, on the download thread, so a later start() that resets it cannot
    // change how this attempt is reported.
    boolean wasCancelled = cancelled;
    AndroidUtilities.h3(new DownloadFinishedRunnable(version, result, wasCancelled));
  }

  /**
   * Drop the loaded APK into the installer with an {@code ACTION_VIEW} intent, once the install-packages
   * permission is available.
   */
  public static void install(Activity activity) {
    File apk = readyFile;
    if (apk == null || !apk.exists()) {
      // The cached download was cleared (or never finished); fall back to the idle state.
      readyFile = null;
      state = STATE_IDLE;
      post();
      return;
    }
    // When this check fails, the install is deferred and onResume() tries again.
    if (!ApplicationLoader.a.a(activity)) {
      installAfterPermission = true;
      return;
    }
    installAfterPermission = false;
    try {
      Intent intent = new Intent(Intent.ACTION_VIEW);
      intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
      Uri uri;
      if (Build.VERSION.SDK_INT >= 24) {
        ApplicationLoader.d();
        uri = FileProvider.getUriForFile(activity, "app.pelnerio.android.provider", apk);
      } else {
        // Below API 24 the installer reads the file Uri directly, so the APK and its private
        // parent directories must be accessible to it.
        apk.setReadable(true, false);
        apk.getParentFile().setExecutable(true, false);
        apk.getParentFile().getParentFile().setExecutable(true, false);
        uri = Uri.fromFile(apk);
      }
      intent.setDataAndType(uri, MIME_APK);
      activity.startActivity(intent);
    } catch (Exception e) {
      FileLog.e("dorveno-update: could not open the installer", e);
    }
  }

  public static void onResume(Activity activity) {
    // Leftover files are pruned at most once per process.
    if (!pruned) {
      pruned = true;
      // Nothing is offered any more: drop every leftover update file.
      if (urlOffer() == null) {
        Utilities.deleteChildren(updatesDir(), null);
      }
    }
    // canRequestPackageInstalls() exists only from API 26. The retry fires only once the user has
    // allowed installs.
    if (installAfterPermission && state() == STATE_READY && Build.VERSION.SDK_INT >= 26
        && activity.getPackageManager().canRequestPackageInstalls()) {
      install(activity);
    }
  }

  private static String installedVersionName() {
    try {
      Context context = ApplicationLoader.b;
      return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
    } catch (Exception e) {
      FileLog.g(e);
      return null;
    }
  }

  /** Download progress in percent, or -1 while the total size is unknown. */
  public static int percent() {
    long total = DorveNoUpdater.total;
    if (total > 0) {
      // The multiplication is done in long, so large sizes cannot overflow. For example, 5,000,000
      // of 20,000,000 bytes gives 25. The value is capped at 100 in case more bytes arrive than
      // announced.
      return (int) Math.min(100, loaded * 100 / total);
    }
    return -1;
  }

  private static void post() {
    AndroidUtilities.h3(new RefreshTask(22));
  }

  private static void postProgress() {
    int percent = percent();
    // A refresh is posted only when the whole percent changes, so a download posts about 101 times
    // instead of once per 64 KiB chunk.
    if (percent != postedPercent) {
      postedPercent = percent;
      post();
    }
  }

  /**
   * Entry point for the "Update" button: install what is already cached, otherwise start the download and
   * open the installer the moment it is ready. Does nothing while a download is already running.
   */
  public static void start(Activity activity) {
    TLRPC.TL_help_appUpdate offer = urlOffer();
    if (offer == null || activity == null) {
      return;
    }
    // sync() runs first so that a state left over from an older offer is reset to idle before it
    // is checked.
    sync();
    if (state == STATE_READY) {
      install(activity);
      return;
    }
    if (state == STATE_DOWNLOADING) {
      return;
    }
    if (!offer.url.startsWith("https://")) {
      // Only https links are fetched in-app; anything else goes to the browser.
      FileLog.l("dorveno-update: refusing in-app download of a non-https link; opening the browser");
      ToastHelper.openUrl(activity, offer.url);
      return;
    }
    installWhenReady = true;
    cancelled = false;
    loaded = 0;
    total = 0;
    // Resetting to -1 guarantees that the first progress value gets posted.
    postedPercent = -1;
    // The state is set before the thread starts, so a second tap returns at the STATE_DOWNLOADING
    // check above.
    state = STATE_DOWNLOADING;
    post();
    Thread thread = new Thread(
        new DownloadTask(offer.url, offer.version),
        "dorveno-update");
    thread.setDaemon(true);
    thread.start();
  }

  /** Current state; resets to idle whenever the advertised version is no longer the one fetched or fetching. */
  public static int state() {
    sync();
    return state;
  }

  private static void sync() {
    TLRPC.TL_help_appUpdate offer = urlOffer();
    String offerVersion = offer != null ? offer.version : null;
    if (!TextUtils.equals(offerVersion, stateVersion)) {
      // Setting the flag makes a running download for the old version stop at its next read.
      cancelled = true; // the in-flight download targets a version that is no longer current
      stateVersion = offerVersion;
      readyFile = null;
      loaded = 0;
      total = 0;
      state = STATE_IDLE;
    }
    if (offerVersion != null && state == STATE_IDLE) {
      File candidate = finalFile(offerVersion);
      if (candidate.exists()) {
        // Pick up an APK already downloaded for this version.
        readyFile = candidate;
        // An APK that is already cached reports 100% right away.
        total = candidate.length();
        loaded = total;
        state = STATE_READY;
      }
    }
  }

  /** Private files dir for downloaded updates. */
  private static File updatesDir() {
    return new File(ApplicationLoader.b.getFilesDir(), "cache/updates");
  }

  /**
   * The url update offer when it is actually installable here: a version newer than what is installed.
   * Null means there is nothing to offer.
   */
  public static TLRPC.TL_help_appUpdate urlOffer() {
    TLRPC.TL_help_appUpdate u = fz.j1;
    // Offers that carry a TL_document, or lack a url or version, are not handled by this updater.
    if (u == null
        || (u.document instanceof TLRPC.TL_document)
        || TextUtils.isEmpty(u.url)
        || TextUtils.isEmpty(u.version)) {
      return null;
    }
    ApplicationLoader.q();
    String installed = installedVersionName();
    if (installed != null) {
      // A version comparison that cannot parse is treated as no offer.
      try {
        if (fz.V(installed, u.version)) {
          return null;
        }
      } catch (NumberFormatException e) {
        FileLog.e("dorveno-update: unparseable version " + installed + " vs " + u.version, e);
        return null;
      }
    }
    return u;
  }

  /**
   * The downloaded file is only installed if it really is a newer build of this app: same package, strictly
   * higher versionCode.
   *
   * @return null if acceptable, otherwise a short reason for the log.
   */
  private static String verify(File file, String expectedVersion) {
    Context context = ApplicationLoader.b;
    PackageManager pm = context.getPackageManager();
    PackageInfo candidate = pm.getPackageArchiveInfo(file.getAbsolutePath(), 0);
    if (candidate == null) {
      return "not an APK";
    }
    if (!context.getPackageName().equals(candidate.packageName)) {
      return "package " + candidate.packageName + " is not " + context.getPackageName();
    }
    PackageInfo installed;
    try {
      installed = pm.getPackageInfo(context.getPackageName(), 0);
    } catch (PackageManager.NameNotFoundException e) {
      return "own package not found";
    }
    long candidateCode = versionCode(candidate);
    long installedCode = versionCode(installed);
    // The comparison is strict, so a build with the same versionCode as the installed app is
    // rejected.
    if (candidateCode <= installedCode) {
      return "versionCode " + candidateCode + " is not newer than the installed " + installedCode;
    }
    if (!TextUtils.equals(candidate.versionName, expectedVersion)) {
      // Informational only: the newer code already proves this is the thing to install.
      FileLog.l("dorveno-update: offered " + expectedVersion + " but the APK says " + candidate.versionName
          + " (newer, accepted)");
    }
    return null;
  }

  private static long versionCode(PackageInfo info) {
    // getLongVersionCode() exists from API 28 and also includes the major version code. Older
    // releases expose only the int versionCode.
    if (Build.VERSION.SDK_INT >= 28) {
      return info.getLongVersionCode();
    }
    return info.versionCode;
  }

  public static long totalBytes() {
    return total;
  }

  public static final class Utilities {
    /** Delete everything in a directory except files carrying {@code keepPrefix} (null keeps nothing). */
    public static void deleteChildren(File dir, String keepPrefix) {
      File[] children = dir.listFiles();
      // listFiles() returns null when the directory is missing or unreadable.
      if (children == null) {
        return;
      }
      for (File child : children) {
        if (keepPrefix != null && child.getName().startsWith(keepPrefix)) {
          continue;
        }
        // Deletion is not recursive, so a non-empty subdirectory stays.
        child.delete();
      }
    }

    private Utilities() {}
  }
}
