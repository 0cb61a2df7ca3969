/*
 * Delivers every batched image result held by the loader. For each holder, it notifies each
 * container that has a listener, then empties the batch and clears the loader's batchRunnable
 * reference.
 */
package unnamed;

final class RequestDispatchRunnable implements Runnable
{
	final ImageLoader2 manager;

	RequestDispatchRunnable(ImageLoader2 imageloader)
	{
		super();
		manager = imageloader;
	}

	public final void run()
	{
		java.util.Iterator<ImageRequestHolder> iterator;
        for(iterator = manager.batchedResponses.values().iterator(); iterator.hasNext();)
        {
            ImageRequestHolder imageRequestHolder = iterator.next();
            java.util.Iterator<ImageContainer> containerIterator = imageRequestHolder.requests.iterator();
            while(containerIterator.hasNext()) 
            {
                ImageContainer imageResponse = containerIterator.next();
                if(imageResponse.listener != null)
                {
                    // A null task means the holder's bitmap is copied into the container, and the
                    // two-argument onResult is called with false. Otherwise only the task is
                    // passed, through the one-argument overload.
                    if(imageRequestHolder.task == null)
                    {
                        imageResponse.bitmap = imageRequestHolder.bitmap;
                        imageResponse.listener.onResult(imageResponse, false);
                    }
                    else
                    {
                        imageResponse.listener.onResult(imageRequestHolder.task);
                    }
                }
            }
        }

        // The batch map is cleared only after the loop, so it is not changed while its values are
        // being iterated.
        manager.batchedResponses.clear();
        manager.batchRunnable = null;
	}
}
