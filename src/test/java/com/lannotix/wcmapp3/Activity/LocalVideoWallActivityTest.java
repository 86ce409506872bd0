/*
 * Runs the local video wall over a DCIM/WCMapp3 folder and checks the file count, the grid cells,
 * a thumbnail loaded from shadow metadata, and the play, share and VR actions of each cell's
 * dialog, which are found by view tags. It then checks that a restart rescans the folder and that
 * destroying the activity closes the SDK session held in GlobalInfo. tapCell builds a cell through
 * the adapter, clicks it on the grid and returns the dialog that click opened.
 */
package com.lannotix.wcmapp3.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.AlsaVan.WellCam360MainActivity;
import com.lannotix.wcmapp3.global.App.GlobalInfo;
import com.lannotix.wificam.customer.ICatchWificamSession;
import com.lannotix.wificam.customer.exception.IchInvalidSessionException;
import com.sollera.link720.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LocalVideoWallActivityTest {

    private static Dialog tapCell(LocalVideoWallActivity activity, int position) {
        GridView grid = (GridView) activity.findViewById(R.id.gridviewVideo);
        View cell = grid.getAdapter().getView(position, null, grid);
        grid.performItemClick(cell, position, position);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void listsTheVideosWithThumbnailsAndOffersPlayShareAndVr() throws Exception {
        // Two videos, one with an upper-case extension, plus a text file; the "2 files" count
        // shows that .MOV is counted and .txt is not.
        File dir = new File(Environment.getExternalStorageDirectory(), "DCIM/WCMapp3");
        dir.mkdirs();
        File first = new File(dir, "a.mp4");
        first.createNewFile();
        new File(dir, "b.MOV").createNewFile();
        new File(dir, "notes.txt").createNewFile();
        Bitmap thumbnail = Bitmap.createBitmap(64, 32, Bitmap.Config.ARGB_8888);
        // Metadata is registered for a.mp4 alone: 64×32 and 2000 ms long, with the thumbnail at
        // 1,000,000 µs, which is 1 s, the middle of the clip.
        ShadowMediaMetadataRetriever.addMetadata(first.getAbsolutePath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "64");
        ShadowMediaMetadataRetriever.addMetadata(first.getAbsolutePath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "32");
        ShadowMediaMetadataRetriever.addMetadata(first.getAbsolutePath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "2000");
        ShadowMediaMetadataRetriever.addFrame(first.getAbsolutePath(), 1000000, thumbnail);
        ActivityController<LocalVideoWallActivity> controller = Robolectric.buildActivity(LocalVideoWallActivity.class).setup();
        LocalVideoWallActivity activity = controller.get();

        assertEquals("2 files", ((TextView) activity.findViewById(R.id.totalNumTextVideo)).getText().toString());
        GridView grid = (GridView) activity.findViewById(R.id.gridviewVideo);
        View cell = grid.getAdapter().getView(0, null, grid);
        // Each cell's image carries its video's path as its tag.
        assertEquals(first.getAbsolutePath(), cell.findViewById(R.id.imageView3).getTag());
        ImageView image = (ImageView) cell.findViewById(R.id.imageView3);
        // The thumbnail arrives asynchronously, so the loop idles the main looper and sleeps 10
        // ms, at most 500 times (about 5 s), until a drawable appears; width 64 identifies the
        // registered frame.
        for (int i = 0; i < 500 && image.getDrawable() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(64, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());

        // Play closes the dialog and starts the 360° viewer with the file's path and filetype "1".
        Dialog dialog = tapCell(activity, 0);
        dialog.findViewById(android.R.id.content).findViewWithTag("tagPlay").performClick();
        assertFalse(dialog.isShowing());
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(WellCam360MainActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(first.getAbsolutePath(), play.getStringExtra("filepath"));
        assertEquals("1", play.getStringExtra("filetype"));

        dialog = tapCell(activity, 0);
        dialog.findViewById(android.R.id.content).findViewWithTag("tagShare").performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("video/*", share.getType());
        assertEquals(Uri.fromFile(first), share.getParcelableExtra(Intent.EXTRA_STREAM));
        List<String> targets = new ArrayList<String>();
        for (ResolveInfo info : activity.getPackageManager().queryIntentActivities(share, 0)) {
            targets.add(info.activityInfo.name);
        }
        assertTrue(targets.toString(), targets.contains("com.AlsaVan.Share.ShareYouTube"));
        assertTrue(targets.toString(), targets.contains("com.AlsaVan.Share.ShareYouKu"));

        // VR on the second cell only closes the dialog, and no activity is started.
        dialog = tapCell(activity, 1);
        dialog.findViewById(android.R.id.content).findViewWithTag("tagVR").performClick();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // coming back rescans the folder
        new File(dir, "c.mp4").createNewFile();
        // A full pass back through pause, stop, restart, start and resume picks up c.mp4.
        controller.pause().stop().restart().start().resume();
        assertEquals("3 files", ((TextView) activity.findViewById(R.id.totalNumTextVideo)).getText().toString());

        // The session answers while the activity lives; after destroy and an idle, any call on it
        // must throw IchInvalidSessionException.
        ICatchWificamSession session = GlobalInfo.localPlaySDKSession;
        session.getPreviewClient();
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        try {
            session.getPreviewClient();
            throw new AssertionError("the session outlived the activity");
        } catch (IchInvalidSessionException expected) {
        }
    }

    @Test
    public void withoutVideosShowsZeroFiles() {
        // No files are created in this test, so the count reads 0 and the grid is given no
        // adapter.
        LocalVideoWallActivity activity = Robolectric.buildActivity(LocalVideoWallActivity.class).setup().get();
        assertEquals("0 files", ((TextView) activity.findViewById(R.id.totalNumTextVideo)).getText().toString());
        assertNull(((GridView) activity.findViewById(R.id.gridviewVideo)).getAdapter());
    }
}
