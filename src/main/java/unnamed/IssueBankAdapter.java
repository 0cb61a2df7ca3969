/*
 * List adapter for picking an issuing bank in IssueBankListActivity; each row shows a name, an
 * icon and a radio button. Checked state lives in checkedStates, keyed by the position as a
 * string, so it survives view recycling. A row or radio click goes through selectPosition, which
 * resets every key to false, marks the clicked one and redraws. Until a click turns autoSelect
 * off, each getView re-marks the index the activity holds.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.pelvotix.credit_card.R;
import com.pelvotix.credit_card.activity.IssueBankListActivity;
import com.pelvotix.credit_card.util.MResource;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

public final class IssueBankAdapter extends BaseAdapter
{

  /**
   * Stays true until a row or radio click clears it, letting getView apply the activity's starting
   * index.
   */
  public boolean autoSelect;
  final IssueBankListActivity activity;
  private Context context;
  HashMap checkedStates;
  private ArrayList items;

  public IssueBankAdapter(IssueBankListActivity activity, Context context, ArrayList items)
  {
    autoSelect = true;
    checkedStates = new HashMap();
    this.activity = activity;
    this.context = context;
    this.items = items;
  }

  final void selectPosition(int position, RadioButton rb){
    // The loop writes false to each key in its update clause; replacing values of existing keys
    // does not change the key set being iterated.
    Set set = checkedStates.keySet();
    String key;
    for(Iterator it = set.iterator(); it.hasNext(); checkedStates.put(key, false))
      key = (String)it.next();

    rb.setChecked(true);
    // The button is true after setChecked(true), so this stores true for the clicked position
    // before the redraw.
    checkedStates.put(String.valueOf(position), rb.isChecked());
    notifyDataSetChanged();
  }

  @Override
  public int getCount()
  {
    return items.size();
  }

  @Override
  public Object getItem(int i)
  {
    return items.get(i);
  }

  @Override
  public long getItemId(int i)
  {
    return (long)i;
  }

  @Override
  public View getView(final int position, View view, ViewGroup parent)
  {
    View itemView;
    IssueBankViewHolder holder;
    // A new row is inflated only when no recycled view is passed; otherwise the holder kept in the
    // view's tag is reused.
    if(view == null){
      LayoutInflater inflater = LayoutInflater.from(context);
      itemView = inflater.inflate(MResource.getIdByName(context, "layout", "cyberslidedialogitem"), null);
      holder = new IssueBankViewHolder(this);
      holder.nameView = (TextView)itemView.findViewById(MResource.getIdByName(context, "id", "slide_str"));
      holder.iconView = (ImageView)itemView.findViewById(MResource.getIdByName(context, "id", "cyber_interface_img_issuebankIcon"));
      itemView.setTag(holder);
    }else{
      holder = (IssueBankViewHolder)view.getTag();
      itemView = view;
    }
    final RadioButton rb = (RadioButton)itemView.findViewById(MResource.getIdByName(context, "id", "slide_radio_btn"));
    holder.radioButton = rb;
    holder.nameView.setText(((IssueBankItem)items.get(position)).getName());
    itemView.setBackgroundResource(MResource.getIdByName(context, "drawable", "list_background"));
    int iconResourceId = 0;
    // Bank icon is looked up by name; unknown banks fall back to the default icon
    try{
      // For example, icon name ABC becomes field name abc; a missing field or a null name ends in
      // the catch, which uses the default icon.
      String iconFieldName = ((IssueBankItem)items.get(position)).getIconName().toLowerCase();
      Field field = R.drawable.class.getField(iconFieldName);
      iconResourceId = field.getInt(field.getName());
    }catch(Exception exception){
      iconResourceId = MResource.getIdByName(context, "drawable", "mryh");
    }
    holder.iconView.setBackgroundResource(iconResourceId);

    // 999 means no starting index; any other index is marked true on every draw while autoSelect
    // holds.
    if(autoSelect&&IssueBankListActivity.getIndex(activity)!= 999){
      checkedStates.put(String.valueOf(IssueBankListActivity.getIndex(activity)), true);
    }

    rb.setOnClickListener(new RadioBankClickListener(this, position, rb));
    itemView.setOnClickListener(new RowBankClickListener(this, position, rb));
    boolean flag = false;
    if(checkedStates.get(String.valueOf(position)) != null && (Boolean)checkedStates.get(String.valueOf(position))){
      flag = true;
    }else{
      // Missing or false entries are written as false, so each drawn position gets a key that
      // selectPosition can reset later.
      checkedStates.put(String.valueOf(position), false);
      flag = false;
    }
    rb.setChecked(flag);
    return itemView;
  }

}
