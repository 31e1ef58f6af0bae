/*
 * Stand-in for the native library "base" of NetWorkHelper. The real one decodes the code's hidden
 * strings; this one decodes nothing. log1 answers the config server address that the system
 * property "config.server.url" names, else its argument unchanged; log answers its argument.
 */
#include <jni.h>

JNIEXPORT jstring JNICALL Java_com_calbetor_lib_base_NetWorkHelper_log1(JNIEnv *env, jclass cls, jstring url)
{
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID getProperty = (*env)->GetStaticMethodID(env, system, "getProperty",
                                                      "(Ljava/lang/String;)Ljava/lang/String;");
    jstring key = (*env)->NewStringUTF(env, "config.server.url");
    jobject server = (*env)->CallStaticObjectMethod(env, system, getProperty, key);
    return server != NULL ? (jstring) server : url;
}

JNIEXPORT jstring JNICALL Java_com_calbetor_lib_base_NetWorkHelper_log(JNIEnv *env, jclass cls, jstring url)
{
    return url;
}
