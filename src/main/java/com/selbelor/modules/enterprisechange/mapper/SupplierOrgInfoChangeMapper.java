/*
 * Declares MyBatis lookups and deletions for purchasing and sales organisation rows of an
 * enterprise change, keyed by change number or by one account.
 */
package com.selbelor.modules.enterprisechange.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.enterprisechange.entity.SupplierOrgInfoChange;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * @Description: 供应商企业变更-采购及销售组织
 */
public interface SupplierOrgInfoChangeMapper extends ElsBaseMapper<SupplierOrgInfoChange> {

    /**
     * Unlike the sibling mappers, no lookup by account pair is declared; both reads here key on
     * the change number.
     */
    List<SupplierOrgInfoChange> getByChangeNumber(@Param("changeNumber") String changeNumber);

    boolean deleteByChangeNumber(@Param("changeNumber") String changeNumber);

    List<SupplierOrgInfoChange> getByChangeNumberAndIsCopy(String changeNumber);

    void deleteByToElsAccount(@Param("elsAccount") String elsAccount);
}
