package com.pelvotix.credit_card;

/* 
 * 请不要修改此文件
 * 自动生成由 aapt 
 */
public final class R {
}
