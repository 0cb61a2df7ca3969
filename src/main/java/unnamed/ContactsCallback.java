package unnamed;

/**
 * 转账请求成功(无错误信息)后执行的处理
 */
public interface ContactsCallback {

    void execute();
}
