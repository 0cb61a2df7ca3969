// Stand-in for the face recognition engine's Java API (com.syrirex.android.face.UtilFaceRecog): features from gray pixels, cosine score.
package com.syrirex.android.face;

import android.graphics.Rect;

import java.io.File;

/**
 * A plain engine: the feature of a face is its gray image inside the face box, pooled to
 * 16x16 cells and normalised (zero mean, unit length); two features score
 * 800 * cosine - 600, so the callers' (score + 600) / 800 is the cosine similarity.
 */
public class UtilFaceRecog {

	private static final int GRID = 16;
	private static UtilFaceRecog instance;

	private long nextHandle = 1;
	private boolean comparisonModelLoaded;

	public static synchronized UtilFaceRecog getInstance() {
		if (instance == null) {
			instance = new UtilFaceRecog();
		}
		return instance;
	}

	public synchronized long FaceRecCreate() {
		return nextHandle++;
	}

	/**
	 * Loads the representation model modelName from dir; false when the file is missing.
	 */
	public boolean FaceRecUnserialize(long handle, String modelName, String dir) {
		return new File(dir, modelName).exists();
	}

	public void FaceRecDestroy(long handle) {
	}

	/**
	 * Loads the comparison model; false when the file is missing.
	 */
	public boolean FaceRecUnserializeFLTVec(String path) {
		comparisonModelLoaded = new File(path).exists();
		return comparisonModelLoaded;
	}

	public float[] FaceRecTransform(long handle, byte[] gray, int width, int height, Rect face) {
		int left = Math.max(0, Math.min(face.left, width - 1));
		int top = Math.max(0, Math.min(face.top, height - 1));
		int right = Math.max(left + 1, Math.min(face.right, width));
		int bottom = Math.max(top + 1, Math.min(face.bottom, height));
		float[] sums = new float[GRID * GRID];
		int[] counts = new int[GRID * GRID];
		for (int y = top; y < bottom; y++) {
			int cy = (y - top) * GRID / (bottom - top);
			for (int x = left; x < right; x++) {
				int cx = (x - left) * GRID / (right - left);
				sums[cy * GRID + cx] += gray[y * width + x] & 0xff;
				counts[cy * GRID + cx]++;
			}
		}
		float mean = 0;
		for (int i = 0; i < sums.length; i++) {
			sums[i] = counts[i] == 0 ? 0 : sums[i] / counts[i];
			mean += sums[i];
		}
		mean /= sums.length;
		double norm = 0;
		for (int i = 0; i < sums.length; i++) {
			sums[i] -= mean;
			norm += sums[i] * sums[i];
		}
		norm = Math.sqrt(norm);
		for (int i = 0; i < sums.length; i++) {
			sums[i] = norm == 0 ? 0 : (float) (sums[i] / norm);
		}
		return sums;
	}

	/**
	 * -600 (no likeness) when no comparison model is loaded or the features do not match in size.
	 */
	public float FaceRecCalcJointBaysianScore(float[] first, float[] second) {
		if (!comparisonModelLoaded || first == null || second == null || first.length != second.length) {
			return -600f;
		}
		double dot = 0;
		for (int i = 0; i < first.length; i++) {
			dot += first[i] * second[i];
		}
		return (float) (800 * dot - 600);
	}
}
