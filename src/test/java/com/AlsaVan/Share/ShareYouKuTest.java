/*
 * Runs the sharing activity and the login activity of the upload SDK against a local server whose
 * API address goes in through a system property. The first test walks the whole path. Picking a
 * file fills in the title, and the first upload asks for a login. The browser step is replayed
 * with a real HTTP request, and its redirect is handed to the page's WebViewClient. The saved
 * refresh token then lets an upload reach the server byte for byte, and a token the server does
 * not know sends the user back to login. The other tests cover a refused code, the back key during
 * an upload, and a cancelled press.
 */
package com.AlsaVan.Share;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.sollera.link720.R;
import com.velranex.youkuupload.sdk.activity.GetRefreshTokenActivity;
import com.velranex.youkuupload.sdk.task.FetchYoukuAccessTokenTask;
import com.velranex.youkuupload.sdk.util.SharedPreferenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Random;
import java.util.concurrent.Callable;

import standin.YoukuServer;

@RunWith(RobolectricTestRunner.class)
public class ShareYouKuTest {
    private YoukuServer server;

    @Before
    public void setUp() throws Exception {
        server = new YoukuServer(0);
        // This is set before any activity is built, because the token task reads the address from
        // this property; port 0 lets the server pick a free port.
        System.setProperty(FetchYoukuAccessTokenTask.API_URL, server.apiUrl());
    }

    @After
    public void tearDown() {
        // Cleared before the server stops, so a later test cannot pick up this test's address.
        System.clearProperty(FetchYoukuAccessTokenTask.API_URL);
        server.stop();
    }

    /**
     * Polls the condition for up to 20 seconds and idles the main looper between checks so posted
     * results get delivered. On timeout it returns without failing and leaves the next assertion
     * to report it. The last idle runs anything posted after the condition turned true.
     */
    private static void idleUntil(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (!done.call() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The upload button opens a confirmation dialog; pressing its positive button and idling lets
     * the activity act on the choice before the test looks at the result.
     */
    private static void confirmUpload(ShareYouKu activity) {
        activity.findViewById(R.id.butUpload).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void authorizesRefreshesAndUploads() throws Exception {
        // 200000 seeded random bytes give the same data on every run and can be compared whole
        // with the server's copy.
        File video = new File(Environment.getExternalStorageDirectory(), "DCIM/WCMapp3/dive.mp4");
        video.getParentFile().mkdirs();
        byte[] data = new byte[200000];
        new Random(5).nextBytes(data);
        FileOutputStream out = new FileOutputStream(video);
        out.write(data);
        out.close();
        Intent intent = new Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, Uri.fromFile(video));
        final ShareYouKu activity = Robolectric.buildActivity(ShareYouKu.class, intent).setup().get();
        // The title field starts out as the shared file's name.
        assertEquals("dive.mp4", ((TextView) activity.findViewById(R.id.editTextTitle)).getText().toString());

        confirmUpload(activity);
        // With no refresh token saved, confirming starts the login activity instead of uploading.
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(GetRefreshTokenActivity.class.getName(), login.getComponent().getClassName());
        final GetRefreshTokenActivity loginActivity = Robolectric.buildActivity(GetRefreshTokenActivity.class, login).setup().get();
        WebView page = (WebView) loginActivity.findViewById(R.id.webViewYouku);
        // the browser: the authorization page sends it back with a code
        HttpURLConnection authorize = (HttpURLConnection) new URL(shadowOf(page).getLastLoadedUrl()).openConnection();
        // Redirects are not followed, so the 302's Location header, the redirect with its code,
        // can be handed to shouldOverrideUrlLoading as the page would see it.
        authorize.setInstanceFollowRedirects(false);
        assertEquals(302, authorize.getResponseCode());
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, authorize.getHeaderField("Location"));
        // The login activity finishes once the code has been exchanged, and the next assertion
        // checks that a refresh token was saved.
        idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return loginActivity.isFinishing();
            }
        });
        assertFalse(SharedPreferenceUtil.getPreferenceItemByName(activity, SharedPreferenceUtil.YoukuRefreshToken).isEmpty());

        ((TextView) activity.findViewById(R.id.editTextTitle)).setText("Reef dive");
        // This time a token is saved, so the confirmation uploads.
        confirmUpload(activity);
        idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return "Youku upload successfully!".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        // After success the progress text reads 100%, and the server holds exactly one video with
        // the edited title and the file's bytes.
        assertEquals("100%", ((TextView) activity.findViewById(R.id.textViewProgress)).getText().toString());
        assertEquals(1, server.videos.size());
        YoukuServer.StoredVideo stored = server.videos.values().iterator().next();
        assertEquals("Reef dive", stored.title);
        assertArrayEquals(data, stored.data);

        // A refresh token the server does not know makes the upload fail, shows the relogin text
        // and starts login again.
        SharedPreferenceUtil.savePreferenceItemByName(activity, SharedPreferenceUtil.YoukuRefreshToken, "forgotten");
        confirmUpload(activity);
        final String relogin = activity.getString(R.string.relogin);
        idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return relogin.equals(ShadowToast.getTextOfLatestToast());
            }
        });
        assertEquals(relogin, ShadowToast.getTextOfLatestToast());
        assertEquals(GetRefreshTokenActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // There is still one video, so the refused upload stored nothing.
        assertEquals(1, server.videos.size());
    }

    @Test
    public void aRefusedCodeKeepsTheLoginScreen() throws Exception {
        final GetRefreshTokenActivity loginActivity = Robolectric.buildActivity(GetRefreshTokenActivity.class).setup().get();
        WebView page = (WebView) loginActivity.findViewById(R.id.webViewYouku);
        // The server never issued this code, so the exchange fails, the relogin toast shows, the
        // screen stays open and the saved token stays empty.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, GetRefreshTokenActivity.REDIRECT_URI + "?code=made-up");
        final String relogin = loginActivity.getString(R.string.relogin);
        idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return relogin.equals(ShadowToast.getTextOfLatestToast());
            }
        });
        assertEquals(relogin, ShadowToast.getTextOfLatestToast());
        assertFalse(loginActivity.isFinishing());
        assertEquals("", SharedPreferenceUtil.getPreferenceItemByName(loginActivity, SharedPreferenceUtil.YoukuRefreshToken));
    }

    @Test
    public void backIsHeldWhileAnUploadRuns() {
        Intent intent = new Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File("/sdcard/a.mp4")));
        ShareYouKu activity = Robolectric.buildActivity(ShareYouKu.class, intent).setup().get();
        // The flag is set directly, with no upload running; while it is true the back key does not
        // finish the activity.
        activity.toggleUploadingFlag(true);
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        activity.toggleUploadingFlag(false);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aPressTakenAwayLeavesNoTint() {
        Intent intent = new Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File("/sdcard/a.mp4")));
        ShareYouKu activity = Robolectric.buildActivity(ShareYouKu.class, intent).setup().get();
        View upload = activity.findViewById(R.id.butUpload);
        // A plain color background gives the press something to tint; after DOWN and then CANCEL,
        // no color filter may be left on it.
        upload.setBackground(new ColorDrawable(0xff2a6f97));
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_CANCEL}) {
            MotionEvent event = MotionEvent.obtain(0, 0, action, 5, 5, 0);
            upload.dispatchTouchEvent(event);
            event.recycle();
        }
        assertNull(upload.getBackground().getColorFilter());
    }
}
