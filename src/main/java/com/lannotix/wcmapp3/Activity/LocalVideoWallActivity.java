/*
 * Lists the videos stored under "/DCIM/WCMapp3/" in a grid with a file count, and offers play or
 * share for a tapped entry through a circular choice dialog. On creation it fills the grid and
 * opens an SDK session for local playback. The session and its video-playback, playback and
 * control clients go into GlobalInfo and are handed to the VideoPlayback, CameraAction and
 * FileOperation singletons. Restarting the screen or a configuration change rebuilds the adapter
 * from a fresh listing. onDestroy cancels the adapter's thumbnail tasks and destroys that global
 * session. Play opens WellCam360MainActivity with the chosen path.
 */
package com.lannotix.wcmapp3.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.AlsaVan.Util.DialogUtil;
import com.AlsaVan.WellCam360MainActivity;
import com.lannotix.wcmapp3.SDKAPI.CameraAction;
import com.lannotix.wcmapp3.SDKAPI.FileOperation;
import com.lannotix.wcmapp3.SDKAPI.VideoPlayback;
import com.lannotix.wcmapp3.Tool.FileTools;
import com.lannotix.wcmapp3.adapter.LocalVideoAdapter;
import com.lannotix.wcmapp3.global.App.GlobalInfo;
import com.lannotix.wcmapp3.log.WriteLogToDevice;
import com.lannotix.wificam.customer.ICatchWificamConfig;
import com.lannotix.wificam.customer.ICatchWificamSession;
import com.lannotix.wificam.customer.exception.IchInvalidPasswdException;
import com.lannotix.wificam.customer.exception.IchInvalidSessionException;
import com.lannotix.wificam.customer.exception.IchPtpInitFailedException;
import com.sollera.link720.R;

import java.io.File;

public class LocalVideoWallActivity extends Activity {

    private Context mContext = null;
    GridView myGridView;
    LocalVideoAdapter mGridViewAdapter;
    /**
     * Paths returned by FileTools.getLocalVideoUrls; init allows for this being null or empty.
     */
    String []fileList;
    private int width;
    private TextView totalNum;
    String videoPath;
    private ImageView imageView;

    File file;

