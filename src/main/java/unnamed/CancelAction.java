package unnamed;

/**
 * ConfirmDialog2等对话框取消按钮的处理
 */
public interface CancelAction {

    void onCancel();
}
