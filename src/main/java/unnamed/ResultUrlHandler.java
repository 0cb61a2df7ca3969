/*
 * Handles result messages for PayManager. For code 622890 it reads msg.obj as text; when the text
 * carries "URL:" it broadcasts the URL that starts at "http:", and text with "INFO:" is only
 * printed. Other codes are ignored, and any failure is printed rather than thrown.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

final class ResultUrlHandler extends Handler {
    final PayManager manager;

    ResultUrlHandler(PayManager this$0) {
        this.manager = this$0;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        try {
            String resultTxt = (String) msg.obj;
            System.out.println("Client打开相应网页=="+resultTxt);
            switch (msg.what) {
                case 622890:
                    if (resultTxt.contains("URL:")) {

                        int startIndex = resultTxt.indexOf("http:");
                        String url = resultTxt.substring(startIndex, resultTxt.length() - 1);
                        System.out.println(url);
                        // 广播结果地址
                        Intent intent = new Intent(
                                "com.melvalor.cmpayplugin.resultURL");
                        intent.putExtra("ResultURL", url);
                        intent.putExtra("ActivityState", "inactive");
                        // Needs PayManager.context to be set; otherwise the NullPointerException
                        // is caught below.
                        intent.putExtra("PackageName", PayManager.context.getPackageName());
                        PayManager.context.sendBroadcast(intent);
                    } else if (resultTxt.contains("INFO:")) {
                        System.out.println("错误："+ resultTxt);
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
