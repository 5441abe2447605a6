/*
 * MyBatis mapper for PurchaseFinanceTaxCode rows with two queries that each take an elsAccount:
 * one by a set of codes, one by goods-and-services names plus a category.
 */
package com.selbelor.modules.reconciliation.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.reconciliation.entity.PurchaseFinanceTaxCode;

import java.util.List;
import java.util.Set;

import org.apache.ibatis.annotations.Param;

public interface PurchaseFinanceTaxCodeMapper extends ElsBaseMapper<PurchaseFinanceTaxCode> {

    List<PurchaseFinanceTaxCode> listTaxCodeBySale(@Param(value = "codes") Set<String> codes, @Param(value = "elsAccount") String elsAccount);

    List<PurchaseFinanceTaxCode> listFeeBySale(@Param(value = "goodsAndServicesNames") Set<String> goodsAndServicesNames,
                                               @Param(value = "elsAccount") String elsAccount,
                                               @Param(value = "category") String category);
}
