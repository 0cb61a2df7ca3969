package unnamed;

/** 钱包服务结果回调处理 */
public abstract class BaseResponseHandler2 extends ResultCallback
{

}
