/*
 * Stand-in for libcorrectWallDistortion-lib, the native wall-distortion correction behind
 * com.pelraren.controlfordemo.CmdHandler, which can't be had (README "Stand-ins"). It does no
 * image analysis and corrects nothing: it reads the picture the app wrote and the crop values the
 * screen worked out, and answers in the form the caller parses, "status:payload":
 *   0  the picture can't be read or is empty;
 *   5  the values hold a crop that does not fit inside the picture;
 *   1  else, with the crop's left, top, right and bottom as ten-thousandths of the picture (the
 *      whole picture while the values hold no picture size or crop, as before the camera opened)
 *      and an FNV-1a checksum of the picture's bytes: "left,top,right,bottom,checksum".
 * build/android.sh compiles it on the machine into target/native.
 */
#include <jni.h>
#include <stdio.h>

JNIEXPORT jstring JNICALL
Java_com_pelraren_controlfordemo_CmdHandler_calcProjWallDisInJNI(JNIEnv *env, jclass cls, jstring disU,
        jstring disD, jstring disL, jfloatArray fSLAdjList, jobject x)
{
    char result[96];
    unsigned long checksum = 2166136261UL;
    long size = 0;
    int c;
    const char *path = disL == NULL ? NULL : (*env)->GetStringUTFChars(env, disL, NULL);
    FILE *picture = path == NULL ? NULL : fopen(path, "rb");
    if (path != NULL) {
        (*env)->ReleaseStringUTFChars(env, disL, path);
    }
    if (picture != NULL) {
        while ((c = fgetc(picture)) != EOF) {
            checksum = ((checksum ^ (unsigned long) c) * 16777619UL) & 0xffffffffUL;
            size++;
        }
        fclose(picture);
    }
    if (size == 0) {
        return (*env)->NewStringUTF(env, "0:");
    }

    jfloat v[6];
    if (fSLAdjList == NULL || (*env)->GetArrayLength(env, fSLAdjList) < 6) {
        return (*env)->NewStringUTF(env, "5:");
    }
    (*env)->GetFloatArrayRegion(env, fSLAdjList, 0, 6, v);
    float width = v[0], height = v[1], left = v[2], top = v[3], clipWidth = v[4], clipHeight = v[5];
    if (width <= 0 || height <= 0 || clipWidth <= 0 || clipHeight <= 0) {
        width = height = clipWidth = clipHeight = 1;
        left = top = 0;
    }
    if (left < 0 || top < 0 || left + clipWidth > width || top + clipHeight > height) {
        return (*env)->NewStringUTF(env, "5:");
    }
    snprintf(result, sizeof result, "1:%ld,%ld,%ld,%ld,%08lx",
            (long) (left * 10000 / width + 0.5f), (long) (top * 10000 / height + 0.5f),
            (long) ((left + clipWidth) * 10000 / width + 0.5f),
            (long) ((top + clipHeight) * 10000 / height + 0.5f), checksum);
    return (*env)->NewStringUTF(env, result);
}
