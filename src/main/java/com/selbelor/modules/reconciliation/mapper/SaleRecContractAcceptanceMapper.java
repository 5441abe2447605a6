/*
 * Mapper for SaleRecContractAcceptance rows that adds a main-id lookup, a void delete and a row
 * check over a Set of ids.
 */
package com.selbelor.modules.reconciliation.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.reconciliation.entity.SaleRecContractAcceptance;

import java.util.List;
import java.util.Set;

/**
 * @Description: 销售对账合同验收
 */
public interface SaleRecContractAcceptanceMapper extends ElsBaseMapper<SaleRecContractAcceptance> {

    List<SaleRecContractAcceptance> selectByMainId(String mainId);

    void deleteByMainId(String id);

    /**
     * The Set argument passes each id at most once, and matching rows come back rather than a
     * count.
     */
    List<SaleRecContractAcceptance> checkHasReconcilationed(Set<String> set);
}
