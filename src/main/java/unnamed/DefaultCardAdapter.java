/*
 * Lists activated cards on the default-card screen as rows with a radio icon. reloadCards takes
 * the first stored default group aid, loads the activated apps for it from MocamDao and drops the
 * card being installed. getView then checks one row. While selectedIndex is -1, the row whose
 * group aid matches the activity's selected id is checked and its position written to
 * activity.selectedPosition. After a tap, only the tapped position is checked.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cmcc.wallet.mocam.activity.DefaultCardActivity;

import java.util.Iterator;
import java.util.List;

public final class DefaultCardAdapter extends BaseAdapter
{
    final DefaultCardActivity activity;
    private LocalAppMgr cardService;
    private List cards;
    private LayoutInflater inflater;
    /**
     * -1 means no tap yet, so the checked row comes from the stored default group. Any other value
     * is a list position.
     */
    private int selectedIndex;

    public DefaultCardAdapter(DefaultCardActivity activity, Context context)
    {
        super();
        selectedIndex = -1;
        this.activity = activity;
        inflater = LayoutInflater.from(context);
        cardService = activity.getMocamApp().getLocalAppMgr();
    }

    public final void reloadCards()
    {
        // The first stored default group aid, if any, becomes the activity's selected id and
        // filters getActivatedApps. With none, groupAid is null.
        List list = MocamDao.getAllDefaultGroupAids(DefaultCardActivity.getContextOf(activity));
        if(list != null && list.size() > 0)
            DefaultCardActivity.setSelectedId(activity, (String)list.get(0));
        List groupAids = MocamDao.getAllDefaultGroupAids(DefaultCardActivity.getContextOf(activity));
        String groupAid;
        if(groupAids.size() == 0)
            groupAid = null;
        else
            groupAid = (String)groupAids.get(0);
        cards = MocamDao.getActivatedApps(DefaultCardActivity.getContextOf(activity), groupAid);
        String installingKey = cardService.getInstallingAppKey();
        // The card that is being installed right now is left out of the list.
        if(installingKey != null)
        {
            // Only the first card with a matching aid is removed. The loop breaks right after
            // cards.remove, so the iterator is not advanced over the changed list.
            Iterator iterator = cards.iterator();
            while(iterator.hasNext())
            {
                AppInfo card = (AppInfo)iterator.next();
                if(card != null && card.getAppAid().equals(installingKey))
                {
                    cards.remove(card);
                    break;
                }
            }
        }
        // Going back to -1 makes getView check the row from the stored default group again, and it
        // redraws the list.
        setSelectedIndex(-1);
    }

    public final void setSelectedIndex(int i)
    {
        selectedIndex = i;
        notifyDataSetChanged();
    }

    @Override
    public final int getCount()
    {
        if(cards != null)
            return cards.size();
        else
            return 0;
    }

    @Override
    public final Object getItem(int i)
    {
        if(cards != null)
            return cards.get(i);
        else
            return null;
    }

    @Override
    public final long getItemId(int i)
    {
        // The id is simply the position.
        return (long)i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewgroup)
    {
        DefaultCardItemViewHolder holder;
        Logger2.info("DefaultCardActivity", "getView position: " + i);
        // New rows are inflated with the radio off and keep their holder in the view tag. Recycled
        // rows reuse that holder.
        if(view == null)
        {
            view = inflater.inflate(R.layout.default_card_adapter_layout_1, null);
            holder = new DefaultCardItemViewHolder(this);
            holder.label = (TextView)view.findViewById(R.id.default_card_adapter_text_1);
            holder.icon = (ImageView)view.findViewById(R.id.default_card_adapter_image_1);
            holder.icon.setImageResource(R.drawable.btn_radio_off);
            view.setTag(holder);
        } else
        {
            holder = (DefaultCardItemViewHolder)view.getTag();
        }
        // Padding is reapplied on every bind: 5 px top and bottom.
        view.setPadding(0, 5, 0, 5);
        if(getItem(i) != null)
        {
            AppInfo appinfo = (AppInfo)getItem(i);
            if(appinfo != null)
            {
                holder.label.setText(appinfo.getAppName());
                int resId;
                if(selectedIndex == -1)
                {
                    Logger2.debug("DefaultCardActivity", "groupAID: " + appinfo.getGroupAid());
                    List list = MocamDao.getAllDefaultGroupAids(DefaultCardActivity.getContextOf(activity));
                    if(list != null && list.size() > 0)
                        DefaultCardActivity.setSelectedId(activity, (String)list.get(0));
                    // The match ignores case. A null or empty selected id, or a card without a
                    // group aid, checks no row.
                    if(DefaultCardActivity.getSelectedId(activity) != null && DefaultCardActivity.getSelectedId(activity).length() > 0 && appinfo.getGroupAid() != null && appinfo.getGroupAid().equalsIgnoreCase(DefaultCardActivity.getSelectedId(activity)))
                    {
                        // The confirm listener reads this position to pick the card it makes
                        // default.
                        activity.selectedPosition = i;
                        resId = R.drawable.btn_radio_on;
                    } else
                    {
                        resId = R.drawable.btn_radio_off;
                    }
                } else
                {
                    if(i == selectedIndex)
                        resId = R.drawable.btn_radio_on;
                    else
                        resId = R.drawable.btn_radio_off;
                }
                holder.icon.setImageResource(resId);
            }
        }
        return view;
    }
}
