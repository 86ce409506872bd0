/*
 * Stand-in for the native spatial-media metadata injector (library spatialmedia) behind
 * com.jalretra.spatialmedia.jniApi. It writes the output from the input unchanged and returns 0,
 * or -1 when the input can't be read or the output can't be written.
 */
#include <jni.h>
#include <stdio.h>

JNIEXPORT jint JNICALL Java_com_jalretra_spatialmedia_jniApi_inject(JNIEnv *env, jclass c, jstring inPath, jstring outPath) {
    const char *inName = (*env)->GetStringUTFChars(env, inPath, NULL);
    const char *outName = (*env)->GetStringUTFChars(env, outPath, NULL);
    FILE *in = fopen(inName, "rb");
    FILE *out = in ? fopen(outName, "wb") : NULL;
    (*env)->ReleaseStringUTFChars(env, inPath, inName);
    (*env)->ReleaseStringUTFChars(env, outPath, outName);
    if (in == NULL || out == NULL) {
        if (in) fclose(in);
        return -1;
    }
    char buf[65536];
    size_t n;
    int ret = 0;
    while ((n = fread(buf, 1, sizeof(buf), in)) > 0) {
        if (fwrite(buf, 1, n, out) != n) {
            ret = -1;
            break;
        }
    }
    fclose(in);
    fclose(out);
    return ret;
}
