/*
 * Checks that FSUtil leaves no file when a write's source fails partway, and that it returns null
 * for a download cut short, plus three path helpers on edge inputs.
 */
package com.AlsaVan.Util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.SequenceInputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class FSUtilTest {

    @Test
    public void aCopyThatFailsLeavesNoFileBehind() throws Exception {
        File file = new File(Files.createTempDirectory("fsutil").toFile(), "cut.bin");
        // 3000 zero bytes followed by a read that throws, so WriteFile fails after part of the
        // data has been read.
        InputStream failing = new SequenceInputStream(new ByteArrayInputStream(new byte[3000]), new InputStream() {
            @Override
            public int read() throws IOException {
                throw new IOException("read failed");
            }
        });
        FSUtil.WriteFile(file.getAbsolutePath(), failing);
        assertFalse(file.exists());

        // a regular file is no folder with files, a name without a dot keeps its case, and a
        // local folder named http is no network path
        file.createNewFile();
        // IsDirExistFiles is false for a plain file, unCapsFileExt returns a path with no dot
        // unchanged, and IsFileNet is false for a local path that contains http.
        assertFalse(FSUtil.IsDirExistFiles(file.getAbsolutePath()));
        assertEquals("/Sd/Clips/Ride", FSUtil.unCapsFileExt("/Sd/Clips/Ride"));
        assertFalse(FSUtil.IsFileNet("/sdcard/http_cache/a.mp4"));
    }

    @Test
    public void aCutDownloadIsNoDownload() throws Exception {
        // Port 0 lets the system pick a free port, which is read back for the URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                // The header declares 5000 bytes but only 100 are sent before the exchange closes,
                // so the body ends early; LoadHttpUrl must return null rather than the partial
                // data.
                exchange.sendResponseHeaders(200, 5000);
                OutputStream out = exchange.getResponseBody();
                out.write(new byte[100]);
                out.flush();
                exchange.close();
            }
        });
        server.start();
        assertNull(FSUtil.LoadHttpUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/a.jpg"));
        server.stop(0);
    }
}
