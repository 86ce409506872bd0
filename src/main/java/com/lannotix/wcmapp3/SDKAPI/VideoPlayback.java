/*
 * One lazily created, shared instance that stores a video playback client and forwards audio
 * format queries to it.
 */
package com.lannotix.wcmapp3.SDKAPI;

import com.lannotix.wificam.customer.ICatchWificamVideoPlayback;
import com.lannotix.wificam.customer.type.ICatchAudioFormat;

/**
 * Keeps the session's video playback client and answers for it.
 */
public class VideoPlayback {
    private static VideoPlayback instance = null;
    private ICatchWificamVideoPlayback videoPlayback = null;

    public static synchronized VideoPlayback getInstance() {
        if (instance == null) {
            instance = new VideoPlayback();
        }
        return instance;
    }

    public void initVideoPlayback(ICatchWificamVideoPlayback videoPlayback) {
        this.videoPlayback = videoPlayback;
    }

    /**
     * Needs initVideoPlayback first; before that call videoPlayback is null and this throws
     * NullPointerException.
     */
    public ICatchAudioFormat getAudioFormat() {
        return videoPlayback.getAudioFormat();
    }
}
