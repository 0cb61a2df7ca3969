/*
 * Consumes search and back presses on OrderSubmitCallback's prompt by returning true. Any other
 * key returns false and is left for the dialog's default handling.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class OrderKeyListener implements android.content.DialogInterface.OnKeyListener
{
	final OrderSubmitCallback outer;

	OrderKeyListener(OrderSubmitCallback orderSubmitCallback)
	{
		super();    
		this.outer = orderSubmitCallback;
	}
	
	@Override
	public final boolean onKey(DialogInterface dialog, int keyCode,KeyEvent event)
	{	
		 // 屏蔽搜索键和返回键
		 if(KeyEvent.KEYCODE_SEARCH == keyCode || KeyEvent.KEYCODE_BACK == keyCode) 
         {
			 return true;
         }
         else
         {
        	 return false; 
         }
	}

}
