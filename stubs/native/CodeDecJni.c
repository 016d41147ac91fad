/*
 * Stand-in for the native library libCodeDecJni (com.torletro.CodeDecJni), a proprietary label
 * decoder that no package provides. Built with gcc for JNI by the Maven build; written from its
 * Java caller. CodeDecode finds no mark: it answers false and leaves the output buffers untouched.
 */
#include <jni.h>

JNIEXPORT jboolean JNICALL Java_com_torletro_CodeDecJni_CodeDecode(JNIEnv *env, jobject self,
        jbyteArray data, jint imgWidth, jint imgHeight, jintArray outInfo,
        jbyteArray outTokenHei, jbyteArray outTokenCol)
{
    return JNI_FALSE;
}
