/* Stand-in for the phone's libComplexOperate (com.syrirex.android.util.recog.ComplexUtil's natives): floats to and
 * from their bytes (little-endian), and an NV21 camera frame to ARGB pixels, at half size when scale is 1. */
#include <jni.h>
#include <string.h>

JNIEXPORT jboolean JNICALL Java_com_syrirex_android_util_recog_ComplexUtil_ByteToFloat(JNIEnv *env, jobject self,
		jbyteArray input, jfloatArray output) {
	jsize count = (*env)->GetArrayLength(env, output);
	jfloat *values = (*env)->GetFloatArrayElements(env, output, NULL);
	(*env)->GetByteArrayRegion(env, input, 0, count * 4, (jbyte *) values);
	(*env)->ReleaseFloatArrayElements(env, output, values, 0);
	return JNI_TRUE;
}

JNIEXPORT jboolean JNICALL Java_com_syrirex_android_util_recog_ComplexUtil_FloatToByte(JNIEnv *env, jobject self,
		jbyteArray output, jfloatArray input) {
	jsize count = (*env)->GetArrayLength(env, input);
	jfloat *values = (*env)->GetFloatArrayElements(env, input, NULL);
	(*env)->SetByteArrayRegion(env, output, 0, count * 4, (jbyte *) values);
	(*env)->ReleaseFloatArrayElements(env, input, values, JNI_ABORT);
	return JNI_TRUE;
}

static int clamp(float value) {
	return value < 0 ? 0 : value > 255 ? 255 : (int) (value + 0.5f);
}

JNIEXPORT jboolean JNICALL Java_com_syrirex_android_util_recog_ComplexUtil_YUVToBitmap(JNIEnv *env, jobject self,
		jbyteArray buf, jintArray rgb, jint width, jint height, jint scale) {
	int step = scale == 1 ? 2 : 1, outWidth = width / step, outHeight = height / step;
	jbyte *nv21 = (*env)->GetByteArrayElements(env, buf, NULL);
	jint *argb = (*env)->GetIntArrayElements(env, rgb, NULL);
	for (int y = 0; y < outHeight; y++) {
		for (int x = 0; x < outWidth; x++) {
			int sx = x * step, sy = y * step;
			int luma = (unsigned char) nv21[sy * width + sx];
			int uv = width * height + (sy / 2) * width + (sx & ~1);
			int v = (unsigned char) nv21[uv] - 128, u = (unsigned char) nv21[uv + 1] - 128;
			int r = clamp(luma + 1.402f * v), g = clamp(luma - 0.344f * u - 0.714f * v), b = clamp(luma + 1.772f * u);
			argb[y * outWidth + x] = (jint) (0xff000000u | (r << 16) | (g << 8) | b);
		}
	}
	(*env)->ReleaseByteArrayElements(env, buf, nv21, JNI_ABORT);
	(*env)->ReleaseIntArrayElements(env, rgb, argb, 0);
	return JNI_TRUE;
}
