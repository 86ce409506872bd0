/* Stand-in for the Wi-Fi camera SDK (a device): a frame buffer that its streams fill. */
package com.lannotix.wificam.customer.type;

public class ICatchFrameBuffer {
    private byte[] buffer = null;
    private int frameSize = 0;
    private double presentationTime = 0;

    public ICatchFrameBuffer() {
    }

    public ICatchFrameBuffer(int bufferSize) {
        buffer = new byte[bufferSize];
    }

    public void setBuffer(byte[] buffer) {
        this.buffer = buffer;
    }

    public byte[] getBuffer() {
        return buffer;
    }

    public void setFrameSize(int frameSize) {
        this.frameSize = frameSize;
    }

    public int getFrameSize() {
        return frameSize;
    }

    public void setPresentationTime(double presentationTime) {
        this.presentationTime = presentationTime;
    }

    /** In seconds. */
    public double getPresentationTime() {
        return presentationTime;
    }
}
