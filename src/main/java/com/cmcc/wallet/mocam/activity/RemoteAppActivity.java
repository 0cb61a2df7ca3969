/*
 * Shows the remote apps reported by the Mocam service in a grid, and lets the user open, launch,
 * shortcut or uninstall them. The constructor creates the handler and listener objects, each
 * holding this activity. onCreate binds the adapter and calls refreshApps, which either requests
 * the list behind a cancellable progress dialog or, when the service is not connected, registers a
 * callback on the service. onResume reloads the adapter and switches between the grid and the
 * empty view. The static accessors let those external handler and listener classes read or reset
 * the private dialog, adapter and context, and trigger refreshes.
 */
package com.cmcc.wallet.mocam.activity;

import unnamed.LoadingDialog2;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.cmcc.wallet.mocam.MocamApp;
import com.cmcc.wallet.mocam.R;

import unnamed.AppInfo3;
import unnamed.AppFragment;
import unnamed.ClientInfo;
import unnamed.CommonUtil2;
import unnamed.DialogFactory;
import unnamed.DisplayUtil;
import unnamed.HomeGridAdapter;
import unnamed.Logger2;
import unnamed.MocamSettings;
import unnamed.RemoteAppCancelListener;
import unnamed.RemoteAppContextMenuListener;
import unnamed.RemoteAppHandler;
import unnamed.RemoteAppItemClickListener;
import unnamed.RemoteAppRefreshCallback;
import unnamed.TaskHandler;

/**
 * 远程应用列表
 *
 */
public class RemoteAppActivity extends BaseActivity {

    private Context context;
    private HomeGridAdapter adapter;
    private View.OnCreateContextMenuListener contextMenuListener;
    private AdapterView.OnItemClickListener itemClickListener;
    private TextView emptyView;

    private TaskHandler serviceCallback;
    private LoadingDialog2 progressDialog;

    private GridView gridView;

    public RemoteAppActivity() {
        // These objects are built before onCreate, so the context field is still null at this
        // point; they reach the activity's state later through the static accessors below.
        serviceCallback = new RemoteAppHandler(this, this);
        contextMenuListener = new RemoteAppContextMenuListener(this);
        itemClickListener = new RemoteAppItemClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.applist_layout);
        // Until this runs, getActivityContext returns null.
        context = this;

        gridView = (GridView) this.findViewById(R.id.mocam_grid_view);
        emptyView = (TextView) this.findViewById(R.id.empty_list_view);

        adapter = new HomeGridAdapter(context);
        gridView.setAdapter(adapter);

