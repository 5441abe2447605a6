/*
 * Converts between tenant DTOs and tenant entities. Saving copies the DTO's properties onto a new
 * entity and hands it to the tenant service, and lookup by account copies the found entity back
 * into a DTO.
 */
package com.selbelor.modules.account.api.service.impl;

import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.account.api.dto.ElsTenantDTO;
import com.selbelor.modules.account.api.service.ElsTenantRpcService;
import com.selbelor.modules.system.entity.ElsTenant;
import com.selbelor.modules.system.service.ElsTenantService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

@Service
public class ElsTenantBeanServiceImpl implements ElsTenantRpcService {
	@Autowired
	@Lazy
	private  ElsTenantService elsTenantService;

	@Override
	public void saveTenant(ElsTenantDTO elsTenantDTO) {
		// Properties are copied instead of passing the DTO through, so the tenant service only
		// ever receives the entity type.
		ElsTenant elsTenant =  SysUtil.copyProperties(elsTenantDTO,ElsTenant.class);
		elsTenantService.saveElsTenant(elsTenant);
	}

	@Override
	public ElsTenantDTO getElsTenantByAccount(String elsAccount) {
		ElsTenant elsTenant =  elsTenantService.findByElsAccount(elsAccount);
		return SysUtil.copyProperties(elsTenant,ElsTenantDTO.class);
	}
}
