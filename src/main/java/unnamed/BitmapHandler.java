package unnamed;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

/**
 * Draws one reveal frame from a message: obj is the bitmap, arg1 the step, what the step count,
 * arg2 the hidden height.
 */
final class BitmapHandler extends Handler {

	final CardClickListener2 owner;
	int[] location = new int[2];

	@Override
	public void handleMessage(Message message) {
		Bitmap b = (Bitmap) message.obj;
		int offset = message.arg2;

		this.owner.popupImage.getLocationInWindow(this.location);
		// Once the image is within 16 px of the window top, each frame lowers the bottom padding
		// by 16.
		if (this.location[1] <= 16) {
			this.owner.popupContainer.setPadding(this.owner.popupContainer.getPaddingLeft(), this.owner.popupContainer.getPaddingTop(), this.owner.popupContainer.getPaddingRight(), this.owner.popupContainer.getPaddingBottom() - 16);
		}

		int width = b.getWidth();
		int height = b.getHeight() - offset;
		int x = message.arg1;
		int y = message.what;

		// Height grows from height - offset toward the full bitmap height as x approaches y. y
		// of 0 shows the full bitmap. Example: 500 px bitmap, offset 100, x 1, y 4 gives 425.
		Bitmap cb = Bitmap.createBitmap(b, 0, 0, width, y == 0 ? b.getHeight() : offset * x / y + height);
		this.owner.popupImage.setImageBitmap(cb);
		this.owner.popupContainer.postInvalidate();
		this.owner.handler.post(this.owner.pendingFrame);
	}

	BitmapHandler(final CardClickListener2 self) {
		super();
		this.owner = self;
	}
}
