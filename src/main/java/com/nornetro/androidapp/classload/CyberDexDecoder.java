package com.nornetro.androidapp.classload;

/**
 * 解码assets/cyber/cyber.dat中打包的处理模块。应用不带该文件，也不解码任何内容：
 * 返回null时CyberClassLoader不创建dex类加载器，处理模块全部从应用自身的类路径装载。
 */
public class CyberDexDecoder {

	public byte[] decoder(byte[] content, String sign) {
		return null;
	}
}
