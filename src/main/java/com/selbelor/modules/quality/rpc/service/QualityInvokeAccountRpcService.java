/*
 * Declares one lookup that returns a sub-account DTO for a customer code and account name.
 */
package com.selbelor.modules.quality.rpc.service;

import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;

public interface QualityInvokeAccountRpcService {

	ElsSubAccountDTO getAccount(String customerCode, String accountName);

}
