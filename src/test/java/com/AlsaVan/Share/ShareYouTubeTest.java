/*
 * Exercises the sharing activity of the upload SDK against a local server whose root address goes
 * in through a system property. The main test answers the sign-in request made at launch and fills
 * in the title and description. It then presses upload, builds and starts UploadService from the
 * intent the activity sent, and waits for the success toast before checking the stored video. A
 * content provider registered under the media authority answers a gallery link. A cancelled
 * sign-in must leave the upload button disabled.
 */
package com.AlsaVan.Share;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.auth.api.signin.GoogleSignInApi;
import com.sollera.link720.R;
import com.velranex.youtubeupload.sdk.activity.Constants;
import com.velranex.youtubeupload.sdk.activity.UploadService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Random;

import standin.YouTubeServer;

@RunWith(RobolectricTestRunner.class)
public class ShareYouTubeTest {
    private YouTubeServer server;

    @Before
    public void setUp() throws Exception {
        server = new YouTubeServer(0);
        // Set before the activity or the service is built, so their requests go to the local
        // server.
        System.setProperty(Constants.YOUTUBE_ROOT_URL, server.rootUrl());
    }

    @After
    public void tearDown() {
        System.clearProperty(Constants.YOUTUBE_ROOT_URL);
        server.stop();
    }

    @Test
    public void signsInAndUploadsTheVideo() throws Exception {
        File video = new File(Environment.getExternalStorageDirectory(), "DCIM/WCMapp3/ride.mp4");
        video.getParentFile().mkdirs();
        // 300000 seeded random bytes, compared at the end with the copy the server stored.
        byte[] data = new byte[300000];
        new Random(3).nextBytes(data);
        FileOutputStream out = new FileOutputStream(video);
        out.write(data);
        out.close();
        Intent intent = new Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, Uri.fromFile(video));
        ShareYouTube activity = Robolectric.buildActivity(ShareYouTube.class, intent).setup().get();

        // Launching the activity starts the sign-in activity for a result, which the test answers
        // as if an account had been picked.
        ShadowActivity.IntentForResult signIn = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(GoogleSignInApi.ACTION_SIGN_IN, signIn.intent.getAction());
        shadowOf(activity).receiveResult(signIn.intent, Activity.RESULT_OK, new Intent()
                .putExtra(GoogleSignInApi.EXTRA_ACCOUNT_NAME, "viewer@example.com")
                .putExtra(GoogleSignInApi.EXTRA_DISPLAY_NAME, "A Viewer"));
        // 200 ms of looper time lets the result reach the login button, whose text becomes the
        // display name.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals("A Viewer", ((Button) activity.findViewById(R.id.butLogin)).getText().toString());

        Button upload = (Button) activity.findViewById(R.id.butUpload);
        ((EditText) activity.findViewById(R.id.editTextTitle)).setText("Morning ride");
        ((EditText) activity.findViewById(R.id.editTextDescription)).setText("Along the river");
        // Upload is enabled here, after a successful sign-in and with both fields filled; the
        // failed sign-in test checks the opposite case.
        assertTrue(upload.isEnabled());
        upload.performClick();

        // Robolectric does not run a started service by itself, so the test builds UploadService
        // from the recorded intent and calls startCommand itself.
        Intent service = shadowOf(activity.getApplication()).getNextStartedService();
        assertEquals(UploadService.class.getName(), service.getComponent().getClassName());
        Robolectric.buildService(UploadService.class, service).create().startCommand(0, 1);
        long end = System.currentTimeMillis() + 20000;
        // Waits up to 20 seconds, idling the main looper, until the latest toast is the success
        // text; on timeout it falls through to the assertions below.
        while (!"youtube upload successfully!".equals(ShadowToast.getTextOfLatestToast()) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals("100%", ((TextView) activity.findViewById(R.id.textViewProgress)).getText().toString());
        // The activity is still open right after success and is finishing once 1100 ms of looper
        // time have passed, so its close is posted with a delay of no more than 1100 ms.
        assertFalse(activity.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertTrue(activity.isFinishing());

        assertEquals(1, server.videos.size());
        YouTubeServer.StoredVideo stored = server.videos.values().iterator().next();
        assertEquals("Morning ride", stored.title);
        assertEquals("Along the river", stored.description);
        assertArrayEquals(data, stored.bytes());
    }

    /** The gallery's media store, with one video as row 7. */
    public static class MediaStoreProvider extends ContentProvider {
        /**
         * Static so the test can check, after setup, that the cursor handed to the activity was
         * closed.
         */
        static MatrixCursor lastCursor;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            lastCursor = new MatrixCursor(new String[] {"_id", "title", "album", "artist", "_display_name", "mime_type", "_data", "duration", "_size"});
            if ("7".equals(uri.getLastPathSegment())) {
                lastCursor.addRow(new Object[] {7, "Morning ride", "", "", "ride.mp4", "video/mp4", "/sdcard/DCIM/ride.mp4", 1000, 300000});
            }
            return lastCursor;
        }

        @Override
        public String getType(Uri uri) {
            // The test only needs query, so the other provider methods return null or 0.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void aGalleryLinkFindsItsVideo() {
        // Registers the provider under the authority media, so the content URI below resolves to
        // it.
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        Intent intent = new Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, Uri.parse("content://media/external/video/media/7"));
        ShareYouTube activity = Robolectric.buildActivity(ShareYouTube.class, intent).setup().get();
        assertEquals("Morning ride", ((EditText) activity.findViewById(R.id.editTextTitle)).getText().toString());
        // The title comes from the row's title column, and the activity must close the cursor it
        // read.
        assertTrue(MediaStoreProvider.lastCursor.isClosed());
    }

    @Test
    public void aFailedSignInKeepsUploadOff() {
        File video = new File(Environment.getExternalStorageDirectory(), "DCIM/WCMapp3/ride.mp4");
        Intent intent = new Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, Uri.fromFile(video));
        ShareYouTube activity = Robolectric.buildActivity(ShareYouTube.class, intent).setup().get();
        ShadowActivity.IntentForResult signIn = shadowOf(activity).getNextStartedActivityForResult();
        // After a cancelled result the login button keeps its Log In text, and upload stays
        // disabled even with both fields filled.
        shadowOf(activity).receiveResult(signIn.intent, Activity.RESULT_CANCELED, new Intent());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));

        assertEquals("Log In", ((Button) activity.findViewById(R.id.butLogin)).getText().toString());
        ((EditText) activity.findViewById(R.id.editTextTitle)).setText("Morning ride");
        ((EditText) activity.findViewById(R.id.editTextDescription)).setText("Along the river");
        assertFalse(activity.findViewById(R.id.butUpload).isEnabled());
    }
}
