package unnamed;

/**
 * CyberDialog2取消按钮的处理
 */
public interface CancelListener2 {

    void onCancel();
}
