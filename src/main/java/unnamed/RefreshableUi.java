package unnamed;

import com.nornetro.androidapp.action.CyberActionResponse;

/**
 * @说明: 可刷新的接口
 * 
 */
public interface RefreshableUi {
     /**
     * @function 刷新UI
     * @param response
     * @void
     */
   public void refreshUI(final CyberActionResponse response);
}
