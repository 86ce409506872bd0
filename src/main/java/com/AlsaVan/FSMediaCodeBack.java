/*
 * Plays a camera's live stream once both a camera (start) and a Surface (setSurface) are set, in
 * either order. createDecode reads the video format from the camera's playback client, then starts
 * a video thread and an audio thread that pull frames from that client. The video thread copies
 * each frame into an ARGB_8888 bitmap, draws it on the Surface and posts messages to the Handler
 * given at construction. Its first drawn frame sets audioPlayFlag, and the audio thread waits for
 * that flag before writing queued audio to an AudioTrack. stop joins both threads, and end calls
 * stop and then clears every field.
 */
package com.AlsaVan;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.Message;
import android.view.Surface;

import com.lannotix.wcmapp3.SDKAPI.VideoPlayback;
import com.lannotix.wcmapp3.camera.MyCamera;
import com.lannotix.wcmapp3.log.WriteLogToDevice;
import com.lannotix.wificam.customer.ICatchWificamVideoPlayback;
import com.lannotix.wificam.customer.exception.IchAudioStreamClosedException;
import com.lannotix.wificam.customer.exception.IchBufferTooSmallException;
import com.lannotix.wificam.customer.exception.IchCameraModeException;
import com.lannotix.wificam.customer.exception.IchInvalidArgumentException;
import com.lannotix.wificam.customer.exception.IchInvalidSessionException;
import com.lannotix.wificam.customer.exception.IchPbStreamPausedException;
import com.lannotix.wificam.customer.exception.IchSocketException;
import com.lannotix.wificam.customer.exception.IchStreamNotRunningException;
import com.lannotix.wificam.customer.exception.IchTryAgainException;
import com.lannotix.wificam.customer.exception.IchVideoStreamClosedException;
import com.lannotix.wificam.customer.type.ICatchAudioFormat;
import com.lannotix.wificam.customer.type.ICatchFrameBuffer;
import com.lannotix.wificam.customer.type.ICatchVideoFormat;

import java.nio.ByteBuffer;
import java.util.LinkedList;
import java.util.Queue;

public class FSMediaCodeBack {
	private final String TAG = FSMediaCodeBack.class.getSimpleName();
	private AudioTrack  audioTrack = null;
	private AudioThread audioThread = null;
	/**
	 * Filled only by the audio thread. When it holds more than 100 frames, the oldest is dropped
	 * before a new one is added, so it never holds more than 101.
	 */
	private Queue <ICatchFrameBuffer> audioQueue = null;
	/**
	 * Volatile because the video thread writes it and the audio thread reads it.
	 */
	private volatile boolean audioPlayFlag = false;
	private VideoPlayback   videoPlayback = null;
	/**
	 * Fetched from the camera on first use and kept, so both threads read frames from the same
	 * client.
	 */
	private ICatchWificamVideoPlayback icatchMedia = null;

	private argbDecodeThread        mArgbDecodeThread = null;
	private Handler                 mHandler = null;
	private MyCamera                mCamera = null;
	private Surface                 mSurface = null;
	/**
	 * Replaced by the size from the video format. The video thread reads these once, at the start
	 * of run, to size its bitmap and buffer.
	 */
	private int                     videoWidth = 2,videoHeight = 2;
	
	/**
	 * Keeps the handler that receives the video thread's messages; the shared VideoPlayback
	 * instance supplies the audio format.
	 */
	public FSMediaCodeBack(Handler hpd){
		mHandler = hpd;
		videoPlayback = VideoPlayback.getInstance();
		WriteLogToDevice.writeLog("[Normal] -- " + TAG + ": ", "call FSMediaCodeBack()");
	}

	/**
	 * Nothing starts here until a Surface has also been set.
	 */
	public void start(MyCamera camera){	
		WriteLogToDevice.writeLog("[Normal] -- " + TAG + ": ", "start preview");
		mCamera = camera;
		createDecode();
	}
	
	/**
	 * After stop has joined the threads, every field goes back to null or false, and the size goes
	 * back to 2×2.
	 */
	public void end(){
		WriteLogToDevice.writeLog("[Normal] -- " + TAG + ": ", "end preview");
		stop();

		audioTrack = null;
		audioThread = null;
		audioQueue = null;
		audioPlayFlag = false;
		videoPlayback = null;
		icatchMedia = null;
		mArgbDecodeThread = null;
		mHandler = null;
		mCamera = null;
		mSurface = null;
		videoWidth = 2;
		videoHeight = 2;
	}

