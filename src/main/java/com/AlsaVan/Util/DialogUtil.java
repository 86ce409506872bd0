/*
 * Builds three dialogs from compiled XML layouts in the app assets: a loading spinner, a choice of
 * play, share or convert, and a conversion progress dialog. Each create call stores its dialog in
 * mDialog, replacing any earlier one, so dialogDissmiss closes only the most recent dialog. The
 * choice and convert dialogs report back through onCallBack. The convert dialog also starts a
 * ConvertVR whose handler drives its progress bar and passes the outcome to the callback.
 */
package com.AlsaVan.Util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.XmlResourceParser;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.AlsaVan.Share.ConvertVR;

import java.io.IOException;
import java.text.DecimalFormat;

public class DialogUtil {

    private Context mContext = null;
    private Dialog mDialog = null;

    /**
     * Returns a single string: from createCircleDialog, the tag of the clicked button; from
     * createConvertDialog, "OK::" plus the output path, or "NO".
     */
    public interface onCallBack {
        void onResult(String str);
    }

    public DialogUtil(Context context) {
        this.mContext = context;
    }

    /**
     * Clearing mDialog makes a second call do nothing.
     */
    public void dialogDissmiss() {
        if (mDialog!=null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }

    public void createLoadingDialog() {
        XmlResourceParser parser = null;
        try {
            // The layout is read as a compiled XML resource from the APK assets, not through a
            // res/layout id.
            parser = mContext.getAssets().openXmlResourceParser("assets/root/dlg_circle.xml");
        } catch (IOException e) {
            e.printStackTrace();
        }
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        View layCircle = layoutInflater.inflate(parser, null);
        // The parser is closed once inflate has consumed it.
        parser.close();
        mDialog = new Dialog(mContext);
        // Normal cancel is off. The key listener below dismisses the dialog on Back instead.
        mDialog.setCancelable(false);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setFeatureDrawableAlpha(0, 10);
        mDialog.setContentView(layCircle);
        // Alpha 0 makes the window background fully transparent, so only the inflated layout is
        // visible.
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.argb(0, 212, 210, 209)));
        mDialog.setOnCancelListener(null);
        mDialog.setOnKeyListener(new Dialog.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Acting only on ACTION_DOWN dismisses once per Back press. Returning false leaves
                // the event to default handling.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                    dialogDissmiss();
                }
                return false;
            }
        });
        mDialog.show();
    }

    public void createCircleDialog(final onCallBack cb) {
        XmlResourceParser parser = null;
        try {
            parser = mContext.getAssets().openXmlResourceParser("assets/root/dlg_vr_share_play.xml");
        } catch (IOException e) {
            e.printStackTrace();
        }
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        View layCircle = layoutInflater.inflate(parser, null);
        parser.close();
        // Buttons are found by tag, and the listener hands that same tag to cb, so a click yields
        // "tagPlay", "tagShare" or "tagVR".
        Button btPlay = (Button)layCircle.findViewWithTag("tagPlay");
        Button btShare = (Button)layCircle.findViewWithTag("tagShare");
        Button btToVR = (Button)layCircle.findViewWithTag("tagVR");
        // One listener serves all three buttons and does not dismiss the dialog; the caller
        // decides when to call dialogDissmiss.
        View.OnClickListener cl = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != cb) {
                    cb.onResult((String)view.getTag());
                }
            }
        };
        btPlay.setOnClickListener(cl);
        btShare.setOnClickListener(cl);
        btToVR.setOnClickListener(cl);
        mDialog = new Dialog(mContext);
        // Unlike the other two dialogs, this one can be cancelled with Back.
        mDialog.setCancelable(true);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setFeatureDrawableAlpha(0, 10);
        mDialog.setContentView(layCircle);
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.argb(0, 212, 210, 209)));
        mDialog.setOnCancelListener(null);
        mDialog.show();
    }

    /**
     * Shows the progress dialog and starts the conversion at once. lr needs at least six entries
     * because ConvertVR copies six values.
     */
    public void createConvertDialog(String filePath, float[] lr, float ag, final onCallBack cb) {
        XmlResourceParser parser = null;
        try {
            parser = mContext.getAssets().openXmlResourceParser("assets/root/dlg_vr_convert.xml");
        } catch (IOException e) {
            e.printStackTrace();
        }
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        View layCircle = layoutInflater.inflate(parser, null);
        parser.close();
        final ProgressBar progressVR = (ProgressBar)layCircle.findViewWithTag("tagProgress");
        final TextView msgVR = (TextView)layCircle.findViewWithTag("tagMsg");
        mDialog = new Dialog(mContext);
        // Not cancellable and given no key listener, so the dialog stays until dialogDissmiss is
        // called, typically from cb.
        mDialog.setCancelable(false);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setFeatureDrawableAlpha(0, 10);
        mDialog.setContentView(layCircle);
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.argb(0, 212, 210, 209)));
        mDialog.setOnCancelListener(null);
        mDialog.show();

        // The no-argument Handler binds to the calling thread's Looper, so this method must run on
        // a thread that has one, such as the main thread.
        new ConvertVR(mContext, filePath, lr, ag, new Handler() {

            private int mConvertFlag = -1;
            private boolean isUploading = false;
            private DecimalFormat decimalFormat = new DecimalFormat("##0.0");
            // Captures the views from this dialog's layout, so every update below lands inside the
            // dialog just shown.
            private ProgressBar progressBarUploadVideo = progressVR;
            private TextView textViewProgress = msgVR;

            private void toggleConvertFlag(int flag) {
                mConvertFlag = flag;
            }

            private void toggleUploadingFlag(boolean doing) {
                isUploading = doing;
            }

            private ProgressBar getProgressBarUploadVideo() {
                return progressBarUploadVideo;
            }

            private TextView getTextViewProgress() {
                return textViewProgress;
            }

            private void resetProgress() {
                progressBarUploadVideo.setProgress(0);
                // The text is reset to the same " 00.0%" form that the progress branch writes.
                textViewProgress.setText(" 00.0%");
            }

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                // ConvertVR itself sends 3, 4 and 22, and it also passes this handler to
                // qyVideoEyeApi.SetHandle. cb receives "OK::" plus the path for 22, and "NO" for 4
                // and any unknown code.
                if (msg.what == 0) {
                    toggleConvertFlag(0);
                    toggleUploadingFlag(true);
                    resetProgress();
                    Toast.makeText(mContext, "Start to Convert ...", Toast.LENGTH_LONG).show();
                } else if (msg.what == 1) {
                    toggleConvertFlag(1);
                    // arg1 is in tenths of a percent: 734 gives a bar value of 73 and the text "
                    // 73.4%".
                    int progress = (int) (msg.arg1*0.1);
                    getProgressBarUploadVideo().setProgress(progress);
                    getTextViewProgress().setText(" " + decimalFormat.format(msg.arg1*0.1) + "%");
                } else if (msg.what == 2) {
                    // Shows completion but does not call cb; the result path reaches cb only with
                    // code 22.
                    toggleConvertFlag(2);
                    getTextViewProgress().setText("100%");
                    getProgressBarUploadVideo().setProgress(100);
                    Toast.makeText(mContext, "Success to Convert to VR 360", Toast.LENGTH_LONG).show();
                } else if (msg.what == 22) {
                    // Code 22 carries the output path and comes only after a conversion that
                    // succeeded.
                    if (null != cb) {
                        String resPath = (String)msg.obj;
                        cb.onResult("OK::"+resPath);
                    }
                } else if (msg.what == 4) {
                    // ConvertVR sends 4 without starting a task when the "vr360_" file already
                    // exists, so no progress messages will follow.
                    toggleConvertFlag(-1);
                    resetProgress();
                    Toast.makeText(mContext, "Exsit The File Of VR 360", Toast.LENGTH_LONG).show();
                    if (null != cb) {
                        cb.onResult("NO");
                    }
                } else {
                    // Code 3, sent by ConvertVR when injection fails, lands here along with any
                    // other unlisted code.
                    toggleConvertFlag(-1);
                    resetProgress();
                    Toast.makeText(mContext, "Failed to Convert to VR 360", Toast.LENGTH_LONG).show();
                    if (null != cb) {
                        cb.onResult("NO");
                    }
                }
            }
        });
    }
}
