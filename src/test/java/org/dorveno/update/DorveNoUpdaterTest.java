/*
 * Runs the updater end to end through the UI. A local HttpsServer serves APKs built on the spot,
 * MockDirectory's offer fields tell the app what to fetch, and AppDriver taps "Update" and waits
 * on DorveNoUpdater's state. serve cuts the first plain fetch of /good.apk to force a resumed
 * Range request, trickles /slow.apk so a cancel lands mid-download, and records every Range
 * header. refusal reads the failure reason back from the log. The steps share one app and one
 * server and must run in order, each later offer carrying a higher build.
 */
package org.dorveno.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.dorveno.LocalTls;
import org.dorveno.backend.mock.MockDirectory;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.telegram.messenger.UserConfig;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.AppDriver;

/**
 * The offered update downloads over https from a server on this machine (resuming after a
 * cut), is checked, and goes to the installer; a wrong or older APK is refused; cancel stops it.
 */
@RunWith(RobolectricTestRunner.class)
public class DorveNoUpdaterTest {
    /**
     * Maps a request path to the bytes served. It is filled before the app fetches anything and
     * read by the server's handler.
     */
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    /**
     * Each Range request as "path header", so the test can check that exactly one resume took
     * place.
     */
    private final List<String> ranges = new CopyOnWriteArrayList<>();
    /**
     * Stays true until the first plain fetch of /good.apk has been cut; later plain fetches get
     * the whole body.
     */
    private boolean cutOnce = true;
    /**
     * Set once the server has its port, then used as the prefix of every offered URL.
     */
    private String base;

    /** A real APK made by aapt: a manifest with the given identity and {@code size} bytes of asset. */
    static byte[] apk(String pkg, int versionCode, String versionName, int size) throws Exception {
        File dir = Files.createTempDirectory("apk").toFile();
        File assets = new File(dir, "assets");
        assets.mkdirs();
        byte[] blob = new byte[size];
        // Seeding Random with versionCode makes the asset bytes repeat for the same version.
        new Random(versionCode).nextBytes(blob);
        Files.write(new File(assets, "blob").toPath(), blob);
        Files.write(new File(dir, "AndroidManifest.xml").toPath(), ("<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\""
                + " package=\"" + pkg + "\" android:versionCode=\"" + versionCode + "\" android:versionName=\"" + versionName
                + "\"><application /></manifest>").getBytes("UTF-8"));
        File out = new File(dir, "out.apk");
        // Needs aapt on the path and framework-res.apk at that fixed location. The merged output
        // is read to its end before waitFor, so a full pipe cannot stall the process.
        Process aapt = new ProcessBuilder("aapt", "package", "-f", "-M", new File(dir, "AndroidManifest.xml").getPath(),
                "-A", assets.getPath(), "-I", "/usr/share/android-framework-res/framework-res.apk", "-F", out.getPath())
                .redirectErrorStream(true).start();
        aapt.getInputStream().readAllBytes();
        assertEquals(0, aapt.waitFor());
        return Files.readAllBytes(out.toPath());
    }

