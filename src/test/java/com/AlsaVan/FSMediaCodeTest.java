package com.AlsaVan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.SurfaceTexture;
import android.media.AudioFormat;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Surface;

import com.lannotix.wcmapp3.SDKAPI.VideoPlayback;
import com.lannotix.wcmapp3.camera.MyCamera;
import com.lannotix.wificam.customer.ICatchWificamSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAudioTrack;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class FSMediaCodeTest {
    /**
     * Filled by the handler and read by the filter helper; the surface test clears it halfway so
     * that the second decoder's messages are counted alone.
     */
    private final List<int[]> messages = new ArrayList<int[]>();
    /**
     * Tests only compare this total with zero or with an earlier reading of it, never with an
     * exact byte count.
     */
    private final AtomicInteger audioBytes = new AtomicInteger();
    private final ShadowAudioTrack.OnAudioDataWrittenListener audioListener = new ShadowAudioTrack.OnAudioDataWrittenListener() {
        @Override
        public void onAudioDataWritten(AudioTrack track, byte[] data, AudioFormat format) {
            audioBytes.addAndGet(data.length);
        }
    };
    private Handler handler;
    private MyCamera camera;

    @Before
    public void setUp() throws Exception {
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                messages.add(new int[] {msg.what, msg.arg1, msg.arg2});
            }
        };
        // The session, the camera and the playback singleton are all set up before any test calls
        // start(camera), and initVideoPlayback takes its client from this same session.
        ICatchWificamSession session = new ICatchWificamSession();
        session.prepareSession("127.0.0.1", "anonymous", "anonymous");
        camera = new MyCamera(session);
        VideoPlayback.getInstance().initVideoPlayback(session.getVideoPlaybackClient());
        // Added in each setUp and removed in tearDown, because the listener is registered on
        // ShadowAudioTrack itself rather than on one track.
        ShadowAudioTrack.addAudioDataListener(audioListener);
    }

    @After
    public void tearDown() {
        ShadowAudioTrack.removeAudioDataListener(audioListener);
    }

    /**
     * Alternates 20 ms of looper time with 20 ms of real sleep, so work done off the main thread
     * gets wall-clock time and its posts still get delivered; the final idle drains what arrived
     * in the last slice. For ms 1000 this is about 50 rounds.
     */
    private void runFor(long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns a new list on each call, so a caller indexes a snapshot of the messages recorded up
     * to that moment.
     */
    private List<int[]> messages(int what) {
        List<int[]> found = new ArrayList<int[]>();
        for (int[] m : messages) {
            if (m[0] == what) {
                found.add(m);
            }
        }
        return found;
    }

    @Test
    public void decodesThePreviewOntoTheSurface() throws Exception {
        FSMediaCode code = new FSMediaCode(handler);
        code.setSurface(new Surface(new SurfaceTexture(0)));
        code.start(camera);
        runFor(1000);
        code.end();
        // Exactly one message 11 arrives over the whole run, with arg1 640 and arg2 320.
        assertEquals(1, messages(11).size());
        assertEquals(640, messages(11).get(0)[1]);
        assertEquals(320, messages(11).get(0)[2]);
        assertTrue(audioBytes.get() > 0);
    }

    @Test
    public void drawsThePlaybackWithItsTimes() throws Exception {
        FSMediaCodeBack code = new FSMediaCodeBack(handler);
        // Starts the decoder before it has a surface, the reverse of the order in the preview
        // test.
        code.start(camera);
        code.setSurface(new Surface(new SurfaceTexture(0)));
        runFor(1000);
        code.end();
        // The 100 ms pump after end flushes what was already posted; the later 200 ms pump must
        // add no message 12, so nothing keeps drawing once end has run.
        runFor(100);
        int frames = messages(12).size();
        runFor(200);
        assertEquals(frames, messages(12).size());
        assertEquals(1, messages(11).size());
        assertEquals(320, messages(11).get(0)[1]);
        assertEquals(160, messages(11).get(0)[2]);
        assertTrue("frames " + frames, frames > 10);
        // Consecutive message 12 values in arg1 must step by exactly 4, as in 0, 4, 8; one dropped
        // or repeated frame breaks the run.
        for (int i = 1; i < frames; i++) {
            assertEquals(4, messages(12).get(i)[1] - messages(12).get(i - 1)[1]);
        }
        assertTrue(audioBytes.get() > 0);
    }

    @Test
    public void aNewSurfaceKeepsThePictureAndTheSoundGoing() throws Exception {
        FSMediaCodeBack back = new FSMediaCodeBack(handler);
        back.start(camera);
        back.setSurface(new Surface(new SurfaceTexture(0)));
        runFor(400);
        // The surface is swapped mid-run, and the audio total read 200 ms later must still grow
        // over the next 400 ms.
        back.setSurface(new Surface(new SurfaceTexture(0)));
        runFor(200);
        int bytes = audioBytes.get();
        runFor(400);
        back.end();
        assertTrue(audioBytes.get() > bytes);

        messages.clear();
        FSMediaCode code = new FSMediaCode(handler);
        code.setSurface(new Surface(new SurfaceTexture(0)));
        code.start(camera);
        runFor(400);
        code.setSurface(new Surface(new SurfaceTexture(0)));
        runFor(200);
        bytes = audioBytes.get();
        runFor(400);
        code.end();
        assertTrue(audioBytes.get() > bytes);
        // The preview decoder sends message 11 again for the second surface, so two arrive after
        // the clear.
        assertEquals(2, messages(11).size());
    }
}
