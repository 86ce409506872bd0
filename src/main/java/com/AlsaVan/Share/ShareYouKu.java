/*
 * Extends the Youku upload activity so that it can upload a converted "vr360_" copy of the chosen
 * video instead of the source. onCreate builds that copy's path under "WellCam360/Temp" from the
 * inherited videoTitle, creates an empty file there if none exists, and hides the convert button.
 * ConvertVideoVRHandler turns message codes into UI state and sets mConvertFlag. getUploadFile
 * reads that flag to choose which file is uploaded, so the handler's last message decides the
 * upload source.
 */
package com.AlsaVan.Share;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.AlsaVan.Util.FSUtil;
import com.AlsaVan.VideoEye.qyVideoEyeApi;
import com.velranex.youkuupload.sdk.activity.UploadVideoActivity;

import java.text.DecimalFormat;

public class ShareYouKu extends UploadVideoActivity {

    private String tempRootPath = "";
    private String videoTitleName = "";
    private qyVideoEyeApi videoEyeObj = null;
    private int mConvertFlag = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getTempFile reads tempRootPath and videoTitleName, so both must be set before the call
        // two lines down.
        tempRootPath = FSUtil.getRootPath("WellCam360/Temp");
        videoTitleName = videoTitle;
        String tempFilePath = getTempFile();
        // An existing file at this path is kept as it is; a new one is created only when it is
        // absent.
        if (!FSUtil.IsFileExsit(tempFilePath)) {
            FSUtil.CreateFile(tempFilePath);
        }
        Log.d("dahfsjd", videoTitleName + " 123: " + videoFileName + " 345: " + tempFilePath);
        // The button is hidden, but toggleConvertEnabled still changes whether it is enabled.
        butConvert.setVisibility(View.GONE);
    }

    @Override
    public String getTempFile() {
        String tempFilePath = tempRootPath + "/vr360_" + videoTitleName;
        return tempFilePath;
    }

    /**
     * The converted file is returned only while mConvertFlag is 2, which message code 2 sets. The
     * initial -1, 0 (started), 1 (in progress) and -1 after a failure all fall back to
     * getVideoFile.
     */
    @Override
    public String getUploadFile() {
        if (mConvertFlag == 2) {
            return getTempFile();
        } else {
            return getVideoFile();
        }
    }

    public void toggleConvertFlag(int flag) {
        mConvertFlag = flag;
    }

    public void toggleConvertEnabled(boolean ebable) {
        butConvert.setEnabled(ebable);
    }

    /**
     * Codes 0 and 1 lock the widgets and show progress, 2 unlocks them as a success, and any other
     * code is treated as a failure.
     */
    public class ConvertVideoVRHandler extends Handler {

        private ShareYouKu activity;
        private DecimalFormat decimalFormat = null;

        public ConvertVideoVRHandler(ShareYouKu activity) {
            this.activity = activity;
            this.decimalFormat = new DecimalFormat("##0.0");
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg.what == 0) {
                activity.toggleConvertFlag(0);
                activity.toggleConvertEnabled(false);
                activity.toggleUploadingFlag(true);
                activity.toggleWidgetsEnabled(false);
                activity.resetProgress();
                Toast.makeText(activity, "Start to Convert ...", Toast.LENGTH_LONG).show();
            } else if (msg.what == 1) {
                activity.toggleConvertFlag(1);
                // arg1 is in tenths of a percent: 557 gives a bar value of 55 (the cast truncates)
                // and the text " 55.7%".
                int progress = (int) (msg.arg1*0.1);
                activity.getProgressBarUploadVideo().setProgress(progress);
                activity.getTextViewProgress().setText(" " + decimalFormat.format(msg.arg1*0.1) + "%");
            } else if (msg.what == 2) {
                activity.toggleConvertFlag(2);
                activity.toggleConvertEnabled(true);
                activity.getTextViewProgress().setText("100%");
                activity.toggleWidgetsEnabled(true);
                activity.resetProgress();
                Toast.makeText(activity, "Success to Convert Video to VR 360", Toast.LENGTH_LONG).show();
            } else {
                // Setting the flag back to -1 makes getUploadFile return the source video again.
                activity.toggleConvertFlag(-1);
                activity.toggleConvertEnabled(true);
                activity.toggleWidgetsEnabled(true);
                activity.resetProgress();
                Toast.makeText(activity, "Failed to Convert Video to VR 360", Toast.LENGTH_LONG).show();
            }
        }
    }
}
