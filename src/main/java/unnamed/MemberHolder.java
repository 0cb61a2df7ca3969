package unnamed;

import android.widget.TextView;

/** 联系人列表视图持有者类 */
final class MemberHolder {
    /**
     * Views of one member row, cached in the row view's tag.
     */
    TextView catalogText;// 目录
    TextView titleText;// 姓名
    TextView phoneText;// 电话号码
}
