/*
 * Implements the tenant RPC contract by turning the incoming tenant DTO into a system ElsTenant
 * entity and handing it to ElsTenantService for saving.
 */
package com.selbelor.modules.system.api.service.impl;

import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.account.api.dto.ElsTenantDTO;
import com.selbelor.modules.account.api.service.ElsTenantRpcService;
import com.selbelor.modules.system.entity.ElsTenant;
import com.selbelor.modules.system.service.ElsTenantService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ElsTenantBeanServiceImpl implements ElsTenantRpcService {
    @Autowired
    private ElsTenantService elsTenantService;

    @Override
    public void saveTenant(ElsTenantDTO elsTenantDTO) {
        // Converts the account-module DTO into the system entity type that saveElsTenant takes,
        // creating a new instance rather than reusing the DTO.
        ElsTenant elsTenant = SysUtil.copyProperties(elsTenantDTO, ElsTenant.class);
        elsTenantService.saveElsTenant(elsTenant);
    }
}
