/*
 * Fetches a server resource on the IntentService worker thread and sends its bytes, plus the
 * JSESSIONID cookie value, back to the caller through a Messenger. The caller supplies the
 * Messenger and the path in the intent extras. The reply bundle carries codearray and
 * jsessionidStr when they are obtained. An IOException still sends a reply with whatever the
 * bundle holds.
 */
package com.talretix.coupon.service;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.util.List;

import com.talretix.coupon.config.ApplicationConfig;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.cookie.Cookie;
import org.apache.http.impl.client.DefaultHttpClient;

public class ElecImageCodeIntentService extends IntentService{

    public ElecImageCodeIntentService() {
       // The string passed to IntentService names its worker thread.
       super("se intent sevice");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Precondition: the extras hold a Messenger under messenger and a path under jspName.
        Bundle bundleName=intent.getExtras();
        final Messenger messenger=(Messenger) bundleName.get("messenger");
        final String jspName=bundleName.getString("jspName");
        Message msg=Message.obtain();
        final Bundle bundle=new Bundle();
        HttpClient httpClient = null;
        try{
            String ctx = "/ccaweb";
            // For example, a jspName of /code.jsp gives serverAddress followed by
            // /ccaweb/code.jsp.
            String httpurl=ApplicationConfig.serverAddress
                        + ctx  +jspName ;
            httpClient = new DefaultHttpClient();  
            HttpGet get = new HttpGet(httpurl);  
            HttpResponse response = httpClient.execute(get);    //执行请求
            final HttpEntity entity = response.getEntity();   //获取响应实体；
            String jsessionidStr=null;
             // Read after execute, so the store holds the cookies set by this response.
             List<Cookie> cookies=((DefaultHttpClient)httpClient).getCookieStore().getCookies();

                if (entity != null) {
                    final InputStream instr = entity.getContent(); //获取响应的实体内容
                        try {
                             // If reading fails, the error is only logged and the reply has no
                             // codearray.
                             bundle.putByteArray("codearray", readStream(instr));
                       } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                }

                if(cookies.isEmpty()){
                   System.out.println("空的");
                 }
                 else{
                    // If several cookies are named JSESSIONID the last one wins; with none,
                    // jsessionidStr stays null.
                    for(int i=0;i<cookies.size();i++){
                      if("JSESSIONID".equals(cookies.get(i).getName())){
                          jsessionidStr=cookies.get(i).getValue();
                      }
                      }
                }
                try{
                    bundle.putString("jsessionidStr", jsessionidStr);
                    msg.setData(bundle);
                    messenger.send(msg);
                 } catch (RemoteException e){
                    e.printStackTrace();
                }
        } catch (MalformedURLException e) {
                e.printStackTrace();
        } catch (IOException e) {
                e.printStackTrace();
                try{
                    // The reply may lack both keys here, so the receiver has to handle missing
                    // values.
                    msg.setData(bundle);
                    messenger.send(msg);
                } catch (RemoteException e1){
                    e1.printStackTrace();
                }
        } finally {  
            // Releases the client's connections on every path out of the try.
            httpClient.getConnectionManager().shutdown(); //关闭HttpClient
        }

    }

        /**读取输入流的全部字节，读完后关闭输入流
         *
         * @throws IOException
         */
        private static byte[] readStream(InputStream inStream) throws IOException {  
            // Reads in 1024-byte chunks until read returns -1; a 2500-byte body arrives as 1024,
            // 1024 and 452.
            byte[] buffer = new byte[1024];  
            int len = 0;  
            final ByteArrayOutputStream outstr = new ByteArrayOutputStream();  
            while((len = inStream.read(buffer)) !=-1){  
                outstr.write(buffer, 0, len);  
            }
            inStream.close();
            return outstr.toByteArray();
        }

}