        gridView.setOnCreateContextMenuListener(contextMenuListener);
        gridView.setOnItemClickListener(itemClickListener);
        // Runs last, so the adapter and listeners are in place before the service can deliver
        // results.
        refreshApps();
    }

    @Override
    protected void onDestroy() {
        // Dismisses the loading dialog before the window goes away.
        onDismissDialog(progressDialog);
        super.onDestroy();
    }

    private void refreshApps() {
        if (getMocamService().isConnected()) {
            // The request returns an id, and -1 means no request was started, so no dialog is
            // shown. The dialog is created only when none exists yet. Its cancel listener gets the
            // id so it can abort that request.
            int id = getMocamService().getRemoteApp(0, serviceCallback);
            if (id != -1 && progressDialog == null) {
                progressDialog = DialogFactory.showProgressDialog(context, getString(R.string.mocam_remote_apps_loading),
                        new RemoteAppCancelListener(this, id));
            }
        }else{
        	// Nothing is requested while the service is disconnected; only the refresh callback is
        	// registered here.
        	getMocamService().setListener(new RemoteAppRefreshCallback(this));
        }

    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // The position from the long-pressed grid cell indexes the adapter. Items 1 and 2 are the
        // only handled menu ids.
        AdapterView.AdapterContextMenuInfo menuInfo = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
        AppInfo3 app = (AppInfo3) adapter.getItem(menuInfo.position);

        switch (item.getItemId()) {
            case 1:
                // Asks the launcher to add a home-screen shortcut, and "duplicate" set to false
                // asks it not to add a second copy.
                Intent shortcut = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
                shortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME, app.getAppName());
                shortcut.putExtra("duplicate", false);
                // The shortcut launches the client app's own launcher component, taken from the
                // app's client info.
                ComponentName comp = new ComponentName(app.getClientInfo().getClientPackageName(), app.getClientInfo()
                        .getClientClassName());
                Intent target = new Intent(Intent.ACTION_MAIN);
                target.addCategory(Intent.CATEGORY_LAUNCHER);
                shortcut.putExtra(Intent.EXTRA_SHORTCUT_INTENT, target.setComponent(comp));

                ((MocamApp) context.getApplicationContext()).getImageCache().loadIcon(
                        app.getLogoUrl(), DisplayUtil.getImageSize(context));

                // The shortcut icon is the bundled default drawable resource.
                shortcut.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE,
                        Intent.ShortcutIconResource.fromContext(context, R.drawable.mocam_app_default_icon));

                sendBroadcast(shortcut);
                break;
            case 2:
                // A package: URI with ACTION_DELETE opens the system uninstall prompt for the
                // client package.
                Uri packageURI = Uri.parse("package:" + app.getClientInfo().getClientPackageName());
                Intent uninstallIntent = new Intent(Intent.ACTION_DELETE, packageURI);
                startActivity(uninstallIntent);
                break;
        }

        // The superclass result is returned whether or not one of the two cases ran.
        return super.onContextItemSelected(item);
    }

    private void refreshEmptyState() {
        adapter.reloadItems();
        // Emptiness is judged by whether the first item is null after the reload, so this relies
        // on the adapter returning null for position 0 when it has no items.
        if (adapter.getItem(0) != null) {
            emptyView.setVisibility(View.GONE);
            gridView.setEnabled(true);
        } else {
            emptyView.setVisibility(View.VISIBLE);
            gridView.setEnabled(false);
        }
    }

    @Override
    protected void onResume() {
        // Runs on every resume, so apps installed or removed while away are reflected.
        refreshEmptyState();
        super.onResume();
    }
    
    public static void handleItemClick(RemoteAppActivity activity,
			AppInfo3 app) {
		if (app != null) {
            // Syncs the install state first, so the status switch below sees the current state.
            AppFragment.syncInstallState(activity.context, app);
            switch (app.getAppStatus()) {
            // Statuses 0 to 4 open the detail page for this app id.
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            	RemoteAppDetailActivity.start(activity.context, app.getAppId());
                break;
            // Status 5 is shown as installed on the detail page; here it leads to an update prompt
            // or a launch.
            case 5:
            	// 判断是否进行强制升级以及升级提示操作
            	Logger2.error("RemoteAppActivity", "实名认证：" + MocamSettings.getInstance(activity.context).isPelvotixUserInfo1() + "*******" 
            	+ app.getAuthenticated()	);
            	
				if (app.getClientInfo() != null) {
					ClientInfo client = app.getClientInfo();
					// A forced update or a newer version shows the download confirmation and
					// breaks out, so the app is not launched.
					if (client.needsForcedUpdate() || client.hasNewerVersion()) {
						CommonUtil2.showDownloadConfirmDialog(activity.context,
								client, app);
						break;
					}

					// The app is launched only when no force-update dialog is shown. Status 5 with
					// no client info does nothing.
					if (!CommonUtil2.showForceUpdateDialog(activity.context, app)) {
						CommonUtil2.launchRemoteApp(activity.context, app);
					}
				}
				break;
            // Any other status, such as 6 or 7, is ignored on click.
            default:
                break;
            }
        }
	}
    
    public static LoadingDialog2 getProgressDialog(RemoteAppActivity activity) {
		return activity.progressDialog;
	}

	public static LoadingDialog2 clearProgressDialog(RemoteAppActivity activity) {
		// Always returns null after clearing the field, so the next refreshApps can show a new
		// dialog.
		activity.progressDialog = null;
		return activity.progressDialog;
	}
	
	public static void triggerRefreshEmptyState(RemoteAppActivity activity) {
		activity.refreshEmptyState();
	}
	
	public static void triggerRefreshApps(RemoteAppActivity activity) {
		activity.refreshApps();
	}
	
	public static HomeGridAdapter getAdapter(RemoteAppActivity activity) {
		return activity.adapter;
	}
	
	public static Context getActivityContext(RemoteAppActivity activity) {
		return activity.context;
	}
}
