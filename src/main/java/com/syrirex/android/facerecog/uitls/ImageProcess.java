/*
 * Maps face and eye coordinates between an image rectangle and a view or scaled image, and builds
 * a square crop around a face. getFaceRect rescales a face box so the image's longer side becomes
 * IMAGE_WIDTH, and resize enlarges a face box by FACE_ZOOM_NUM and fits it inside the crop bounds.
 */
package com.syrirex.android.facerecog.uitls;

import android.graphics.Rect;

/**
 * 图像处理
 */
public class ImageProcess {

	public static final double IMAGE_WIDTH = 160.0;
	public static final double FACE_ZOOM_NUM = 1.8;

	/**
	 * Entries 0-3 of a_eyes are shifted by the image origin, scaled by the view-to-image size
	 * ratio and shifted by the view origin, while entries 4-7 are only scaled; with a 640-wide
	 * image and a 320-wide view, a_eyes[0] = 200 becomes 100 plus the view's left.
	 */
	public static final int[] GetEyePosition(Rect a_BigImgRect,
			Rect a_SurfaceViewRect, float[] a_eyes) {

		/*
		 * 输出：从左到右: left, top, right, bottom eye_left_x, eye_left_y,
		 * eye_right_x, eye_right_y
		 */
		int[] eyeRect = { 0, 0, 0, 0, 0, 0, 0, 0 };

		int rect_width_a = a_BigImgRect.right - a_BigImgRect.left;
		int rect_height_a = a_BigImgRect.bottom - a_BigImgRect.top;

		int rect_width_b = a_SurfaceViewRect.right - a_SurfaceViewRect.left;
		int rect_height_b = a_SurfaceViewRect.bottom - a_SurfaceViewRect.top;

		/* get eye position */
		eyeRect[4] = (int) (a_eyes[4] / (float) rect_width_a * rect_width_b);
		eyeRect[5] = (int) (a_eyes[5] / (float) rect_height_a * rect_height_b);
		eyeRect[6] = (int) (a_eyes[6] / (float) rect_width_a * rect_width_b);
		eyeRect[7] = (int) (a_eyes[7] / (float) rect_height_a * rect_height_b);

		/* get eyes position */
		eyeRect[0] = (int) ((a_eyes[0] - a_BigImgRect.left)
				/ (float) rect_width_a * rect_width_b)
				+ a_SurfaceViewRect.left;
		eyeRect[1] = (int) ((a_eyes[1] - a_BigImgRect.top)
				/ (float) rect_height_a * rect_height_b)
				+ a_SurfaceViewRect.top;
		eyeRect[2] = (int) ((a_eyes[2] - a_BigImgRect.left)
				/ (float) rect_width_a * rect_width_b)
				+ a_SurfaceViewRect.left;
		eyeRect[3] = (int) ((a_eyes[3] - a_BigImgRect.top)
				/ (float) rect_height_a * rect_height_b)
				+ a_SurfaceViewRect.top;

		return eyeRect;
	}

	/*
	 * 输入人脸矩形和图像矩形，输出人脸矩形在图像按最长边缩放到 IMAGE_WIDTH 后的坐标
	 */
	public static Rect getFaceRect(Rect rcFace, Rect rcImage) {

		Rect rc = new Rect();

		int ori_width = rcImage.right - rcImage.left;// 0为crop最左边的那个点
		int ori_height = rcImage.bottom - rcImage.top;// 0为crop最上边的那个点

		int i_max_length = ori_width > ori_height ? ori_width : ori_height;

		// For a 640x480 image, scaleM = 160/640 = 0.25, so a face left edge 100 pixels in maps to
		// (int)(25 + 0.5) = 25.
		float scaleM = (float) (IMAGE_WIDTH / (float) i_max_length);

		// 相当于 该人脸矩形框在 scale后的图像中的位置坐标
		rc.left = rcFace.left - rcImage.left;
		rc.right = rcFace.right - rcImage.left;
		rc.top = rcFace.top - rcImage.top;
		rc.bottom = rcFace.bottom - rcImage.top;

		rc.left = (int) (rc.left * scaleM + 0.5);
		rc.right = (int) (rc.right * scaleM + 0.5);
		rc.top = (int) (rc.top * scaleM + 0.5);
		rc.bottom = (int) (rc.bottom * scaleM + 0.5);

		return rc;
	}

	/*
	 * 以人脸中心放大 FACE_ZOOM_NUM 倍裁剪，限制在图像范围内，输出边长为4的倍数的正方形
	 */
	public static Rect resize(Rect face_rect, int crop_width, int crop_height) {

		Rect rc = new Rect();

		int centerX = (face_rect.right + face_rect.left) / 2;
		int centerY = (face_rect.bottom + face_rect.top) / 2;

		int scale1 = 2, scale2 = 2;

		// Crop size is the face size times 1.8; dividing by scale1 or scale2 (2) gives its
		// half-width and half-height.
		int crop_r = (int) ((face_rect.right - face_rect.left) * FACE_ZOOM_NUM);
		int crop_b = (int) ((face_rect.bottom - face_rect.top) * FACE_ZOOM_NUM);

		// If the crop overflows both sides it spans the full width around the middle; otherwise
		// the centre is pushed inward, so a 100-wide face at left 0 (centre 50, crop 180) moves to
		// centre 90.
		if (centerX - crop_r / scale1 < 0 && crop_r / scale1 + centerX > crop_width) {
			centerX = crop_width / 2;
			crop_r = crop_width;
		} else if (centerX - crop_r / scale1 < 0) {
			centerX = crop_r / scale1;
		} else if (crop_r / scale1 + centerX > crop_width) {
			centerX = crop_width - crop_r / scale1;
		}

		if (centerY - crop_b / scale2 < 0 && crop_b / scale2 + centerY > crop_height) {
			centerY = crop_height / 2;
			crop_b = crop_height;
		} else if (centerY - crop_b / scale2 < 0) {
			centerY = crop_b / scale2;
		} else if (crop_b / scale2 + centerY > crop_height) {
			centerY = crop_height - crop_b / scale2;
		}

		if (crop_r > crop_width) {
			crop_r = crop_width;
		}
		if (crop_b > crop_height) {
			crop_b = crop_height;
		}

		rc.left = centerX - crop_r / scale1 > 0 ? centerX - crop_r / scale1 : 0;
		rc.right = crop_r / scale1 + centerX < crop_width ? crop_r / scale1
				+ centerX : crop_width - 1;
		rc.top = centerY - crop_b / scale2 > 0 ? centerY - crop_b / scale2 : 0;
		rc.bottom = crop_b / scale2 + centerY < crop_height ? crop_b / scale2
				+ centerY : crop_height - 1;
		// The side is the width rounded down to a multiple of 4, or the height so rounded if
		// smaller: a 180x180 crop stays 180, a 182x175 one becomes 172.
		int l = (rc.right - rc.left) / 4 * 4;
		int height = rc.bottom - rc.top;
		if (l > height) {
			l = height / 4 * 4;
		}
		// The square is anchored at the clamped top-left corner, so it shrinks toward the right
		// and bottom.
		rc.right = l + rc.left;
		rc.bottom = l + rc.top;

		return rc;

	}
}
