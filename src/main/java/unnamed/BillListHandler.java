/*
 * Handles bill list load results for a BillListController, switching between the list and the
 * empty view. Both paths re-enable clicks, requery the adapter's cursor and end the list's loading
 * state. Success code 15749633 shows the list when rows exist, or an empty-bill message when none
 * do. A failure with no rows shows a load-failed hint whose tail is colored and underlined and
 * retries on tap, then the parent handler reports the error.
 */
package unnamed;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;

import com.cmcc.wallet.mocam.R;

final class BillListHandler extends ShowToastTaskHandler {

  public BillListHandler(BillListController controller, Context context) {
    super(context);
    this.controller = controller;
  }
  
  
	final BillListController controller;
  @Override
  public final void onSuccess(int what, int arg, Object data) {
  	Logger2.debug("BillList", "bill list handlemessage...");
    // Clicks are re-enabled for every result code, so the list can be tapped again once any
    // request ends.
    controller.clickDisabled = false;
    controller.listView.finishRefresh();
    if (what == 15749633) {
    	Logger2.debug("BillList", "get bill success...");
    	controller.getAdapter().getCursor().requery();
      controller.listView.setVisibility(View.VISIBLE);
      controller.emptyView.setVisibility(View.GONE);
      Logger2.debug("BillList", "mPageNumber:"+controller.selectedIndex);
      // The count is read after the requery above, so it reflects the rows the request has just
      // stored.
      if (controller.getAdapter() != null && controller.getAdapter().getCount() != 0) {
        Logger2.debug("BillList", "else....");
      	controller.emptyView.setVisibility(View.GONE);
      	controller.progressBar.setVisibility(View.GONE);
      	controller.emptyIcon.setVisibility(View.GONE);
      	controller.listView.setVisibility(View.VISIBLE);
      	controller.getAdapter().getCursor().requery();
        controller.getAdapter().notifyDataSetChanged();
      } else {
      	controller.emptyView.setVisibility(View.VISIBLE);
      	controller.progressBar.setVisibility(View.GONE);
      	controller.emptyText.setText(R.string.empty_bill);
      	controller.emptyIcon.setVisibility(View.VISIBLE);
      	controller.listView.setVisibility(View.GONE);
      }
    }
    // Loading is ended for every success code, including ones other than 15749633.
    controller.listView.finishLoading();
  }
  @Override
  public final void onFailure(int what, int arg, Object data) {

  	Logger2.debug("BillList", "bill list error...");
    controller.clickDisabled = false;
  	// Requerying first lets the count check below see current rows; when rows remain, the list is
  	// left as it is and only the error is reported.
  	controller.getAdapter().getCursor().requery();
    if (controller.getAdapter() == null || controller.getAdapter().getCount() == 0) {
    	controller.emptyView.setVisibility(View.VISIBLE);
    	controller.progressBar.setVisibility(View.GONE);
      SpannableString emptyText = new SpannableString(controller.getString(R.string.load_failed_hint));
      // The span covers character 8 to the end of the hint; for a 12-character hint, characters 8
      // to 11 are styled. A hint shorter than 8 characters makes setSpan throw.
      emptyText.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.blue)), 8, controller.getString(R.string.load_failed_hint).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      emptyText.setSpan(new UnderlineSpan(), 8, controller.getString(R.string.load_failed_hint).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      controller.emptyText.setText(emptyText);
      // Tapping the styled hint hands the controller to RetryClickListener.
      controller.emptyText.setOnClickListener(new RetryClickListener(controller));
      controller.listView.setVisibility(View.GONE);
    }
    controller.listView.finishLoading();
    super.onFailure(what, arg, data);
  }
}
