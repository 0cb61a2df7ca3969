package unnamed;

import android.widget.Toast;

import com.talretix.coupon.main_activity.MyElectronicUseDetailsMainActivity;
import com.talretix.coupon.util.Pair;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * Turns a paged record-list response into rows for one of three lists, chosen by the activity's
 * record type "U", "D" or any other value.
 */
public final class UseDetailsResponseHandler implements ResultCallback5 {
	final MyElectronicUseDetailsMainActivity activity;

	public UseDetailsResponseHandler(
			MyElectronicUseDetailsMainActivity myElectronicUseDetailsMainActivity) {
		activity = myElectronicUseDetailsMainActivity;
	}

	@Override
	public final void onComplete() {
		// A zero TOTRECNUM shows a toast, rebinds the current list and returns without advancing
		// the page number. An absent TOTRECNUM falls through to parsing.
		if (activity.responseData.get("BODY/TOTRECNUM") != null
				&& Integer.valueOf((String) activity.responseData.get("BODY/TOTRECNUM"))
				.intValue() == 0) {
			Toast.makeText(MyElectronicUseDetailsMainActivity.instance,
					"当前没有记录", Toast.LENGTH_SHORT).show();
			if (MyElectronicUseDetailsMainActivity.getRecordType(activity).equals("U")) {
				MyElectronicUseDetailsMainActivity.getListView(activity).setAdapter(
						MyElectronicUseDetailsMainActivity.getUseAdapter(activity));
				MyElectronicUseDetailsMainActivity.getUseAdapter(activity).notifyDataSetChanged();
			} else if (MyElectronicUseDetailsMainActivity.getRecordType(activity).equals("D")) {
				MyElectronicUseDetailsMainActivity.getListView(activity).setAdapter(
						MyElectronicUseDetailsMainActivity.getGiftAdapter(activity));
				MyElectronicUseDetailsMainActivity.getGiftAdapter(activity).notifyDataSetChanged();
			} else {
				MyElectronicUseDetailsMainActivity.getListView(activity).setAdapter(
						MyElectronicUseDetailsMainActivity.getTransferAdapter(activity));
				MyElectronicUseDetailsMainActivity.getTransferAdapter(activity).notifyDataSetChanged();
			}
			return;
		}

		// Rows are built first and appended to the list after paging state is updated.
		ArrayList<UserProfile> items = new ArrayList<UserProfile>();

		if (MyElectronicUseDetailsMainActivity.getRecordType(activity).equals("U")) {
			
			// 使用
			
			String[] keys = { "BODY/REC/BONNM", "BODY/REC/BONAMT",
					"BODY/REC/USEDT", "BODY/REC/MERCCNM", "BODY/REC/USEAMT" };
			// responseData is replaced by the Pair.Map2Array result. Each key below is then read
			// back as a String[].
			activity.responseData = Pair.Map2Array(activity.responseData, keys);
			String[] bonnmText = (String[]) activity.responseData.get("BODY/REC/BONNM");
			String[] bonamtText = (String[]) activity.responseData.get("BODY/REC/BONAMT");
			String[] usdtText = (String[]) activity.responseData.get("BODY/REC/USEDT");
			String[] merccnmText = (String[]) activity.responseData.get("BODY/REC/MERCCNM");
			String[] useamtText = (String[]) activity.responseData.get("BODY/REC/USEAMT");
			
			// The row count comes from BONNM. Every other array must be at least that long, or
			// indexing throws.
			for (int i = 0; i < bonnmText.length; i++) {
				// Amounts use "##0.00": "5" becomes "5.00" and "1234.5" becomes "1234.50". A
				// non-numeric amount throws NumberFormatException, which is not caught here.
				UserProfile item = new UserProfile(bonnmText[i],
						new DecimalFormat("##0.00").format(Double
								.parseDouble(bonamtText[i])), DateFormatUtil
								.format(usdtText[i]), merccnmText[i],
						new DecimalFormat("##0.00").format(Double
								.parseDouble(useamtText[i])));
				// The record type is kept on each row as its remark.
				item.setRemark(MyElectronicUseDetailsMainActivity.getRecordType(activity));
				items.add(item);
			}

			// The page number advances on every non-empty response, even when PAGCNT is absent.
			MyElectronicUseDetailsMainActivity.setUsePageNo(activity,
					MyElectronicUseDetailsMainActivity.getUsePageNo(activity) + 1);
			// The page total is updated only when PAGCNT is present, so the previous total
			// otherwise stands.
			if (activity.responseData.get("BODY/PAGCNT") != null) {
				MyElectronicUseDetailsMainActivity
						.setUsePageTotal(activity, Integer
								.valueOf(
										(String) activity.responseData
												.get("BODY/PAGCNT"))
								.intValue());
			}

			// Rows are appended, so the list grows across pages instead of being replaced.
			MyElectronicUseDetailsMainActivity.getUseList(activity).addAll(items);
			// Rebinding the adapter makes the list show this record type's data.
			MyElectronicUseDetailsMainActivity.getListView(activity).setAdapter(
					MyElectronicUseDetailsMainActivity.getUseAdapter(activity));
			MyElectronicUseDetailsMainActivity.getUseAdapter(activity).notifyDataSetChanged();

		} else if (MyElectronicUseDetailsMainActivity.getRecordType(activity).equals("D")) {
			
			String[] keys = { "BODY/REC/BONNM", "BODY/REC/BONAMT",
					"BODY/REC/TRANSDT", "BODY/REC/BMBLNO" };
			activity.responseData = Pair.Map2Array(activity.responseData, keys);
			String[] bonnmText = (String[]) activity.responseData.get("BODY/REC/BONNM");
			String[] bonamtText = (String[]) activity.responseData.get("BODY/REC/BONAMT");
			String[] transdtText = (String[]) activity.responseData.get("BODY/REC/TRANSDT");
			String[] mblnoText = (String[]) activity.responseData.get("BODY/REC/BMBLNO");
			
			for (int i = 0; i < bonnmText.length; i++) {
				UserProfile item = new UserProfile(bonnmText[i],
						new DecimalFormat("##0.00").format(Double
								.parseDouble(bonamtText[i])), DateFormatUtil
								.format(transdtText[i]), mblnoText[i]);
				item.setRemark(MyElectronicUseDetailsMainActivity.getRecordType(activity));
				items.add(item);
			}

			MyElectronicUseDetailsMainActivity.setGiftPageNo(activity,
					MyElectronicUseDetailsMainActivity.getGiftPageNo(activity) + 1);
			if (activity.responseData.get("BODY/PAGCNT") != null) {
				MyElectronicUseDetailsMainActivity
						.setGiftPageTotal(activity, Integer
								.valueOf(
										(String) activity.responseData
												.get("BODY/PAGCNT"))
								.intValue());
			}

			MyElectronicUseDetailsMainActivity.getGiftList(activity).addAll(items);
			MyElectronicUseDetailsMainActivity.getListView(activity).setAdapter(
					MyElectronicUseDetailsMainActivity.getGiftAdapter(activity));
			MyElectronicUseDetailsMainActivity.getGiftAdapter(activity).notifyDataSetChanged();

		} else {
			
			String[] keys = { "BODY/REC/BONNM", "BODY/REC/BONAMT",
					"BODY/REC/TRANSDT", "BODY/REC/TRANSAMT",
					"BODY/REC/BUYMBLNO", "BODY/REC/TRANSRAT" };
			activity.responseData = Pair.Map2Array(activity.responseData, keys);
			String[] bonnmText = (String[]) activity.responseData.get("BODY/REC/BONNM");
			String[] bonamtText = (String[]) activity.responseData.get("BODY/REC/BONAMT");
			String[] trandtText = (String[]) activity.responseData.get("BODY/REC/TRANSDT");
			String[] tranamtText = (String[]) activity.responseData.get("BODY/REC/TRANSAMT");
			String[] buymblnoText = (String[]) activity.responseData.get("BODY/REC/BUYMBLNO");
			String[] tranratText = (String[]) activity.responseData.get("BODY/REC/TRANSRAT");
			
			for (int i = 0; i < bonnmText.length; i++) {
				// Here the record type is passed to the constructor rather than set afterwards as
				// a remark.
				UserProfile item = new UserProfile(bonnmText[i],
						new DecimalFormat("##0.00").format(Double
								.parseDouble(bonamtText[i])), DateFormatUtil
								.format(trandtText[i]),
						new DecimalFormat("##0.00").format(Double
								.parseDouble(tranamtText[i])), buymblnoText[i],
						tranratText[i], MyElectronicUseDetailsMainActivity.getRecordType(activity));
				items.add(item);
			}

			MyElectronicUseDetailsMainActivity.setTransferPageNo(activity,
					MyElectronicUseDetailsMainActivity.getTransferPageNo(activity) + 1);
			if (activity.responseData.get("BODY/PAGCNT") != null) {
				MyElectronicUseDetailsMainActivity
						.setTransferPageTotal(activity, Integer
								.valueOf(
										(String) activity.responseData
												.get("BODY/PAGCNT"))
								.intValue());
			}

			MyElectronicUseDetailsMainActivity.getTransferList(activity)
					.addAll(items);
			MyElectronicUseDetailsMainActivity.getListView(activity).setAdapter(
					MyElectronicUseDetailsMainActivity.getTransferAdapter(activity));
			MyElectronicUseDetailsMainActivity.getTransferAdapter(activity)
					.notifyDataSetChanged();

		}
		
	}
	
}
