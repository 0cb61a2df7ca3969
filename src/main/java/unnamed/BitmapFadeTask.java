/*
 * Drives a stepped image effect for CardClickListener2. Each run sends one message to the owner's
 * handler with the step, the step count, the height difference and the bitmap. Once the steps run
 * out, it starts the given Animation on the owner's popup image and removes the owner's pending
 * frame callback. run does not reschedule itself.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Message;
import android.view.animation.Animation;

final class BitmapFadeTask
    implements Runnable
{

    public BitmapFadeTask(CardClickListener2 cardclicklistener, Bitmap bitmap, int i, Animation animation)
    {
        super();
        owner = cardclicklistener;
        step = 0;
        stepCount = 0;
        // Since >> binds looser than -, the difference is shifted. A 200-pixel bitmap with i of 40
        // gives 160 >> 4 = 10, so steps 0 to 10 each send a message.
        stepCount = bitmap.getHeight() - i >> 4;
        bm = bitmap;
        tip = i;
        anim = animation;
    }

    public final void run()
    {
        msg = owner.handler.obtainMessage();
        msg.arg1 = step;
        msg.what = stepCount;
        msg.arg2 = bm.getHeight() - tip;
        msg.obj = bm;
        if (step <= stepCount)
        {
            owner.handler.sendMessage(msg);
        } else
        {
            owner.popupImage.clearAnimation();
            owner.popupImage.startAnimation(anim);
            owner.handler.removeCallbacks(owner.pendingFrame);
        }
        step = 1 + step;
    }

    Bitmap bm;
    int step;
    Animation anim;
    Message msg;
    final CardClickListener2 owner;
    int tip;
    int stepCount;
}
