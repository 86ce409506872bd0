package com.AlsaVan.Jni;

/**
 * The static block loads the AlsaVan native library the first time this class is used. If the
 * library is not packaged, that first call fails with UnsatisfiedLinkError. Every method here is a
 * static native entry point.
 */
public class qyJniApi {
    public static native void Initialize(String vrPos);

    public static native void ChangeCurFScene(String vrPos);

    public static native void SetDx(float dx);

    public static native void SetDy(float dy);

    public static native boolean GetInv();

    public static native void SetInv(boolean inv);

    public static native void SetSr(float sr);

    public static native void SetAg(float ag);

    public static native void SetShowType(int showType);

    public static native int GetShowType();

    public static native void MoveCameraEx(float x, float y, float z);

    public static native void MoveCamera(float x, float y, float z);

    public static native float GetCameraYaw();

    public static native float GetCameraPitch();

    public static native float GetCameraRoll();

    public static native void Scale(float s);

    public static native void SetPow(boolean pow);

    public static native void Render();

    public static native void Destroy();

    public static native void SetViewport(int width, int height);

    static {
        System.loadLibrary("AlsaVan");
    }
}
