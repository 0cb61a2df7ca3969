/*
 * Detail page for one remote app, found by the app id that createIntent puts in the intent.
 * onCreate loads the AppInfo3 from AppDao and swaps in the download manager's live task when one
 * exists for the client URL. It then binds text, icon and charge stamp, and bindApp registers
 * appChangeListener for download events on that URL. onResume checks the stored status against
 * whether the APK is cached and the install state, and updateStateViews maps the integer status
 * onto the progress bar, icons and status text. The external listener and handler classes drive
 * downloads, resets and installs through the static helpers, which change remoteApp and the
 * database; onDestroy unregisters the download callback.
 */
package com.cmcc.wallet.mocam.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cmcc.wallet.mocam.R;
import com.windo.common.widget.progressbar.BitmapProgressBar;

import java.io.File;

import unnamed.AppDao;
import unnamed.AppDetailActionListener;
import unnamed.AppDetailButtonListener;
import unnamed.AppDetailHandler;
import unnamed.AppDetailInfoHandler;
import unnamed.AppDialog;
import unnamed.AppIconLoadCallback;
import unnamed.AppInfo3;
import unnamed.AppFragment;
import unnamed.ClientInfo;
import unnamed.CommonUtil2;
import unnamed.DialogFactory;
import unnamed.DisplayUtil;
import unnamed.DownloadManager;
import unnamed.ImageCache;
import unnamed.LoadingDialog2;
import unnamed.Logger2;
import unnamed.RemoteAppDetailHandler;
import unnamed.Sha1Util;
import unnamed.Size;
import unnamed.AppUtils2;
import unnamed.TaskHandler;
import unnamed.ThemeBackgroundHelper;

/**
 * 远程应用详情页
 * 
 * 
 */
public class RemoteAppDetailActivity extends BaseActivity {

	private String appId;// 列表传过来的appId
	private Context context;
	/**
	 * May point to the download manager's task object rather than the database row, so status and
	 * progress follow a running download.
	 */
	private AppInfo3 remoteApp;// 该应用
	private DownloadManager appManager;
	private ImageView iconView;
	private TextView nameView;
	private TextView chargeView;
	private TextView descView;
	private TextView priceView;
	private ImageView chargeIcon;
	private TextView introView;
	private TextView noticeView;
	private BitmapProgressBar progressBar;
	private ImageView actionIcon;
	private ImageView cancelIcon;
	private TextView percentView;
	private TextView statusText;
	private RelativeLayout actionLayout;
	private RelativeLayout noticeLayout;
	/**
	 * Only read through getStateCode; this class does not change it from 1.
	 */
	private int stateCode = 1;
	private View.OnClickListener actionClickListener;
	private View.OnClickListener cancelClickListener;
	private TaskHandler appChangeListener;
	private TaskHandler installListener;
	private LoadingDialog2 dialog;
	private Handler handler; 

	// 传入的key
	private static String EXTRA_APP_ID = "remoteAppAID";

	public RemoteAppDetailActivity() {
		actionClickListener = new AppDetailButtonListener(this);
		cancelClickListener = new AppDetailActionListener(this);
		appChangeListener = new AppDetailHandler(this,this);
		installListener = new AppDetailInfoHandler(this,this);

	}

	public static int getStateCode(RemoteAppDetailActivity activity) {
		return activity.stateCode;
	}

