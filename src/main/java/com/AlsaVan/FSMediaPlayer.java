/*
 * Wraps one MediaPlayer for background audio and tracks its own play, pause and stop state along
 * with whether async preparation has finished. preloadMedia builds a new player only when the path
 * changes, and picks the data source from the path's prefix. playMedia starts a prepared player at
 * once; otherwise the prepared listener starts it if the tracked state is still play. end releases
 * the player and resets the volume, state and path.
 */
package com.AlsaVan;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;

import java.io.FileInputStream;

public class FSMediaPlayer {
    private static final String TAG = FSMediaPlayer.class.getSimpleName();
    public MediaPlayer mediaPlayer;
    public String mediaPath;
    private final Context mContext;
    /**
     * setVolume keeps both values equal. They default to 1.0.
     */
    private float mLeftVolume,mRightVolume;
    /**
     * When true, a path starting with "/" gets no data source in createMediaplayer.
     */
    private boolean mbCode;
    private boolean mbPrepared;
    /**
     * Kept apart from the player's own state. The prepared listener and the pause and resume
     * checks rely on it.
     */
    private MediaState mMState = MediaState.MS_NONE;
    
    private enum MediaState {
        MS_NONE,
        MS_PLAY,
        MS_PAUSE,
        MS_STOP,
    }

    public FSMediaPlayer(Context pContext) {
        mContext = pContext;
        mbCode = false;
        initData();
    }

    /**
     * The same path as before does nothing, even if the player is stopped. The player is also
     * built again only on a new path.
     */
    public void preloadMedia(final String pPath) {
    	if(mediaPath == null || !mediaPath.equals(pPath))
    	{
            if(mediaPlayer != null)
            {
                mediaPlayer.reset();
                mediaPlayer.release();
                mediaPlayer = null;
            }
            mbPrepared = false;
            mMState = MediaState.MS_NONE;
            mediaPlayer = createMediaplayer(pPath);
            if (mediaPlayer != null) {
                mediaPlayer.setLooping(true);
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            }
            mediaPath = pPath;
    	}
    }

    /**
     * isLoop overrides the looping that preloadMedia set.
     */
    public void playMedia(final String pPath,boolean isLoop) {
    	preloadMedia(pPath);
        if (mediaPlayer == null) {
            Log.e(TAG, "playMedia: background media player is null");
        } else {
        	mediaPlayer.setLooping(isLoop);
        	// A stopped player is prepared again. Until it is prepared, the start is left to the
        	// prepared listener.
        	if (mMState == MediaState.MS_STOP) {
        	    mbPrepared = false;
        	    mediaPlayer.prepareAsync();
        	}
        	if (mbPrepared) {
                mediaPlayer.start();
        	}
            mMState = MediaState.MS_PLAY;
        }
    }
    
    public void stopMedia() {
    	if(mediaPlayer != null)
    	{
            mediaPlayer.stop();
            mMState = MediaState.MS_STOP;
    	}	
    }
    
    /**
     * Acts only when the player reports that it is playing, so it does nothing before preparation
     * ends.
     */
    public void pauseMedia() {
        if (isMediaPlaying()) {
            mediaPlayer.pause();
            mMState = MediaState.MS_PAUSE;
        }
    }

    public void resumeMedia()  {
        if (isMediaPaused()){
            mediaPlayer.start();
            mMState = MediaState.MS_PLAY;
        }   
    }

    public void resumeMedia(boolean power)  {
		// When power is true a loaded player starts whatever its tracked state.
		if (mediaPlayer != null && (isMediaPaused() || power == true)){
	        mediaPlayer.start();
	        mMState = MediaState.MS_PLAY;
		}   
    }

    /**
     * If seekTo or start throws, for example on an unprepared player, the state falls back to
     * none.
     */
    public void rewindMedia() {
    	if (mediaPlayer != null) {
        	try{
    	        mediaPlayer.seekTo(0);
    	        mediaPlayer.start();
                mMState = MediaState.MS_PLAY;
        	}
        	catch(Exception exception){
                mMState = MediaState.MS_NONE;
        		Log.e(TAG, "rewindMedia: error state");
        	}
    	}
    }
    
    public boolean isMediaPlaying() {
        return mediaPlayer!=null && mediaPlayer.isPlaying();
    }

    public boolean isMediaPaused() {
        return mediaPlayer!=null && mMState == MediaState.MS_PAUSE;
    }
        
    public void end() {
        if (mediaPlayer != null) {
        	mediaPlayer.release();
        	mediaPlayer = null;
        }
        initData();
    }

    /**
     * Returns 0 when there is no player. Values of 0.4 and 0.4 give 0.4.
     */
    public float getVolume() {
        return mediaPlayer==null?0:(mLeftVolume+mRightVolume)/2.0f;
    }

    /**
     * Clamps to the range 0 to 1, so 1.5 becomes 1 and -0.2 becomes 0. Without a player the call
     * is ignored and the stored values stay as they were.
     */
    public void setVolume(float pVolume) {
        if (mediaPlayer != null) {
            if (pVolume<0) pVolume=0;
            if (pVolume>1) pVolume=1;
            
            mRightVolume = mLeftVolume = pVolume;
            mediaPlayer.setVolume(mLeftVolume, mRightVolume);
        }
    }

    public void setBCode(boolean code) {
        mbCode = code;
    }

    /**
     * The player is only dropped here, not released, so end releases it first.
     */
    private void initData() {
        mLeftVolume = mRightVolume = 1.0f;
        mediaPlayer = null;
        mbPrepared = false;
        mMState = MediaState.MS_NONE;
        mediaPath = "";
    }

    /**
     * Assigns the field as well as returning it, so the listener and the error path act on the
     * same player.
     */
    private MediaPlayer createMediaplayer(final String pPath) {
        mediaPlayer = new MediaPlayer();

        int nType = 0; // 0:assets 1:sdcard 2:internet
        if(pPath.startsWith("/")) {
            nType = 1;
        } else if(pPath.startsWith("http")||pPath.startsWith("rtsp")) {
            nType = 2;
        }

        boolean bCode = mbCode;
        try {
            if(1 == nType) {
                if (!bCode) {
                    // The descriptor may be closed once setDataSource returns or fails.
                    try (FileInputStream fis = new FileInputStream(pPath)) {
                        mediaPlayer.setDataSource(fis.getFD());
                    }
                }
            } else if (2 == nType) {
                Uri uri = Uri.parse(pPath);
                mediaPlayer.setDataSource(mContext, uri);
            } else {
                try (AssetFileDescriptor assetFileDescritor = mContext.getAssets().openFd(pPath)) {
                    mediaPlayer.setDataSource(assetFileDescritor.getFileDescriptor(),assetFileDescritor.getStartOffset(), assetFileDescritor.getLength());
                }
            }

            // The first start waits for preparation, and playMedia starts a prepared player itself.
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mbPrepared = true;
                    if (mMState == MediaState.MS_PLAY) {
                        mp.start();
                    }
                }
            });
            // A failed prepareAsync is only printed. The player is kept with mbPrepared still
            // false.
            try {
                mediaPlayer.prepareAsync();
            } catch (Exception e) {
                e.printStackTrace();
            }

            mediaPlayer.setVolume(mLeftVolume, mRightVolume);
        } catch (Exception e) {
        	// On any setup failure the player is released and null is returned. preloadMedia still
        	// records the path, so the same path is not tried again.
        	mediaPlayer.release();
        	mediaPlayer = null;
            Log.e(TAG, "error: " + e.getMessage(), e);
        }

        return mediaPlayer;
    }
}
