/*
 * Plays a camera's live preview: video frames from the camera's preview stream client are decoded
 * by MediaCodec straight onto a Surface, and audio frames go to an AudioTrack. start(camera) and
 * setSurface(surface) may come in either order. Each calls createDecode, which does nothing until
 * both are set, then builds a decoder from the stream's video format and starts a decode thread,
 * plus an audio thread if audio is supported and not forbidden. The two threads share
 * audioPlayFlag, so queued audio waits until the first video frame is rendered. stop() ends both
 * threads and waits for them; end() also clears every field.
 */
package com.AlsaVan;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Handler;
import android.os.Message;
import android.view.Surface;

import com.lannotix.wcmapp3.SDKAPI.PreviewStream;
import com.lannotix.wcmapp3.camera.MyCamera;
import com.lannotix.wcmapp3.global.App.GlobalInfo;
import com.lannotix.wcmapp3.log.WriteLogToDevice;
import com.lannotix.wificam.customer.ICatchWificamPreview;
import com.lannotix.wificam.customer.exception.IchAudioStreamClosedException;
import com.lannotix.wificam.customer.exception.IchBufferTooSmallException;
import com.lannotix.wificam.customer.exception.IchCameraModeException;
import com.lannotix.wificam.customer.exception.IchInvalidArgumentException;
import com.lannotix.wificam.customer.exception.IchInvalidSessionException;
import com.lannotix.wificam.customer.exception.IchSocketException;
import com.lannotix.wificam.customer.exception.IchStreamNotRunningException;
import com.lannotix.wificam.customer.exception.IchTryAgainException;
import com.lannotix.wificam.customer.type.ICatchAudioFormat;
import com.lannotix.wificam.customer.type.ICatchFrameBuffer;
import com.lannotix.wificam.customer.type.ICatchVideoFormat;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.LinkedList;
import java.util.Queue;

public class FSMediaCode {
    private AudioTrack audioTrack = null;

    private AudioThread audioThread = null;

    /**
     * Holds audio frames read before video shows. It is created once and kept across later
     * createDecode calls.
     */
    private Queue<ICatchFrameBuffer> audioQueue = null;

    /**
     * Volatile because the decode thread sets it and the audio thread reads it.
     */
    private volatile boolean audioPlayFlag = false;

    private PreviewStream previewStream = null;

    private ICatchWificamPreview previewStreamControl = null;

    public ICatchWificamPreview icatchMedia = null;
    /**
     * A zero timeout makes every dequeue call return at once instead of blocking.
     */
    private final int timeout = 0;

    // 初始化。
    public FSMediaCode(Handler handler) {
        mHandler = handler;
        previewStream = PreviewStream.getInstance();
        WriteLogToDevice.writeLog("[Normal] -- FSMediaCode: ", "call FSMediaCode()");
    }

    private MyCamera mCamera = null;
    /**
     * Stays 1 until a video format is read, then sizes the decode thread's pixel buffer.
     */
    private int videoWidth = 1;
    private int videoHeight = 1;
    private Surface mSurface = null;
    /**
     * Only stores the camera; decoding begins once a surface has also been given.
     */
    public void start(MyCamera camera) {
        WriteLogToDevice.writeLog("[Normal] -- FSMediaCode: ", "start preview");
        mCamera = camera;
        createDecode();
    }

    /**
     * Threads are stopped first, so neither is still using a field when it is cleared.
     */
    public void end() {
        WriteLogToDevice.writeLog("[Normal] -- FSMediaCode: ", "end preview");
        stop();
        decoder = null;
        audioTrack = null;

        audioThread = null;
        audioQueue = null;
        audioPlayFlag = false;

        previewStream = null;

        previewStreamControl = null;

        icatchMedia = null;

        mH264DecodeThread = null;
        mHandler = null;
        mCamera = null;
        mSurface = null;
        videoWidth =1;
        videoHeight =1;
    }

    // 停止预览。
    public boolean stop() {
        WriteLogToDevice.writeLog("[Normal] -- FSMediaCode: ", "stop preview");
        if (mH264DecodeThread != null) {
            mH264DecodeThread.requestExitAndWait();
            mH264DecodeThread = null;
        }
        if (audioThread != null) {
            audioThread.requestExitAndWait();
            audioThread = null;
        }
        return true;
    }

    private MediaCodec decoder = null;

    /**
     * A new surface rebuilds the decoder, since createDecode first ends any running decode loop.
     */
    public void setSurface(Surface surface) {
        mSurface = surface;
        createDecode();
    }

