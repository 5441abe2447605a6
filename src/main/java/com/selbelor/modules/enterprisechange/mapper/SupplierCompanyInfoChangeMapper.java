/*
 * Declares MyBatis lookups and deletions for basic company rows of an enterprise change, keyed by
 * an account pair, a change number or one account.
 */
package com.selbelor.modules.enterprisechange.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.enterprisechange.entity.SupplierCompanyInfoChange;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * @Description: 企业变更-企业基本信息
 */
public interface SupplierCompanyInfoChangeMapper extends ElsBaseMapper<SupplierCompanyInfoChange> {
    List<SupplierCompanyInfoChange> getByAccount(@Param("elsAccount") String elsAccount, @Param("toElsAccount") String toElsAccount);

    List<SupplierCompanyInfoChange> getByChangeNumber(@Param("changeNumber") String changeNumber);

    boolean deleteByChangeNumber(@Param("changeNumber") String changeNumber);

    List<SupplierCompanyInfoChange> getByChangeNumberAndIsCopy(String changeNumber);

    /**
     * Binds the argument under the name els_account, not elsAccount as in the address, bank and
     * contacts mappers, so the statement must use that name.
     */
    void deleteByToElsAccount(@Param("els_account") String elsAccount);
}
