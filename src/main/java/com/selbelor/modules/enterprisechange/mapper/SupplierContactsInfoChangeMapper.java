/*
 * Declares MyBatis lookups and deletions for contact rows of an enterprise change, keyed by an
 * account pair, a change number or one account.
 */
package com.selbelor.modules.enterprisechange.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.enterprisechange.entity.SupplierContactsInfoChange;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * @Description: 企业变更-联系人
 */
public interface SupplierContactsInfoChangeMapper extends ElsBaseMapper<SupplierContactsInfoChange> {
    /**
     * Bound by name as elsAccount and toElsAccount, so the statement sees the same names whatever
     * order callers use.
     */
    List<SupplierContactsInfoChange> getByAccount(@Param("elsAccount") String elsAccount, @Param("toElsAccount") String toElsAccount);

    List<SupplierContactsInfoChange> getByChangeNumber(@Param("changeNumber") String changeNumber);

    boolean deleteByChangeNumber(@Param("changeNumber") String changeNumber);

    void deleteByToElsAccount(@Param("elsAccount") String elsAccount);
}
