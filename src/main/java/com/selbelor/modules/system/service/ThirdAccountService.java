package com.selbelor.modules.system.service;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.system.entity.ElsSubAccount;
import com.selbelor.modules.system.entity.ThirdAccount;

import java.util.List;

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

	/**
	 * 系统账号在某些企业下绑定的某类第三方账号
	 * @param busAccountList 企业账号
	 * @param accountId 系统账号ID
	 * @param thirdType 第三方类型
	 * @return 绑定关系
	 */
	default List<ThirdAccount> getThirdAccount(List<String> busAccountList, String accountId, String thirdType) {
		return this.list(new QueryWrapper<ThirdAccount>().in("bus_account", busAccountList)
				.eq("user_id", accountId).eq("third_type", thirdType));
	}

	/**
	 * 系统账号在某企业下绑定的某类第三方账号
	 * @param busAccount 企业账号
	 * @param accountId 系统账号ID
	 * @param thirdType 第三方类型
	 * @return 绑定关系
	 */
	default List<ThirdAccount> getThirdAccount(String busAccount, String accountId, String thirdType) {
		return this.list(new QueryWrapper<ThirdAccount>().eq("bus_account", busAccount)
				.eq("user_id", accountId).eq("third_type", thirdType));
	}

	/**
	 * 按第三方用户ID取绑定关系
	 * @param thirdUserUuid 第三方用户ID
	 * @param thirdType 第三方类型
	 * @return 没有时为 null
	 */
	default ThirdAccount getThirdAccountByOpenId(String thirdUserUuid, String thirdType) {
		List<ThirdAccount> list = this.list(new QueryWrapper<ThirdAccount>().eq("third_user_uuid", thirdUserUuid)
				.eq("third_type", thirdType));
		return list.isEmpty() ? null : list.get(0);
	}

	/**
	 * 按第三方用户ID取绑定关系，同 getThirdAccountByOpenId
	 */
	default ThirdAccount findByOpenId(String thirdUserUuid, String thirdType) {
		return getThirdAccountByOpenId(thirdUserUuid, thirdType);
	}

	/**
	 * 保存第三方账号绑定关系
	 * @param thirdAccount 绑定关系
	 */
	default void saveThirdUser(ThirdAccount thirdAccount) {
		this.save(thirdAccount);
	}
}
