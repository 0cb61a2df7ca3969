/*
 * Holds the Android layout resource ids, type byte 0x03 under package 0x7f, each pointing at one
 * layout entry. Two name groups share the type: the cyber_electronic names fill entries 0x2f to
 * 0x7f with no gap and no repeat, and the ipos names fill 0xdc to 0x118 in order. Five ids, 0xb0,
 * 0x11b, 0x126, 0x127 and 0x147, stand outside both runs. Because each field is a compile-time
 * constant, javac copies its value into every class that refers to it, so a changed id reaches
 * callers only when they are recompiled.
 */
package com.mobile.carrier.lottery;

/**
 * Fields are listed in no numeric order, and Java gives their order no meaning. A new id can go
 * anywhere, as long as its value is the layout's real entry.
 */
public final class R$layout 
{	
	//下面这个布局用来作为启动画面使用的
	public static final int cyber_electronic_start						= 0x7f03007c;
	/**
	 * Entry 0x7e, two above the start layout at 0x7c; the 0x7d between them is declared much
	 * further down.
	 */
	public static final int cyber_electronic_top_title 					= 0x7f03007e;
	public static final int cyber_electronic_custom_text_view 			= 0x7f030036;
	/**
	 * Name and value are split across two lines, but the declaration ends only at the semicolon,
	 * so this is one constant, 0x57.
	 */
	public static final int cyber_electronic_integration_exchange_electronic_detail
		= 0x7f030057;

	public static final int cyber_electronic_integration_exchange_electronic_result
		= 0x7f030058;

	/**
	 * 0x76 here; its neighbors 0x75 and 0x77 appear far below, so reading the file top to bottom
	 * will not show adjacent ids together.
	 */
	public static final int cyber_electronic_my_electronic_split_details_item
		= 0x7f030076;

