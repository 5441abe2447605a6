/*
 * Holds one string constant, PURHCASE_ACCOUNT, shared by code that references this interface.
 */
package com.selbelor.modules.extend.account.constants;

/** 
 * @desc: 采购订单子账号相关
 */ 
public interface DBAccountConstant {

	String PURHCASE_ACCOUNT = "3345458";
}
