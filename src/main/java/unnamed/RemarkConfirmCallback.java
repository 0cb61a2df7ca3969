package unnamed;

/**
 * 备注输入框确定后交回输入的文字
 */
public interface RemarkConfirmCallback {

    void onRemarkConfirm(RemarkInputDialog dialog, String resultText);
}
