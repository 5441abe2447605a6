/*
 * Declares a lookup returning sub-account records for a target tenant and a list of source account
 * numbers.
 */
package com.selbelor.modules.quality.rpc.service;

import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;

import java.util.List;

public interface QualityInvokeAccountExtendRpcService {

    List<ElsSubAccountDTO> getAccountList(String toTenantId, List<String> fromElsAccountList);
}
