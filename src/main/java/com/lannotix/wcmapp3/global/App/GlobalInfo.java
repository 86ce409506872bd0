package com.lannotix.wcmapp3.global.App;

import android.app.Activity;

import com.lannotix.wificam.customer.ICatchWificamControl;
import com.lannotix.wificam.customer.ICatchWificamPlayback;
import com.lannotix.wificam.customer.ICatchWificamSession;
import com.lannotix.wificam.customer.ICatchWificamVideoPlayback;

/**
 * State shared by the screens: the photo that share and delete act on, the local play session
 * with its clients, and the activity in front.
 */
public class GlobalInfo {
    public static String CurrentLocalPreviewPhotoPath = null;
    public static ICatchWificamSession localPlaySDKSession = null;
    public static ICatchWificamVideoPlayback localVideoPlaybackClint = null;
    public static ICatchWificamPlayback localPlaybackClint = null;
    public static ICatchWificamControl localControlClint = null;
    public static boolean forbidAudioOutput = false;

    private static GlobalInfo instance = null;
    private Activity currentApp = null;

    public static synchronized GlobalInfo getInstance() {
        if (instance == null) {
            instance = new GlobalInfo();
        }
        return instance;
    }

    public void setCurrentApp(Activity activity) {
        currentApp = activity;
    }
}
