/*
 * Holds the names of the model and data assets the recognition libraries use, SharedPreferences
 * file and key names, and insurance-system label tables. All are static final compile-time
 * constants, so javac copies the values into every class that reads them and a change needs those
 * classes rebuilt.
 */
package com.syrirex.android.facerecog.config;

public class Constants {
	public static final String ASSET_0 = "0.dat.mp3";
	public static final String ASSET_1 = "AEye_VIS_3.dat";
	public static final String ASSET_2 = "AEye_VIS_4.dat";
	
	public static final String ALIVE_ASSET_0 = "AEyeModel0.dat";
	public static final String ALIVE_ASSET_1 = "AEyeModel1.dat";
	public static final String ALIVE_ASSET_2 = "AEyeModel2.dat";
	public static final String ALIVE_ASSET_3 = "AEyeModel3.dat";
	public static final String ALIVE_ASSET_4 = "AEyeModel4.dat";	
	
	public static final String facepose_model = "facepose_model.dat";
	public static final String LANDMARK_MODEL = "landmark_model.dat";
	public static final String MODEL31L_NIR = "model31l_nir.dat";
	public static final String MODEL60L_NIR = "model60l_nir.dat";
	public static final String MODEL31_NIR = "model31_nir.dat";
	public static final String MODEL60_NIR = "model60_nir.dat";	
	
	public static final String HAARCASCADE_FRONTALFACE_ALT2 = "haarcascade_frontalface_alt2.xml";
	public static final String FACE_REPRESENT_VLIGHT_MODEL_V2 = "face_represent_vlight_model_v2.xml";
	public static final String FACEREP_NOSE_VLIGHT_MODEL = "Model8_5.dat";
	public static final String FACEREP_LEFTEYE_VLIGHT_MODEL = "Model8_1.dat";
	public static final String FACEREP_RIGHTEYE_VLIGHT_MODEL = "Model8_7.dat";
	public static final String FACEREP_MOUTH_VLIGHT_MODEL = "Model8_3.dat";
	
	public static final String CMP_VLIGHT_MODEL = "cmp_vlight_model.dat";
	public static final  String POST_VLIGHT_MODEL = "post_vlight_model.dat";
	public static final  String CMP_MODELVIS = "cmp_modelvis.dat";
	public static final  String POST_MODELVIS = "post_modelvis.dat";
	
	public static final  String SP_SERVER_CONFIG = "ServerConfig";
	
	public static final  String SP_SERVER_PATH = "ServerPath";
	
	/**
	 * Each SP_ value is the literal key string; two constants with the same value would read and
	 * write the same entry, so new keys need distinct values.
	 */
	public static final  String SP_Header = "header";	
	public static final String SP_SYS_SUPPORT_PHONE = "sys_support_phone";//系统支持的手机机型
	public static final String SP_FACE_RECOG_SUCCEED="face_recog_result";//人模成功
	public static final String SP_ALIVE_RECOG_SUCCEED="alive_recog_result";//活体成功
	public static final String SP_APPEAL_THRESHOLD="appeal_threshold";//上诉阈值
	public static final String SP_CAMERA_DIRECTION="camera_direction";//摄像头方向
	public static final String SP_IDENTIFY_TIMEOUT = "identify_timeout";//超时时间
	public static final String SP_LOGIN_INFO = "login_info";//登陆信息（用户名、密码、id、等）
	public static final String SP_INIT_INFO = "init_info";//初始化信息
	public static final String SP_CURRENT_VERSION = "current_version";//人脸识别的当前版本信息
	public static final String SP_LOGIN_NAME = "name";//用户名
	public static final String SP_LOGIN_ID_NUM="id_num";//身份证号码
	public static final String SP_LOGIN_PERSONAL_NUM="personal_num";//个人编号
	public static final String SP_LOGIN_SESSION_ID="sesseion_id";
	public static final String SP_LOGIN_PASSWORD="password";
    public static final String SP_RECOG_INFO = "recog_info";//识别结果信息
    public static final String SP_CAMERA_INFO = "camera_info";  //相机的预览图片大小
    public static final  String SP_RECOG_RETURN_ID = "return_id";
    public static final String SP_RECOG_RETURN_DESC = "return_desc";
  //系统枚举
    public static final String[] SYSTEM_ARR = {"社保卡","企业养老","机关养老","失业保险","城居保","新农保","医疗保险","生育保险","工商保险"}; 
    /**
     * SYSTEM_ARR_1 and SYSTEM_ARR_2 are parallel: SYSTEM_ARR_2[i] is the 1-based position in
     * SYSTEM_ARR of SYSTEM_ARR_1[i]; for example the first entry of SYSTEM_ARR_1 is SYSTEM_ARR[1],
     * paired with 2, and the last is SYSTEM_ARR[5], paired with 6.
     */
    public static final String[] SYSTEM_ARR_1 = {"企业养老","机关养老","城居保","新农保"}; 
    /**
     * final fixes only the array references; any caller can still overwrite elements, which would
     * break the pairing with the labels.
     */
    public static final int[] SYSTEM_ARR_2 = {2,3,5,6};
}
