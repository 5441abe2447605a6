package com.selbelor.modules.logic.service.impl;

import com.selbelor.modules.logic.service.AccountRpcService;
import com.selbelor.modules.system.entity.PersonalSetting;
import com.selbelor.modules.system.service.PersonalSettingService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 账号服务：个人设置取自本服务的个人设置表
 */
@Service
public class AccountRpcServiceImpl implements AccountRpcService {

    @Autowired
    private PersonalSettingService personalSettingService;

    @Override
    public List<PersonalSetting> getPersonalSetting(String elsAccount, String subAccount) {
        // Answered from this service's own personal setting table; elsAccount and subAccount are
        // passed through unchanged.
        return personalSettingService.querySettingBySubAccount(elsAccount, subAccount);
    }
}
