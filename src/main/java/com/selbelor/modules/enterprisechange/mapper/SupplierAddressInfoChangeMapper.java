/*
 * Declares MyBatis lookups and deletions for address rows of an enterprise change, keyed by an
 * account pair, a change number or one account.
 */
package com.selbelor.modules.enterprisechange.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.enterprisechange.entity.SupplierAddressInfoChange;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * @Description: 企业变更-地址维护
 */
public interface SupplierAddressInfoChangeMapper extends ElsBaseMapper<SupplierAddressInfoChange> {

    /**
     * Both arguments are bound by name, so the mapped statement refers to elsAccount and
     * toElsAccount, whatever order callers pass them in.
     */
    List<SupplierAddressInfoChange> getByAccount(@Param("elsAccount") String elsAccount, @Param("toElsAccount") String toElsAccount);

    List<SupplierAddressInfoChange> getByChangeNumber(@Param("changeNumber") String changeNumber);

    boolean deleteByChangeNumber(@Param("changeNumber") String changeNumber);

    void deleteByToElsAccount(@Param("elsAccount") String elsAccount);
}
