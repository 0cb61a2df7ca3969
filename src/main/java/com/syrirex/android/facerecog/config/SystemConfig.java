/*
 * Process-wide settings and session state held in static fields: web-service endpoint parts and
 * URLs, the current user's identity and recognition results, and the attribute names and function
 * IDs used in request and response messages. The non-final fields can be changed at run time by
 * any class and keep their values only while the process lives; the final String constants are
 * copied into callers at compile time.
 */
package com.syrirex.android.facerecog.config;

import android.graphics.Bitmap;

public class SystemConfig {	
	public static long timemark;
	/**
	 * HTTP, IP, TEMP_IP and URL_NAME are separate parts; nothing in this class joins them, so any
	 * full URL built from them depends on how the caller concatenates them.
	 */
	public static String HTTP = "http://";
	public static String IP = "0.745";
	public static String TEMP_IP = "203.0.113.26:8883";
	public static String URL_NAME = "/services/MainServlet?wsdl";
	public static String WS_NAME_SPACE ="http://webservice.ws.mbr.example/";
	public static String WS_METHOD = "invokews";
	public static String WS_REQUEST_PROPERTY_NAME = "arg0";
	
	
	/**
	 * wsurl and wsurl_bk are complete URLs with the same path on different hosts; they do not
	 * depend on the parts above, so editing those leaves these unchanged.
	 */
	public static String wsurl = "http://203.0.113.27:8888/ws/MainServlet";
	public static String wsurl_bk = "http://203.0.113.26:8888/ws/MainServlet";
	public static String namespace = "http://webservice.ws.mbr.example/";
	public static String method = "invokews"; 
	/**
	 * Built once during class initialisation from WS_REQUEST_PROPERTY_NAME's value at that time;
	 * since that field is not final, reassigning it later does not change this array.
	 */
	public static String[] parameter = new String[]{WS_REQUEST_PROPERTY_NAME};
	public static String wsurlNet = "http://203.0.113.27:9000/test.asmx";
	public static String namespaceNet = "http://tempuri.org/";
	public static String callPhone = "4000000000"; //人机转人工电话
	/**
	 * The identity fields start as empty strings rather than null, so reads before they are set
	 * give "".
	 */
	public static String aac100 = ""; //人员技术主键号	
	public static String aac002 = ""; //身份证号码	
	public static String aac003 = ""; //姓名
	public static String sessionid = ""; //sessionid
	public static String identifyCard = "";
	public static String fullname = ""; //用户名
	/**
	 * Starts at 2, the same number INSURANCE holds as text; this one is an int, that one a String.
	 */
	public static int aaa666 = 2; //险种类型
	public static int isModel = 0; //是否人模
	/**
	 * Starts at 1, the success state by its comment, so a read before any recognition sees
	 * success.
	 */
	public static int recogresult = 1; //标识是否认证了，0 失败，1 成功，-1 中间状态
	public static String recogresults = ""; //tips
	public static int recogtime = 0; //认证次数
	/**
	 * Fixed length of three with every slot null at start; index 3 or above throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static Bitmap[] recogimages = new Bitmap[3]; //保存抠出的人脸图

	
	//请求与返回消息中的消息属性名	
	/** 错误编号*/                                                                                                                  
	public static final String TYPE = "TYPE";
	
	/** 测试使用 */
	public static final String TOKEN = "TOKEN";
	/** 固话图片路径 */
	public static final String LIVEPIC = "LIVEPIC";

	/** 功能号*/                                                                                                                  
	public static final String FUNCTION = "FUNID";
	/**最终服务器 返回的SESSIONID */
	public static final String SESSIONID = "SESSIONID";
	/** 算法流程号*/                                                                                                                  
	public static final String IDENTIFY_NUM = "IDENTIFYNUM";
	/** 业务功能ID：初始化接口*/                                                                                                                  
	public static final String FUNID_INIT= "MBR.00.01.23";
	/** 业务功能ID ：登陆接口*/                                                                                                                  
	public static final String FUNID_LOGIN = "MBR.02.23.04";
	/** 业务功能ID：根据身份证号码和客户姓名/或个人技术号获取人员识别请求信息接口*/
	public static final String FUNID_IS_CAN_RECOG = "MBR.02.26.09";
	/** 业务功能ID：根据客户技术号获取头像照片接口*/
	public static final String FUNID_TEMPlATE = "MBR.02.25.02";
	/** 业务功能ID：根据流水号获取认证结果接口*/
	public static final String FUNID_GET_RECOG_RESULT = "MBR.02.26.08";//取结果
	/**
	 * Holds the same function code as FUNID_GET_RECOG_RESULT, so a message built with either
	 * carries an identical FUNID.
	 */
	public static final String FUNID_UPLOAD_PIC = "MBR.02.26.08";
	/** 业务功能ID：根据身份证号码和业务标识获取人员识别请求信息接口*/
	public static final String FUNID_GET_RECOG_REQUSET = "MBR.02.26.11";
	/** 业务功能ID：根据客户技术号获取个人信息文档接口*/
	public static final String FUNID_GET_PEROSN_INFO = "MBR.02.23.02";
	/** 业务功能ID：获取二进制相片（byte[]）接口*/
	public static final String FUNID_GET_PIC = "MBR.02.24.03";
	/** 业务功能ID：获取登陆退出接口*/
	public static final String FUNID_LOGIN_OUT = "MBR.02.23.08";
	/** 业务功能ID：投诉接口*/
	public static final String FUNDID_COMPLAIN= "MBR.06.12";
	/** 业务功能ID ：修改参保人员基本信息接口*/  
	public static final String FUNID_MODIFY_INSURED_PERSON_INFO = "MBR.02.23.09";
	/** 业务功能ID ：获取初始化参数接口*/  
	public static final String INIT_PARAME = "MBR.00.06.01";
	/** 业务功能ID ：版本更新接口*/  
	public static final String FUNID_CHECK_UPDATE = "MBR.00.01.21";
	/** 业务功能ID ：上传活体认证识别图片接口*/ 
	public static final String FUNID_UPLOAD_ALIVE_PIC = "MBR.02.26.14";
	/**业务功能ID：历史交易查询*/
	public static final String FUNID_HISTORY = "MBR.02.26.02";
	/**业务功能ID：常见问题*/   
	public static final String FUNID_FAQ = "MBR.00.01.15"; 
	
