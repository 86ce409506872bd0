/*
 * Hosts the GL viewer for one local photo or video named in the intent extras. onCreate reads the
 * options and refreshes the WellCam720 asset folder. It then adds the title bar, the control bar
 * and the GL view, plus a playback bar for videos only, and all of them share the GLViewFragment
 * and this activity's handler. The handler opens the file on code 0, drops the loading dialog a
 * second later, toggles or hides the bars on 101 and 102, and finishes on 1111 from the title
 * bar's back button. In landscape the screen goes full and a timer hides the bars after about six
 * idle seconds; portrait shows them again and stops that timer.
 */
package com.AlsaVan;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.AlsaVan.Util.DialogUtil;
import com.AlsaVan.Util.FSUtil;
import com.sollera.link720.R;

import java.util.Timer;
import java.util.TimerTask;

@SuppressLint("ValidFragment")
public class WellCam360MainActivity extends FragmentActivity {

    private FragmentManager             mFragmentMgr=null;

    private GLViewFragment              mGLFragment=null;

    private Fragment					mTitleFragment=null;
    private Fragment					mTopFragment=null;
	private Fragment					mBotFragment=null;

	private VideoFragment               mVideoFragment=null;

	/**
	 * Auto-hide timer that exists only in landscape; fullCountHidden counts its one-second ticks
	 * while the bars are visible.
	 */
	private Timer                       fullAutoTimer=null;
    private int                         fullCountHidden=0;
    private FrameLayout                 topFragment=null;
    private FrameLayout                 botFragment=null;
    private boolean                     enableHideUI=false;

    private       String                filePath;
    private       int                   fileType=0;
	private 	  int                   plane360=1;
	private 	  boolean               showCtrlBar=true;
	private 	  boolean               showBackBtn=false;

	private int colorTrans=0;
	private int colorTransHalf=0;

	@SuppressLint("HandlerLeak")
	private  Handler mHandler=null;
	private WellCam360MainActivity that=null;
	private DialogUtil loadingDlg=null;

	private void initHandler(){
		mHandler=new Handler(){
			@Override
			public void dispatchMessage(Message msg) {
				switch (msg.what) {
				case 0:
					// Type 0 opens under the name imgDemo, any other type under imgVideo; the
					// other arguments are the same for both.
					if(fileType==0){
						mGLFragment.OpenFile("imgDemo", fileType, plane360, 360, filePath);
					} else {
						mGLFragment.OpenFile("imgVideo", fileType, plane360, 360, filePath);
					}
					// The loading dialog stays up for one more second after the open is started.
					mHandler.sendEmptyMessageDelayed(10, 1000);
					break;
				case 10:
					if (loadingDlg != null) {
						loadingDlg.dialogDissmiss();
						loadingDlg = null;
					}
					if (mVideoFragment != null) {
						// Asks the playback bar to refresh its play/pause icon.
						mVideoFragment.mHandler.sendEmptyMessageDelayed(5, 100);
					}
					break;
				case 101:
					// Only landscape enables hiding, so in portrait code 101 changes nothing.
					if (enableHideUI) {
						showUI(isVisibleUI() ? false : true);
					}
					break;
				case 102:
					showUI(false);
					break;
				case 1111:
					finish();
					break;
				}
			}
		};
	}

    /**
     * When reset is true it first deletes the whole WellCam720 folder under the root path, then
     * copies the asset folder of that name into the root.
     */
    public static void Init(Context cxt,boolean reset){
		if(reset) FSUtil.DeleteFolder(FSUtil.getRootPath("WellCam720"));
		FSUtil.CopyAllFile(cxt.getAssets(),"WellCam720", FSUtil.getRootPath(""), null);
	}

