/*
 * Animates a button's text as a counter that counts up from 1 to 9 and then back down to a given
 * minimum, one step per 100 ms run. The constructor starts the first run. Each end callback
 * changes the count, sets the text and restarts the same animation, so the chain continues on its
 * own until the count drops below the minimum.
 */
package unnamed;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;

import com.talretix.coupon.main_activity.ElectronicConsumerCode;

/**
 * 计数闪烁动画监听器
 *
 */
public final class ButtonBlinkAnimationListener implements Animation.AnimationListener {

	final ElectronicConsumerCode consumerCode;
	
	/**
	 * 反转状态(true:减一,false:加一)
	 */
	private boolean reversing;
	/**
	 * 动画作用到的button
	 */
	private Button button;
	/**
	 * 加一，每次加到最大，状态为反转
	 */
	private int count, initialCount, maxCount, minCount;
	/**
	 * One animation instance is reused for every step, with this object as its listener.
	 */
	private Animation animation;

	public ButtonBlinkAnimationListener (ElectronicConsumerCode consumerCode, Button button, int min) {
		this.consumerCode = consumerCode;
		this.reversing = false;
		this.button = button;
		// 计数初始位0
		this.initialCount = 0;
		this.maxCount = 9;
		this.minCount = min;
		count = initialCount;
		this.button.getHeight();
		// All distances are zero, so the button never moves; the run only paces the end callbacks.
		animation = new TranslateAnimation(0, 0, 0, 0);
		animation.setDuration(100);
		animation.setAnimationListener(this);
		// 动画结束时button恢复到最初位置
		animation.setFillAfter(false);
		animation.setFillBefore(true);
		this.button.startAnimation(animation);
	}
	
	@Override
	public final void onAnimationStart(Animation animation) {}
	
	// 重写这个方法，以此方法的调用结束作为触发下次调用的标志。
	@Override
	public final void onAnimationEnd(final Animation animation) {

		// 在结束时播放下一次动画。
		
		// 当计数最大时，我们就需要减一继续播放动画
		if (reversing) {
			count--;
			// 当计数减回为最小时，播放完毕。
			if (count == minCount - 1) {
				return;
			}
		}
		// 正向播放
		else {
			count++;
			// 当到最大计数的时候，就转而减一
			if (count == maxCount) {
				reversing = true;
			}
		}
		button.setText(count + "");
		this.animation.setFillAfter(false);
		this.animation.setFillBefore(true);
		button.startAnimation(this.animation);
	}
	
	@Override
	public final void onAnimationRepeat(Animation animation) {}
}
