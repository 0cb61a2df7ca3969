package unnamed;

/**
 * CyberDialog确定按钮的处理
 */
public interface CloseAction {

    void onConfirm();
}