	public static final int cyber_electronic_more_activity				= 0x7f03006f;
	public static final int cyber_electronic_login 						= 0x7f030068;
	/**
	 * The two lottery layouts are 0x127 and 0x126, well past the ipos run that ends at 0x118; the
	 * splash screen has the higher index even though it is listed first.
	 */
	public static final int lottery_splashscreen                                            = 0x7f030127;
	public static final int lottery_main                                                    = 0x7f030126;
	/**
	 * From here the cyber_electronic ids drop back to 0x32, below the 0x36 and 0x57 seen above.
	 */
	public static final int cyber_electronic_charge_water_citylist 		= 0x7f030032;
	public static final int cyber_electronic_consumer_code 				= 0x7f030033;
	public static final int cyber_electronic_credits_exchange 			= 0x7f030034;
	public static final int cyber_electronic_credits_exchange_unnable 	= 0x7f030035;
	public static final int cyber_electronic_main_activity 				= 0x7f030069;
	public static final int cyber_electronic_electronic_trans 			= 0x7f03004f;
	public static final int cyber_electronic_electronic_main 			= 0x7f030043;
	public static final int cyber_electronic_electronic_merchant_info_activity = 0x7f030045;
	public static final int cyber_electronic_electronic_of_merchant_activity 
		= 0x7f030047;
	public static final int cyber_electronic_electronic_purchase_details = 0x7f03004c;
	public static final int cyber_electronic_electronic_buy_success_activity = 0x7f03003e;
	public static final int cyber_electronic_electronic_merchant_item 	= 0x7f030046;
	public static final int cyber_electronic_web_shop_search_activity 	= 0x7f03007f;
	public static final int cyber_electronic_local_and_rement 			= 0x7f030064;
	public static final int cyber_electronic_local_merchant 			= 0x7f030065;
	public static final int cyber_electronic_local_wap_merchant 		= 0x7f030067;
	/**
	 * Spacing varies from here on, but only the value after = counts; whitespace and trailing
	 * comments do not affect the constant.
	 */
	public static final int cyber_electronic_main_menu = 0x7f03006a;
	public static final int cyber_electronic_address_list = 0x7f030030;                                 //地址管理
	public static final int cyber_electronic_address_list_item = 0x7f030031;                            //地址管理item
	public static final int cyber_electronic_customdialog = 0x7f030037;                                 //自定义dialog
	public static final int cyber_electronic_gridview_item = 0x7f030053;                                //gridview下item
	public static final int cyber_electronic_gridview_menu = 0x7f030054;                                 //GridView菜单
	public static final int cyber_electronic_item_electronic_purchase_details = 0x7f03005c;   /*电子详情*/
	public static final int cyber_electronic_item_electronic_merchunt_details = 0x7f03005a;    /*电子券详情价格弹出框*/
	public static final int cyber_electronic_merchant_union = 0x7f03006d;                              /*商家联盟*/
	public static final int cyber_electronic_merchant_search_activity = 0x7f03006c;                       /*商家一级分类*/
	public static final int cyber_electronic_merchant_union2 = 0x7f03006e;                             /*商家联盟二级分类*/
	public static final int cyber_electronic_item_merchant = 0x7f03005e;					/* 商家联盟二级分类item */
	public static final int cyber_electronic_item_search_merchant_history = 0x7f03005f;  	/* 搜索记录遍历条目*/
	public static final int cyber_electronic_my_electronic_detail = 0x7f030071;		     /*我的电子券*/
	public static final int cyber_electronic_my_electronic_list = 0x7f030073;                               /*我的电子券item*/
	/**
	 * 0x72 sits between 0x71 and 0x73, declared just above, one of the few places where neighbors
	 * in the file are also neighbors in value.
	 */
	public static final int cyber_electronic_my_electronic_details_item = 0x7f030072;          /*我的电子券详情*/
	public static final int cyber_electronic_help = 0x7f030056;       /*帮助文档*/
	/**
	 * The semicolon after the closing comment is an empty member declaration, which Java permits,
	 * so it adds no field.
	 */
	public static final int cyber_electronic_distance_and_industry_style_item = 0x7f03003c;                               /*距离排序分类 item*/;
	public static final int cyber_electronic_merchant_history_style_item = 0x7f03006b;  /*搜索历史分类 item*/
	public static final int cyber_electronic_discount_layout = 0x7f03003b;                          /*折扣分类布局*/
	/**
	 * 0x2f, the lowest layout index in this class.
	 */
	public static final int cyber_electronic_ad_layout = 0x7f03002f;                          /*广告布局*/
	public static final int cyber_electronic_item_menu = 0x7f03005d;
	public static final int cyber_electronic_item = 0x7f030059;
	public static final int cyber_electronic_item_web_shop = 0x7f030060;    /* 网络商店*/
	public static final int cyber_electronic_cyberdialogview = 0x7f030038; /*自定义弹出窗*/
	public static final int cyber_electronic_other_store_activity	 = 0x7f030079;//电子券通过Wap跳转的商家商品详情
	public static final int cyber_electronic_electronic_use_other_activity = 0x7f030052;//电子券使用通用布局(团购和二维码)
	public static final int cyber_electronic_electronic_use_main_activity = 0x7f030051;//电子券使用入口布局
	public static final int cyber_electronic_electronic_purchase_mian = 0x7f03004d;//我的电子券（已购）布局
	public static final int cyber_electronic_electronic_split_success = 0x7f03004e;//拆分成功后dialog的布局
	/**
	 * Unlike its neighbors it has no cyber_electronic prefix and sits at 0x11b, between the ipos
	 * ids ending at 0x118 and the lottery ids at 0x126. The similar name
	 * cyber_electronic_item_electronic_purchase_details, at 0x5c, is a different layout.
	 */
	public static final int item_electronic_purchase_details = 0x7f03011b;//电子券已购成功的item布局
	public static final int cyber_electronic_local_store_search_activity = 0x7f030066;//本地商户的搜索界面
	public static final int cyber_electronic_list_position = 0x7f030062;                                 //地址列表选择item
	public static final int cyber_electronic_electronic_presented = 0x7f030049;			//电子券赠品
	public static final int cyber_electronic_electronic_present_ok = 0x7f030048;        //赠品成功
	public static final int cyber_electronic_electronic_presented_confirm = 0x7f03004a;
	public static final int cyber_electronic_electronic_exchange_integration = 0x7f030042; // 电子券积分兑换
	public static final int cyber_electronic_electronic_main_activity = 0x7f030044;
	public static final int cyber_electronic_electronic_card_activate_activity = 0x7f03003f;
	public static final int cyber_electronic_electronic_purchase_confirm = 0x7f03004b;
	public static final int cyber_electronic_my_electronic_merchant_mian = 0x7f030074; 
	/*我的电子券*/
	public static final int cyber_electronic_reciever_address = 0x7f03007a;
	/* 收货地址*/
	public static final int cyber_electronic_delete_address_list = 0x7f030039;
	/* 收货地址删除 */
	public static final int cyber_electronic_delete_address_list_item = 0x7f03003a; /*地址布局删除item*/
	/**
	 * 0x7b; together with 0x7a, 0x7c, 0x7d and 0x7e it fills the top of the cyber_electronic run,
	 * which ends at 0x7f.
	 */
	public static final int cyber_electronic_roment_merchant = 0x7f03007b;  /*本地商家联盟商家一级分类*/
	public static final int cyber_electronic_syf_wap_url = 0x7f03007d; 
	public static final int cyber_electronic_my_electronic_use_details_mian = 0x7f030077;//二维码使用
	public static final int cyber_electronic_load_progress_dialog = 0x7f030063;			  /* 自定义耗时操作显示的对话框 */
	/**
	 * Its prefix order differs from the rest, and at 0xb0 it stands alone between the
	 * cyber_electronic run ending at 0x7f and the ipos run starting at 0xdc.
	 */
	public static final int cyberprocessdia_electronic = 0x7f0300b0;
	public static final int cyber_electronic_electronic_transfer_autoset = 0x7f030050;
	public static final int cyber_electronic_item_electronic_merchunt_details_local_businesses =0x7f03005b;
	/**
	 * The two electricity split layouts are 0x61 and 0x3d; similar names share nothing in their
	 * ids, which come only from each layout's own entry.
	 */
	public static final int cyber_electronic_list_electricity_split =0x7f030061;            /*切断版拆分电费*/
	public static final int cyber_electronic_electricity_split = 0x7f03003d;              /*听单版拆分电费*/
	public static final int cyber_electronic_head                   =0x7f030055;//网店商店头部布局
	public static final int cyber_electronic_electronic_classify_sift = 0x7f030040;
	public static final int cyber_electronic_electronic_details_item = 0x7f030041;
	public static final int cyber_electronic_my_electronic_all_merchant_map_activity = 0x7f030070;
	public static final int cyber_electronic_my_electronic_mian = 0x7f030075;
	/**
	 * 0x78 closes the cyber_electronic declarations; after it the ipos group begins at a much
	 * higher index.
	 */
	public static final int cyber_electronic_my_map_activity = 0x7f030078;

