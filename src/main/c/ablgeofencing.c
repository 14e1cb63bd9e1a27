/*
 * libablgeofencing: the app's own native library. Each method hands the Java side a value that
 * the app keeps out of its Java code; here it comes from a setting of this machine (an
 * environment variable), empty when unset.
 */
#include <jni.h>
#include <stdlib.h>

static jstring setting(JNIEnv *env, const char *name) {
    const char *value = getenv(name);
    return (*env)->NewStringUTF(env, value ? value : "");
}

/* Base64 password for request encryption, shared with the server. */
JNIEXPORT jstring JNICALL
Java_org_dorverex_ablgeofencing_encryption_OpenSSLEncryptDecrypt_apiKey(JNIEnv *env, jobject self) {
    return setting(env, "ABL_API_KEY");
}

/* Licence key of the face SDK. */
JNIEXPORT jstring JNICALL
Java_org_dorverex_ablgeofencing_view_LandingActivity_faceLicense(JNIEnv *env, jobject self) {
    return setting(env, "ABL_FACE_LICENSE");
}
