/*
 * Backs a user page built from three table views: a header row for the user, three account rows
 * and the settings rows. They are filled from MocamSettings and from requests sent through the
 * bound session, and redrawn when login or user-info events arrive over EventBus or the page is
 * shown again. Requests go out only once the session is bound; otherwise a bind is issued with a
 * callback, and the isRefreshing and isRequesting flags plus one static progress dialog keep
 * requests and dialogs from stacking up. Avatar photos arrive from the camera or a picker through
 * onActivityResult, are turned into a file path, checked by extension and passed to a background
 * runnable while a popup switches from picker mode to clip mode. Opening a linked app checks
 * install state, then app status and updates, or asks the user to finish pelvotix setup first.
 */
package unnamed;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import br.com.dina.ui.widget.UITableView;

import com.cmcc.wallet.mocam.MocamApp;
import com.cmcc.wallet.mocam.activity.RemoteAppDetailActivity;
import com.cmcc.wallet.mocam.activity.pelvotix.PatternSettingActivity;
import com.cmcc.wallet.mocam.data.ClipImageView;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

public final class MyFragment extends BaseFragment2
{
	/**
	 * Static, so one dialog slot is shared by every instance of this fragment; each request path
	 * shows a dialog only while this is null, which keeps one spinner on screen even when several
	 * requests overlap.
	 */
	static LoadingDialog2 progressDialog = null;
	String bankCardInfo;
	String identityInfo;
	String phoneInfo;
	String hintText;
	String statusText;
	ImageView headerImage;
	PopupWindow photoPopup;
	ClipImageView clipImageView;
	LinearLayout pickerLayout;
	RelativeLayout clipLayout;
	String selectedImagePath;
	Bitmap avatarBitmap;
	private File outputFile;
	String tempPath;
	UITableView cardTable;
	UITableView accountTable;
	UITableView settingTable;
	TextView hintView;
	RelativeLayout headerLayout;
	HomeFragment2 cardItem;
	HomeFragment2 bankItem;
	HomeFragment2 identityItem;
	HomeFragment2 phoneItem;
	HomeFragment2 settingItem;
	LoadingDialog2 alertDialog;
	protected File avatarDir;
	protected String cameraImagePath;
	protected File cameraFile;
	protected String cameraFileName;
	AppDialog pendingDialog;
	LoadingDialog2 processDialog;
	String sourceType;
	String appMark;
	/**
	 * Guard for loadAccountInfo: set before the account query is sent and reset when sending fails
	 * or through clearRefreshing, so a second call made while a query is in flight does nothing.
	 */
	boolean isRefreshing = false;
	/**
	 * Guard for requestAppStatus: unlike isRefreshing it is set only after the query was actually
	 * sent (request id not -1), and is cleared again through clearRequesting.
	 */
	boolean isRequesting = false;
	boolean isVisibleToUser = false;
	Drawable defaultDrawable = null;
	/**
	 * Set by onEvent when user info changes while the page is not visible; onHiddenChanged
	 * consumes it once, so the refresh is deferred rather than lost.
	 */
	boolean pendingRefresh = false;

	Handler handler = new MyFragmentHandler(this);

	/**
	 * Started on a new thread by processPhoto each time a picture path passes the extension check.
	 */
	Runnable processRunnable = new ImageProcessRunnable(this);

	/**
	 * Switches the shared popup from picker mode to clip mode and shows it filling the screen; it
	 * needs photoPopup, clipLayout and pickerLayout to exist, which only showPhotoPopup creates.
	 */
	private void showClipPopup(Bitmap bitmap)
	{
		clipImageView.setImageBitmap(bitmap);
		clipLayout.setVisibility(View.VISIBLE);
		pickerLayout.setVisibility(View.GONE);
		photoPopup.showAtLocation(getView(), Gravity.FILL, -1, -1);
		Logger.debug("MyFragment", "头像全部处理完成");
	}

	/**
	 * Precondition: the popup must already be built by showPhotoPopup, because both branches touch
	 * photoPopup.
	 */
	private void processPhoto(String path)
	{

		boolean isPicture = false;
		// A null or empty path goes straight to the not-a-picture branch, which is how failed URI
		// resolution in onActivityResult ends up as a toast.
		if (path != null && !"".equals(path))
		{
			// Lowercasing makes the check case-insensitive: "/sdcard/DCIM/A.JPG" becomes
			// "/sdcard/dcim/a.jpg" and matches "jpg"; a ".txt" file matches none and is rejected.
			String tmp = path.toLowerCase();
			if (tmp.endsWith("jpg") || tmp.endsWith("png") || tmp.endsWith("bmp") || tmp.endsWith("gif") || tmp.endsWith("jpe")
					|| tmp.endsWith("wbmp") || tmp.endsWith("jpeg"))
			{
				isPicture = true;
			}
		}

		if (isPicture)
		{
			// The clip view is opened with no bitmap yet; the background runnable started below
			// supplies the image afterwards.
			showClipPopup(null);

			String title = "正在处理";

			// The cancelable dialog is stored in processDialog, not the static progressDialog, so
			// it never blocks or is blocked by the request spinners.
			processDialog = DialogFactory.showCancelableProgressDialog(activityContext, title, false, null);
			new Thread(processRunnable).start();
		} else
		{
			ToastUtils.showToast(activityContext, getActivity().getString(R.string.my_not_a_picture));
			photoPopup.dismiss();
		}

	}