	/**
	 * Each call sets a thread's done flag and joins it, video first, so the call blocks until any
	 * read in progress returns. Clearing the fields lets the next createDecode build new threads.
	 * It returns true in every case.
	 */
	public boolean  stop(){
		WriteLogToDevice.writeLog("[Normal] -- " + TAG + ": ", "stop preview");
		
		//停止本地图像解析的线程
		if (mArgbDecodeThread != null) {
			mArgbDecodeThread.requestExitAndWait();
			mArgbDecodeThread = null;
		}
		if (audioThread!= null) {
			audioThread.requestExitAndWait();
			audioThread = null;
		}
		return true;
	}
	
	/*设置当前图像的解析*/
	public void setSurface(Surface hSurface) {
		mSurface = hSurface;
		createDecode();
	}

	/**
	 * Does nothing until both the Surface and the camera are set. Repeated calls reuse the queue
	 * and the client, and only start threads that are not already running.
	 */
	public void createDecode() {
		if (mSurface != null && mCamera != null) {
			if (audioQueue == null) {
				 audioQueue = new LinkedList <ICatchFrameBuffer>();
			}
			// Audio frames are only queued, not written, until a new video thread draws its first
			// frame. A running video thread sets the flag only once, so it is kept while that runs.
			if (mArgbDecodeThread == null || !mArgbDecodeThread.isAlive()) {
				audioPlayFlag = false;
			}
			//创建视频解析对象
			if (icatchMedia == null) {
				icatchMedia = mCamera.getVideoPlaybackClint();
			}
			
			ICatchVideoFormat videoFormat = null;
			try {
				WriteLogToDevice.writeLog("[Normal] -- " + TAG + ": ", "start videoFormat");
				videoFormat = icatchMedia.getVideoFormat();
				WriteLogToDevice.writeLog("[Normal] -- " + TAG + ": ", "end videoFormat");
			} catch (IchSocketException e1) {
				WriteLogToDevice.writeLog("[Error] -- " + TAG + ": ", "h264 IchSocketException");
				e1.printStackTrace();
			} catch (IchCameraModeException e1) {
				WriteLogToDevice.writeLog("[Error] -- " + TAG + ": ", "h264 IchCameraModeException");
				e1.printStackTrace();
			} catch (IchInvalidSessionException e1) {
				WriteLogToDevice.writeLog("[Error] -- " + TAG + ": ", "h264 IchInvalidSessionException");
				e1.printStackTrace();
			} catch (IchStreamNotRunningException e1) {
				WriteLogToDevice.writeLog("[Error] -- " + TAG + ": ", "h264 IchStreamNotRunningException");
				e1.printStackTrace();
			}

			WriteLogToDevice.writeLog("[Normal] -- " + TAG + ": ", "create  MediaFormat");
			// no format could be read, so there is nothing to decode
			if (videoFormat == null) {
				return;
			}
			videoWidth = videoFormat.getVideoW();
			videoHeight = videoFormat.getVideoH();	
			// A thread that ended on a read error can't be started again, so a new one is made.
			if (mArgbDecodeThread == null || mArgbDecodeThread.getState() == Thread.State.TERMINATED) {
				mArgbDecodeThread = new argbDecodeThread();
			}
			if (mArgbDecodeThread.isAlive() == false) {
				mArgbDecodeThread.start();	
			}				
			
			// An audio thread is made only when the field is null, so a thread that ended on an
			// error is not replaced until stop clears the field.
			if (audioThread== null) {
				audioThread = new AudioThread();
				audioThread.start();
			}
		}	
	}
	
	/**
	 * Reads video frames until done is set or a read fails with an error that returns.
	 */
	private class  argbDecodeThread extends Thread {
		private volatile boolean done = false;

		argbDecodeThread() {
			done = false;
		}
		
