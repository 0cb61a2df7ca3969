/* Stand-in for the phone's libFaceDetection (com.syrirex.android.util.recog.GraphicsUtil's natives): the face
 * is the box of pixels whose gray level differs from the frame's corner (the background). */
#include <jni.h>
#include <stdlib.h>

static int gray(jint color) {
	return (299 * ((color >> 16) & 0xff) + 587 * ((color >> 8) & 0xff) + 114 * (color & 0xff)) / 1000;
}

JNIEXPORT jobjectArray JNICALL Java_com_syrirex_android_util_recog_GraphicsUtil_DetectFaces(JNIEnv *env, jobject self,
		jobject bmp, jintArray angle) {
	jclass bitmap = (*env)->GetObjectClass(env, bmp);
	jint width = (*env)->CallIntMethod(env, bmp, (*env)->GetMethodID(env, bitmap, "getWidth", "()I"));
	jint height = (*env)->CallIntMethod(env, bmp, (*env)->GetMethodID(env, bitmap, "getHeight", "()I"));
	jintArray pixels = (*env)->NewIntArray(env, width * height);
	(*env)->CallVoidMethod(env, bmp, (*env)->GetMethodID(env, bitmap, "getPixels", "([IIIIIII)V"),
			pixels, 0, width, 0, 0, width, height);
	jint *color = (*env)->GetIntArrayElements(env, pixels, NULL);
	int background = gray(color[0]);
	int left = width, top = height, right = -1, bottom = -1;
	for (int y = 0; y < height; y++) {
		for (int x = 0; x < width; x++) {
			if (abs(gray(color[y * width + x]) - background) > 24) {
				if (x < left) left = x;
				if (y < top) top = y;
				if (x + 1 > right) right = x + 1;
				if (y + 1 > bottom) bottom = y + 1;
			}
		}
	}
	(*env)->ReleaseIntArrayElements(env, pixels, color, JNI_ABORT);
	if (right < 0) {
		return NULL;
	}
	jint upright = 0;
	(*env)->SetIntArrayRegion(env, angle, 0, 1, &upright);
	jclass rect = (*env)->FindClass(env, "android/graphics/Rect");
	jobject face = (*env)->NewObject(env, rect, (*env)->GetMethodID(env, rect, "<init>", "(IIII)V"), left, top, right, bottom);
	jobjectArray faces = (*env)->NewObjectArray(env, 1, rect, NULL);
	(*env)->SetObjectArrayElement(env, faces, 0, face);
	return faces;
}

JNIEXPORT jboolean JNICALL Java_com_syrirex_android_util_recog_GraphicsUtil_RecogInit(JNIEnv *env, jobject self) {
	return JNI_TRUE;
}

JNIEXPORT void JNICALL Java_com_syrirex_android_util_recog_GraphicsUtil_RecogDestroy(JNIEnv *env, jobject self) {
}
