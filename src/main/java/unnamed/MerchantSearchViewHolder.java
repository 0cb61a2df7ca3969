/*
 * Holds the three merchant cells of one search row; MerchantSearchAdapter stores it as the row
 * view's tag so recycled views skip findViewById.
 */
package unnamed;

import android.widget.TextView;

/**
 * 组件声明类
 *
 */
final class MerchantSearchViewHolder 
{
	final MerchantSearchAdapter adapter;

	/**
	 * 构造方法
	 * @param adapter
	 */
	MerchantSearchViewHolder(MerchantSearchAdapter adapter) {
		this.adapter = adapter;
	}

	//子组件声明
	TextView firstView;
	TextView secondView;
	TextView thirdView;
}
