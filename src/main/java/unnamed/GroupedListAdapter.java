/*
 * Feeds an expandable list in which each group has exactly one child, the text at the same index
 * in the children list, so that list must be at least as long as the groups list. Views are built
 * once and reused through holder tags. Each child row's height is set from the measured height of
 * its wrapped text. Each group row shows an open or closed indicator and its title.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

public final class GroupedListAdapter extends BaseExpandableListAdapter {

	private ArrayList groups;
	private ArrayList children;
	private Context context;

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		// childPosition is ignored, since each group's only child sits at the group's own index.
		return this.children.get(groupPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return 0;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		ChildViewHolder holder = null;
		if (convertView == null) {
			holder = new ChildViewHolder();
			LinearLayout gv = null;
			LayoutInflater li = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			gv = (LinearLayout) li.inflate(R.layout.adapter_card_name_item, null);
			holder.title = (TextView) gv.findViewById(R.id.list_card_name_title);
			holder.container = (LinearLayout) gv.findViewById(R.id.list_card_name_content);
			gv.setTag(holder);
			convertView = gv;
		} else {
			holder = (ChildViewHolder) convertView.getTag();
		}
		holder.title.setText((CharSequence) this.children.get(groupPosition));

		// The title is measured at screen width less 19 px with unbounded height, and the
		// container is set to that height plus 10; for example, text measuring 48 px gives a 58 px
		// row.
		int contentWidth = DisplayUtil.getWidth(this.context) - 19;
		int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		int w = View.MeasureSpec.makeMeasureSpec(contentWidth, View.MeasureSpec.EXACTLY);
		holder.title.measure(w, h);
		int text_h = holder.title.getMeasuredHeight() + 10;

		AbsListView.LayoutParams param = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, text_h);
		holder.container.setLayoutParams(param);
		holder.container.requestLayout();

		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return 1;
	}

	@Override
	public Object getGroup(int alphaindex) {
		return this.groups.get(alphaindex);
	}

	@Override
	public int getGroupCount() {
		return this.groups.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		GroupViewHolder holder = null;
		if (convertView == null) {
			holder = new GroupViewHolder();
			LayoutInflater layoutInflater = LayoutInflater.from(this.context);
			convertView = layoutInflater.inflate(R.layout.adapter_card_name_group, null);
			holder.title = (TextView) convertView.findViewById(R.id.group_card_name_title);
			holder.indicator = (ImageView) convertView.findViewById(R.id.group_card_name_indicator);
			holder.arrow = (ImageView) convertView.findViewById(R.id.group_card_name_arrow);
			convertView.setTag(holder);
		} else {
			holder = (GroupViewHolder) convertView.getTag();
		}
		// Arrow visibility changes only for collapsed groups: group 0 hides it and the others show
		// it. An expanded group keeps whatever arrow state its reused view last had.
		if (isExpanded) {
			holder.indicator.setImageResource(R.drawable.group_open_h);
		} else {
			holder.indicator.setImageResource(R.drawable.group_close_h);
			if (groupPosition == 0) {
				holder.arrow.setVisibility(View.GONE);
			} else {
				holder.arrow.setVisibility(View.VISIBLE);
			}
		}
		holder.title.setText((CharSequence) this.groups.get(groupPosition));

		return convertView;
	}

	/**
	 * Indicates whether the child and group IDs are stable across changes to the
	 * underlying data.
	 */
	@Override
	public boolean hasStableIds() {
		return true;
	}

	/**
	 * Whether the child at the specified position is selectable.
	 */
	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return false;
	}

	/**
	 * @param ctx 当前Activity环境变量
	 * @param grps 分组标题列表
	 * @param chds 每个分组下显示的文本列表
	 */
	public GroupedListAdapter(final Context ctx, final ArrayList grps, final ArrayList chds) {
		this.context = ctx;
		this.groups = grps;
		this.children = chds;
	}
}
