/*
 * Shows a 360 picture or video in a GL view drawn by the native qyJniApi renderer, which
 * onCreateView initializes and onDestroy destroys. OpenFile points the renderer at a file and, for
 * a video, plays it into a Surface over a SurfaceTexture; onDrawFrame pulls the newest frame into
 * that texture before each render. TouchUtil callbacks and rotation vector readings both move the
 * renderer's camera. The sensor listener is registered in onResume and removed in onPause.
 */
package com.AlsaVan;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;

import com.AlsaVan.Jni.qyJniApi;
import com.AlsaVan.Util.FSUtil;
import com.AlsaVan.Util.TouchUtil;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * The 360 view. Its GL view renders through qyJniApi; touches turn and zoom the view through
 * TouchUtil, and the rotation sensor turns it while sensorEnable is set. A photo goes to the
 * renderer, a video plays through aeMediaPlayer onto a surface of the GL view's texture. The
 * handler gets 0 once the view is ready, and 101 on a tap.
 */
public class GLViewFragment extends Fragment implements TouchUtil.TouchCallBack, SensorEventListener {

	/** Degrees the view turns for each pixel of a drag. */
	private static final float DRAG_DEGREES = 0.1f;

	/**
	 * Created in onCreateView; onResume, onPause and ChageShowType use it directly, so they need
	 * the view to exist first.
	 */
	public RenderView renderView = null;
	/**
	 * Made for the first video opened and reused for later ones; ended and cleared in onDestroy.
	 */
	public FSMediaPlayer aeMediaPlayer = null;

	/**
	 * Null when the no-argument constructor is used; every send checks for that.
	 */
	private Handler mHandler = null;
	private TouchUtil mTouchUtil = null;
	private SensorManager mSensorManager = null;
	private Sensor mRotationSensor = null;
	/**
	 * The texture that receives the video's frames and the Surface the player draws into; both are
	 * made together for the first video and released together in onDestroy.
	 */
	private SurfaceTexture mSurfaceTexture = null;
	private Surface mSurface = null;
	/**
	 * Scratch arrays reused on every sensor event: a 3x3 rotation matrix, then azimuth, pitch and
	 * roll in radians.
	 */
	private float[] mRotation = new float[9];
	private float[] mOrientation = new float[3];

	public static class RenderView extends GLSurfaceView {
		/**
		 * Read by onSensorChanged; while it is false, sensor readings are ignored and only touch
		 * moves the view.
		 */
		public boolean sensorEnable = false;

		public RenderView(Context context) {
			super(context);
		}
	}

	/**
	 * A fragment built this way has no handler and sends no messages.
	 */
	public GLViewFragment() {
	}

