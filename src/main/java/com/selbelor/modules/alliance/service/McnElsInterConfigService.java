package com.selbelor.modules.alliance.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.alliance.entity.McnElsInterConfigEntity;

/**
 * @Description: 账号接口配置
 */
public interface McnElsInterConfigService extends IService<McnElsInterConfigEntity> {

    /**
     * Returns the account's config row, which is cached in Redis per account.
     */
    McnElsInterConfigEntity queryConfigByAccount(String eslAccount);
}
