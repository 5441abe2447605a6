/*
 * Persists sale contract acceptance records through the base mapper and adds a lookup by relation
 * id.
 */
package com.selbelor.modules.contract.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.contract.entity.SaleContractAcceptance;

import org.apache.ibatis.annotations.Param;

public interface SaleContractAcceptanceMapper extends ElsBaseMapper<SaleContractAcceptance> {

    /**
     * The argument is bound to the name relationId for the mapped query.
     */
    SaleContractAcceptance getSaleContractAcceptanceByRelationId(@Param("relationId") String relationId);
}