	/**
	 * Decides how to open a linked app. Not installed: a toast when there is no app id, otherwise
	 * its detail page. Installed with appInfo: detail page for the listed statuses, otherwise
	 * update checks and then launch. Installed without appInfo: a setup prompt unless pelvotix is
	 * bound, then either the package's launch intent or an explicit class given in jsonString.
	 */
	final void handleAppLaunch(String appId, String clientId,
			AppInfo3 appInfo, String jsonString)
	{
		// Every branch uses activityContext or getString, so nothing runs once the fragment is
		// detached.
		if (isAdded())
		{
			boolean installed = AppUtils.isInstalled(activityContext, clientId, -1);
			Logger.info("MyFragment", "是否安装：" + installed);
			if (!installed)
			{
				if (TextUtils.isEmpty(appId))
				{
					Toast.makeText(activityContext, R.string.my_app_not_installed, Toast.LENGTH_SHORT).show();
				} else
				{
					RemoteAppDetailActivity.start(activityContext, appId);
				}
			} else
			{
				boolean pelvotixBound = MocamSettings.getInstance(activityContext).isPelvotixUserInfo1();
				if (appInfo != null)
				{
					int status = appInfo.getAppStatus();
					// Statuses 0, 1, 2, 3, 4 and 6 all lead to the detail page; any other value,
					// for example 5, counts as launchable and moves on to the install sync and
					// update checks.
					if (status != 1 && status != 3 && status != 4 && status != 0 && status != 2 && status != 6)
					{
						// Install state is synced before the update checks so the checks read
						// current client info.
						AppFragment.syncInstallState(activityContext, appInfo);
						ClientInfo info = appInfo.getClientInfo();
						// Launch is tried only when no forced update is needed and no newer
						// version exists; otherwise the download confirmation is shown instead.
						if (!info.needsForcedUpdate() && !info.hasNewerVersion())
						{
							// When showForceUpdateDialog returns true it has taken over, so the
							// direct launch is skipped.
							if (!CommonUtil2.showForceUpdateDialog(activityContext, appInfo))
							{
								CommonUtil2.launchRemoteApp(activityContext, appInfo);
							}
						} else
						{
							CommonUtil2.showDownloadConfirmDialog(activityContext, info, appInfo);
						}
					} else
					{
						RemoteAppDetailActivity.start(activityContext, appId);
					}
				} else if (!pelvotixBound)
				{
					DialogFactory.showMessageDialog(activityContext, -1, getString(R.string.bill_list_string_2), getString(R.string.common_util2_get_string),
							getString(R.string.bill_list_new), getString(R.string.bill_list_new_2), new PelvotixConfirmListener(this), null);
				} else if (TextUtils.isEmpty(jsonString))
				{
					// With no class name given, the package's own launch intent is used; if the
					// package manager has none, nothing happens and no message is shown.
					Intent launchIntent = activityContext.getPackageManager().getLaunchIntentForPackage(clientId);
					if (launchIntent != null)
					{
						// The launched app receives the mobile number, the se id and the pelvotix
						// session id as intent extras.
						Bundle bundle = new Bundle();
						bundle.putString("mobile_num", getSession().getMobileNumber());
						bundle.putString("se_id", getSession().getSeId());
						bundle.putString("pelvotix_sessionId", MocamSettings.getInstance(activityContext).getPelvotixSessionId());
						launchIntent.putExtras(bundle);
						activityContext.startActivity(launchIntent);
					}
				} else
				{
					// A non-empty jsonString is used as the client class name of a one-off
					// AppInfo3, so the launch targets that class inside package clientId.
					AppInfo3 launchInfo = new AppInfo3();
					ClientInfo info = new ClientInfo();
					info.setClientPackageName(clientId);
					info.setClientClassName(jsonString);
					launchInfo.setClientInfo(info);
					CommonUtil2.launchRemoteApp(activityContext, launchInfo);
				}
			}
		}
	}

	/**
	 * Asks the session for the bank card list, skipped entirely while the session reports blocked.
	 * If the session is not bound yet, it binds with a callback that carries the same type.
	 */
	static void requestBankCardList(MyFragment fragment, int type)
	{
		if (!fragment.getSession().isBlocked())
		{
			if (fragment.getSession().isBound())
			{
				Logger.debug("MyFragment", "getBankCardList:");
				int requestId = fragment.getSession().queryBankCardList(
						new BankCardListCallback4(fragment, fragment.activityContext, type));
				// A request id of -1 means nothing was sent, so no spinner is shown; the cancel
				// listener gets the id so cancelling the dialog can refer to this request.
				if (requestId != -1 && progressDialog == null)
				{
					progressDialog = DialogFactory.showProgressDialog(fragment.activityContext,
							fragment.getString(R.string.auto_pay_phone_off_loading_dialog), new DialogCancelListener3(fragment, requestId));
				}
			} else
			{
				fragment.getSession().bind(new ActionCallback4(fragment, type));
			}
		}
	}

