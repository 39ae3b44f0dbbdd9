/*
 * Runs OkhttpDownloadWorker against a local JDK HTTP server that sends a random 64 KiB body in two
 * pieces, with a two-second pause between them. The callback set before each test writes every
 * progress report and the completion into one shared string. The download test checks the saved
 * bytes, the process's open file descriptors and that string. The other test checks that a path
 * with no handler makes the download throw.
 */
package com.jaldenia.update;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Random;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.lzh.framework.updatepluginlib.base.DownloadWorker;

public class OkhttpDownloadWorkerTest {

    private final byte[] apk = new byte[64 * 1024];
    /**
     * Collects entries such as "1000/65536 " and then "complete <path>", in call order.
     */
    private final StringBuilder reports = new StringBuilder();
    private final OkhttpDownloadWorker worker = new OkhttpDownloadWorker();
    private HttpServer server;
    private String url;

    @Before
    public void serve() throws Exception {
        // A fixed seed gives the same body on every run.
        new Random(7).nextBytes(apk);
        // Port 0 lets the system pick a free port, which is read back to build the URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/app.apk", exchange -> {
            // The full length, 65536, is declared up front, so the worker can report a known total
            // before all bytes arrive.
            exchange.sendResponseHeaders(200, apk.length);
            OutputStream body = exchange.getResponseBody();
            // The first 1000 bytes are flushed before the pause, so the worker sees a partial body
            // and must keep reading until the rest comes.
            body.write(apk, 0, 1000);
            body.flush();
            try {
                Thread.sleep(2000);
            } catch (InterruptedException ignored) {
            }
            body.write(apk, 1000, apk.length - 1000);
            body.close();
        });
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort();
        worker.setCallback(new DownloadWorker.Callback() {
            public void onProgress(long current, long total) { reports.append(current + "/" + total + " "); }
            public void onComplete(File file) { reports.append("complete " + file); }
        });
    }

    @After
    public void stop() {
        server.stop(0);
    }

    @Test
    public void savesTheApkReportsProgressThenCompletion() throws Exception {
        File target = File.createTempFile("update", ".apk");
        target.deleteOnExit();
        worker.download(url + "/app.apk", target);
        assertArrayEquals(apk, Files.readAllBytes(target.toPath()));
        // Lists this process's open descriptors under /proc, which works only on Linux, to show
        // the worker closed the target file.
        String fds = "/proc/" + ProcessHandle.current().pid() + "/fd";
        assertFalse(new String(new ProcessBuilder("ls", "-l", fds).start().getInputStream().readAllBytes()).contains(target.getPath()));
        // The last progress report must be 65536/65536 with the completion right after it.
        assertTrue(reports.toString().endsWith(apk.length + "/" + apk.length + " complete " + target));
    }

    @Test
    public void errorStatusThrows() {
        // No context matches /missing.apk, so the server answers 404, and any RuntimeException
        // subclass passes.
        assertThrows(RuntimeException.class, () -> worker.download(url + "/missing.apk", new File("missing.apk")));
    }
}
