/*
 * Remote-call facade over ElsTenantService. It converts between ElsTenantDTO and the ElsTenant
 * entity with SysUtil.copyProperties, either saving a tenant or fetching one by its account.
 */
package com.selbelor.modules.account.api.service.impl;

import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.account.api.dto.ElsTenantDTO;
import com.selbelor.modules.account.api.service.ElsTenantRpcService;
import com.selbelor.modules.system.entity.ElsTenant;
import com.selbelor.modules.system.service.ElsTenantService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;

@RpcService
public class ElsTenantBeanServiceImpl  implements ElsTenantRpcService {

    @Autowired
    @Lazy
    private ElsTenantService elsTenantService;

    @Override
    public void saveTenant(ElsTenantDTO elsTenantDTO){
        ElsTenant tenant = SysUtil.copyProperties(elsTenantDTO, ElsTenant.class);
        elsTenantService.saveElsTenant(tenant);

    }
    @Override
    public  ElsTenantDTO getElsTenantByAccount(String elsAccount){
        return SysUtil.copyProperties(elsTenantService.findByElsAccount(elsAccount),ElsTenantDTO.class);
    }
}