	/*******************************************************请求消息属性名****************************************************/
	/** 图片压缩质量*/
	public static final String PHOTO_JPG_STRING = "AAC901";	
	/** 隔几秒发送一次*/  
	public static final String BEAM = "AZE108";
	/** 距镜头的距离*/  
	public static final String DISTANCE = "AZE107";
	/** 活体识别结果 */
	public static final String ALIVE_RECOG_RESULT = "AZE014";
	/** 人模识别结果 */
	public static final String FACE_RECOG_RESULT  = "AZE012";
	/**
	 * These four attribute names equal their own constant names, unlike the coded keys around
	 * them.
	 */
	public static final String RIGHT  = "RIGHT";
	public static final String BOTTOM  = "BOTTOM";
	public static final String LEFT  = "LEFT";
	public static final String TOP  = "TOP";
	public static final String EMAIL = "AAE159";
	/** 摄像机设备类型 */
	public static final String DEVICE_TYPE  = "AZE202";
	/** 联系人电话 */
	public static final String CONTACT_NUM = "AAR035";
	/** 手机号码 */
	public static final String CELLPHONE_NUM = "AAR036";
	/** 活体标识*/
	public static final String LIVING = "11";
	/** 活体类型*/
	public static final String LIVING_TYPE = "AZE102";
	/** 算法版本 */
	public static final String ALGORITHM_VERSION = "FACE20";
	/** 模具质量 */
	public static final String MOULD_QUALITY = "AZE105";
	/** 模具类型*/ 
	public static final String MOULD_TYPE = "AZE103";
	/** 环境因素*/
	public static final String ENVIRONMENT_ELEMENT = "AZE110";
	/** 户籍地址*/ 
	public static final String HEADER_INFO = "AAR037";
	/** 最后一次登陆时间*/
	public static final String LAST_LOGIN_TIME = "AAR038";
	/** 最后一次登陆ip*/
	public static final String LAST_LOGIN_IP = "AAR039";
	/** MAC地址*/
	public static final String MAC_ADDRESS = "AAR042";
	/** 登陆次数*/
	public static final String LOGIN_TIMES = "AAR043";
	/** 是否集体户用户*/
	public static final String IS_UNIT_USER = "AAR044";
	/** 手机操作系统版本号*/
	public static final String LAST_LOGIN_SYSTEM = "AAR052";
	/** 系统版本号*/
	public static final String LAST_LOGIN_SYSTEM_VERSION = "AAR053";
	/** 物理地址*/
	public static final String PHYSICAL_ADDRESS= "AAR055";
	/** 模具来源*/
	public static final String MOULD_SOURCE  =  "AZE201";
	/** 实际使用设备*/
	public static final String PRACTICAL_DEVICE  =  "AZE203";
	/** 人员类型*/
	public static final String USER_TYPE  =  "AAR033";
	
	/**视频类活体的联系人号码*/
	public static final String CONTACT_PHONE_NUM = "AAE005";
	/**视频类活体的邮寄地址*/
	public static final String MAILING_ADDRESS = "AAE006";	
	/** 算法索引*/ 
	public static final String LIVE_RESULT = "AZE014";	
	/** 模具属性：识别成功的抠图："111",图片未动过："110",用于离线的活体模具 ："112"*/
	public static final String MOULD_TYPE_VALUE = "111";
	
	/** 模具来源：系统->6*/
	public static final String MOULD_SOURCE_VALUE = "6"; 
	/** 模具来源：机器->5*/
	public static final String PRACTICAL_DEVICE_VALUE = "5"; 
	
	/** 系统类型 */
	public static final String SYSTEM_TYPE = "AAA812";
	/**
	 * Value sent under SYSTEM_TYPE; PHONE_CODE below uses the same key with PHONE_CODE_VALUE, so
	 * both values target one attribute name.
	 */
	public static final String SYSTEM_TYPE_VALUE = "2";
	
	/** 险种：人才社保  1： 居民社保 */
	public static final String INSURANCE = "2";
	public static final String INSURANCE_TYPE = "AAA666";
	
	/** 个人技术编号*/
	public static final String PERSONAL_ID = "AAC100";
	/**
	 * 前置导航传过来的调用来源
	 */
	public static final String INTYPE = "2";
	
	/**
	 * SYSTEM_ID repeats PERSONAL_ID's key and PHONE_CODE repeats SYSTEM_TYPE's; they are separate
	 * constants, so editing one leaves its twin unchanged.
	 */
	public static final String SYSTEM_ID = "AAC100";
	public static final String PHONE_CODE = "AAA812";
	public static final String PHONE_CODE_VALUE = "10020";
	
	/** 身份证号码*/
	public static final String ID_NUM = "AAC002";
	/**登录名*/
	public static final String LOGIN_NAME = "AAC003";
	/**登录密码*/
	public static final String LOGIN_PSD = "AAC910";
}