	/**
	 * Same bind-then-query pattern as requestBankCardList, but goes through the application's
	 * MocamService directly instead of getSession, so only a Context is needed.
	 */
	static void requestWalletInfo(MyFragment fragment, Context context)
	{
		MocamApp app = (MocamApp) context.getApplicationContext();
		if (app.getMocamService().isBound())
		{
			int requestId = app.getMocamService().queryWalletInfo(new FreePassCheckHandler(fragment, context));
			if (requestId != -1 && progressDialog == null)
			{
				progressDialog = DialogFactory.showProgressDialog(context, context.getString(R.string.auto_pay_phone_off_loading_dialog),
						new DialogCancelListener3(fragment, requestId));
			}
		} else
		{
			app.getMocamService().bind(new RefreshCallback5(fragment, context));
		}
	}

	/**
	 * Gives package code access to the private showClipPopup.
	 */
	static void displayClipPopup(MyFragment fragment, Bitmap bitmap)
	{
		fragment.showClipPopup(bitmap);
	}

	/**
	 * Maps the type to a stored app id: "1" gives the e-coupon id, "2" the hjb id, and anything
	 * else no id. The type is kept in sourceType because requestAppStatus sends it.
	 */
	static void openAppByType(MyFragment fragment, String type)
	{
		fragment.sourceType = type;
		String appId;
		if (fragment.sourceType.equals("1"))
		{
			appId = MocamSettings.getInstance(fragment.activityContext).getEcouponId();
		} else if (fragment.sourceType.equals("2"))
		{
			appId = MocamSettings.getInstance(fragment.activityContext).getHjbId();
		} else
		{
			appId = null;
		}
		// Only a locally stored app record takes the direct path; its client package becomes
		// appMark and launch handling starts with that record.
		if (!TextUtils.isEmpty(appId))
		{
			AppInfo3 remote = AppDao.getByAppAid(fragment.activityContext, appId);
			if (remote != null)
			{
				fragment.appMark = remote.getClientInfo().getClientPackageName();
				fragment.handleAppLaunch(appId, fragment.appMark, remote, null);
				return;
			}
		}
		// no locally known app for this type, ask the service
		fragment.requestAppStatus();
	}

	/**
	 * Launch path with no app record, which sends handleAppLaunch into its appInfo-null branches.
	 */
	static void launchAppWithActivity(MyFragment fragment, String appId, String clientId, String jsonString)
	{
		fragment.handleAppLaunch(appId, clientId, null, jsonString);
	}

	/**
	 * Resets the guard so the next loadAccountInfo call can send again; the return value is always
	 * false.
	 */
	static boolean clearRefreshing(MyFragment fragment)
	{
		fragment.isRefreshing = false;
		return false;
	}

	/**
	 * Sends the account-info query once the session is bound, otherwise binds first. The flag is
	 * set before sending and cleared again if the send fails.
	 */
	final void loadAccountInfo()
	{
		if (!isRefreshing)
		{
			if (getSession().isBound())
			{
				isRefreshing = true;
				if (getSession().queryAccountInfo(new AccountInfoCallback(this, activityContext)) != -1)
				{
					// Loading text is shown only when none of the three values has arrived yet, so
					// a refresh keeps showing values that were already loaded.
					if (phoneInfo == null && bankCardInfo == null && identityInfo == null)
					{
						bankItem.subtitle = getString(R.string.my_row_loading);
						phoneItem.subtitle = getString(R.string.my_row_loading);
						identityItem.subtitle = getString(R.string.my_row_loading);
						// The c, a, a, a, b call order on accountTable is the same everywhere this
						// table is redrawn, with rows always in bank, identity, phone order.
						accountTable.c();
						accountTable.a(bankItem);
						accountTable.a(identityItem);
						accountTable.a(phoneItem);
						accountTable.b();
					}
				} else
				{
					// Send failed (id -1): the guard is released and cached values and subtitles
					// are dropped, so the rows show no subtitle instead of staying on loading
					// text.
					isRefreshing = false;
					bankCardInfo = null;
					phoneInfo = null;
					identityInfo = null;
					bankItem.subtitle = null;
					phoneItem.subtitle = null;
					identityItem.subtitle = null;
					accountTable.c();
					accountTable.a(bankItem);
					accountTable.a(identityItem);
					accountTable.a(phoneItem);
					accountTable.b();
				}
			} else
			{
				getSession().bind(new DismissCallback(this));
			}
		}
	}

	/**
	 * Asks for app status of the current sourceType, or binds first; the spinner's cancel listener
	 * gets the request id.
	 */
	final void requestAppStatus()
	{
		if (!isRequesting)
		{
			if (getSession().isBound())
			{
				Logger.info("MyFragment", "请求中：" + isRequesting);
				int requestId = getSession().queryAppStatus(sourceType, new AppStatusCallback(this, activityContext));
				if (requestId != -1)
				{
					isRequesting = true;
					if (progressDialog == null)
					{
						progressDialog = DialogFactory.showProgressDialog(activityContext,
								activityContext.getString(R.string.auto_pay_phone_off_loading_dialog), new DialogCancelListener2(this, requestId));
					}
				}
			} else
			{
				getSession().bind(new AppStatusBindCallback(this));
			}
		}
	}

	/**
	 * The spinner is shown only when none is up and the fragment is attached, but the session
	 * refresh is sent either way.
	 */
	private void refreshUserInfo()
	{
		if (progressDialog == null && isAdded())
		{
			progressDialog = DialogFactory.showProgressDialog(activityContext, getString(R.string.add_bank_card_detail_info_on_cancel_listener),
					(DialogInterface.OnCancelListener) null);
		}
		getSession().refreshUserInfo(new DialogCallback(this, activityContext));
	}

