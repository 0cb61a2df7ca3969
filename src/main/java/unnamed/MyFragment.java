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
	boolean isRefreshing = false;
	boolean isRequesting = false;
	boolean isVisibleToUser = false;
	Drawable defaultDrawable = null;
	boolean pendingRefresh = false;

	Handler handler = new MyFragmentHandler(this);

	Runnable processRunnable = new ImageProcessRunnable(this);

	private void showClipPopup(Bitmap bitmap)
	{
		clipImageView.setImageBitmap(bitmap);
		clipLayout.setVisibility(View.VISIBLE);
		pickerLayout.setVisibility(View.GONE);
		photoPopup.showAtLocation(getView(), Gravity.FILL, -1, -1);
		Logger.debug("MyFragment", "头像全部处理完成");
	}

	private void processPhoto(String path)
	{

		boolean isPicture = false;
		if (path != null && !"".equals(path))
		{
			String tmp = path.toLowerCase();
			if (tmp.endsWith("jpg") || tmp.endsWith("png") || tmp.endsWith("bmp") || tmp.endsWith("gif") || tmp.endsWith("jpe")
					|| tmp.endsWith("wbmp") || tmp.endsWith("jpeg"))
			{
				isPicture = true;
			}
		}

		if (isPicture)
		{
			showClipPopup(null);

			String title = "正在处理";

			processDialog = DialogFactory.showCancelableProgressDialog(activityContext, title, false, null);
			new Thread(processRunnable).start();
		} else
		{
			ToastUtils.showToast(activityContext, getActivity().getString(2131101421));
			photoPopup.dismiss();
		}

	}

	final void handleAppLaunch(String appId, String clientId,
			AppInfo3 appInfo, String jsonString)
	{
		if (isAdded())
		{
			boolean installed = AppUtils.isInstalled(activityContext, clientId, -1);
			Logger.info("MyFragment", "是否安装：" + installed);
			if (!installed)
			{
				if (TextUtils.isEmpty(appId))
				{
					Toast.makeText(activityContext, 2131100862, Toast.LENGTH_SHORT).show();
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
					if (status != 1 && status != 3 && status != 4 && status != 0 && status != 2 && status != 6)
					{
						AppFragment.syncInstallState(activityContext, appInfo);
						ClientInfo info = appInfo.getClientInfo();
						if (!info.needsForcedUpdate() && !info.hasNewerVersion())
						{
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
					DialogFactory.showMessageDialog(activityContext, -1, getString(2131100187), getString(2131101246),
							getString(2131100258), getString(2131100255), new PelvotixConfirmListener(this), null);
				} else if (TextUtils.isEmpty(jsonString))
				{
					Intent launchIntent = activityContext.getPackageManager().getLaunchIntentForPackage(clientId);
					if (launchIntent != null)
					{
						Bundle bundle = new Bundle();
						bundle.putString("mobile_num", getSession().getMobileNumber());
						bundle.putString("se_id", getSession().getSeId());
						bundle.putString("pelvotix_sessionId", MocamSettings.getInstance(activityContext).getPelvotixSessionId());
						launchIntent.putExtras(bundle);
						activityContext.startActivity(launchIntent);
					}
				} else
				{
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

	static void requestBankCardList(MyFragment fragment, int type)
	{
		if (!fragment.getSession().isBlocked())
		{
			if (fragment.getSession().isBound())
			{
				Logger.debug("MyFragment", "getBankCardList:");
				int requestId = fragment.getSession().queryBankCardList(
						new BankCardListCallback4(fragment, fragment.activityContext, type));
				if (requestId != -1 && progressDialog == null)
				{
					progressDialog = DialogFactory.showProgressDialog(fragment.activityContext,
							fragment.getString(2131101190), new DialogCancelListener3(fragment, requestId));
				}
			} else
			{
				fragment.getSession().bind(new ActionCallback4(fragment, type));
			}
		}
	}

	static void requestWalletInfo(MyFragment fragment, Context context)
	{
		MocamApp app = (MocamApp) context.getApplicationContext();
		if (app.getMocamService().isBound())
		{
			int requestId = app.getMocamService().queryWalletInfo(new FreePassCheckHandler(fragment, context));
			if (requestId != -1 && progressDialog == null)
			{
				progressDialog = DialogFactory.showProgressDialog(context, context.getString(2131101190),
						new DialogCancelListener3(fragment, requestId));
			}
		} else
		{
			app.getMocamService().bind(new RefreshCallback5(fragment, context));
		}
	}

	static void displayClipPopup(MyFragment fragment, Bitmap bitmap)
	{
		fragment.showClipPopup(bitmap);
	}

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

	static void launchAppWithActivity(MyFragment fragment, String appId, String clientId, String jsonString)
	{
		fragment.handleAppLaunch(appId, clientId, null, jsonString);
	}

	static boolean clearRefreshing(MyFragment fragment)
	{
		fragment.isRefreshing = false;
		return false;
	}

	final void loadAccountInfo()
	{
		if (!isRefreshing)
		{
			if (getSession().isBound())
			{
				isRefreshing = true;
				if (getSession().queryAccountInfo(new AccountInfoCallback(this, activityContext)) != -1)
				{
					if (phoneInfo == null && bankCardInfo == null && identityInfo == null)
					{
						bankItem.subtitle = getString(2131101257);
						phoneItem.subtitle = getString(2131101257);
						identityItem.subtitle = getString(2131101257);
						accountTable.c();
						accountTable.a(bankItem);
						accountTable.a(identityItem);
						accountTable.a(phoneItem);
						accountTable.b();
					}
				} else
				{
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
								activityContext.getString(2131101190), new DialogCancelListener2(this, requestId));
					}
				}
			} else
			{
				getSession().bind(new AppStatusBindCallback(this));
			}
		}
	}

	private void refreshUserInfo()
	{
		if (progressDialog == null && isAdded())
		{
			progressDialog = DialogFactory.showProgressDialog(activityContext, getString(2131101255),
					(DialogInterface.OnCancelListener) null);
		}
		getSession().refreshUserInfo(new DialogCallback(this, activityContext));
	}

	static void showAccountInfo(MyFragment fragment)
	{
		if (fragment.isAdded() && !TextUtils.isEmpty(fragment.bankCardInfo) && !TextUtils.isEmpty(fragment.identityInfo)
				&& !TextUtils.isEmpty(fragment.phoneInfo))
		{
			String bankCardText = String.format(fragment.getString(2131101253), fragment.bankCardInfo);
			String identityText = String.format(fragment.getString(2131101253), fragment.identityInfo);
			String phoneText = String.format(fragment.getString(2131101253), fragment.phoneInfo);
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

	static boolean clearRequesting(MyFragment fragment)
	{
		fragment.isRequesting = false;
		return false;
	}

	static void showPhotoPopup(MyFragment fragment)
	{
		if (fragment.photoPopup == null)
		{
			View view = LayoutInflater.from(fragment.activityContext).inflate(2130903368, null);
			fragment.photoPopup = new PopupWindow(view, -1, -1, true);
			fragment.photoPopup.setTouchable(true);
			fragment.photoPopup.setOutsideTouchable(true);
			fragment.photoPopup.setFocusable(true);
			fragment.photoPopup.setBackgroundDrawable(new ColorDrawable(-1879048192));
			view.setOnClickListener(new PopupOutsideClickListener(fragment));
			fragment.pickerLayout = (LinearLayout) view.findViewById(2131429112);
			fragment.clipLayout = (RelativeLayout) view.findViewById(2131429116);
			fragment.clipLayout.findViewById(2131428906);
			fragment.clipImageView = (ClipImageView) fragment.clipLayout.findViewById(2131428907);
			((Button) fragment.clipLayout.findViewById(2131428909)).setOnClickListener(new ClipConfirmListener(fragment));
			TextView cameraOption = (TextView) view.findViewById(2131429115);
			TextView galleryOption = (TextView) view.findViewById(2131429113);
			TextView dismissOption = (TextView) view.findViewById(2131429114);
			cameraOption.setOnClickListener(new CameraOptionListener(fragment));
			galleryOption.setOnClickListener(new GalleryOptionListener(fragment));
			dismissOption.setOnClickListener(new DismissOptionListener(fragment));
		}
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
			path = avatarDir + fileName;
			outputFile = new File(path);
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

	public final void updateHeader()
	{
		if (isAdded())
		{
			MocamSettings preferences = MocamSettings.getInstance(activityContext);
			if (preferences.isPelvotixUserInfoOne())
			{
				String title = getString(2131100877);
				String phone = MocamSettings.getInstance(activityContext).getPhoneNumber();
				String titleText = "" + title;
				cardItem = new HomeFragment2(getString(2131100877), phone);
				View view = LayoutInflater.from(activityContext).inflate(2130903328, null);
				hintView = (TextView) view.findViewById(2131428844);
				headerLayout = (RelativeLayout) view.findViewById(2131428843);
				headerImage = (ImageView) view.findViewById(2131428838);
				headerLayout.setOnClickListener(new PelvotixHeaderClickListener(this));
				String avatarUrl = MocamSettings.getInstance(activityContext).getHeadUrl();
				if (!TextUtils.isEmpty(avatarUrl))
				{
					MocamApp.getInstance().getImageCache().loadCacheAsync(avatarUrl, DisplayUtil.getIconSize(activityContext), new ImageViewCallback(headerImage, avatarUrl));
					hintView.setVisibility(View.GONE);
				} else
				{
					hintView.setVisibility(View.VISIBLE);
					headerImage.setImageResource(2130838789);
				}
				TextView titleView = (TextView) view.findViewById(2131427566);
				SpannableString spannable = new SpannableString(titleText);
				spannable.setSpan(new ForegroundColorSpan(activityContext.getResources().getColor(2131231011)),
						"".length(), titleText.length(), 33);
				titleView.setText(spannable);
				((TextView) view.findViewById(2131428840)).setText(phone);
				view.setClickable(false);
				ViewTableItem item = new ViewTableItem(view);
				item.clickable = true;
				cardTable.c();
				cardTable.a(item);
			} else if (preferences.isPelvotixUserInfoTwo())
			{
				String userName = "";
				String name = MocamSettings.getInstance(activityContext).getUserName();
				if (name != null)
				{
					userName = name;
				}
				String title = getString(2131100879);
				String phone = MocamSettings.getInstance(activityContext).getPhoneNumber();
				String titleText = userName + title;
				View view = LayoutInflater.from(activityContext).inflate(2130903328, null);
				hintView = (TextView) view.findViewById(2131428844);
				headerLayout = (RelativeLayout) view.findViewById(2131428843);
				headerImage = (ImageView) view.findViewById(2131428838);
				headerLayout.setOnClickListener(new RealNameHeaderClickListener(this));
				String avatarUrl = MocamSettings.getInstance(activityContext).getHeadUrl();
				if (!TextUtils.isEmpty(avatarUrl))
				{
					MocamApp.getInstance().getImageCache().loadCacheAsync(avatarUrl, DisplayUtil.getIconSize(activityContext), new ImageViewCallback(headerImage, avatarUrl));
					hintView.setVisibility(View.GONE);
				} else
				{
					hintView.setVisibility(View.VISIBLE);
					headerImage.setImageResource(2130838788);
				}
				LinearLayout authLayout = (LinearLayout) view.findViewById(2131428845);
				authLayout.setClickable(true);
				authLayout.setOnClickListener(new AuthClickListener(this, (byte) 0));
				TextView titleView = (TextView) view.findViewById(2131427566);
				SpannableString spannable = new SpannableString(titleText);
				spannable.setSpan(new ForegroundColorSpan(activityContext.getResources().getColor(2131231011)),
						userName.length(), titleText.length(), 33);
				titleView.setText(spannable);
				((TextView) view.findViewById(2131428840)).setText(phone);
				view.setClickable(false);
				ViewTableItem item = new ViewTableItem(view);
				item.clickable = false;
				cardTable.c();
				cardTable.a(item);
			} else
			{
				String userName = MocamSettings.getInstance(activityContext).getUserName();
				String title = getString(2131100878);
				String phone = MocamSettings.getInstance(activityContext).getPhoneNumber();
				String titleText = userName + title;
				View view = LayoutInflater.from(activityContext).inflate(2130903328, null);
				hintView = (TextView) view.findViewById(2131428844);
				headerLayout = (RelativeLayout) view.findViewById(2131428843);
				headerImage = (ImageView) view.findViewById(2131428838);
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
					headerImage.setBackgroundResource(2130838788);
				}
				TextView titleView = (TextView) view.findViewById(2131427566);
				SpannableString spannable = new SpannableString(titleText);
				spannable.setSpan(new ForegroundColorSpan(activityContext.getResources().getColor(2131231011)),
						userName.length(), titleText.length(), 33);
				titleView.setText(spannable);
				((TextView) view.findViewById(2131428840)).setText(phone);
				((ImageView) view.findViewById(2131428842)).setVisibility(View.GONE);
				view.setClickable(false);
				ViewTableItem item = new ViewTableItem(view);
				item.clickable = false;
				cardTable.c();
				cardTable.a(item);
			}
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
		case 1:
			if ("N".equals(flag))
			{
				dialog.setTitle(2131100723);
				dialog.setMessage(2131101189);
				dialog.setPositiveButton(2131100258, new PasswordSetupListener(this));
				dialog.setNegativeButton(2131100255, null);
				dialog.setCancelable(false);
				dialog.show();
				shown = true;
				break;
			}
			dialog.setTitle(2131100723);
			dialog.setMessage(2131101188);
			dialog.setPositiveButton(2131100258, new PasswordVerifyListener(this));
			dialog.setNegativeButton(2131100255, null);
			dialog.setCancelable(false);
			dialog.show();
			shown = true;
			break;
		default:
			break;
		}
		return shown;
	}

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
				MocamSettings.getInstance(getActivity()).setSetKey("0");
				if (!MocamApp.getInstance().isPatternPswEnabled())
				{
					startActivity(PatternSettingActivity.createStateIntent(activityContext, 6));
				}
				break;
			case 3:
				Logger.debug("MyFragment", "拍照成功：" + cameraImagePath);
				if (cameraImagePath != null)
				{
					try
					{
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
					if (Build.VERSION.SDK_INT >= 19 && DocumentsContract.isDocumentUri(activity, data))
					{
						if ("com.android.externalstorage.documents".equals(data.getAuthority()))
						{
							String[] parts = DocumentsContract.getDocumentId(data).split(":");
							if ("primary".equalsIgnoreCase(parts[0]))
							{
								path = Environment.getExternalStorageDirectory() + "/" + parts[1];
							}
						} else if ("com.android.providers.downloads.documents".equals(data.getAuthority()))
						{
							String documentId = DocumentsContract.getDocumentId(data);
							path = UriPathUtil.getDataColumn(activity,
									ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"),
											Long.parseLong(documentId)), null, null);
						} else if ("com.android.providers.media.documents".equals(data.getAuthority()))
						{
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
							path = data.getLastPathSegment();
						} else
						{
							path = UriPathUtil.getDataColumn(activity, data, null, null);
						}
					} else if ("file".equalsIgnoreCase(data.getScheme()))
					{
						path = data.getPath();
					}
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
		EventBus.getDefault().register(this);
		Logger.info("MyFragment", "oncreate");
		avatarDir = MocamApp.getInstance().getCameraDir();
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle)
	{
		View view = inflater.inflate(2130903345, null);
		activityContext = getActivity();
		cardTable = (UITableView) view.findViewById(2131428912);
		accountTable = (UITableView) view.findViewById(2131428913);
		settingTable = (UITableView) view.findViewById(2131428914);
		if (isAdded())
		{
			cardTable.a(new CardTableClickListener(this, (byte) 0));
			accountTable.a(new AccountTableClickListener(this, (byte) 0));
			settingTable.a(new SettingTableClickListener(this, (byte) 0));
			Logger.debug("MyFragment", "pelvotixUserInfo:" + MocamSettings.getInstance(activityContext).getPelvotixUserInfo());
			if (MocamSettings.getInstance(activityContext).isPelvotixUserInfoOne())
			{
				cardItem = new HomeFragment2(2130838789, getString(2131100877));
				cardItem.clickable = true;
				cardTable.a(cardItem);
			} else if (MocamSettings.getInstance(activityContext).isPelvotixUserInfoTwo())
			{
				Logger.debug("MyFragment", "isrealnoauthuser...........");
				String userName = MocamSettings.getInstance(activityContext).getUserName();
				String title = getString(2131100879);
				String phone = MocamSettings.getInstance(activityContext).getPhoneNumber();
				String titleText = userName + title;
				View headerView = LayoutInflater.from(activityContext).inflate(2130903328, null);
				headerImage = (ImageView) headerView.findViewById(2131428838);
				headerImage.setImageResource(2130838788);
				TextView titleView = (TextView) headerView.findViewById(2131427566);
				SpannableString spannable = new SpannableString(titleText);
				spannable.setSpan(new ForegroundColorSpan(activityContext.getResources().getColor(2131231011)),
						userName.length(), titleText.length(), 33);
				titleView.setText(spannable);
				((TextView) headerView.findViewById(2131428840)).setText(phone);
				headerView.setClickable(true);
				ViewTableItem item = new ViewTableItem(headerView);
				item.clickable = true;
				cardTable.a(item);
			} else
			{
				String userName = MocamSettings.getInstance(activityContext).getUserName();
				String title = getString(2131100878);
				String phone = MocamSettings.getInstance(activityContext).getPhoneNumber();
				String titleText = userName + title;
				View headerView = LayoutInflater.from(activityContext).inflate(2130903328, null);
				headerImage = (ImageView) headerView.findViewById(2131428838);
				headerImage.setImageResource(2130838788);
				TextView titleView = (TextView) headerView.findViewById(2131427566);
				SpannableString spannable = new SpannableString(titleText);
				spannable.setSpan(new ForegroundColorSpan(activityContext.getResources().getColor(2131231011)),
						userName.length(), titleText.length(), 33);
				titleView.setText(spannable);
				((TextView) headerView.findViewById(2131428840)).setText(phone);
				((ImageView) headerView.findViewById(2131428842)).setVisibility(View.GONE);
				headerView.setClickable(true);
				ViewTableItem item = new ViewTableItem(headerView);
				item.clickable = true;
				cardTable.a(item);
			}
			bankItem = new HomeFragment2(2130838178, getString(2131100880));
			identityItem = new HomeFragment2(2130838508, getString(2131100881));
			phoneItem = new HomeFragment2(2130838147, getString(2131100882));
			settingItem = new HomeFragment2(2130837548, getString(2131100887));
			bankItem.subtitle = getString(2131101257);
			identityItem.subtitle = getString(2131101257);
			phoneItem.subtitle = getString(2131101257);
			accountTable.a(bankItem);
			accountTable.a(identityItem);
			accountTable.a(phoneItem);
			settingTable.a(settingItem);
			settingTable.a(getString(2131100888));
			boolean showNew = MocamSettings.getInstance(activityContext).hasNewSetting()
					&& !MocamApp.getInstance().hasSeenSetting();
			settingTable.a(getString(2131100889), showNew);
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

	public final void onEventMainThread(LoginEvent event)
	{
		updateHeader();
		loadAccountInfo();
	}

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
		MocamApp.getInstance().setCurrentPage(0);
		if (pendingDialog != null)
		{
			pendingDialog.dismiss();
		}
	}
}
