/*
 * Declares remote calls to batch save permission data, batch delete it by order id, and look up
 * sub-accounts by name keyword.
 */
package com.selbelor.modules.account.api.service;

import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.account.api.dto.PermissionDataDTO;

import java.util.List;

public interface AccountRpcServiceSec {
    void batchSavePermissionData(List<PermissionDataDTO> permissionDataList);

    void batchDeletePermissionData(List<String> orderIds);

    List<ElsSubAccountDTO> getAccountByName(String keyword);
}
