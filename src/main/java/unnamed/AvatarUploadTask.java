/*
 * Uploads the image at imagePath with a request built by PayRequestBuilder, then reports the
 * outcome to listeners. The response body, decoded as UTF-8, is passed on with result code 999; an
 * HTTP error is passed on with its response code and a fixed message.
 */
package unnamed;

import android.content.Context;

import java.io.IOException;

public final class AvatarUploadTask extends NetTask {

	private String imagePath = null;
	private String fileName = null;
	private String fileKey = null;
	private Context context = null;

	private AvatarUploadTask(Context ctx, TaskScheduler scheduler,String path) {
		super(scheduler, 61545);
		context = ctx;
		imagePath = path;
	}

	public static AvatarUploadTask create(Context ctx, TaskScheduler scheduler,String path) {
		return new AvatarUploadTask(ctx, scheduler,path);
	}

	@Override
	public final boolean onHttpError(int responseCode, byte[] response) {
		Logger2.error("TouXiangTask", "图片上传失败:"+responseCode);
		notifyFailure(responseCode, "头像上传失败");
		return true;
	}

	@Override
	public final boolean onHttpSuccess(byte[] response) {
		boolean ok = false;
		try{
			String result = new String(response, "utf-8");
			Logger2.debug("TouXiangTask", "图片上传成功:" + result);
			notifyResult(999, result);
			ok = true;
		}catch(IOException e){
			e.printStackTrace();
		}
		// Stays false only if the body cannot be decoded as UTF-8.
		return ok;
	}

	@Override
	public final void runPhase() {
		sendRequest(PayRequestBuilder.getInstance(context).buildPictureUploadRequest(imagePath,context));
	}
}
