package com.selbelor.modules.message.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.message.entity.ElsEmailConfig;

import java.util.List;

/**
 * @Description: 消息模块读取的邮箱配置
 */
public interface ElsEmailConfigExtendService extends IService<ElsEmailConfig> {

    /**
     * 账号的邮箱配置
     *
     * @param elsAccount 账号
     * @return 该账号的全部邮箱配置
     */
    List<ElsEmailConfig> getEmailConfigs(String elsAccount);
}
