package unnamed;

/**
 * 柜台付请求成功(无错误信息)后执行的处理
 */
public interface ActionCallback2 {

    void onCallback();
}
