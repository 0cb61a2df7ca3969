package com.syrirex.android.facerecog;

/**
 * What a screen that hosts an AeyeLoadView is told during recording (type 0: the face
 * model is built) and recognition (type 1: a face is compared with the stored model).
 */
public interface AERecogInterface {

	/** A face model could not be used (its model files are missing). */
	void onError();

	/** The face model built from the recorded frames, as Base64 text. */
	void onModelCreateFinish(String resModel);

	/** Progress of recording or recognition, 0 to 100. */
	void onProgress(int progress);

	/** Recognition ended: 0 matched, 1 failed. */
	void onRecogFinish(int status);

	/** No result before the view's countdown ran out. */
	void onRecogTimeOut();

	/** A tip code for the user ("100" face found, "105" no face in the frame, ...). */
	void onRecogTip(String tipStr);
}
