/*
 * Lists the apps of one security-domain space type. reloadApps filters LocalAppMgr's AIDs into
 * apps, refreshes the view and posts the count to the given Handler. getView binds each AppInfo to
 * a recycled row through AppListViewHolder, showing a shortened name, a status label and formatted
 * RAM and NVM needs. Row clicks go to AppItemClickListener, which stores its
 * UninstallClickListener in uninstallListener so cancelPending can cancel it. As a
 * CardActionListener, a finished action triggers a reload.
 */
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

public final class AppListAdapter extends BaseAdapter
    implements CardActionListener
{

    /**
     * LocalAppMgr is taken from the MocamApp application object, so the context must belong to
     * that application.
     */
    public AppListAdapter(Context context, int categoryId, Handler handler)
    {
        this.context = context;
        this.categoryId = categoryId;
        this.handler = handler;
        cardManager = ((MocamApp)context.getApplicationContext()).getLocalAppMgr();
    }

    /**
     * apps is null until reloadApps runs, so reloadApps must be called before the list asks for
     * its count.
     */
    public final int getCount()
    {
        return apps.size();
    }

    public final Object getItem(int position)
    {
        return apps.get(position);
    }

    /**
     * Ids are just positions, so they do not follow an app across reloads.
     */
    public final long getItemId(int position)
    {
        return (long)position;
    }

    final String getString(int resId)
    {
        return context.getString(resId);
    }

    public final View getView(int position, View view, ViewGroup parent)
    {
        AppListViewHolder holder;
        if (view == null)
        {
            // The holder caches the view lookups and is stored as the tag, so recycled rows skip
            // findViewById.
            view = LayoutInflater.from(context).inflate(R.layout.app_list_adapter_layout_1, null);
            holder = new AppListViewHolder(this);
            holder.logo = (ImageView)view.findViewById(R.id.app_list_adapter_image_1);
            holder.name = (TextView)view.findViewById(R.id.app_list_adapter_text_1);
            holder.status = (TextView)view.findViewById(R.id.app_list_adapter_text_2);
            holder.primaryStat = (TextView)view.findViewById(R.id.app_list_adapter_text_3);
            holder.secondaryStat = (TextView)view.findViewById(R.id.app_list_adapter_text_4);
            holder.uninstallArea = (LinearLayout)view.findViewById(R.id.app_list_adapter_layout_2);
            holder.detailArea = (LinearLayout)view.findViewById(R.id.app_list_adapter_layout_3);
            view.setTag(holder);
        } else
        {
            holder = (AppListViewHolder)view.getTag();
        }
        Logger2.debug("pic", (new StringBuilder()).append("getView:").append(position).toString());
        AppInfo item = (AppInfo)getItem(position);
        if (item != null)
        {
            Logger2.debug("pic", "AppInfo is not null");
            // Listeners are replaced on every bind because a recycled row may have shown another
            // app before.
            holder.uninstallArea.setOnClickListener(new AppItemClickListener(this, item));
            // Giving the detail area a listener, even one that does nothing, makes that area take
            // its own clicks.
            holder.detailArea.setOnClickListener(new EmptyClickListener(this));
            Logger2.debug("pic", "setLogoView");
            AvatarLoader.loadAvatar(context, item.getLogoUrl(), holder.logo);
            int status = item.getStatus();
            String appName = item.getAppName();
            TextView nameView = holder.name;
            StringBuilder nameBuilder = new StringBuilder();
            // Names longer than 8 characters keep their first 8 plus "...". A 10-character name
            // shows 8 characters and the ellipsis. A null name shows empty text.
            if (appName != null)
                if (appName.length() > 8)
                {
                    nameBuilder.append(appName.substring(0, 8));
                    nameBuilder.append("...");
                } else
                {
                    nameBuilder.append(appName);
                }
            nameView.setText(nameBuilder.toString());
            String statusText;
            // Only these four statuses get a label; any other status clears the text, while the
            // colour is set to the error colour in every case.
            if (status == AppInfo.STATUS_DOWNLOADED)
                statusText = getString(R.string.app_list_adapter_string_5);
            else
            if (status == AppInfo.STATUS_INSTALLING)
                statusText = getString(R.string.app_list_adapter_string_6);
            else
            if (status == AppInfo.STATUS_UPDATE_AVAILABLE)
                statusText = getString(R.string.app_list_adapter_string_3);
            else
            if (status == AppInfo.STATUS_WAITING_DOWNLOAD)
                statusText = getString(R.string.app_list_adapter_string_4);
            else
                statusText = "";
            holder.status.setText(statusText);
            holder.status.setTextColor(context.getResources().getColor(R.color.card_err_color));
            // Both stats use formatted sizes: the card's RAM need first, its NVM (storage) need second.
            String ramText = String.format(getString(R.string.app_list_adapter_string_1), new Object[] {
                AppUtils2.formatSize(item.getRam())
            });
            String nvmText = String.format(getString(R.string.app_list_adapter_string_2), new Object[] {
                AppUtils2.formatSize(item.getNvm())
            });
            holder.primaryStat.setText(ramText);
            holder.secondaryStat.setText(nvmText);
        }
        return view;
    }

    /**
     * Any finished action, whatever its code, rebuilds the list.
     */
    @Override
    public final void onActionDone(int i)
    {
        reloadApps();
    }

    /**
     * A category of -1 gives an empty list. Otherwise kept apps follow the order of LocalAppMgr's
     * aids list.
     */
    @Override
    public final void reloadApps()
    {
        LocalAppMgr appMgr = cardManager;
        int category = categoryId;
        List list = new ArrayList();
        if (category != -1)
        {
            int size = appMgr.aids.size();
            for (int j = 0; j < size; j++)
            {
                String aid = (String)appMgr.aids.get(j);
                // Every AID in aids is expected to have an entry in appInfos.
                AppInfo appInfo = (AppInfo)appMgr.appInfos.get(aid);
                byte lowByte = appInfo.getStatusLowByte();
                int status = appInfo.getStatus();
                // An app is kept when its security domain's space type matches and either its low
                // status byte is 0, 2 or 3, or its status is downloaded, update-available or installing.
                if (category == appInfo.getSdSpaceType()
                        && (lowByte == 0 || lowByte == 3 || lowByte == 2 || status == AppInfo.STATUS_DOWNLOADED
                            || status == AppInfo.STATUS_UPDATE_AVAILABLE || status == AppInfo.STATUS_INSTALLING))
                    list.add(appInfo);
            }

        }
        // The list is swapped before notifying. The handler then gets message what 0 with the new
        // size in arg1. For example, three kept apps post arg1 = 3.
        apps = list;
        notifyDataSetChanged();
        if (handler != null)
            handler.sendMessage(handler.obtainMessage(0, apps.size(), 0));
    }

    /**
     * Only the most recently stored listener is cancelled, because each row click overwrites the
     * field.
     */
    public final void cancelPending()
    {
        if (uninstallListener != null)
            uninstallListener.cancel();
    }

    /**
     * Package-visible so AppItemClickListener can build dialogs and listeners with it.
     */
    Context context;
    private int categoryId;
    private LocalAppMgr cardManager;
    private List apps;
    private Handler handler;
    /**
     * Set by AppItemClickListener each time a row's confirmation dialog opens.
     */
    UninstallClickListener uninstallListener;
}
