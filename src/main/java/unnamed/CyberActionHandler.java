package unnamed;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;

import com.nornetro.androidapp.CyberApplication;
import com.nornetro.androidapp.CyberService;
import com.nornetro.androidapp.action.CyberActionCancel;
import com.nornetro.androidapp.action.CyberActionListener;
import com.nornetro.androidapp.action.CyberActionListnerImpl;
import com.nornetro.androidapp.action.CyberActionRequest;
import com.nornetro.androidapp.action.CyberActionResponse;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 *
 * 功能描述：解析并分发表现层调用请求
 *
 */
public final class CyberActionHandler extends Handler{

    /**
     * Dispatcher for client messages. It holds the service and the class manager that loads
     * listener classes by name.
     */
    private CyberService service = null;
    
    private Properties actionProperties = null;
    
    /**
     * A cached pool adds a thread for each concurrent task, with no upper bound. It is used only
     * for requests that allow the outer thread pool.
     */
    private Executor executor = Executors.newCachedThreadPool();
    
    private CyberClassLoader classManager = null;
    
    private RequestQueue dispatcher = null;
    
    /**
     * Maps a request id to its running ActionTask so a later cancel message can find it. This
     * class removes an entry when that cancel arrives.
     */
    @SuppressLint("UseSparseArrays")
    protected Map pendingTasks = new HashMap();
    
    /**
     * Maps a listener class name to its instance, so each configured listener class is created
     * once and reused by later requests.
     */
    protected Map listenerCache = new HashMap();
    
    public CyberActionHandler(CyberService service){
        // The no-argument super() binds this handler to the looper of the thread that constructs
        // it, and handleMessage runs on that thread.
        super();
        this.service = service;
        classManager = new CyberClassLoader(service);
        // If no application instance exists yet, one is created and initialised with the service,
        // so the class manager can be registered under "CyberClassManager".
        CyberApplication cyberApp = CyberApplication.getInstance();
        if(cyberApp == null) {
            cyberApp = new CyberApplication();
            cyberApp.init(service);
        }
        cyberApp.setParam("CyberClassManager", classManager);
    }
    
    public final void setDispatcher(RequestQueue dispatcher) {
        this.dispatcher = dispatcher;
    }
    
