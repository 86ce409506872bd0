/*
 * Holds one lazily created, process-wide instance that stores the playback client passed to
 * initFileOperation; a later call replaces the stored client.
 */
package com.lannotix.wcmapp3.SDKAPI;

import com.lannotix.wificam.customer.ICatchWificamPlayback;

/**
 * Keeps the session's file playback client.
 */
public class FileOperation {
    private static FileOperation instance = null;
    private ICatchWificamPlayback cameraPlayback = null;

    public static synchronized FileOperation getInstance() {
        if (instance == null) {
            instance = new FileOperation();
        }
        return instance;
    }

    public void initFileOperation(ICatchWificamPlayback cameraPlayback) {
        this.cameraPlayback = cameraPlayback;
    }
}
