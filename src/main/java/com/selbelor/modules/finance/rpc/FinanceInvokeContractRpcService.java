package com.selbelor.modules.finance.rpc;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.selbelor.modules.contract.dto.PurchaseContractHeadDTO;

/**
 * Service of the finance invoke contract data that the finance module reads
 */
public interface FinanceInvokeContractRpcService {

    /**
     * One page of purchase contract heads, filtered by elsAccount, toElsAccount, company, purchase
     * org, pay way, payment clause, currency and a keyword.
     */
    IPage<PurchaseContractHeadDTO> listContractItem(Integer pageNo, Integer pageSize, String elsAccount, String toElsAccount, String company, String purchaseOrg, String payWay, String paymentClause, String keyword, String currency);
}
