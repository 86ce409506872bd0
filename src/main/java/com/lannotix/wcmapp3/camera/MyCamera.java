/*
 * Wraps an SDK session and asks it for a preview or video playback client on each call. An
 * IchInvalidSessionException is written to the device log and turned into null, so callers have to
 * check the result.
 */
package com.lannotix.wcmapp3.camera;

import com.lannotix.wcmapp3.log.WriteLogToDevice;
import com.lannotix.wificam.customer.ICatchWificamPreview;
import com.lannotix.wificam.customer.ICatchWificamSession;
import com.lannotix.wificam.customer.ICatchWificamVideoPlayback;
import com.lannotix.wificam.customer.exception.IchInvalidSessionException;

/**
 * A camera on a prepared SDK session, handing out that session's stream clients. A getter gives
 * null when the session is not prepared.
 */
public class MyCamera {
    private ICatchWificamSession session;

    public MyCamera(ICatchWificamSession session) {
        this.session = session;
    }

    public ICatchWificamPreview getpreviewStreamClient() {
        try {
            // Nothing is cached here; each call asks the session again.
            return session.getPreviewClient();
        } catch (IchInvalidSessionException e) {
            WriteLogToDevice.writeLog("[Error] -- MyCamera: ", "getpreviewStreamClient IchInvalidSessionException");
            return null;
        }
    }

    public ICatchWificamVideoPlayback getVideoPlaybackClint() {
        try {
            return session.getVideoPlaybackClient();
        } catch (IchInvalidSessionException e) {
            WriteLogToDevice.writeLog("[Error] -- MyCamera: ", "getVideoPlaybackClint IchInvalidSessionException");
            return null;
        }
    }
}