	/**
	 * Rows are updated only when all three values are non-empty and the fragment is attached; one
	 * missing value leaves every row as it was. Each value is put through the same format string
	 * before it becomes a subtitle.
	 */
	static void showAccountInfo(MyFragment fragment)
	{
		if (fragment.isAdded() && !TextUtils.isEmpty(fragment.bankCardInfo) && !TextUtils.isEmpty(fragment.identityInfo)
				&& !TextUtils.isEmpty(fragment.phoneInfo))
		{
			String bankCardText = String.format(fragment.getString(R.string.payment_result2_money_string), fragment.bankCardInfo);
			String identityText = String.format(fragment.getString(R.string.payment_result2_money_string), fragment.identityInfo);
			String phoneText = String.format(fragment.getString(R.string.payment_result2_money_string), fragment.phoneInfo);
			fragment.bankItem.subtitle = phoneText;
			fragment.phoneItem.subtitle = identityText;
			fragment.identityItem.subtitle = bankCardText;
			fragment.accountTable.c();
			fragment.accountTable.a(fragment.bankItem);
			fragment.accountTable.a(fragment.identityItem);
			fragment.accountTable.a(fragment.phoneItem);
			fragment.accountTable.b();
		}
	}

	/**
	 * Resets the requestAppStatus guard; always returns false.
	 */
	static boolean clearRequesting(MyFragment fragment)
	{
		fragment.isRequesting = false;
		return false;
	}

	/**
	 * Builds the photo popup on first use only and keeps it on the fragment. Every call, including
	 * the first, resets it to picker mode and shows it at the bottom of the fragment's view.
	 */
	static void showPhotoPopup(MyFragment fragment)
	{
		if (fragment.photoPopup == null)
		{
			View view = LayoutInflater.from(fragment.activityContext).inflate(R.layout.my_photo_popup, null);
			// Width and height -1 are the platform's match-parent value, so the popup covers the
			// whole window; the true argument makes it focusable.
			fragment.photoPopup = new PopupWindow(view, -1, -1, true);
			fragment.photoPopup.setTouchable(true);
			fragment.photoPopup.setOutsideTouchable(true);
			fragment.photoPopup.setFocusable(true);
			fragment.photoPopup.setBackgroundDrawable(new ColorDrawable(-1879048192));
			// A click on the root view, the area around the picker, goes to
			// PopupOutsideClickListener.
			view.setOnClickListener(new PopupOutsideClickListener(fragment));
			fragment.pickerLayout = (LinearLayout) view.findViewById(R.id.my_photo_picker);
			fragment.clipLayout = (RelativeLayout) view.findViewById(R.id.my_photo_clip);
			fragment.clipLayout.findViewById(R.id.my_photo_clip_frame);
			fragment.clipImageView = (ClipImageView) fragment.clipLayout.findViewById(R.id.my_photo_clip_image);
			((Button) fragment.clipLayout.findViewById(R.id.my_photo_clip_confirm)).setOnClickListener(new ClipConfirmListener(fragment));
			TextView cameraOption = (TextView) view.findViewById(R.id.my_photo_camera);
			TextView galleryOption = (TextView) view.findViewById(R.id.my_photo_gallery);
			TextView dismissOption = (TextView) view.findViewById(R.id.my_photo_cancel);
			cameraOption.setOnClickListener(new CameraOptionListener(fragment));
			galleryOption.setOnClickListener(new GalleryOptionListener(fragment));
			dismissOption.setOnClickListener(new DismissOptionListener(fragment));
		}
		// Picker mode must be restored here, because showClipPopup may have left the popup in clip
		// mode.
		fragment.clipLayout.setVisibility(View.GONE);
		fragment.pickerLayout.setVisibility(View.VISIBLE);
		fragment.photoPopup.showAtLocation(fragment.getView(), Gravity.BOTTOM, 0, 0);
	}

	// Writes the data to a file under the avatar directory; returns its path, or null on failure.
	public final String saveFile(String fileName, byte[] data)
	{
		String path;
		try
		{
			// No separator is added between the two parts, so fileName must start with one: a
			// directory of "/cam" and a name of "/a.png" give "/cam/a.png".
			path = avatarDir + fileName;
			outputFile = new File(path);
			// The created File is kept in outputFile, and the stream is closed in the finally
			// block even when write fails.
			FileOutputStream stream = new FileOutputStream(outputFile);
			try
			{
				stream.write(data);
			} finally
			{
				stream.close();
			}
		} catch (Exception e)
		{
			path = null;
		}
		return path;
	}

