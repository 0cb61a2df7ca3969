package unnamed;

import android.app.Application;
import android.content.Context;

import com.nornetro.androidapp.CyberApplication;

/**
 * 柜台付应用启动时初始化Cyber框架的进程级对象
 */
public final class CyberInitializer {
    private static final CyberInitializer instance = new CyberInitializer();

    public static CyberInitializer getInstance() {
        return instance;
    }

    public final void init(Context context, Application application) {
        if (application instanceof CyberApplication) {
            ((CyberApplication) application).init(context);
        }
    }
}
