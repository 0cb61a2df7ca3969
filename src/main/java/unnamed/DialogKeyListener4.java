/*
 * Key listener for the certification dialog that consumes the search and back keys, so neither can
 * cancel the prompt. Every other key returns false and gets default handling.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class DialogKeyListener4
  implements DialogInterface.OnKeyListener
{
  final ResponseCallback2 parent;

  DialogKeyListener4(ResponseCallback2 parent)
  {
    this.parent = parent;
  }

  @Override
  public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
  {
    // consume the search (84) and back (4) keys
    return (84 == keyCode) || (4 == keyCode);
  }
}
