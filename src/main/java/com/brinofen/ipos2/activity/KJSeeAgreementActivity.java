/*
 * Shows a quick-payment service agreement whose title and body depend on the integer "KJType"
 * intent extra, and closes when the confirm button is tapped. findViews loads the layout and looks
 * up the button and both text views, so it must run before initData fills the texts and before
 * addAction attaches the click listener.
 */
package com.brinofen.ipos2.activity;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;

import com.brinofen.ipos2.sys.BaseActivity;
import com.brinofen.ipos2.util.Resource;

public class KJSeeAgreementActivity extends BaseActivity {

	private Button btnConfrim;
	private TextView textViewTitle,textViewContent;
	/**
	 * Only the value 1 selects the upgrade agreement; every other value, such as 2 or -1, selects
	 * the default agreement.
	 */
	private int KJType;
	@Override
	protected void addAction() {
		// Confirm only closes this screen through finish() and sets no result for the caller.
		btnConfrim.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

	}

	@Override
	protected void findViews() {
		// The layout and view ids are looked up by name through Resource against the classes held
		// in mLayoutClass and mIdClass, not taken from generated R fields.
		setContentView(Resource.getResourceByName(mLayoutClass, "activity_kj_agreement"));
		btnConfrim = (Button) findViewById(Resource.getResourceByName(mIdClass, "agreement_buttonConfirm"));
		textViewTitle = (TextView) findViewById(Resource.getResourceByName(mIdClass, "agreement_Title"));
		textViewContent = (TextView) findViewById(Resource.getResourceByName(mIdClass, "agreement_Content"));
	}

	@Override
	protected void initData() {
		// Without a "KJType" (the card forms send none) it is 0, which takes the default branch.
		KJType = getIntent().getIntExtra("KJType", 0);
		if (KJType == 1) {
			textViewTitle.setText("升级快捷支付服务协议");
			// The upgrade agreement body is read from a string resource, which is also looked up
			// by name, through mStringClass.
			textViewContent.setText(getResources().getString(Resource.getResourceByName(mStringClass, "largeAgreement_protocol_content_str")));
		}else {
			textViewTitle.setText("快捷支付服务协议");
			// The default agreement is a single literal assembled from concatenated pieces, and
			// each "\n" starts a new paragraph in the TextView.
			textViewContent.setText("您好！快捷支付服务协议（以下简称“本协议”）是示例数字科技集团（以下简称“示例宝”）与示例宝用户"+
						"(以下简称“用户”或“您”)就示例宝快捷支付服务（以下简称“本服务”）的使用等相关事项所订立的有效合约。"+
						"用户通过网络页面点击确认或以其他方式选择接受本协议，即表示用户与示例宝已达成协议并同意接受本协议的全部"+
						"约定内容。\n"+
						"在接受本协议之前，请您仔细阅读本协议的全部内容（特别是以粗体下划线标注的内容）。如果您不同意本协议的任意"+
						"内容，或者无法准确理解示例宝对条款的解释，请不要进行后续操作。\n"+
						"根据《中华人民共和国合同法》、《中华人民共和国电信条例》及其他有关法律、法规的规定，在平等、自愿、公平诚信的基础上，"+
						"您与本公司就快捷支付服务的有关事宜，达成如下协议：\n"+
						"您应确保您在使用本服务时的银行卡为您本人的银行卡，确保您使用银行卡的行为合法、有效，未侵犯任何第三方合法权益；否则因此"+
						"造成示例宝、持卡人损失的，您应负责赔偿并承担全部法律责任，包括但不限于冻结您的示例宝账户及资金、从您的示例宝账户扣除相应的款项等。\n"+
						"您应妥善保管银行卡、卡号、密码以及示例宝账号、密码等与银行卡或与示例宝账户有关的一切信息。如您遗失银行卡、泄露示例宝账户密码或相关信息的，"+
						"您应及时通知发卡行及/或示例宝，以减少可能发生的损失。因泄露密码、丢失银行卡等所致损失需由您自行承担。\n"+
						"您不应将本服务用于任何非法的或违反本协议的目的。\n"+
						"您如使用本服务进行支付的，应当在认真确认金额后输入密码进行支付。您认可和同意：输入密码即视为您确认交易和交易金额并已不可撤销"+
						"地向示例宝发出指令，示例宝有权根据用户的该指令委托银行从用户银行卡中划扣资金给收款人。届时您不应以未在交易单据中签名、签名不符、非本人意愿"+
						"交易等原因要求示例宝退款或承担其他责任。\n"+
						"您在对使用本服务过程中发出指令的真实性及有效性承担全部责任；您承诺，示例宝依照您的指令进行操作的一切风险由您承担。"+
						"用户认可示例宝账户的使用记录数据、交易金额数据等均以示例宝系统平台记录的数据为准。同时您授权示例宝有权留存您在示例宝网站填写的相应信息，以供后续"+
						"向您持续性地提供相应服务（包括但不限于将本信息用于向您推广、提供其他更加优质的产品或服务）。\n"+
						"您同意并授权示例宝依据其自身判断对涉嫌欺诈或被他人控制并用于欺诈目的的示例宝账户采取相应的措施，上述措施包括但不限于冻结账户及资金、处置涉嫌欺诈的资金。"+
						"\n出现下列情况之一的，示例宝有权立即终止您使用示例宝相关服务而无需承担任何责任：（1）违反本协议的约定；"+
						"（2）违反示例宝/或其他关联公司网站的条款、协议、规则、通告等相关规定，而被上述任一网站终止提供服务的；（3）示例宝认为向您"+
						"提供本服务存在风险的；（4）您的银行卡有效期届满。\n"+
						"您同意，本协议适用中华人民共和国大陆地区法律。因示例宝与您就本协议的签订、履行或解释发生争议，双方应努力友好协商"+
						"解决。如协商不成，示例宝和用户同意由示例宝住所地法院管辖审理双方的纠纷或争议。\n"+
						"本协议内容包括协议正文及所有示例宝已经发布的或将来可能发布的示例宝服务的使用规则。"+
						"所有规则为本协议不可分割的一部分，与协议正文具有相同法律效力。若您在本协议内容发生修订后，"+
						"继续使用本服务的，则视为您同意最新修订的协议内容；否则您须立即停止使用本服务。\n"+
						"本协议未尽事宜，您需遵守示例宝网站上公布的《示例宝业务客户服务协议》及相关规则。");
		}

	}

}
