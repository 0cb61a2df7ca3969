/*
 * Reads signing data so apps can be compared: the first signature of the running app, of the
 * package named in apkPackage, or of an APK archive that is not installed. getSingInfo and
 * showUninstallAPKSignatures both hash the first signature's bytes through Md5.MD5, which makes
 * their results comparable, while getSign returns the signature's char string instead. getSource
 * gives the installed APK path, and parseSignature prints fields of a certificate.
 */
package com.brinofen.ipos2.sys;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.content.pm.Signature;
import android.util.DisplayMetrics;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.List;

public class ApkSignContrast {
	/**
	 * Fixed package name queried by getSingInfo, independent of the package of the Context passed
	 * in.
	 */
	private static String apkPackage = "com.brinofen.ipos2";
	
	//签名比较--遍历已安装的应用，按包名取出当前应用的签名
    public static  String getSign(Context context) {  
    	
        // Scans every installed package instead of querying one. It returns the first signature of
        // the entry whose name equals this app's package, or null when none matches.
        List<PackageInfo> list = context.getPackageManager().getInstalledPackages(PackageManager.GET_SIGNATURES); 
        for (int i = 0; i < list.size(); i++) {  
            PackageInfo pi = list.get(i);  
            if (pi.packageName.equals(context.getPackageName())) {  
                return pi.signatures[0].toCharsString();  
            }  
        }  
  
        return null;  
    }
    
    public static String getSingInfo(Context context) {
        // If no package is installed under apkPackage, NameNotFoundException is raised and caught
        // below, so null is returned; an empty signature array also leaves null.
        String pkgName = apkPackage;
        String singInfo = null;
        Signature[] sign = null;
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(
                    pkgName, PackageManager.GET_SIGNATURES);
            sign = info.signatures;
            if(sign.length > 0) {
				Signature sig = sign[0];
				if(sign != null && sig != null) {
					singInfo = Md5.MD5(sig.toByteArray());
				}
			}
			
        } catch (Exception e) {
            e.printStackTrace();
        } 
    	return singInfo;
    }
    
    //获取应用的安装路径
    public static String getSource(Context context){
    	PackageManager pm = context.getPackageManager();
    	String path = "";
    	
    	try {
			ApplicationInfo appinfo = pm.getApplicationInfo(context.getPackageName(),0);
			// sourceDir is the path of the installed APK. If the lookup fails, the empty string
			// set above is returned.
			path = appinfo.sourceDir.toString();
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}
    	
    	return path;
    	
    }
    
    //根据未安装的apk获取对应的签名字符串
	public static String showUninstallAPKSignatures(String archiveFilePath) {
    	String result = null;
        try
        {
            // 获取未安装Apk的PackageInfo信息
            Class<?> packageParserClass = Class.forName("android.content.pm.PackageParser");
              
            Object packageParser = packageParserClass.getConstructor(String.class).newInstance(archiveFilePath);
              
            DisplayMetrics localDisplayMetrics = new DisplayMetrics();   
            localDisplayMetrics.setToDefaults();   
            final File sourceFile = new File(archiveFilePath);  
              
            // Each member is looked up by exact name and parameter types. When any of them is
            // absent or a call throws, the catch below prints it and null is returned.
            Method mPareseMethod = packageParserClass.getDeclaredMethod("parsePackage", 
              new Class[] {File.class, String.class, DisplayMetrics.class, int.class });  
              
            Object mPkgSelf =  mPareseMethod.invoke(packageParser, new Object[] { sourceFile,  
                        archiveFilePath, localDisplayMetrics, PackageManager.GET_SIGNATURES });  
              
            Method mCollectCertificate = packageParserClass.getDeclaredMethod("collectCertificates", 
              new Class[] { mPkgSelf.getClass(), int.class});  
              
            mCollectCertificate.invoke(packageParser, new Object[] {mPkgSelf,  
                            PackageManager.GET_SIGNATURES});  
              
            Field f_mSignatures = mPkgSelf.getClass().getDeclaredField("mSignatures");
            
            // 读取未安装的APK
            Signature[] signatures = (Signature[]) f_mSignatures.get(mPkgSelf);
            
            // Hashing the first signature the same way getSingInfo does lets the two results be
            // compared as strings.
            result =  Md5.MD5(signatures[0].toByteArray());
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }       
        return result;
    }
    
    /**
     * Treats the bytes as an X.509 certificate and prints its signature algorithm, public key,
     * serial number and subject to standard output; a CertificateException is only printed. Unlike
     * the other helpers, this is an instance method.
     */
    public void parseSignature(byte[] signature) {
        try {
            CertificateFactory certFactory = CertificateFactory.getInstance("X.509");
            X509Certificate cert = (X509Certificate) certFactory.generateCertificate(new ByteArrayInputStream(signature));
            String pubKey = cert.getPublicKey().toString();
            String signNumber = cert.getSerialNumber().toString();
            System.out.println("signName:" + cert.getSigAlgName());
            System.out.println("pubKey:" + pubKey);
            System.out.println("signNumber:" + signNumber);
            System.out.println("subjectDN:" + cert.getSubjectDN().toString());
        } catch (CertificateException e) {
            e.printStackTrace();
        }
    }
}
