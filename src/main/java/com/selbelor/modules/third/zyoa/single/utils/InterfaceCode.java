package com.selbelor.modules.third.zyoa.single.utils;

/**
* @Description: 接口编码
*
*/
public class InterfaceCode {
	/** 单条推送待办*/
	public  static final String PUSHONE = "oa.onepushinterfacecode";
	/** 多条推送待办*/
	public  static final String PUSHMORE = "oa.morepushinterfacecode";
	/** 推送状态信息*/
	public  static final String UPDATESTATUS = "oa.updatestatusinterfacecode";
	/** oa 登录用户名*/
	public  static final String OAUSERNAME = "oa.username";
	/** oa 登录密码*/
	public  static final String PASSWORD = "oa.password";
	/** els 用户名*/
	public  static final String ELSACCOUNT = "sapinterface.elsaccout";
	/** oa 登录获取token*/
	public  static final String TOKENINTERFACECODE = "oa.tokeninterfacecode";
	/** 第三方系统注册码*/
	public  static final String REGISTERCODE = "oa.registerCode";
	/**推送用户信息*/
	public  static final String PUSHUSER = "oa.pushuser";

}
