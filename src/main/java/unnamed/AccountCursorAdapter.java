/*
 * Binds rows of the account-detail cursor to list items, one view per transaction. newView
 * inflates the item layout once and caches its four text views in a TransactionViewHolder tag.
 * bindView reads that tag back, so it depends on newView having run for the same view. Both
 * methods read the shared AdapterHolder2 and the current tab type from the owning controller at
 * call time, so a tab change shows on rows bound after it.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.TextView;

final class AccountCursorAdapter extends CursorAdapter {
    
   final AccountDetailListController owner;
   LayoutInflater inflater;
    
   public AccountCursorAdapter(AccountDetailListController controller, Context context, Cursor cursor) {
      super(context, cursor);
      this.owner = controller;
      this.inflater = LayoutInflater.from(context);
   }

   @Override
   public final void bindView(View view, Context context, Cursor cursor) {
       String amount;
       // The record is built from the cursor's current row, which CursorAdapter has already moved
       // to this item.
       TransactionRecord record = TransactionRecord.fromCursor(cursor);
       AdapterHolder2 holder = this.owner.holder;
       int tabType = this.owner.tabType;
       TransactionViewHolder tag = (TransactionViewHolder)view.getTag();
       tag.primaryView.setText(record.getOrderTypeLabel(holder.context));
       tag.secondaryView.setText(record.getFormattedDateTime());
       // Tab 1 shows the credit amount and tab 0 the debit amount; any other tab value keeps
       // "0.00".
       amount = "0.00";
       if(tabType == 1) {
          amount = record.getCrAmount();
       } else if(tabType == 0) {
          amount = record.getDrAmount();
       }

       tag.amountView.setText(amount+holder.context.getText(R.string.rmb));
       tag.dateView.setText(record.getRemark());
       // Keeps the bound record reachable from the row's first text view.
       tag.primaryView.setTag(record);
   }

   @Override
   public final View newView(Context context, Cursor cursor, ViewGroup parent) {
       View view = this.inflater.inflate(R.layout.item_account_detail, parent, false);
       AdapterHolder2 holder = this.owner.holder;
       TransactionViewHolder viewHolder = new TransactionViewHolder(holder);
       viewHolder.primaryView = (TextView) view.findViewById(R.id.buyItem);
       viewHolder.secondaryView = (TextView) view.findViewById(R.id.tradeDateTime);
       viewHolder.amountView = (TextView) view.findViewById(R.id.transAmount);
       viewHolder.dateView = (TextView) view.findViewById(R.id.transDescription);
       view.setTag(viewHolder);
       return view;
   }
}
