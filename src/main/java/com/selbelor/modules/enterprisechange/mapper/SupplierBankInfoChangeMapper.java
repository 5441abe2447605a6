/*
 * Declares MyBatis lookups and deletions for bank rows of an enterprise change, keyed by an
 * account pair, a change number or one account.
 */
package com.selbelor.modules.enterprisechange.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.enterprisechange.entity.SupplierBankInfoChange;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * @Description: 企业变更-银行维护
 */
public interface SupplierBankInfoChangeMapper extends ElsBaseMapper<SupplierBankInfoChange> {
    List<SupplierBankInfoChange> getByAccount(@Param("elsAccount") String elsAccount, @Param("toElsAccount") String toElsAccount);

    List<SupplierBankInfoChange> getByChangeNumber(@Param("changeNumber") String changeNumber);

    boolean deleteByChangeNumber(@Param("changeNumber") String changeNumber);

    List<SupplierBankInfoChange> getByChangeNumberAndIsCopy(String changeNumber);

    void deleteByToElsAccount(@Param("elsAccount") String elsAccount);
}
