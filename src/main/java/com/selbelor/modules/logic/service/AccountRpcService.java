package com.selbelor.modules.logic.service;

import com.selbelor.modules.system.entity.PersonalSetting;

import java.util.List;

/**
 * 账号服务：消息发送时查询接收人的个人设置
 */
public interface AccountRpcService {

    /**
     * 子账号的个人设置（消息接收方式）
     */
    List<PersonalSetting> getPersonalSetting(String elsAccount, String subAccount);
}
