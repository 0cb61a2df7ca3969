/*
 * Holds the four views of one card list row, so that CardListAdapter can reuse a recycled row
 * without looking the views up again.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** 卡列表视图持有者类 */
final class CardHolder {
    final CardListAdapter adapter;

    CardHolder(CardListAdapter adapter) {
        this.adapter = adapter;
    }

    ImageView bankIcon;
    TextView bankName;
    TextView accountName;// 账户名称
    TextView cardNo;// 尾号（卡号）
}
