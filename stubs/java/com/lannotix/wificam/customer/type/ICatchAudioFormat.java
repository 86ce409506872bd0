/* Stand-in for the Wi-Fi camera SDK (a device): the format of an audio stream. */
package com.lannotix.wificam.customer.type;

public class ICatchAudioFormat {
    private final int frequency;
    private final int nChannels;
    private final int sampleBits;

    public ICatchAudioFormat(int frequency, int nChannels, int sampleBits) {
        this.frequency = frequency;
        this.nChannels = nChannels;
        this.sampleBits = sampleBits;
    }

    public int getFrequency() {
        return frequency;
    }

    public int getNChannels() {
        return nChannels;
    }

    public int getSampleBits() {
        return sampleBits;
    }
}