		@Override
		public void run() {
			WriteLogToDevice.writeLog("[Normal] -- " + TAG + ": ", "ARGB run for gettting surface image");
			// Both are sized width×height×4. For 640×480 that is 1,228,800 bytes. The frame buffer
			// wraps this one array, so each frame overwrites the one before.
			Bitmap video_bitmap = Bitmap.createBitmap(videoWidth, videoHeight, Bitmap.Config.ARGB_8888);
			byte[] m_buffer = new byte[videoWidth * videoHeight * 4];
	        ICatchFrameBuffer mBuffer = new ICatchFrameBuffer();   //从库中读取I帧或者P帧数据
	        mBuffer.setBuffer(m_buffer);
	        boolean isFirst = true;
			while (!done) {
				boolean retvalue = false;
				try {
					retvalue = icatchMedia.getNextVideoFrame(mBuffer);
				} catch (IchSocketException e) {
					WriteLogToDevice.writeLog("[Error] -- VideoPbMjpg: ", "IchSocketException");
					e.printStackTrace();
					return;
				} catch (IchBufferTooSmallException e) {
					WriteLogToDevice.writeLog("[Error] -- VideoPbMjpg: ", "IchBufferTooSmallException");
					e.printStackTrace();
					return;
				} catch (IchCameraModeException e) {
					WriteLogToDevice.writeLog("[Error] -- VideoPbMjpg: ", "IchCameraModeException");
					e.printStackTrace();
					return;
				} catch (IchInvalidSessionException e) {
					WriteLogToDevice.writeLog("[Error] -- VideoPbMjpg: ", "IchInvalidSessionException");
					e.printStackTrace();
					return;
				} catch (IchTryAgainException e) {
					e.printStackTrace();
				} catch (IchStreamNotRunningException e) {
					WriteLogToDevice.writeLog("[Error] -- VideoPbMjpg: ", "IchStreamNotRunningException");
					e.printStackTrace();
					return;
				} catch (IchInvalidArgumentException e) {
					WriteLogToDevice.writeLog("[Error] -- VideoPbMjpg: ", "IchInvalidArgumentException");
					e.printStackTrace();
					return;
				} catch (IchVideoStreamClosedException e) {
					WriteLogToDevice.writeLog("[Error] -- VideoPbMjpg: ", "IchVideoStreamClosedException");
					e.printStackTrace();
					return;
				} catch (IchPbStreamPausedException e) {
					WriteLogToDevice.writeLog("[Error] -- VideoPbMjpg: ", "IchPbStreamPausedException");
					e.printStackTrace();
				} 

				// A frame of zero size counts as no frame.
				if (mBuffer == null || mBuffer.getFrameSize() <= 0) {
					retvalue = false;
				}
				if (!retvalue) {
					try {
						Thread.sleep(100);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					continue;
				}
				// Only the first drawn frame sends message 11, with the width and height and a 10
				// ms delay. It also lets the audio thread start writing.
				if (isFirst) {
					isFirst = false;
					
					Message msg = mHandler.obtainMessage(11);
					msg.arg1 = videoWidth;
					msg.arg2 = videoHeight;
					mHandler.sendMessageDelayed(msg, 10);
					audioPlayFlag = true;
				}
				
				// The presentation time is multiplied by 100 and truncated. A time of 1.234
				// becomes 123, then it is narrowed to int for arg1.
				long pts = (long)(mBuffer.getPresentationTime()*100.0);
				ByteBuffer bmpBuf = ByteBuffer.wrap(m_buffer);
				bmpBuf.rewind();
				// The frame bytes are taken as-is in the bitmap's ARGB_8888 pixel layout.
				video_bitmap.copyPixelsFromBuffer(bmpBuf);
				Canvas c = mSurface.lockCanvas(null);
				// The bitmap is scaled to fill the whole canvas, whatever its own size.
				Rect rt = new Rect( 0, 0, c.getWidth(),c.getHeight());
				c.drawBitmap(video_bitmap, null, rt, null);
				mSurface.unlockCanvasAndPost(c);
				Message msg = mHandler.obtainMessage(12);
				msg.arg1 = (int)pts;
				mHandler.sendMessage(msg);
			}//while
			mBuffer.setBuffer(null);
			WriteLogToDevice.writeLog("[Normal] -- " + TAG + ": ", "stop video thread");
		}
		
		/**
		 * done is checked only at the top of the loop, so join returns after the read or sleep in
		 * progress ends. An interrupt while waiting is ignored.
		 */
		public void requestExitAndWait() {
			done = true;
			try {
				join();
			} catch (InterruptedException ex) {

			}
		}
	}
	
	/**
	 * Streams audio frames into an AudioTrack, holding them in audioQueue until the video thread
	 * has drawn its first frame.
	 */
	private class AudioThread extends Thread {
		private volatile boolean done = false;
		