	/**
	 * Start of the ipos run: entries 0xdc to 0x118, declared in rising order one step apart, 61
	 * ids with no gap.
	 */
	public static final int ipos_activity_addbankcard = 0x7f0300dc;
	public static final int ipos_activity_addkjbankcard = 0x7f0300dd;
	public static final int ipos_activity_authentication = 0x7f0300de;
	public static final int ipos_activity_bank_list = 0x7f0300df;
	public static final int ipos_activity_cardno_fill = 0x7f0300e0;
	public static final int ipos_activity_change_choosepayment = 0x7f0300e1;
	public static final int ipos_activity_credit_inputinfo = 0x7f0300e2;
	public static final int ipos_activity_credit_signing = 0x7f0300e3;
	public static final int ipos_activity_debit_signing = 0x7f0300e4;
	/**
	 * Adding a declaration inside this sequence does not renumber the ones after it; each value is
	 * written out by hand and must stay equal to the resource table.
	 */
	public static final int ipos_activity_deposit_inputinfo = 0x7f0300e5;//存管转账页面
	public static final int ipos_activity_flash = 0x7f0300e6;
	public static final int ipos_activity_gwkj_signed = 0x7f0300e7;
	public static final int ipos_activity_inputkjcardinfor = 0x7f0300e8;
	public static final int ipos_activity_kj_agreement = 0x7f0300e9;
	public static final int ipos_activity_kj_credit_signing = 0x7f0300ea;
	public static final int ipos_activity_kj_debit_signing = 0x7f0300eb;
	public static final int ipos_activity_kj_signed_pay = 0x7f0300ec;
	public static final int ipos_activity_kj_tickets = 0x7f0300ed;
	public static final int ipos_activity_kjaddcard_inputpwd = 0x7f0300ee;
	public static final int ipos_activity_login_inputsms = 0x7f0300ef;
	public static final int ipos_activity_login_smsauth = 0x7f0300f0;
	public static final int ipos_activity_main = 0x7f0300f1;
	public static final int ipos_activity_minimum_inputbankinfo = 0x7f0300f2;
	public static final int ipos_activity_other_login = 0x7f0300f3;
	public static final int ipos_activity_pay_back = 0x7f0300f4;
	public static final int ipos_activity_payment = 0x7f0300f5;
	public static final int ipos_activity_payment_choose = 0x7f0300f6;
	public static final int ipos_activity_payment_getsms = 0x7f0300f7;
	public static final int ipos_activity_payment_upgrade = 0x7f0300f8;
	public static final int ipos_activity_paymentsuccess = 0x7f0300f9;
	public static final int ipos_activity_paymethod = 0x7f0300fa;
	public static final int ipos_activity_register = 0x7f0300fb;
	public static final int ipos_activity_register_sms = 0x7f0300fc;
	public static final int ipos_activity_reset_bysms = 0x7f0300fd;
	public static final int ipos_activity_reset_condition = 0x7f0300fe;
	public static final int ipos_activity_reset_psw = 0x7f0300ff;
	public static final int ipos_activity_resetpwd_condition = 0x7f030100;
	public static final int ipos_activity_resetpwd_customservice = 0x7f030101;
	public static final int ipos_activity_resetpwd_kjbankcard = 0x7f030102;
	public static final int ipos_activity_resetpwd_phone = 0x7f030103;
	public static final int ipos_activity_resetpwd_question = 0x7f030104;
	public static final int ipos_activity_upgrade_choosecity = 0x7f030105;
	public static final int ipos_activity_uploadsms = 0x7f030106;
	/**
	 * Names without the activity prefix still share type byte 0x03 and continue the same count.
	 */
	public static final int ipos_choosetest = 0x7f030107;
	public static final int ipos_dialog_confirm = 0x7f030108;
	public static final int ipos_dialog_credit_card_info = 0x7f030109;
	public static final int ipos_dialog_date_picker = 0x7f03010a;
	public static final int ipos_dialog_explain = 0x7f03010b;
	public static final int ipos_dialog_message = 0x7f03010c;
	public static final int ipos_dialog_order_info = 0x7f03010d;
	public static final int ipos_dialog_order_info_1 = 0x7f03010e;
	public static final int ipos_dialog_progress = 0x7f03010f;
	public static final int ipos_dialog_update = 0x7f030110;
	public static final int ipos_include_bankcardinfor = 0x7f030111;
	public static final int ipos_item_list_addshowbanklist = 0x7f030112;
	public static final int ipos_item_list_paymenttype = 0x7f030113;
	public static final int ipos_list_kj_bank = 0x7f030114;
	public static final int ipos_manimum_pwd = 0x7f030115;
	public static final int ipos_test = 0x7f030116;
	public static final int ipos_tickets_select_item = 0x7f030117;
	/**
	 * Spelled iposs, it is a separate id, 0x118, from ipos_activity_uploadsms at 0x106; the two
	 * names point at different layout entries.
	 */
	public static final int iposs_activity_uploadsms = 0x7f030118;
	/**
	 * 0x147, the highest layout index here, far above the rest.
	 */
	public static final int popwin = 0x7f030147;
	
}
