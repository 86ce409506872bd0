/* Stand-in for the Wi-Fi camera SDK (a device): the format of a video stream. */
package com.lannotix.wificam.customer.type;

public class ICatchVideoFormat {
    private final String mimeType;
    private final int videoW;
    private final int videoH;
    private final byte[] csd0;
    private final byte[] csd1;
    private final int durationUs;
    private final int maxInputSize;

    public ICatchVideoFormat(String mimeType, int videoW, int videoH, byte[] csd0, byte[] csd1,
                             int durationUs, int maxInputSize) {
        this.mimeType = mimeType;
        this.videoW = videoW;
        this.videoH = videoH;
        this.csd0 = csd0;
        this.csd1 = csd1;
        this.durationUs = durationUs;
        this.maxInputSize = maxInputSize;
    }

    public String getMineType() {
        return mimeType;
    }

    public int getVideoW() {
        return videoW;
    }

    public int getVideoH() {
        return videoH;
    }

    public byte[] getCsd_0() {
        return csd0;
    }

    public int getCsd_0_size() {
        return csd0.length;
    }

    public byte[] getCsd_1() {
        return csd1;
    }

    public int getCsd_1_size() {
        return csd1.length;
    }

    public int getDurationUs() {
        return durationUs;
    }

    public int getMaxInputSize() {
        return maxInputSize;
    }
}
