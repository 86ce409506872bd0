/*
 * Drives the 360° viewer activity under Robolectric through a photo, then a video, and checks the
 * results through the static qyJniApi getters, view visibility and the media player's shadow.
 * makeFile and start put a dummy file under DCIM and launch the activity on it with string extras.
 * touch and idle feed input and advance the paused main looper, and the tests mix in real sleeps
 * where they wait on wall-clock delays. qyJniApi values are read through static calls, so the drag
 * check compares against the yaw read just before it rather than a fixed number.
 */
package com.AlsaVan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.AlsaVan.Jni.qyJniApi;
import com.sollera.link720.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class WellCam360MainActivityTest {

    /**
     * Writes 1024 zero bytes under DCIM on Robolectric's external storage, so the content is not a
     * decodable image or video; the video tests get a duration from hourLongVideos instead.
     */
    private static File makeFile(String name) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), "DCIM/" + name);
        file.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(file);
        out.write(new byte[1024]);
        out.close();
        return file;
    }

    /**
     * All three extras are strings, even the back-button flag; the tests pass "0" with a .jpg and
     * "1" with an .mp4. setup() runs create, start, resume and makes the activity visible, so the
     * screen is live when this returns.
     */
    private static ActivityController<WellCam360MainActivity> start(File file, String type) {
        Intent intent = new Intent()
                .putExtra("filepath", file.getAbsolutePath())
                .putExtra("filetype", type)
                .putExtra("showBackBtn", "true");
        return Robolectric.buildActivity(WellCam360MainActivity.class, intent).setup();
    }

    /**
     * Down time and event time are both now, with metaState 0; the event comes from the
     * MotionEvent pool, so it is recycled once dispatched.
     */
    private static void touch(View view, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /**
     * Robolectric's paused main looper does not run by itself; this advances its clock by ms and
     * runs every task due by then, such as delayed dismissals.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void photoTurnsZoomsAndTheControlBarDrivesTheRenderer() throws Exception {
        // The rotation-vector sensor is registered before the activity starts, so getDefaultSensor
        // finds it and events sent later reach the activity's listeners.
        SensorManager sensorManager = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        ShadowSensorManager shadowSensorManager = shadowOf(sensorManager);
        shadowSensorManager.addSensor(ShadowSensor.newInstance(Sensor.TYPE_ROTATION_VECTOR));
        File photo = makeFile("room.jpg");
        ActivityController<WellCam360MainActivity> controller = start(photo, "0");
        WellCam360MainActivity activity = controller.get();

        // The loading dialog shown during setup is still up at this point, and 1100 ms of looper
        // time is enough for it to close.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        idle(1100);
        assertFalse(loading.isShowing());
        assertEquals("room.jpg", ((TextView) activity.findViewById(R.id.local_photo_name)).getText().toString());
        // the layout carries its own title bar, so the window has no action bar above it
        assertNull(activity.getActionBar());

        // The render view is taken from the fragment in fragment_root_fs, and the touches below
        // are dispatched to it directly.
        GLViewFragment.RenderView view = ((GLViewFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_root_fs)).renderView;
        float yaw = qyJniApi.GetCameraYaw();
        touch(view, MotionEvent.ACTION_DOWN, 100, 100);
        touch(view, MotionEvent.ACTION_MOVE, 150, 100);
        touch(view, MotionEvent.ACTION_MOVE, 200, 100);
        // the first move only anchors the drag, the second turns the view by 50 px
        assertEquals(yaw + 5f, qyJniApi.GetCameraYaw(), 0.01f);
        touch(view, MotionEvent.ACTION_UP, 200, 100);

        View sensorButton = activity.findViewById(R.id.txtSensor);
        // Each txtChanage click moves the show type 0 → 1 → 2 → 0, and the sensor button is
        // visible in type 2 and invisible in 0 and 1; a sensor click in type 0 leaves sensorEnable
        // false.
        assertEquals(0, qyJniApi.GetShowType());
        sensorButton.performClick();
        assertFalse(view.sensorEnable);
        activity.findViewById(R.id.txtChanage).performClick();
        assertEquals(1, qyJniApi.GetShowType());
        assertEquals(View.INVISIBLE, sensorButton.getVisibility());
        activity.findViewById(R.id.txtChanage).performClick();
        assertEquals(2, qyJniApi.GetShowType());
        assertEquals(View.VISIBLE, sensorButton.getVisibility());
        sensorButton.performClick();
        assertTrue(view.sensorEnable);
        // a quarter turn about the vertical axis
        SensorEvent event = SensorEventBuilder.newBuilder()
                .setSensor(sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR))
                .setValues(new float[] {0, 0, (float) Math.sin(Math.PI / 4), (float) Math.cos(Math.PI / 4)})
                .build();
        // A rotation vector holds sin(θ/2) on its axis and cos(θ/2) as the scalar, so sin and cos
        // of π/4 on z give θ = 90°; the yaw is compared as an absolute value within 0.5°, so
        // either sign passes.
        shadowSensorManager.sendSensorEventToListeners(event);
        assertEquals(90f, Math.abs(qyJniApi.GetCameraYaw()), 0.5f);

        // a switch of view turns the sensor off; the types cycle back to the first
        activity.findViewById(R.id.txtChanage).performClick();
        assertFalse(view.sensorEnable);
        activity.findViewById(R.id.txtChanage).performClick();
        assertEquals(0, qyJniApi.GetShowType());
        assertEquals(View.INVISIBLE, sensorButton.getVisibility());

        // The starting value is read first, so the check holds whichever way the flag starts.
        boolean inv = qyJniApi.GetInv();
        activity.findViewById(R.id.txtInv).performClick();
        assertEquals(!inv, qyJniApi.GetInv());

        activity.findViewById(R.id.txtFull).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        // Requesting landscape does not change Robolectric's configuration, so the test applies
        // +land and delivers the change itself.
        RuntimeEnvironment.setQualifiers("+land");
        controller.configurationChange(new Configuration(activity.getResources().getConfiguration()));
        View top = activity.findViewById(R.id.fragment_root_top);
        assertEquals(View.VISIBLE, top.getVisibility());
        // Seven seconds of real sleep come before a short idle, so the bar hides after a delay
        // measured in wall-clock time, with the change posted to the main looper.
        Thread.sleep(7000);
        idle(10);
        assertEquals(View.INVISIBLE, top.getVisibility());
        // A tap, down then up at the same spot, brings the hidden bar back.
        touch(view, MotionEvent.ACTION_DOWN, 100, 100);
        touch(view, MotionEvent.ACTION_UP, 100, 100);
        idle(10);
        assertEquals(View.VISIBLE, top.getVisibility());
        activity.findViewById(R.id.txtFull).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());

        // The back button finishes the activity; the idle lets any posted step run first.
        activity.findViewById(R.id.left_button).performClick();
        idle(10);
        assertTrue(activity.isFinishing());
    }

    /**
     * Every data source reports 3,600,000 ms (one hour) with no preparation delay, so prepare
     * completes at once and seeks scale against a known length.
     */
    private static void hourLongVideos() {
        ShadowMediaPlayer.setMediaInfoProvider(new ShadowMediaPlayer.MediaInfoProvider() {
            @Override
            public ShadowMediaPlayer.MediaInfo get(DataSource source) {
                return new ShadowMediaPlayer.MediaInfo(3600000, 0);
            }
        });
    }

    @Test
    public void videoPlaysPausesAndSeeks() throws Exception {
        hourLongVideos();
        ActivityController<WellCam360MainActivity> controller = start(makeFile("ride.mp4"), "1");
        WellCam360MainActivity activity = controller.get();
        // 1300 ms covers the loading delay; by then playback runs, loops and shows the pause icon.
        idle(1300);
        GLViewFragment gl = (GLViewFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_root_fs);
        assertTrue(gl.aeMediaPlayer.isMediaPlaying());
        assertTrue(gl.aeMediaPlayer.mediaPlayer.isLooping());
        ImageView play = (ImageView) activity.findViewById(R.id.imgPlay);
        assertEquals(R.drawable.video_pause, shadowOf(play.getDrawable()).getCreatedFromResId());

        // Each click toggles playback and swaps the icon between pause and play; 200 ms idles let
        // each change settle.
        play.performClick();
        idle(200);
        assertFalse(gl.aeMediaPlayer.isMediaPlaying());
        assertEquals(R.drawable.video_play, shadowOf(play.getDrawable()).getCreatedFromResId());
        play.performClick();
        idle(200);
        assertTrue(gl.aeMediaPlayer.isMediaPlaying());

        SeekBar seekBar = (SeekBar) activity.findViewById(R.id.seekBarVideo);
        SeekBar.OnSeekBarChangeListener listener = shadowOf(seekBar).getOnSeekBarChangeListener();
        // onStartTrackingTouch is called directly to mark a drag in progress, because setProgress
        // alone does not call it.
        listener.onStartTrackingTouch(seekBar);
        seekBar.setProgress(750);
        // the bar's timer leaves it to the finger
        Thread.sleep(400);
        idle(150);
        assertEquals(750, seekBar.getProgress());
        listener.onStopTrackingTouch(seekBar);
        idle(150);
        // Releasing the bar seeks to 750 of its 1000 steps: 0.75 × 3,600,000 ms = 2,700,000 ms.
        // The upper bound leaves 1000 ms for the shadow's position to move on while playing during
        // the idle.
        int position = gl.aeMediaPlayer.mediaPlayer.getCurrentPosition();
        assertTrue("position " + position, position >= 2700000 && position < 2701000);
        // 2,700,000 ms is 2700 s, shown as 00:45:00.
        assertEquals("00:45:00", ((TextView) activity.findViewById(R.id.txtInfo)).getText().toString());
        // past 35.8 minutes the timer still puts the bar where the video is
        Thread.sleep(400);
        idle(50);
        assertEquals(750, seekBar.getProgress());

        // a stopped video plays again (a start without preparing fails, as on a phone); a resume
        // with nothing loaded does nothing
        shadowOf(gl.aeMediaPlayer.mediaPlayer).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        // With EMULATE, a start on a stopped player fails as it would on a device, so playMedia
        // has to prepare again before playing.
        gl.aeMediaPlayer.stopMedia();
        gl.aeMediaPlayer.playMedia(gl.aeMediaPlayer.mediaPath, true);
        idle(100);
        assertTrue(gl.aeMediaPlayer.isMediaPlaying());
        // A fresh FSMediaPlayer with nothing loaded; the call must return without throwing.
        new FSMediaPlayer(activity).resumeMedia(true);

        // bars hidden in landscape come back in portrait
        RuntimeEnvironment.setQualifiers("+land");
        controller.configurationChange(new Configuration(activity.getResources().getConfiguration()));
        View bottom = activity.findViewById(R.id.fragment_root_bot);
        // In landscape a tap hides the bottom bar; the switch back to portrait must show it again
        // without another tap.
        touch(gl.renderView, MotionEvent.ACTION_DOWN, 100, 100);
        touch(gl.renderView, MotionEvent.ACTION_UP, 100, 100);
        idle(10);
        assertEquals(View.INVISIBLE, bottom.getVisibility());
        RuntimeEnvironment.setQualifiers("+port");
        controller.configurationChange(new Configuration(activity.getResources().getConfiguration()));
        assertEquals(View.VISIBLE, bottom.getVisibility());
    }

    @Test
    public void aRebuiltScreenKeepsItsFileAndLeavesNoDialog() throws Exception {
        hourLongVideos();
        ActivityController<WellCam360MainActivity> controller = start(makeFile("ride.mp4"), "1");
        Dialog loading = ShadowDialog.getLatestDialog();
        controller.recreate();
        assertFalse(loading.isShowing());
        WellCam360MainActivity activity = controller.get();
        idle(1300);
        assertEquals("ride.mp4", ((TextView) activity.findViewById(R.id.local_photo_name)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.left_button).getVisibility());
        activity.findViewById(R.id.imgPlay).performClick();
        idle(200);
        GLViewFragment gl = (GLViewFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_root_fs);
        assertFalse(gl.aeMediaPlayer.isMediaPlaying());
    }
}
