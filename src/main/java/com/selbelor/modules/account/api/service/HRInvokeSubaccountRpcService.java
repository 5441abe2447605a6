/*
 * Declares operations to save, batch-update and look up account records carried as HRAccountDTO
 * objects.
 */
package com.selbelor.modules.account.api.service;

import com.selbelor.modules.account.api.dto.HRAccountDTO;

import java.util.List;

public interface HRInvokeSubaccountRpcService {

    void updateBatchByIds(List<HRAccountDTO> accounts);

    void save(HRAccountDTO account);

    /**
     * Fetches one account identified by both elsAccount and userCode together.
     */
    HRAccountDTO getAccount(String elsAccount,String userCode);
}
