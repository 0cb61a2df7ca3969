/* Stand-in for the phone's libQualityAssessment (com.syrirex.android.util.recog.QualityAssessmentUtil's natives):
 * judges the light and contrast of the face box. As DecodeHandler calls it, the second array receives the result
 * (index 0: 2 too dark, 3 too bright; index 3: 1 no contrast, as with a covered lens) and the third holds the face
 * box (left, right, top, bottom). */
#include <jni.h>
#include <math.h>

JNIEXPORT jlong JNICALL Java_com_syrirex_android_util_recog_QualityAssessmentUtil__1InitImageQAParams(JNIEnv *env,
		jobject self, jboolean singlescreen, jboolean flashon) {
	return 0;
}

JNIEXPORT jlong JNICALL Java_com_syrirex_android_util_recog_QualityAssessmentUtil__1DestroyImageQAParams(JNIEnv *env,
		jobject self) {
	return 0;
}

JNIEXPORT jlong JNICALL Java_com_syrirex_android_util_recog_QualityAssessmentUtil__1ImageQAProcessAfterDet(JNIEnv *env,
		jobject self, jobject bmp, jintArray result, jintArray face, jfloatArray eyes, jboolean baopo, jboolean weigan,
		jboolean paizhao) {
	jint box[4];
	(*env)->GetIntArrayRegion(env, face, 0, 4, box);
	jint width = box[1] - box[0], height = box[3] - box[2];
	jclass bitmap = (*env)->GetObjectClass(env, bmp);
	jintArray pixels = (*env)->NewIntArray(env, width * height);
	(*env)->CallVoidMethod(env, bmp, (*env)->GetMethodID(env, bitmap, "getPixels", "([IIIIIII)V"),
			pixels, 0, width, box[0], box[2], width, height);
	jint *color = (*env)->GetIntArrayElements(env, pixels, NULL);
	double sum = 0, squares = 0;
	for (int i = 0; i < width * height; i++) {
		double gray = 0.299 * ((color[i] >> 16) & 0xff) + 0.587 * ((color[i] >> 8) & 0xff) + 0.114 * (color[i] & 0xff);
		sum += gray;
		squares += gray * gray;
	}
	(*env)->ReleaseIntArrayElements(env, pixels, color, JNI_ABORT);
	double mean = sum / (width * height);
	double deviation = sqrt(squares / (width * height) - mean * mean);
	jint verdict[4] = { mean < 40 ? 2 : mean > 220 ? 3 : 0, 0, 0, deviation < 8 ? 1 : 0 };
	(*env)->SetIntArrayRegion(env, result, 0, 4, verdict);
	return 0;
}
