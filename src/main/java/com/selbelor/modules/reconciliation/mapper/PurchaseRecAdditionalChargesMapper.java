/*
 * Mapper for PurchaseRecAdditionalCharges rows that adds a main-id delete with a boolean result, a
 * main-id list lookup and a row query over a Set of ids.
 */
package com.selbelor.modules.reconciliation.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.reconciliation.entity.PurchaseRecAdditionalCharges;

import java.util.List;
import java.util.Set;

/**
 * @Description: 采购对账其他收费
 */
public interface PurchaseRecAdditionalChargesMapper extends ElsBaseMapper<PurchaseRecAdditionalCharges> {
    boolean deleteByMainId(String mainId);

    List<PurchaseRecAdditionalCharges> selectByMainId(String mainId);

    /**
     * Takes a Set, so duplicate ids collapse before the call, and it returns the rows themselves
     * rather than a count.
     */
    List<PurchaseRecAdditionalCharges> checkAdditional(Set<String> set);
}
