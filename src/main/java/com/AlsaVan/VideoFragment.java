/*
 * Drives the playback bar under a video: a play/pause button, a seek bar scaled 0 to 1000 and a
 * time label. All of them act on the media player held by the shared GLViewFragment. Work goes
 * through one Handler: code 5 refreshes the play icon, code 7 moves the bar and label to the
 * current position, and code 9 seeks. A Timer posts code 7 every 300 ms between resume and pause.
 * The seek bar listener posts code 9 while the user drags and again when the drag ends. mbSeeking
 * is set on touch start and cleared on touch stop, so timer updates and drags don't both move the
 * bar.
 */
package com.AlsaVan;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.sollera.link720.R;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;

public class VideoFragment extends Fragment {

	private ImageView         mButPlay=null; 
	private SeekBar           mSeekBar=null; 
	private boolean           mbSeeking=false;
	private TextView          mTimeInfo=null;

	private Timer  	          mTimer=null; 
	private SimpleDateFormat  mTimeFormatter=null;

	private GLViewFragment  glFragment=null;
	private Fragment that=this;
	public Handler mHandler=null;
	
	public VideoFragment(){
	}
	
	@SuppressLint("ValidFragment")
	public VideoFragment(GLViewFragment glFrag){
		glFragment=glFrag;
		// In GMT+0 a millisecond position formats as time since midnight, so 95000 ms shows as
		// 00:01:35.
		mTimeFormatter = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
		mTimeFormatter.setTimeZone(TimeZone.getTimeZone("GMT+0"));
		// Only this constructor creates the handler and the formatter; the empty one leaves both
		// null.
		initHandler();
	}
	private void initHandler(){
		// The handler is bound to the looper of the thread that builds the fragment, so messages
		// posted from the Timer thread are handled there and not on the Timer thread.
		mHandler=new Handler(){
			@Override
			public void dispatchMessage(Message msg) {
				switch (msg.what) {
				case 5:// media status
					if(glFragment.aeMediaPlayer==null) return;
					if(glFragment.aeMediaPlayer.isMediaPlaying())
						mButPlay.setImageResource(R.drawable.video_pause);
					else
						mButPlay.setImageResource(R.drawable.video_play);
					break;
				case 7:// media position
					// The bar is left to the user while a drag is on.
					if (!mbSeeking && glFragment.aeMediaPlayer!=null && glFragment.aeMediaPlayer.isMediaPlaying() ) {
						int pos=glFragment.aeMediaPlayer.mediaPlayer.getCurrentPosition();
						int dur=glFragment.aeMediaPlayer.mediaPlayer.getDuration();
						// Multiplying before dividing keeps integer precision, in long so that long
						// clips don't overflow. pos 30000 of dur 120000 gives 1000*30000/120000 = 250.
						int progress=(int)((long)mSeekBar.getMax()*pos/dur);
						mTimeInfo.setText(mTimeFormatter.format(pos));
						mSeekBar.setProgress(progress);
					}
					break;
				case 9:// seek media
					if(glFragment.aeMediaPlayer==null) return ;
					// Turns the bar position into a fraction of its max, then of the duration: 500
					// of 1000 on a 60000 ms clip gives 0.5, so it seeks to 30000 ms.
					float per=msg.arg1*1.0f/msg.arg2;
					int durr = glFragment.aeMediaPlayer.mediaPlayer.getDuration();
					int seekPos=(int)(durr*per);
					mTimeInfo.setText(mTimeFormatter.format(seekPos));
					glFragment.aeMediaPlayer.mediaPlayer.seekTo(seekPos);
					break;
				}
			}
		};
	}

	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View v = inflater.inflate(R.layout.alsavan_fragment_video, container, false);
    	mButPlay=(ImageView) v.findViewById(R.id.imgPlay);
		mSeekBar=(SeekBar) v.findViewById(R.id.seekBarVideo);
		mTimeInfo=(TextView) v.findViewById(R.id.txtInfo);

		// Starts with the pause icon; the first code 5 sets the real state.
		mButPlay.setImageResource(R.drawable.video_pause);
		mButPlay.setClickable(true);
		mButPlay.setOnClickListener(new View.OnClickListener() {			

			@Override
			public void onClick(View v) {
				if(glFragment.aeMediaPlayer!=null){
					// A playing clip pauses, a paused one resumes, and any other state calls
					// rewindMedia.
					if(glFragment.aeMediaPlayer.isMediaPlaying()){
    					glFragment.aeMediaPlayer.pauseMedia();
    				}else{
    					if(glFragment.aeMediaPlayer.isMediaPaused())
    						glFragment.aeMediaPlayer.resumeMedia();
    					else
    						glFragment.aeMediaPlayer.rewindMedia();
    				}
					// The icon is read back from the player 100 ms after the command instead of
					// being flipped right here.
					mHandler.sendEmptyMessageDelayed(5, 100);
				}				
			}
		});
    	
    	mSeekBar.setMax(1000);
		mSeekBar.setProgress(0);
		mSeekBar.setSecondaryProgress(0);
		mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				// Only drags send seeks. Timer-driven setProgress (code 7) also fires this
				// listener, but code 7 skips the bar while mbSeeking is set, so it never seeks.
				if (mbSeeking) {
					Message msg=new Message();
					msg.what=9;
					msg.arg1=seekBar.getProgress();
					msg.arg2=seekBar.getMax();
					mHandler.sendMessageDelayed(msg, 100);
				}
			}
			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
						mbSeeking = true;
			}
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				// The flag is cleared before the final seek is posted, so timer updates resume
				// from the released position.
				mbSeeking = false;
				Message msg=new Message();
				msg.what=9;
				msg.arg1=seekBar.getProgress();
				msg.arg2=seekBar.getMax();
				mHandler.sendMessageDelayed(msg, 100);
			}			
		});
    	
    	StartUpdateTimer();
        return v;
    }
    @Override
    public void onDestroy() {
		super.onDestroy();
		StopUpdateTimer(); 
    }
    @Override
	public void onPause() {
		super.onPause();
		StopUpdateTimer(); 
	}
	@Override
	public void onResume() {
		super.onResume();
		StartUpdateTimer();
	}
	
	private void StartUpdateTimer(){		
		// The null check keeps onCreateView and onResume from starting a second timer.
		if(mTimer==null){
			mTimer=new Timer();
			mTimer.schedule(new TimerTask(){
				@Override
				public void run() {		
					if (mHandler != null) {
						// The task runs on the Timer's own thread, so it only posts code 7 and
						// never touches the views itself.
						mHandler.sendEmptyMessageDelayed(7, 20);
					}
				}
			}, 0, 300);
		}
	}
	private void StopUpdateTimer(){
		if(mTimer!=null){
			// A cancelled Timer can't be scheduled again, so the field is cleared and
			// StartUpdateTimer makes a new one.
			mTimer.cancel();
            mTimer=null;
		}
	}
}
