package unnamed;

import java.util.Comparator;

/**
 * 按拼音首字母排序联系人，"#"排在最后
 */
public final class PinyinComparator implements Comparator<AccountRecord> {

    @Override
    public final int compare(AccountRecord left, AccountRecord right) {
        if ("#".equals(left.cardNumber) && !"#".equals(right.cardNumber)) {
            return 1;
        }
        if ("#".equals(right.cardNumber) && !"#".equals(left.cardNumber)) {
            return -1;
        }
        return left.cardNumber.compareTo(right.cardNumber);
    }
}
