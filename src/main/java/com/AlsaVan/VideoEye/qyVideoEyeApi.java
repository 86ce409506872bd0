package com.AlsaVan.VideoEye;

import android.os.Handler;

/**
 * Bridge to the native video converter (library VideoEye). decode returns 0 on success and
 * reports to the handler given by SetHandle: 0 when it starts, 1 with arg1 the progress in tenths
 * of a percent (0..1000), 2 when done; any other code means failure.
 */
public class qyVideoEyeApi {
	private Handler mHandler = null;

	public qyVideoEyeApi() {
	}

	public void SetHandle(Handler h) {
		mHandler = h;
	}

	/**
	 * Called by the native converter, on the thread that runs decode.
	 */
	private void postMessage(int what, int arg1) {
		if (mHandler != null) {
			mHandler.obtainMessage(what, arg1, 0).sendToTarget();
		}
	}

	public static native int decode(qyVideoEyeApi obj, String inPath, float[] lr, float ag, String outPath);

	static {
		System.loadLibrary("VideoEye");
	}
}