	/**
	 * The app id travels under EXTRA_APP_ID and is read back in onCreate.
	 */
	public static Intent createIntent(Context context, String appId) {
		Intent intent = new Intent(context, RemoteAppDetailActivity.class);
		intent.putExtra(EXTRA_APP_ID, appId);
		return intent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.app_detail_layout);
		appManager = getMocamApp().getDownloadManager();
		context = this;
		// 获取传过来的appId
		appId = this.getIntent().getStringExtra(EXTRA_APP_ID);
		// A null result skips all view lookups. The view fields then stay null, and
		// updateStateViews and bindApp do nothing because remoteApp is null.
		remoteApp = AppDao.getByAppAid(context, appId);
		if (remoteApp != null) {
			// A running download for the same client URL takes precedence over the stored record.
			AppInfo3 downlaodInfo = remoteApp.getClientInfo() == null ? null
					: appManager.getTask(remoteApp.getClientInfo().getClientLoadUrl());
			if (downlaodInfo != null) {
				remoteApp = downlaodInfo;
			}
			ThemeBackgroundHelper.setThemeBackground(context, this.findViewById(R.id.background_layout));
			// 应用名称字体
			nameView = (TextView) this.findViewById(R.id.detail_appname_view);
			// 加粗
			TextPaint paint = nameView.getPaint();
			paint.setFakeBoldText(true);
			// 图标
			iconView = (ImageView) this.findViewById(R.id.detail_app_icon_iv);
			// 卡商
			descView = (TextView) this.findViewById(R.id.desc_view);
			// 版本
			chargeView = (TextView) this.findViewById(R.id.charge_idtext);
			// 大小
			priceView = (TextView) this.findViewById(R.id.price_idtext);
			// 应用简介
			introView = (TextView) this.findViewById(R.id.appintro_idtext);
			// 最新通知
			noticeView = (TextView) this.findViewById(R.id.notice_view);
			// 进度条
			progressBar = (BitmapProgressBar) this.findViewById(R.id.main_progress);
			// 进度图标
			actionIcon = (ImageView) this.findViewById(R.id.main_icon);
			// 取消图标
			cancelIcon = (ImageView) this.findViewById(R.id.main_cancel);
			// 百分比
			percentView = (TextView) this.findViewById(R.id.main_percent);
			// 状态
			statusText = (TextView) this.findViewById(R.id.detail_status_text);
			// 最新通知区域
			noticeLayout = (RelativeLayout) this.findViewById(R.id.notice_layout);
			// 进度区域
			actionLayout = (RelativeLayout) this.findViewById(R.id.main_action_layout);

			// The action icon and the cancel icon get different listeners, while the whole action
			// area shares the cancel icon's listener.
			actionIcon.setOnClickListener(actionClickListener);
			cancelIcon.setOnClickListener(cancelClickListener);
			actionLayout.setOnClickListener(cancelClickListener);

			// 收费图标
			chargeIcon = (ImageView) this.findViewById(R.id.charge_icon);
			// 图标
			if (remoteApp != null) {
				bindIconAndCharge(remoteApp);
			}
			// bindApp also registers the download callback, which onDestroy removes.
			bindApp(remoteApp);
		}
		// The handler is created even when no app was found.
		handler = new RemoteAppDetailHandler(this);
	}

	@Override
	protected void onDestroy() {
		// Unregisters only when the same conditions that allowed registration in bindApp hold,
		// using the same URL key.
		if (remoteApp != null && remoteApp.getClientInfo() != null && appManager != null) {
			// 注销下载回调
			appManager.callback.unregister(remoteApp.getClientInfo().getClientLoadUrl(), appChangeListener);
		}
		onDismissDialog(dialog);
		super.onDestroy();
	}

	@Override
    protected void onResume() {
        if (null != remoteApp) {
            Logger2.error("RemoteAppDetailActivity", "infostate:" + remoteApp.getAppStatus());
            // Without client info, the APK counts as not cached.
            boolean hasApk = remoteApp.getClientInfo() == null ? false : remoteApp.getClientInfo()
                    .isApkCached();
            Logger2.error("RemoteAppDetailActivity", "hasAPK:" + hasApk + "state:" + remoteApp.getAppStatus());
            // Stored status and cache are kept consistent. Status 0 with a cached APK becomes 4
            // and is saved. Status 4 without the APK drops back to 0 with progress 0, saved
            // through updateProgress(id, 0, 0).
            if (remoteApp.getAppStatus() == 0) {
                remoteApp.setProgressPercent(0);
                if (hasApk) {
                    remoteApp.setAppStatus(4);
                    AppDao.updateStatus(context, remoteApp.getAppId(), 4);
                }
            } else {
            	//状态仍为已下载时
                if (remoteApp.getAppStatus() == 4) {
                    if (!hasApk) {
                        remoteApp.setAppStatus(0);
                        remoteApp.setProgressPercent(0);
                        AppDao.updateProgress(context, remoteApp.getAppId(), 0, 0);
                    }
                }
            }
            // Runs after the cache check, so install state can override the status set above.
            AppFragment.syncInstallState(context, remoteApp);
            // If copyAssetApk returns true and the status is still 0, it becomes 7 in memory only;
            // nothing is written to AppDao.
            if (remoteApp.getClientInfo() != null
                    && CommonUtil2.copyAssetApk(context, remoteApp.getClientInfo().getClientPackageName())) {
                if (remoteApp.getAppStatus() == 0) {
                    remoteApp.setAppStatus(7);
                }
            }
        } else {
            Logger2.error("RemoteAppDetailActivity", "resourceRemoteApp = null");
        }

        // Views are redrawn on every resume, before super.onResume.
        updateStateViews();
        super.onResume();
    }


  //应用数据加载结束,开始绑定应用数据
  	private void bindApp(AppInfo3 aInfo) {
  		if (null != aInfo) {
  			// 应用名称
  			nameView.setText(aInfo.getAppName());
  			//应用简介
  			String appDesc =  aInfo.getAppDesc();
  			// A null description falls back to a placeholder string; otherwise two full-width
  			// spaces indent the text.
  			if(appDesc==null)
  			{
  				appDesc = this.getString(R.string.app_desc_null);
  			}
  			else
  			{
  				appDesc = "　　"+appDesc;
  			}
  			introView.setText(appDesc);
  			// 应用开发商
  			descView.setText(aInfo.getAppProvider());
  			// 应用版本
  			chargeView.setText(R.string.mocam_app_nonfree);
  			// 获取客户端信息
  			ClientInfo clientInfo = aInfo.getClientInfo();
  			if (clientInfo != null) {
  				// Keyed by remoteApp's client URL, the same key onDestroy unregisters.
  				appManager.addCallback(remoteApp.getClientInfo().getClientLoadUrl(), appChangeListener);
  				// 版本
  				if (clientInfo.getClientVersionName() != null) {
  					chargeView.setText(clientInfo.getClientVersionName());
  				}
				// 大小
				priceView.setText(AppUtils2.formatSize(clientInfo.getClientSize()));
				//有升级信息
				if(clientInfo.getUpdateInfo()!=null)
				{
					// The update notice gets the same indent and is cut with an ellipsis at the
					// end; without update info the notice area is hidden.
					noticeView.setText("　　"+clientInfo.getUpdateInfo()); 
					noticeView.setEllipsize(TextUtils.TruncateAt.END);
					//开启updateInfo显示
					noticeLayout.setVisibility(View.VISIBLE);
				}
				else
				{
					//关闭updateInfo显示
					noticeLayout.setVisibility(View.GONE);
				}
  			}
  		}
  	}

	// 初始化和刷新状态
	private void updateStateViews() {
		if (remoteApp != null) {
			// Status 5 is installed, 0 is not downloaded, 4 and 7 show the reserved text. These
			// four fill the bar, make the action area clickable and hide both icons. Statuses 1,
			// 2, 6 and 3 show the real progress, both icons, and an area that cannot be clicked.
			// Any other status leaves the views unchanged.
			if (remoteApp.getAppStatus() == 5) {
				progressBar.updateProgress(100);
				// 设置进度按钮可点击
				actionLayout.setClickable(true);
				actionIcon.setVisibility(View.INVISIBLE);
				cancelIcon.setVisibility(View.INVISIBLE);
				statusText.setText(getString(R.string.mocam_app_status_installed));
			} else if (remoteApp.getAppStatus() == 0) {
				progressBar.updateProgress(100);
				actionLayout.setClickable(true);
				actionIcon.setVisibility(View.INVISIBLE);
				cancelIcon.setVisibility(View.INVISIBLE);
				statusText.setText(getString(R.string.mocam_app_status_download));
			} else if (remoteApp.getAppStatus() == 1) {
				// 进度
				actionIcon.setVisibility(View.VISIBLE);
				// 暂停图标
				actionIcon.setImageResource(R.drawable.download_icon_stop);
				cancelIcon.setVisibility(View.VISIBLE);
				actionLayout.setVisibility(View.VISIBLE);
				// 设置进度按钮不可点击
				actionLayout.setClickable(false);
				progressBar.updateProgress(remoteApp.getProgressPercent());
				// The label is followed by the formatted progress; for 42 the format string
				// receives the integer 42.
				statusText.setText(getString(R.string.mocam_app_status_downloading) + String.format(getString(R.string.mocam_item_download_progress), remoteApp.getProgressPercent()));
			} else if (remoteApp.getAppStatus() == 2) {
				// 进度
				actionIcon.setVisibility(View.VISIBLE);
				// 安装图标
				actionIcon.setImageResource(R.drawable.download_icon_install);
				cancelIcon.setVisibility(View.VISIBLE);
				actionLayout.setVisibility(View.VISIBLE);
				// 设置进度按钮不可点击
				actionLayout.setClickable(false);
				progressBar.updateProgress(remoteApp.getProgressPercent());
				statusText.setText(getString(R.string.mocam_app_status_downloaded) + String.format(getString(R.string.mocam_item_download_progress), remoteApp.getProgressPercent()));
			} else if (remoteApp.getAppStatus() == 6) {
				// 进度
				actionIcon.setVisibility(View.VISIBLE);
				// 暂停图标
				actionIcon.setImageResource(R.drawable.download_icon_stop);
				cancelIcon.setVisibility(View.VISIBLE);
				actionLayout.setVisibility(View.VISIBLE);
				// 设置进度按钮不可点击
				actionLayout.setClickable(false);
				progressBar.updateProgress(remoteApp.getProgressPercent());
				statusText.setText(getString(R.string.mocam_app_status_apk_downloading)
						+ String.format(getString(R.string.mocam_item_download_progress), remoteApp.getProgressPercent()));
			} else if (remoteApp.getAppStatus() == 3) {
				// 进度
				actionIcon.setVisibility(View.VISIBLE);
				// 安装图标
				actionIcon.setImageResource(R.drawable.download_icon_install);
				cancelIcon.setVisibility(View.VISIBLE);
				actionLayout.setVisibility(View.VISIBLE);
				// 设置进度按钮不可点击
				actionLayout.setClickable(false);
				progressBar.updateProgress(remoteApp.getProgressPercent());
				statusText.setText(getString(R.string.mocam_app_status_apk_downloaded) + String.format(getString(R.string.mocam_item_download_progress), remoteApp.getProgressPercent()));
			} else if (remoteApp.getAppStatus() == 4) {
				progressBar.updateProgress(100);
				actionLayout.setClickable(true);
				actionIcon.setVisibility(View.INVISIBLE);
				cancelIcon.setVisibility(View.INVISIBLE);
				statusText.setText(getString(R.string.mocam_app_status_reserved));
			} else if (remoteApp.getAppStatus() == 7) {
				progressBar.updateProgress(100);
				actionLayout.setClickable(true);
				actionIcon.setVisibility(View.INVISIBLE);
				cancelIcon.setVisibility(View.INVISIBLE);
				statusText.setText(getString(R.string.mocam_app_status_reserved));
			}
		}
	}
	
	// 显示图标及收费标识
		private void bindIconAndCharge(AppInfo3 clientInfo) {
			if (null != clientInfo) {
				// A charge of null, the literal text "null", or a value that cannot be parsed
				// leaves the price at 0. For example "1.5" counts as paid and "0" as free.
				String condtion = clientInfo.getCharge();
				float price = 0;
				if (condtion != null && !condtion.equals("null")) {
					try {
						price = Float.parseFloat(condtion);
					} catch (Exception e) {
						Logger2.error("RemoteAppDetailActivity", "app charge is not a float data" + condtion);
						e.printStackTrace();
					}
				}
				// An installed app (status 5) whose client needs an update shows the update stamp
				// whether paid or free. A paid app with no update hides the charge icon; a free
				// one leaves it as the layout has it.
				if (price > 0) {
					if (clientInfo.getAppStatus() == 5 && clientInfo.getClientInfo().needsUpdate()) {
						chargeIcon.setImageResource(R.drawable.app_stamp_update);
					} else {
						chargeIcon.setVisibility(View.GONE);
					}
				} else {
					if (clientInfo.getAppStatus() == 5 && clientInfo.getClientInfo().needsUpdate()) {
						chargeIcon.setImageResource(R.drawable.app_stamp_update);
					}
				}
				int resource = R.drawable.mocam_app_icon;
				// The bundled icon is drawn at once, and its size is the size requested for the
				// logo.
				Bitmap originalIcon = BitmapFactory.decodeResource(getResources(), resource);
				DisplayUtil.setImageBitmap(iconView, originalIcon);

				if (clientInfo.getSmallCardUrl() != null && clientInfo.getSmallCardUrl().length() != 0) {
					String updateUrl = clientInfo.getSmallCardUrl();
					Size size = new Size(originalIcon.getWidth(), originalIcon.getHeight());
					ImageCache cache = getMocamApp().getImageCache();
					// A cached logo is merged onto the default icon right away; on a miss the load
					// runs async, and the callback gets the original icon to merge with.
					final Bitmap logo = cache.loadCache(updateUrl, size);
					if (logo == null) {
						cache.loadCacheAsync(updateUrl, size, new AppIconLoadCallback(this, originalIcon));
					} else {
						iconView.setImageBitmap(DisplayUtil.mergeBitmaps(originalIcon, logo));
					}
				} else {
					// With no small card URL, the plain default icon is shown.
					iconView.setImageBitmap(originalIcon);
				}
			}
		}
	
	public static void start(Context context, String appId) {
		Intent detailIntent = createIntent(context, appId);
		context.startActivity(detailIntent);
	}
	
	public static void refreshStateViews(RemoteAppDetailActivity activity) {
		activity.updateStateViews();
	}
	
	/**
	 * Resets one app to not downloaded. It deletes the partial download in the cache's apk folder,
	 * named by the SHA-1 hex of the client URL plus ".tmp". It then saves status 0, zeroes the
	 * in-memory status and progress, drops the image cache entry for that URL and shows a toast.
	 * The views are not redrawn here.
	 */
	public static void resetApp(RemoteAppDetailActivity activity, AppInfo3 info) {
		String clientUrl = null;
		if (info.getClientInfo() != null) {
			clientUrl = info.getClientInfo().getClientLoadUrl();
		}
		String nameHash = Sha1Util.sha1Hex(clientUrl);
		File apkDir = new File(activity.getMocamApp().getMocamCacheDir(), "/apk");

		File temp = new File(apkDir, nameHash + ".tmp");
		if (temp.exists()) {
			temp.delete();
		}
		AppDao.updateStatus(activity.context, info.getAppId(), 0);
		activity.remoteApp.setAppStatus(0);
		activity.remoteApp.setProgressPercent(0);
		activity.getMocamApp().getImageCache().remove(clientUrl);
		Toast.makeText(activity.context, activity.getString(R.string.mocam_app_status_reset_success), Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * Saves the current progress with status 2, cancels the download for the client URL, and
	 * copies the progress and status 2 onto remoteApp.
	 */
	public static void installApp(RemoteAppDetailActivity activity,
			AppInfo3 info) {
		String url = null;
		if (info.getClientInfo() != null) {
			url = info.getClientInfo().getClientLoadUrl();
		}
		AppDao.updateProgress(activity.context, info.getAppId(), info.getProgressPercent(), 2);
		activity.appManager.cancelDownload(url);
		activity.remoteApp.setProgressPercent(info.getProgressPercent());
		activity.remoteApp.setAppStatus(2);
	}
	
	/**
	 * Download events go to appChangeListener. The next line reads the client info without a null
	 * check, so the app must have client info.
	 */
	public final void requestDownload(AppInfo3 info, boolean isUseServer) {
        appManager.startDownload(info, appChangeListener, isUseServer);
        getMocamApp().getImageCache().remove(info.getClientInfo().getClientLoadUrl());
    }
	
	/**
	 * The dialog closes only through its buttons, since touches outside are ignored.
	 */
	public static void showConfirmDialog(RemoteAppDetailActivity activity, String content, DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener cancelListener) {
        final AppDialog dialog = DialogFactory.newDialog(activity);
        dialog.setIcon(-1);
        dialog.setTitle(R.string.dialog_title);
        dialog.setMessage(content);
        dialog.setPositiveButton(R.string.dialog_confirm, positiveListener);
        dialog.setNegativeButton(R.string.dialog_cancel, cancelListener);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }
	
	/**
	 * Returns the app it was given.
	 */
	public static AppInfo3 setRemoteApp(RemoteAppDetailActivity activity,
			AppInfo3 remoteApp) {
		activity.remoteApp = remoteApp;
		return remoteApp;
	}
	
	public static ImageView getIconView(RemoteAppDetailActivity activity) {
		return activity.iconView;
	}
	
	public static AppInfo3 getRemoteApp(RemoteAppDetailActivity activity) {
		return activity.remoteApp;
	}
	
	public static void bindRemoteApp(RemoteAppDetailActivity activity,
			AppInfo3 info) {
		activity.bindApp(info);
	}
	
	public static Context getActivityContext(RemoteAppDetailActivity activity) {
		return activity.context;
	}
	
	public static void bindIconAndChargeFor(RemoteAppDetailActivity activity,
			AppInfo3 info) {
		activity.bindIconAndCharge(info);
		
	}
	
	public static Handler getHandler(RemoteAppDetailActivity activity) {
		return activity.handler;
	}
	
	/**
	 * Dismisses only a dialog that exists and is showing.
	 */
	public static void dismissDialog(RemoteAppDetailActivity activity) {
		if(activity.dialog !=null && activity.dialog.isShowing())
        {
            activity.dialog.dismiss();
        }
	}
	
	public static String getAppId(RemoteAppDetailActivity activity) {
		return activity.appId;
	}
}
