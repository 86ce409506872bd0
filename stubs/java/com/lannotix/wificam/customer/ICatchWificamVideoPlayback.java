/*
 * Stand-in for the Wi-Fi camera SDK (a device): the recorded video playback client. It makes
 * raw ARGB frames of a 320x160 video, 25 per second, each a colour ramp that moves with time, and a
 * PCM tone as audio.
 */
package com.lannotix.wificam.customer;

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
import com.lannotix.wificam.customer.type.ICatchFrameBuffer;
import com.lannotix.wificam.customer.type.ICatchVideoFormat;

/**
 * Makes a 320x160 ARGB colour ramp at 25 frames per second instead of streaming recorded video
 * from the camera. getVideoFormat always reports this fixed format with empty codec data.
 */
public class ICatchWificamVideoPlayback extends StandInStream {
    private static final int WIDTH = 320;
    private static final int HEIGHT = 160;

    ICatchWificamVideoPlayback() {
        super(0.04);
    }

    public ICatchVideoFormat getVideoFormat() throws IchSocketException, IchCameraModeException,
            IchInvalidSessionException, IchStreamNotRunningException {
        return new ICatchVideoFormat("video/argb", WIDTH, HEIGHT, new byte[0], new byte[0], 0, WIDTH * HEIGHT * 4);
    }

    public boolean getNextVideoFrame(ICatchFrameBuffer frame) throws IchSocketException,
            IchBufferTooSmallException, IchCameraModeException, IchInvalidSessionException,
            IchTryAgainException, IchStreamNotRunningException, IchInvalidArgumentException,
            IchVideoStreamClosedException, IchPbStreamPausedException {
        return readVideo(frame);
    }

    public boolean getNextAudioFrame(ICatchFrameBuffer frame) throws IchSocketException,
            IchCameraModeException, IchInvalidSessionException, IchStreamNotRunningException,
            IchBufferTooSmallException, IchInvalidArgumentException, IchTryAgainException,
            IchAudioStreamClosedException, IchPbStreamPausedException {
        return readAudio(frame);
    }

    @Override
    int makeVideoFrame(int index, byte[] out) throws IchBufferTooSmallException {
        int size = WIDTH * HEIGHT * 4;
        if (out == null || out.length < size) {
            throw new IchBufferTooSmallException();
        }
        for (int y = 0; y < HEIGHT; y++) {
            for (int x = 0; x < WIDTH; x++) {
                int p = (y * WIDTH + x) * 4;
                out[p] = (byte) (x + index * 4);
                out[p + 1] = (byte) y;
                out[p + 2] = (byte) (index * 8);
                out[p + 3] = (byte) 0xff;
            }
        }
        return size;
    }
}
