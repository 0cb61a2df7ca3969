package unnamed;

/**
 * 日期选择框选中了第几项
 */
public interface DayPickCallback {

    void onDayPicked(DayPickDialog dialog, int index);
}