    public void createDecode() {
        if(mSurface == null || mCamera == null)
            return;

        if(audioQueue == null)
            audioQueue = new LinkedList<ICatchFrameBuffer>();
        // Reset so the audio waits for the new decoder's first rendered frame.
        audioPlayFlag = false;

        previewStreamControl = mCamera.getpreviewStreamClient();
        icatchMedia = mCamera.getpreviewStreamClient();
        ICatchVideoFormat videoFormat = null;// 视频格式类型。
        try {
            WriteLogToDevice.writeLog("[normal] -- FSMediaCode: ", "start videoFormat");
            videoFormat = icatchMedia.getVideoFormat();
            WriteLogToDevice.writeLog("[normal] -- FSMediaCode: ", "end videoFormat");
        } catch (IchSocketException e1) {
            WriteLogToDevice.writeLog("[Error] -- FSMediaCode: ", "h264 IchSocketException");
            e1.printStackTrace();
        } catch (IchCameraModeException e1) {
            WriteLogToDevice.writeLog("[Error] -- FSMediaCode: ", "h264 IchCameraModeException");
            e1.printStackTrace();
        } catch (IchInvalidSessionException e1) {
            WriteLogToDevice.writeLog("[Error] -- FSMediaCode: ", "h264 IchInvalidSessionException");
            e1.printStackTrace();
        } catch (IchStreamNotRunningException e1) {
            WriteLogToDevice.writeLog("[Error] -- FSMediaCode: ", "h264 IchStreamNotRunningException");
            e1.printStackTrace();
        }

        WriteLogToDevice.writeLog("[normal] -- FSMediaCode: ", "create  MediaFormat");
        // no format could be read, so there is nothing to decode
        if (videoFormat == null) {
            return;
        }
        videoWidth = videoFormat.getVideoW();
        // Height is taken as half the width: a width of 1920 gives 960.
        videoHeight = videoWidth/2;
        int w = videoWidth;
        int h = videoHeight;
        String type = videoFormat.getMineType();
        WriteLogToDevice.writeLog("[normal] -- FSMediaCode: ", "create  MediaFormat w=" + w + " h="
                + h + " type =" + type);
        MediaFormat format = MediaFormat.createVideoFormat(type, w, h);
        WriteLogToDevice.writeLog("[normal] -- FSMediaCode: ", "create  MediaFormat ----a format="
                + format);
        // The codec-specific data arrays are wrapped only up to their reported sizes.
        format.setByteBuffer("csd-0",
                ByteBuffer.wrap(videoFormat.getCsd_0(), 0, videoFormat.getCsd_0_size()));
        format.setByteBuffer("csd-1",
                ByteBuffer.wrap(videoFormat.getCsd_1(), 0, videoFormat.getCsd_1_size()));
        format.setInteger("durationUs", videoFormat.getDurationUs());
        format.setInteger("max-input-size", videoFormat.getMaxInputSize());

        // A running decode loop ends first, and stops and releases the decoder it was using.
        if (mH264DecodeThread != null) {
            mH264DecodeThread.requestExitAndWait();
            mH264DecodeThread = null;
        }
        // After the join above, the old thread has already released and nulled the decoder. The
        // new decoder is assigned only after that, so the old thread's final null cannot overwrite
        // it.
        decoder = null;
        try {
            decoder = MediaCodec.createDecoderByType(type);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        // Configured with the surface, so output buffers render straight to it. The null crypto
        // argument and zero flags make it a plain decoder.
        decoder.configure(format, mSurface, null, 0);
        decoder.start();

        // Any earlier loop has ended above, so each call runs one decode loop on the new decoder.
        mH264DecodeThread = new H264DecodeThread();
        mH264DecodeThread.start();

        // 打开音频线程。
        if (previewStream.supportAudio(mCamera.getpreviewStreamClient())
                && !GlobalInfo.forbidAudioOutput) {
            // Started at most once; a later createDecode keeps the audio thread already running.
            if (audioThread == null) {
                audioThread = new AudioThread();
                audioThread.start();
            }
        }
    }

    private H264DecodeThread mH264DecodeThread = null;
    private Handler mHandler = null;

    /**
     * Pulls frames from the preview client, feeds them to the decoder and renders the output. It
     * owns the decoder until its loop ends, then stops and releases it.
     */
    private class H264DecodeThread extends Thread {
        private volatile boolean done = false;
        private MediaFormat outFormat;
        private ByteBuffer[] outputBuffers;

        H264DecodeThread() {
            done = false;
        }

        @Override
        public void run() {
            WriteLogToDevice.writeLog("[Normal] -- FSMediaCode: ", "h264 run for gettting surface image");

            ByteBuffer[] inputBuffers = decoder.getInputBuffers();
            // Sized width*height*4: a width of 1920 and height of 960 give 7,372,800 bytes, reused
            // for every frame.
            byte mPixel[] = new byte[videoWidth * videoHeight * 4];
            ICatchFrameBuffer frameBuffer = new ICatchFrameBuffer();
            frameBuffer.setBuffer(mPixel);
            boolean isFirst = true;
            while (!done) {
                int sampleSize = 0;
                try {
                    // A false return or a try-again means retry. Any other exception ends the
                    // loop, and the decoder is still released below.
                    if (!icatchMedia.getNextVideoFrame(frameBuffer)) {
                        WriteLogToDevice.writeLog("[Error] -- FSMediaCode: ",
                                "h264 could not get buffer");
                        continue;
                    }
                } catch (IchTryAgainException e) {
                    e.printStackTrace();
                    continue;
                } catch (Exception e) {
                    WriteLogToDevice.writeLog("[Error] -- FSMediaCode: ",
                            "getNextVideoFrame Exception");
                    e.printStackTrace();
                    break;
                }

                // Empty frames are skipped without touching the decoder.
                if (frameBuffer.getFrameSize() <= 0) {
                    continue;
                }
                if (frameBuffer == null) {
                    continue;
                }

                long pts = 0;

                // With a zero timeout this returns a negative index when no input buffer is free.
                // The frame is then dropped, because the next read overwrites frameBuffer.
                int inIndex = decoder.dequeueInputBuffer(timeout);
                if (inIndex >= 0) {
                    if (isFirst) {
                        isFirst = false;
                        // Report the video size to the handler once the first frame goes in
                        Message msg = new Message();
                        // Message 11 carries width and height to the handler given to the
                        // constructor, sent after 10 ms.
                        msg.what = 11;
                        msg.arg1 = videoWidth;
                        msg.arg2 = videoHeight;
                        mHandler.sendMessageDelayed(msg, 10);
                    }

                    sampleSize = frameBuffer.getFrameSize();
                    // Presentation time is scaled by a million: 0.04 becomes 40000.
                    pts = (long) (frameBuffer.getPresentationTime() * 1000.0 * 1000.0);
                    ByteBuffer buffer = inputBuffers[inIndex];
                    // clear resets position and limit, so the put writes exactly sampleSize bytes
                    // from index 0.
                    buffer.clear();
                    buffer.rewind();
                    buffer.put(frameBuffer.getBuffer(), 0, sampleSize);

                    decoder.queueInputBuffer(inIndex, 0, sampleSize, pts, 0);
                }

                // One output buffer is handled per input attempt. The loop stops only when the
                // decoder reports end of stream.
                boolean res = dequeueAndRenderOutputBuffer(timeout);
                if (!res) {
                    break;
                }
            }

            // Done on this thread after the loop, so stop and createDecode can rely on the decoder
            // being released once join returns.
            decoder.stop();
            decoder.release();
            decoder = null;
            frameBuffer.setBuffer(null);
            WriteLogToDevice.writeLog("[Normal] -- FSMediaCode: ", "stop video thread");
        }

        /**
         * Updates the cached output buffers or format on the decoder's info codes. A real index is
         * rendered to the surface and released. Returns false only when the end-of-stream flag is
         * set.
         */
        public boolean dequeueAndRenderOutputBuffer(final int timeout) {
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            int res = decoder.dequeueOutputBuffer(info, timeout);
            switch (res) {
                case MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED:
                    outputBuffers = decoder.getOutputBuffers();
                    break;
                case MediaCodec.INFO_OUTPUT_FORMAT_CHANGED:
                    outFormat = decoder.getOutputFormat();
                    break;
                case MediaCodec.INFO_TRY_AGAIN_LATER:
                    break;

                default:
                    ByteBuffer buffer = null;
                    if (outputBuffers != null) {
                        buffer = outputBuffers[res];
                    }
                    break;
            }

            boolean ret = true;

            if (res >= 0) {
                decoder.releaseOutputBuffer(res, true);

                // The first rendered frame sets the shared flag, which lets the audio thread start
                // writing to the track.
                if (audioPlayFlag == false) {
                    audioPlayFlag = true;
                    WriteLogToDevice.writeLog("[Error] -- FSMediaCode: ", "ok show image!.....................");
                }
            }

            if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                ret = false;
            }
            return ret;
        }

        /**
         * done is checked at the top of each loop pass, so the join waits for at most one more
         * frame plus the decoder release. An interrupt while waiting is ignored.
         */
        public void requestExitAndWait() {
            done = true;
            try {
                join();
            } catch (InterruptedException ex) {

            }
        }
    }

