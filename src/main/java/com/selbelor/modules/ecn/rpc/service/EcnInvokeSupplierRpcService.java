package com.selbelor.modules.ecn.rpc.service;

import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import java.util.List;

public interface EcnInvokeSupplierRpcService {

    /**
     * Sub-accounts of the given account, looked up by job.
     */
    List<ElsSubAccountDTO> getSubAccountListByJob(String elsAccount);

}
