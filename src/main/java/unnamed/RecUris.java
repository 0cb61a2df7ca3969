/*
 * Holds the content URI of the provider's rec table, which BankCardDao.getAll queries.
 */
package unnamed;

import android.net.Uri;

public interface RecUris {
  Uri uri = Uri
      .parse("content://com.cmcc.wallet.mocam2.0_int.sqlite.provider.new/rec");
}
