package unnamed;

/**
 * 接收任务执行结果的回调
 */
public interface ResultCallback2
{
    /**
     * 任务执行回调结果接收
     * @param result 异常信息，参考 {@link TaskException}
     */
    public void onResult(TaskException result);
}
