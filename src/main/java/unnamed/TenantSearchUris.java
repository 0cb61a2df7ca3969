/*
 * Holds the content URI of the provider's tenant_search table.
 */
package unnamed;

import android.net.Uri;

public interface TenantSearchUris
{
  Uri uri =
    Uri.parse("content://com.cmcc.wallet.mocam2.0_int.sqlite.provider.new/tenant_search");
}
