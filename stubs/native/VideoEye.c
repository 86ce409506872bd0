/*
 * Stand-in for the native video converter (library VideoEye) behind
 * com.AlsaVan.VideoEye.qyVideoEyeApi. The real engine turns a dual fish-eye video into an
 * equirectangular one and can't be had: this one reads the input and writes it unchanged to the
 * output, reporting through the bridge 0 when it starts, 1 with the progress in tenths of a
 * percent, 2 when done, and 3 when it fails.
 */
#include <jni.h>
#include <stdio.h>

static void report(JNIEnv *env, jobject obj, int what, int arg1) {
    if (obj == NULL) return;
    jclass cls = (*env)->GetObjectClass(env, obj);
    jmethodID m = (*env)->GetMethodID(env, cls, "postMessage", "(II)V");
    (*env)->CallVoidMethod(env, obj, m, what, arg1);
}

JNIEXPORT jint JNICALL Java_com_AlsaVan_VideoEye_qyVideoEyeApi_decode(JNIEnv *env, jclass c, jobject obj,
        jstring inPath, jfloatArray lr, jfloat ag, jstring outPath) {
    const char *inName = (*env)->GetStringUTFChars(env, inPath, NULL);
    const char *outName = (*env)->GetStringUTFChars(env, outPath, NULL);
    FILE *in = fopen(inName, "rb");
    FILE *out = in ? fopen(outName, "wb") : NULL;
    (*env)->ReleaseStringUTFChars(env, inPath, inName);
    (*env)->ReleaseStringUTFChars(env, outPath, outName);
    if (in == NULL || out == NULL) {
        if (in) fclose(in);
        report(env, obj, 3, 0);
        return -1;
    }
    report(env, obj, 0, 0);
    fseek(in, 0, SEEK_END);
    long total = ftell(in);
    fseek(in, 0, SEEK_SET);
    char buf[65536];
    long done = 0;
    size_t n;
    int last = -1;
    while ((n = fread(buf, 1, sizeof(buf), in)) > 0) {
        if (fwrite(buf, 1, n, out) != n) {
            fclose(in);
            fclose(out);
            report(env, obj, 3, 0);
            return -1;
        }
        done += n;
        int progress = total > 0 ? (int) (done * 1000 / total) : 1000;
        if (progress != last) {
            report(env, obj, 1, progress);
            last = progress;
        }
    }
    fclose(in);
    fclose(out);
    report(env, obj, 2, 1000);
    return 0;
}
