package unnamed;

/**
 * CyberDialog2确定按钮的处理
 */
public interface ConfirmListener {

    void onConfirm();
}
