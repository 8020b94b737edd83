/*
 * Stand-in for the native AMR-NB encoder libraries qqpbmedia1_6, qqpbmedia2_2 and qqpbmedia4_1
 * (the native methods init, encode and exit of com.tencent.media.QQPBAmrEncorderV16/V22/V41).
 * No AMR-NB encoder can be had here, so each 20 ms PCM frame (160 samples) becomes one AMR-NB
 * frame of the asked mode with the right header byte and size whose speech bits are all zero.
 * The build compiles this file once and installs it under the three library names.
 */
#include <jni.h>
#include <string.h>

/* speech bytes after the header byte, for modes MR475 ... MR122 and MRDTX (SID) */
static const int frame_bytes[] = { 12, 13, 15, 17, 19, 20, 26, 31, 5 };

static jint do_init(jint fmt, jint mode)
{
    return (mode < 0 || mode > 8) ? 0 : 1;
}

static jint do_encode(JNIEnv *env, jint state, jint mode, jbyteArray pcm, jbyteArray amr)
{
    jbyte frame[32];
    int n;
    if (mode < 0 || mode > 8 || pcm == NULL || amr == NULL
            || (*env)->GetArrayLength(env, pcm) < 320) {
        return -1;
    }
    n = 1 + frame_bytes[mode];
    if ((*env)->GetArrayLength(env, amr) < n) {
        return -1;
    }
    memset(frame, 0, sizeof(frame));
    frame[0] = (jbyte) ((mode << 3) | 0x04);
    (*env)->SetByteArrayRegion(env, amr, 0, n, frame);
    return n;
}

#define ENCODER(cls) \
JNIEXPORT jint JNICALL Java_com_tencent_media_##cls##_init(JNIEnv *env, jobject self, jint fmt, jint mode) \
{ return do_init(fmt, mode); } \
JNIEXPORT jint JNICALL Java_com_tencent_media_##cls##_encode(JNIEnv *env, jobject self, jint state, jint mode, \
        jbyteArray pcm, jbyteArray amr) \
{ return do_encode(env, state, mode, pcm, amr); } \
JNIEXPORT void JNICALL Java_com_tencent_media_##cls##_exit(JNIEnv *env, jobject self, jint state) \
{ }

ENCODER(QQPBAmrEncorderV16)
ENCODER(QQPBAmrEncorderV22)
ENCODER(QQPBAmrEncorderV41)