	private final static String TAG = "WellCam720";
	@SuppressLint("ValidFragment")
	@Override
    public void onCreate(Bundle savedInstanceState) {
        // The fragments below are built with their arguments on every create, so none is restored
        // from saved state through its empty constructor.
        super.onCreate(null);
		that=this;
		if (loadingDlg == null) {
			loadingDlg = new DialogUtil(that);
			loadingDlg.createLoadingDialog();
		}
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		Intent intent = getIntent();
		Bundle Extras = intent.getExtras();

		// Missing or empty extras keep the defaults: dirReset true, plane360 1, showCtrlBar true
		// and showBackBtn false. Boolean.parseBoolean reads any text other than "true" (any case)
		// as false.
		Boolean dirReset=true;
		String	strRest = Extras.getString("dirReset");
		if(strRest!=null&&strRest.length()>0){
			dirReset = Boolean.parseBoolean(strRest);
		}

		String strPlane360 = Extras.getString("plane360");
		if(strPlane360!=null&&strPlane360.length()>0){
			plane360  = Integer.parseInt(strPlane360);
		}
		String strShowCtrlBar = Extras.getString("showCtrlBar");
		if(strShowCtrlBar!=null&&strShowCtrlBar.length()>0){
			showCtrlBar  = Boolean.parseBoolean(strShowCtrlBar);
		}
		String strShowBackBtn = Extras.getString("showBackBtn");
		if(strShowBackBtn!=null&&strShowBackBtn.length()>0){
			showBackBtn  = Boolean.parseBoolean(strShowBackBtn);
		}

		Init(this.getApplicationContext(),dirReset);

		filePath = Extras.getString("filepath");
		// filetype must be a decimal integer string or parseInt throws; 0 means photo, anything
		// else video.
		fileType = Integer.parseInt(Extras.getString("filetype"));

		setContentView(R.layout.alsavan_activity_main);

		// The handler must exist before the fragments below are built, since the GL and title
		// fragments are given it.
		initHandler();

        topFragment=(FrameLayout) findViewById(R.id.fragment_root_top);
        botFragment=(FrameLayout) findViewById(R.id.fragment_root_bot);

		colorTrans=Color.parseColor("#00000000");
		colorTransHalf=Color.parseColor("#18000000");

        mFragmentMgr = getSupportFragmentManager();

		mGLFragment = new GLViewFragment(mHandler);

        mTitleFragment = new PhotoFragment(mGLFragment,filePath,fileType,mHandler,showBackBtn);
        mTopFragment = new ControlFragment(mGLFragment);

        FragmentTransaction fragmentTransaction=mFragmentMgr.beginTransaction();
        fragmentTransaction.add(R.id.fragment_root_title, mTitleFragment);
        fragmentTransaction.add(R.id.fragment_root_top, mTopFragment);
        fragmentTransaction.add(R.id.fragment_root_fs, mGLFragment);
        // Only videos get the playback bar, so for photos the bottom container stays empty;
        // landscape gives it a clear background in that case.
        if(fileType!=0){
    		mBotFragment = new VideoFragment(mGLFragment);
			mVideoFragment = (VideoFragment) mBotFragment;
    		fragmentTransaction.add(R.id.fragment_root_bot, mBotFragment);
        }
        fragmentTransaction.commit();

		// The layout is set here once for the starting orientation; later turns arrive through
		// onConfigurationChanged.
		boolean bLand=getResources().getConfiguration().orientation==Configuration.ORIENTATION_LANDSCAPE;
        onLandAndPort(bLand);
	}

