/*
 * Serves print configurations to RPC callers: fetches the ElsPrintConfig entity through
 * ElsPrintConfigService, copies its same-named properties into a new ElsPrintConfigDTO and returns
 * it. Both lookups return null, not an empty DTO, when no entity is found.
 */
package com.selbelor.modules.system.api.service.impl;

import com.selbelor.modules.base.api.service.ElsPrintConfigRpcService;
import com.selbelor.modules.system.dto.ElsPrintConfigDTO;
import com.selbelor.modules.system.entity.ElsPrintConfig;
import com.selbelor.modules.system.service.ElsPrintConfigService;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

@Service
public class ElsPrintConfigBeanServiceImpl implements ElsPrintConfigRpcService {

    @Resource
    private ElsPrintConfigService elsPrintConfigService;

    @Override
    public ElsPrintConfigDTO getElsPrintConfigByBusType(String elsAccount, String busType) {
        ElsPrintConfig elsPrintConfig = elsPrintConfigService.getElsPrintConfigByBusType(elsAccount,busType);

        // Only a found entity is copied, so a null result means no config exists for this account
        // and business type.
        if (elsPrintConfig != null){
            ElsPrintConfigDTO elsPrintConfigDTO = new ElsPrintConfigDTO();
            BeanUtils.copyProperties(elsPrintConfig, elsPrintConfigDTO);
            return elsPrintConfigDTO;
        } else {
            return null;
        }
    }

    /**
     * Follows the same copy-or-null rule as above, but looks the config up by primary key.
     */
    @Override
    public ElsPrintConfigDTO getElsPrintConfigById(String id) {
        ElsPrintConfig elsPrintConfig = elsPrintConfigService.getById(id);
        if (elsPrintConfig != null){
            ElsPrintConfigDTO elsPrintConfigDTO = new ElsPrintConfigDTO();
            BeanUtils.copyProperties(elsPrintConfig, elsPrintConfigDTO);
            return elsPrintConfigDTO;
        } else {
            return null;
        }
    }
}
