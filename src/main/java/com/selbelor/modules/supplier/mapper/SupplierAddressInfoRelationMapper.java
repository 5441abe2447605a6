/*
 * Maps SupplierAddressInfoRelation with a lookup by elsAccount and toElsAccount, and with deletes
 * by elsAccount alone or by both.
 */
package com.selbelor.modules.supplier.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.supplier.entity.SupplierAddressInfoRelation;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * @Description: 供应商地址信息
 */
public interface SupplierAddressInfoRelationMapper extends ElsBaseMapper<SupplierAddressInfoRelation> {

    List<SupplierAddressInfoRelation> getByAccount(@Param("elsAccount") String elsAccount, @Param("toElsAccount") String toElsAccount);

    boolean deleteByElsAccount(@Param("elsAccount") String elsAccount);

    boolean deleteByElsAccountAndToELsAccount(@Param("elsAccount") String elsAccount, @Param("toElsAccount") String toElsAccount);
}
