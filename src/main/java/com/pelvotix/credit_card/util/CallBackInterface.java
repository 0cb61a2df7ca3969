package com.pelvotix.credit_card.util;

/**
 * 信用卡还款请求成功(无错误信息)后执行的处理
 */
public interface CallBackInterface {

	void generalIntefaceMethod();
}
