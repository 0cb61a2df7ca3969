/*
 * Clicking the consumer-code view asks the owning screen to send a new session request, which
 * leads to the dynamic password being fetched again.
 */
package unnamed;

import android.view.View;

import com.talretix.coupon.main_activity.ElectronicConsumerCode;

/**
 * 消费者码点击事件监听器
 *
 */
public final class ConsumerCodeClickListener implements View.OnClickListener {

	final ElectronicConsumerCode consumerCode;
	
	public ConsumerCodeClickListener (ElectronicConsumerCode consumerCode) {
		this.consumerCode = consumerCode;
	}
	
	@Override
	public final void onClick(final View v) {
		// 获取动态密码
		ElectronicConsumerCode.sendSessionRequest(consumerCode);
	}
}
