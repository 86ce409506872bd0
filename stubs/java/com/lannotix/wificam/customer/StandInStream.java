/*
 * Stand-in for the Wi-Fi camera SDK (a device): the clock and audio of the stand-in camera's
 * streams. Frames fall due at a fixed rate from the stream's first read; a read waits for the next
 * one, and raises the try-again exception when none is due within 100 ms.
 */
package com.lannotix.wificam.customer;

import com.lannotix.wificam.customer.exception.IchBufferTooSmallException;
import com.lannotix.wificam.customer.exception.IchTryAgainException;
import com.lannotix.wificam.customer.type.ICatchAudioFormat;
import com.lannotix.wificam.customer.type.ICatchFrameBuffer;

abstract class StandInStream {
    static final int AUDIO_RATE = 8000;
    private static final long WAIT_NS = 100000000L;

    private final double videoInterval;
    private final double audioInterval;
    private long videoStart = -1;
    private long audioStart = -1;
    private int videoCount = 0;
    private int audioCount = 0;

    StandInStream(double videoInterval) {
        this.videoInterval = videoInterval;
        this.audioInterval = 0.02;
    }

    /** Writes frame number index into the buffer and returns its size. */
    abstract int makeVideoFrame(int index, byte[] out) throws IchBufferTooSmallException;

    public ICatchAudioFormat getAudioFormat() {
        return new ICatchAudioFormat(AUDIO_RATE, 1, 16);
    }

    synchronized boolean readVideo(ICatchFrameBuffer frame) throws IchTryAgainException, IchBufferTooSmallException {
        if (videoStart < 0) {
            videoStart = System.nanoTime();
        }
        double pts = videoCount * videoInterval;
        awaitDue(videoStart, pts);
        frame.setFrameSize(makeVideoFrame(videoCount, frame.getBuffer()));
        frame.setPresentationTime(pts);
        videoCount++;
        return true;
    }

    /** 20 ms of a 440 Hz tone, 16-bit little-endian mono. */
    synchronized boolean readAudio(ICatchFrameBuffer frame) throws IchTryAgainException, IchBufferTooSmallException {
        if (audioStart < 0) {
            audioStart = System.nanoTime();
        }
        double pts = audioCount * audioInterval;
        int samples = (int) (AUDIO_RATE * audioInterval);
        byte[] out = frame.getBuffer();
        if (out == null || out.length < samples * 2) {
            throw new IchBufferTooSmallException();
        }
        awaitDue(audioStart, pts);
        for (int i = 0; i < samples; i++) {
            double t = (audioCount * samples + i) / (double) AUDIO_RATE;
            short v = (short) (Math.sin(2 * Math.PI * 440 * t) * 8000);
            out[2 * i] = (byte) v;
            out[2 * i + 1] = (byte) (v >> 8);
        }
        frame.setFrameSize(samples * 2);
        frame.setPresentationTime(pts);
        audioCount++;
        return true;
    }

    private static void awaitDue(long start, double pts) throws IchTryAgainException {
        long wait = start + (long) (pts * 1e9) - System.nanoTime();
        if (wait > WAIT_NS) {
            throw new IchTryAgainException();
        }
        if (wait > 0) {
            try {
                Thread.sleep(wait / 1000000L, (int) (wait % 1000000L));
            } catch (InterruptedException e) {
                throw new IchTryAgainException();
            }
        }
    }
}
