/*
 * Serves print configurations over two RPC interfaces. It looks a configuration up by business
 * type or id, or lists the active ones for a business type, and returns DTO copies instead of the
 * stored entities.
 */
package com.selbelor.modules.system.api.service.impl;

import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.service.ElsPrintConfigRpcService;
import com.selbelor.modules.extend.api.dto.ElsPrintConfigExtendDTO;
import com.selbelor.modules.extend.api.service.ElsPrintConfigExtendService;
import com.selbelor.modules.system.dto.ElsPrintConfigDTO;
import com.selbelor.modules.system.entity.ElsPrintConfig;
import com.selbelor.modules.system.service.ElsPrintConfigService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;

/**
 * elsPrintConfig操作Bean实现
 * 
 */
@RpcService
public class ElsPrintConfigBeanServiceImpl implements ElsPrintConfigRpcService, ElsPrintConfigExtendService {

    @Resource
    private ElsPrintConfigService elsPrintConfigService;

    /**
     * Finding the row is left to the service. The caller passes the account to search.
     */
    @Override
    public ElsPrintConfigDTO getElsPrintConfigByBusType(String elsAccount, String busType) {
        ElsPrintConfig elsPrintConfig = elsPrintConfigService.getElsPrintConfigByBusType(elsAccount, busType);
        // When no configuration is found, the caller gets null instead of an empty DTO.
        if (elsPrintConfig != null) {
            ElsPrintConfigDTO obj = new ElsPrintConfigDTO();
            // Spring's BeanUtils copies each property the two classes share by name and type.
            // Nested objects are shared, not copied.
            BeanUtils.copyProperties(elsPrintConfig, obj);
            return obj;
        }
        return null;
    }

    @Override
    public ElsPrintConfigDTO getElsPrintConfigById(String id) {
        // Looks the row up by primary key only, with no account or status filter.
        ElsPrintConfig elsPrintConfig = elsPrintConfigService.getById(id);
        if (elsPrintConfig != null) {
            ElsPrintConfigDTO obj = new ElsPrintConfigDTO();
            BeanUtils.copyProperties(elsPrintConfig, obj);
            return obj;
        }
        // An unknown id returns null.
        return null;
    }

    @Override
    public List<ElsPrintConfigExtendDTO> listByBusinessType(String businessType) {
        // The account is taken from TenantContext, not from a parameter, so the result depends on
        // the tenant bound to the current call. Only rows with status "1" are kept.
        List<ElsPrintConfig> list = elsPrintConfigService.lambdaQuery().eq(ElsPrintConfig::getElsAccount, TenantContext.getTenant())
                .eq(ElsPrintConfig::getBusinessType, businessType).eq(ElsPrintConfig::getStatus, "1").list();
        // Converts every matching row to the extended DTO; when nothing matches, this converts an
        // empty list.
        return SysUtil.copyProperties(list, ElsPrintConfigExtendDTO.class);
    }
}
