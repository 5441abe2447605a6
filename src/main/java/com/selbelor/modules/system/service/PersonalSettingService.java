/*
 * Extends the MyBatis-Plus IService for PersonalSetting with inserting, deleting and querying
 * settings keyed by account and sub-account, and with saving a new setting built from an initial
 * object.
 */
package com.selbelor.modules.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.system.entity.PersonalSetting;

import java.util.List;

public interface PersonalSettingService extends IService<PersonalSetting> {

	boolean insert(PersonalSetting personalSetting);

	boolean deleteBySubAccount(String elsAccount, String subAccount, String type);

	List<PersonalSetting> querySettingBySubAccount(String elsAccount, String subAccount);

	void saveNewSetting(String token, String token1, PersonalSetting initObj);

}
