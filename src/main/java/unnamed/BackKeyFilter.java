/*
 * Dialog key listener that swallows search (84) and back (4) key presses, so the certification
 * prompt cannot be dismissed by keys.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * 退出按钮被点击返回true
 */
final class BackKeyFilter implements DialogInterface.OnKeyListener
{

	final CancelTransferErrorHandler owner;

	BackKeyFilter(CancelTransferErrorHandler owner)
	{
		this.owner = owner;
	}

	@Override
	public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		return (84 == keyCode) || (4 == keyCode);
	}
}
