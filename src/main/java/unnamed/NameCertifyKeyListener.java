/*
 * Key listener for SignatureCheckClickListener's prompt. Returning true consumes the key, and that
 * listener also turns off cancelling on outside touches. Together these leave the dialog's buttons
 * as the user's way to close it.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class NameCertifyKeyListener implements android.content.DialogInterface.OnKeyListener
{
	final SignatureCheckClickListener outer;

	NameCertifyKeyListener(SignatureCheckClickListener signaturecheckclicklistener)
	{
		super();    
		this.outer = signaturecheckclicklistener;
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