    /**
     * Acts only when the file exists: it starts WellCam360MainActivity with extras "filepath" and
     * "filetype" "1". A missing file does nothing.
     */
    private void PlayVideo(String filePath)
    {
        file = new File(filePath);
        if (file != null && file.exists()) {
            Uri uri = Uri.fromFile(file);

            Log.d("1111","video filePath="+filePath);
            boolean bRes = true;

            if(bRes) {
                Intent in1 = new Intent();
                in1.putExtra("filepath",filePath);
                in1.putExtra("filetype","1");
                in1.setClass(LocalVideoWallActivity.this,WellCam360MainActivity.class);
                startActivity(in1);
            }
            else
            {
                WriteLogToDevice.writeLog("[Normal] -- LocalVideoWallActivity", "not supportLocalPlay filePath="+filePath);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(uri, "video/mp4");
                startActivity(intent);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_local_video);

        myGridView = (GridView)findViewById(R.id.gridviewVideo);
        totalNum = (TextView)findViewById(R.id.totalNumTextVideo);
        mContext = this;



        // init fills the grid first, then initClint opens the global session that onDestroy later
        // destroys.
        init();
        initClint();

        myGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                imageView = (ImageView) view.findViewById(R.id.imageView3);
                // The path comes from the cell ImageView's tag, so the adapter must store it
                // there; a null tag makes new File throw.
                final String filePath = (String) imageView.getTag();
                file = new File(filePath);

                if (file != null && file.exists())
                {
                    WriteLogToDevice.writeLog("[Normal] -- LocalVideoWallActivity", "supportLocalPlay filePath="+filePath);
                    final String strFilepath = filePath;
                    final DialogUtil showDlg = new DialogUtil(mContext);
                    // The dialog reports "tagPlay", "tagShare" or "tagVR". Each closes the dialog
                    // first, and "tagVR" does nothing more.
                    showDlg.createCircleDialog(new DialogUtil.onCallBack() {
                        @Override
                        public void onResult(String tag) {
                            if (tag.equals("tagPlay")) {
                                showDlg.dialogDissmiss();
                                PlayVideo(strFilepath);

                            } else if (tag.equals("tagShare")) {
                                showDlg.dialogDissmiss();

                                Uri imageUri = Uri.fromFile(new File(strFilepath));
                                Intent shareIntent = new Intent();
                                shareIntent.setAction(Intent.ACTION_SEND);
                                shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                                shareIntent.addCategory(Intent.CATEGORY_DEFAULT);
                                shareIntent.setDataAndType(imageUri, "video/*");
                                startActivity(Intent.createChooser(shareIntent,
                                        mContext.getResources().getString(R.string.gallery_share_to)));

                            } else if (tag.equals("tagVR")) {
                                showDlg.dialogDissmiss();
                            }
                        }
                    });
                }
            }


        });
    }

    /**
     * Re-measures the screen width and re-lists the folder. It cancels the old adapter's thumbnail
     * tasks before replacing it, then binds a new adapter and sets the count, e.g. "3 files" for
     * three videos.
     */
    public void RefreshView( )
    {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        width = dm.widthPixels;

        fileList = FileTools.getLocalVideoUrls("/DCIM/WCMapp3/");

        // The old adapter's thumbnail tasks end with it.
        if (mGridViewAdapter != null)
            mGridViewAdapter.cancelAllTasks();
        mGridViewAdapter=null;
        mGridViewAdapter = new LocalVideoAdapter(this, fileList,myGridView,width);
        myGridView.setAdapter(mGridViewAdapter);
        mGridViewAdapter.notifyDataSetInvalidated();
        totalNum.setText(fileList.length+" files");
        myGridView.invalidate();
    }

    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Rebuilds the grid so cells are sized from the width after rotation.
        RefreshView();
    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back from playback or sharing re-lists the folder, so files added or deleted
        // meanwhile show up.
        RefreshView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        boolean ret = false;

        // Thumbnail tasks are cancelled before the session is destroyed.
        if (mGridViewAdapter != null)
            mGridViewAdapter.cancelAllTasks();

        try {
            WriteLogToDevice.writeLog("[Normal] -- PbLocalVideoActivity", "onKeyDown destroySession");
            // ret stays false when destroySession throws IchInvalidSessionException, and the log
            // line below records that.
            ret = GlobalInfo.localPlaySDKSession.destroySession();
        } catch (IchInvalidSessionException e) {
            e.printStackTrace();
        }
        WriteLogToDevice.writeLog("[Normal] -- PbLocalVideoActivity", "end destroySession ret=" + ret);
    }

    private void init()
    {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        width = dm.widthPixels;

        fileList = FileTools.getLocalVideoUrls("/DCIM/WCMapp3/");

        // With no files no adapter is set, so mGridViewAdapter stays null; RefreshView and
        // onDestroy check for that before cancelling tasks.
        if(fileList!= null && fileList.length>0){
            mGridViewAdapter = new LocalVideoAdapter(this, fileList,myGridView,width);
            myGridView.setAdapter(mGridViewAdapter);
            totalNum.setText(fileList.length+" files");
        }
        else
            totalNum.setText("0 files");
    }

    protected void onResume() {
        super.onResume();
        // Registers this screen as the current one in the GlobalInfo singleton each time it comes
        // to the front.
        GlobalInfo.getInstance().setCurrentApp(LocalVideoWallActivity.this);

    }

    private void initClint()
    {
        // PTP/IP is disabled on the shared config before the session is created and prepared.
        ICatchWificamConfig.getInstance().disablePTPIP();
        // Each creation of this screen replaces the global session object that onDestroy later
        // destroys.
        GlobalInfo.localPlaySDKSession = new ICatchWificamSession();
        boolean sessionRet = false;
        try {
            WriteLogToDevice.writeLog("[Normal] -- PbLocalVideoActivity: ", "begin sprepareSession");
            // Either caught exception leaves sessionRet false, so the clients below are not
            // fetched.
            sessionRet = GlobalInfo.localPlaySDKSession.prepareSession("192.168.1.1", "anonymous", "anonymous@camera.example");
        } catch (IchInvalidPasswdException e) {
            WriteLogToDevice.writeLog("[Error] -- PbLocalVideoActivity: ", "IchSocketException");
            e.printStackTrace();
        } catch (IchPtpInitFailedException e) {
            WriteLogToDevice.writeLog("[Error] -- PbLocalVideoActivity: ", "IchSocketException");
            e.printStackTrace();
        }

        WriteLogToDevice.writeLog("[Normal] -- PbLocalVideoActivity: ", "end sprepareSession sessionRet=" + sessionRet);
        // When preparation fails, the GlobalInfo client fields and the three singletons are left
        // as they were.
        if (sessionRet) {
            try {
                GlobalInfo.localVideoPlaybackClint = GlobalInfo.localPlaySDKSession
                        .getVideoPlaybackClient();
                GlobalInfo.localPlaybackClint = GlobalInfo.localPlaySDKSession
                        .getPlaybackClient();
                GlobalInfo.localControlClint = GlobalInfo.localPlaySDKSession
                        .getControlClient();
            } catch (IchInvalidSessionException e) {
                e.printStackTrace();
            }

            // Each singleton gets its own client: video playback, control, and file playback.
            VideoPlayback.getInstance().initVideoPlayback(GlobalInfo.localVideoPlaybackClint);
            CameraAction.getInstance().initCameraAction(GlobalInfo.localControlClint);
            FileOperation.getInstance().initFileOperation(GlobalInfo.localPlaybackClint);
        }
    }
}
