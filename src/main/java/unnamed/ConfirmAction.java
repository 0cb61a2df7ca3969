package unnamed;

/**
 * ConfirmDialog2确定按钮的处理
 */
public interface ConfirmAction {

    void onConfirm();
}
