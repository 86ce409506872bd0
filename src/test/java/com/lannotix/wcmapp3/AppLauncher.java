/*
 * Copies the requested videos into place, builds the activity that the package manager reports as
 * the launcher, idles the main looper once so that posted work runs, then prints the visible view
 * tree starting from the window's decor view.
 */
package com.lannotix.wcmapp3;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Starts the app in its host on its launcher, with the video files named in -Dvideos (comma
 * separated) on the device's storage under DCIM/WCMapp3, and prints what the screen holds. Not part
 * of the test suite: run it by name (README).
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void start() throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "DCIM/WCMapp3");
        dir.mkdirs();
        // An unset property gives "", which splits into one empty entry that is skipped; copies
        // already in the folder are replaced.
        for (String path : System.getProperty("videos", "").split(",")) {
            if (!path.isEmpty()) {
                File video = new File(path);
                Files.copy(video.toPath(), new File(dir, video.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
        }
        Context context = RuntimeEnvironment.getApplication();
        // The launcher activity comes from the manifest through the launch intent; its class is
        // loaded by name and built with that same intent.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Screen of " + launcher.getSimpleName() + ":");
        print(activity.getWindow().getDecorView(), "  ");
    }

    private static void print(View view, String indent) {
        // A view that is not VISIBLE, INVISIBLE included, is skipped along with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        // AdapterView is tested before ViewGroup because it is one; its cells are listed from the
        // adapter rather than its child views, and each item is cast to a String path and printed
        // by file name.
        if (view instanceof AdapterView) {
            Adapter adapter = ((AdapterView<?>) view).getAdapter();
            // A grid with no adapter is printed as having 0 cells.
            int count = adapter == null ? 0 : adapter.getCount();
            System.out.println(indent + view.getClass().getSimpleName() + " with " + count + " cells");
            for (int i = 0; i < count; i++) {
                System.out.println(indent + "  cell " + i + ": " + new File((String) adapter.getItem(i)).getName());
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
