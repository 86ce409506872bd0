/*
 * One shared instance with no state that passes audio questions straight to the preview client the
 * caller supplies, so a null client throws NullPointerException.
 */
package com.lannotix.wcmapp3.SDKAPI;

import com.lannotix.wificam.customer.ICatchWificamPreview;
import com.lannotix.wificam.customer.type.ICatchAudioFormat;

/**
 * Answers for a preview client.
 */
public class PreviewStream {
    private static PreviewStream instance = null;

    /**
     * synchronized, so two threads calling at once cannot create two instances.
     */
    public static synchronized PreviewStream getInstance() {
        if (instance == null) {
            instance = new PreviewStream();
        }
        return instance;
    }

    public boolean supportAudio(ICatchWificamPreview previewStreamControl) {
        return previewStreamControl.containsAudioStream();
    }

    public ICatchAudioFormat getAudioFormat(ICatchWificamPreview previewStreamControl) {
        return previewStreamControl.getAudioFormat();
    }
}
