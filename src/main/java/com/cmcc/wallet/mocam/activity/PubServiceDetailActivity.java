/*
 * Shows one public service's logo, name and description, a follow button and a share button. The
 * follow button's label and action depend on the service's concerned value and the type passed in.
 * The service arrives as XML in the intent; onCreate parses it, keeps its id and asks for fresh
 * details, logging in first when needed. onResume reloads the record from MocamDao and rebinds the
 * views, so database changes made while the screen was hidden show on return. A sent follow or
 * unfollow request disables the button and shows the shared progress dialog, and the results
 * arrive through serviceRequest.
 */
package com.cmcc.wallet.mocam.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;

import unnamed.AppConfig2;
import unnamed.BitmapDecodeRequest;
import unnamed.CommonUtil2;
import unnamed.DialogFactory;
import unnamed.LoadingDialog2;
import unnamed.Logger2;
import unnamed.MocamDao;
import unnamed.PublicService;
import unnamed.PubServiceDetailCollectTask;
import unnamed.PubServiceDetailImageCallback;
import unnamed.PubServiceDetailMessageHandler;
import unnamed.PubServiceDetailRefreshTask;
import unnamed.PubServiceDetailResultCallback;
import unnamed.PubServiceDetailShareTask;
import unnamed.RequestManager;
import unnamed.ShareHelper;
import unnamed.XmlUtils;
import unnamed.XmlWriter;

public class PubServiceDetailActivity extends BaseActivity implements View.OnClickListener {

	private final static String logTag = PubServiceDetailActivity.class.getSimpleName();

	private NetworkImageView logoImage;
	private TextView nameText;
	private TextView descText;
	private Button followButton;
	private PublicService service;

	private LoadingDialog2 progressDialog;
	private long serviceId;
	private PubServiceDetailMessageHandler serviceRequest;
	/**
	 * Mode from the caller; 1, also the default when the extra is missing, makes the button
	 * unfollow, and other values make it open the service screen.
	 */
	private int type;
	private Button detailButton;

