/*
 * Groups the ImageContainer requests that are waiting on one BaseRequest; the constructor
 * registers the first waiter. removeRequest cancels the shared request once the last waiter leaves
 * and reports that by returning true.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.LinkedList;

/**
 * 用于请求返回的图片
 * 
 */
public final class ImageRequestHolder {
    Bitmap bitmap;
    TaskException task;
    private final BaseRequest listener;
    public final LinkedList requests;

    final ImageLoader2 owner;

    public ImageRequestHolder(ImageLoader2 imageloader, BaseRequest baserequest, ImageContainer imagecontainer)
    {
        this.owner = imageloader;
        requests = new LinkedList();
        listener = baserequest;
        requests.add(imagecontainer);
    }

    public final boolean removeRequest(ImageContainer imagecontainer)
    {
        // Removing a container that is not in the list changes nothing, but if the list is already
        // empty the request is cancelled again.
        requests.remove(imagecontainer);
        // 没有等待的请求时取消该请求
        if(requests.size() == 0)
        {
            listener.cancel();
            return true;
        } else
        {
            return false;
        }
    }
}
