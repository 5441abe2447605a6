/*
 * Forwards a list of e-sign records to the EsignRpcService implementation that SrmRpcUtil
 * resolves, so callers of ElsEsignRpcService never reference that service directly.
 */
package com.selbelor.modules.confirm.rpc.service.impl;

import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.account.api.dto.ElsEsignDTO;
import com.selbelor.modules.account.api.service.EsignRpcService;
import com.selbelor.modules.confirm.rpc.ElsEsignRpcService;

import java.util.List;

import lombok.extern.slf4j.Slf4j;

import org.springframework.stereotype.Service;

/**
 * @description: ElsEsignRpcService
 */
@Slf4j
@Service
public class ElsEsignRpcDubboService implements ElsEsignRpcService {

	@Override
	public void saveMain(List<ElsEsignDTO> elsEsignDTOList) {
		 // The target implementation is looked up on every call and is not kept in a field.
		 SrmRpcUtil.getExecuteServiceImpl(EsignRpcService.class).saveMain(elsEsignDTOList);
	}

}
