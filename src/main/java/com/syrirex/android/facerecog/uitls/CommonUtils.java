/*
 * Static helpers for the recognition app: a camera-permission check, regex checks on input text,
 * date formatting, Base64 conversion of float arrays through ComplexUtil, key-value storage in
 * four private SharedPreferences files, fixed model-file paths under external storage, the app's
 * version name, a countdown for a TextView and showing the soft keyboard. Each store pairs a
 * setter that commits synchronously with a getter that returns a string default when the key is
 * missing. The methods share no mutable state, and the path constants are computed once when the
 * class loads.
 */
package com.syrirex.android.facerecog.uitls;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.CountDownTimer;
import android.os.Environment;
import android.util.Base64;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.syrirex.android.util.recog.ComplexUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 工具类
 */
public class CommonUtils
{

    /**
     * 判斷手機是否安裝相机权限
     * @return
     */
    public static boolean isPermissionCamare(Context mContext,String pakageName)
    {
        boolean isPermission = false;
        PackageManager pm = mContext.getPackageManager();
        // Asks PackageManager whether the named package holds CAMERA; it reports the grant, not
        // whether a camera exists.
        boolean permission = (PackageManager.PERMISSION_GRANTED == pm.checkPermission("android.permission.CAMERA", pakageName));
        if (permission) 
        {
            isPermission = true;
        } 
        return isPermission;
    }
    
    /**
     * 判斷是否是email 验证
     * 
     * @param email
     * @return
     */
    public static boolean isEmail(String email)
    {
        String str="^([a-zA-Z0-9_\\-\\.]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([a-zA-Z0-9\\-]+\\.)+))([a-zA-Z]{2,4}|[0-9]{1,3})(\\]?)$";
        Pattern p = Pattern.compile(str);
        Matcher m = p.matcher(email);
        return m.matches();
    }
    /**
     * @Description: 判断字符串是否恰好为一个汉字
     * @param IP
     * @return boolean
     */
    public static boolean isIPLegal(String IP){ 
      boolean b = false; 
      // matches() requires the whole input to be one character in the range U+4E00 to U+9FA5, so
      // two characters or an empty string fail.
      String pare = "[\\u4e00-\\u9fa5]";
      Pattern p = Pattern.compile(pare);
      Matcher m = p.matcher(IP); 
      b = m.matches(); 
      return b; 
    }
    /**
     * @Description: 只允许字母、数字、下划线和汉字的格式
     * @param pareLegal
     * @return boolean
     */
    public static boolean isLegal(String pareLegal){ 
      boolean b = false; 
      // The star lets an empty string pass; any space or punctuation other than underscore fails.
      String pare = "[a-zA-Z0-9_\u4e00-\u9fa5]*";
      Pattern p = Pattern.compile(pare);
      Matcher m = p.matcher(pareLegal); 
      b = m.matches(); 
      return b; 
    }
         
    /**
     * 驗證邮箱
     * @param email
     * @return
     */
    public static boolean isValidEmail(String email) 
    {
        Pattern p = Pattern.compile("^[A-Za-z0-9][\\w\\._]*[a-zA-Z0-9]+@[A-Za-z0-9-_]+\\.([A-Za-z]{2,4})");
        Matcher m = p.matcher(email);
        return m.matches();
    }
    /**
     * 將長整型時間轉為年月日
     * @param time
     * @return
     */
    public static String longToStrng(long time)
    {
        Date date = new Date(time); 
        // Formats in the device's default time zone and locale with the literal 年, 月 and 日 between
        // the fields; each call builds its own SimpleDateFormat, so concurrent callers never share
        // one.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日"); 
        return dateFormat.format(date);
    }
    public static float[] getbyteToFloat(String imageBase64)
    {
    	byte[] taskDataByte = Base64.decode(imageBase64,Base64.DEFAULT);
		int length = taskDataByte.length;
		// One float slot per 4 decoded bytes, so a 10-byte payload gives 2 slots; how the bytes
		// fill them is left to ComplexUtil.ByteToFloat.
		float[] temp_data = new float [length/4];
		ComplexUtil.getInstance().ByteToFloat(taskDataByte, temp_data);
		return temp_data;
    }
    
