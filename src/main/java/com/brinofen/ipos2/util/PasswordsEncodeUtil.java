package com.brinofen.ipos2.util;

import unnamed.CardCrypto;

public class PasswordsEncodeUtil {
	
	private static CardCrypto encPin = new CardCrypto();
	
	/** 
	 * 密码加密
	 * @param password 密码
	 * @param random 随机因子
	 * @return 加密结果
	 */
	public static String encodePasswords(String password ,String random){
		return encPin.encrypt(password, random);
	}

}
