package com.selbelor.modules.api.service;

import java.util.List;

/**
 * 合同验收待办：单据数
 */
public interface ContractAcceptanceToDoListRpcService {

    /**
     * Number of the account's sale contract acceptances in one of the given statuses.
     */
    Integer countSaleContractAcceptanceList(String elsAccount, List<String> statusList);
}
