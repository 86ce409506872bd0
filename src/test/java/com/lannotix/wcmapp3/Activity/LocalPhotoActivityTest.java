/*
 * Opens the local photo viewer on a real PNG and walks its screen: the name and image, the top bar
 * toggled by taps on the image, the options menu, the share popup's chooser, and the popup's
 * delete with its confirm dialog. The popup from the one share click is reused for both delete
 * clicks, and the main looper is idled after each dialog answer so the answer's effects have run.
 */
package com.lannotix.wcmapp3.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sollera.link720.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class LocalPhotoActivityTest {

    /**
     * A real 8×8 PNG rather than zero bytes, so decoding yields a drawable for the image view.
     */
    private File makePhoto() throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), "DCIM/photo1.png");
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        return file;
    }

    @Test
    public void showsSharesAndDeletesThePhoto() throws Exception {
        File photo = makePhoto();
        // Only the curfilePath extra is given; the name shown on screen is the file name from that
        // path.
        Intent intent = new Intent().putExtra("curfilePath", photo.getAbsolutePath());
        ActivityController<LocalPhotoActivity> controller =
                Robolectric.buildActivity(LocalPhotoActivity.class, intent).setup();
        LocalPhotoActivity activity = controller.get();

        assertEquals("photo1.png", ((TextView) activity.findViewById(R.id.local_photo_name)).getText().toString());
        ImageView image = (ImageView) activity.findViewById(R.id.local_photo_view);
        assertNotNull(image.getDrawable());
        View topBar = activity.findViewById(R.id.local_photo_top_bar);
        // The top bar starts GONE, and each tap on the image flips it between GONE and VISIBLE.
        assertEquals(View.GONE, topBar.getVisibility());
        image.performClick();
        assertEquals(View.VISIBLE, topBar.getVisibility());
        image.performClick();
        assertEquals(View.GONE, topBar.getVisibility());

        // RoboMenu is Robolectric's in-memory menu; the activity inflates into it, and selecting
        // the settings item must report the selection handled.
        RoboMenu menu = new RoboMenu(activity);
        assertTrue(activity.onCreateOptionsMenu(menu));
        MenuItem settings = menu.findItem(R.id.action_settings);
        assertTrue(activity.onOptionsItemSelected(settings));

        activity.findViewById(R.id.local_photo_share_button).performClick();
        // The share button opens a popup window, found through the application's shadow.
        PopupWindow popup = shadowOf(activity.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(R.id.popup_share).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/*", share.getType());
        assertEquals(Uri.fromFile(photo), share.getParcelableExtra(Intent.EXTRA_STREAM));

        popup.getContentView().findViewById(R.id.Local_photo_popup_delete).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // In this dialog the positive button keeps the photo and leaves the activity open.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(photo.exists());
        assertFalse(activity.isFinishing());

        popup.getContentView().findViewById(R.id.Local_photo_popup_delete).performClick();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The negative button deletes the file, finishes the activity and closes the popup.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(photo.exists());
        assertTrue(activity.isFinishing());
        assertFalse(popup.isShowing());
    }
}
