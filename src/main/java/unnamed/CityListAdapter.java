/*
 * Backs a city picker list divided into titled groups and indexed by letter. setGroups flattens
 * the groups into one list, each group as a title row followed by its cities, sorts only the last
 * group by pinyin and builds a letter-to-position map from that last group alone.
 * getPositionForSection answers the side index from that map, and getView and isEnabled tell title
 * rows from city rows by their fields.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public final class CityListAdapter extends BaseAdapter implements SectionIndexer {
    private LayoutInflater inflater = null;
    private Context context = null;
    private RelativeLayout currentLayout = null;
    
    private ArrayList items;
    /**
     * Maps an upper-case first letter to the position of the first city in the last group whose
     * pinyin starts with it; rebuilt by each non-empty setGroups.
     */
    private HashMap sectionPositions;
    private char[] sectionLetters;
    
    public CityListAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items = new ArrayList();
        
        this.sectionLetters = new char[] {
            'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J', 'K', 'L',
            'M', 'N', 'O', 'P', 'Q', 'R', 'S', 'T', 'U', 'V', 'W', 'X',
            'Y', 'Z'
        };
    }
    
    private void putSectionPosition(String str, int pos) {
        // The first position stored for a letter wins; because the group is sorted, that is its
        // earliest city.
        if (!this.sectionPositions.containsKey(str)) {
            this.sectionPositions.put(str, pos);
        }
    }
    
    public final void setGroups(List groupList) {
        int totalCount;

        this.items.clear();
        totalCount = groupList.size();
        // An empty list clears the rows but keeps the old map; lookups then resolve to 0, since no
        // position is below a row count of 0.
        if (totalCount == 0)
        {
           notifyDataSetChanged();
        } 
        else
        {
            Logger2.debug("SelectCityActivity", " groupList.size()="+groupList.size());
            
            // Only the last group is sorted, in place in the caller's list; earlier groups keep
            // their order.
            Collections.sort(((CityListResult)groupList.get(totalCount - 1)).cities, new CityComparator(this, (byte) 0));
            
            int itemCount = 0;
            // totalCount now holds the index of the last group.
            totalCount--;

            for(int i = 0; i <= totalCount; i++) {
                CityListResult group = (CityListResult) groupList.get(i);

                Logger2.debug("SelectCityActivity", "groupList"+i+":"+group.cities.size());
                
                CityInfo p = new CityInfo();
                p.id = group.message;
                itemCount++;
                this.items.add(p);
                this.items.addAll(group.cities);

                // itemCount ends as the index of the last group's first city. With groups of 2 and
                // 3 cities the rows are title, 2 cities, title, 3 cities, and itemCount is 1 + 2 +
                // 1 = 4.
                if (i < totalCount)
                {
                    itemCount += group.cities.size();
                }
            }
            
            this.sectionPositions = new HashMap();
            int size = this.items.size();
            for(int m = itemCount; m < size; m++) {
                CityInfo temp = (CityInfo)this.items.get(m);
                // Cities with null or empty pinyin get no entry; a non-letter initial is stored
                // under that character too.
                if (temp.pinyin != null && temp.pinyin.length() > 0) {
                    String index = temp.pinyin.substring(0, 1).toUpperCase();
                    putSectionPosition(index, m);
                }
            }
            // A falls back to 0 when it has no cities, so the fill loop always has a previous letter to copy.
            putSectionPosition("A", 0);
            
            // letters without cities point to the position of the previous letter
            for(int n = 1; n < sectionLetters.length; n++) {
                // For example, with the last group starting at 4 and pinyin "beijing" and
                // "changsha", B maps to 4, C to 5, A to 0 from the fallback, and D through Z all
                // copy 5.
                if (!this.sectionPositions.containsKey(String.valueOf(this.sectionLetters[n]))) {
                    int preMark = (Integer) this.sectionPositions.get(String.valueOf(this.sectionLetters[n - 1]));
                    this.sectionPositions.put(String.valueOf(this.sectionLetters[n]), preMark);
                }
            }
            
            notifyDataSetChanged();
        }
    }
    
    @Override
    public int getCount()
    {
       return this.items.size();
    }
    
    @Override
    public Object getItem(int position)
    {
       return this.items.get(position);
    }
    
    @Override
    public long getItemId(int position)
    {
       return position;
    }
    
    @Override
    public final int getPositionForSection(int section)
    {
       int i = 0;

       // '!' jumps to the top and '#' returns the row count, one past the last row; any other
       // section is read as a letter, and an unknown letter or a position outside the rows gives
       // 0.
       if (section == '!')
       {
          i = 0;
       }
       else if (section == '#')
       {
          i = this.items.size();
       }
       else
       {
          String sec = String.valueOf((char)section);
          Object pos = this.sectionPositions == null ? null : this.sectionPositions.get(sec);
          i = pos == null ? 0 : (Integer)pos;
          if(i < 0 || i >= this.items.size()) i = 0;
       }       
       return i;
    }
    
    @Override
    public final int getSectionForPosition(int position)
    {
        // Every position maps to section 0 and getSections returns null, so only
        // getPositionForSection gives positions.
        return 0;
    }
    
    @Override
    public final Object[] getSections()
    {
        return null;
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        if(convertView == null) {
            this.currentLayout = (RelativeLayout)this.inflater.inflate(R.layout.select_city_item, null);
        }
        else {
            this.currentLayout = (RelativeLayout)convertView;
        }

        TextView label = (TextView)(this.currentLayout.findViewById(R.id.cityName));
        TextView title = (TextView)(this.currentLayout.findViewById(R.id.cityItemTitle));

        // A non-empty cityName draws a city row; otherwise a non-empty id draws an upper-case
        // title row. When both are empty neither branch runs and a recycled layout keeps its
        // previous content; both fields must be non-null.
        CityInfo info = (CityInfo)(this.items.get(position));
        if(info.cityName.length() > 0)
        {
            label.setText(info.cityName);
            label.setVisibility(View.VISIBLE);
            title.setVisibility(View.GONE);
            this.currentLayout.setBackgroundResource(R.drawable.list_unselect);
        }
        else if(info.id.length() > 0)
        {
            label.setVisibility(View.GONE);
            title.setText(info.id.toUpperCase());
            title.setVisibility(View.VISIBLE);
            this.currentLayout.setBackgroundResource(R.drawable.list_title_bg);
        }
        
       return this.currentLayout;
    }
    
   @Override
   public boolean isEnabled(int position)
   {
      CityInfo info = (CityInfo)(this.items.get(position));
      // Rows with a non-empty id, such as the title rows built in setGroups, are disabled; all
      // others are enabled.
      if (info.id.length() > 0) return false;
      else return true;
   }
}