    /**
     * A listener already on the request takes precedence. Otherwise the action name is looked up
     * in the properties to get a class name, which is loaded, instantiated and cached. The task is
     * started only when a listener was resolved; a null request or an unresolved listener is
     * logged and dropped.
     */
    protected final void dispatchAction(CyberActionRequest actionRequest, ActionTask actionTask) {
        if(actionRequest != null) {
            CyberActionListener actionListener = actionRequest.getActionListener();
            if(actionListener == null) {
                if(actionProperties != null) {
                    String listenerClsName = actionProperties.getProperty(actionRequest.getActionName());
                    if (listenerClsName != null) {
                        Object listenerObj = listenerCache.get(listenerClsName);
                        boolean newListenerObj = false ;
                        try {
                            if(listenerObj == null) {
                                Log.d("CyberApp","模块<"+listenerClsName+">未曾实例化，需新创建实例...");
                                // loadClass returns null for a class it cannot find. The exception
                                // that follows is caught below and logged like any other load
                                // failure.
                                listenerObj = classManager.loadClass(listenerClsName).newInstance();
                                newListenerObj = true ;
                            }else {
                                Log.d("CyberApp","模块<"+listenerClsName+">已经实例化...");
                            }
                            
                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.e("CyberApp","找不到动作"+actionRequest.getActionName()+"匹配的处理模块<"+listenerClsName+">！");
                        }
                        
                        // Only an object of the listener type is attached and cached. Any other
                        // object is not cached, so it is instantiated again on the next request.
                        if(listenerObj != null) {
                            if(listenerObj instanceof CyberActionListener) {
                                actionListener = (CyberActionListener)listenerObj;
                                actionRequest.setActionListener(actionListener);
                                if(newListenerObj) {
                                    listenerCache.put(listenerClsName, actionListener);
                                }
                            }else {
                                Log.w("CyberApp","动作"+actionRequest.getActionName()+"匹配的处理模块<"+listenerClsName+">不是正确的处理模块！");
                            }
                        }
                    }else {
                        Log.w("CyberApp","没有配置动作"+actionRequest.getActionName()+"所匹配的处理模块!");
                    }
                }else {
                    Log.w("CyberApp","没有找到动作匹配处理的配置信息!");
                }
            }
            
            if(actionListener != null) {
                // Gives the listener a reference to the task that runs it.
                if(actionRequest.getActionListener() instanceof CyberActionListnerImpl) {
                    ((CyberActionListnerImpl)actionRequest.getActionListener()).setAsyncTask(actionTask);            
                }
                // Requests that allow the outer pool share this handler's cached pool. All others
                // run on AsyncTask's executors.
                if(actionRequest.isAllowOuterThreadPool()){
                    actionTask.executeOnExecutor(executor, new CyberActionRequest[]{actionRequest});
                }else {
                    Log.d("CyberApp","当前编译的sdk版本："+android.os.Build.VERSION.SDK_INT+"，适配版本:11");
                    // At level 11 and below, plain execute() is used. Above it, the task goes
                    // explicitly onto AsyncTask's shared parallel pool.
                    if(android.os.Build.VERSION.SDK_INT <= 11) {
                        actionTask.execute(new CyberActionRequest[]{actionRequest});
                    }else {
                        //事实上就是threadpool
                        actionTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new CyberActionRequest[]{actionRequest});
                    }
                }
                
                /*
                 * 将任务以keway=requestId保存到备用的map，便以随时进行取消操作
                 */
                synchronized(pendingTasks){
                    // The task is registered only after it has started, so a cancel that arrives
                    // before this point finds nothing.
                    pendingTasks.put(actionRequest.getRequestId(), actionTask);                                        
                }
            }else {
                Log.w("CyberApp","找不到动作"+actionRequest.getActionName()+"所匹配的处理模块，无法执行处理!");
            }
        }else {
            Log.w("CyberApp","非法数据请求!");
        }
        
    }
    
    /**
     * 
     * 功能描述：关联动作属性
     *
     * @param actionProperties
     */
    public final void setActionProperties(Properties actionProperties) {
        this.actionProperties = actionProperties;
    }
    
    @Override
    public final void handleMessage(Message msg){
        // Codes: 10000/10001 register or unregister a client Messenger keyed by the string in obj.
        // 10002 and 40002 queue an action. 10006 cancels one. 30003 and 30005 forward a response
        // to the client as 20004.
        switch(msg.what){
            // 表示层注册通信Messenger
            case 10000:
                //注册Activity用于跨进程动作响应
                service.pendingRequests.put((String)msg.obj, msg.replyTo);
                break;    
            //注销通信Messenger    
            case 10001:
                // An unregister message with a null key is ignored.
                if((String)msg.obj!=null){
                    //清除pendingRequests中占用资源
                    service.pendingRequests.remove((String)msg.obj);
                }
                break;
            // 表示层发送动作请求    
            case 10002:
                Log.d("CyberApp", "接受到表现层发起的Action...");
                // Each request gets a new ActionTask, because an AsyncTask can be executed only
                // once.
                Log.i("CyberServicehandler", "#### MW_V_C_ACTION : " + msg.obj);
                //将调用动作的ActionRequest转入队列
                dispatcher.enqueue((CyberActionRequest)msg.obj,new ActionTask(service,this));
                break;
    
            // 表示层发送动作取消
            case 10006:
                Log.d("CyberApp", "接受到表现层发起的取消通知...");
                //获取任务ID
                Object[] valArray = (Object[])(msg.obj);
                // obj must be an Object[] with an Integer task id at index 0 and a
                // CyberActionCancel at index 2; index 1 is not read. The boxed id matches only
                // keys stored as Integer.
                int taskId = (Integer)valArray[0];
                //通过任务ID获取任务，并取消请求
                CyberActionCancel actionCancel = (CyberActionCancel)valArray[2];
                ActionTask actionTask = (ActionTask)pendingTasks.get(taskId);
                if(actionTask!=null){
                    //取消任务监听对象赋值
                    actionTask.setCancelListener(actionCancel);
                    actionTask.cancelAction();
                    // Removing the entry makes a repeated cancel for the same id a no-op.
                    pendingTasks.remove(taskId);
                }                    
                break;
            // 广播监听响应发送动作    
            case 40002:
                Log.d("CyberApp", "接受到广播监听器发起的Action...");
                //将调用动作的ActionRequest转入队列
                dispatcher.enqueue((CyberActionRequest)msg.obj,new ActionTask(service,this));
                break;
                
            // 将动作结果转发给对应的Activity
            case 30003: {
                // A response with no activity id, or whose activity has unregistered, is dropped
                // here without a log. A failed send is only printed.
                CyberActionResponse forwardResponse = (CyberActionResponse)msg.obj;
                String forwardActivityId = forwardResponse.getActivityId();
                if(forwardActivityId!=null){
                    Messenger forwardReplyTo = (Messenger)service.pendingRequests.get(forwardActivityId);
                    if(forwardReplyTo!=null){
                        Message forwardMsg = Message.obtain();
                        forwardMsg.what = 20004;
                        forwardMsg.obj = forwardResponse;
                        try{
                            forwardReplyTo.send(forwardMsg);
                        }catch(RemoteException ex){
                            ex.printStackTrace();
                        }
                    }
                }
                break;
            }
                
            // 显示监听结果(每个Activity独有的)
            case 30005:
                //添加对表现层消息置换的处理
                Log.d("CyberApp", "接受到业务层发起的结果通知...");
                // Same forwarding as 30003, but the two drop cases are logged.
                CyberActionResponse response = (CyberActionResponse)msg.obj;
                String activityId = response.getActivityId();
                if(activityId!=null){
                    Messenger replyTo = (Messenger)service.pendingRequests.get(activityId);
                    if(replyTo!=null){
                        // A pooled message; the client receives the response as code 20004.
                        Message replyMsg = Message.obtain();
                        //通知Activity反馈动作结果
                        replyMsg.what = 20004;
                        replyMsg.obj = response;
                        try{
                            replyTo.send(replyMsg);
                        }catch(RemoteException ex){
                            ex.printStackTrace();
                        }
                    }else{
                        Log.d("CyberApp","MW_C_V_NOTIFY_ACTION_RESULT "+"目标Activity<"+activityId+">"+"已经不存在！");
                    }
                }else{
                    Log.d("CyberApp", "这是未设置源Activity的处理结果！");
                }
                break;
                
            default:
                Log.d("CyberApp", "未知的MSG类型："+msg.what);
                break;
        }
    }
    
}