    // 用于打开音频，打开预览之后进行调用。
    private class AudioThread extends Thread {
        private volatile boolean done = false;

        @Override
        public void run() {
            WriteLogToDevice.writeLog("[normal] -- FSMediaCode: ", "start running AudioThread");
            ICatchAudioFormat audioFormat = previewStream
                    .getAudioFormat(previewStreamControl);

            // Channel config is stereo for 2 channels, else mono. Encoding is 16-bit PCM for 16
            // sample bits, else 8-bit. The track below uses these same choices.
            int bufferSize = AudioTrack.getMinBufferSize(audioFormat.getFrequency(),
                    audioFormat.getNChannels() == 2 ? AudioFormat.CHANNEL_OUT_STEREO
                            : AudioFormat.CHANNEL_OUT_MONO,
                    audioFormat.getSampleBits() == 16 ? AudioFormat.ENCODING_PCM_16BIT
                            : AudioFormat.ENCODING_PCM_8BIT);

            audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC,
                    audioFormat.getFrequency(),
                    audioFormat.getNChannels() == 2 ? AudioFormat.CHANNEL_OUT_STEREO
                            : AudioFormat.CHANNEL_OUT_MONO,
                    audioFormat.getSampleBits() == 16 ? AudioFormat.ENCODING_PCM_16BIT
                            : AudioFormat.ENCODING_PCM_8BIT, bufferSize, AudioTrack.MODE_STREAM);
            audioTrack.play();

