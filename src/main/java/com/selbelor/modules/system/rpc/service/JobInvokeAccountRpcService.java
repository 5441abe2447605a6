/*
 * Looks up sub-accounts either by a relation-id string or as a single account by user id.
 */
package com.selbelor.modules.system.rpc.service;

import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;

import java.util.List;

public interface JobInvokeAccountRpcService {

    List<ElsSubAccountDTO> getAccountListByRoles (String relationIds);

    ElsSubAccountDTO getAccountById(String userId);
}