	/**
	 * Rebuilds the header row for one of three user kinds: pelvotix user one, pelvotix user two,
	 * or everyone else. Each branch inflates a fresh header, wires its click handler, loads the
	 * avatar from the stored URL if there is one, and colours part of the title. Header fields are
	 * reassigned on every call.
	 */
	public final void updateHeader()
	{
		if (isAdded())
		{
			MocamSettings preferences = MocamSettings.getInstance(activityContext);
			if (preferences.isPelvotixUserInfoOne())
			{
				String title = getString(R.string.my_title_pelvotix_user);
				String phone = MocamSettings.getInstance(activityContext).getPhoneNumber();
				// The prefix is empty here, so the colour span below runs from 0 to the end and
				// covers the whole title.
				String titleText = "" + title;
				cardItem = new HomeFragment2(getString(R.string.my_title_pelvotix_user), phone);
				View view = LayoutInflater.from(activityContext).inflate(R.layout.my_header, null);
				hintView = (TextView) view.findViewById(R.id.my_header_hint);
				headerLayout = (RelativeLayout) view.findViewById(R.id.my_header_layout);
				headerImage = (ImageView) view.findViewById(R.id.my_header_image);
				headerLayout.setOnClickListener(new PelvotixHeaderClickListener(this));
				String avatarUrl = MocamSettings.getInstance(activityContext).getHeadUrl();
				if (!TextUtils.isEmpty(avatarUrl))
				{
					// The avatar loads asynchronously into headerImage; the hint is hidden
					// straight away, without waiting for the image.
					MocamApp.getInstance().getImageCache().loadCacheAsync(avatarUrl, DisplayUtil.getIconSize(activityContext), new ImageViewCallback(headerImage, avatarUrl));
					hintView.setVisibility(View.GONE);
				} else
				{
					// With no avatar URL the hint is shown and a fixed drawable marks the user as
					// not yet authenticated.
					hintView.setVisibility(View.VISIBLE);
					headerImage.setImageResource(R.drawable.user_unauth);
				}
				TextView titleView = (TextView) view.findViewById(R.id.title);
				SpannableString spannable = new SpannableString(titleText);
				spannable.setSpan(new ForegroundColorSpan(activityContext.getResources().getColor(R.color.nfc_open)),
						"".length(), titleText.length(), 33);
				titleView.setText(spannable);
				((TextView) view.findViewById(R.id.my_header_phone)).setText(phone);
				view.setClickable(false);
				ViewTableItem item = new ViewTableItem(view);
				// Only this kind of header is marked clickable as a table item; the other two set
				// the flag to false.
				item.clickable = true;
				cardTable.c();
				cardTable.a(item);
			} else if (preferences.isPelvotixUserInfoTwo())
			{
				// A null stored name becomes "", so the span below starts at 0 and titleText never
				// begins with the text "null".
				String userName = "";
				String name = MocamSettings.getInstance(activityContext).getUserName();
				if (name != null)
				{
					userName = name;
				}
				String title = getString(R.string.my_title_real_name_user);
				String phone = MocamSettings.getInstance(activityContext).getPhoneNumber();
				String titleText = userName + title;
				View view = LayoutInflater.from(activityContext).inflate(R.layout.my_header, null);
				hintView = (TextView) view.findViewById(R.id.my_header_hint);
				headerLayout = (RelativeLayout) view.findViewById(R.id.my_header_layout);
				headerImage = (ImageView) view.findViewById(R.id.my_header_image);
				headerLayout.setOnClickListener(new RealNameHeaderClickListener(this));
				String avatarUrl = MocamSettings.getInstance(activityContext).getHeadUrl();
				if (!TextUtils.isEmpty(avatarUrl))
				{
					MocamApp.getInstance().getImageCache().loadCacheAsync(avatarUrl, DisplayUtil.getIconSize(activityContext), new ImageViewCallback(headerImage, avatarUrl));
					hintView.setVisibility(View.GONE);
				} else
				{
					hintView.setVisibility(View.VISIBLE);
					headerImage.setImageResource(R.drawable.user_pass_auth);
				}
				LinearLayout authLayout = (LinearLayout) view.findViewById(R.id.my_header_auth);
				authLayout.setClickable(true);
				// Only this branch wires the auth area of the header to its own click listener.
				authLayout.setOnClickListener(new AuthClickListener(this, (byte) 0));
				TextView titleView = (TextView) view.findViewById(R.id.title);
				SpannableString spannable = new SpannableString(titleText);
				spannable.setSpan(new ForegroundColorSpan(activityContext.getResources().getColor(R.color.nfc_open)),
						userName.length(), titleText.length(), 33);
				titleView.setText(spannable);
				((TextView) view.findViewById(R.id.my_header_phone)).setText(phone);
				view.setClickable(false);
				ViewTableItem item = new ViewTableItem(view);
				item.clickable = false;
				cardTable.c();
				cardTable.a(item);
			} else
			{
				String userName = MocamSettings.getInstance(activityContext).getUserName();
				String title = getString(R.string.my_title_default_user);
				String phone = MocamSettings.getInstance(activityContext).getPhoneNumber();
				String titleText = userName + title;
				View view = LayoutInflater.from(activityContext).inflate(R.layout.my_header, null);
				hintView = (TextView) view.findViewById(R.id.my_header_hint);
				headerLayout = (RelativeLayout) view.findViewById(R.id.my_header_layout);
				headerImage = (ImageView) view.findViewById(R.id.my_header_image);
				// Only this branch requests focus for the header layout.
				headerLayout.requestFocus();
				headerLayout.setOnClickListener(new DefaultHeaderClickListener(this));
				String avatarUrl = MocamSettings.getInstance(activityContext).getHeadUrl();
				if (!TextUtils.isEmpty(avatarUrl))
				{
					MocamApp.getInstance().getImageCache().loadCacheAsync(avatarUrl, DisplayUtil.getIconSize(activityContext), new ImageViewCallback(headerImage, avatarUrl));
					hintView.setVisibility(View.GONE);
				} else
				{
					hintView.setVisibility(View.VISIBLE);
					headerImage.setBackgroundResource(R.drawable.user_pass_auth);
				}
				TextView titleView = (TextView) view.findViewById(R.id.title);
				SpannableString spannable = new SpannableString(titleText);
				spannable.setSpan(new ForegroundColorSpan(activityContext.getResources().getColor(R.color.nfc_open)),
						userName.length(), titleText.length(), 33);
				titleView.setText(spannable);
				((TextView) view.findViewById(R.id.my_header_phone)).setText(phone);
				((ImageView) view.findViewById(R.id.my_header_mark)).setVisibility(View.GONE);
				view.setClickable(false);
				ViewTableItem item = new ViewTableItem(view);
				item.clickable = false;
				cardTable.c();
				cardTable.a(item);
			}
			// The closing b() call runs once, after whichever branch added the row.
			cardTable.b();
		}
	}

