/*
 * Returns a unit's third-party authorization config for one authorization type by fetching the
 * entity from JustAuthConfigService and converting it to JustAuthConfigDTO with Hutool Convert.
 */
package com.selbelor.modules.account.api.service.impl;

import cn.hutool.core.convert.Convert;

import com.selbelor.modules.account.api.dto.JustAuthConfigDTO;
import com.selbelor.modules.account.api.service.JustAuthConfigRpcService;
import com.selbelor.modules.justauth.entity.JustAuthConfig;
import com.selbelor.modules.justauth.service.JustAuthConfigService;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class JustAuthConfigBeanServiceImpl implements JustAuthConfigRpcService {

    private static final Logger log = LoggerFactory.getLogger(JustAuthConfigBeanServiceImpl.class);

    @Resource
    private JustAuthConfigService justAuthConfigService;

    /**
     * 根据单位账号和授权类型获取授权配置
     *
     * @param elsAccount 租户账户
     * @param authType 授权类型
     * @return 授权配置
     */
    @Override
    public JustAuthConfigDTO getOneConfig(String elsAccount, String authType) {
        JustAuthConfig oneConfig = justAuthConfigService.getOneConfig(elsAccount, authType);
        // The DTO is built from the entity's fields by name, so callers receive a separate object
        // rather than the entity itself.
        return Convert.convert(JustAuthConfigDTO.class, oneConfig);
    }

}