	@SuppressLint("ValidFragment")
	public GLViewFragment(Handler h) {
		mHandler = h;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		// The native side is set up before the renderer can call SetViewport or Render on it.
		qyJniApi.Initialize(FSUtil.getRootPath("WellCam720"));
		renderView = new RenderView(getActivity());
		// OpenGL ES 2 context; this has to be set before setRenderer.
		renderView.setEGLContextClientVersion(2);
		renderView.setRenderer(new GLSurfaceView.Renderer() {
			@Override
			public void onSurfaceCreated(GL10 gl, EGLConfig config) {
			}

			@Override
			public void onSurfaceChanged(GL10 gl, int width, int height) {
				// Each size change, including the first, passes the pixel size to the native
				// viewport.
				qyJniApi.SetViewport(width, height);
			}

			@Override
			public void onDrawFrame(GL10 gl) {
				// Null until a video has been opened, so a photo renders without a texture update.
				if (mSurfaceTexture != null) {
					// Pulls the newest video frame into the texture; it runs here because it needs
					// the GL thread's context.
					mSurfaceTexture.updateTexImage();
				}
				qyJniApi.Render();
			}
		});
		mTouchUtil = new TouchUtil(this);
		renderView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// The return value tells the view whether TouchUtil consumed the event.
				return mTouchUtil.onTouchEvent(event);
			}
		});
		mSensorManager = (SensorManager) getActivity().getSystemService(Context.SENSOR_SERVICE);
		// Null on devices without a rotation vector sensor; onResume then skips registering.
		mRotationSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
		if (mHandler != null) {
			// Message 0 is sent only after the view and its renderer are set up.
			mHandler.sendEmptyMessage(0);
		}
		return renderView;
	}

	public void OpenFile(String name, int fileType, int plane360, int angle, String path) {
		// The angle and path reach the renderer for both photos and videos; only videos continue
		// past the fileType check.
		qyJniApi.SetAg(angle);
		qyJniApi.ChangeCurFScene(path);
		// fileType 0 is a photo, which the renderer shows by itself.
		if (fileType == 0) {
			return;
		}
		// Created once and reused, so later videos play into the same texture.
		if (mSurface == null) {
			mSurfaceTexture = new SurfaceTexture(0);
			mSurface = new Surface(mSurfaceTexture);
		}
		if (aeMediaPlayer == null) {
			aeMediaPlayer = new FSMediaPlayer(getActivity());
		}
		// The surface is attached only when the wrapper holds a media player after playMedia.
		aeMediaPlayer.playMedia(path, true);
		if (aeMediaPlayer.mediaPlayer != null) {
			aeMediaPlayer.mediaPlayer.setSurface(mSurface);
		}
	}

	/**
	 * The renderer moves to its next show type, wrapping round after the last.
	 */
	public void ChageShowType(boolean sensor) {
		qyJniApi.SetShowType(qyJniApi.GetShowType() + 1);
		renderView.sensorEnable = sensor;
	}

	/**
	 * Drags and flings turn the view, pinches zoom it; an up without a drag is a tap.
	 */
	@Override
	public void onTouch(int type, float x, float y, float bb, float v, int a) {
		switch (type) {
		case 1:
			// Drag: the pixel deltas are scaled by DRAG_DEGREES, so a 50-pixel horizontal drag
			// turns the camera 5 degrees.
			qyJniApi.MoveCamera(bb * DRAG_DEGREES, v * DRAG_DEGREES, 0);
			break;
		case 2:
			// Message 101 is sent only for an up with a equal to 0; an up that ends a drag sends
			// nothing.
			if (a == 0 && mHandler != null) {
				mHandler.sendEmptyMessage(101);
			}
			break;
		case 3:
			// Pinch: bb goes to the renderer unchanged as the zoom factor.
			qyJniApi.Scale(bb);
			break;
		case 4:
			// Fling: the values are converted from radians, so a bb of 0.5 turns the camera about
			// 28.6 degrees.
			qyJniApi.MoveCamera((float) Math.toDegrees(bb), (float) Math.toDegrees(v), 0);
			break;
		}
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		if (renderView != null && renderView.sensorEnable) {
			// The rotation vector becomes a rotation matrix and then orientation angles; for
			// example, an azimuth of pi/2 radians reaches MoveCameraEx as 90 degrees.
			SensorManager.getRotationMatrixFromVector(mRotation, event.values);
			SensorManager.getOrientation(mRotation, mOrientation);
			qyJniApi.MoveCameraEx((float) Math.toDegrees(mOrientation[0]),
					(float) Math.toDegrees(mOrientation[1]), (float) Math.toDegrees(mOrientation[2]));
		}
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	@Override
	public void onResume() {
		super.onResume();
		renderView.onResume();
		if (mRotationSensor != null) {
			// Registered on each resume and removed on each pause, so no readings arrive while the
			// fragment is not in front.
			mSensorManager.registerListener(this, mRotationSensor, SensorManager.SENSOR_DELAY_GAME);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// Stops the GL thread; renderView.onResume in onResume restarts it.
		renderView.onPause();
		mSensorManager.unregisterListener(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (mTouchUtil != null) {
			mTouchUtil.End();
		}
		if (aeMediaPlayer != null) {
			// The player is ended before the Surface it draws into is released below.
			aeMediaPlayer.end();
			aeMediaPlayer = null;
		}
		if (mSurface != null) {
			mSurface.release();
			mSurfaceTexture.release();
			mSurface = null;
			mSurfaceTexture = null;
		}
		// Pairs with Initialize in onCreateView and comes after everything here that draws through
		// the native side has been stopped.
		qyJniApi.Destroy();
	}
}