	public final void refresh()
	{
		loadAccountInfo();
	}

	// Shows the password prompt dialog when the stored status requires it; returns whether it was shown.
	public final boolean checkPasswordStatus()
	{
		boolean shown = false;
		// The dialog is created on every call, even when no case shows it.
		AppDialog dialog = DialogFactory.newDialog(getActivity());
		int status;
		try
		{
			status = Integer.parseInt(MocamSettings.getInstance(getActivity()).getSetKey());
		} catch (Exception e)
		{
			e.printStackTrace();
			status = 0;
		}
		String flag = MocamSettings.getInstance(activityContext).getPayPswdSetFlag();
		switch (status)
		{
		// Only status 1 prompts. A flag of "N" gives the setup prompt, any other flag gives the
		// verify prompt; for example key "1" with flag "Y" shows the verify dialog and returns
		// true. Neither dialog can be cancelled by back press.
		case 1:
			if ("N".equals(flag))
			{
				dialog.setTitle(R.string.common_util2_message2_2);
				dialog.setMessage(R.string.my_password_setup_prompt);
				dialog.setPositiveButton(R.string.bill_list_new, new PasswordSetupListener(this));
				dialog.setNegativeButton(R.string.bill_list_new_2, null);
				dialog.setCancelable(false);
				dialog.show();
				shown = true;
				break;
			}
			dialog.setTitle(R.string.common_util2_message2_2);
			dialog.setMessage(R.string.my_password_verify_prompt);
			dialog.setPositiveButton(R.string.bill_list_new, new PasswordVerifyListener(this));
			dialog.setNegativeButton(R.string.bill_list_new_2, null);
			dialog.setCancelable(false);
			dialog.show();
			shown = true;
			break;
		default:
			break;
		}
		return shown;
	}