	/**
	 * Serializes the service under "info" with XmlWriter so that onCreate can rebuild it with
	 * XmlUtils.
	 */
	public static Intent createIntent(Context context, PublicService service, int type) {
		Intent intent = new Intent(context, PubServiceDetailActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("info", XmlWriter.toXml(service));
		bundle.putInt("type", type);
		intent.putExtras(bundle);
		return intent;
	}

	/**
	 * Fills the views from service. A concerned value of 2 shows the define_service label and
	 * hides the share button. Any other value shows the share button and labels the follow button
	 * by type.
	 */
	private void bindViews() {
		logoImage.setImageUrl(service.getLogoUrl(), AppConfig2.getInstance().imageLoader);
		nameText.setText(service.getName());
		// Two full-width spaces indent the first line of the description.
		descText.setText("　　" + service.getDesc());
		if (service.getConcerned() == 2) {
			followButton.setText(R.string.define_service);
			detailButton.setVisibility(View.GONE);

		} else {
			if (type == 1) {
				followButton.setText(R.string.cancel_follow_service);
			} else {
				followButton.setText(R.string.follow_service);
			}
			detailButton.setVisibility(View.VISIBLE);
		}
		String infoBackgroundUrl = service.getInfoBackgroundUrl();
		// When a background URL exists, a decode request sized 720 by 214 in ARGB_8888 goes to
		// RequestManager, and results come back through the two callbacks; with no URL, nothing is
		// requested.
		if (!TextUtils.isEmpty(infoBackgroundUrl)) {
			BitmapDecodeRequest requset = new BitmapDecodeRequest(infoBackgroundUrl, new PubServiceDetailImageCallback(PubServiceDetailActivity.this), 720, 214, Bitmap.Config.ARGB_8888, new PubServiceDetailResultCallback(PubServiceDetailActivity.this));
			RequestManager.getInstance().add(requset);
		}

	}

	// 取消关注
	private void unfollowService() {
		// 登录直接调用网络请求，未登录先登录
		if (getMocamService().isLoggedIn()) {
			Logger2.debug(logTag, "doUnfollowService:" + service.getServiceId());
			int r = getMocamService().unfollowService(serviceRequest, service.getServiceId());

			// -1 means the request was not sent, so the button stays enabled and no dialog
			// appears.
			if (r != -1) {
				followButton.setEnabled(false);
				if (progressDialog == null) {
					progressDialog = DialogFactory.showProgressDialog(mContext, getString(R.string.unfollow_wait), (DialogInterface.OnCancelListener) null);
					progressDialog.setCancelable(false);
				}
			}
		} else {
			PubServiceDetailShareTask follow = new PubServiceDetailShareTask(PubServiceDetailActivity.this);
			getMocamService().login(follow);
		}
	}

	// 添加关注
	private void followService() {
		// 登录直接调用网络请求 ，未登录先登录
		if (getMocamService().isLoggedIn()) {
			Logger2.debug(logTag, "doFollowService:" + service.getServiceId());
			int r = getMocamService().followService(serviceRequest, service.getServiceId());
			if (r != -1) {
				followButton.setEnabled(false);
				if (progressDialog == null) {
					progressDialog = DialogFactory.showProgressDialog(mContext, getString(R.string.follow_success1), (DialogInterface.OnCancelListener) null);
					progressDialog.setCancelable(false);
				}
			}
		} else {
			// When logged out, login gets a PubServiceDetailCollectTask in place of sending the
			// follow request.
			PubServiceDetailCollectTask collect = new PubServiceDetailCollectTask(PubServiceDetailActivity.this);
			getMocamService().login(collect);
		}

	}

	// 开始刷新服务详情信息
	private void updateServiceInfo() {
		// 登录直接调用网络请求
		if (getMocamService().isLoggedIn()) {
			Logger2.debug(logTag, "updateServiceInfo:" + serviceId);
			// Results go to serviceRequest; when logged out, a PubServiceDetailRefreshTask handed
			// to login runs instead.
			getMocamService().getServiceInfo(serviceRequest, serviceId);

		} else {
			// 未登录则先登录
			PubServiceDetailRefreshTask service = new PubServiceDetailRefreshTask(PubServiceDetailActivity.this);
			getMocamService().login(service);
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// 从服务列表传入的信息
		Intent intent = getIntent();
		String xml = intent.getStringExtra("info");
		type = intent.getIntExtra("type", 1);
		Logger2.debug(logTag, xml);
		service = (PublicService) XmlUtils.parseFromString(xml, PublicService.class);
		// serviceId is kept apart from service because onResume can swap the object;
		// updateServiceInfo and onResume read the id.
		serviceId = service.getServiceId();

		setContentView(R.layout.pub_service_detail);

		logoImage = (NetworkImageView) findViewById(R.id.pub_service_logo_image);
		nameText = (TextView) findViewById(R.id.pub_service_name_text);
		descText = (TextView) findViewById(R.id.pub_service_desc_text);
		followButton = (Button) findViewById(R.id.pub_service_operation);
		detailButton = (Button) findViewById(R.id.pub_service_detail_btn);

		followButton.setOnClickListener(this);
		detailButton.setOnClickListener(this);

		// The handler has to exist before updateServiceInfo sends the first request just below.
		serviceRequest = new PubServiceDetailMessageHandler(this, this);
		// 初始化时，刷新服务信息
		updateServiceInfo();

	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	public void onClick(View v) {
		// The click path matches the labels set in bindViews: concerned 2 follows, type 1
		// unfollows, and any other type opens the service main screen.
		if (v == followButton) {
			// 添加（或取消）关注
			if (service.getConcerned() == 2) {
				followService();
			} else {
				if (type == 1) {
					unfollowService();
				} else {
					// A repeat click on the same view id is ignored so the screen opens only once.
					if (CommonUtil2.isRepeatedClick(v.getId())) {
						return;
					}
					// 进入该服务分类
					Intent i = PubServiceMainActivity.createIntent(this, XmlWriter.toXml(service));
					this.startActivity(i);
				}
			}
		} else if (v == detailButton) {
			// Share targets are loaded before the popup opens from this button.
			ShareHelper sh = new ShareHelper(this);
			sh.loadShareTargets();
			// 弹出分享
			sh.showPopup(v, 3);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// 重新读取服务信息
		PublicService s = MocamDao.getFollowedService(mContext, serviceId);
		// If the service is not followed, concerned is set to 0 and the general service table is
		// tried. If that table has no row either, the intent copy stays, now with concerned 0.
		if (s == null) {
			service.setConcerned(0);
			s = MocamDao.getService(mContext, serviceId);
		}
		if (s != null) {
			service = s;
		}
		// 刷新界面
		bindViews();
	}

	@Override
	protected void onDestroy() {
		// Hands any dialog that is still showing to onDismissDialog before the activity is torn
		// down.
		onDismissDialog(progressDialog);
		super.onDestroy();
	}

	/**
	 * These static accessors let other classes read and change this activity's private state and
	 * run its actions through an instance passed in.
	 */
	public static String getLogTag() {
		return logTag;
	}

	public static Button getFollowButton(PubServiceDetailActivity activity) {
		return activity.followButton;
	}

	public static Button getDetailButton(PubServiceDetailActivity activity) {
		return activity.detailButton;
	}

	public static long getServiceId(PubServiceDetailActivity activity) {
		return activity.serviceId;
	}

	public static PublicService getService(PubServiceDetailActivity activity) {
		return activity.service;
	}

	public static void setService(PubServiceDetailActivity activity, PublicService service) {
		activity.service = service;
	}

	public static int getType(PubServiceDetailActivity activity) {
		return activity.type;
	}

	public static LoadingDialog2 getProgressDialog(PubServiceDetailActivity activity) {
		return activity.progressDialog;
	}

	public static void clearProgressDialog(PubServiceDetailActivity activity) {
		activity.progressDialog = null;
	}

	public static void bindViewsFor(PubServiceDetailActivity activity) {
		activity.bindViews();
	}

	public static void followServiceFor(PubServiceDetailActivity activity) {
		activity.followService();
	}

	public static void unfollowServiceFor(PubServiceDetailActivity activity) {
		activity.unfollowService();
	}

	public static void updateServiceInfoFor(PubServiceDetailActivity activity) {
		activity.updateServiceInfo();
	}
}