    @Override  
    protected void onDestroy() {  
        Log.d(TAG, this+" onDestroy()"); 
        super.onDestroy(); 
		// A loading dialog still up, and the messages still due, go with the screen.
		if (loadingDlg != null) {
			loadingDlg.dialogDissmiss();
			loadingDlg = null;
		}
		// Nulling the field is what the auto-hide tick checks before it posts 102.
		mHandler.removeCallbacksAndMessages(null);
		mHandler = null;
		mTitleFragment=null;
		mTopFragment=null;
		mBotFragment=null;
		mGLFragment = null;
		mVideoFragment = null;
        if(fullAutoTimer!=null){
    		fullAutoTimer.cancel();
    		fullAutoTimer = null;
    	}

		// The Temp folder under WellCam720 is deleted on every exit when it exists.
		String rootTempPath= FSUtil.getRootPath("WellCam720/Temp");
		if(FSUtil.IsDirExist(rootTempPath))
			FSUtil.DeleteFolder(rootTempPath);
    }

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		onLandAndPort(newConfig.orientation==Configuration.ORIENTATION_LANDSCAPE);
	}

	private void onLandAndPort(boolean land){
		// These locals shadow the fields but look up the same ids, so both refer to the same
		// containers.
		FrameLayout titleFragment=(FrameLayout)findViewById(R.id.fragment_root_title);
        ImageView   bdTop=(ImageView)findViewById(R.id.fragment_bd_top);
		ImageView   bdBot=(ImageView)findViewById(R.id.fragment_bd_bot);
		FrameLayout topFragment=(FrameLayout)findViewById(R.id.fragment_root_top);
        FrameLayout botFragment=(FrameLayout)findViewById(R.id.fragment_root_bot);
        if(land){
        	Log.i("--Main--", "当前屏幕为横屏");
			bdTop.setVisibility(View.GONE);
			bdBot.setVisibility(View.GONE);
			titleFragment.setVisibility(View.GONE);
			topFragment.setBackgroundColor(colorTransHalf);
			botFragment.setBackgroundColor(fileType==0?colorTrans:colorTransHalf);
        	fullScreen(true);
            startTimerUI();
            // The count restarts so the bars get the full idle time after a turn.
            this.fullCountHidden=0;
            this.enableHideUI = true;
        }
        else{
        	Log.i("--Main--", "当前屏幕为竖屏");
			bdTop.setVisibility(showCtrlBar?View.VISIBLE:View.GONE);
			bdBot.setVisibility(showCtrlBar?View.VISIBLE:View.GONE);
			titleFragment.setVisibility(View.VISIBLE);
			topFragment.setVisibility(showCtrlBar?View.VISIBLE:View.INVISIBLE);
			// Bars hidden in landscape come back in portrait.
			botFragment.setVisibility(View.VISIBLE);
            topFragment.setBackgroundColor(colorTrans);
            botFragment.setBackgroundColor(colorTrans);
        	fullScreen(false);
        	stopTimerUI();
        	this.fullCountHidden=0;
        	this.enableHideUI = false;
        }
	}

    private void fullScreen(boolean enable) {
        if (enable) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getWindow().setAttributes(lp);
        } else {
            WindowManager.LayoutParams attr = getWindow().getAttributes();
            // AND with the complement clears only FLAG_FULLSCREEN and keeps every other window
            // flag.
            attr.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().setAttributes(attr);
        }
    }

	private boolean isVisibleUI(){
		boolean ret=false;
		// True when either the top or the bottom container is VISIBLE; INVISIBLE and GONE both
		// count as hidden.
		if(ret||topFragment.getVisibility()==View.VISIBLE)ret=true;else ret=false;
		if(ret||botFragment.getVisibility()==View.VISIBLE)ret=true;else ret=false;
		return ret;
	}

    private void showUI(boolean show){
        topFragment.setVisibility(show?View.VISIBLE:View.INVISIBLE);
        botFragment.setVisibility(show?View.VISIBLE:View.INVISIBLE);
        // Any show or hide restarts the idle count.
        this.fullCountHidden=0;
    }
    
    private void startTimerUI(){
    	if(fullAutoTimer==null){
    		// A daemon timer that ticks first after 100 ms and then every second.
    		fullAutoTimer=new Timer(true);
    		fullAutoTimer.schedule(new TimerTask(){
				@Override
				public void run() {
					// Ticks while both bars are hidden neither count nor hide.
					if(!isVisibleUI()) return;
					fullCountHidden+=1;
			    	// The count passes 5 on the sixth visible tick, so the bars hide about six
			    	// seconds after they were last shown or toggled.
			    	if(fullCountHidden>5){
			    		fullCountHidden=0;
			    		// The screen may have been destroyed while this tick ran.
			    		if (mHandler != null) {
			    			mHandler.sendEmptyMessage(102);
			    		}
			    	}
				}}, 100, 1000);
    	}
    }
    
    private void stopTimerUI(){
    	if(fullAutoTimer!=null){
    		fullAutoTimer.cancel();
    		fullAutoTimer = null;
    	}
    }

}//end class
