/*
 * Message loop for the scanner screen. 8624 starts the camera preview, while 619068 and any
 * unknown what restart the scanner. 622890 restarts the scanner when the message object's text
 * contains "INFO", and otherwise calls ScannerActivity.finishAll. Any exception during handling is
 * printed and not rethrown.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.cmcc.wallet.mocam.activity.ScannerActivity;
import com.cmcc.wallet.mocam.camera.CameraUtils;

/** 扫码处理 */
public final class ScannerHandler extends Handler {
	
	final ScannerActivity activity;
	
	public ScannerHandler(final ScannerActivity activity){
		this.activity = activity;
	}
	
	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		try {
			final Object obj = msg.obj;
			switch (msg.what) {
				case 8624: {
					CameraUtils.startPreview(ScannerActivity.getContext(activity));
					break;
				}
				case 619068: {
					activity.restartScanner();
					break;
				}
				case 622890: {
					// 消息内容含有"INFO"时重新扫描
					if (msg.obj.toString().indexOf("INFO") != -1) {
						activity.restartScanner();
						break;
					}
					ScannerActivity.finishAll();
					break;
				}
				default:
					activity.restartScanner();
					break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
