/*
 * Stand-in for the Wi-Fi camera SDK (a device). The session opens no network connection: the
 * stand-in itself is the camera, and its clients make their frames and formats themselves.
 */
package com.lannotix.wificam.customer;

import com.lannotix.wificam.customer.exception.IchInvalidPasswdException;
import com.lannotix.wificam.customer.exception.IchInvalidSessionException;
import com.lannotix.wificam.customer.exception.IchPtpInitFailedException;

/**
 * Keeps one client of each kind per prepared session, making each on first request and dropping
 * all of them in destroySession. Any call before prepareSession or after destroySession throws
 * IchInvalidSessionException.
 */
public class ICatchWificamSession {
    private boolean prepared = false;
    private ICatchWificamPreview previewClient = null;
    private ICatchWificamVideoPlayback videoPlaybackClient = null;
    private ICatchWificamPlayback playbackClient = null;
    private ICatchWificamControl controlClient = null;

    /**
     * This stub ignores ipAddr, username and password, contacts no camera and always returns true,
     * whereas the SDK's session connects to the camera at ipAddr and can fail.
     */
    public synchronized boolean prepareSession(String ipAddr, String username, String password)
            throws IchInvalidPasswdException, IchPtpInitFailedException {
        prepared = true;
        return true;
    }

    public synchronized boolean destroySession() throws IchInvalidSessionException {
        checkSession();
        prepared = false;
        previewClient = null;
        videoPlaybackClient = null;
        playbackClient = null;
        controlClient = null;
        return true;
    }

    public synchronized ICatchWificamPreview getPreviewClient() throws IchInvalidSessionException {
        checkSession();
        if (previewClient == null) {
            previewClient = new ICatchWificamPreview();
        }
        return previewClient;
    }

    public synchronized ICatchWificamVideoPlayback getVideoPlaybackClient() throws IchInvalidSessionException {
        checkSession();
        if (videoPlaybackClient == null) {
            videoPlaybackClient = new ICatchWificamVideoPlayback();
        }
        return videoPlaybackClient;
    }

    public synchronized ICatchWificamPlayback getPlaybackClient() throws IchInvalidSessionException {
        checkSession();
        if (playbackClient == null) {
            playbackClient = new ICatchWificamPlayback();
        }
        return playbackClient;
    }

    public synchronized ICatchWificamControl getControlClient() throws IchInvalidSessionException {
        checkSession();
        if (controlClient == null) {
            controlClient = new ICatchWificamControl();
        }
        return controlClient;
    }

    private void checkSession() throws IchInvalidSessionException {
        if (!prepared) {
            throw new IchInvalidSessionException();
        }
    }
}
