/*
 * Passes finance confirmation-config lookups straight through to
 * ElsFinanceConfirmationConfigRpcService, which it fetches from SrmRpcUtil on each call; it keeps
 * no state and adds no checks.
 */
package com.selbelor.modules.finance.api.service.impl;

import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.finance.api.dto.ElsFinanceConfirmationConfigDTO;
import com.selbelor.modules.finance.api.service.ElsConfirmationConfigRpcService;
import com.selbelor.modules.finance.api.service.ElsFinanceConfirmationConfigRpcService;

import lombok.extern.slf4j.Slf4j;

import org.springframework.stereotype.Service;

@Slf4j
@Service
public class ElsConfirmationConfigRpcDubboService implements ElsConfirmationConfigRpcService {

	@Override
	public ElsFinanceConfirmationConfigDTO getFinanceConfirmationConfig(String id) {
		return SrmRpcUtil.getExecuteServiceImpl(ElsFinanceConfirmationConfigRpcService.class).getFinanceConfirmationConfig(id);
	}

	@Override
	public ElsFinanceConfirmationConfigDTO getDefaultConfirmationConfig(String currentELSAccount) {
		// The default lookup takes the caller's ELS account, not a config id, and maps to the
		// differently named getDefaultFinanceConfirmationConfig.
		return SrmRpcUtil.getExecuteServiceImpl(ElsFinanceConfirmationConfigRpcService.class).getDefaultFinanceConfirmationConfig(currentELSAccount);
	}
}
