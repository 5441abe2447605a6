package com.selbelor.modules.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.system.entity.ElsSubAccount;
import com.selbelor.modules.system.entity.ThirdAccount;

/**
 * @Description: 第三方用户账号表
 */
public interface ThirdAccountService extends IService<ThirdAccount> {

	/**
	 * 保存第三方账号信息
	 * @param account
	 * @param thirdParty
	 */
    void updateThirdUserId(ElsSubAccount account, String thirdParty);
	
	/**
	 * 创建系统账号并插入第三方账号表中
	 * @param elsAccount
	 * @param thirdUserName
	 * @param thirdParty
	 * @return
	 */
    ElsSubAccount createUser(String elsAccount, String thirdUserName, String thirdParty);
}
