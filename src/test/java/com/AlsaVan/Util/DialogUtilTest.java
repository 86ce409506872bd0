/*
 * Checks DialogUtil's convert dialog, which writes a copy of a video into a vr360_ prefixed file
 * beside it. It reports through onCallBack either OK:: followed by the new path, or NO. The
 * callback appends each result to results, and idleUntil pumps the main looper until the expected
 * number of results has arrived. The tests cover a first conversion, a repeat that is refused,
 * another file extension, and a missing file that converts once it exists.
 */
package com.AlsaVan.Util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Environment;
import android.os.Looper;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

@RunWith(RobolectricTestRunner.class)
public class DialogUtilTest {
    /**
     * Results in arrival order, indexed by how many conversions have run so far.
     */
    private final List<String> results = new ArrayList<String>();
    private final DialogUtil.onCallBack callBack = new DialogUtil.onCallBack() {
        @Override
        public void onResult(String str) {
            results.add(str);
        }
    };

    /**
     * Idles the main looper every 10 ms for up to 20 seconds so that posted callbacks run, then
     * asserts the exact count, so a result that is missing or extra fails here.
     */
    static void idleUntil(List<?> results, int count) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (results.size() < count && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(count, results.size());
    }

    @Test
    public void convertsAVideoOnceToVr360() throws Exception {
        File video = new File(Environment.getExternalStorageDirectory(), "DCIM/WCMapp3/clip.mp4");
        video.getParentFile().mkdirs();
        byte[] data = new byte[300000];
        new Random(7).nextBytes(data);
        FileOutputStream out = new FileOutputStream(video);
        out.write(data);
        out.close();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        new DialogUtil(activity).createConvertDialog(video.getAbsolutePath(), new float[6], 180, callBack);
        // Taken right after the call and before any idling, so it is the dialog this conversion
        // opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        idleUntil(results, 1);
        File converted = new File(video.getParentFile(), "vr360_clip.mp4");
        assertEquals("OK::" + converted.getAbsolutePath(), results.get(0));
        assertArrayEquals(data, Files.readAllBytes(converted.toPath()));
        // The temp_vr360_ file used during the copy must be gone afterwards, leaving only the
        // final file.
        assertFalse(new File(video.getParentFile(), "temp_vr360_clip.mp4").exists());
        // The dialog's views are found by tag: the progress bar ends at 100 and the message reads
        // 100%.
        assertEquals(100, ((ProgressBar) dialog.findViewById(android.R.id.content).findViewWithTag("tagProgress")).getProgress());
        assertEquals("100%", ((TextView) dialog.findViewById(android.R.id.content).findViewWithTag("tagMsg")).getText().toString());

        // A second run on the same file answers NO and leaves the first copy's bytes unchanged.
        new DialogUtil(activity).createConvertDialog(video.getAbsolutePath(), new float[6], 180, callBack);
        idleUntil(results, 2);
        assertEquals("NO", results.get(1));
        assertArrayEquals(data, Files.readAllBytes(converted.toPath()));
    }

    @Test
    public void convertsOtherVideosStraightAndRefusesAMissingOne() throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "DCIM/WCMapp3");
        dir.mkdirs();
        File video = new File(dir, "clip.mov");
        byte[] data = new byte[1000];
        new Random(9).nextBytes(data);
        Files.write(video.toPath(), data);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        new DialogUtil(activity).createConvertDialog(video.getAbsolutePath(), new float[6], 180, callBack);
        idleUntil(results, 1);
        // A .mov file gives vr360_clip.mov, with its bytes unchanged.
        assertEquals("OK::" + new File(dir, "vr360_clip.mov").getAbsolutePath(), results.get(0));
        assertArrayEquals(data, Files.readAllBytes(new File(dir, "vr360_clip.mov").toPath()));

        File gone = new File(dir, "gone.mp4");
        // A path with no file behind it gives NO.
        new DialogUtil(activity).createConvertDialog(gone.getAbsolutePath(), new float[6], 180, callBack);
        idleUntil(results, 2);
        assertEquals("NO", results.get(1));

        // the failed run leaves nothing that passes for a conversion, so a retry converts
        Files.write(gone.toPath(), data);
        // Once the file exists, the same path converts.
        new DialogUtil(activity).createConvertDialog(gone.getAbsolutePath(), new float[6], 180, callBack);
        idleUntil(results, 3);
        assertEquals("OK::" + new File(dir, "vr360_gone.mp4").getAbsolutePath(), results.get(2));
        assertArrayEquals(data, Files.readAllBytes(new File(dir, "vr360_gone.mp4").toPath()));
    }
}
