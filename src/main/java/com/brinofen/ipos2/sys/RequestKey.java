/*
 * Lists the six-digit string codes that name each server interface the app calls. ProcessManager
 * passes a RequestBean's key to Address.getUrl to pick the request URL, and ResponseBean carries
 * the key back with the reply. The labels beside the constants are the only description of each
 * code. QUICKQUERY_AGREEMENT and QUERY_GATE_KJ_PROTOCOL both hold 801222, so code that maps a
 * value back to a constant, such as a switch or a map keyed by code, cannot tell them apart.
 */
package com.brinofen.ipos2.sys;

/**
 * 接口定义
 * 
 */
public interface RequestKey {


	// 获取公钥
	public static final String GET_PUBLIC_KEY = "701000";
	// 初始化
	public static final String INIT_KEY = "700000";
	// 新初始化
	public static final String NEW_LOGIN_KEY = "800000";
	// 一代非会员集成单产品初始化接口级
	public static final String INTEGRATEINIT_KEY = "810000";

	// 版本检查
	public static final String CHECK_VER_KEY = "702000";

	// 获取动态验证码
	public static final String GET_AUTHENTICA_TEL = "701001";
	// 获取密码键盘校验码
	public static final String GET_PIC_CHK_CODE = "703010";
	// 注册
	public static final String REG_KEY = "801100";
	// 登录
	public static final String LOGIN_KEY = "801200";

	// 校验支付密码
	public static final String CHECK_PAYPASSWORDS = "801202";

	public static final String QUICKLY_ONECARD = "801212"; // 一键支付

	// 查询快捷支付绑定银行卡,查询快捷支付已签约协议
	public static final String QUICKQUERY_AGREEMENT = "801222"; // 查询快捷支付绑定银行卡,查询快捷支付已签约协议

	/**
	 * Equal values are legal in Java and draw no warning, so check any new code against the whole
	 * list.
	 */
	public static final String RESET_PSW_PRECHECK = "801204"; // 找回登录密码|预校验
	public static final String RESET_GET_SMS = "801206"; // 申请修改登录密码、支付密码
	public static final String RESET_PAY_PSW = "801208"; // 修改支付密码
	/**
	 * Fields of an interface are implicitly public static final, so these strings are compile-time
	 * constants copied into the classes that use them. Changing one needs those classes rebuilt.
	 */
	public static final String GET_MSG_CHK_CODE = "801300";
	// 重要敏感操作，验证校验码
	public static final String CHK_MSG_CHK_CODE = "801600";

	// 验证获取支付验证码
	public static final String KJ_REFRESH = "801210";
	// 查询银行限制
	public static final String QUERY_GATE_KJ_BANK = "801220";

	// 查询协议
	public static final String QUERY_GATE_KJ_PROTOCOL = "801222";
	public static final String QUERY_GATE_KJ_GETMESSAGE = "801224";
	// 签约、快捷支付
	public static final String QUERY_GATE_KJ_PAY = "801226";

	

	// 查询账户
	public static final String QUERY_ACC_BAL = "801230";

	// 极速支付
	public static final String START_NOPASSOWKDSPAY = "801240";

	// 黄金宝创建订单
	public static final String CREATE_ORDER = "801400";
	// 查询订单
	public static final String QUERY_ORDER = "801410";
	// APPUI支付订单
	public static final String PAY_ORDER = "801500";
	// 更新订单
	public static final String PAY_PAY = "801504";
	// 查询红包
	public static final String PAY_TICKET = "801506";
	// 查询和聚宝
	public static final String PAY_HEJUBAO = "801508";

	// 获取WAP银行支付的URI
	public static final String GET_WAP_BANK_PAY_URL = "801510";
	// 查询WAP银行支付的URI
	public static final String WAP_BANK_QUERY = "801512";
	// 和支付支付快捷支付
	public static final String PAY_PAYBANK = "801514";

	// 查询支付状态
	public static final String QUERY_PAY_STATE = "801520";

	// 完成下单后支付----使用cvv2码支付
	public static final String QUERY_CVV2_KEY = "801590";

	// 大额支付获取接口
	public static final String GET_MSG_FOR_KJ = "801580";
	// 大额支付获取大额验证码
	public static final String GETMSG_LARGEAMT_KJ = "801582";
	// 大额支付获取大额验证码发送短信结果
	public static final String GETMSG_UPLOAD_SMS_RESULT = "801583";
}
