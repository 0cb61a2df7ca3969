/*
 * Ends the list stage of the card animation by showing the full scaled card bitmap in the popup
 * image and then starting the image slide. For the first card it also reduces the popup's bottom
 * padding by offset, the title height, so the bottom-aligned image rests lower by that amount.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

final class ScrollAnimationListener implements Animation.AnimationListener {

	final CardClickListener2 owner;
	RelativeLayout layout;
	Bitmap bitmap;
	Animation animation;
	int offset;
	int position;

	ScrollAnimationListener(CardClickListener2 self, Bitmap b, RelativeLayout l, Animation a, int offset, int position) {
		this.owner = self;
		this.layout = l;
		this.bitmap = b;
		this.animation = a;
		this.offset = offset;
		this.position = position;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		this.owner.popupImage.setImageBitmap(this.bitmap);
		if (this.position == 0) {
			this.owner.popupContainer.setPadding(this.owner.popupContainer.getPaddingLeft(), this.owner.popupContainer.getPaddingTop(), this.owner.popupContainer.getPaddingRight(), this.owner.popupContainer.getPaddingBottom() - this.offset);
		}
		this.owner.popupImage.startAnimation(this.animation);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}
}
