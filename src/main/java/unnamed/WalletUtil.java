/*
 * Reports whether the wallet app package is installed by asking the package manager for its info.
 * A NameNotFoundException means the package is absent and yields false.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public final class WalletUtil {


    /** 判断和包客户端是否已安装 */
    public static boolean isWalletInstalled(Context context) {
        boolean exist = false;
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo("com.cyber.wallet", 0);
            if (pi != null) {
                exist = true;
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        return exist;
    }

}
