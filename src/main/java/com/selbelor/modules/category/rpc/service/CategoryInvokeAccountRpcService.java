/*
 * Contract for fetching the sub-accounts, as ElsSubAccountDTO entries, that belong to a given
 * account.
 */
package com.selbelor.modules.category.rpc.service;

import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;

import java.util.List;

public interface CategoryInvokeAccountRpcService {


    List<ElsSubAccountDTO> getAllByAccount(String account);

}
