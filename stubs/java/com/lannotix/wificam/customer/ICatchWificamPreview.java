/*
 * Stand-in for the Wi-Fi camera SDK (a device): the live preview client. It makes H.264-typed
 * frames (an IDR frame every 25th, P frames between, 25 per second) of a 640 wide stream, with
 * its own SPS and PPS as the codec data, and a PCM tone as audio.
 */
package com.lannotix.wificam.customer;

import com.lannotix.wificam.customer.exception.IchAudioStreamClosedException;
import com.lannotix.wificam.customer.exception.IchBufferTooSmallException;
import com.lannotix.wificam.customer.exception.IchCameraModeException;
import com.lannotix.wificam.customer.exception.IchInvalidArgumentException;
import com.lannotix.wificam.customer.exception.IchInvalidSessionException;
import com.lannotix.wificam.customer.exception.IchSocketException;
import com.lannotix.wificam.customer.exception.IchStreamNotRunningException;
import com.lannotix.wificam.customer.exception.IchTryAgainException;
import com.lannotix.wificam.customer.type.ICatchFrameBuffer;
import com.lannotix.wificam.customer.type.ICatchVideoFormat;

/**
 * Makes its own 200-byte frames at 25 per second instead of reading the camera's live stream.
 * getVideoFormat reports 640x480 with the same fixed codec data every time, and
 * containsAudioStream is always true.
 */
public class ICatchWificamPreview extends StandInStream {
    private static final byte[] SPS = {0, 0, 0, 1, 0x67, 0x42, (byte) 0xc0, 0x1e, (byte) 0xda, 0x02, (byte) 0x80, (byte) 0xbf, (byte) 0xe5};
    private static final byte[] PPS = {0, 0, 0, 1, 0x68, (byte) 0xce, 0x3c, (byte) 0x80};
    private static final int FRAME_SIZE = 200;

    ICatchWificamPreview() {
        super(0.04);
    }

    public ICatchVideoFormat getVideoFormat() throws IchSocketException, IchCameraModeException,
            IchInvalidSessionException, IchStreamNotRunningException {
        return new ICatchVideoFormat("video/avc", 640, 480, SPS, PPS, 0, 512);
    }

    public boolean containsAudioStream() {
        return true;
    }

    public boolean getNextVideoFrame(ICatchFrameBuffer frame) throws IchTryAgainException,
            IchBufferTooSmallException, IchSocketException, IchStreamNotRunningException {
        return readVideo(frame);
    }

    public boolean getNextAudioFrame(ICatchFrameBuffer frame) throws IchSocketException,
            IchBufferTooSmallException, IchCameraModeException, IchInvalidSessionException,
            IchTryAgainException, IchStreamNotRunningException, IchInvalidArgumentException,
            IchAudioStreamClosedException {
        return readAudio(frame);
    }

    @Override
    int makeVideoFrame(int index, byte[] out) throws IchBufferTooSmallException {
        if (out == null || out.length < FRAME_SIZE) {
            throw new IchBufferTooSmallException();
        }
        out[0] = 0;
        out[1] = 0;
        out[2] = 0;
        out[3] = 1;
        out[4] = (byte) (index % 25 == 0 ? 0x65 : 0x41);
        for (int i = 5; i < FRAME_SIZE; i++) {
            out[i] = (byte) (index + i);
        }
        return FRAME_SIZE;
    }
}
