package unnamed;

import android.content.Context;

import com.cmcc.wallet.mocam.database.MocamProvider;

/** The secure element's card data beside the installed cards: the industries and the SD info. */
public final class CardDao {

    public static void clearAll(Context context) {
        context.getContentResolver().delete(MocamProvider.INDUSTRY_INFO_TABLE_URI, null, null);
        context.getContentResolver().delete(MocamProvider.SD_INFO_TABLE_URI, null, null);
    }
}
