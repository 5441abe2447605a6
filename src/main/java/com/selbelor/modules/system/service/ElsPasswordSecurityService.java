/*
 * Declares the password-security service over ElsPasswordSecurity: saving and editing settings
 * from their own VOs, reading them per ELS account, and checks on modify interval, error lockout,
 * error counts and a repeat-login token.
 */
package com.selbelor.modules.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.system.entity.ElsPasswordSecurity;
import com.selbelor.modules.system.vo.ElsPasswordSecurityVo;
import com.selbelor.modules.system.vo.ElsPwSecurityEditVo;
import com.selbelor.modules.system.vo.ElsPwSecuritySaveVo;

public interface ElsPasswordSecurityService extends IService<ElsPasswordSecurity> {

	/**
	 * 添加
	 * @param elsPwSecuritySaveVo
	 */
	public void saveElsPasswordSecurity(ElsPwSecuritySaveVo elsPwSecuritySaveVo);
	
	/**
	 * 修改
	 * @param elsPwSecurityEditVo
	 */
	public void updateElsPasswordSecurity(ElsPwSecurityEditVo elsPwSecurityEditVo);

	/**
	 * 查询
	 * @param elsAccount
	 * @return
	 */
	public ElsPasswordSecurityVo getElsPasswordSecurity(String elsAccount);

	/**
	 * 校验修改间隔时长
	 * @param elsAccount
	 * @param account
	 */
	String verifyModifyInterval(String elsAccount, String account);

	/**判断是否需要锁定账户，锁定账户则阻止登录
	 * @param elsAccount
	 * @param account
	 */
	 void verifyErrorLock(String elsAccount, String account);

	/**
	 * Keyed, like the checks above it, by ELS account plus account.
	 */
	void setUpLoginErrorNum(String elsAccount, String account);
	//保存一条
	void setRepeatLoginToken(String elsAccount,String account);
}
