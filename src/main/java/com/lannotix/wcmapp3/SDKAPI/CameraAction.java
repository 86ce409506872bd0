/*
 * Holds one lazily created, process-wide instance that stores the control client passed to
 * initCameraAction; a later call replaces the stored client.
 */
package com.lannotix.wcmapp3.SDKAPI;

import com.lannotix.wificam.customer.ICatchWificamControl;

/**
 * Keeps the session's camera control client.
 */
public class CameraAction {
    private static CameraAction instance = null;
    private ICatchWificamControl cameraControl = null;

    public static synchronized CameraAction getInstance() {
        if (instance == null) {
            instance = new CameraAction();
        }
        return instance;
    }

    public void initCameraAction(ICatchWificamControl cameraControl) {
        this.cameraControl = cameraControl;
    }
}