    public static String getFloatToByte(float[] tempdata)
    {
    	// The buffer holds 4 bytes per float, mirroring the sizing in getbyteToFloat, and is
    	// encoded with the same Base64 flag.
    	byte[] temp_out_bytedata = new byte[tempdata.length*4];
		ComplexUtil.getInstance().FloatToByte(temp_out_bytedata, tempdata);
    	return Base64.encodeToString(temp_out_bytedata, Base64.DEFAULT);
    }
    /**
     * 保存阈值
     * @param mContext
     * @param key
     * @param value
     * @return
     */
    public static boolean  setSaveThreshold(Context mContext,String key,String value){
		SharedPreferences sp=mContext.getSharedPreferences("Threshold", Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = sp.edit();
		edit.putString(key, value);
		// commit writes synchronously and returns whether it succeeded; the value is stored as a
		// string under key in the Threshold file.
		return edit.commit();
		
	}
    
    /**
     * 取出阈值
     * @param context
     * @param key
     * @return
     */
	public static String getSaveThreshold(Context context, String key){
		SharedPreferences sp=context.getSharedPreferences("Threshold",Context.MODE_PRIVATE);
		// A missing key gives "0"; the appended empty string leaves the value unchanged.
		return sp.getString(key, "0")+"";
	}
    
    /*
     * 模型文件路径
     */
    public static String SDCardPath() {
        // Called once per constant below, at class load, so the paths reflect external storage as
        // it was then.
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }
	/**
	 * Unlike the constants below, this is only the folder name, not joined to the external storage
	 * path.
	 */
	public static final String MODEL_PATH_NAME = "/eye_model";
    /**
     * Each path is SDCardPath() plus a fixed name under /eye_model; the StringBuilder chain is the
     * same as plain concatenation.
     */
    public static final String MODEL_MP3_PATH = (new StringBuilder(String.valueOf(
            SDCardPath()))).append("/eye_model/0.dat.mp3")
            .toString();
    public static final String MODEL_DAT3_PATH = (new StringBuilder(String.valueOf(
            SDCardPath()))).append("/eye_model/AEye_VIS_3.dat")
            .toString();
    public static final String MODEL_DAT4_PATH = (new StringBuilder(String.valueOf(
            SDCardPath()))).append("/eye_model/AEye_VIS_4.dat")
            .toString();
    public static final String MODEL_MODE_PATH = (new StringBuilder(String.valueOf(
            SDCardPath()))).append("/eye_model")
            .toString();
    
    public static final String ALIVE_ASSET_0 = (new StringBuilder(String.valueOf(
            SDCardPath()))).append("/eye_model/AEyeModel0.dat")
            .toString();
    public static final String ALIVE_ASSET_1 = (new StringBuilder(String.valueOf(
            SDCardPath()))).append("/eye_model/AEyeModel1.dat")
            .toString();
    public static final String ALIVE_ASSET_2 = (new StringBuilder(String.valueOf(
            SDCardPath()))).append("/eye_model/AEyeModel2.dat")
            .toString();
    public static final String ALIVE_ASSET_3 = (new StringBuilder(String.valueOf(
            SDCardPath()))).append("/eye_model/AEyeModel3.dat")
            .toString();
    public static final String ALIVE_ASSET_4 = (new StringBuilder(String.valueOf(
            SDCardPath()))).append("/eye_model/AEyeModel4.dat")
            .toString();
    public static final String CMP_MODELVIS = (new StringBuilder(String.valueOf(
            SDCardPath()))).append("/eye_model/cmp_modelvis.dat")
            .toString();
    public static final String CMP_VLIGHT_MODEL = (new StringBuilder(String.valueOf(
            SDCardPath()))).append("/eye_model/cmp_vlight_model.dat")
            .toString();
    public static final String FACE_REPRESENT_VLIGHT_MODEL_V2 = (new StringBuilder(String.valueOf(
            SDCardPath()))).append("/eye_model/face_represent_vlight_model_v2.xml")
            .toString();
    public static final String FACEREP_LEFTEYE_VLIGHT_MODEL = (new StringBuilder(String.valueOf(
            SDCardPath()))).append("/eye_model/Model8_1.dat")
            .toString();
    public static final String FACEREP_MOUTH_VLIGHT_MODEL = (new StringBuilder(String.valueOf(
            SDCardPath()))).append("/eye_model/Model8_3.dat")
            .toString();
    public static final String FACEREP_NOSE_VLIGHT_MODEL = (new StringBuilder(String.valueOf(
            SDCardPath()))).append("/eye_model/Model8_5.dat")
            .toString();
    public static final String FACEREP_RIGHTEYE_VLIGHT_MODEL = (new StringBuilder(String.valueOf(
            SDCardPath()))).append("/eye_model/Model8_7.dat")
            .toString();
    
    public static final String HAARCASCADE_FRONTALFACE_ALT2 = (new StringBuilder(String.valueOf(
            SDCardPath()))).append("/eye_model/haarcascade_frontalface_alt2.xml")
            .toString();
    
    public static final String LANDMARK_MODEL = (new StringBuilder(String.valueOf(
            SDCardPath()))).append("/eye_model/landmark_model.dat")
            .toString();
    
    public static final String MODEL31_NIR = (new StringBuilder(String.valueOf(
            SDCardPath()))).append("/eye_model/model31_nir.dat")
            .toString();
    
    public static final String MODEL31L_NIR = (new StringBuilder(String.valueOf(
            SDCardPath()))).append("/eye_model/model31l_nir.dat")
            .toString();
    
    public static final String MODEL60_NIR = (new StringBuilder(String.valueOf(
            SDCardPath()))).append("/eye_model/model60_nir.dat")
            .toString();
    
    public static final String MODEL60L_NIR = (new StringBuilder(String.valueOf(
            SDCardPath()))).append("/eye_model/model60l_nir.dat")
            .toString();
    
    public static final String POST_MODELVIS = (new StringBuilder(String.valueOf(
            SDCardPath()))).append("/eye_model/post_modelvis.dat")
            .toString();
    public static final String facepose_model = (new StringBuilder(String.valueOf(
            SDCardPath()))).append("/eye_model/facepose_model.dat")
            .toString();
    public static final String POST_VLIGHT_MODEL = (new StringBuilder(String.valueOf(
            SDCardPath()))).append("/eye_model/post_vlight_model.dat")
            .toString();
    
    /**
     * 保存阈值
     * @param mContext
     * @param key
     * @param value
     * @return
     */
    public static boolean  setSaveYuZhi(Context mContext,String key,String value){
        // A separate file from Threshold, so the same key can hold different values in each.
        SharedPreferences sp=mContext.getSharedPreferences("yuzhi1", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putString(key, value);
        return edit.commit();
        
    }
    
    /**
     * 取出阈值
     * @param context
     * @param key
     * @return
     */
    public static String getSaveYuzhi(Context context, String key){
        SharedPreferences sp=context.getSharedPreferences("yuzhi1",Context.MODE_PRIVATE);
        // A missing key yields the string "0.745", not "0" as in getSaveThreshold.
        return sp.getString(key, "0.745")+"";
    }
    
    /**
     * 保存系统类型
     * @param mContext
     * @param pass 系统类型
     * @return
     */
    public static boolean setSystemType(Context mContext, int pass){
        SharedPreferences.Editor sharedata = mContext.getSharedPreferences("system_type", Context.MODE_PRIVATE).edit(); 
        // Stored as an int under the fixed key type; getSystemType reads it back as a string, with
        // 0 when nothing was saved.
        sharedata.putInt("type", pass);
        return sharedata.commit();
    }
    
    /**
     * 得到当前系统类型
     * @param mContext
     * @return
     */
    public static String getSystemType(Context mContext){
        SharedPreferences read = mContext.getSharedPreferences("system_type", Context.MODE_PRIVATE);
        int password = read.getInt("type", 0);
        return password+"";
    }
    
    /** 
     * 获取当前版本号
     * @param context
     * @return
     */
    public static String getCurrentVersion(Context context) 
    {
        
        PackageInfo info = null;
        try
        {
            // Looks up the calling app's own package, so the version is that of the app containing
            // this code.
            info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e)
        {
            e.printStackTrace();
        }
        return info.versionName;
    }
    
    /**
     * 根据路径获取文件对象
     * @param filePath
     * @return
     */
    public static File getFile(String filePath)
    {
        return new File(filePath);
    }
    /**
     * 倒计时，计时期间控件不可点击
     */
    public class TimeCount extends CountDownTimer 
    {
        private TextView view;
        public TimeCount(long millisInFuture, long countDownInterval,TextView view)
        {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
            this.view = view;
        }
        @Override
        public void onFinish()
        {// 计时完毕时触发
            // onFinish restores clickability; cancel() does not call onFinish, so a cancelled
            // count leaves the view unclickable.
            view.setText("重新验证");
            view.setClickable(true);
        }
        @Override
        public void onTick(long millisUntilFinished)
        {// 计时过程显示
            view.setClickable(false);
            // Integer division truncates, so 59,500 ms left shows 59.
            view.setText(millisUntilFinished / 1000+"秒后重新获取");
        }
    }
    
    /**
     * 保存 模板和特征值
     * @param mContext
     * @param key
     * @param value
     * @return
     */
    public static boolean  setSaveNetWorkPicMasterplate(Context mContext,String key,String value){
        // Stored in the NetWorkPic file, which clearSaveNetWorkPicMasterplate empties as a whole.
        SharedPreferences sp=mContext.getSharedPreferences("NetWorkPic", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putString(key, value);
        return edit.commit();
        
    }
    
    /**
     * 获取模板值和特征值
     * @param mContext
     * @param key
     * @return
     */
    public static String getSaveNetWorkPicMasterplate(Context mContext,String key){
        SharedPreferences sp=mContext.getSharedPreferences("NetWorkPic", Context.MODE_PRIVATE);
        // Returns "0" for a missing key, the same default as getSaveThreshold.
        return sp.getString(key, "0")+"";
    }
    
    
    /**
     * 清空模版
     * @param mContext
     */
    public static void clearSaveNetWorkPicMasterplate(Context mContext){
        SharedPreferences sp=mContext.getSharedPreferences("NetWorkPic", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        // clear removes every key in NetWorkPic, and the commit result is not passed back to the
        // caller.
        edit.clear();
        edit.commit();
    }

    /**
     * 调出软键盘
     *
     * @param editText
     */
    public static void showInputMethod(Context context, EditText editText) {
        InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Focus is set before showSoftInput because the input method opens for the focused view;
        // flag 0 asks for no special behaviour.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        inputManager.showSoftInput(editText, 0);
    }

}
