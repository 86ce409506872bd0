/*
 * Loads the spatialmedia native library when the class initializes and exposes its inject function
 * to Java code.
 */
package com.jalretra.spatialmedia;

import android.util.Log;

public class jniApi {
    static {
        try {
           System.loadLibrary("spatialmedia");
        } catch (Exception | UnsatisfiedLinkError ex) {
           // A load failure is only logged, so a later call to inject throws UnsatisfiedLinkError.
           Log.e("VelraNex","Unable to load ogrenative : " + ex.getLocalizedMessage());
        }
     }

     //JNI functions
     public static native int inject(String in, String out);
}
