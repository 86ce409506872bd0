package com.AlsaVan.Share;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import com.AlsaVan.Util.FSUtil;
import com.AlsaVan.VideoEye.qyVideoEyeApi;
import com.jalretra.spatialmedia.jniApi;

public class ConvertVR {

    private String tempRootPath = "";
    private String videoTitleName = "vr360_temp.mp4";
    private String videoFileName = "";
    private qyVideoEyeApi videoEyeObj = null;
    private Handler msgHandle = null;
    private Context mContext = null;
    private float[] mLR = new float[6];
    private float mAg;

    public ConvertVR(Context cxt, String filePath,
                     float[] lr, float ag,
                     Handler h) {
        initVR(cxt, filePath, lr, ag, h);
    }

    private void initVR(Context cxt, String filePath,
                        float[] lr, float ag,
                        Handler h) {
        mContext = cxt;
        msgHandle = h;
        for (int i = 0; i < 6; i++) {
            mLR[i] = lr[i];
        }
        mAg = ag;
        videoFileName = filePath;
        int pos = filePath.lastIndexOf("/");
        pos++;
        // pos is one past the last slash. For "/sdcard/a/v.mp4" the root is "/sdcard/a" and the
        // title is "v.mp4". With no slash, pos is 0, the root is "" and the title is the whole
        // path.
        tempRootPath = filePath.substring(0, -1 == pos-1 ? 0 : pos-1);
        videoTitleName = filePath.substring(pos, filePath.length());
        String tempFilePath = getTempFile();
        // An existing "vr360_" file counts as already converted, so no task starts and only code 4
        // is sent. The file is created before the task runs, so a repeat call for the same source
        // takes this branch until a failed run deletes it.
        if (!FSUtil.IsFileExsit(tempFilePath)) {
            FSUtil.CreateFile(tempFilePath);
            // The task starts only if creating the file succeeded. Otherwise no message is sent at
            // all.
            if (FSUtil.IsFileExsit(getTempFile())) {
                // This must be set before the task is built, because the task's constructor calls
                // SetHandle on it.
                if (null == videoEyeObj) {
                    videoEyeObj = new qyVideoEyeApi();
                }

                ConvertVideoVRTask convertVideoVRloadTask = new ConvertVideoVRTask(this, msgHandle);
                convertVideoVRloadTask.execute(getVideoFile(), getTempFile());
            }
        } else {
            msgHandle.sendEmptyMessage(4);
        }
    }

    public String getTempFile() {
        String tempFilePath = tempRootPath + "/vr360_" + videoTitleName;
        return tempFilePath;
    }

    public String getVideoFile() {
        return videoFileName;
    }

    private class ConvertVideoVRTask extends AsyncTask<String, Integer, String> {

        private ConvertVR activity = null;
        private Handler msgHandle = null;

        public ConvertVideoVRTask(ConvertVR activity, Handler handle) {
            this.activity = activity;
            this.msgHandle = handle;
            activity.videoEyeObj.SetHandle(handle);
        }

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected String doInBackground(String... params) {
            String strVideoPath = params[0];
            String str360Path = params[1];
            String str360PathTemp = FSUtil.CreateTempFile(str360Path, "temp_");
            // An .mp4 is decoded into a "temp_" file and injected into the final path only when
            // decode returns 0. The temp file is deleted either way. Other files are decoded
            // straight to the final path.
            int ret;
            if (strVideoPath.endsWith(".mp4") || strVideoPath.endsWith(".MP4")) {
                ret = qyVideoEyeApi.decode(activity.videoEyeObj,
                        strVideoPath, activity.mLR, activity.mAg, str360PathTemp);
                if (ret==0 && jniApi.inject(str360PathTemp, str360Path) != 0) {
                    // The converter has reported success, so the failed injection is reported here.
                    msgHandle.sendEmptyMessage(3);
                    ret = -1;
                }
                FSUtil.deleteFile(str360PathTemp);
            } else {
                ret = qyVideoEyeApi.decode(activity.videoEyeObj,
                        strVideoPath, activity.mLR, activity.mAg, str360Path);
            }
            // A failed run leaves no "vr360_" file behind, so the video can be converted again.
            if (ret != 0) {
                FSUtil.deleteFile(str360Path);
                return null;
            }
            return str360Path;
        }

        @Override
        protected void onPostExecute(String result) {
            // Code 22 and the output path are sent only after a run that succeeded. A failure has
            // already been reported with code 3.
            if (result == null) {
                return;
            }
            Message msg = new Message();
            msg.what = 22;
            msg.obj = result;
            msgHandle.sendMessage(msg);
        }
    }
}
