/*
 * Mapper for PurchaseRecContractAcceptance rows that adds a main-id delete and lookup and a row
 * check over a Set of ids.
 */
package com.selbelor.modules.reconciliation.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.reconciliation.entity.PurchaseRecContractAcceptance;

import java.util.List;
import java.util.Set;

/**
 * @Description: 采购对账合同验收
 */
public interface PurchaseRecContractAcceptanceMapper extends ElsBaseMapper<PurchaseRecContractAcceptance> {

    /**
     * Void return, so no count of removed rows reaches the caller.
     */
    void deleteByMainId(String id);

    List<PurchaseRecContractAcceptance> selectByMainId(String id);

    /**
     * The Set argument passes each id at most once, and matching rows come back rather than a
     * flag.
     */
    List<PurchaseRecContractAcceptance> checkHasReconcilationed(Set<String> set);
}