    /** Serves the files with Range support; the first fetch of /good.apk is cut off halfway, /slow.apk trickles. */
    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body = files.get(path);
        String range = exchange.getRequestHeaders().getFirst("Range");
        if (body == null) {
            // An unknown path gets 404 with no body, since -1 means no response body.
            exchange.sendResponseHeaders(404, -1);
            return;
        }
        try (OutputStream out = exchange.getResponseBody()) {
            if (range != null) {
                ranges.add(path + " " + range);
                // Reads only the start offset of "bytes=N-". For example, "bytes=150000-" on a
                // 300000-byte file gives status 206, Content-Range "bytes 150000-299999/300000"
                // and a 150000-byte body.
                int from = Integer.parseInt(range.substring("bytes=".length(), range.indexOf('-')));
                exchange.getResponseHeaders().add("Content-Range", "bytes " + from + "-" + (body.length - 1) + "/" + body.length);
                exchange.sendResponseHeaders(206, body.length - from);
                out.write(body, from, body.length - from);
                return;
            }
            exchange.sendResponseHeaders(200, body.length);
            // Declares the full length, sends half, then throws, so the client gets a short body;
            // the later request has to ask for the rest with Range.
            if (path.equals("/good.apk") && cutOnce) {
                cutOnce = false;
                out.write(body, 0, body.length / 2);
                out.flush();
                throw new IOException("connection cut");
            }
            // Writes in 16 KiB chunks. For /slow.apk each chunk is flushed, then the handler
            // pauses 50 ms; roughly 2 MB makes about 120 chunks and some 6 s, which leaves time to
            // cancel.
            for (int at = 0; at < body.length; at += 16 * 1024) {
                out.write(body, at, Math.min(16 * 1024, body.length - at));
                if (path.equals("/slow.apk")) {
                    out.flush();
                    Thread.sleep(50);
                }
            }
        } catch (InterruptedException e) {
            throw new IOException(e);
        }
    }

    private void offer(String path, String version, int build) {
        // Fills in the three fields of the offer: URL, version name and build number.
        MockDirectory.get().appUpdateUrl = base + path;
        MockDirectory.get().appUpdateVersion = version;
        MockDirectory.get().appUpdateBuild = build;
    }

    /** Opens the app anew, which asks the server for its offer, and waits until {@code version} is offered. */
    private static void reopen(AppDriver app, String version) {
        app.restart();
        // Waiting for urlOffer to name the new version keeps the next tap from acting on the
        // previous offer.
        app.waitFor("the offer of " + version, () -> DorveNoUpdater.urlOffer() != null && version.equals(DorveNoUpdater.urlOffer().version));
    }

    private static String refusal(String version) {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // Matches the exact failure message, and only entries that carry a throwable; it
            // returns that throwable's message, or null if no entry matches.
            if (item.throwable != null && ("dorveno-update: download of " + version + " failed").equals(item.msg)) {
                return item.throwable.getMessage();
            }
        }
        return null;
    }

    @Test
    public void offeredUpdateDownloadsResumesAndInstallsWrongOnesAreRefused() throws Exception {
        // Port 0 lets the system pick a free port. The HTTPS setup comes from
        // LocalTls.trustedContext.
        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(LocalTls.trustedContext()));
        server.createContext("/", exchange -> {
            try {
                serve(exchange);
            } finally {
                // Closing in finally also ends the connection after the deliberate cut.
                exchange.close();
            }
        });
        server.start();
        base = "https://127.0.0.1:" + server.getAddress().getPort();
        // Two APKs of the app's own package with versionCodes 2 and 3, one of another package, and
        // one with versionCode 1.
        files.put("/good.apk", apk("app.pelnerio.android", 2, "1.1", 300_000));
        files.put("/slow.apk", apk("app.pelnerio.android", 3, "1.2", 2_000_000));
        files.put("/other.apk", apk("org.example.other", 9, "1.3", 1000));
        files.put("/old.apk", apk("app.pelnerio.android", 1, "1.4", 1000));

        TLRPC.TL_user user = new TLRPC.TL_user();
        user.id = 4242;
        user.first_name = "Ann";
        UserConfig.getInstance(0).setCurrentUser(user);
        UserConfig.getInstance(0).saveConfig(false);
        // The user has allowed this app to install packages.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);

        // The server offers 1.1; the first download is cut off halfway, the second resumes it.
        offer("/good.apk", "1.1", 2);
        AppDriver app = AppDriver.start();
        app.tap("Update");
        // The first tap ends in STATE_FAILED because the body was cut short.
        app.waitFor("the cut download", () -> DorveNoUpdater.state() == DorveNoUpdater.STATE_FAILED);
        app.tap("Update");
        app.waitFor("the installer", () -> shadowOf(app.activity).peekNextStartedActivity() != null);
        Intent install = shadowOf(app.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The installer receives a content URI from the app's provider that names the file by
        // version.
        assertEquals("content://app.pelnerio.android.provider/updates/pelnerio-1.1.apk", install.getData().toString());
        assertEquals(1, ranges.size());
        // A single Range request with a start above zero shows the second download resumed instead
        // of starting over.
        assertTrue(ranges.get(0), ranges.get(0).matches("/good.apk bytes=[1-9][0-9]*-"));

        // A newer offer downloads until it is cancelled.
        offer("/slow.apk", "1.2", 3);
        reopen(app, "1.2");
        app.tap("Update");
        // Waiting for a percent above zero makes the cancel hit a download that is actually
        // running.
        app.waitFor("the download under way", () -> DorveNoUpdater.state() == DorveNoUpdater.STATE_DOWNLOADING && DorveNoUpdater.percent() > 0);
        DorveNoUpdater.cancel();
        app.waitFor("the cancelled download", () -> DorveNoUpdater.state() == DorveNoUpdater.STATE_IDLE);
        File part = new File(RuntimeEnvironment.getApplication().getFilesDir(), "cache/updates/pelnerio-1.2.apk.part");
        // After the cancel the .part file stays on disk and is shorter than the served APK.
        assertTrue(part.length() < files.get("/slow.apk").length);
        assertNull(shadowOf(app.activity).getNextStartedActivity());

        // An APK of another package is refused.
        offer("/other.apk", "1.3", 4);
        reopen(app, "1.3");
        app.tap("Update");
        app.waitFor("the refusal", () -> DorveNoUpdater.state() == DorveNoUpdater.STATE_FAILED);
        assertEquals("downloaded APK rejected: package org.example.other is not app.pelnerio.android", refusal("1.3"));

        // So is one whose versionCode is not newer than the installed one.
        offer("/old.apk", "1.4", 5);
        reopen(app, "1.4");
        app.tap("Update");
        app.waitFor("the refusal", () -> DorveNoUpdater.state() == DorveNoUpdater.STATE_FAILED);
        assertEquals("downloaded APK rejected: versionCode 1 is not newer than the installed 1", refusal("1.4"));
        // Neither refused APK reached the installer.
        assertNull(shadowOf(app.activity).getNextStartedActivity());
        server.stop(0);
    }
}
