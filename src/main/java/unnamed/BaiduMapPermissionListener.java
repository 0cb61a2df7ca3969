package unnamed;

import android.widget.Toast;

import com.baidu.mapapi.MKGeneralListener;
import com.talretix.coupon.config.ApplicationConfig;

public final class BaiduMapPermissionListener implements MKGeneralListener {

        //非零值表示key验证未通过
        @Override
        public final void onGetPermissionState(int iError) {
            // Zero means the key was accepted. The flag is rewritten on every callback, so the
            // latest result wins.
            if(iError != 0) {
                //授权Key错误：
                ApplicationConfig.m_bKeyRight = false;
            }
            else{
                ApplicationConfig.m_bKeyRight = true;
            }

        }
        
        //网络状态为2时提示网络出错
        @Override
        public final void onGetNetworkState(int iError) {
            // Only network state 2 shows a toast; every other value is ignored.
            if(iError == 2) {
                Toast.makeText(ApplicationConfig.getLatestActivity().getApplicationContext(), "您的网络出错啦！",
                        Toast.LENGTH_LONG).show();
            }
        }
            
    }
