/*
 * Holds the content URI of the provider's all_service table.
 */
package unnamed;

import android.net.Uri;

public interface AllServiceUris
{
  Uri uri =
    Uri.parse("content://com.cmcc.wallet.mocam2.0_int.sqlite.provider.new/all_service");
}