		@Override
		public void run() {

			// The format comes from the shared VideoPlayback, not the camera's client. Two
			// channels map to stereo and any other count to mono. 16 bits map to 16-bit PCM and
			// any other size to 8-bit PCM.
			ICatchAudioFormat audioFormat = videoPlayback.getAudioFormat();
			
			int audioBufferSize = AudioTrack.getMinBufferSize(audioFormat.getFrequency(), 
					(audioFormat.getNChannels() == 2) ? AudioFormat.CHANNEL_OUT_STEREO : AudioFormat.CHANNEL_OUT_MONO,
					(audioFormat.getSampleBits() == 16) ? AudioFormat.ENCODING_PCM_16BIT : AudioFormat.ENCODING_PCM_8BIT);

			audioTrack = new AudioTrack(
					// 音乐声
					AudioManager.STREAM_MUSIC, 
					// 设置采样频率
					audioFormat.getFrequency(), 
					// 设置声道数
					(audioFormat.getNChannels() == 2) ? AudioFormat.CHANNEL_OUT_STEREO : AudioFormat.CHANNEL_OUT_MONO, 
					// 设置采样数据格式
					(audioFormat.getSampleBits() == 16) ? AudioFormat.ENCODING_PCM_16BIT : AudioFormat.ENCODING_PCM_8BIT,  
					// 配置最小缓冲区大小
					audioBufferSize,     
					// 流模式
					AudioTrack.MODE_STREAM);  
			audioTrack.play(); // 开始播放

			while (!done) {
				// A new buffer is made for each frame because each one sits in the queue and may
				// be written later. Reusing one array would overwrite queued frames.
				ICatchFrameBuffer icatchBuffer = new ICatchFrameBuffer(51200);
				byte[] audioBuffer = new byte[51200];
				icatchBuffer.setBuffer(audioBuffer);
				boolean ret = false;
				try {
					ret = icatchMedia.getNextAudioFrame(icatchBuffer);
				} catch (IchSocketException e) {
					WriteLogToDevice.writeLog("[Error] -- AudioThread: ",  "videoPb.getNextAudioFrame IchSocketException");
					e.printStackTrace();
					break;
				} catch (IchCameraModeException e) {
					WriteLogToDevice.writeLog("[Error] -- AudioThread: ", "videoPb.getNextAudioFrame IchCameraModeException");
					e.printStackTrace();
					break;
				} catch (IchInvalidSessionException e) {
					WriteLogToDevice.writeLog("[Error] -- AudioThread: ",  "videoPb.getNextAudioFrame IchInvalidSessionException");
					e.printStackTrace();
					break;
				} catch (IchStreamNotRunningException e) {
					WriteLogToDevice.writeLog("[Error] -- AudioThread: ",  "videoPb.getNextAudioFrame IchStreamNotRunningException");
					e.printStackTrace();
					break;
				} catch (IchBufferTooSmallException e) {
					WriteLogToDevice.writeLog("[Error] -- AudioThread: ", "videoPb.getNextAudioFrame IchBufferTooSmallException");
					e.printStackTrace();
					break;
				} catch (IchInvalidArgumentException e) {
					WriteLogToDevice.writeLog("[Error] -- AudioThread: ", "videoPb.getNextAudioFrame IchInvalidArgumentException");
					e.printStackTrace();
					break;
				} catch (IchTryAgainException e) {
					e.printStackTrace();
					ret = false;
				} catch (IchAudioStreamClosedException e) {
					e.printStackTrace();
				} catch (IchPbStreamPausedException e) {
					e.printStackTrace();
				}
				if (ret == false) {
					WriteLogToDevice.writeLog("[Error] -- FSMediaCode: ", "failed to getNextAudioFrame!");
					continue;
				}
				if(audioQueue.size()>100){
					audioQueue.poll();
				}
				audioQueue.offer(icatchBuffer);	
				// Once the flag is set, each frame read writes exactly one queued frame. The
				// backlog built before the first video frame is therefore kept, and the audio
				// stays that many frames behind.
				if (audioPlayFlag) {
					ICatchFrameBuffer tempBuffer = audioQueue.poll();
					// In stream mode this blocking write returns once the track has taken the
					// data, which paces the loop.
					audioTrack.write(tempBuffer.getBuffer(), 0, tempBuffer.getFrameSize());
				}
			}// while			
			// Reached when done is set or a read error ends the loop.
			audioTrack.stop();
			audioTrack.release();
			WriteLogToDevice.writeLog("[Normal] -- FSMediaCode: ", "stop audio thread");
		}
		
		/**
		 * As with the video thread, the exit waits for the read in progress to return. Afterward
		 * the track is stopped and released.
		 */
		public void requestExitAndWait() {
			done = true;
			try {
				join();
			} catch (InterruptedException ex) {

			}
		}
	}

}
