/*
 * Stand-in for the native 360 renderer (library AlsaVan) behind com.AlsaVan.Jni.qyJniApi. It is
 * a renderer, so it is not rebuilt: it draws nothing, and only keeps the state that the calls set
 * (the scene's file, show type, inversion, lens values, the camera's angles and scale, viewport)
 * so that the getters answer from it.
 */
#include <jni.h>
#include <string.h>

#define SHOW_TYPES 4

static char vrPos[4096];
static char scene[4096];
static float lensDx, lensDy, lensSr, lensAg;
static int showType = 0;
static jboolean inv = JNI_FALSE;
static jboolean power = JNI_TRUE;
static float yaw = 0, pitch = 0, roll = 0;
static float scale = 1;
static int viewW = 0, viewH = 0;
static long frames = 0;

static void copyString(JNIEnv *env, jstring s, char *out, size_t size) {
    out[0] = 0;
    if (s == NULL) return;
    const char *c = (*env)->GetStringUTFChars(env, s, NULL);
    strncpy(out, c, size - 1);
    out[size - 1] = 0;
    (*env)->ReleaseStringUTFChars(env, s, c);
}

static float clampPitch(float p) {
    if (p > 90) return 90;
    if (p < -90) return -90;
    return p;
}

JNIEXPORT void JNICALL Java_com_AlsaVan_Jni_qyJniApi_Initialize(JNIEnv *env, jclass c, jstring pos) {
    copyString(env, pos, vrPos, sizeof(vrPos));
    scene[0] = 0;
    showType = 0;
    inv = JNI_FALSE;
    yaw = pitch = roll = 0;
    scale = 1;
}

JNIEXPORT void JNICALL Java_com_AlsaVan_Jni_qyJniApi_ChangeCurFScene(JNIEnv *env, jclass c, jstring path) {
    copyString(env, path, scene, sizeof(scene));
}

JNIEXPORT void JNICALL Java_com_AlsaVan_Jni_qyJniApi_SetDx(JNIEnv *env, jclass c, jfloat v) { lensDx = v; }
JNIEXPORT void JNICALL Java_com_AlsaVan_Jni_qyJniApi_SetDy(JNIEnv *env, jclass c, jfloat v) { lensDy = v; }
JNIEXPORT void JNICALL Java_com_AlsaVan_Jni_qyJniApi_SetSr(JNIEnv *env, jclass c, jfloat v) { lensSr = v; }
JNIEXPORT void JNICALL Java_com_AlsaVan_Jni_qyJniApi_SetAg(JNIEnv *env, jclass c, jfloat v) { lensAg = v; }

JNIEXPORT jboolean JNICALL Java_com_AlsaVan_Jni_qyJniApi_GetInv(JNIEnv *env, jclass c) { return inv; }
JNIEXPORT void JNICALL Java_com_AlsaVan_Jni_qyJniApi_SetInv(JNIEnv *env, jclass c, jboolean v) { inv = v; }

/* The types are 0..SHOW_TYPES-1; a larger one wraps round to the first. */
JNIEXPORT void JNICALL Java_com_AlsaVan_Jni_qyJniApi_SetShowType(JNIEnv *env, jclass c, jint t) {
    showType = t < 0 ? 0 : t % SHOW_TYPES;
}
JNIEXPORT jint JNICALL Java_com_AlsaVan_Jni_qyJniApi_GetShowType(JNIEnv *env, jclass c) { return showType; }

/* Turns the camera to the given angles (the device's orientation). */
JNIEXPORT void JNICALL Java_com_AlsaVan_Jni_qyJniApi_MoveCameraEx(JNIEnv *env, jclass c, jfloat x, jfloat y, jfloat z) {
    yaw = x;
    pitch = clampPitch(y);
    roll = z;
}

/* Turns the camera by the given deltas. */
JNIEXPORT void JNICALL Java_com_AlsaVan_Jni_qyJniApi_MoveCamera(JNIEnv *env, jclass c, jfloat x, jfloat y, jfloat z) {
    yaw += x;
    pitch = clampPitch(pitch + y);
    roll += z;
}

JNIEXPORT jfloat JNICALL Java_com_AlsaVan_Jni_qyJniApi_GetCameraYaw(JNIEnv *env, jclass c) { return yaw; }
JNIEXPORT jfloat JNICALL Java_com_AlsaVan_Jni_qyJniApi_GetCameraPitch(JNIEnv *env, jclass c) { return pitch; }
JNIEXPORT jfloat JNICALL Java_com_AlsaVan_Jni_qyJniApi_GetCameraRoll(JNIEnv *env, jclass c) { return roll; }

/* Zooms by the factor s, kept within 0.25..4. */
JNIEXPORT void JNICALL Java_com_AlsaVan_Jni_qyJniApi_Scale(JNIEnv *env, jclass c, jfloat s) {
    scale *= s;
    if (scale < 0.25f) scale = 0.25f;
    if (scale > 4) scale = 4;
}

JNIEXPORT void JNICALL Java_com_AlsaVan_Jni_qyJniApi_SetPow(JNIEnv *env, jclass c, jboolean p) { power = p; }

JNIEXPORT void JNICALL Java_com_AlsaVan_Jni_qyJniApi_Render(JNIEnv *env, jclass c) {
    if (power && scene[0]) frames++;
}

JNIEXPORT void JNICALL Java_com_AlsaVan_Jni_qyJniApi_Destroy(JNIEnv *env, jclass c) {
    scene[0] = 0;
    frames = 0;
}

JNIEXPORT void JNICALL Java_com_AlsaVan_Jni_qyJniApi_SetViewport(JNIEnv *env, jclass c, jint w, jint h) {
    viewW = w;
    viewH = h;
}
