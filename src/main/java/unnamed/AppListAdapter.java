package unnamed;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmcc.wallet.mocam.MocamApp;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the apps of one category from LocalAppMgr whose status qualifies. The list reloads after
 * every action and the new count is posted to handler.
 */
public final class AppListAdapter extends BaseAdapter
    implements CardActionListener
{

    public AppListAdapter(Context context1, int i, Handler handler1)
    {
        context = context1;
        categoryId = i;
        handler = handler1;
        cardManager = ((MocamApp)context.getApplicationContext()).getLocalAppMgr();
    }

    /**
     * apps is assigned only in reloadApps, so reloadApps must run before the adapter is used.
     */
    public final int getCount()
    {
        return apps.size();
    }

    public final Object getItem(int i)
    {
        return apps.get(i);
    }

    public final long getItemId(int i)
    {
        // The row id is the position itself.
        return (long)i;
    }

    final String getString(int i)
    {
        return context.getString(i);
    }

    public final View getView(int i, View view, ViewGroup viewgroup)
    {
        AppListViewHolder applistviewholder;
        if (view == null)
        {
            view = LayoutInflater.from(context).inflate(2130903403, null);
            applistviewholder = new AppListViewHolder(this);
            applistviewholder.logo = (ImageView)view.findViewById(2131429152);
            applistviewholder.name = (TextView)view.findViewById(2131428866);
            applistviewholder.status = (TextView)view.findViewById(2131428867);
            applistviewholder.primaryStat = (TextView)view.findViewById(2131428868);
            applistviewholder.secondaryStat = (TextView)view.findViewById(2131428869);
            applistviewholder.uninstallArea = (LinearLayout)view.findViewById(2131427367);
            applistviewholder.detailArea = (LinearLayout)view.findViewById(2131427370);
            view.setTag(applistviewholder);
        } else
        {
            applistviewholder = (AppListViewHolder)view.getTag();
        }
        Logger2.debug("pic", (new StringBuilder()).append("getView:").append(i).toString());
        AppInfo item = (AppInfo)getItem(i);
        if (item != null)
        {
            Logger2.debug("pic", "AppInfo is not null");
            // Fresh listeners are bound on each call so a recycled row acts on its current item.
            // The detail area gets a no-op listener, which still makes it clickable.
            applistviewholder.uninstallArea.setOnClickListener(new AppItemClickListener(this, item));
            applistviewholder.detailArea.setOnClickListener(new EmptyClickListener(this));
            Context context1 = context;
            Logger2.debug("pic", "setLogoView");
            AvatarLoader.loadAvatar(context1, item.getLogoUrl(), applistviewholder.logo);
            int j = item.getStatus();
            String appName = item.getAppName();
            TextView nameView = applistviewholder.name;
            StringBuilder stringbuilder = new StringBuilder();
            // Names longer than 8 characters are cut to 8 plus "...". For example, "ABCDEFGHIJ"
            // becomes "ABCDEFGH...". A null name shows as empty text.
            if (appName != null)
                if (appName.length() > 8)
                {
                    stringbuilder.append(appName.substring(0, 8));
                    stringbuilder.append("...");
                } else
                {
                    stringbuilder.append(appName);
                }
            nameView.setText(stringbuilder.toString());
            String statusText;
            // Only these four statuses have a label. Every other status shows empty text.
            if (j == AppInfo.STATUS_DOWNLOADED)
                statusText = getString(2131100317);
            else
            if (j == AppInfo.STATUS_INSTALLING)
                statusText = getString(2131100318);
            else
            if (j == AppInfo.STATUS_UPDATE_AVAILABLE)
                statusText = getString(2131100315);
            else
            if (j == AppInfo.STATUS_WAITING_DOWNLOAD)
                statusText = getString(2131100316);
            else
                statusText = "";
            applistviewholder.status.setText(statusText);
            applistviewholder.status.setTextColor(context.getResources().getColor(2131231025));
            // Both stats use formatted sizes: the card's RAM need first, its NVM (storage) need second.
            String totalText = String.format(getString(2131100290), new Object[] {
                AppUtils2.formatSize(item.getRam())
            });
            String freeText = String.format(getString(2131100291), new Object[] {
                AppUtils2.formatSize(item.getSpaceFree())
            });
            applistviewholder.primaryStat.setText(totalText);
            applistviewholder.secondaryStat.setText(freeText);
        }
        return view;
    }

    @Override
    public final void onActionDone(int i)
    {
        reloadApps();
    }

    @Override
    public final void reloadApps()
    {
        LocalAppMgr localappmgr = cardManager;
        int i = categoryId;
        // A categoryId of -1 skips the scan and leaves the list empty.
        List list = new ArrayList();
        if (i != -1)
        {
            int size = localappmgr.aids.size();
            for (int j = 0; j < size; j++)
            {
                String s = (String)localappmgr.aids.get(j);
                // Every AID in aids is expected to have an entry in appInfos.
                AppInfo appinfo = (AppInfo)localappmgr.appInfos.get(s);
                byte lowByte = appinfo.getStatusLowByte();
                int status = appinfo.getStatus();
                // An app is kept when its security domain's space type matches and either its low
                // status byte is 0, 2 or 3, or its status is downloaded, update-available or installing.
                if (i == appinfo.getSdRemaining()
                        && (lowByte == 0 || lowByte == 3 || lowByte == 2 || status == AppInfo.STATUS_DOWNLOADED
                            || status == AppInfo.STATUS_UPDATE_AVAILABLE || status == AppInfo.STATUS_INSTALLING))
                    list.add(appinfo);
            }

        }
        apps = list;
        notifyDataSetChanged();
        // Posts what=0 with arg1 set to the new item count.
        if (handler != null)
            handler.sendMessage(handler.obtainMessage(0, apps.size(), 0));
    }

    /**
     * Dismisses the progress dialog of the most recent uninstall flow, if any.
     */
    public final void cancelPending()
    {
        if (uninstallListener != null)
            uninstallListener.cancel();
    }

    Context context;
    private int categoryId;
    private LocalAppMgr cardManager;
    private List apps;
    private Handler handler;
    /**
     * Replaced each time AppItemClickListener opens a dialog, so only the latest flow can be
     * cancelled.
     */
    UninstallClickListener uninstallListener;
}