	/**
	 * Handles returns from password screens (codes 1 and 2), the camera (3) and two pickers (4 and
	 * 5). Anything other than RESULT_OK is ignored.
	 */
	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent intent)
	{
		Uri uri = null;
		String path = null;
		super.onActivityResult(requestCode, resultCode, intent);
		if (resultCode == Activity.RESULT_OK)
		{
			switch (requestCode)
			{
			case 1:
			case 2:
				// Resetting the key to "0" keeps checkPasswordStatus from prompting again; the
				// pattern screen then opens only when pattern unlock is not yet enabled.
				MocamSettings.getInstance(getActivity()).setSetKey("0");
				if (!MocamApp.getInstance().isPatternPswEnabled())
				{
					startActivity(PatternSettingActivity.createStateIntent(activityContext, 6));
				}
				break;
			case 3:
				Logger.debug("MyFragment", "拍照成功：" + cameraImagePath);
				// The camera writes to cameraImagePath, which is set outside this method; if it is
				// null, nothing is processed.
				if (cameraImagePath != null)
				{
					try
					{
						// A failure to add the photo to the media store is only logged, and
						// processing still goes on with the file path.
						MediaStore.Images.Media.insertImage(getActivity().getContentResolver(), cameraImagePath,
								cameraFileName, null);
						Logger.debug("MyFragment", "照片已成功插入到系统图库：" + cameraImagePath);
					} catch (FileNotFoundException e)
					{
						e.printStackTrace();
						Logger.debug("MyFragment", "照片插入系统图库失败：" + cameraImagePath);
					} catch (OutOfMemoryError e)
					{
						e.printStackTrace();
						Logger.debug("MyFragment", "照片插入系统图库失败：" + cameraImagePath);
					} catch (Exception e)
					{
						e.printStackTrace();
						Logger.debug("MyFragment", "照片插入系统图库失败：" + cameraImagePath);
					}
					// The scanner broadcast makes the new file show up in other apps' media lists.
					getActivity().sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE",
							Uri.parse("file://" + cameraImagePath)));
					selectedImagePath = cameraImagePath;
					Logger.debug("MyFragment", "开始处理照片" + selectedImagePath);
					processPhoto(selectedImagePath);
				}
				break;
			case 4:
				if (intent != null && intent.getData() != null)
				{
					Activity activity = getActivity();
					Uri data = intent.getData();
					// Document URIs exist from API 19 onward, and each provider authority encodes
					// its id differently.
					if (Build.VERSION.SDK_INT >= 19 && DocumentsContract.isDocumentUri(activity, data))
					{
						if ("com.android.externalstorage.documents".equals(data.getAuthority()))
						{
							// External storage ids look like "primary:DCIM/a.jpg", giving
							// "<external storage>/DCIM/a.jpg"; ids from other volumes leave path
							// null.
							String[] parts = DocumentsContract.getDocumentId(data).split(":");
							if ("primary".equalsIgnoreCase(parts[0]))
							{
								path = Environment.getExternalStorageDirectory() + "/" + parts[1];
							}
						} else if ("com.android.providers.downloads.documents".equals(data.getAuthority()))
						{
							String documentId = DocumentsContract.getDocumentId(data);
							// Download ids are numeric and are appended to the public downloads
							// URI before the data column is read; an id that is not a number
							// throws here.
							path = UriPathUtil.getDataColumn(activity,
									ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"),
											Long.parseLong(documentId)), null, null);
						} else if ("com.android.providers.media.documents".equals(data.getAuthority()))
						{
							// Media ids look like "image:42"; the prefix picks the content URI and
							// the number is matched against _id. Any other prefix leaves uri null
							// for the lookup.
							String[] parts = DocumentsContract.getDocumentId(data).split(":");
							String mediaType = parts[0];
							if ("image".equals(mediaType))
							{
								uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
							} else if ("video".equals(mediaType))
							{
								uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
							} else if ("audio".equals(mediaType))
							{
								uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
							}
							path = UriPathUtil.getDataColumn(activity, uri, "_id=?", new String[]{parts[1]});
						}
					} else if ("content".equalsIgnoreCase(data.getScheme()))
					{
						if ("com.google.android.apps.photos.content".equals(data.getAuthority()))
						{
							// For this authority the last path segment is used directly as the
							// path.
							path = data.getLastPathSegment();
						} else
						{
							path = UriPathUtil.getDataColumn(activity, data, null, null);
						}
					} else if ("file".equalsIgnoreCase(data.getScheme()))
					{
						path = data.getPath();
					}
					// Whatever was resolved, null included, is passed on; processPhoto turns a
					// null or non-image path into a toast.
					selectedImagePath = path;
					processPhoto(selectedImagePath);
				}
				break;
			case 5:
				if (intent != null && intent.getData() != null)
				{
					try
					{
						Context activity = getActivity();
						Uri data = intent.getData();
						String uriString;
						if (data == null || !(uriString = data.toString()).substring(10, uriString.length())
								.startsWith("com.sec.android.gallery3d"))
						{
							String[] projection = {"_data"};
							// Only the first row's _data column is read; the cursor is closed in
							// the finally block.
							Cursor cursor = activity.getContentResolver().query(data, projection, null, null, null);
							try
							{
								cursor.moveToFirst();
								path = cursor.getString(cursor.getColumnIndex(projection[0]));
							} finally
							{
								cursor.close();
							}
						}
						selectedImagePath = path;
					} catch (Exception e)
					{
						e.printStackTrace();
						selectedImagePath = null;
					}
					processPhoto(selectedImagePath);
				}
				break;
			default:
				break;
			}
		}
	}

	@Override
	public final void onCreate(Bundle bundle)
	{
		super.onCreate(bundle);
		// This registration is paired with unregister in onDestroy, which lets the onEvent methods
		// below receive posts while the fragment exists.
		EventBus.getDefault().register(this);
		Logger.info("MyFragment", "oncreate");
		// The camera directory becomes the base for saveFile paths.
		avatarDir = MocamApp.getInstance().getCameraDir();
	}

	/**
	 * Builds the three tables once. The header row is chosen by the same three user kinds as in
	 * updateHeader, but without avatar loading or header click handlers; all three account rows
	 * start on loading text.
	 */
	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle)
	{
		View view = inflater.inflate(R.layout.my_fragment, null);
		// activityContext must be set here, before any other method of this class that uses it can
		// run.
		activityContext = getActivity();
		cardTable = (UITableView) view.findViewById(R.id.my_card_table);
		accountTable = (UITableView) view.findViewById(R.id.my_account_table);
		settingTable = (UITableView) view.findViewById(R.id.my_setting_table);
		// Rows and listeners are added only while attached; a detached fragment returns the bare
		// layout.
		if (isAdded())
		{
			cardTable.a(new CardTableClickListener(this, (byte) 0));
			accountTable.a(new AccountTableClickListener(this, (byte) 0));
			settingTable.a(new SettingTableClickListener(this, (byte) 0));
			Logger.debug("MyFragment", "pelvotixUserInfo:" + MocamSettings.getInstance(activityContext).getPelvotixUserInfo());
			if (MocamSettings.getInstance(activityContext).isPelvotixUserInfoOne())
			{
				cardItem = new HomeFragment2(R.drawable.user_unauth, getString(R.string.my_title_pelvotix_user));
				cardItem.clickable = true;
				cardTable.a(cardItem);
			} else if (MocamSettings.getInstance(activityContext).isPelvotixUserInfoTwo())
			{
				Logger.debug("MyFragment", "isrealnoauthuser...........");
				String userName = MocamSettings.getInstance(activityContext).getUserName();
				String title = getString(R.string.my_title_real_name_user);
				String phone = MocamSettings.getInstance(activityContext).getPhoneNumber();
				String titleText = userName + title;
				View headerView = LayoutInflater.from(activityContext).inflate(R.layout.my_header, null);
				headerImage = (ImageView) headerView.findViewById(R.id.my_header_image);
				headerImage.setImageResource(R.drawable.user_pass_auth);
				TextView titleView = (TextView) headerView.findViewById(R.id.title);
				SpannableString spannable = new SpannableString(titleText);
				spannable.setSpan(new ForegroundColorSpan(activityContext.getResources().getColor(R.color.nfc_open)),
						userName.length(), titleText.length(), 33);
				titleView.setText(spannable);
				((TextView) headerView.findViewById(R.id.my_header_phone)).setText(phone);
				headerView.setClickable(true);
				ViewTableItem item = new ViewTableItem(headerView);
				item.clickable = true;
				cardTable.a(item);
			} else
			{
				String userName = MocamSettings.getInstance(activityContext).getUserName();
				String title = getString(R.string.my_title_default_user);
				String phone = MocamSettings.getInstance(activityContext).getPhoneNumber();
				String titleText = userName + title;
				View headerView = LayoutInflater.from(activityContext).inflate(R.layout.my_header, null);
				headerImage = (ImageView) headerView.findViewById(R.id.my_header_image);
				headerImage.setImageResource(R.drawable.user_pass_auth);
				TextView titleView = (TextView) headerView.findViewById(R.id.title);
				SpannableString spannable = new SpannableString(titleText);
				spannable.setSpan(new ForegroundColorSpan(activityContext.getResources().getColor(R.color.nfc_open)),
						userName.length(), titleText.length(), 33);
				titleView.setText(spannable);
				((TextView) headerView.findViewById(R.id.my_header_phone)).setText(phone);
				((ImageView) headerView.findViewById(R.id.my_header_mark)).setVisibility(View.GONE);
				headerView.setClickable(true);
				ViewTableItem item = new ViewTableItem(headerView);
				item.clickable = true;
				cardTable.a(item);
			}
			bankItem = new HomeFragment2(R.drawable.hejvbao, getString(R.string.my_hjb_row));
			identityItem = new HomeFragment2(R.drawable.mocam_balance, getString(R.string.my_balance_row));
			phoneItem = new HomeFragment2(R.drawable.e_coupon, getString(R.string.my_coupon_row));
			settingItem = new HomeFragment2(R.drawable.bank_card_manage, getString(R.string.my_setting_row));
			bankItem.subtitle = getString(R.string.my_row_loading);
			identityItem.subtitle = getString(R.string.my_row_loading);
			phoneItem.subtitle = getString(R.string.my_row_loading);
			accountTable.a(bankItem);
			accountTable.a(identityItem);
			accountTable.a(phoneItem);
			settingTable.a(settingItem);
			settingTable.a(getString(R.string.my_setting_row_2));
			// The setting row shows its new mark only when a new setting exists and the app has
			// not recorded that it was seen.
			boolean showNew = MocamSettings.getInstance(activityContext).hasNewSetting()
					&& !MocamApp.getInstance().hasSeenSetting();
			settingTable.a(getString(R.string.my_setting_row_3), showNew);
			// Each table gets its closing b() call after all of its rows are added.
			cardTable.b();
			accountTable.b();
			settingTable.b();
		}
		return view;
	}

	@Override
	public final void onDestroy()
	{
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	@Override
	public final void onDestroyView()
	{
		if (progressDialog != null && progressDialog.isShowing())
		{
			progressDialog.dismiss();
			progressDialog = null;
		}
		if (alertDialog != null && alertDialog.isShowing())
		{
			alertDialog.dismiss();
			alertDialog = null;
		}
		super.onDestroyView();
	}

	/**
	 * Delivered on the posting thread; skipped when the stored user info equals "1". While hidden,
	 * the refresh is deferred through pendingRefresh instead of being run against a page no one
	 * sees.
	 */
	public final void onEvent(UserInfoUpdateEvent event)
	{
		Logger.debug("EventBus", "MyFragment");
		String userInfo = MocamSettings.getInstance(activityContext).getPelvotixUserInfo();
		if (userInfo == null || !userInfo.equals("1"))
		{
			if (isVisible())
			{
				refreshUserInfo();
			} else
			{
				this.pendingRefresh = true;
			}
		}
	}

	/**
	 * Delivered on the main thread, since both calls rebuild views: after a login the header is
	 * redrawn for the new user kind and account info is requested again.
	 */
	public final void onEventMainThread(LoginEvent event)
	{
		updateHeader();
		loadAccountInfo();
	}

	/**
	 * Each time the page is shown again, the header is rebuilt, a deferred user-info refresh runs
	 * once, and account info is reloaded; hiding only clears isVisibleToUser.
	 */
	@Override
	public final void onHiddenChanged(boolean hidden)
	{
		if (!hidden)
		{
			isVisibleToUser = true;
			updateHeader();
			if (pendingRefresh)
			{
				refreshUserInfo();
				pendingRefresh = false;
			}
			loadAccountInfo();
		} else
		{
			isVisibleToUser = false;
		}
		super.onHiddenChanged(hidden);
	}

	@Override
	public final void onResume()
	{
		super.onResume();
		// Records this page as the current one (0) in the app; a pendingDialog that is still set
		// is dismissed when the fragment resumes.
		MocamApp.getInstance().setCurrentPage(0);
		if (pendingDialog != null)
		{
			pendingDialog.dismiss();
		}
	}
}
