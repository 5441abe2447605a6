package com.selbelor.modules.api.service;

import java.util.List;

/**
 * Contract acceptance to-dos: document counts
 */
public interface ContractAcceptanceToDoListRpcService {

    /**
     * Number of the account's sale contract acceptances in one of the given statuses.
     */
    Integer countSaleContractAcceptanceList(String elsAccount, List<String> statusList);
}
