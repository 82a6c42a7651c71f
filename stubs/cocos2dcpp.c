/* Stand-in for the game's native library libcocos2dcpp: the natives that Java calls.
 * The game takes each result by writing it to android.util.Log, as a game writes to logcat. */
#include <jni.h>
#include <stdio.h>

static void received(JNIEnv *env, const char *text) {
	jclass log = (*env)->FindClass(env, "android/util/Log");
	jmethodID i = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
	(*env)->CallStaticIntMethod(env, log, i, (*env)->NewStringUTF(env, "cocos2dcpp"), (*env)->NewStringUTF(env, text));
}

JNIEXPORT jstring JNICALL Java_com_fentefen_communication_CommuFun_getStringByID(JNIEnv *env, jclass c, jint index) {
	char alias[16];
	snprintf(alias, sizeof alias, "TOOL%d", index);
	return (*env)->NewStringUTF(env, alias);
}

JNIEXPORT void JNICALL Java_com_fentefen_communication_CommuFun_paySuccess(JNIEnv *env, jclass c, jint payCode, jstring orderId) {
	const char *id = (*env)->GetStringUTFChars(env, orderId, NULL);
	char text[128];
	snprintf(text, sizeof text, "paySuccess %d %s", payCode, id);
	(*env)->ReleaseStringUTFChars(env, orderId, id);
	received(env, text);
}

JNIEXPORT void JNICALL Java_com_jalsaria_alsxjxxl_egame_wxapi_WXEntryActivity_callBackWhenSuccess(JNIEnv *env, jclass c) {
	received(env, "callBackWhenSuccess");
}
