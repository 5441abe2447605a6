/*
 * Returns the value-added service record for an account and service type as a DTO. It delegates
 * the lookup to the entity service and copies the properties across.
 */
package com.selbelor.modules.appreciation.api.service.impl;

import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.appreciation.api.dto.ElsAppreciationServiceDTO;
import com.selbelor.modules.appreciation.api.service.ElsAppreciationServiceRpcService;
import com.selbelor.modules.appreciation.entity.ElsAppreciationService;
import com.selbelor.modules.appreciation.service.ElsAppreciationServiceService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ElsAppreciationServiceBeanServiceImpl implements ElsAppreciationServiceRpcService {

	/**
	 * Injection is optional, so this field is left null when the context holds no such bean.
	 */
	@Autowired(
			required = false
	)
	private ElsAppreciationServiceService elsAppreciationServiceService;

	@Override
	public ElsAppreciationServiceDTO getByElsAccountAndServiceType(String elsAccount, String serviceType) {

		ElsAppreciationService appreciationService = elsAppreciationServiceService.getByElsAccountAndServiceType(elsAccount,serviceType);
		// A missing record is returned as null instead of being copied, so callers get null and no
		// empty DTO.
		if(appreciationService!=null){
			return SysUtil.copyProperties(appreciationService,ElsAppreciationServiceDTO.class);
		}
		return null;
	}

}
