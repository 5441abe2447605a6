/*
 * Saves, updates and deletes interface configs. A new config needs a non-blank SRM interface code
 * that is unique within the current tenant, and updates never change that code.
 */
package com.selbelor.modules.system.service.impl;

import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.system.entity.InterfaceConfig;
import com.selbelor.modules.system.mapper.InterfaceConfigMapper;
import com.selbelor.modules.system.service.InterfaceConfigService;
import com.selbelor.common.util.I18nUtil;

import org.springframework.stereotype.Service;

/**
 *@Description: InterfaceConfig服务
 */
@Service
public class InterfaceConfigServiceImpl extends BaseServiceImpl<InterfaceConfigMapper, InterfaceConfig> implements InterfaceConfigService {

    @Override
    public void saveInterfaceConfig(InterfaceConfig interfaceConfig) {
        if (StrUtil.isBlank(interfaceConfig.getSrmInterfaceCode())) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_WWWCxyVAoxOLVW_92454e57", "SRM内部接口编码不能为空！"));
        }

        // Uniqueness is checked per tenant, so the same code may exist under another account.
        int count = baseMapper.selectCount(new QueryWrapper<InterfaceConfig>().eq("els_account", TenantContext.getTenant()).eq("srm_interface_code", interfaceConfig.getSrmInterfaceCode()));
        if (count > 0) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_WWWCxyVAoIOMKW_7170335a", "SRM内部接口编码已经存在！"));
        }

        baseMapper.insert(interfaceConfig);
    }

    @Override
    public void updateInterfaceConfig(InterfaceConfig interfaceConfig) {
        // The code is cleared so that, under MyBatis-Plus's default field strategy, updateById
        // leaves the stored code column untouched and the per-tenant uniqueness from save cannot
        // be bypassed here.
        interfaceConfig.setSrmInterfaceCode(null);
        baseMapper.updateById(interfaceConfig);
    }

    @Override
    public void delInterfaceConfig(String id) {
        // Deletes by id with no lookup or cache step; an unknown id changes nothing.
        baseMapper.deleteById(id);
    }
    
}
