package com.selbelor.modules.system.service;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.system.entity.EnhanceConfig;

/**
 * 增强配置
 */
public interface EnhanceConfigService extends IService<EnhanceConfig> {

    void saveEnhanceConfig(EnhanceConfig enhanceConfig);

    void updateEnhanceConfig(EnhanceConfig enhanceConfig);

    void delEnhanceConfig(String id);

    /**
     * The account is passed apart from the query wrapper, next to the page and the conditions.
     */
    IPage<EnhanceConfig> findPageList(Page<EnhanceConfig> page, String elsAccount, QueryWrapper<EnhanceConfig> queryWrapper);

    void saveCompanyConfig(EnhanceConfig enhanceConfig);

    /**
     * Returns the configuration of one enhance point for an account.
     */
    EnhanceConfig findEnhanceConfig(String elsAccount, String enhancePoint);

    void codeTest(EnhanceConfig config);
}
