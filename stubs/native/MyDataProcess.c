/*
 * Stand-in for the native library libMyDataProcess (com.RenviRia.DataPreProcess), the label
 * decoder's proprietary image processing, which no package provides. Built with gcc for JNI by the
 * Maven build; written from its Java callers, with only the members they call.
 * MyBmpProcess copies the 3-byte pixels of the input, or its centre block when a smaller size is
 * asked; JudgeDCodeData judges no code (null). The service addresses, keys and cipher name that the
 * library holds are the code's hidden strings: the stand-in decodes none and answers "" for each,
 * and for URLParam.
 */
#include <jni.h>
#include <string.h>

JNIEXPORT jboolean JNICALL Java_com_RenviRia_DataPreProcess_MyBmpProcess(JNIEnv *env, jobject self,
        jbyteArray inData, jint width, jint height, jint blockWidth, jint blockHeight,
        jboolean flagOfSize, jbyteArray outData)
{
    jsize inLength = (*env)->GetArrayLength(env, inData);
    jsize outLength = (*env)->GetArrayLength(env, outData);
    jbyte *in = (*env)->GetByteArrayElements(env, inData, NULL);
    jbyte *out = (*env)->GetByteArrayElements(env, outData, NULL);
    if (flagOfSize) {
        memcpy(out, in, inLength < outLength ? inLength : outLength);
    } else {
        /* the output is the block plus 20 pixels on each side, taken from the centre */
        int outWidth = blockWidth + 40, outHeight = blockHeight + 40;
        int left = (width - outWidth) / 2, top = (height - outHeight) / 2;
        for (int y = 0; y < outHeight; y++) {
            for (int x = 0; x < outWidth; x++) {
                int sx = left + x, sy = top + y;
                long to = 3L * ((long) y * outWidth + x);
                long from = 3L * ((long) sy * width + sx);
                if (to + 3 > outLength) continue;
                if (sx < 0 || sy < 0 || sx >= width || sy >= height || from + 3 > inLength) {
                    memset(out + to, 0, 3);
                } else {
                    memcpy(out + to, in + from, 3);
                }
            }
        }
    }
    (*env)->ReleaseByteArrayElements(env, inData, in, JNI_ABORT);
    (*env)->ReleaseByteArrayElements(env, outData, out, 0);
    return JNI_TRUE;
}

JNIEXPORT jstring JNICALL Java_com_RenviRia_DataPreProcess_JudgeDCodeData(JNIEnv *env, jobject self,
        jintArray rData, jint bEr, jbyteArray dst3ByteData, jbyteArray bmp3ByteData, jint preWidth,
        jint preHeight, jint prePosX, jint prePosY, jint blockWidth, jint blockHeight,
        jbyteArray dst4ByteData, jint dataNum, jintArray cx, jintArray cy, jintArray left,
        jintArray top, jintArray right, jint appBufferSize, jint preRWidth, jint preRHeight)
{
    return NULL;
}

JNIEXPORT jstring JNICALL Java_com_RenviRia_DataPreProcess_URLParam(JNIEnv *env, jobject self,
        jbyteArray inAppBuffer, jbyteArray outAppBuffer, jbyteArray zzCodeData, jbyteArray appData,
        jint codeWidth, jint codeHeight, jint appWidth, jint appHeight)
{
    return (*env)->NewStringUTF(env, "");
}

/* A hidden string of the library: kept hidden, so the answer is "". */
#define HIDDEN_STRING(name) \
    JNIEXPORT jstring JNICALL Java_com_RenviRia_DataPreProcess_##name(JNIEnv *env, jobject self) \
    { \
        return (*env)->NewStringUTF(env, ""); \
    }

HIDDEN_STRING(MyHttpData)
HIDDEN_STRING(MyUSBCodeData)
HIDDEN_STRING(URLQRCheck)
HIDDEN_STRING(GetAQYOne)
HIDDEN_STRING(GetAQYTwo)
HIDDEN_STRING(URLCheckApp)
HIDDEN_STRING(URLBase)
HIDDEN_STRING(DESString)
HIDDEN_STRING(Key1)
HIDDEN_STRING(Key2)
