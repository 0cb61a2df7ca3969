package unnamed;

/**
 * CyberDialog取消按钮的处理
 */
public interface DialogDismissAction {

    void onCancel();
}