            ICatchFrameBuffer tempBuffer = new ICatchFrameBuffer(51200);
            byte[] testaudioBuffer = new byte[51200];
            tempBuffer.setBuffer(testaudioBuffer);
            while (!done) {
                // A fresh 51200-byte buffer each pass, because the queued frame keeps its
                // reference to this array.
                ICatchFrameBuffer icatchBuffer = new ICatchFrameBuffer(51200);
                byte[] audioBuffer = new byte[51200];
                icatchBuffer.setBuffer(audioBuffer);

                boolean ret = false;
                // Try-again goes round the loop again. Every other read error ends the loop at once,
                // and the track is stopped and released below.
                try {
                    ret = previewStreamControl.getNextAudioFrame(icatchBuffer);
                } catch (IchSocketException e) {
                    WriteLogToDevice.writeLog("[Error] -- FSMediaCode: ", " getNextAudioFrame IchSocketException");
                    e.printStackTrace();
                    break;
                } catch (IchBufferTooSmallException e) {
                    WriteLogToDevice.writeLog("[Error] -- FSMediaCode: ", "getNextAudioFrame IchBufferTooSmallException");
                    e.printStackTrace();
                    break;
                } catch (IchCameraModeException e) {
                    WriteLogToDevice.writeLog("[Error] -- FSMediaCode: ", "getNextAudioFrame IchCameraModeException");
                    e.printStackTrace();
                    break;
                } catch (IchInvalidSessionException e) {
                    WriteLogToDevice.writeLog("[Error] -- FSMediaCode: ",
                            "getNextAudioFrame IchInvalidSessionException");
                    e.printStackTrace();
                    break;
                } catch (IchTryAgainException e) {
                    e.printStackTrace();
                } catch (IchStreamNotRunningException e) {
                    WriteLogToDevice.writeLog("[Error] -- FSMediaCode: ", "getNextAudioFrame IchStreamNotRunningException");
                    e.printStackTrace();
                    break;
                } catch (IchInvalidArgumentException e) {
                    WriteLogToDevice.writeLog("[Error] -- FSMediaCode: ",
                            "getNextAudioFrame IchInvalidArgumentException");
                    e.printStackTrace();
                    break;
                } catch (IchAudioStreamClosedException e) {
                    WriteLogToDevice.writeLog("[Error] -- FSMediaCode: ",
                            "getNextAudioFrame IchAudioStreamClosedException");
                    e.printStackTrace();
                    break;
                }
                if (!ret) {
                    WriteLogToDevice.writeLog("[Error] -- FSMediaCode: ", "failed to getNextAudioFrame!");
                } else {
                    // Dropping the oldest frame once the size passes 100 keeps at most 101 frames
                    // queued.
                    if (audioQueue.size() > 100)
                        audioQueue.poll();
                    audioQueue.offer(icatchBuffer);
                    // Once video shows, one queued frame, the oldest, is written per frame read.
                    // Any backlog built up before the first image therefore stays in the queue.
                    if (audioPlayFlag) {
                        ICatchFrameBuffer temp = audioQueue.poll();
                        audioTrack.write(temp.getBuffer(), 0, temp.getFrameSize());
                    }
                }
            }
            // Stopped and released by this thread after its loop ends, whether by done or by a
            // read error.
            audioTrack.stop();
            audioTrack.release();
            WriteLogToDevice.writeLog("[Normal] -- FSMediaCode: ", "stop audio thread");
        }

        /**
         * Same exit pattern as the decode thread: done is checked each pass, and join waits until
         * the track is released.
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
