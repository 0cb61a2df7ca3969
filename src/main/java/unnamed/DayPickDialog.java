package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * 选择一项日期(如"每月5日")的对话框：标题和列表，点一项即交给回调
 */
public final class DayPickDialog extends Dialog {

    public DayPickDialog(int selected, Context context, int theme, String title, ArrayList items, final DayPickCallback callback) {
        super(context, theme);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setPadding(24, 24, 24, 24);
        layout.addView(titleView);
        ListView list = new ListView(context);
        list.setAdapter(new ArrayAdapter(context, android.R.layout.simple_list_item_single_choice, items));
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        list.setItemChecked(selected, true);
        list.setSelection(selected);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView parent, View view, int position, long id) {
                callback.onDayPicked(DayPickDialog.this, position);
            }
        });
        layout.addView(list);
        setContentView(layout);
    }
}
